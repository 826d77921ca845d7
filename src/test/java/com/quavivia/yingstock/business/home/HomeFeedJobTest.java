/*
 * Runs the home feed's pages against the test server and checks what they list, how they page and
 * what they open. Each page is either hosted in FragmentHost or built as its own activity.
 * FragmentHost does most of the work. Its show attaches a fragment, count reads an adapter's size
 * (-1 with no adapter), and row creates and binds one row without any layout. Its pull calls a
 * refresh layout's listener directly instead of animating a drag. Screens a page opens are read
 * back from the shadow activity's queue of started intents. Some tests handle static state that
 * outlives a single test, such as ButterKnife's click guard and FloatingView's intents.
 */
package com.quavivia.yingstock.business.home;

import static com.quavivia.yingstock.business.home.FragmentHost.count;
import static com.quavivia.yingstock.business.home.FragmentHost.pull;
import static com.quavivia.yingstock.business.home.FragmentHost.row;
import static com.quavivia.yingstock.business.home.FragmentHost.show;
import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvemex.floating.core.FloatingView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.activity.MasterActivity;
import com.quavivia.yingstock.business.home.activity.NewMasterLiveActivity;
import com.quavivia.yingstock.business.home.activity.NewsDetailActivity;
import com.quavivia.yingstock.business.home.article.ArticleContract;
import com.quavivia.yingstock.business.home.article.ArticlePageActivity;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.quavivia.yingstock.business.home.fragment.MasterLiveListFragment;
import com.quavivia.yingstock.business.home.fragment.SpecialMessageFragment;
import com.quavivia.yingstock.business.home.fragment.StockPoolFragment;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.bean.AbTestData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.diagnose.HotStockActivity;
import com.quavivia.yingstock.xigua.diagnose.HotStockInOutData;
import com.quavivia.yingstock.xigua.diagnose.HotStockInOutFragment;
import com.quavivia.yingstock.xigua.diagnose.InOutData;
import com.quavivia.yingstock.xigua.diagnose.SelectStockActivity;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.headline.fragment.HRecommendFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHMessageFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHRecommendFragment;
import com.quavivia.yingstock.xigua.master.MasterDetailJobTest;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeDynamicFragment;
import com.quavivia.yingstock.xigua.master.fragment.RecommendVideoFragment;
import com.quavivia.yingstock.xigua.quote.activity.RangeUpDownActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The home feed's headline pages against the API stand-in, each hosted as the home tab hosts it:
 * the recommend page lists articles with banners among them, the news page lists the express news,
 * a channel page pages and refreshes, and an article, a news item, a special and a topic each open
 * their detail; the article page has a tab per category of the home answer, and the masters' corner
 * (大咖专区) a tab per master; a master's stock pools end in his selected messages; the home page's
 * quick entries open their screens, and its 主力动向 tab never shows the masters' activity float.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Reads the text of a TextView inside a row; it throws if id is absent or names a view that is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds the channel page for category 1. With specialsJson it also passes the parsed specials
     * as a Serializable ArrayList. The TypeToken keeps the element type so Gson builds SpecialBean
     * objects instead of maps.
     */
    private static HRecommendFragment channel(String specialsJson) {
        Bundle args = new Bundle();
        args.putString(HRecommendFragment.CATEGORY_ID, "1");
        if (specialsJson != null) {
            args.putSerializable(HRecommendFragment.KEY_SPECIAL_LIST,
                    new Gson().<ArrayList<HeadlineTabData.SpecialBean>>fromJson(specialsJson,
                            new TypeToken<ArrayList<HeadlineTabData.SpecialBean>>() { }.getType()));
        }
        HRecommendFragment fragment = new HRecommendFragment();
        fragment.setArguments(args);
        return show(fragment);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
     * yield successive started activities.
     */
    private static Intent opened(Fragment fragment) {
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    @Test
    public void theFeedShowsArticlesWithBannersAndTheExpressNews() throws Exception {
        NewHRecommendFragment recommend = show(new NewHRecommendFragment());
        RecyclerView articles = recommend.getView().findViewById(R.id.rv_article_list);
        await(25, () -> count(articles) == 10);
        // row binds a fresh view outside the list's layout, so text can be checked without
        // measuring the RecyclerView.
        assertEquals("沪指震荡收涨，科技板块领涨", text(row(articles, 0), com.alrevel.share.R.id.tv_description));
        // The two served banners sit in the fifth and the tenth row.
        assertEquals(View.GONE, row(articles, 0).findViewById(R.id.cl_banner_container).getVisibility());
        // Positions 4 and 9 are the fifth and tenth rows, counted from zero.
        assertEquals(View.VISIBLE, row(articles, 4).findViewById(R.id.cl_banner_container).getVisibility());
        assertEquals(View.VISIBLE, row(articles, 9).findViewById(R.id.cl_banner_container).getVisibility());

        NewHMessageFragment news = show(new NewHMessageFragment());
        RecyclerView express = news.getView().findViewById(R.id.rv_radio_list);
        await(25, () -> count(express) == 10);
        assertEquals("北向资金净买入", text(row(express, 0), R.id.tvTitle));
    }

    @Test
    public void scrollingLoadsTheNextPageAndPullingStartsOver() throws Exception {
        HRecommendFragment fragment = channel(null);
        RecyclerView articles = fragment.getView().findViewById(R.id.rv_article_list);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smart_refresh);
        await(25, () -> count(articles) == 10);

        pull(refresh, true);
        // The channel has 15 articles: the second page brings the last 5.
        await(25, () -> count(articles) == 15);

        // A pull down reloads from the first page, so the list drops from 15 back to 10 instead of
        // growing.
        pull(refresh, false);
        await(25, () -> count(articles) == 10);
    }

    @Test
    public void anArticleANewsItemASpecialAndATopicEachOpenTheirDetail() throws Exception {
        // One special with id 7 is passed so the specials list has a row to open.
        HRecommendFragment channel = channel("[{\"id\":\"7\",\"title\":\"年末行情专题\"}]");
        RecyclerView articles = channel.getView().findViewById(R.id.rv_article_list);
        await(25, () -> count(articles) == 10);
        row(articles, 0).findViewById(R.id.layout_second_article_public).performClick();
        // The article row's click starts an activity whose "web_vo" extra carries the article's
        // page URL.
        assertEquals("https://h5.example.com/article/101.html", ((WebVo) opened(channel).getSerializableExtra("web_vo")).getUrl());

        // Clicking a freshly bound special row fires the adapter's listener without the specials
        // list being laid out.
        row(channel.getView().findViewById(R.id.recycler_view_special), 0).performClick();
        Intent special = opened(channel);
        assertEquals("7", special.getStringExtra("id"));
        // The detail screen is built from the captured intent, so it loads the id that intent
        // carried.
        SpecialActivity specialPage = Robolectric.buildActivity(SpecialActivity.class, special).setup().get();
        TextView specialTitle = specialPage.findViewById(com.alrevel.share.R.id.tv_title);
        await(25, () -> "年末行情专题".contentEquals(specialTitle.getText()));
        // Its head shows the served picture, not the grey placeholder.
        ImageView specialHead = specialPage.findViewById(R.id.iv_img);
        // A BitmapDrawable means a decoded picture has replaced the placeholder.
        await(25, () -> specialHead.getDrawable() instanceof BitmapDrawable);

        NewHMessageFragment news = show(new NewHMessageFragment());
        RecyclerView express = news.getView().findViewById(R.id.rv_radio_list);
        await(25, () -> count(express) == 10);
        row(express, 0).findViewById(R.id.tvTitle).performClick();
        Intent item = opened(news);
        // 2002 is the first express item's id, passed under the detail screen's own extra key.
        assertEquals("2002", item.getStringExtra(NewsDetailActivity.EXTRA_EXPRESS_ID));
        NewsDetailActivity newsPage = Robolectric.buildActivity(NewsDetailActivity.class, item).setup().get();
        TextView newsTitle = newsPage.findViewById(R.id.tvNewsTitle);
        await(25, () -> "北向资金净买入".contentEquals(newsTitle.getText()));

        MasterLiveListFragment masters = show(new MasterLiveListFragment());
        RecyclerView list = masters.getView().findViewById(R.id.recycler_view);
        await(25, () -> count(list) > 0);
        row(list, 0).findViewById(R.id.layout_topic).performClick();
        Intent topic = opened(masters);
        // The topic opens the generic WebActivity, checked by component class as well as by URL.
        assertEquals(WebActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("https://h5.example.com/topic/31.html", ((WebVo) topic.getSerializableExtra("web_vo")).getUrl());
    }

    @Test
    public void theVideoChannelStopsLoadingMoreAtAnEmptyPage() throws Exception {
        Bundle args = new Bundle();
        args.putInt("channel_id", 1);
        RecommendVideoFragment videos = new RecommendVideoFragment();
        videos.setArguments(args);
        show(videos);
        // requireView throws instead of returning null if the fragment has no view.
        await(() -> count(videos.requireView().findViewById(R.id.rv_video)) == 3);
        // The channel's three videos fill page 1; page 2 comes back empty.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = videos.requireView().findViewById(R.id.smart_refresh);
        pull(refresh, true);
        // mFooterNoMoreData is private to the layout and is read by reflection; it turns true once
        // the empty second page stops loading more.
        await(() -> ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
    }

    @Test
    public void theArticlePageHasATabPerCategory() throws Exception {
        ArticlePageActivity page = Robolectric.buildActivity(ArticlePageActivity.class).setup().get();
        TabLayout tabs = page.findViewById(R.id.tab_title);
        // Three tabs, one per category in the served home answer, the third being 大咖观点.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("大咖观点", text(tabs.getTabAt(2).getCustomView(), R.id.tv_tab_view_title));

        // A home answer without categories leaves the page open with no tabs.
        page.onDataResult(ArticleContract.LOAD_BANNERS, new Gson().fromJson("{\"categorylist_1218\":[]}", BannerVo.class));
        await(() -> tabs.getTabCount() == 0);
    }

    @Test
    public void theMastersCornerHasATabPerMasterAndOpensOnTheOneAsked() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class);
        // cate_id 102 names the master to open on; he is second of the four tabs, so position 1 is
        // expected selected.
        open.putExtra("cate_id", 102);
        MasterActivity page = Robolectric.buildActivity(MasterActivity.class, open).setup().get();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() == 4);
        assertEquals("陈思远", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        await(50, () -> tabs.getSelectedTabPosition() == 1);
        // 林晓峰's page lists his articles, not 陈思远's.
        Fragment his = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "102".equals(f.getArguments().getString("master_id"))).findFirst().get();
        await(() -> his.getView() != null && MasterDetailJobTest.shows(his.getView(), "短线情绪的冰点信号"));
        assertFalse(MasterDetailJobTest.shows(his.getView(), "业绩确定性的机会"));

        // His live page's 实战专栏 (tab 2) lists his column (his category_id), not 陈思远's.
        Intent live = new Intent(RuntimeEnvironment.getApplication(), NewMasterLiveActivity.class)
                .putExtra("master_id", "102").putExtra(NewMasterLiveActivity.DEFAULT_PAGE_KEY, 2);
        View column = Robolectric.buildActivity(NewMasterLiveActivity.class, live).setup().get().findViewById(R.id.fragment_container);
        // Measure and layout are repeated inside the wait at a fixed 750×3000, so rows that arrive
        // later are laid out before the text search.
        await(100, () -> {
            column.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            column.layout(0, 0, 750, 3000);
            return MasterDetailJobTest.shows(column, "短线情绪的冰点信号");
        });
        assertFalse(MasterDetailJobTest.shows(column, "业绩确定性的机会"));
    }

    @Test
    public void theHomeQuickEntriesOpenThePickerHotStocksAndRiseFall() throws Exception {
        HomeFragment home = show(new HomeFragment());
        // A one-element array lets the lambda hand back the list it found, because a lambda cannot
        // assign an outer local.
        RecyclerView[] entries = new RecyclerView[1];
        await(() -> {
            // The home view is measured at 750×6000 on each try so the entries grid lays out its
            // cells. getChildCount counts laid-out cells, and the wait needs eight of them.
            home.requireView().measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            home.requireView().layout(0, 0, 750, 6000);
            entries[0] = home.requireView().findViewById(R.id.rv_item);
            return entries[0] != null && entries[0].getChildCount() == 8;
        });
        String[][] opens = {{"智能选股", SelectStockActivity.class.getName()},
                {"飙股追踪", HotStockActivity.class.getName()}, {"涨跌面", RangeUpDownActivity.class.getName()}};
        for (String[] entry : opens) {
            for (int i = 0; i < entries[0].getChildCount(); i++) {
                View cell = entries[0].getChildAt(i);
                // Only the cell whose title matches is clicked, on its ll_container.
                if (entry[0].equals(text(cell, R.id.tv_title))) cell.findViewById(R.id.ll_container).performClick();
            }
            // Each click's intent is popped in turn, so a click that started nothing makes this
            // read fail or return a later intent.
            assertEquals(entry[1], shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLinkOfTheActivityPagesOriginOpensInTheHomeAnyOtherInTheBrowser() {
        HomeFragment home = show(new HomeFragment());
        String page = "https://hd.stockapp.example/xigua/act/1.html";
        // The AB answer makes the home an activity page.
        home.onQuoteEvent(55, new Gson().fromJson("{\"webPage\":true,\"href\":\"" + page + "\"}", AbTestData.class));
        WebView web = home.requireView().findViewById(R.id.ab_test_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());

        String more = Uri.parse(page).buildUpon().path("/xigua/act/2.html").build().toString();
        // Calling the web view client's shouldOverrideUrlLoading acts as a tapped link; a
        // same-origin URL is loaded in the home's web view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, more);
        assertEquals(more, shadow.getLastLoadedUrl());

        // A link on another host leaves the last loaded URL at more and starts an ACTION_VIEW
        // intent for it instead.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example.com/a.html");
        assertEquals(more, shadow.getLastLoadedUrl());
        Intent browser = opened(home);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example.com/a.html", browser.getDataString());
    }

    @Test
    public void hotStockTrackingReadsEachChangeAsAPercentage() throws Exception {
        // 飙股追踪, signed out: the tracked stocks, each with its change since it was picked.
        HotStockActivity page = Robolectric.buildActivity(HotStockActivity.class).setup().get();
        RecyclerView stocks = page.findViewById(R.id.recycler_view_article);
        await(() -> count(stocks) > 0);
        assertEquals("贵州茅台", text(row(stocks, 0), R.id.hotStockNameView));
        // The change is shown with a sign, two decimals and a percent sign, as in +2.45%.
        assertEquals("+2.45%", text(row(stocks, 0), R.id.hotStockIncreaseView));
    }

    @Test
    public void aHotStockReloadKeepsOneDividerOnTheGrid() throws Exception {
        ActivityController<HotStockActivity> controller = Robolectric.buildActivity(HotStockActivity.class).setup();
        HotStockActivity page = controller.get();
        RecyclerView stocks = page.findViewById(R.id.recycler_view_article);
        await(() -> stocks.getAdapter() != null);
        // The first adapter is kept so the wait below can tell when refreshData has built the grid
        // again.
        RecyclerView.Adapter first = stocks.getAdapter();
        // What a login or a refresh event (4097, 4098) runs: the page loads again and builds the grid again.
        ReflectionHelpers.callInstanceMethod(page, "refreshData");
        await(() -> stocks.getAdapter() != first);
        // One decoration after a second build; a decoration added again on every load would make
        // this 2.
        assertEquals(1, stocks.getItemDecorationCount());
        // Closed, so no late answer reaches a later test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aHotStockInOutPageShowsTheListItIsGiven() {
        HotStockInOutData data = new HotStockInOutData();
        // The page starts with an empty in-list, and updateData then supplies the single row.
        data.setInData(new ArrayList<>());
        HotStockInOutFragment page = show(HotStockInOutFragment.newInstance(data, HotStockInOutFragment.RadioType.IN));
        InOutData row = new InOutData();
        row.setCode("sh600519");
        row.setName("贵州茅台");
        page.updateData(Collections.singletonList(row), HotStockInOutFragment.RadioType.IN);
        // count is 1 once the list given to updateData has reached the adapter.
        assertEquals(1, count(page.requireView().findViewById(R.id.recycler_view)));
    }

    @Test
    public void theStockPoolsSelectedMessagesEntryOpensTheirPage() {
        Bundle args = new Bundle();
        // A master with id 102 and two named pools; Gson fills only the fields in the JSON.
        args.putSerializable("dk_vo", new Gson().fromJson(
                "{\"id\":102,\"plate_stock_list\":[{\"name\":\"价值精选池\"},{\"name\":\"波段强势池\"}]}", MasterListVo.class));
        StockPoolFragment pools = new StockPoolFragment();
        pools.setArguments(args);
        View page = show(pools).requireView();
        // ButterKnife's static click guard may still be shut by an earlier test's last click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The entry holds the title; each pool tab has a hidden view of the entry's id.
        ((View) page.findViewById(R.id.special_message_tv).getParent()).performClick();
        // Opened again for the tests after this one, as the guard's own reopening is posted.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The page after the two pools' pages.
        ViewPager pager = page.findViewById(R.id.view_pager);
        // Index 2 is the third page: the pools at 0 and 1, then the selected messages.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(SpecialMessageFragment.class, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getClass());
    }

    @Test
    public void theHomesDynamicTabShowsNoActivityFloatAfterTheScreenIsRebuilt() {
        // The host is built here rather than through FragmentHost.show, because show returns only
        // the fragment and recreate needs the controller.
        ActivityController<FragmentHost> host = Robolectric.buildActivity(FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                MasterHomeDynamicFragment.newInstance(MasterHomeDynamicFragment.FRAGMENT_TAG)).commitNow();
        // FloatingView.globalIntents is static, so it is checked empty before the rebuild as well
        // as after.
        assertTrue(FloatingView.globalIntents().isEmpty());
        // Rotation: the framework rebuilds the fragment.
        host.recreate();
        // The fragment found after recreate is the one the framework restored, and it must have
        // reached resumed.
        assertTrue(host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).isResumed());
        assertTrue(FloatingView.globalIntents().isEmpty());
    }
}
