/*
 * Shows a fund-flow detail screen as five swipeable pages under a tab strip with custom tab views,
 * and opens on the tab whose index arrives in the "key_source" intent extra. initPresenter stores
 * that index in sourceIndex. initViewData then builds the listeners, tabs and fragments before
 * selecting that tab, so it relies on initPresenter having run first. Two listeners keep tab and
 * pager in step: selecting a tab restyles it and moves the pager, and a page change selects the
 * matching tab. The lifecycle overrides only wrap the superclass calls in tracing-agent hooks.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.EmptyHolder;
import com.quavivia.yingstock.business.quote.adapter.FragmentListAdapter;
import com.quavivia.yingstock.business.quote.fragment.QuoteFundsDetailSelfSelectedFragment;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流向详情
 */
public class QuoteFundsDetailActivity extends BaseRxActivity implements EmptyHolder.EmptyCallback {

    public NBSTraceUnit traceUnit;

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;

    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tab_quote_funds)
    TabLayout tab_quote_funds;;

    @BindView(R.id.vp_quote_funds)
    ViewPager vp_quote_funds;

    private String[] tabTitles;

    private List<Fragment> fragments;

    private FragmentListAdapter pagerAdapter;

    /**
     * Index of the tab to open first; it holds the intent's value only until initViewData has used
     * it.
     */
    private int sourceIndex = 0;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 1, the second tab. A value outside 0 to 4 matches no
            // case and leaves sourceIndex at 0. For example, 3 opens the fourth tab.
            int source = intent.getIntExtra("key_source", 1);
            switch (source) {
                case 0:
                    sourceIndex = 0;
                    break;
                case 1:
                    sourceIndex = 1;
                    break;
                case 2:
                    sourceIndex = 2;
                    break;
                case 3:
                    sourceIndex = 3;
                    break;
                case 4:
                    sourceIndex = 4;
                    break;
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_quote_funds_detail;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, view_status_bar, R.color.white, 0);
        // The number of titles fixes the tab count and, through initFragments, the page count.
        tabTitles = new String[]{"自选", "沪深", "行业", "概念", "地域"};
        initTabListeners();
        initTabs();
        initFragments();
        // Keeps getTabAt from receiving an index past the last page; with five fragments, any
        // index of 5 or more falls back to 0.
        sourceIndex = sourceIndex >= fragments.size() ? 0 : sourceIndex;
        // Tabs were added unselected, so this select fires onTabSelected even for index 0, which
        // styles the tab and moves the pager to that page.
        tab_quote_funds.getTabAt(sourceIndex).select();
        // Cleared after use, so the field no longer carries the intent's choice.
        sourceIndex = 0;
    }

    @OnClick({R.id.fl_back})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initTabListeners() {
        tab_quote_funds.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // updateTabState calls setCurrentItem, and the resulting onPageSelected selects
                // this same tab again. That call lands in the empty onTabReselected, so the two
                // listeners do not loop.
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
        vp_quote_funds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // Keeps the tab strip in step when the user swipes; the selected tab then asks the
                // pager for the page it is already on.
                tab_quote_funds.getTabAt(i).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initTabs() {
        // Clears any tabs present before, so a repeated call does not duplicate the strip.
        tab_quote_funds.removeAllTabs();
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tab_quote_funds.newTab();
            tab.setCustomView(createTabView(tabTitle));
            // Added with selected false so no listener fires while the tabs are built; the first
            // selection happens in initViewData.
            tab_quote_funds.addTab(tab, false);
        }
    }

    private View createTabView(String title) {
        // Inflated without a parent; the tab takes it as its custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_quote_funds, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_content);
        View indicator = tabView.findViewById(R.id.view_indicator);
        // Starts hidden; updateTabState shows it only on the selected tab.
        indicator.setVisibility(View.GONE);
        // A null or empty title becomes an empty label.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        return tabView;
    }

    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view is skipped, because the title and indicator are looked up
        // inside that view.
        if (null == tab || null == tab.getCustomView()) {
            return;
        }
        View customView = tab.getCustomView();
        TextView tvTitle = customView.findViewById(R.id.tv_content);
        View indicator = customView.findViewById(R.id.view_indicator);
        int normalColor = ContextCompat.getColor(this, R.color.color_333333);
        tvTitle.setTextColor(selected ? ContextCompat.getColor(this, R.color.color_d93a32) : normalColor);
        tvTitle.getPaint().setFakeBoldText(selected);
        indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Only selection drives the pager; unselecting just restores the normal colour, the normal
        // weight and the hidden indicator.
        if (selected) {
            vp_quote_funds.setCurrentItem(tab.getPosition());
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        int size = tabTitles.length;
        for (int i = 0; i < size; i++) {
            // Every page uses the same fragment class and differs only in its "key_source"
            // argument, which is not the tab index: tab 0 gets 4, tabs 1 to 3 get their own index,
            // and tab 4 falls to the default and gets 5.
            QuoteFundsDetailSelfSelectedFragment fragment = new QuoteFundsDetailSelfSelectedFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putInt("key_source", 4);
                    break;
                case 1:
                    bundle.putInt("key_source", 1);
                    break;
                case 2:
                    bundle.putInt("key_source", 2);
                    break;
                case 3:
                    bundle.putInt("key_source", 3);
                    break;
                default:
                    bundle.putInt("key_source", 5);
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vp_quote_funds.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all five pages alive, so switching tabs does not
        // recreate them.
        vp_quote_funds.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the trace covers the whole create phase.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
