/*
 * Drives the Quote engine end to end under Robolectric against the QuoteServer from
 * QuoteTestServer. The first test subscribes to static figures and statistics, then to dyna
 * quotes, minute lines and day K-lines for two contracts, and checks the figures from the data
 * file. It then plays one more trade and checks the pushed change. The second test drops the
 * server's connections and checks that flushing reconnects, authenticates again and reports an OK
 * socket state. setUp resets the shared server and the engine's cached minutes before each test.
 */
package com.alrevel.quote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.data.processer.MinProcessor;
import com.alrevel.quote2.data.processer.QuoteProcessor;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.SocketStateEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.MinDataVo;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;
import quote.DynaOuterClass;
import quote.Service;
import stubs.quote.QuoteServer;

/**
 * The quote job against the server stand-in and stubs/server/data/quote/quotes.json: log in,
 * subscribe, and get the served quotes as the app's events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteJobTest {

    private QuoteServer server;

    @Before
    public void setUp() throws Exception {
        server = QuoteTestServer.get();
        // Other tests play trades on the shared server: start from the data file's market.
        server.rewind();
        // The engine asks only for minutes after those it cached, which a played trade made 31.
        ReflectionHelpers.<MinProcessor>getStaticField(Quote.class, "minProcessor").remove("600519.SH");
    }

    @Test
    public void engineLogsInSubscribesAndCarriesTheServedQuotes() throws Exception {
        QuoteTestServer.connected();
        ContractVo maotai = new ContractVo("贵州茅台", "600519", "SH");
        ContractVo pingan = new ContractVo("平安银行", "000001", "SZ");
        List<ContractVo> both = Arrays.asList(maotai, pingan);

        // Minute lines are merged against the static figures, so those come first, as on the
        // quote screens.
        Quote.subscribeStatic("job", both).test();
        Quote.subscribeStatistics("job", both).test();
        // Polls until both statics are cached; 1712.50 is the previous close for 600519.SH in the
        // data file and is checked again in the minute event below.
        QuoteTestServer.await(() -> Quote.getStaticCache("600519.SH") != null && Quote.getStaticCache("000001.SZ") != null);
        assertEquals("贵州茅台", Quote.getStaticCache("600519.SH").getInstrumentName());
        assertEquals(1712.50, Quote.getStaticCache("600519.SH").getPreClosePrice(), 1e-9);

        TestObserver<DynaEvent> dyna = Quote.subscribeDyna("job", both).test();
        // The engine may hand on what it cached from an earlier test before the server's answer.
        QuoteTestServer.await(() -> lastDyna(dyna, "600519.SH") != null && lastDyna(dyna, "000001.SZ") != null
                && lastDyna(dyna, "600519.SH").getLastPrice() == 1729.38 && lastDyna(dyna, "000001.SZ").getVolume() == 29409700L);
        assertEquals(1729.38, lastDyna(dyna, "600519.SH").getLastPrice(), 1e-9);
        assertEquals(10.56, lastDyna(dyna, "000001.SZ").getLastPrice(), 1e-9);
        assertEquals(29409700L, lastDyna(dyna, "000001.SZ").getVolume());

        TestObserver<MinEvent> mins = Quote.subscribeMin("job", maotai).test();
        // Waits for an event that holds all 30 of today's minutes; the last minute closes at the
        // dyna last price.
        QuoteTestServer.await(() -> mins.valueCount() > 0 && last(mins).getTodayMinDataList().size() == 30);
        MinEvent min = last(mins);
        List<MinDataVo> minutes = min.getTodayMinDataList();
        assertEquals(30, minutes.size());
        assertEquals(1729.38, minutes.get(29).getClose(), 1e-9);
        // The expected value is a float literal, so the tolerance is 1e-3 rather than 1e-9.
        assertEquals(1712.50f, min.getPreClose(), 1e-3);

        // A separate contract carries the Day period; setPeriodType returns the contract, so the
        // call chains.
        ContractVo maotaiDay = new ContractVo("贵州茅台", "600519", "SH").setPeriodType(Service.PeriodType.Day);
        TestObserver<KLineEvent> days = Quote.subscribeKline("job", maotaiDay).test();
        // Six day bars, the last one closing at the dyna last price of 1729.38.
        QuoteTestServer.await(() -> days.valueCount() > 0 && last(days).getKlineList().get(5).getClose() == 1729.38);
        List<KLineDataVo> bars = last(days).getKlineList();
        assertEquals(6, bars.size());
        assertEquals(1700.01, bars.get(0).getOpen(), 1e-9);
        assertEquals(1729.38, bars.get(5).getClose(), 1e-9);

        // The file's next trade is pushed to the subscription.
        server.playNext();
        // Waits until the latest dyna for both contracts differs from the file's first trade.
        QuoteTestServer.await(() -> lastDyna(dyna, "600519.SH").getLastPrice() != 1729.38
                && lastDyna(dyna, "000001.SZ").getVolume() != 29409700L);
        assertEquals(1729.42, lastDyna(dyna, "600519.SH").getLastPrice(), 1e-9);
        // Volume accumulates: 29409700 plus the trade's 448500 gives 29858200.
        assertEquals(29409700L + 448500L, lastDyna(dyna, "000001.SZ").getVolume());
        // The client must also have sent a client-info request during the session.
        assertTrue(server.received().contains(EnumMsgID.Msg_ClientInfoSetReq));
    }

    /**
     * Requires at least one value, or get throws; every caller waits on valueCount first.
     */
    private static <T> T last(TestObserver<T> observer) {
        return observer.values().get(observer.valueCount() - 1);
    }

    /**
     * Returns the latest dyna for obj among all events, or null when none carries it; events for
     * other contracts or without a dyna are skipped.
     */
    private static DynaOuterClass.Dyna lastDyna(TestObserver<DynaEvent> observer, String obj) {
        DynaOuterClass.Dyna last = null;
        // Events arrive on the socket thread while this reads: walk by index, not an iterator.
        List<DynaEvent> values = observer.values();
        // n is read once, so values added during the walk are not visited.
        for (int i = 0, n = observer.valueCount(); i < n; i++) {
            DynaEvent event = values.get(i);
            if (obj.equals(event.getObj()) && event.getDyna() != null) {
                last = event.getDyna();
            }
        }
        return last;
    }

    @Test
    public void brokenConnectionIsReportedAndRetriedOnTheNextRequest() throws Exception {
        QuoteTestServer.connected();
        TestObserver<SocketStateEvent> state = Quote.subscribeState("job").test();
        // Baseline auth count; a reconnect is proven by a new auth request beyond it.
        long auths = count(EnumMsgID.Msg_Quotation_ReqAuth);

        server.dropConnections();
        Thread.sleep(300);
        long deadline = System.currentTimeMillis() + 10_000;
        // Loops until the server has seen a new auth request and at least a second connection,
        // flushing every 200 ms and failing after 10 seconds.
        while (count(EnumMsgID.Msg_Quotation_ReqAuth) == auths || server.connections() < 2) {
            assertTrue("no reconnect", System.currentTimeMillis() < deadline);
            // What the next subscription does: flush, which connects a closed client.
            QuoteProcessor.flush();
            Thread.sleep(200);
        }
        state.awaitCount(1);
        assertEquals(SocketState.OK, state.values().get(0).getState());
        assertEquals(Collections.emptyList(), state.errors());
    }

    /**
     * Counts how many requests with this message id the server has received, duplicates included.
     */
    private long count(EnumMsgID id) {
        return server.received().stream().filter(id::equals).count();
    }
}
