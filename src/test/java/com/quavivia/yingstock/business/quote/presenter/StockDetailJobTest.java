/*
 * Runs StockQuotePresenter against the connected quote server stub and records what it hands to
 * the page through RecordingPage. Callbacks arrive off the test thread, so the tests poll with
 * await, and a server.playNext call pushes the stub's next message. The Looper idle calls run
 * pending main-thread tasks before a check, so that a late delivery is seen before asserting that
 * something did not happen. The K-line checks go by the parallel kLines and periods lists, which
 * grow by one entry per delivered list.
 */
package com.quavivia.yingstock.business.quote.presenter;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;
import quote.Service;
import stubs.quote.QuoteServer;

/**
 * The stock detail's quote job against the quote server stand-in (stubs/server/data/quote): the
 * detail presenter subscribes one stock and hands the price board, the time-share minutes and the
 * K-lines of the chosen period to the page, and follows the pushed trades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockDetailJobTest {

    private QuoteServer server;
    private RecordingPage page;
    private StockQuotePresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = QuoteTestServer.connected();
        page = new RecordingPage();
        // The instance initialiser runs inside the constructor, so the recording view is attached
        // before setContract or any subscribe call.
        presenter = new StockQuotePresenter(RuntimeEnvironment.getApplication()) {
            {
                setView(page);
            }
        };
        // The arguments are name, code and market, which getDisplayName later joins as
        // name(marketcode).
        presenter.setContract(new ContractVo("贵州茅台", "600519", "SH"));
    }

    @Test
    public void detailShowsQuoteTimeShareAndKLinesAndFollowsTrades() throws Exception {
        presenter.subscribeQuote();
        presenter.subscribeMinTick(Service.SubType.SubOn);
        presenter.subscribeKline(Service.PeriodType.Day);

        // The board, the minutes and the day bars come back independently, so all of them are
        // awaited together instead of in order.
        await(() -> page.lastStatic != null && page.lastDyna != null && page.lastMin != null
                && page.maxBars(Service.PeriodType.Day) == 6);
        assertEquals("贵州茅台", page.lastStatic.getInstrumentName());
        assertEquals(1712.50, page.lastStatic.getPreClosePrice(), 1e-9);
        assertTrue(page.lastDyna.getLastPrice() > 0);
        assertTrue(page.lastMin.getTodayMinDataList().size() >= 30);
        assertEquals(1700.01, page.firstBarOpen(Service.PeriodType.Day), 1e-9);
        assertEquals("贵州茅台(SH600519)", presenter.getDisplayName());

        // The file's next trade reaches the price board.
        long volume = page.lastDyna.getVolume();
        server.playNext();
        await(() -> page.lastDyna.getVolume() > volume);
    }

    @Test
    public void switchingThePeriodReplacesTheKLineSubscription() throws Exception {
        presenter.subscribeKline(Service.PeriodType.Day);
        await(() -> page.maxBars(Service.PeriodType.Day) == 6);

        presenter.subscribeKline(Service.PeriodType.Week);
        // 2024-03-08 and the week of 2024-03-11..15, the first opening at the week's first open.
        await(() -> page.maxBars(Service.PeriodType.Week) == 2);
        assertEquals(1700.01, page.firstBarOpen(Service.PeriodType.Week), 1e-9);

        // After the switch only the new period is reported, also for pushed trades.
        int seen = page.periods.size();
        server.playNext();
        await(() -> page.periods.size() > seen);
        idle();
        assertFalse(page.periods.subList(seen, page.periods.size()).contains(Service.PeriodType.Day));

        // Leaving the K-line tab drops the subscription: pushed trades no longer reach the chart.
        presenter.clearKlineSubscriptions();
        int cleared = page.periods.size();
        server.playNext();
        // A check that nothing arrives cannot wait on a condition, so the test sleeps to give a
        // push time to arrive and then runs pending main-thread tasks.
        Thread.sleep(500);
        idle();
        assertEquals(cleared, page.periods.size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page side of the detail: records what the presenter hands over. */
    static class RecordingPage implements FullQuoteListener {
        /**
         * The volatile fields are written by the callbacks and read by the test thread while it
         * polls.
         */
        volatile StaticCodeVo lastStatic;
        volatile DynaOuterClass.Dyna lastDyna;
        volatile MinEvent lastMin;
        volatile Service.PeriodType lastPeriod;
        /**
         * Parallel to periods: entry i is the bar list delivered with the period at index i.
         */
        final List<List<KLineDataVo>> kLines = new ArrayList<>();
        final List<Service.PeriodType> periods = new ArrayList<>();

        /**
         * Returns the largest bar count delivered for the period, or 0 if none was delivered. The
         * size check skips a list whose period entry is not yet appended, since updateKLines adds
         * to the two lists in separate steps.
         */
        int maxBars(Service.PeriodType period) {
            int max = 0;
            for (int i = 0; i < kLines.size(); i++) {
                if (periods.size() > i && periods.get(i) == period) max = Math.max(max, kLines.get(i).size());
            }
            return max;
        }

        /**
         * Returns the opening price of the first bar in the earliest delivered list that has the
         * maximal size for the period, or NaN when none matches.
         */
        double firstBarOpen(Service.PeriodType period) {
            for (int i = 0; i < kLines.size(); i++) {
                if (periods.get(i) == period && kLines.get(i).size() == maxBars(period)) return kLines.get(i).get(0).getOpen();
            }
            return Double.NaN;
        }

        @Override
        public void updateStaticCode(StaticCodeVo staticCodeVo) {
            lastStatic = staticCodeVo;
        }

        @Override
        public void updateDyna(String contract, DynaOuterClass.Dyna dyna) {
            lastDyna = dyna;
        }

        @Override
        public void updateTimeChart(MinEvent minEvent) {
            lastMin = minEvent;
        }

        @Override
        public void updateMmp(DynaOuterClass.Mmp mmp, double maxQty, int recentMmpSize) {
        }

        @Override
        public void updateTickDetail(Queue<Map<String, Object>> data, double maxQty, int maxMmpSize) {
        }

        @Override
        public void updateKLines(boolean success, Service.PeriodType periodType, List<KLineDataVo> kLineDataVos) {
            // Null lists add no entry, so they never shift the pairing of kLines and periods; the
            // success flag is not recorded.
            if (kLineDataVos == null) return;
            kLines.add(kLineDataVos);
            periods.add(periodType);
            lastPeriod = periodType;
        }

        @Override
        public void updateIndividualStock(IndividualStockBean bean) {
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public <T> AutoDisposeConverter<T> bindLifecycle() {
            // An unbound scope means the presenter's subscriptions are not ended by any lifecycle
            // here and stop only when the presenter disposes of them.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }

        @Override
        public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
    }
}
