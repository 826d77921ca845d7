/*
 * Fragment for one video category that decides from its arguments which of two layouts to show: a
 * tab strip backed by a ViewPager with one VideoSecondFragment per child entry, or a scrolling
 * video list, optionally topped by a horizontal row of special items. readArguments fills
 * childList, specialList and categoryId before initView and initData use them. Each request goes
 * through presenter.updateBadge(categoryId, page), and results come back through onEvent. The page
 * counter ties these together: onRefresh resets it, load-more increments it, and onEvent uses it
 * to choose between replacing and appending the videos.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialClickListener;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialRecommendAdapter;
import com.quavivia.yingstock.xigua.headline.adapter.VideoAdapter;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HVideoFragment extends BaseFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {

    /**
     * These view fields are assigned by HVideoFragment_ViewBinding from the inflated layout and
     * are set back to null by its unbind.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.layout_special)
    ConstraintLayout layout_special;
    @BindView(R.id.recycler_view_special)
    RecyclerView recycler_view_special;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    @BindView(R.id.vp_container)
    ViewPager vp_container;


    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;

    @BindView(R.id.layout_scrollview)
    NestedScrollView layout_scrollview;

    /**
     * Snapshot of childList that both the tab views and the pager pages are built from, so tab i
     * and page i refer to the same child entry.
     */
    private List<HeadlineTabData.ChildBean> tabList;
    private FragmentListAdapter pagerAdapter;
    private VideoAdapter videoAdapter;
    private SpecialRecommendAdapter specialAdapter;
    /**
     * Single list instance shared with VideoAdapter; onEvent mutates it in place and
     * setupVideoList hands it back to the adapter.
     */
    private List<HVideoData> videoList;

    public final static String MASTER_LIST_KEY = "key_master_list";
    public final static String CATEGORY_ID_KEY = "category_id";
    public final static String DIRECTION_KEY = "direction";
    public final static String CHILD_LIST_KEY = "key_child_list";
    public final static String SPECIAL_LIST_KEY = "key_special_list";

    /**
     * One-based page number sent with every request; onEvent treats page 1 as a replace and any
     * later page as an append.
     */
    private int page = 1;
    private int tabIndex = 0;
    /**
     * Category id of the tab to open first; -1 means no preference, so the first tab is selected.
     */
    private int targetCategoryId = -1;
    private List<HeadlineTabData.ChildBean> childList;
    private List<HeadlineTabData.SpecialBean> specialList;
    private String categoryId;

    /**
     * Reads the arguments as a side effect of supplying the layout id, so the argument fields are
     * already filled when this is called.
     */
    @Override
    protected int getLayoutId() {
        // 解析数据
        readArguments();

        return R.layout.fragment_head_line_video;
    }

    @Override
    protected void initPresenter() {
        presenter = new XiguaHomePresenter(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must exist before any onEvent call, because onEvent clears and appends to it without a
        // null check.
        videoList = new ArrayList<>();

        setupRefresh();
        // Builds the specials row from whatever specialList holds now; updateLayoutVisibility
        // rebuilds it when specials are present.
        setupSpecialList();
    }

    private void readArguments() {

        Bundle arguments = getArguments();
        // Without arguments all three fields stay unset; updateLayoutVisibility treats null lists
        // as empty.
        if (arguments == null) return;

        childList = (List<HeadlineTabData.ChildBean>) arguments.getSerializable(CHILD_LIST_KEY);
        specialList = (List<HeadlineTabData.SpecialBean>) arguments.getSerializable(SPECIAL_LIST_KEY);

        categoryId = getArguments().getString(CATEGORY_ID_KEY);
        // Normalises a missing or empty id to "" so the presenter never receives null.
        if (TextUtils.isEmpty(categoryId))
            categoryId = "";
    }

    /**
     * Chooses one of three layouts. Children present: show the tabs and hide the list and the
     * scroll view, whatever specialList holds. No children but specials: show the specials row
     * above the video list. Neither: show the video list alone.
     */
    private void updateLayoutVisibility() {

        if (childList == null || childList.size() == 0) {
            if (specialList == null || specialList.size() == 0) {
                layout_tab.setVisibility(View.GONE);
                layout_special.setVisibility(View.GONE);
                rv_video_list.setVisibility(View.VISIBLE);
                layout_scrollview.setVisibility(View.VISIBLE);
            } else {
                layout_tab.setVisibility(View.GONE);
                layout_special.setVisibility(View.VISIBLE);
                rv_video_list.setVisibility(View.VISIBLE);
                layout_scrollview.setVisibility(View.VISIBLE);

                setupSpecialList();
            }
        } else {
            layout_tab.setVisibility(View.VISIBLE);
            layout_special.setVisibility(View.GONE);
            rv_video_list.setVisibility(View.GONE);
            layout_scrollview.setVisibility(View.GONE);

            setupTabs();
        }

    }

    /**
     * Wires tab and page selection to each other before populateTabs fills them. Selecting a tab
     * moves the pager through updateTabStyle, and a page swipe selects its tab. The listeners do
     * not loop, because selecting a tab that is already selected fires only onTabReselected, which
     * does nothing.
     */
    private void setupTabs() {
        tabList = new ArrayList<>();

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
                // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
                tab_navigation.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        populateTabs(childList);
    }

    private void setupRefresh() {

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);

        smart_refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefreshRequested(refreshLayout));
        // The page is incremented before the request, so the first load-more asks for page 2.
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 获取头条首页每个模块详情
                page++;
                presenter.updateBadge(categoryId, page);
            }
        });
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void setupSpecialList() {

        specialAdapter = new SpecialRecommendAdapter(context, specialList);
        recycler_view_special.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recycler_view_special.setAdapter(specialAdapter);
        specialAdapter.setListener(new SpecialClickListener() {
            @Override
            public void onSpecialClick(HeadlineTabData.SpecialBean special) {

                Intent intent = new Intent(context, SpecialActivity.class);
                // Passes "" instead of a null or empty id, so SpecialActivity always receives a
                // string extra.
                intent.putExtra("id", TextUtils.isEmpty(special.getId())? "" : special.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The first call creates the adapter and layout manager. Later calls reuse the adapter and
     * pass it the same list again after onEvent has changed it.
     */
    private void setupVideoList() {

        // Lets the enclosing NestedScrollView do the scrolling, so the list scrolls together with
        // the specials row above it.
        rv_video_list.setNestedScrollingEnabled(false);

        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(context, videoList);
            rv_video_list.setLayoutManager(new LinearLayoutManager(context));
            rv_video_list.setAdapter(videoAdapter);
        } else {
            videoAdapter.setVideos(videoList);
        }
    }

    @Override
    protected void initData() {
        // The layout must be chosen before the first request, so the video list visibility is
        // correct when results arrive.
        updateLayoutVisibility();

        // 获取头条首页每个模块详情
        presenter.updateBadge(categoryId, page);
    }

    @Override
    public void onRefresh() {
        // Load-more is enabled again here because an earlier empty page may have turned it off.
        page = 1;
        smart_refresh.setEnableLoadMore(true);
        // 获取头条首页每个模块详情
        presenter.updateBadge(categoryId, page);
    }

    /**
     * Ends both refresh and load-more spinners first, even when params is empty and the event is
     * otherwise ignored. For type 10006, params[0] is the video page. On page 1 it replaces the
     * list. On later pages it is appended. An empty or null page disables load-more. For example,
     * if page 3 comes back empty, the list is left unchanged and load-more stays off until the
     * next refresh.
     */
    @Override
    public void onEvent(int type, Object... params) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (params == null || params.length == 0)
            return;

        int eventType = type;
        switch (eventType) {
            // 视频列表回调
            case 10006:
                List<HVideoData> list = (List<HVideoData>) params[0];

                if (page == 1) {
                    videoList.clear();
                    if (list != null && list.size() > 0) {
                        videoList.addAll(list);
                    } else
                        smart_refresh.setEnableLoadMore(false);
                } else {
                    if (list != null && list.size() > 0)
                        videoList.addAll(list);
                    else
                        smart_refresh.setEnableLoadMore(false);
                }
                setupVideoList();
                break;
        }
    }

    /**
     * Expects a non-null list; the only caller reaches it after updateLayoutVisibility has checked
     * childList. Tabs are rebuilt from scratch, then the pager, then the initial selection.
     */
    private void populateTabs(List<HeadlineTabData.ChildBean> list) {

        tabList.clear();
        if (list.size() > 0)
            tabList.addAll(list);

        tab_navigation.removeAllTabs();

        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            View tabCustomView = createTabView(tabList.get(i).getName());
            tab.setCustomView(tabCustomView);
            // Added unselected so that no selection callback fires before the pager has its
            // adapter.
            tab_navigation.addTab(tab, false);
        }

        setupViewPager(tabList);

        int index = 0;
        // Finds the index of the child whose id matches the target. For example, ids [5, 8, 12]
        // with target 8 give index 1; with no match the index stays 0.
        if (targetCategoryId != -1) {
            if (!ListUtils.isEmpty(tabList))
                for (int i = 0; i < tabList.size(); i++) {
                    HeadlineTabData.ChildBean tab = tabList.get(i);
                    if (tab != null && tab.getId() == targetCategoryId) {
                        index = i;
                        break;
                    }
                }
        }

        int position = index;
        // Posted so the selection runs after the tab strip has been laid out, which triggers
        // updateTabStyle and moves the pager to that page.
        tab_navigation.post(() -> {
            selectTab(position);
        });
    }

    private void selectTab(int position) {
        tab_navigation.getTabAt(position).select();
    }

    /**
     * Builds one VideoSecondFragment per tabList entry. Each one gets its child id as the string
     * "category_id" argument and its direction under DIRECTION_KEY.
     */
    private void setupViewPager(List<HeadlineTabData.ChildBean> list) {

        List<Fragment> fragments = Lists.newArrayList();

        for (int i = 0; i < tabList.size(); i++) {
            HeadlineTabData.ChildBean channel = tabList.get(i);

            Bundle bundle = new Bundle();
            bundle.putString("category_id", channel.getId() + "");
            bundle.putInt(DIRECTION_KEY, channel.getDirection());

            VideoSecondFragment fragment = new VideoSecondFragment();
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // The offscreen limit equals the page count, so every child fragment stays alive instead
        // of being recreated when the user swipes back.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        vp_container.setAdapter(pagerAdapter);
        // 设置缓存
        vp_container.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 制作TabLayout中的条目View
     *
     * @param tabName Tab条目的标题
     * @return TabLayout中的条目View
     */
    private View createTabView(String tabName) {
        // Inflated without a parent; TabLayout attaches the view when it is set as the tab's
        // custom view.
        View tabCustomView = LayoutInflater.from(context).inflate(R.layout.tab_head_line_choice_navigation, null);
        TextView tvTitle = tabCustomView.findViewById(com.alrevel.share.R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(tabName) ? "" : tabName);
        return tabCustomView;
    }

    /**
     * 修改Tab、ViewPager的样式
     *
     * @param tab       要修改的Tab
     * @param isSeleted 选中时为true，没有则反之
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSeleted) {

        // A tab without a custom view is left unstyled.
        if (tab == null) return;

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(com.alrevel.share.R.id.tv_title);
            // 设置默认的颜色和背景
            int textColor = ContextCompat.getColor(context, R.color.color_2e3033);
            // The unselected color and background are applied first, and the selected branch
            // overrides them, so every call leaves the title in exactly one of the two styles.
            tvTitle.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator_un_selected);
            // 设置选中的样式
            if (isSeleted) {
                textColor = ContextCompat.getColor(context, R.color.white);
                tvTitle.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator);
            }
            tvTitle.setTextColor(textColor);

            // Converts 28pt to pixels with AutoSizeUtils and applies the size in PX units, so the
            // system does not scale it a second time.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 28f));

            TextPaint paint = tvTitle.getPaint();
            paint.setFakeBoldText(isSeleted);

            // Only the selected tab moves the pager, with a smooth scroll. This is how a tap on a
            // tab changes the page.
            if (isSeleted) {
                int position = tab.getPosition();
                vp_container.setCurrentItem(position, true);
            }

        }
    }

}
