/*
 * Builds a tabbed news screen whose tabs and pages come from a category list that the presenter
 * delivers. When showHomeResult gets type 15, setupTabs copies the categories, creates one styled
 * tab and one NewsListFragment per category, and puts the fragments in a ViewPager. A tab listener
 * and a page listener keep the tab strip and the pager on the same position, and the tab listener
 * restyles both the chosen tab and the one it replaced. initView does nothing and lazyLoad only
 * calls presenter.stopLoad, so the categories arrive only through showHomeResult.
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
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.libs.core.common.base.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 资讯Fragment
 */
public class NewsFragment extends BaseFragment<StockPresenter> implements HomeContract.HomeView {

    /**
     * These ids come from com.alrevel.share.R, the same ids NewsFragment_ViewBinding uses.
     */
    @BindView(com.alrevel.share.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;

    /**
     * mCategories holds the current categories in tab order, and mFragments receives one page per
     * category appended in that same order.
     */
    private List<CategoryVo> mCategories = Lists.newArrayList();
    private List<Fragment> mFragments = Lists.newArrayList();

    @Override
    protected void initPresenter() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        presenter.stopLoad();
    }


    private void setupTabs(List<CategoryVo> list) {
        mCategories.clear();
        mCategories.addAll(list);
        // Old tabs are removed before new ones are added, so tab i matches category i.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < mCategories.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(createTabView(i));
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which selects this same tab again; that
                // call lands in the empty onTabReselected, so the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
                View parent = tab.getCustomView();
                // Restyling applies only when the root of the custom view is itself a TextView.
                if (parent != null && parent instanceof TextView) {
                    parent.setBackgroundResource(R.drawable.video_tab_selected_bg);
                    ((TextView) parent).setTextColor(ContextCompat.getColor(activity, R.color.white));
                }

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View parent = tab.getCustomView();
                if (parent != null && parent instanceof TextView) {
                    parent.setBackgroundResource(R.drawable.video_tab_default_bg);
                    ((TextView) parent).setTextColor(ContextCompat.getColor(activity, R.color.color_title));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < mCategories.size(); i++) {
            Bundle args = new Bundle();
            // Each page gets its category id under "category_id", and NewsListFragment.lazyLoad
            // reads it back.
            args.putInt("category_id", mCategories.get(i).getId());
            NewsListFragment tabFragment = new NewsListFragment();
            tabFragment.setArguments(args);
            mFragments.add(tabFragment);
        }

        // The adapter receives mFragments in category order, so pager page i shows category i.
        RefreshableFragmentStateAdapter adapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // getTabAt returns null for a position that has no tab, and then nothing is
                // selected.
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
        // The offscreen limit equals the category count, so every page stays within range of
        // whichever page is selected: with 5 categories the limit is 5 and at most 4 pages lie on
        // either side.
        mViewPager.setOffscreenPageLimit(mCategories.size());
    }

    private View createTabView(int position) {
        View view = View.inflate(activity, R.layout.item_tab_title_view, null);
        TextView text = view.findViewById(R.id.tab_view);
        text.setText(mCategories.get(position).getTitle());
        // Tab 0 is styled as selected here because it becomes selected when first added, before
        // the tab listener is attached, so the listener never restyles it.
        if (position == 0) {
            text.setTextColor(ContextCompat.getColor(activity, R.color.white));
            text.setBackgroundResource(R.drawable.video_tab_selected_bg);
        }
        return view;
    }

    @Override
    public void showHomeResult(int type, Object... args) {
        switch (type) {
            case 15:
                // args[0] must be a List of CategoryVo, and any other type is ignored.
                setupTabs((List<CategoryVo>) args[0]);
                break;
        }
    }
}
