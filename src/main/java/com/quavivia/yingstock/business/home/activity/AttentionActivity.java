/*
 * Screen with a title bar, a back button and a TabLayout kept in step with a ViewPager. The
 * pager's pages are list fragments, one per entry of a string-array resource. readIntent stores
 * the requested start tab from the intent. initViewData then sets the title and status bar,
 * registers the tab and page listeners, builds the tabs and pages, sends a one-time page-view
 * event and selects the requested tab last. Selecting a tab restyles it and moves the pager, and a
 * page change selects the matching tab, so each side drives the other. The lifecycle overrides
 * wrap the superclass calls in tracing instrumentation.
 */
package com.quavivia.yingstock.business.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.fragment.AttentionListFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.R;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

public class AttentionActivity extends BaseRxActivity {

    /**
     * Intent extra key holding the zero-based index of the tab to open on; when the extra is
     * missing, the first tab is used.
     */
    public static String EXTRA_ORDER = "attention_order";

    public NBSTraceUnit traceUnit;

    @BindView(R.id.virtual_status_bar)
    View mStatusBar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTextView;

    /**
     * Index read from EXTRA_ORDER; it stays 0 when the activity has no intent.
     */
    private int selectedTab = 0;

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_predicate;
    }

    /**
     * Guards trackPageView so the page-view event goes out at most once per activity instance.
     */
    private boolean firstVisit = true;

    @Override
    protected void initPresenter() {
        readIntent();
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        mTextView.setText("机构关注");
        StatusBarUtils.setStatusBar(this, mStatusBar, com.quavivia.yingstock.R.color.white, 0);
        // Listeners are registered before setupTabs, so when addTab selects the first tab
        // automatically, onTabSelected already runs and gives that tab the selected style.
        setupListeners();
        setupTabs();
        trackPageView();
        // Must come after setupTabs, because the tab it selects only exists once the tabs are
        // built.
        selectInitialTab();
    }

    private void setupListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            // Doing nothing here ends the tab-page round trip. When a page change selects the tab
            // that is already current, TabLayout reports a reselect rather than a select.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                NBSActionInstrumentation.onPageSelectedEnter(index, this);
                // A swipe selects the matching tab. That tab's onTabSelected then asks the pager
                // for the page it is already showing, so no further page event follows.
                TabLayout.Tab tab = mTabLayout.getTabAt(index);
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

    private void selectInitialTab() {
        try {
            if (mTabLayout != null && mTabLayout.getTabCount() > 0) {
                // Index 0 is skipped because addTab has already selected the first tab. Negative
                // or too-large values leave the first tab in place: an extra of 5 with three tabs
                // keeps tab 0.
                if (selectedTab > 0 && selectedTab < mTabLayout.getTabCount() && mTabLayout.getTabAt(selectedTab) != null) {
                    mTabLayout.getTabAt(selectedTab).select();
                }
            }
        } catch (Exception e) {
            // Any failure while selecting is only logged, and the tab selected by addTab stays
            // current.
            e.printStackTrace();
        }
    }

    private void readIntent() {
        if (getIntent() != null) {
            selectedTab = getIntent().getIntExtra(EXTRA_ORDER, 0);
        }
    }

    private void setupTabs() {
        // The number of tabs and their titles come from the string-array resource; one tab and one
        // page are built per title.
        List<String> titleList = Arrays.asList(getResources().getStringArray(com.quavivia.yingstock.R.array.attention_tab_title));
        // Clearing the tabs first keeps a repeat call from appending a second set.
        mTabLayout.removeAllTabs();
        int period;
        List<Fragment> fragments = Lists.newArrayList();
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(createTabView(titleList.get(i)));
            mTabLayout.addTab(tab);
            // The page argument "period" is set by tab index. Tab 1 gets 1, tab 2 gets 6, and tab
            // 0 and any tab past 2 get 0.
            if (i == 1) {
                period = 1;
            } else if (i == 2) {
                period = 6;
            } else {
                period = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("period", period);
            AttentionListFragment articleListFragment = new AttentionListFragment();
            articleListFragment.setArguments(bundle);
            fragments.add(articleListFragment);
        }

        RefreshableFragmentStateAdapter adapter = new RefreshableFragmentStateAdapter(
                this.getSupportFragmentManager(), fragments);
        mViewPager.removeAllViews();
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page's fragment stays created
        // instead of being torn down when it scrolls out of view.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Builds one tab's custom view in its unselected look, with the indicator hidden; a null or
     * empty title shows as empty text.
     */
    private View createTabView(String titltStr) {
        View view = View.inflate(mContext, com.quavivia.yingstock.R.layout.layout_article_tab_title2, null);
        TextView tabTitleTV = view.findViewById(com.quavivia.yingstock.R.id.tv_tab_view_title);
        View indicatorView = view.findViewById(com.quavivia.yingstock.R.id.view_tab_view_indicator);

        indicatorView.setVisibility(View.GONE);
        tabTitleTV.setText(TextUtils.isEmpty(titltStr) ? "" : titltStr);

        return view;
    }

    /**
     * Switches a tab between two looks. Selected uses the color_d93a32 colour, fake-bold text and
     * a visible indicator. Unselected uses color_333333, regular text and a hidden indicator. Tabs
     * without a custom view are left alone.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View tabCustomView = tab.getCustomView();
        if (tabCustomView == null)
            return;

        TextView tabTitleTV = tabCustomView.findViewById(com.quavivia.yingstock.R.id.tv_tab_view_title);
        View indicatorView = tabCustomView.findViewById(com.quavivia.yingstock.R.id.view_tab_view_indicator);

        int titleColor = ContextCompat.getColor(this, com.quavivia.yingstock.R.color.color_333333);
        int indicatorVisibility = View.GONE;

        boolean isBoldText = false;
        if (isSelected) {
            titleColor = ContextCompat.getColor(this, com.quavivia.yingstock.R.color.color_d93a32);
            indicatorVisibility = View.VISIBLE;
            isBoldText = true;
        }

        tabTitleTV.getPaint().setFakeBoldText(isBoldText);
        tabTitleTV.setTextColor(titleColor);
        indicatorView.setVisibility(indicatorVisibility);

        if (isSelected) {
            // Only selection moves the pager, with a smooth scroll; unselecting a tab never
            // changes the page.
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }
    }


    @OnClick({com.alrevel.share.R.id.back_tv})
    void onClick(View view) {
        // Closes the screen when the back view is tapped; the tracing enter and exit calls bracket
        // the handling.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == com.alrevel.share.R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void trackPageView() {
        if (!firstVisit)
            return;

        firstVisit = false;

        EventTracker.create().newEvent().setPageName("机构关注").send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass setup falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This and the following lifecycle overrides bracket the superclass call with begin and
        // end instrumentation and change nothing else.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
