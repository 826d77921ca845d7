/*
 * Shows the headline recommendation page in one of three layouts, chosen from the child tabs and
 * special topics in the arguments: a plain article list, a horizontal strip of special topics
 * above that list, or a tab bar over a pager of per-category SecondProgramFragment pages. Articles
 * come from XiguaHomePresenter.switchToTab(page) and return through onEvent, where page 1 replaces
 * the list and later pages append to it. Banners are attached to the fifth and tenth article of
 * each page. The isChildTabMode flag, set by updateTabVisibility, decides whether load-more
 * fetches the next article page here or goes to the visible child page, which reports back through
 * finishRefreshing.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.bean.RecommendBannerData;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.headline.adapter.BannerActionListener;
import com.quavivia.yingstock.xigua.headline.adapter.HeadlineArticleAdapter;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialClickListener;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialRecommendAdapter;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewHRecommendFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.layout_special)
    ConstraintLayout layout_special;

    @BindView(R.id.recycler_view_special)
    RecyclerView recycler_view_special;

    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;

    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;

    @BindView(R.id.vp_container)
    ViewPager vp_container;

    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;

    /**
     * Copy of the child tabs currently shown. setupTabs refills it, and setupPager and the index
     * search read it, so tab positions and pager positions line up.
     */
    private List<HeadlineTabData.ChildBean> tabs;
    /**
     * Accumulated article list shared with HeadlineArticleAdapter. onEvent clears it for page 1
     * and appends later pages.
     */
    private List<HArticleData> articles;

    public static final String MASTER_LIST_KEY = "key_master_list";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CHILD_LIST_KEY = "key_child_list";
    public static final String SPECIAL_LIST_KEY = "key_special_list";

    private FragmentListAdapter pagerAdapter;
    private HeadlineArticleAdapter articleAdapter;
    private SpecialRecommendAdapter specialAdapter;

    /**
     * Both lists come from the fragment arguments and decide the layout in updateTabVisibility.
     * Either may stay null when no arguments were given.
     */
    private List<HeadlineTabData.ChildBean> childTabs;
    private List<HeadlineTabData.SpecialBean> specialList;
    private List<BannerVo.Banner> banners;

    /**
     * Next recommendation page, starting at 1. Load-more increments it and onRefresh resets it.
     * Page n takes banners at positions (n-1)*2 and (n-1)*2+1.
     */
    private int page = 1;
    private int tabIndex = 0;
    /**
     * Category id of the tab to open first. -1 means none, and the first tab is then selected.
     */
    private int selectedTabId = -1;

    private String TAG = "NewHRecommendFragment";
    /**
     * True while the tab bar and pager are shown. Load-more then goes to the current child page
     * instead of the next recommendation page.
     */
    private boolean isChildTabMode = false;

    /**
     * Reads the arguments as a side effect of supplying the layout, because the later setup steps
     * expect childTabs and specialList to be filled by then.
     */
    @Override
    protected int getLayoutId() {
        // 在 getLayoutId() 中读取参数
        initArguments();

        return R.layout.fragment_head_line_recommend_new;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initListener and the refresh listeners call switchToTab.
        presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        articles = new ArrayList<>();

        // Refresh listeners are installed and the special strip is built once here.
        // updateTabVisibility may build the strip again with a fresh adapter.
        initRefresh();
        initSpecialList();
    }

    /**
     * Leaves childTabs and specialList null when the fragment has no arguments. Otherwise each
     * list is whatever Serializable was stored under its key.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if(null == bundle) {
            return;
        }

        childTabs = (List<HeadlineTabData.ChildBean>) bundle.getSerializable(CHILD_LIST_KEY);
        specialList = (List<HeadlineTabData.SpecialBean>) bundle.getSerializable(SPECIAL_LIST_KEY);

    }

    /**
     * 根据数据设置 TAB 和 栏目 的显示
     */
    private void updateTabVisibility() {
        // Any child tab wins: the article list is hidden and the tab bar and pager shown, whatever
        // specialList holds. Without tabs, specials add their strip above the article list, and
        // with neither only the article list shows.
        if(null == childTabs || childTabs.size() == 0){
            if(null == specialList || specialList.size() == 0){
                layout_tab.setVisibility(View.GONE);
                layout_special.setVisibility(View.GONE);
                rv_article_list.setVisibility(View.VISIBLE);

                isChildTabMode = false;
            } else {
                layout_tab.setVisibility(View.GONE);
                layout_special.setVisibility(View.VISIBLE);
                rv_article_list.setVisibility(View.VISIBLE);

                // Rebuilds the special strip so its adapter holds the current specialList.
                initSpecialList();

                isChildTabMode = false;
            }

        } else {
            layout_tab.setVisibility(View.VISIBLE);
            layout_special.setVisibility(View.GONE);
            rv_article_list.setVisibility(View.GONE);

            initTabs();

            // Set last. Load-more reads this flag to route to the visible child page.
            isChildTabMode = true;
        }
    }

    private void initTabs() {
        tabs = new ArrayList<>();

        // Listeners are added before setupTabs so the deferred first selection already restyles
        // its tab and moves the pager. Selecting a tab moves the pager through updateTabStyle, and
        // swiping selects the matching tab. Selecting the tab that is already selected reaches the
        // empty onTabReselected, so the two listeners do not loop.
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
                // Keeps the tab bar in step with swipes, and the newly selected tab restyles
                // itself through updateTabStyle.
                tab_navigation.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Builds tabs and pages from childTabs, which updateTabVisibility has found non-empty.
        setupTabs(childTabs);
    }

    private void initRefresh() {

        // Both pull-down refresh and load-more start enabled. onEvent turns load-more off when a
        // page comes back empty, and onRefresh turns it back on.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            NewHRecommendFragment.this.onRefreshEvent(refreshLayout);
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // 若在标签栏模式下，刷新时应该刷新当前页. 否则为推荐文章Tab
                if(isChildTabMode){
                    refreshCurrentPage();
                } else {
                    // The page advances before the request, so onEvent sees page > 1 and appends.
                    // After page 1, for example, this asks for page 2.
                    page++;
                    presenter.switchToTab(page);
                }

            }
        });
    }

    private void onRefreshEvent(RefreshLayout refreshLayout) {
        onRefresh();
    }

    // 如果为标签栏模式不为空，则Fragment刷新当前页即可
    private void refreshCurrentPage(){
        // Looks up the page shown in the pager. When that page is a Refreshable such as
        // SecondProgramFragment, its refresh() loads the category's next page, and the child later
        // calls finishRefreshing.
        if(pagerAdapter != null && pagerAdapter.getCount() > 0){

            if(vp_container != null){
                Fragment fragment = pagerAdapter.getItem(vp_container.getCurrentItem());

                if(fragment != null && fragment instanceof Refreshable){
                    Refreshable refreshable = (Refreshable) fragment;
                    refreshable.refresh();
                }
            }
        }
    }

    /**
     * Called by the child page from its onEvent to stop the load-more spinner this layout started
     * in tab mode. Does nothing when no load-more is running or the view is unbound.
     */
    public void finishRefreshing(){
        if(smart_refresh != null && smart_refresh.isLoading()){
            smart_refresh.finishLoadMore();
        }

    }

    /**
     * Builds a new horizontal adapter over specialList on each call, replacing any earlier one. A
     * click opens SpecialActivity with the topic id as the "id" extra (an empty string when the id
     * is empty), then sends the click event.
     */
    private void initSpecialList() {
        specialAdapter = new SpecialRecommendAdapter(activity, specialList);

        recycler_view_special.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recycler_view_special.setAdapter(specialAdapter);
        specialAdapter.setListener(new SpecialClickListener() {
            @Override
            public void onSpecialClick(HeadlineTabData.SpecialBean bean) {
                Intent intent = new Intent(activity, SpecialActivity.class);
                intent.putExtra("id", !TextUtils.isEmpty(bean.getId()) ? bean.getId() : "");
                startActivity(intent);

                trackSpecialClick(bean);
            }
        });

    }

    /**
     * The first call creates the adapter over the shared articles list and attaches it, and later
     * calls hand the same list to setArticles. The source tag and an empty banner listener are set
     * again on every call.
     */
    private void refreshArticleList() {
        rv_article_list.setNestedScrollingEnabled(false);
        if (null == articleAdapter) {
            articleAdapter = new HeadlineArticleAdapter(activity, articles);
            rv_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_article_list.setAdapter(articleAdapter);
        } else {
            articleAdapter.setArticles(articles);
        }

        articleAdapter.setSource(TAG);

        articleAdapter.setListener(new BannerActionListener() {
            @Override
            public void onBannerLoaded(RecommendBannerData bannerData) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    protected void initListener() {
        // The layout mode is decided before the first request. Page 1 of the recommendations is
        // requested in every mode, including tab mode where the article list is hidden.
        updateTabVisibility();

        presenter.switchToTab(page);
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so onEvent replaces the list. Load-more is re-enabled in case an empty
        // page had turned it off.
        page = 1;
        smart_refresh.setEnableLoadMore(true);
        presenter.switchToTab(page);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(int what, Object... args) {
        // Both spinners stop before anything else, so an event without arguments still ends a
        // refresh or load-more.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();

        if (args == null || args.length == 0) {
            return;
        }

        switch (what) {
            case 10008:
                // For event 10008 the first argument is this page's articles and the second the
                // banner list. The banners are read even when the data is empty.
                List<HArticleData> data = (List<HArticleData>) args[0];
                banners = (List<BannerVo.Banner>) args[1];

                // Page 1 replaces the list, and an empty first page also turns off load-more.
                if (page == 1) {
                    articles.clear();

                    if (null != data && data.size() > 0) {
                        articles.addAll(data);

                        // Banners go to article positions 4 and 9, the fifth and tenth items. One
                        // banner with more than five articles lands on position 4. With two or
                        // more banners, exactly ten articles get banner 0 at position 4 and banner
                        // 1 at position 9, while other counts above five get only banner 0. Five
                        // or fewer articles get none. Failures are printed and the articles stay.
                        try {
                            if (banners == null || banners.size() == 0) {
                            } else if (banners.size() == 1) {
                                if (articles.size() > 5) {

                                    articles.get(4).setRecommendBannerData(banners.get(0));
                                }
                            } else if (banners.size() > 1) {
                                if (articles.size() > 5) {
                                    if (articles.size() == 10) {

                                        articles.get(4).setRecommendBannerData(banners.get(0));

                                        articles.get(9).setRecommendBannerData(banners.get(1));
                                    } else {

                                        articles.get(4).setRecommendBannerData(banners.get(0));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }


                } else {
                    // Later pages append, and an empty page turns off load-more so no further page
                    // is requested.
                    if (data != null && data.size() > 0) {
                        try {
                            // Page n uses banner slots (n-1)*2 and (n-1)*2+1. For page 3 with ten
                            // articles, banner 4 goes to position 4 and banner 5 to position 9,
                            // each only if the banner list is long enough. Pages of five or fewer
                            // articles get none.
                            if (data.size() > 5) {
                                if (data.size() == 10) {
                                    //需要给两个item set数据

                                    if (banners.size() > (page - 1) * 2) {
                                        data.get(4).setRecommendBannerData(banners.get((page - 1) * 2));
                                    }
                                    if (banners.size() > (page - 1) * 2 + 1) {
                                        data.get(9).setRecommendBannerData(banners.get((page - 1) * 2 + 1));
                                    }

                                } else {
                                    //只需要给一个item set数据
                                    if (banners.size() > (page - 1) * 2) {
                                        data.get(4).setRecommendBannerData(banners.get((page - 1) * 2));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Appended after the banner step, so the data is added even if attaching a
                        // banner failed.
                        articles.addAll(data);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }

                // Runs for every 10008 event, empty pages included, so the adapter always sees the
                // current list.
                refreshArticleList();
                break;

        }
    }

    /**
     * list must not be null. Tabs are added unselected so that only the tab chosen below becomes
     * selected. That selection is posted so it runs later on the UI thread, after this setup
     * returns.
     */
    private void setupTabs(List<HeadlineTabData.ChildBean> list) {
        tabs.clear();

        if (list.size() > 0) {
            tabs.addAll(list);
        }

        tab_navigation.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            tab.setCustomView(createTabView(tabs.get(i).getName()));

            tab_navigation.addTab(tab, false);

        }

        setupPager(tabs);

        // 设置第一个选中的 Tab
        int index = 0;
        // Looks for the tab whose id equals selectedTabId. With -1 or no match, index 0 is chosen.
        if(-1 != selectedTabId && !ListUtils.isEmpty(tabs)){
            for(int i = 0; i < tabs.size(); i++){
                HeadlineTabData.ChildBean bean = tabs.get(i);
                if(bean != null && bean.getId() == selectedTabId){
                    index = i;
                    break;
                }
            }
        }

        // index is reassigned in the loop, so an effectively final copy is what the lambda
        // captures.
        int selectedIndex = index;
        tab_navigation.post(() -> selectTab(selectedIndex));
    }

    /**
     * Selecting fires onTabSelected, which styles the tab and moves the pager to that position.
     */
    private void selectTab(int index){
        tab_navigation.getTabAt(index).select();
    }

    /**
     * Creates one SecondProgramFragment per entry of tabs, in tab order, passing the category id
     * as a string (12 becomes "12"). The offscreen limit equals the page count, so each child page
     * keeps its list and page number across tab switches.
     */
    private void setupPager(List<HeadlineTabData.ChildBean> list) {
        List<Fragment> fragments = Lists.newArrayList();

        for (int i = 0; i < tabs.size(); i++) {
            HeadlineTabData.ChildBean bean = tabs.get(i);

            Bundle bundle = new Bundle();
            bundle.putString(SecondProgramFragment.CATEGORY_ID_KEY, bean.getCategory_id() + "");

            SecondProgramFragment fragment = new SecondProgramFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        vp_container.setAdapter(pagerAdapter);
        vp_container.setOffscreenPageLimit(fragments.size());
    }

    private View createTabView(String text) {
        // Inflated with no parent so it can become the tab's custom view. A null or empty name
        // shows as blank.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_head_line_choice_navigation, null);
        TextView tv_title = view.findViewById(com.alrevel.share.R.id.tv_title);
        tv_title.setText(TextUtils.isEmpty(text) ? "" : text);

        return view;
    }

    /**
     * First applies the unselected background and dark text. For a selected tab it then switches
     * to the selected background, white text and fake bold. Text size is 28 pt converted to pixels
     * by AutoSize. Selecting also scrolls the pager to the tab's position, which is how a tab
     * click changes pages.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean bold) {
        if (null == tab) return;

        View view = tab.getCustomView();

        if (null != view) {
            TextView tv_title = view.findViewById(com.alrevel.share.R.id.tv_title);

            int textColor = ContextCompat.getColor(activity, R.color.color_2e3033);
            tv_title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator_un_selected);

            if (bold) {
                tv_title.setBackgroundResource(R.drawable.shape_home_stock_radio_tab_indicator);
                textColor = ContextCompat.getColor(activity, R.color.white);
            }

            tv_title.setTextColor(textColor);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(activity, 28f));
            tv_title.getPaint().setFakeBoldText(bold);

            if (bold) {
                int position = tab.getPosition();
                vp_container.setCurrentItem(position, true);
            }
        }
    }

    /**
     * Sends a click event with the topic's id and title. A null topic sends nothing.
     */
    private void trackSpecialClick(HeadlineTabData.SpecialBean bean){
        if(null == bean) return;

        EventTracker.create().clickEvent().setEventName("前往专题详情页")
                .setPageName("大咖专栏页")
                .setContentId(bean.getId())
                .setContentTitle(bean.getTitle())
                .send();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Exposure is tracked on resume only while the fragment counts as visible, and also
        // whenever dispatchVisibility reports it becoming visible.
        if (isFragmentVisible()) {
            trackChannelExposure();
        }

    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);

        if (visible) {
            trackChannelExposure();
        }
    }

    /**
     * Sends a page-view event for this channel tab with fixed page and tab names.
     */
    private void trackChannelExposure() {
        EventTracker.create().viewEvent()
                .setPageName("大咖频道")
                .setTabName("专栏")
                .send();

    }

}
