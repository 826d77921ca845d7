package com.quavivia.plhb;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivia.plhb.activity.JPLDailyLongHuBangDetailActivity;
import com.quavivia.plhb.activity.JPLLongHuBangActivity;
import com.quavivia.plhb.activity.JPLLongHuBangDepartmentActivity;
import com.quavivia.plhb.activity.JPLLongHuBangSearchActivity;
import com.quavivia.plhb.activity.JPLLongHuBangStockActivity;
import com.libs.core.common.base.BaseRxActivity;
import com.quavivia.plhb.mvp.model.entity.JPContractVo;
import com.quavivia.plhb.widget.JPLTotalBuyOrSellChartView;
import com.quavivia.yingstock.business.quote.fragment.NewMarketFragment;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * LongHuBang's pages as a user goes through them against the API stand-in (trade days 2024-06-14,
 * 06-13 and the empty 06-12): it opens from the quote tab's entrance, a stock's page lists the day's buy and sell departments, a
 * department opens its listed stocks, the calendar steps to another day, search finds a stock by
 * its code, and a day without a list shows the empty state; the daily page, opened from the home
 * page's title, shows each day's rows on the screen, and a tapped row opens its stock's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangJobsTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Creates and binds a holder inside a throwaway FrameLayout parent, so a row and the nested
     * lists inside it can be read without the RecyclerView laying it out.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Zero while no adapter is set, so await conditions can poll before a list is wired up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static JPLLongHuBangStockActivity stockPage(String code, String market, String name) {
        // The stock goes in under key_jp_contract_vo, the same key that the search and daily tests
        // read back from the intents those pages start.
        Intent intent = new Intent().putExtra("key_jp_contract_vo", new JPContractVo(code, market, name));
        intent.setClassName("com.quavivia.yingstock", JPLLongHuBangStockActivity.class.getName());
        return Robolectric.buildActivity(JPLLongHuBangStockActivity.class, intent).setup().get();
    }

    /** The quote tab's pages take their host as their view, as the main screen is. */
    public static class Host extends BaseRxActivity {
        @Override
        protected int initLayout() {
            return com.quavivia.yingstock.R.layout.activity_quote_detail;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initViewData(Bundle savedInstanceState) {
        }
    }

    @Test
    public void theQuoteTabsEntranceOpensLongHuBang() {
        // The theme is set on the activity before setup creates it, so it is in force when the
        // layout inflates.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(com.quavivia.yingstock.R.style.AppTheme);
        Host host = controller.setup().get();
        NewMarketFragment market = new NewMarketFragment();
        // commitNow attaches the fragment synchronously, so its view exists when requireView runs
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();

        View entrance = market.requireView().findViewById(com.quavivia.yingstock.R.id.cpLongHuBangEntrance);
        // Waits for the entrance to turn visible, which the wait's label ties to its stocks
        // arriving.
        await("the entrance's stocks", () -> entrance.getVisibility() == View.VISIBLE);
        entrance.findViewById(com.quavivia.yingstock.R.id.cpTitleContainer).performClick();
        // Robolectric records started activities instead of launching them; the next one shows
        // where the title tap leads.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(JPLLongHuBangActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aStockShowsItsBuyAndSellDepartmentsAndADepartmentOpensItsListedStocks() {
        JPLLongHuBangStockActivity stock = stockPage("600000", "sh", "浦发银行");
        RecyclerView days = stock.findViewById(R.id.rv_yyb_all);
        await("the stock's latest listing", () -> count(days) == 1);

        View row = bind(days, 0).itemView;
        assertEquals("日涨幅偏离值达到7%的证券", text(row, R.id.tv_reason_desc));
        RecyclerView buyers = row.findViewById(R.id.rv_yyb_mai);
        RecyclerView sellers = row.findViewById(R.id.rv_yyb_sell);
        // The nested lists are counted through the adapters that binding the row set up: 3 buyers
        // and 2 sellers.
        assertEquals(3, count(buyers));
        assertEquals(2, count(sellers));
        View topBuyer = bind(buyers, 0).itemView;
        assertEquals("中信证券上海溧阳路营业部", text(topBuyer, R.id.tv_yyb_name));
        assertEquals("机构专用", text(bind(sellers, 1).itemView, R.id.tv_yyb_name));

        topBuyer.findViewById(R.id.cl_stock).performClick();
        Intent opened = shadowOf(stock).getNextStartedActivity();
        assertEquals(JPLLongHuBangDepartmentActivity.class.getName(), opened.getComponent().getClassName());
        // The department page is then built from the very intent the tap produced, so this code is
        // what it loads.
        assertEquals("80001", opened.getStringExtra("departmentCode"));

        JPLLongHuBangDepartmentActivity department =
                Robolectric.buildActivity(JPLLongHuBangDepartmentActivity.class, opened).setup().get();
        assertEquals("中信证券上海溧阳路营业部", text(department.getWindow().getDecorView(), R.id.tv_department_name));
        RecyclerView listed = department.findViewById(R.id.rv_self_stock_list);
        await("the department's listed stocks", () -> count(listed) > 0);
        assertTrue(api.server().requestedPaths().contains("/infoapi/v2/value/department/history"));
    }

    @Test
    public void theCalendarStepsTheStockPageToThePreviousListingDay() {
        JPLLongHuBangStockActivity stock = stockPage("600000", "sh", "浦发银行");
        RecyclerView days = stock.findViewById(R.id.rv_yyb_all);
        await("the stock's latest listing", () -> count(days) == 1);
        View calendar = stock.findViewById(R.id.ccc_date);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // The calendar starts on the newest day, 06-14.
        assertEquals("2024-06-14", text(calendar, R.id.tv_data));

        // The back arrow changes the date at once, but the listing reloads later; the count stays
        // 1, so the wait also checks the reason text to be sure the 06-13 row has replaced the old
        // one.
        calendar.findViewById(R.id.v_click_pre).performClick();
        assertEquals("2024-06-13", text(calendar, R.id.tv_data));
        await("the 06-13 listing", () -> count(days) == 1
                && "日换手率达到20%的证券".equals(text(bind(days, 0).itemView, R.id.tv_reason_desc)));
        View row = bind(days, 0).itemView;
        assertEquals("国泰君安南京太平南路营业部", text(bind(row.findViewById(R.id.rv_yyb_mai), 0).itemView, R.id.tv_yyb_name));
    }

    @Test
    public void aDayWithoutAListShowsTheEmptyState() {
        JPLDailyLongHuBangDetailActivity daily = Robolectric.buildActivity(JPLDailyLongHuBangDetailActivity.class).setup().get();
        View list = daily.findViewById(R.id.cpDailyLongHuBang).findViewById(R.id.cpStockList);
        RecyclerView rows = list.findViewById(R.id.rvStockList);
        View calendar = daily.findViewById(R.id.cpCommonCalendar);
        // The latest day has four rows, and the calendar turns visible once the trade days arrive.
        await("the latest day's list", () -> count(rows) == 4);
        await("the trade days' calendar", () -> calendar.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.cpEmptyView).getVisibility());

        // Two steps back: 06-13 has three rows, and 06-12 has none, so the list empties and the
        // empty view shows.
        calendar.findViewById(R.id.v_click_pre).performClick();
        await("06-13's list", () -> count(rows) == 3);
        calendar.findViewById(R.id.v_click_pre).performClick();
        assertEquals("2024-06-12", text(calendar, R.id.tv_data));
        await("the empty state", () -> list.findViewById(R.id.cpEmptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, count(rows));
    }

    /**
     * A fixed screen size and a visible window let the rows lay out with real positions, which
     * shown() and the touch below depend on.
     */
    @Test
    @Config(qualifiers = "w750dp-h1334dp-mdpi")
    public void theDailyPageShowsEachDaysRowsOnTheScreenAndATappedRowOpensTheStock() {
        JPLLongHuBangActivity home = Robolectric.buildActivity(JPLLongHuBangActivity.class).setup().get();
        home.findViewById(R.id.cpDailyLongHuBang).findViewById(R.id.clTitleContainer).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(JPLDailyLongHuBangDetailActivity.class.getName(), opened.getComponent().getClassName());
        JPLDailyLongHuBangDetailActivity daily = Robolectric.buildActivity(JPLDailyLongHuBangDetailActivity.class, opened).setup().visible().get();
        RecyclerView rows = daily.findViewById(R.id.cpDailyLongHuBang).findViewById(R.id.cpStockList).findViewById(R.id.rvStockList);
        View calendar = daily.findViewById(R.id.cpCommonCalendar);
        // shown() reads laid-out children rather than the adapter, so these waits prove that each
        // day's rows reached the screen, including after stepping back and then forward.
        await("06-14's rows on the screen", () -> "[浦发银行, 五粮液, 贵州茅台, 宁德时代]".equals(shown(rows)));
        await("the trade days' calendar", () -> calendar.getVisibility() == View.VISIBLE);

        calendar.findViewById(R.id.v_click_pre).performClick();
        await("06-13's rows on the screen", () -> "[平安银行, 浦发银行, 宁德时代]".equals(shown(rows)));
        calendar.findViewById(R.id.v_click_next).performClick();
        await("06-14's rows again", () -> "[浦发银行, 五粮液, 贵州茅台, 宁德时代]".equals(shown(rows)));

        // A tap on the second row, as a finger gives it.
        View row = rows.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // A point a quarter across and halfway down the second row, in window coordinates, so the
        // decor view routes it to that row.
        float x = at[0] + row.getWidth() / 4f, y = at[1] + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View window = daily.getWindow().getDecorView();
        // A down and an up 50 ms later at the same point make a tap, and dispatching them through
        // the decor view takes the same touch path a finger would.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent stock = shadowOf(daily).getNextStartedActivity();
        assertNotNull(stock);
        assertEquals(JPLLongHuBangStockActivity.class.getName(), stock.getComponent().getClassName());
        // The second row of 06-14 opens the stock with code 000858.
        assertEquals("000858", ((JPContractVo) stock.getSerializableExtra("key_jp_contract_vo")).getCode());
    }

    /** The names of the rows the list shows on the screen. */
    private static String shown(RecyclerView rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            // Children of height zero are skipped, so only rows laid out with a size count.
            if (child.getHeight() > 0) names.add(text(child, R.id.tvStockName));
        }
        return names.toString();
    }

    @Test
    public void searchFindsAStockByItsCodeAndOpensItsPage() {
        JPLLongHuBangSearchActivity search = Robolectric.buildActivity(JPLLongHuBangSearchActivity.class).setup().get();
        TextView field = search.findViewById(R.id.search_edit_text);
        field.setText("300750");
        // The page searches 500 ms after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The pager's adapter holds the search results, and its first page is bound by hand below
        // to reach that page's result list.
        ViewPager2 pager = search.findViewById(R.id.vpSearchResultContainer);
        JPLLongHuBangSearchActivity.VpSearchResultAdapter pages = (JPLLongHuBangSearchActivity.VpSearchResultAdapter) pager.getAdapter();
        await("a search answer", () -> pages.getStockList() != null);
        assertEquals(1, pages.getStockList().size());
        // The page's holder is created in a throwaway parent and bound to position 0, whose list
        // shows the stock found.
        RecyclerView.ViewHolder page = pages.createViewHolder(new FrameLayout(search), 0);
        pages.bindViewHolder((JPLLongHuBangSearchActivity.VpSearchResultAdapter.SearchResultViewHolder) page, 0);
        RecyclerView results = page.itemView.findViewById(R.id.rvResultList);
        View item = bind(results, 0).itemView;
        assertEquals("宁德时代", text(item, R.id.stock_name));

        item.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(JPLLongHuBangStockActivity.class.getName(), opened.getComponent().getClassName());
        // The stock page gets the found code under the same extra key that stockPage() uses.
        JPContractVo contract = (JPContractVo) opened.getSerializableExtra("key_jp_contract_vo");
        assertEquals("300750", contract.getCode());
    }

    /** Days whose totals are all under one 亿 still draw the buy and sell chart. */
    @Test
    public void theBuyAndSellChartDrawsDaysOfSmallTotals() {
        JPLTotalBuyOrSellChartView chart = new JPLTotalBuyOrSellChartView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        chart.setAdapter(new JPLTotalBuyOrSellChartView.JPLAdapter() {
            @Override public int getSize() { return 2; }
            @Override public float getTotalBuyData(int i) { return 0.5f; }
            @Override public float getTotalSellData(int i) { return 0.3f; }
            @Override public float getNetBuyData(int i) { return 0.2f; }
            @Override public long getTime(int i) { return 1718294400L + i * 86400L; }
        });
        // The test passes if measuring, laying out and drawing at 600 by 300 finish without
        // throwing.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
    }
}
