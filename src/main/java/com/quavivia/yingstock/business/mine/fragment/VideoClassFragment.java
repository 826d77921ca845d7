/*
 * Builds a category tab strip over a pager of video list pages, one page per category. initView
 * creates the presenter, and initListener then asks it to load the categories and subscribes to
 * bus events, so initView has to have run first. When onStatusEvent receives event 9, setupTabs
 * rebuilds the tabs and pages from the list in data[0]. Tab selection and page selection drive
 * each other. Picking a tab moves the pager and restyles the tab, and swiping to a page selects
 * its tab, which runs the same styling code.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.fragment.VideoListFragment;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class VideoClassFragment extends BaseRxFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener {
    /**
     * Kept in the same order as the tabs and pages, so index i is the category, the tab and the
     * page for one position.
     */
    private List<CategoryVo> categoryList = Lists.newArrayList();
    private List<Fragment> fragmentList = Lists.newArrayList();

    @Override
    protected void initView() {
        presenter = new LiveRoomPresenter(activity);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        presenter.loadVideoCategories();
        subscribeEvents();
    }

    /**
     * Bus events are observed on the main thread, and the subscription is tied to the ON_DESTROY
     * lifecycle event through bindLifecycle.
     */
    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class).
                observeOn(AndroidSchedulers.mainThread()).
                as(bindLifecycle(Lifecycle.Event.ON_DESTROY)).
                subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        baseEvent.getType();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStatusEvent(int eventType, Object... data) {
        // Only event 9 is handled, and every other type is ignored. data[0] must be the category
        // list: the cast is unchecked, and an empty data array would throw before setupTabs runs.
        switch (eventType){
            case 9:
                List<CategoryVo> categories = (List<CategoryVo>) data[0];
                setupTabs(categories);
                break;

            default:
                break;
        }
    }

    /**
     * Both views are filled by VideoClassFragment_ViewBinding from ids in com.alrevel.share.R and
     * set back to null when it unbinds.
     */
    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;
    @BindView(com.alrevel.share.R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Replaces all tabs and pages with one per category. Both lists are cleared first, so a second
     * call with three categories leaves three tabs, not six.
     */
    private void setupTabs(List<CategoryVo> categories) {
        categoryList.clear();
        fragmentList.clear();
        // createTabView reads titles from categoryList, so the copy must be filled before the tab
        // loop below.
        categoryList.addAll(categories);

        mTabLayout.removeAllTabs();
        for (int i = 0; i < categoryList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(createTabView(i));
            // TabLayout selects the first tab added to an empty strip. On the first call no
            // selection listener is attached yet, so onTabSelected does not run for it, and
            // createTabView styles position 0 as selected to match.
            mTabLayout.addTab(tab);
        }
        // Clearing earlier listeners keeps repeated setupTabs calls from stacking handlers on the
        // same strip.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, and its tab.select() on the already
                // selected tab only reaches the empty onTabReselected, so the two listeners do not
                // loop.
                mViewPager.setCurrentItem(tab.getPosition());
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tvTitle = (TextView) tabView.findViewById(R.id.title_name);
                    TextView indicatorView = (TextView) tabView.findViewById(R.id.indicator_view);
                    // Selected style is red, bold, 18sp with a visible indicator. onTabUnselected
                    // and createTabView must stay in step with these values.
                    tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
                    tvTitle.getPaint().setFakeBoldText(true);
                    tvTitle.setTextSize(18);
                    indicatorView.setVisibility(View.VISIBLE);

                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tvTitle = (TextView) tabView.findViewById(R.id.title_name);
                    // Undoes each part of the selected style: grey, regular weight, 15sp,
                    // indicator gone.
                    tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_879099));
                    tvTitle.getPaint().setFakeBoldText(false);
                    tvTitle.setTextSize(15);
                    (tabView.findViewById(R.id.indicator_view)).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each page gets its category's id under "category_id" and its index through appendTag.
        // Example: categories with ids 7 and 9 give two pages whose arguments carry 7 and 9 in tab
        // order.
        for (int i = 0; i < categoryList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("category_id", categoryList.get(i).getId());
            VideoListFragment listFragment = new VideoListFragment();
            listFragment.appendTag(i);
            listFragment.setArguments(bundle);
            fragmentList.add(listFragment);
        }
        // The child fragment manager scopes the pages to this fragment, and each call sets a new
        // adapter that replaces the previous pages.
        RefreshableFragmentStateAdapter fragmentAdapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        // Cleared for the same reason as the tab listeners, so repeated calls leave a single page
        // listener.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every exit path calls onPageSelectedExit, including the early return, so the
                // enter and exit calls stay paired.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The binding's unbind nulls mTabLayout, so a page change after that returns
                // without touching the tabs.
                if (mTabLayout == null) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View createTabView(int position) {
        // The tab view is inflated with no parent so the tab can host it. Only position 0 gets the
        // full selected style; the rest get only the grey colour and keep the layout's size and
        // weight.
        View tabView = View.inflate(activity, R.layout.item_diagnose_tab_view, null);
        TextView tvTitle = (TextView) tabView.findViewById(R.id.title_name);
        TextView indicatorView = (TextView) tabView.findViewById(R.id.indicator_view);
        tvTitle.setText(categoryList.get(position).getTitle());
        if (position == 0) {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setTextSize(18);
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_879099));
        }
        return tabView;
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain view_pager and tab_layout, because the binding requires both.
        return R.layout.fragment_video_class;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
