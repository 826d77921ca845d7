package com.quavivia.yingstock.business.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.google.android.material.tabs.TabLayout;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;
import com.libs.core.common.utils.TimeUtils;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.activity.IndexParamActivity;
import com.quavivia.yingstock.business.quote.activity.KLineSetupActivity;
import com.quavivia.yingstock.business.quote.activity.LandQuoteDetailActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteDetailActivity;
import com.quavivia.yingstock.business.quote.fragment.StockLandFragment;
import com.quavivia.yingstock.business.quote.fragment.StockPortFragment;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import stubs.quote.QuoteServer;

/**
 * The stock detail as a user opens it from a list (ActivityLauncher) against the quote server
 * stand-in (stubs/server/data/quote): the price board and the time-share chart follow the pushed
 * trades, the board's more figures read 流通股 and 委比 in their units and 量比 to 净利润 as numbers, the K-line tabs switch
 * between day, week and minute bars with their indicators drawn, the landscape page opens from the chart, a parameter saved on the indicator setup page changes
 * the drawn lines, and a stock the server holds no data for shows an empty board and charts.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailJobsTest {

    // A server of its own for each test, stopped after it: no late answer reaches the next test.
    @Rule
    public final JobTestSupport api = new JobTestSupport(true);
    private QuoteServer server;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click guard is static and reopens from the main looper; a test that ended
        // before its looper ran leaves it shut, so it is opened for this test's clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The indicator settings are a singleton that other tests change; each test reads them anew.
        ReflectionHelpers.setStaticField(KLineManager.class, "INSTANCE", null);
        server = QuoteTestServer.connected();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(KLineManager.class, "INSTANCE", null);
        // Its last click shut the guard; later tests in this JVM need it open.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Also lets ButterKnife's click guard, posted to the main looper, open again. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the stock's detail as the app's lists do and returns its page once it stands. */
    private StockPortFragment open(String name, String code, String market) throws Exception {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityLauncher.launchQuoteDetailDefault(list, new ContractVo(name, code, market));
        Intent intent = shadowOf(list).getNextStartedActivity();
        QuoteDetailActivity activity = Robolectric.buildActivity(QuoteDetailActivity.class, intent).setup().get();
        StockPortFragment[] page = new StockPortFragment[1];
        await("the detail page", () -> {
            page[0] = find(activity.getSupportFragmentManager().getFragments());
            return page[0] != null && page[0].getView() != null;
        });
        return page[0];
    }

    private static StockPortFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockPortFragment) return (StockPortFragment) f;
            StockPortFragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bars of the K-line chart now showing: the day tab draws on the signal chart. */
    private static List<KLineDataVo> bars(View page) {
        View plain = page.findViewById(R.id.kline_chart_view);
        View chart = page.findViewById(R.id.kline_chart_lay).getVisibility() == View.VISIBLE ? plain
                : ((DKKLineSignalChartViewComponent) page.findViewById(R.id.layout_dk)).getChartView();
        return ReflectionHelpers.getField(chart, "mKLineDataList");
    }

    /** Draws the chart now showing, which computes its indicators into the bars. */
    private static void draw(View page) {
        View chart = page.findViewById(R.id.kline_chart_lay).getVisibility() == View.VISIBLE
                ? page.findViewById(R.id.kline_chart_view)
                : ((DKKLineSignalChartViewComponent) page.findViewById(R.id.layout_dk)).getChartView();
        paint(chart);
    }

    private static void paint(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 900);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }

    private static void selectTab(View page, int name) {
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        String title = page.getContext().getString(name);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    @Test
    public void thePriceBoardAndTimeShareFollowThePushedTrades() throws Exception {
        View page = open("贵州茅台", "600519", "SH").requireView();
        selectTab(page, R.string.kline_tab_min);
        View minChart = page.findViewById(R.id.min_chart_view);
        await("the price board and minutes", () -> !text(page, R.id.trade_zd).isEmpty()
                && size(ReflectionHelpers.getField(minChart, "mMinDataList")) >= 30);
        assertEquals("贵州茅台(SH600519)", text(page, R.id.tv_stockname));
        // The exchange's session in its own time, as the device in its zone reads it.
        await("the trade status", () -> text(page, R.id.trade_status_tv).startsWith("交易中"));
        String time = text(page, R.id.trade_status_tv).substring("交易中".length()).trim();
        assertTrue(time, time.compareTo("09:30") >= 0 && time.compareTo("15:00") <= 0);
        String board = text(page, R.id.trade_zd);
        List<?> minutes = ReflectionHelpers.getField(minChart, "mMinDataList");
        Object lastMinute = minutes.get(minutes.size() - 1);
        String lastClose = String.valueOf((Object) ReflectionHelpers.callInstanceMethod(lastMinute, "getClose"));
        // The average line (amount over volume over the trading unit) stands near the price.
        double close = ReflectionHelpers.callInstanceMethod(lastMinute, "getClose");
        double mean = ReflectionHelpers.callInstanceMethod(lastMinute, "getStockMeanLine");
        assertEquals(close, mean, close * 0.05);

        server.playNext();
        await("the pushed trade", () -> !text(page, R.id.trade_zd).equals(board));
        List<?> after = ReflectionHelpers.getField(minChart, "mMinDataList");
        Object last = after.get(after.size() - 1);
        assertTrue(after.size() > minutes.size()
                || !lastClose.equals(String.valueOf((Object) ReflectionHelpers.callInstanceMethod(last, "getClose"))));
    }

    @Test
    public void theOrderBookStandsAroundTheLastPriceAsTradesArePushed() throws Exception {
        // The market as the data file has it (other tests play trades on the shared server).
        server.rewind();
        View page = open("贵州茅台", "600519", "SH").requireView();
        selectTab(page, R.string.kline_tab_min);
        View price = page.findViewById(R.id.cpt_quote);
        await("the book", () -> "1729.38".equals(text(price, R.id.tv_latest_price)) && "1729.39".equals(text(page, R.id.gear_sp1_tv)));
        assertEquals("1729.37", text(page, R.id.gear_bp1_tv));

        // Seven trades take the price to 1732.89: the asks stand above it, the bids below.
        for (int i = 0; i < 7; i++) server.playNext();
        await("the pushed book", () -> "1732.89".equals(text(price, R.id.tv_latest_price)) && "1732.90".equals(text(page, R.id.gear_sp1_tv)));
        assertEquals("1732.94", text(page, R.id.gear_sp5_tv));
        assertEquals("1732.88", text(page, R.id.gear_bp1_tv));
        assertEquals("1732.84", text(page, R.id.gear_bp5_tv));
    }

    @Test
    public void theBoardsMoreFiguresReadTheSharesAndTheCommitteeInTheirUnits() throws Exception {
        View page = open("贵州茅台", "600519", "SH").requireView();
        View board = page.findViewById(R.id.cpt_quote);
        await("the board", () -> !text(board, R.id.tv_latest_price).isEmpty());
        board.findViewById(R.id.ll_content).performClick();
        View more = shadowOf(app()).getLatestPopupWindow().getContentView();
        // 1,256,197,800 shares, and the book's (bids - asks) / (bids + asks).
        assertEquals("12.56亿", text(more, R.id.tv_cirstock));
        assertEquals("8.33%", text(more, R.id.tv_commitee));
        // 量比, 市盈率(静), 市净率, 每股净资产 and 净利润 read as numbers.
        for (int id : new int[]{R.id.amount_rate_tv, R.id.earning_rate_tv, R.id.tv_wp, R.id.book_rate_tv, R.id.tv_np}) {
            assertTrue(text(more, id), text(more, id).matches("[0-9.]+亿?"));
        }
    }

    @Test
    public void theKLineTabsSwitchDayWeekAndMinuteBarsWithTheirIndicators() throws Exception {
        View page = open("贵州茅台", "600519", "SH").requireView();
        selectTab(page, R.string.kline_tab_day);
        await("day bars", () -> size(bars(page)) == 6);
        draw(page);
        KLineDataVo lastDay = bars(page).get(5);
        assertTrue(lastDay.getMa().getMa5() > 0);

        selectTab(page, R.string.kline_tab_week);
        await("week bars", () -> size(bars(page)) == 2);
        assertEquals(1700.01, bars(page).get(0).getOpen(), 1e-9);
        draw(page);
        assertNotNull(bars(page).get(1).getMa());

        page.findViewById(R.id.minute_view).performClick();
        idle();
        PopupWindow minutes = shadowOf(app()).getLatestPopupWindow();
        ListView periods = minutes.getContentView().findViewById(R.id.min_list_view);
        periods.performItemClick(periods.getChildAt(1), 1, 1);   // 5 minutes
        await("five-minute bars", () -> page.findViewById(R.id.kline_chart_lay).getVisibility() == View.VISIBLE
                && size(bars(page)) > 2 && bars(page).get(0).getOpen() != 1700.01);
        assertEquals("5分", text(page, R.id.k_minute_name));
        assertEquals("09:30", TimeUtils.formatTime(bars(page).get(0).getTime() * 1000L));
        draw(page);
        List<KLineDataVo> fives = bars(page);
        assertTrue(fives.get(fives.size() - 1).getMa().getMa5() > 0);
    }

    @Test
    public void theLandscapePageOpensFromTheChart() throws Exception {
        StockPortFragment port = open("浦发银行", "600000", "SH");
        View page = port.requireView();
        selectTab(page, R.string.kline_tab_week);
        await("week bars", () -> size(bars(page)) > 0);
        page.findViewById(R.id.iv_full_screen_kline).performClick();
        idle();

        Intent intent = shadowOf(port.requireActivity()).getNextStartedActivity();
        assertEquals(LandQuoteDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Laid out for the width of a phone on its side: at portrait width its header and tabs run together.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                app().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
        LandQuoteDetailActivity land = Robolectric.buildActivity(LandQuoteDetailActivity.class, intent).setup().get();
        StockLandFragment[] fragment = new StockLandFragment[1];
        await("the landscape page", () -> {
            for (Fragment f : land.getSupportFragmentManager().getFragments()) {
                if (f instanceof StockLandFragment && f.getView() != null) fragment[0] = (StockLandFragment) f;
            }
            return fragment[0] != null;
        });
        assertNotNull(fragment[0].requireView());
    }

    @Test
    public void anIndicatorParameterChangedInItsSetupPageChangesTheDrawnLines() throws Exception {
        StockPortFragment port = open("贵州茅台", "600519", "SH");
        View page = port.requireView();
        selectTab(page, R.string.kline_tab_day);
        await("day bars", () -> size(bars(page)) == 6);
        draw(page);
        List<KLineDataVo> days = bars(page);
        assertEquals(mean(days, 5), days.get(5).getMa().getMa5(), 1e-9);

        // K-line screen -> setup -> indicator parameters (MA, the first, is shown) -> first
        // parameter 5 -> 3 on the keypad -> save.
        page.findViewById(R.id.layout_dk).findViewById(R.id.kline_setup_tv).performClick();
        Intent setupIntent = shadowOf(port.requireActivity()).getNextStartedActivity();
        assertEquals(KLineSetupActivity.class.getName(), setupIntent.getComponent().getClassName());
        KLineSetupActivity setup = Robolectric.buildActivity(KLineSetupActivity.class, setupIntent).setup().get();
        idle();
        setup.findViewById(R.id.index_param_tv).performClick();
        IndexParamActivity params = Robolectric.buildActivity(IndexParamActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup().get();
        idle();
        ViewGroup rows = params.findViewById(R.id.index_param_views);
        rows.getChildAt(0).performClick();
        View keypad = shadowOf(app()).getLatestPopupWindow().getContentView();
        keypad.findViewById(R.id.number_key_delete_lay).performClick();
        keypad.findViewById(R.id.number_key_3_tv).performClick();
        assertEquals("3", text(rows.getChildAt(0), R.id.param_value_tv));
        params.findViewById(R.id.save_param_tv).performClick();
        assertTrue(params.isFinishing());

        idle();
        draw(page);
        assertEquals(mean(bars(page), 3), bars(page).get(5).getMa().getMa5(), 1e-9);
    }

    @Test
    public void theKeypadEditsTheParameterTappedLast() {
        IndexParamActivity params = Robolectric.buildActivity(IndexParamActivity.class).setup().get();
        idle();
        // MA's parameters 5 and 10: the first tapped, then the second with the keypad still up.
        ViewGroup rows = params.findViewById(R.id.index_param_views);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        View keypad = shadowOf(app()).getLatestPopupWindow().getContentView();
        keypad.findViewById(R.id.number_key_3_tv).performClick();
        assertEquals("5", text(rows.getChildAt(0), R.id.param_value_tv));
        assertEquals("103", text(rows.getChildAt(1), R.id.param_value_tv));
    }

    @Test
    public void aStockWithNoDataShowsItsNameOverAnEmptyBoardAndEmptyCharts() throws Exception {
        int asked = Collections.frequency(server.received(), EnumMsgID.Msg_Quotation_ReqKline);
        View page = open("无此股", "600999", "SH").requireView();
        selectTab(page, R.string.kline_tab_day);
        // The server answers each request for a code it doesn't hold with no data.
        await("the K-line request", () -> Collections.frequency(server.received(), EnumMsgID.Msg_Quotation_ReqKline) > asked);
        Thread.sleep(300);
        idle();

        assertEquals("无此股(SH600999)", text(page, R.id.tv_stockname));
        assertEquals("", text(page, R.id.trade_zd));
        assertEquals("", text(page.findViewById(R.id.cpt_quote), R.id.tv_latest_price));
        assertNull(bars(page));
        // The charts draw their empty grids.
        draw(page);
        selectTab(page, R.string.kline_tab_min);
        idle();
        View minChart = page.findViewById(R.id.min_chart_view);
        assertNull(ReflectionHelpers.getField(minChart, "mMinDataList"));
        paint(minChart);
    }

    @Test
    public void theDetailPageStandsAgainWhenItsScreenIsRecreated() throws Exception {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityLauncher.launchQuoteDetailDefault(list, new ContractVo("贵州茅台", "600519", "SH"));
        ActivityController<QuoteDetailActivity> detail =
                Robolectric.buildActivity(QuoteDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        await("the detail page", () -> find(detail.get().getSupportFragmentManager().getFragments()) != null);
        // As after a rotation or a restore: the pages come back from the saved state.
        detail.recreate();
        StockPortFragment[] page = new StockPortFragment[1];
        await("the recreated page", () -> (page[0] = find(detail.get().getSupportFragmentManager().getFragments())) != null
                && page[0].getView() != null);
        assertEquals("贵州茅台(SH600519)", text(page[0].requireView(), R.id.tv_stockname));
        assertFalse(detail.get().isFinishing());
    }

    @Test
    public void theSignalDialogMadeAgainAfterARotationTakesTapsOnItsPictureAndItsLink() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As the system makes the dialog again after a rotation: with no builder behind it.
        StockSignalDescriptionDialogFragment dialog = new StockSignalDescriptionDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "signal");
        idle();
        dialog.requireView().findViewById(R.id.iv_bg).performClick();
        dialog.requireView().findViewById(R.id.tv_see).performClick();
        assertTrue(dialog.isAdded());
    }

    /** The mean of the last n closes. */
    private static double mean(List<KLineDataVo> bars, int n) {
        double sum = 0;
        for (int i = bars.size() - n; i < bars.size(); i++) sum += bars.get(i).getClose();
        return sum / n;
    }
}
