/*
 * Checks the rules the quote processors apply when they turn responses into events and cache
 * entries. Most tests subscribe through Quote, wait for the request id with requestIdOf, then hand
 * crafted responses to QuoteProcessor.parse through respond. They then read the result from
 * Quote's caches, keyed as code.market such as "DYNA1.XX", and from the TestObserver. The
 * minute-line tests call MinLineMerger directly with a StaticCodeVo and a MinEvent, without any
 * subscription. The private builders at the end make the protobuf responses from plain numbers.
 */
package com.alrevel.quote2.data.processer;

import static com.alrevel.quote2.data.processer.ProcessorTestSupport.requestIdOf;
import static com.alrevel.quote2.data.processer.ProcessorTestSupport.respond;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.data.processer.merger.MinLineMerger;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;
import quote.DynaOuterClass;
import quote.KlineOuterClass;
import quote.MinOuterClass;
import quote.Service;
import quote.StaticOuterClass;
import quote.StatisticsOuterClass;
import quote.TickOuterClass;

/**
 * The processors' rules for turning responses into the app's events and models. The instruments
 * are unknown to the server stand-in, so only the responses fed here reach the processors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteProcessorsTest {

    @Before
    public void setUp() throws Exception {
        // Initialises the quote module and the shared server, which Quote.subscribe* needs before
        // any request id exists.
        QuoteTestServer.get();
    }

    @Test
    public void dynaWithoutLastPriceDropsTheQuoteExceptForStockPools() throws Exception {
        ContractVo stock = new ContractVo("T", "DYNA1", "XX");
        TestObserver<DynaEvent> events = Quote.subscribeDyna("rules", stock).test();
        long reqId = requestIdOf(stock, EnumMsgID.Msg_Quotation_ReqDyna);

        // A dyna with a last price is cached under "DYNA1.XX" and delivered.
        respond(reqId, EnumMsgID.Msg_Quotation_RspDyna, dyna(DynaOuterClass.Dyna.newBuilder().setLastPrice(5.5)));
        assertEquals(5.5, Quote.getDynaCache("DYNA1.XX").getLastPrice(), 0);
        // The count is taken after the first response so the next assertion can show the second
        // response added no event.
        int delivered = events.valueCount();
        // This dyna has a volume but no last price, so the cached quote is removed and no event is
        // emitted.
        respond(reqId, EnumMsgID.Msg_Quotation_RspDyna, dyna(DynaOuterClass.Dyna.newBuilder().setVolume(100)));
        assertNull(Quote.getDynaCache("DYNA1.XX"));
        assertEquals(delivered, events.valueCount());

        // The market "INSTPOOL" marks a stock pool, so the same volume-only dyna is kept here.
        ContractVo pool = new ContractVo("P", "POOL1", "INSTPOOL");
        TestObserver<DynaEvent> poolEvents = Quote.subscribeDyna("rules", pool).test();
        long poolReqId = requestIdOf(pool, EnumMsgID.Msg_Quotation_ReqDyna);
        respond(poolReqId, EnumMsgID.Msg_Quotation_RspDyna, dyna(DynaOuterClass.Dyna.newBuilder().setVolume(100)));
        // Both the cache and the latest event carry the volume of 100, so the pool's dyna was
        // stored and delivered.
        assertEquals(100, Quote.getDynaCache("POOL1.INSTPOOL").getVolume());
        assertEquals(100, poolEvents.values().get(poolEvents.valueCount() - 1).getDyna().getVolume());
    }

    @Test
    public void dayKLinesSkipOlderBarsReplaceTheSameDayAndAppendNewer() throws Exception {
        ContractVo vo = new ContractVo("T", "KLINE1", "XX").setPeriodType(Service.PeriodType.Day);
        TestObserver<KLineEvent> events = Quote.subscribeKline("rules", vo).test();
        // Kline request ids are keyed with the period number as well, so the key is built by hand
        // here instead of through the ContractVo overload.
        long reqId = requestIdOf(vo.getObj() + EnumMsgID.Msg_Quotation_ReqKline + Service.PeriodType.Day.getNumber());

        // The first response gives bars for days 1 and 2, closing at 10.0 and 11.0.
        respond(reqId, EnumMsgID.Msg_Quotation_RspKline, klines(bar(1, 10.0), bar(2, 11.0)));
        // Day 1 at 99.0 is older than the last bar and is skipped. Day 2 at 11.5 replaces the bar
        // of the same day, and day 3 is appended, which leaves closes 10.0, 11.5 and 12.0.
        respond(reqId, EnumMsgID.Msg_Quotation_RspKline, klines(bar(1, 99.0), bar(2, 11.5), bar(3, 12.0)));

        // The latest event holds the whole merged list, not just the bars from the last response.
        List<KLineDataVo> bars = events.values().get(events.valueCount() - 1).getKlineList();
        assertEquals(3, bars.size());
        assertEquals(10.0, bars.get(0).getClose(), 0);
        assertEquals(11.5, bars.get(1).getClose(), 0);
        assertEquals(12.0, bars.get(2).getClose(), 0);
    }

    @Test
    public void ticksKeepTheLatestTwenty() throws Exception {
        ContractVo vo = new ContractVo("T", "TICK1", "XX");
        TestObserver<TickEvent> events = Quote.subscribeTick("rules", vo).test();
        long reqId = requestIdOf(vo, EnumMsgID.Msg_Quotation_ReqTick);

        // 15 ticks priced 0 to 14, then 10 more priced 15 to 24, make 25 in all. Keeping the
        // latest 20 drops prices 0 to 4.
        respond(reqId, EnumMsgID.Msg_Quotation_RspTick, ticks(0, 15));
        respond(reqId, EnumMsgID.Msg_Quotation_RspTick, ticks(15, 25));

        // The cache is copied into a list so its entries can be read by position.
        List<Map<String, Object>> kept = new ArrayList<>(Quote.getTickCache("TICK1.XX"));
        assertEquals(20, kept.size());
        assertEquals(5.0, (double) kept.get(0).get("price"), 0);
        assertEquals(24.0, (double) kept.get(19).get("price"), 0);
        // Each response yields one event, even though the second pushes older ticks out.
        assertEquals(2, events.valueCount());
    }

    @Test
    public void staticCodeIsDeliveredOnceBothItsHalvesArrived() throws Exception {
        ContractVo vo = new ContractVo("T", "STAT1", "XX");
        TestObserver<StaticCodeVo> statics = Quote.subscribeStatic("rules", vo).test();
        TestObserver<StaticCodeVo> statistics = Quote.subscribeStatistics("rules", vo).test();
        // Each half gets its own request id, because the message id is part of the key.
        long staticReq = requestIdOf(vo, EnumMsgID.Msg_Quotation_ReqStatic);
        long statisticsReq = requestIdOf(vo, EnumMsgID.Msg_Quotation_ReqStatistics);

        respond(staticReq, EnumMsgID.Msg_Quotation_RspStatic, Service.ResponseStatic.newBuilder()
                .addStaticData(StaticOuterClass.Static.newBuilder().setInstrumentID("STAT1").setExchangeID("XX")
                        .setInstrumentName("Stat one").setTradingUnit(0)).build());
        // With only the static half in, neither the cache nor the static observer gets anything
        // yet.
        assertNull(Quote.getStaticCache("STAT1.XX"));
        assertEquals(0, statics.valueCount());

        // The statistics half brings the previous close of 8.0, and with it the combined
        // StaticCodeVo is stored and delivered.
        respond(statisticsReq, EnumMsgID.Msg_Quotation_RspStatistics, Service.ResponseStatistics.newBuilder()
                .addStatisticsData(StatisticsOuterClass.Statistics.newBuilder().setPreClosePrice(8.0)).build());
        StaticCodeVo vo2 = Quote.getStaticCache("STAT1.XX");
        assertNotNull(vo2);
        assertEquals("Stat one", vo2.getInstrumentName());
        // A trading unit of 0 is stored as 1; the previous close stands in for a missing settlement.
        assertEquals(1, vo2.getTradingUnit());
        assertEquals(8.0, vo2.getPre(), 0);
        assertEquals(1, statistics.valueCount());
    }

    @Test
    public void instrumentListSplitsCodeAndMarket() throws Exception {
        ContractVo vo = new ContractVo("T", "LIST1", "XX");
        TestObserver<MarketInstrumentEvent> events = Quote.subscribeInstList("rules", vo).test();
        long reqId = requestIdOf(vo, EnumMsgID.Msg_Quotation_ReqInstrumentList);

        // "600000.SH" has a dot and "ABC" does not, so the two show both ways a code is split.
        respond(reqId, EnumMsgID.Msg_Quotation_RspInstrumentList, Service.ResponseInstrumentList.newBuilder()
                .addInstrumentData("600000.SH").addInstrumentData("ABC").build());

        List<ContractVo> list = Quote.getInstListCache("LIST1.XX");
        // The part before the dot is the code and the part after it is the market.
        assertEquals("600000", list.get(0).getCode());
        assertEquals("SH", list.get(0).getMarket());
        // A code without a dot takes the market of the subscribing contract, here "XX".
        assertEquals("ABC", list.get(1).getCode());
        assertEquals("XX", list.get(1).getMarket());
        assertEquals(1, events.valueCount());
    }

    @Test
    public void minuteLinesTurnRunningTotalsIntoEachMinutesShare() {
        // A previous close of 10.0 and a trading unit of 1 keep the arithmetic below in whole
        // numbers.
        StaticCodeVo info = new StaticCodeVo().setPreClosePrice(10.0).setTradingUnit(1);
        info.setPre(10.0);
        MinEvent event = new MinEvent("MIN1.XX");

        // Volumes and amounts in minute data are running totals: 100 after minute 60 and 250 after
        // minute 120.
        MinLineMerger.mergeToday(minutes(min(60, 10.5, 100, 1050), min(120, 9.5, 250, 2475)), info, event);
        // The next response repeats the last minute with new totals and adds one; older ones are skipped.
        MinLineMerger.mergeToday(minutes(min(60, 11.0, 999, 9999), min(120, 9.8, 300, 2965), min(180, 10.0, 400, 3965)), info, event);

        List<MinDataVo> today = event.getTodayMinDataList();
        assertEquals(3, today.size());
        // The per-minute volumes come from the totals 100, 300 and 400, giving 100, 300 - 100 =
        // 200 and 400 - 300 = 100.
        assertEquals(100, today.get(0).getVolume(), 0);
        assertEquals(200, today.get(1).getVolume(), 0);
        assertEquals(100, today.get(2).getVolume(), 0);
        assertEquals(9.8, today.get(1).getClose(), 0);
        // The change is 9.8 - 10.0 = -0.2, and the percentage is -0.2 / 10.0 * 100 = -2.0.
        assertEquals(-0.2, today.get(1).getZde(), 1e-9);
        assertEquals(-2.0, today.get(1).getZdf(), 1e-9);
        // The price range is made symmetric around the previous close.
        assertEquals(10.5f, event.getUpMaxData(), 1e-4);
        assertEquals(9.5f, event.getUpMinData(), 1e-4);
    }

    @Test
    public void aResponseWithoutNewMinutesKeepsTodaysMinutes() {
        StaticCodeVo info = new StaticCodeVo().setPreClosePrice(10.0).setTradingUnit(1);
        info.setPre(10.0);
        MinEvent event = new MinEvent("MIN3.XX");
        MinLineMerger.mergeToday(minutes(min(60, 10.5, 100, 1050), min(120, 9.5, 250, 2475)), info, event);

        // An empty response is merged after two minutes are held, so the test shows it removes
        // nothing.
        MinLineMerger.mergeToday(minutes(), info, event);

        assertEquals(2, event.getTodayMinDataList().size());
        assertEquals(9.5, event.getTodayMinDataList().get(1).getClose(), 0);
    }

    @Test
    public void earlierDaysEachStartTheirRunningTotalsAgain() {
        StaticCodeVo info = new StaticCodeVo().setPreClosePrice(10.0).setTradingUnit(1);
        info.setPre(10.0);
        MinEvent event = new MinEvent("MIN2.XX");
        // day2 is day1 plus 86400 seconds, so each day has two minutes one minute apart.
        long day1 = 1797211860L, day2 = 1797298260L; // 09:31 on two trading days
        MinLineMerger.mergePreday(minutes(min(day1, 10.0, 100, 1000), min(day1 + 60, 10.0, 250, 2500),
                min(day2, 10.0, 80, 800), min(day2 + 60, 10.0, 200, 2000)), info, event);

        List<MinDataVo> days = event.getPreMinDataList();
        // Within day 1 the second minute is 250 - 100 = 150.
        assertEquals(150, days.get(1).getVolume(), 0);
        // Day 2's first minute keeps its own total of 80, instead of 80 - 250, because the running
        // total starts again on a new day.
        assertEquals(80, days.get(2).getVolume(), 0);
        // Day 2's second minute is 200 - 80 = 120.
        assertEquals(120, days.get(3).getVolume(), 0);
    }

    private static Service.ResponseDyna dyna(DynaOuterClass.Dyna.Builder d) {
        return Service.ResponseDyna.newBuilder().addDynaData(d).build();
    }

    private static KlineOuterClass.Kline bar(long day, double close) {
        // Day n sits at n * 86400 seconds for both time and trading day, and open, high, low and
        // close all equal close, so only the day and the close matter.
        return KlineOuterClass.Kline.newBuilder().setTime(day * 86400).setTradingDay(day * 86400)
                .setOpen(close).setHigh(close).setLow(close).setClose(close).build();
    }

    private static Service.ResponseKline klines(KlineOuterClass.Kline... bars) {
        Service.ResponseKline.Builder b = Service.ResponseKline.newBuilder();
        for (KlineOuterClass.Kline bar : bars) b.addKlineData(bar);
        return b.build();
    }

    private static Service.ResponseTick ticks(int from, int to) {
        Service.ResponseTick.Builder b = Service.ResponseTick.newBuilder();
        // Tick i is at 60 * i seconds with price i, so each price names the tick's position in the
        // whole sequence.
        for (int i = from; i < to; i++) {
            b.addTickData(TickOuterClass.Tick.newBuilder().setTime(60L * i).setPrice(i).setVolume(100));
        }
        return b.build();
    }

    private static MinOuterClass.Min min(long time, double price, long volume, double amount) {
        return MinOuterClass.Min.newBuilder().setTime(time).setPrice(price).setVolume(volume).setAmount(amount).build();
    }

    private static Service.ResponseMin minutes(MinOuterClass.Min... mins) {
        Service.ResponseMin.Builder b = Service.ResponseMin.newBuilder();
        for (MinOuterClass.Min m : mins) b.addMinData(m);
        return b.build();
    }
}
