package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.base.BaseRxActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.home.component.MarketOverViewComponent;
import com.quavivia.yingstock.business.customer.CustomerChatActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteDetailActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteFundsDetailActivity;
import com.quavivia.yingstock.business.quote.activity.SystemAlarmActivity;
import com.quavivia.yingstock.business.quote.fragment.NewMarketFragment;
import com.quavivia.yingstock.business.quote.fragment.QuoteFragment;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankStockListComponent;
import com.quavivia.yingstock.xigua.quote.activity.RankDetailActivity;
import com.quavivia.yingstock.xigua.widget.HomeMinChartWidget;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.quote.QuoteServer;

/**
 * The quote tab's market page against the API and quote stand-ins: the index grid, the ranking
 * and the concept plates with their leading stocks come from their data; the ranking's detail page sorts by a tapped column;
 * the top bar opens search and customer chat, and the main funds' "more" opens their detail; the
 * 大盘异动 page lists the plates' alarms; the home's plate charts span the market's minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /** Hosts the quote tab as MainActivity does, on its market page (or the "tab" extra's page). */
    public static class Host extends BaseRxActivity {
        @Override
        protected int initLayout() {
            return R.layout.activity_user_action;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initViewData(Bundle savedInstanceState) {
            QuoteFragment quote = new QuoteFragment();
            Bundle args = new Bundle();
            args.putInt("tab", getIntent().getIntExtra("tab", 1));
            quote.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, quote).commitNow();
        }
    }

    @Rule
    public final JobTestSupport api = new JobTestSupport();
    private QuoteServer server;

    @Before
    public void setUp() throws Exception {
        // Other tests play trades on the shared server: start from the data file's market.
        server = QuoteTestServer.connected();
        server.rewind();
    }

    @Test
    public void marketPageShowsIndicesRankingAndPlates() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View page = marketPage(host);

        // Page one of the index grid: the three indices the quote server serves.
        ViewPager indexPager = indexPager(page);
        indexPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        GridView indices = (GridView) indexPager.getChildAt(0);
        // (上证指数 plays trades in the quote data, so its price moves while tests run.)
        await(() -> "9431.20".equals(text(item(indices, 1), R.id.price)) && "上证指数".equals(text(item(indices, 0), R.id.name)));
        assertEquals("深证成指", text(item(indices, 1), R.id.name));
        assertEquals("+0.12%", text(item(indices, 1), R.id.zdf));
        assertEquals("创业板指", text(item(indices, 2), R.id.name));

        // The gain ranking of the whole market, largest gain first, then the "more" row.
        RecyclerView ranking = page.findViewById(R.id.cpSHSZRank).findViewById(R.id.rvRankList);
        await(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() == 6
                && !"--".equals(text(row(ranking, 4), R.id.tvStockName)));
        assertEquals("[五粮液, 浦发银行, 贵州茅台, 平安银行, 宁德时代]", names(ranking, 5, R.id.tvStockName));
        assertEquals("SZ000858", text(row(ranking, 0), R.id.tvMarketCode));
        assertEquals("145.90", text(row(ranking, 0), R.id.tvLastPrice));

        // The concept plates, three of them, by name and change.
        GridView plates = page.findViewById(R.id.gridViewGN);
        await(() -> plates.getAdapter() != null && plates.getAdapter().getCount() == 3
                && "人工智能".equals(text(item(plates, 0), R.id.name_plate)) && "银行".equals(text(item(plates, 2), R.id.name_plate))
                && "五粮液".equals(text(item(plates, 1), R.id.name_stock)));
        assertEquals("白酒", text(item(plates, 1), R.id.name_plate));
        // Each plate's leading stock: the member that gains most, its price and change.
        assertEquals("145.90", text(item(plates, 1), R.id.price_stock));
        assertEquals("+1.89%", text(item(plates, 1), R.id.zdf_stock));
        assertEquals("浦发银行", text(item(plates, 2), R.id.name_stock));

        // The shown › over the grid opens the concept list (a hidden view of its id stands in the 龙虎榜 entrance).
        View more = ((View) plates.getParent()).findViewById(R.id.text_gn_more);
        assertTrue(more.isShown());
        more.performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(QuoteDetailActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("SECTORAGN", ((ContractVo) list.getSerializableExtra("page_extra")).getMarket());
    }

    @Test
    public void rankingDetailSortsByATappedColumn() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView ranking = marketPage(host).findViewById(R.id.cpSHSZRank).findViewById(R.id.rvRankList);
        await(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() == 6);

        // The "more" row opens the ranking's detail page.
        row(ranking, 5).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RankDetailActivity.class.getName(), next.getComponent().getClassName());
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, next).setup().get();
        SHSZRankStockListComponent list = detail.findViewById(R.id.cpStockList);
        RecyclerView rows = list.findViewById(R.id.rvStockList);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        assertEquals("[000858, 600000, 600519, 000001, 300750]", codes(rows));

        // Tapping 换手率 ranks by turnover, largest first.
        header(list, "换手率").performClick();
        await(() -> "[000001, 300750, 000858, 600000, 600519]".equals(codes(rows)));

        // Once the file's trades have played, 成交额 ranks by the amounts the quote server has now:
        // 平安银行's trades take it past 宁德时代.
        for (int i = 0; i < 20; i++) server.playNext();
        header(list, "成交额").performClick();
        await(() -> "[600519, 000001, 300750, 000858, 600000]".equals(codes(rows)));
    }

    @Test
    public void homePlateChartsSpanTheMarketsMinutes() throws Exception {
        // The home's 昨日涨停 and 昨日连板 charts: each plate's minutes run, with its members', to
        // the market's last minute (09:59), not only the file's two.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MarketOverViewComponent overview = new MarketOverViewComponent(controller.setup().get());
        await(() -> minutes(overview.findViewById(R.id.wdMinChart_2)) >= 30 && minutes(overview.findViewById(R.id.wdMinChart_3)) >= 30);
    }

    @Test
    public void aHomePlateChartBeforeTheFirstMinuteDrawsNothing() {
        // The plate's minute event before trading opens has an empty minute list.
        HomeMinChartWidget chart = new HomeMinChartWidget(RuntimeEnvironment.getApplication());
        MinEvent event = new MinEvent("BK0001");
        event.setTodayMinDataList(new ArrayList<>());
        chart.setMinData(event);
        assertTrue(draw(chart).isEmpty());
    }

    @Test
    public void riseFallAndFundsChartsDrawFromTheData() throws Exception {
        View page = marketPage(Robolectric.buildActivity(Host.class).setup().get());

        // The rise-fall distribution: the up and down counts, and a bar with its count per range; its 涨停 and 跌停
        // bars and counts are the limit counts that 涨跌分析 shows.
        View upDown = page.findViewById(R.id.cpUpDownAnalysisModule);
        View overview = upDown.findViewById(R.id.cpMarketOverview), analysis = upDown.findViewById(R.id.cpUpDownAnalysis);
        await(() -> "2890".equals(text(upDown, R.id.tvUpCount)) && !text(analysis, R.id.tv_up_stop_count).isEmpty()
                && !text(overview, R.id.tv_top_count).isEmpty());
        assertEquals("1912", text(upDown, R.id.tvDownCount));
        String up = text(analysis, R.id.tv_up_stop_count), down = text(analysis, R.id.tv_down_stop_count);
        assertEquals("涨停" + up + " 跌停" + down, label(overview, R.id.tv_top_count) + " " + label(overview, R.id.tv_bottom_count));
        List<String> drawn = draw(overview.findViewById(R.id.cp_chart_view));
        assertEquals(java.util.Arrays.asList("涨停", up), drawn.subList(0, 2));
        assertEquals(java.util.Arrays.asList("跌停", down), drawn.subList(drawn.size() - 2, drawn.size()));
        assertTrue(drawn.toString(), drawn.containsAll(java.util.Arrays.asList("1403", "186", "1011")));

        // Funds: northbound's latest 沪 + 深 total, the market's 特大单 + 大单 net inflow, and the
        // northbound chart scaled from the highest total to the lowest line.
        View funds = page.findViewById(R.id.cpFundsModule);
        await(() -> "+12.09亿".equals(text(funds, R.id.tvBXFunds)) && "+10.90亿".equals(text(funds, R.id.tvSHSZFunds)));
        List<String> labels = draw(funds.findViewById(R.id.cpBXFundsChartView));
        assertEquals("+12.1亿", labels.get(0));
        assertEquals("-0.5亿", labels.get(4));
    }

    @Test
    public void topBarOpensSearchAndCustomerChat() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        host.findViewById(R.id.layout_img_search_btn).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(CommonActivity.PAGE_SEARCH_SELF_STOCK, search.getIntExtra(CommonActivity.PAGE_TYPE, -1));

        host.findViewById(R.id.layout_customer).performClick();
        assertEquals(CustomerChatActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainFundsMoreOpensTheFundsDetail() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        marketPage(host).findViewById(R.id.ll_finance_more).performClick();
        // The binding's click guard lets the next click through once the main looper runs.
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(QuoteFundsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void abnormalMovesListThePlatesAlarms() throws Exception {
        // The market page's 大盘异动 chart and "more" open the page with a plain intent.
        SystemAlarmActivity alarms = Robolectric.buildActivity(SystemAlarmActivity.class).setup().get();

        // Each minute in which a plate's price crossed its average line, with its change then
        // (every plate at 09:31, when it leaves its first minute's price).
        RecyclerView rows = alarms.findViewById(R.id.rv_system_alarm);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 25);
        assertEquals("人工智能", text(row(rows, 0), R.id.tv_alarm_item_name));
        assertEquals("+2.03%", text(row(rows, 0), R.id.tv_plate_updown));
        // A rise reads red with the rising mark, a fall (电池 at 09:31) green with the falling one.
        assertSign(row(rows, 0), "均线交叉向上", R.color.color_E03C34, R.string.icon_fire_up);
        RecyclerView.ViewHolder fall = row(rows, 7);
        assertEquals("电池", text(fall, R.id.tv_alarm_item_name));
        assertEquals("-1.20%", text(fall, R.id.tv_plate_updown));
        assertSign(fall, "均线交叉向下", R.color.color_1EA373, R.string.icon_fire_down);
    }

    @Test
    public void aBoardsConstituentsArrivingAfterAPushDroppedItAreIgnored() {
        SystemAlarmActivity alarms = Robolectric.buildActivity(SystemAlarmActivity.class).setup().get();
        AlarmBean kept = new AlarmBean("BK0001", "AHZSECTOR"), dropped = new AlarmBean("BK0002", "AHZSECTOR");
        alarms.updateAlarms(Arrays.asList(kept, dropped));
        alarms.updateAlarms(Arrays.asList(kept));
        alarms.updateContracts(dropped.getObj(), Arrays.asList(new ContractVo("600000", "SH")));
        assertEquals(null, kept.getContractVoList());
    }

    private static void assertSign(RecyclerView.ViewHolder row, String sign, int color, int mark) {
        TextView name = row.itemView.findViewById(R.id.tv_sign), icon = row.itemView.findViewById(R.id.icon_sign);
        assertEquals(sign, name.getText().toString());
        assertEquals(row.itemView.getContext().getColor(color), name.getCurrentTextColor());
        assertEquals(row.itemView.getContext().getString(mark), icon.getText().toString());
        assertEquals(name.getCurrentTextColor(), icon.getCurrentTextColor());
    }

    // ---- helpers

    /** The number of minutes the chart draws; the widget keeps them to itself. */
    static int minutes(HomeMinChartWidget chart) throws ReflectiveOperationException {
        Field list = HomeMinChartWidget.class.getDeclaredField("mMinDataList");
        list.setAccessible(true);
        return list.get(chart) == null ? 0 : ((List<?>) list.get(chart)).size();
    }

    /** Draws the view at 1080 x 600 and returns the texts it drew. */
    static List<String> draw(View view) {
        List<String> texts = new ArrayList<>();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 600, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The market page's view, once QuoteFragment has shown it. */
    static View marketPage(BaseRxActivity host) throws Exception {
        idle();
        NewMarketFragment market = find(host.getSupportFragmentManager(), NewMarketFragment.class);
        assertTrue("market page not shown", market != null && market.getView() != null);
        return market.getView();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The index pager (a component above it holds another view of the id viewPager). */
    static ViewPager indexPager(View view) {
        if (view instanceof ViewPager && view.getId() == R.id.viewPager && ((ViewPager) view).getAdapter() != null) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = indexPager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View item(GridView grid, int position) {
        ListAdapter adapter = grid.getAdapter();
        return adapter.getView(position, null, grid);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return text(holder.itemView, id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A count with the label before it in its row ("涨停12"). */
    static String label(View view, int id) {
        ViewGroup row = (ViewGroup) view.findViewById(id).getParent();
        return ((TextView) row.getChildAt(0)).getText() + text(view, id);
    }

    static String names(RecyclerView list, int count, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) names.add(text(row(list, i), id));
        return names.toString();
    }

    /** The codes of the detail page's rows, in order. */
    static String codes(RecyclerView rows) {
        List<String> codes = new ArrayList<>();
        SHSZRankStockListComponent.DataListAdapter adapter = (SHSZRankStockListComponent.DataListAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) codes.add(adapter.getDataList().get(i).getContractVo().getCode());
        return codes.toString();
    }

    static TextView firstText(View root) {
        if (root instanceof TextView) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View header(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!(v instanceof com.quavivia.yingstock.xigua.component.quote.SHSZRankHeaderItemComponent)) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = header(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
