/*
 * Shows a master's plate stock lists as tabs over a ViewPager, plus one extra page for a special
 * message entry that sits outside the TabLayout. initData registers the tab and page listeners,
 * then reads the serialized MasterListVo and source type from the arguments and calls setupTabs.
 * setupTabs builds one tab and one StockPoolListFragment per plate, then a trailing
 * SpecialMessageFragment. Pager index i matches tab i for plates, and the index equal to the tab
 * count is the special page. updateTabStyle and selectSpecialMessage keep the tab styles and the
 * special message label in step with that selection, and visibility changes are passed down to the
 * pages.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class StockPoolFragment extends BaseRxFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener {

    @BindView(R.id.indicator_view)
    View mIndicatorView;
    @BindView(R.id.special_message_tv)
    TextView mSpecialMsgTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Holds the pages in pager order, plate pages first and the special message page last; the
     * adapter keeps this same list reference, so what is added here is what it serves.
     */
    private List<Fragment> fragmentList;
    private StockPoolPagerAdapter pagerAdapter;
    private MasterListVo masterVo;
    private int sourceType;
    /**
     * Set in setupTabs and indexed by tab position in the tab-selected listener, so tab i must
     * stand for plate i.
     */
    private List<MasterListVo.PlateStockListBean> plateStockList;

    public StockPoolFragment() {
        fragmentList = Lists.newArrayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_pool;
    }


    @Override
    protected void initView() {
        presenter = new LiveRoomPresenter(activity);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Registered before setupTabs adds any tabs, so the posted selection of tab 0 in setupTabs
        // reaches onTabSelected, which styles that tab and reports it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                updateTabStyle(customView, true);
                mViewPager.setCurrentItem(tab.getPosition());
                // Positions come from the TabLayout, which holds exactly one tab per plate, so
                // this lookup stays within plateStockList.
                EventReporter.trackEvent("bigshot_tab",plateStockList.get(tab.getPosition()).getName());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                updateTabStyle(customView, false);
            }

            // Reselecting restyles the tab and moves the pager like a selection, but reports no
            // event.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                updateTabStyle(customView, true);
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
                // For a plate page, selecting the matching tab fires onTabSelected, which styles
                // it; the special message label is then reset and its indicator hidden.
                if (tabAt != null && position <= mTabLayout.getTabCount() - 1) {
                    tabAt.select();
                    View customView = tabAt.getCustomView();
                    updateTabStyle(customView, true);

                    mSpecialMsgTv.setTextColor(ContextCompat.getColor(activity, R.color.color_text_title));
                    mIndicatorView.setVisibility(View.INVISIBLE);
                }

                // The page right after the last tab belongs to the special message entry
                if (tabAt == null && position == mTabLayout.getTabCount()) {
                    // Only the tab styles are cleared; the TabLayout still holds its last selected
                    // tab, so swiping back to that plate goes through onTabReselected to restyle
                    // it.
                    selectSpecialMessage();
                    mSpecialMsgTv.setTextColor(ContextCompat.getColor(activity, R.color.color_d93a32));
                    mIndicatorView.setVisibility(View.VISIBLE);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With no arguments, no tabs or pages are built and pagerAdapter stays null, which the
        // visibility callbacks check for.
        if (arguments != null) {
            this.masterVo = (MasterListVo) arguments.getSerializable("dk_vo");
            this.sourceType = arguments.getInt("source");
            setupTabs();
        }
    }

    private void setupTabs() {

        // With no master or no plates, this returns before any tab, page or adapter exists, so the
        // special message page is not added either.
        if (masterVo == null) {
            return;
        }

        plateStockList = masterVo.getPlate_stock_list();
        if (plateStockList == null || plateStockList.isEmpty()) {
            return;
        }
        mTabLayout.removeAllTabs();
        for (int i = 0; i < plateStockList.size(); i++) {
            String keyName = plateStockList.get(i).getName();
            TabLayout.Tab tab = mTabLayout.newTab();
            View customView = createTabView(i, keyName);
            tab.setCustomView(customView);
            // Tabs are added unselected; the first real selection happens in the posted runnable
            // below.
            mTabLayout.addTab(tab, false);
        }

        for (int i = 0; i < plateStockList.size(); i++) {
            StockPoolListFragment listFragment = new StockPoolListFragment();
            Bundle customBundle = new Bundle();
            MasterListVo.PlateStockListBean plateStockListBean = plateStockList.get(i);
            // Each list page gets its own plate bean under "bean_vo".
            customBundle.putSerializable("bean_vo", plateStockListBean);
            listFragment.setArguments(customBundle);
            fragmentList.add(listFragment);
        }
        // The special message page comes last, at the index equal to the tab count.
        SpecialMessageFragment messageFragment = new SpecialMessageFragment();
        Bundle messageBundle = new Bundle();
        messageBundle.putString("master_id", masterVo.getId() + "");
        messageFragment.setArguments(messageBundle);
        fragmentList.add(messageFragment);

        pagerAdapter = new StockPoolPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive. For example, 4 plates and the
        // special message page give a limit of 5.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // Selecting tab 0 is deferred to the TabLayout's message queue; the null check covers
        // unbind having cleared mTabLayout before the runnable runs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout != null && mTabLayout.getTabCount() > 0) {
                    mTabLayout.getTabAt(0).select();
                }
            }
        });

    }

    /**
     * Inflates one tab view. Index 0 starts with selected styling (red, bold, size 16, indicator
     * visible), so the first tab already looks selected before the posted select runs; other tabs
     * keep the layout's defaults.
     */
    private View createTabView(int index, String name) {
        View tabView = View.inflate(activity, R.layout.item_diagnose_tab_view2, null);
        TextView textView = tabView.findViewById(R.id.title_name);
        TextView indicatorView = tabView.findViewById(R.id.indicator_view);

        textView.setText(name);
        if (index == 0) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(16);
            indicatorView.setVisibility(View.VISIBLE);
        }
        return tabView;
    }


    /**
     * Styles the special message entry, moves the pager to the index equal to the tab count (page
     * 4 when there are 4 plates) and reports a fixed label. The page change then runs
     * onPageSelected, whose special-page branch applies the same styling again.
     */
    @OnClick(R.id.special_message_view)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.special_message_view) {
            selectSpecialMessage();
            mViewPager.setCurrentItem(mTabLayout.getTabCount());
            EventReporter.trackEvent("bigshot_tab","精选留言");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resets every plate tab to unselected styling without changing which tab the TabLayout
     * considers selected, then gives the special message label the selected look.
     */
    private void selectSpecialMessage() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                updateTabStyle(customView, false);
            }
        }
        mSpecialMsgTv.setTextColor(ContextCompat.getColor(activity, R.color.color_d93a32));
        mSpecialMsgTv.getPaint().setFakeBoldText(true);
        mSpecialMsgTv.setTextSize(16);
        mIndicatorView.setVisibility(View.VISIBLE);
    }


    /**
     * Applies selected or unselected styling to one tab view and ignores a null view. Selecting
     * also resets the special message label to its plain style, so the label and a plate tab do
     * not both look selected; unselecting leaves the label alone.
     */
    private void updateTabStyle(View tabView, boolean isSelected) {

        if (tabView == null) {
            return;
        }
        TextView textView = tabView.findViewById(R.id.title_name);
        TextView indicatorView = tabView.findViewById(R.id.indicator_view);

        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(16);
            indicatorView.setVisibility(View.VISIBLE);
            mSpecialMsgTv.setTextColor(ContextCompat.getColor(activity, R.color.color_text_title));
            mSpecialMsgTv.getPaint().setFakeBoldText(false);
            mSpecialMsgTv.setTextSize(15);
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_text_title));
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(15);
            indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Status events are received but produce no effect here.
     */
    @Override
    public void onStatusEvent(int messageId, Object... params) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Forwards hidden changes to the pager pages, skipped when setupTabs built no adapter.
        if(pagerAdapter != null){
            notifyPagerHiddenChanged(hidden, mViewPager, pagerAdapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint to the current page only; getItem returns the instance held
        // in fragmentList, not a new one.
        if(mViewPager != null &&pagerAdapter != null){
            if(pagerAdapter.getCount()>0){
                Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }

    }

    /**
     * Serves pages directly from the shared fragment list; the instantiateItem, getItemPosition
     * and notifyDataSetChanged overrides only delegate to the superclass.
     */
    static class StockPoolPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public StockPoolPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // A list that ListUtils reports empty yields 0 pages.
            return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
