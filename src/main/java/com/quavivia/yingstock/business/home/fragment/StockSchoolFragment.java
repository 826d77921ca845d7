/*
 * Shows lessons as a row of category tabs above a swipeable pager with one VideoListFragment per
 * category. initView creates the presenter and initListener calls showDivider on it. The
 * categories arrive through showHomeResult with action 13, which rebuilds the tabs and pages. Two
 * listeners keep the tab and page selection in step: one moves the pager, the other selects the
 * tab.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.alrevel.share.R;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 内容介绍：股市课堂
 */

public class StockSchoolFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {
    /**
     * The tab layout id comes from the app's R, while the pager id comes from the imported
     * com.alrevel.share.R.
     */
    @BindView(com.quavivia.yingstock.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The categories currently shown, in the same order as the tabs and as fragments.
     */
    private List<CategoryVo> categories = Lists.newArrayList();
    private List<Fragment> fragments = Lists.newArrayList();


    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_stock_school;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        presenter.showDivider();
    }

    /**
     * Rebuilds everything from the given list, so a second delivery replaces the earlier tabs and
     * pages. Tab listeners are cleared first so the selection listener is not registered twice.
     */
    private void initCategories(List<CategoryVo> categoryVos) {
        categories.clear();
        categories.addAll(categoryVos);
        fragments.clear();
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.removeAllTabs();
        for (int i = 0; i < categories.size(); i++) {
            View tabView = createTabView(i);
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which selects this same tab again. That
                // only reaches the empty onTabReselected, so the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());

                View view = tab.getCustomView();
                // Restyling applies only when the tab's custom view is itself a TextView.
                if (view != null && view instanceof TextView) {
                    view.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_selected_bg);
                    ((TextView) view).setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.white));
                }

                // Reports the master_name of the category at the selected tab's position.
                EventReporter.onEvent("final_circle_nav_bar",
                        categories.get(tab.getPosition()).getMaster_name());

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    view.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_default_bg);
                    ((TextView) view).setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.color_title));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //构建要展示的内容
        for (int i = 0; i < categories.size(); i++) {
            // Creates one page per category, carrying its category_id and index, in the same order
            // as the tabs.
            VideoListFragment fragment = new VideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("category_id", categories.get(i).getId());
            fragment.setArguments(bundle);
            fragment.setPageIndex(i);
            fragments.add(fragment);
        }
        RefreshableFragmentStateAdapter fragmentStateAdapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentStateAdapter);
        // Keeps one page on each side of the current page created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates a tab showing the category title. Only index 0 starts in the selected style,
     * matching the pager's first page.
     */
    private View createTabView(int i) {
        View tab = View.inflate(activity, com.quavivia.yingstock.R.layout.item_tab_title_view, null);
        TextView tabView = tab.findViewById(com.quavivia.yingstock.R.id.tab_view);
        tabView.setText(categories.get(i).getTitle());
        if (i == 0) {
            tabView.setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.white));
            tabView.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_selected_bg);
        }
        return tab;
    }

    @Override
    public void showHomeResult(int action, Object... obj) {
        switch (action) {
            case 13:
                // obj[0] must be a List<CategoryVo>; all other actions are ignored.
                List<CategoryVo> categories = (List<CategoryVo>) obj[0];
                initCategories(categories);
                break;
            default:
                break;
        }
    }
}
