/*
 * Shows the headline recommendations in one of three layouts, chosen from the fragment's
 * arguments: child tabs over a ViewPager of SecondProgramFragment pages, a horizontal
 * special-topics strip above an article list, or the article list alone. getLayoutId reads the
 * arguments, initView sets up refresh and the special strip, and initData picks the layout and
 * asks the presenter for page 1. Results come back through onEvent, which fills the shared
 * articles list and rebinds the adapter. The page counter moves with load-more and refresh, and
 * steps back when a load-more returns no arguments; in tab mode, load-more is handed to the
 * visible child page.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.headline.adapter.HeadlineArticleAdapter;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialClickListener;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialRecommendAdapter;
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

/**
 * 头条 推荐
 *
 */

public class HRecommendFragment extends BaseFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {
    public static final String KEY_MASTER_LIST = "key_master_list";
    /**
     * Keys into the arguments Bundle; CATEGORY_ID is also the key used to pass each child tab's id
     * to its SecondProgramFragment.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String KEY_CHILD_LIST = "key_child_list";
    public static final String KEY_SPECIAL_LIST = "key_special_list";
    private SpecialRecommendAdapter specialAdapter;
    private HeadlineArticleAdapter articleAdapter;

    @BindView(R.id.layout_scrollview)
    NestedScrollView layout_scrollview;
    @BindView(R.id.layout_special)
    ConstraintLayout layout_special;
    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;

    /**
     * Accumulates every loaded page; created in initView, cleared on page 1 in onEvent and handed
     * to articleAdapter.
     */
    private List<HArticleData> articles;
    private FragmentListAdapter pagerAdapter;
    @BindView(R.id.recycler_view_special)
    RecyclerView recycler_view_special;
    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private List<HeadlineTabData.ChildBean> tabList;
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    private String categoryId;
    private List<HeadlineTabData.ChildBean> childList;
    private List<HeadlineTabData.SpecialBean> specialList; // 热门专题列表
    /**
     * 1-based page of the next or last request; reset by onRefresh, raised before a load-more
     * request and lowered again when that load-more returns no arguments.
     */
    private int page = 1;
    private int specialIndex = 0;
    private int targetChildId = -1; // 要跳转到子列表
    private String tag = "HRecommendFragment";
    /**
     * Set only by updateVisibility; decides whether load-more pages this fragment's own list or
     * the current child page.
     */
    private boolean isTabMode = false; // 是否为Tab模式

    @Override
    protected int getLayoutId() {
        // Reads the arguments as a side effect of supplying the layout id.
        loadArguments();
        return R.layout.fragment_head_line_recommend;
    }

    @Override
    protected void initPresenter() {
        presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initView(Bundle bundle) {
        articles = new ArrayList<>();
        setupRefresh();

        // 热门专题
        setupSpecialList();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Without arguments, childList, specialList and categoryId all stay null.
        if (bundle == null) return;
        childList = (List<HeadlineTabData.ChildBean>) bundle.getSerializable(KEY_CHILD_LIST);
        specialList = (List<HeadlineTabData.SpecialBean>) bundle.getSerializable(KEY_SPECIAL_LIST);
        categoryId = getArguments().getString(CATEGORY_ID);
        // A missing or empty category id becomes "", so the presenter receives a non-null string.
        if (TextUtils.isEmpty(categoryId)) categoryId = "";
    }

    /**
     * Child tabs take priority over the special list: with three children and a non-empty special
     * list, tab mode is still chosen and the special strip and article list are hidden.
     */
    private void updateVisibility() {
        if (childList != null && childList.size() != 0) {
            layout_tab.setVisibility(View.VISIBLE);
            layout_special.setVisibility(View.GONE);
            rv_article_list.setVisibility(View.GONE);
            layout_scrollview.setVisibility(View.GONE);
            setupTabs();
            isTabMode = true;
        } else if (specialList != null && specialList.size() != 0) {
            layout_tab.setVisibility(View.GONE);
            layout_special.setVisibility(View.VISIBLE);
            rv_article_list.setVisibility(View.VISIBLE);
            layout_scrollview.setVisibility(View.VISIBLE);
            setupSpecialList();
            isTabMode = false;
        } else {
            layout_tab.setVisibility(View.GONE);
            layout_special.setVisibility(View.GONE);
            rv_article_list.setVisibility(View.VISIBLE);
            layout_scrollview.setVisibility(View.VISIBLE);
            isTabMode = false;
        }
    }

    private void setupTabs() {
        // A fresh list each time; setupChildTabs fills it from childList.
        tabList = new ArrayList<>();
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // updateTabStyle also moves the pager to this tab, and onPageSelected below
                // selects the tab for a swiped page, so tabs and pages stay in step either way.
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
                // Selecting the tab fires onTabSelected, which restyles it and sets the pager to
                // the position it already shows.
                tab_navigation.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupChildTabs(childList);
    }

    private void setupRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefreshTriggered(refreshLayout));
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // In tab mode the load-more gesture on this layout is handed to the visible child
                // page.
                if (isTabMode) { // 代理子界面分页加载
                    loadMoreInPager();
                } else {
                    // The page is raised before the request; onEvent lowers it again if the
                    // response carries no arguments.
                    page++;
                    presenter.updateCount(categoryId, page);
                }
            }
        });
    }

    private void onRefreshTriggered(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void loadMoreInPager() {
        // Acts only when the pager has pages, and only calls refresh() on the current page if it
        // implements Refreshable.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && vp_container != null) {
            Fragment fragment = pagerAdapter.getItem(vp_container.getCurrentItem());
            if (fragment != null && fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

    /**
     * Ends only a load-more that is in progress; a pull-to-refresh in progress is left running.
     */
    public void finishRefresh() {
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
    }

    private void setupSpecialList() {
        specialAdapter = new SpecialRecommendAdapter(activity, specialList);
        recycler_view_special.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recycler_view_special.setAdapter(specialAdapter);
        specialAdapter.setListener(new SpecialClickListener() {
            @Override
            public void onSpecialClick(HeadlineTabData.SpecialBean data) {
                Intent intent = new Intent(activity, SpecialActivity.class);
                // The chosen special's id goes to SpecialActivity under "id", or "" when it is
                // null or empty.
                String articleId = TextUtils.isEmpty(data.getId()) ? "" : data.getId();
                intent.putExtra("id", articleId);
                startActivity(intent);
            }
        });
    }

    private void setupArticleList() {
        rv_article_list.setNestedScrollingEnabled(false);
        // The adapter is created once; later calls give it the same articles list again so it
        // redraws.
        if (articleAdapter == null) {
            articleAdapter = new HeadlineArticleAdapter(activity, articles);
            rv_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_article_list.setAdapter(articleAdapter);
        } else {
            articleAdapter.setArticles(articles);
        }
        articleAdapter.setSource(tag);
    }

    @Override
    protected void initData() {
        // The layout is chosen before the first request; page 1 is requested whichever mode is
        // chosen.
        updateVisibility();
        presenter.updateCount(categoryId, page);
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1 and turns load-more back on in case an empty page
        // turned it off.
        page = 1;
        smart_refresh.setEnableLoadMore(true);
        presenter.updateCount(categoryId, page);
    }

    @Override
    public void onEvent(int code, Object... args) {
        // Read before finishLoadMore clears the loading state, so the code below can tell a
        // load-more from a refresh.
        boolean wasLoadingMore = smart_refresh.isLoading();
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (args == null || args.length == 0) {
            // A load-more that returned nothing goes back to the last loaded page.
            if (wasLoadingMore && page > 1) page--;
            return;
        }
        switch (code) {
            // Code 10005 carries the article list in args[0]; any other code only stops the
            // refresh animations above.
            case 10005:
                List<HArticleData> data = (List<HArticleData>) args[0];
                // Page 1 replaces the list and later pages append to it; an empty or null page
                // turns load-more off in both cases.
                if (page == 1) {
                    articles.clear();
                    if (data != null && data.size() > 0) {
                        articles.addAll(data);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {
                    if (data != null && data.size() > 0) {
                        articles.addAll(data);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }
                setupArticleList();
                break;
        }
    }

    private void setupChildTabs(List<HeadlineTabData.ChildBean> list) {
        // The incoming list is copied into tabList, and tabList drives both the tabs and the
        // pages.
        tabList.clear();
        if (list.size() > 0) tabList.addAll(list);
        tab_navigation.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            tab.setCustomView(createTabView(tabList.get(i).getName()));
            // Tabs are added unselected; the chosen one is selected after posting, below.
            tab_navigation.addTab(tab, false);
        }

        setupViewPager(tabList);

        int position = 0;
        // The default is the first tab; when targetChildId is set, the first child with that id
        // wins, e.g. ids 7, 9 and 12 with target 9 give position 1.
        if (targetChildId != -1 && !ListUtils.isEmpty(tabList)) {
            for (int i = 0; i < tabList.size(); i++) {
                HeadlineTabData.ChildBean item = tabList.get(i);
                if (item != null && item.getId() == targetChildId) {
                    position = i;
                    break;
                }
            }
        }
        final int target = position;
        // Posted so the selection runs on a later pass of the main thread's message loop, after
        // the tabs and pager have been set up; selecting fires onTabSelected, which styles the tab
        // and moves the pager.
        tab_navigation.post(() -> selectTab(target));
    }

    private void selectTab(int position) {
        tab_navigation.getTabAt(position).select();
    }

    private void setupViewPager(List<HeadlineTabData.ChildBean> list) {
        List<Fragment> list2 = Lists.newArrayList();
        // One SecondProgramFragment per entry in tabList, each given the child's numeric id as a
        // string category id.
        for (int i = 0; i < tabList.size(); i++) {
            HeadlineTabData.ChildBean item = tabList.get(i);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_ID, item.getId() + "");
            SecondProgramFragment fragment = new SecondProgramFragment();
            fragment.setArguments(bundle);
            list2.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), list2);
        vp_container.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every child page is kept alive once
        // created.
        vp_container.setOffscreenPageLimit(list2.size());
    }

    private View createTabView(String title) {
        // Inflated without a parent; the title shows "" when it is null or empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_head_line_choice_navigation, null);
        TextView tv_title = (TextView) view.findViewById(com.alrevel.share.R.id.tv_title);
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        if (tab == null) return;
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv_title = (TextView) view.findViewById(com.alrevel.share.R.id.tv_title);
            int color = ContextCompat.getColor(activity, R.color.color_2e3033);
            // The unselected background is set first and replaced when selected, so both cases
            // come out of one path.
            tv_title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator_un_selected);
            if (select) {
                tv_title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator);
                color = ContextCompat.getColor(activity, R.color.white);
            }
            tv_title.setTextColor(color);
            // Both states share one text size, 28 pt converted to pixels; only colour, background
            // and bold change.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(activity, 28));
            tv_title.getPaint().setFakeBoldText(select);
            if (select) {
                // Selecting a tab moves the pager to the same position with a smooth scroll.
                int position = tab.getPosition();
                vp_container.setCurrentItem(position, true);
            }
        }
    }
}
