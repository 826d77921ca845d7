/*
 * Hosts three tabbed pages, for news, announcements and research, in a ViewPager kept in step with
 * a TabLayout of custom tab views. initListener builds the tabs only once, from three
 * HomeFragment.Type values mapped to titles. It then creates the child fragments and the pager
 * adapter and posts the first tab selection. Choosing a tab restyles it and moves the pager, while
 * swiping the pager selects the matching tab through the same listener. The status bar is set to
 * non-light mode during setup and again whenever the fragment is shown.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description: 优选
 */
public class HChoiceFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener, OnRefreshListener {
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;

    @BindView(R.id.vp_container)
    ViewPager vp_container;

    private FragmentListAdapter pagerAdapter;

    /**
     * The tab to select once pages exist; initPages resets it to 0 if it lies outside 0 to 2 or
     * beyond the tab count.
     */
    private int selectedIndex = 0;

    private int pendingIndex = -1;
    private List<BannerVo.Category> categories;

    // 标题
    private String[] tabTitles = new String[]{"新闻", "公告", "研报"};
    // 数据源
    private ChoicePublicFragment newsFragment;
    private ChoicePublicFragment announcementFragment;
    private ChoiceReportFragment researchFragment;
    /**
     * The order must match the tab order, because tab position and pager index are used
     * interchangeably.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<HomeFragment.Type> types = new ArrayList<>();


    public enum Type {
        MORNING_COMMENT,
        NOON_COMMENT,
        NIGHT_COMMENT
    }


    @Override
    protected void initView() {
        this.presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(activity, false);
        this.categories = new ArrayList<>();
        // The tab listener drives the pager, since updateTabStyle calls setCurrentItem for the tab
        // being selected.
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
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
                // Selecting the tab re-enters onTabSelected, so a swipe and a tap restyle the tabs
                // by the same path.
                tab_navigation.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_head_line_choice;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the status-bar mode each time the fragment becomes visible again, not only
            // during first setup.
            StatusBarUtils.setLightMode(activity, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initListener() {
        initTabs();
    }

    @Override
    public void onEvent(int id, Object... objects) {
        // Ignores any event without a payload.
        if ((objects == null) || (objects.length == 0)) {
            return;
        }
        switch (id) {
            case 10001:
                BannerVo banner = (BannerVo) objects[0];
                break;
        }

    }

    private void initTabs() {
        // Returns if tabs already exist, so a repeated call neither duplicates the tabs nor
        // recreates the pages.
        int count = tab_navigation.getTabCount();
        if (count > 0) {
            return;
        }
        tab_navigation.removeAllTabs();

        types.clear();

        types.add(HomeFragment.Type.MORNING_COMMENT);
        types.add(HomeFragment.Type.NOON_COMMENT);
        types.add(HomeFragment.Type.NIGHT_COMMENT);


        // Tabs are added unselected, and the first selection is left to selectCurrentTab, so it
        // fires onTabSelected and runs the styling and pager move.
        count = types.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            tab.setCustomView(createTabView(this.typeToTitle(types.get(i))));
            tab_navigation.addTab(tab, false);
        }
        initPages();
    }

    /**
     * Maps each type to its tab title in the same order as the pages; any unlisted value gives an
     * empty title.
     */
    private String typeToTitle(HomeFragment.Type type) {
        switch (type) {
            case MORNING_COMMENT:
                return "新闻";
            case NOON_COMMENT:
                return "公告";
            case NIGHT_COMMENT:
                return "研报";
        }
        return "";
    }

    private View createTabView(String text) {
        View view = View.inflate(this.activity, R.layout.tab_head_line_choice_navigation, null);
        TextView text_view = view.findViewById(com.alrevel.share.R.id.tv_title);
        text_view.setText(text);
        return view;
    }

    /**
     * The background is first reset to the unselected shape and replaced only for the selected
     * tab. The text size is always 28 pt converted to pixels, and bold is faked only for the
     * selected tab.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view != null) {
            TextView title = view.findViewById(com.alrevel.share.R.id.tv_title);
            int txTextColor = ContextCompat.getColor(this.activity, R.color.color_2e3033);
            title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator_un_selected);
            if (isSelected) {
                title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator);
                txTextColor = ContextCompat.getColor(this.activity, R.color.white);
            }
            title.setTextColor(txTextColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this.activity, 28));
            title.getPaint().setFakeBoldText(isSelected);

        }

        // Only selection moves the pager, so unselecting a tab never changes the page.
        if (isSelected) {
            vp_container.setCurrentItem(tab.getPosition());
            tab.getPosition();

        }
    }

    private void initPages() {
        List<ChoicePublicFragment> pages = Lists.newArrayList();

        newsFragment = new ChoicePublicFragment();
        announcementFragment = new ChoicePublicFragment();
        researchFragment = new ChoiceReportFragment();
        fragments.clear();
        fragments.add(newsFragment);
        fragments.add(announcementFragment);
        fragments.add(researchFragment);

        this.pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), this.fragments);
        vp_container.setAdapter(this.pagerAdapter);

        // With a limit of 3 and three pages, the pager keeps every page attached instead of
        // dropping distant ones.
        vp_container.setOffscreenPageLimit(3);

        // Any stored index outside 0 to 2 or at or above the tab count falls back to the first
        // tab; 5, for example, becomes 0.
        if (selectedIndex < 0
                || selectedIndex > 2
                || selectedIndex >= tab_navigation.getTabCount()) {
            selectedIndex = 0;
        }
        // Posted so the selection runs later on the main thread's queue, after the pager adapter
        // is set; selecting then triggers onTabSelected, which styles the tab and sets the pager
        // item.
        tab_navigation.post(() -> selectCurrentTab());
    }

    private void selectCurrentTab() {
        tab_navigation.getTabAt(selectedIndex).select();
    }
}
