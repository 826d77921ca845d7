/*
 * Shows a titled screen of tabs over a ViewPager, with one PredicateListFragment per title in the
 * predicate_tab_title array, each given an int "period" argument chosen by its position.
 * initViewData runs setupTabs before populateTabs, so the listeners are in place when the tabs are
 * added. Tab selection and page selection drive each other: a selected tab moves the pager, and a
 * selected page selects its tab. The remaining lifecycle overrides only wrap the superclass calls
 * in NBS tracing hooks.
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
import com.quavivia.yingstock.business.home.fragment.PredicateListFragment;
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

public class PredicateActivity extends BaseRxActivity {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.virtual_status_bar)
    View mStatusBar;

    @BindView(com.quavivia.yingstock.R.id.tl_tableview_title)
    TabLayout mTabLayout;

    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTextView;

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_predicate;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        mTextView.setText("预测排行");

        StatusBarUtils.setStatusBarColor(this, mStatusBar, com.quavivia.yingstock.R.color.white, 0);
        // Order matters: the first addTab on an empty TabLayout auto-selects that tab, and only a
        // listener already attached gives it the selected style.
        setupTabs();
        populateTabs();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * The generated binding wires only back_tv here, so every bound click passes the id check and
     * closes the screen; the exit hook runs either way.
     */
    @OnClick(com.alrevel.share.R.id.back_tv)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == com.alrevel.share.R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void setupTabs(){
        // Styles each tab as it gains or loses selection, and reports selections to the
        // SensorsData tracker. Selecting a tab that is already selected comes to onTabReselected
        // instead, which does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (null != tab) {
                    tab.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void populateTabs(){

        // The array order fixes both the tab order and the period each page gets.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(com.quavivia.yingstock.R.array.predicate_tab_title));
        mTabLayout.removeAllTabs();
        List<Fragment> fragmentList = Lists.newArrayList();

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = createTabView(tabTitles.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
            // Position maps to period as 0 to 1, 1 to 3 and 2 to 6, and any fourth or later title
            // gets 0. For example, the second tab (i = 1) creates a fragment whose arguments hold
            // period = 3.
            int period = 0;
            if (i == 0) {
                period = 1;
            }else if (i == 1){
                period = 3;
            }else if (i == 2){
                period = 6;
            }

            // Passing period through setArguments lets the fragment read it back after the system
            // recreates it, which a constructor argument would not survive.
            Bundle bundle = new Bundle();
            bundle.putInt("period", period);
            PredicateListFragment predicateListFragment = new PredicateListFragment();
            predicateListFragment.setArguments(bundle);
            fragmentList.add(predicateListFragment);
        }
        RefreshableFragmentStateAdapter pagerAdapter = new RefreshableFragmentStateAdapter(getSupportFragmentManager(),
                fragmentList);
        mViewPager.removeAllViews();
        mViewPager.setAdapter(pagerAdapter);
        // The limit counts pages on each side of the current one. Using the page count keeps every
        // page in range from any position; for example, with three pages and a limit of 3, both
        // other pages stay within reach of page 0.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    private View createTabView(String title){
        // Inflates a fresh tab view with no parent for each title. Its indicator starts hidden,
        // and a null or empty title is shown as an empty string.
        View fl_tab_view = View.inflate(mContext, com.quavivia.yingstock.R.layout.layout_article_tab_title2, null);
        TextView tv_tab_title = (TextView) fl_tab_view.findViewById(com.quavivia.yingstock.R.id.tv_tab_view_title);
        View indicator = fl_tab_view.findViewById(com.quavivia.yingstock.R.id.view_tab_view_indicator);
        indicator.setVisibility(View.GONE);
        tv_tab_title.setText(TextUtils.isEmpty(title) ? "" : title);
        return fl_tab_view;
    }

    /**
     * A selected tab gets fake-bold text, the color_d93a32 color and a visible indicator. An
     * unselected tab gets regular weight, color_333333 and a hidden indicator. A tab without a
     * custom view is left unchanged.
     */
    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tab_title = (TextView) customView.findViewById(com.quavivia.yingstock.R.id.tv_tab_view_title);
        View indicator = customView.findViewById(com.quavivia.yingstock.R.id.view_tab_view_indicator);
        int visibility = View.GONE;
        int color = ContextCompat.getColor(this, com.quavivia.yingstock.R.color.color_333333);

        boolean bold = false;
        if (selected) {
            bold = true;
            visibility = View.VISIBLE;
            color = ContextCompat.getColor(this, com.quavivia.yingstock.R.color.color_d93a32);
        }
        tab_title.getPaint().setFakeBoldText(bold);
        tab_title.setTextColor(color);
        indicator.setVisibility(visibility);
        // Only selection moves the pager, with smooth scrolling; this is how tapping a tab changes
        // the page.
        if (selected) {
           mViewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass call so that call falls inside the traced span, and
        // the end hook marks its completion.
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
        // Start and stop are reported to the application state monitor; unlike the other hooks,
        // onStop makes no end call.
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
