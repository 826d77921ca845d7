/*
 * Shows two child fragments in a ViewPager under a TabLayout and keeps the two in sync both ways.
 * initView reads the starting tab from the arguments and creates the presenter. initData attaches
 * both listeners, builds the fragment list, then builds the tabs, and that order matters because
 * setupTabs checks the list's size. The starting tab is selected in a posted runnable after the
 * adapter is set. Selecting a tab restyles its custom view and moves the pager, and swiping the
 * pager selects the matching tab and sends a tab-switch event.
 */
package com.quavivia.yingstock.xigua.quote;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SelfStockTransactionFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    /**
     * Must match the fragments in createFragments in both count and order, or setupTabs builds
     * nothing.
     */
    private static final String[] TAB_TITLES = {"自选", "沪深"};

    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    private List<Fragment> fragments;
    private FragmentListPagerAdapter adapter;

    /**
     * Kept to 0 or 1 by parseArguments, with 1 as the default.
     */
    private int selectedTab = 1;
    private String defaultTitle = "大盘异动";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_transaction;
    }

    @Override
    protected void initView() {
        // Runs first, so selectedTab is set before the tabs are built.
        parseArguments();
        presenter = new MasterPresenter(activity);
    }
    
    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab before moving the pager; the pager callback then selects this
                // same tab again.
                updateTabStyle(tab, true);
                vp_container.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The tab is already selected when this follows a tab tap, so TabLayout reports a
                // reselect, which is ignored, and the two listeners do not loop.
                tab_navigation.getTabAt(position).select();
                // Position 1 sends the first content label and any other position the second.
                EventTracker.create().event("NativeAppClick").pageTitle("个股异动页面").elementName("切换TAB").elementContent(position == 1 ? "市场" : "自选").send();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        createFragments();
        setupTabs();
    }

    private void createFragments() {
        fragments = new ArrayList<>();
        fragments.add(SingleTransactionFragment.newInstance());
        fragments.add(HSTransactionFragment.newInstance());
    }

    private void setupTabs() {
        // 初始化Tab
        tab_navigation.removeAllTabs();
        String[] titles = TAB_TITLES;
        // Tabs, adapter and initial selection are all skipped unless there are as many titles as
        // fragments, currently 2 and 2.
        if (titles != null && titles.length > 0 && !ListUtils.isEmpty(fragments) && titles.length == fragments.size()) {
            for (String tabTitle : titles) {
                TabLayout.Tab tab = tab_navigation.newTab();
                tab.setCustomView(createTabView(tabTitle));
                // Added without selection so that nothing fires before the adapter exists.
                tab_navigation.addTab(tab, false);
            }
            // 初始化适配器
            setupAdapter();
            // Posting waits until the pager has its adapter and has been laid out; the null check
            // covers views already cleared by unbind.
            vp_container.post(new Runnable() {
                @Override
                public void run() {
                    if (tab_navigation == null || vp_container == null) {
                        return;
                    }
                    // Selecting here fires onTabSelected, which styles the tab and moves the pager
                    // to selectedTab.
                    tab_navigation.getTabAt(selectedTab).select();
                }
            });
        }
    }

    private View createTabView(String tabTitle) {
        // Inflated with no parent; TabLayout attaches the view through setCustomView.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.item_tab_navigation_marter_home, null);
        TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
        View viewTabIndicator = tabView.findViewById(R.id.view_tab_indicator);

        tv_tab_title.setText(tabTitle);
        // The indicator starts hidden and is only shown by updateTabStyle when a tab is selected.
        viewTabIndicator.setVisibility(View.GONE);
        tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

        return tabView;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tv_tab_title = customView.findViewById(R.id.tv_tab_title);
        View viewTabIndicator = customView.findViewById(R.id.view_tab_indicator);

        // Selected tabs get the red title color and a visible indicator, and unselected tabs get
        // the dark title color and no indicator.
        int titleColor = ContextCompat.getColor(activity, isSelected ? R.color.color_E03C34 : R.color.color_333333);
        int visibility = isSelected ? View.VISIBLE : View.GONE;

        tv_tab_title.setTextColor(titleColor);
        viewTabIndicator.setVisibility(visibility);
    }

    private void setupAdapter() {
        // Uses the child fragment manager, so the pages belong to this fragment.
        adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vp_container.setAdapter(adapter);
        // 预加载模块fragment数量
        vp_container.setOffscreenPageLimit(fragments.size());
    }

    private void parseArguments() {
        if (getArguments() != null) {
            // Reads the same key that newInstance writes.
            selectedTab = getArguments().getInt("extra_common_key", 1);
        }

        // Out-of-range values fall back to 1; for example 5 and -1 both become 1.
        if (selectedTab < 0 || selectedTab > 1) {
            selectedTab = 1;
        }
    }

    /**
     * The index is stored as given and only clamped later in parseArguments.
     */
    public static SelfStockTransactionFragment newInstance(int index) {
        SelfStockTransactionFragment fragment = new SelfStockTransactionFragment();

        Bundle args = new Bundle();
        args.putInt("extra_common_key", index);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onQuoteEvent(int eventType, Object... objects) {

    }

}
