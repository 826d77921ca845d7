/*
 * Gives one static entry point to quote data: each subscribe method passes the subscriber name and
 * one contract or a list of contracts to a shared processor and returns that processor's
 * Observable. The get...Cache methods read back what the same processor holds for a key. The
 * processors are static fields created when Quote is first loaded, each with a request and a
 * response message ID, so all callers share one instance per message type. K-line restoration
 * settings go to the RestorationParamsConfigHelper singleton, and sendAuth asks the auth processor
 * to send its request.
 */
package com.alrevel.quote2.data;

import com.alrevel.quote2.data.processer.AuthProcessor;
import com.alrevel.quote2.data.processer.DynaProcessor;
import com.alrevel.quote2.data.processer.HeartBeatProcessor;
import com.alrevel.quote2.data.processer.InstPoolProcessor;
import com.alrevel.quote2.data.processer.InstrumentListProcessor;
import com.alrevel.quote2.data.processer.KLineProcessor;
import com.alrevel.quote2.data.processer.MinProcessor;
import com.alrevel.quote2.data.processer.MmpProcessor;
import com.alrevel.quote2.data.processer.SocketStateProcessor;
import com.alrevel.quote2.data.processer.StaticProcessor;
import com.alrevel.quote2.data.processer.StatisticsProcessor;
import com.alrevel.quote2.data.processer.SystemAlarmProcessor;
import com.alrevel.quote2.data.processer.TickProcessor;
import com.alrevel.quote2.data.processer.TradeStatusProcessor;
import com.alrevel.quote2.data.processer.config.KLineRestorationStatus;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.InstPoolEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.MmpEvent;
import com.alrevel.quote2.events.SocketStateEvent;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.helper.RestorationParamsConfigHelper;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;
import quote.Service;
import quote.Service.SubType;

/**
 * Declared abstract so it cannot be instantiated; every member is static and callers use it as
 * Quote.subscribeX(...).
 */
public abstract class Quote {
    private static final String TAG = "Quote";
    /**
     * Each processor is given its Req ID and matching Rsp ID; the heartbeat one alone receives
     * Msg_Heartbeat for both.
     */
    private static HeartBeatProcessor heartProcessor = new HeartBeatProcessor(EnumMsgID.Msg_Heartbeat, EnumMsgID.Msg_Heartbeat);
    private static DynaProcessor dynaProcessor = new DynaProcessor(EnumMsgID.Msg_Quotation_ReqDyna, EnumMsgID.Msg_Quotation_RspDyna);
    private static StaticProcessor staticProcessor = new StaticProcessor(EnumMsgID.Msg_Quotation_ReqStatic, EnumMsgID.Msg_Quotation_RspStatic);
    private static StatisticsProcessor statisticsProcessor = new StatisticsProcessor(EnumMsgID.Msg_Quotation_ReqStatistics, EnumMsgID.Msg_Quotation_RspStatistics);
    private static InstPoolProcessor instPoolProcessor = new InstPoolProcessor(EnumMsgID.Msg_Quotation_ReqSectorPoolMem, EnumMsgID.Msg_Quotation_RspSectorPoolMem);
    private static InstrumentListProcessor instListProcessor = new InstrumentListProcessor(EnumMsgID.Msg_Quotation_ReqInstrumentList, EnumMsgID.Msg_Quotation_RspInstrumentList);
    private static TradeStatusProcessor tradeStatusProcessor = new TradeStatusProcessor(EnumMsgID.Msg_Quotation_ReqInstrumentStatus, EnumMsgID.Msg_Quotation_RspInstrumentStatus);
    private static TickProcessor tickProcessor = new TickProcessor(EnumMsgID.Msg_Quotation_ReqTick, EnumMsgID.Msg_Quotation_RspTick);
    private static MmpProcessor mmpProcessor = new MmpProcessor(EnumMsgID.Msg_Quotation_ReqMMP, EnumMsgID.Msg_Quotation_RspMMP);
    private static SystemAlarmProcessor systemAlarmProcessor = new SystemAlarmProcessor(EnumMsgID.Msg_Quotation_ReqSysAlarm, EnumMsgID.Msg_Quotation_RspSysAlarm);

    /**
     * minProcessor backs both live and history minute subscriptions, and kLineProcessor backs
     * subscribeKline, subscribeKlineHistoryFront and getKlineCache, so each keeps one state for
     * both uses.
     */
    private static MinProcessor minProcessor = new MinProcessor(EnumMsgID.Msg_Quotation_ReqMin, EnumMsgID.Msg_Quotation_RspMin);
    private static KLineProcessor kLineProcessor = new KLineProcessor(EnumMsgID.Msg_Quotation_ReqKline, EnumMsgID.Msg_Quotation_RspKline);

    /**
     * Reached only through sendAuth.
     */
    private static AuthProcessor authProcessor = new AuthProcessor(EnumMsgID.Msg_Quotation_ReqAuth,EnumMsgID.Msg_Quotation_RspAuth);

    /**
     * Socket state goes to a static method of SocketStateProcessor, since no instance of it is
     * held here.
     */
    public static Observable<SocketStateEvent> subscribeState(String subscriber) {
        return SocketStateProcessor.subscribeState(subscriber);
    }


    /**
     * The list and single-contract overloads of each subscribe method delegate to the same
     * processor instance, so both share its subscriptions and cache.
     */
    public static Observable<DynaEvent> subscribeDyna(String subscriber, List<? extends ContractVo> contractList) {
        return dynaProcessor.subscribe(subscriber, contractList);
    }

    /**
     * The HkUs variants take an extra SubType that is passed through unchanged to subscribeHkUs on
     * the same dyna processor.
     */
    public static Observable<DynaEvent> subscribeHkUsDyna(String subscriber, List<? extends ContractVo> contractList, SubType subType) {
        return dynaProcessor.subscribeHkUs(subscriber, contractList, subType);
    }

    public static Observable<DynaEvent> subscribeDyna(String subscriber, ContractVo contract) {
        return dynaProcessor.subscribe(subscriber, contract);
    }

    public static Observable<DynaEvent> subscribeHkUsDyna(String subscriber, ContractVo contract, SubType subType) {
        return dynaProcessor.subscribeHkUs(subscriber, contract, subType);
    }


    /**
     * Statistics and static data both emit StaticCodeVo but come from separate processors, so each
     * has its own cache; getStaticCache reads only the static one.
     */
    public static Observable<StaticCodeVo> subscribeStatistics(String subscriber, List<? extends ContractVo> contractList) {
        return statisticsProcessor.subscribe(subscriber, contractList);
    }

    public static Observable<StaticCodeVo> subscribeStatistics(String subscriber, ContractVo contract) {
        return statisticsProcessor.subscribe(subscriber, contract);
    }


    public static Observable<StaticCodeVo> subscribeStatic(String subscriber, List<? extends ContractVo> contractList) {
        return staticProcessor.subscribe(subscriber, contractList);
    }

    public static Observable<StaticCodeVo> subscribeStatic(String subscriber, ContractVo contract) {
        return staticProcessor.subscribe(subscriber, contract);
    }

    public static Observable<MarketInstrumentEvent> subscribeInstList(String subscriber, List<? extends ContractVo> contract) {
        return instListProcessor.subscribe(subscriber, contract);
    }

    public static Observable<MarketInstrumentEvent> subscribeInstList(String subscriber, ContractVo contract) {
        return instListProcessor.subscribe(subscriber, contract);
    }


    /**
     * Only a list overload exists for the instrument pool.
     */
    public static Observable<InstPoolEvent> subscribeInstPool(String subscriber, List<? extends ContractVo> contractList) {
        return instPoolProcessor.subscribe(subscriber, contractList);
    }

    public static Observable<TradeStatusEvent> subscribeTradeStatus(String subscriber, ContractVo contract) {
        return tradeStatusProcessor.subscribe(subscriber, contract);
    }

    /**
     * List overload of subscribeTradeStatus, named with a doubled s.
     */
    public static Observable<TradeStatusEvent> subscribeTradeStatuss(String subscriber, List<? extends ContractVo> contractList) {
        return tradeStatusProcessor.subscribe(subscriber, contractList);
    }

    public static Observable<TickEvent> subscribeTick(String subscriber, ContractVo contract) {
        return tickProcessor.subscribe(subscriber, contract);
    }

    public static Observable<TickEvent> subscribeTicks(String subscriber, List<? extends ContractVo> contractList) {
        return tickProcessor.subscribe(subscriber, contractList);
    }

    public static Observable<MmpEvent> subscribeMmp(String subscriber, ContractVo contract) {
        return mmpProcessor.subscribe(subscriber, contract);
    }

    public static Observable<MmpEvent> subscribeMmps(String subscriber, List<? extends ContractVo> contractList) {
        return mmpProcessor.subscribe(subscriber, contractList);
    }

    /**
     * Emits the raw Service.ResponseSysAlarm message rather than an event wrapper, and has only a
     * single-contract overload.
     */
    public static Observable<Service.ResponseSysAlarm> subscribeSystemAlarm(String subscriber, ContractVo contract) {
        return systemAlarmProcessor.subscribe(subscriber, contract);
    }

    public static Observable<MinEvent> subscribeMin(String subscriber, ContractVo contract) {
        return minProcessor.subscribe(subscriber, contract);
    }

    public static Observable<MinEvent> subscribeMin(String subscriber, List<? extends ContractVo> contractList) {
        return minProcessor.subscribe(subscriber, contractList);
    }

    /**
     * Goes to subscribeHistory instead of subscribe on the same minProcessor used by subscribeMin.
     */
    public static Observable<MinEvent> subscribeMinHistory(String subscriber, ContractVo contract) {
        return minProcessor.subscribeHistory(subscriber, contract);
    }

    public static Observable<KLineEvent> subscribeKline(String subscriber, ContractVo contract) {
        return kLineProcessor.subscribe(subscriber, contract);
    }

    /**
     * Goes to subscribeFront instead of subscribe on the same kLineProcessor used by
     * subscribeKline.
     */
    public static Observable<KLineEvent> subscribeKlineHistoryFront(String subscriber, ContractVo contract) {
        return kLineProcessor.subscribeFront(subscriber, contract);
    }

    /**
     * The cache getters return whatever the processor holds under the given key; the caller must
     * build the key in the form that processor uses.
     */
    public static DynaOuterClass.Dyna getDynaCache(String key) {
        return dynaProcessor.getCache(key);
    }

    public static DynaOuterClass.Mmp getMmpCache(String key) {
        return mmpProcessor.getCache(key);
    }

    /**
     * Tick cache is a queue of field maps per key rather than a typed message.
     */
    public static Queue<Map<String, Object>> getTickCache(String key) {
        return tickProcessor.getCache(key);
    }

    public static StaticCodeVo getStaticCache(String key) {

        return staticProcessor.getCache(key);
    }

    public static List<ContractVo> getInstListCache(String key) {
        return instListProcessor.getCache(key);
    }

    /**
     * Joins code and market with a dot, e.g. ("600000", "SH") gives "600000.SH"; string
     * concatenation turns a null argument into the text "null".
     */
    public static String getCodeMarket(String code, String market) {
        return code + "." + market;
    }




    /**
     * 根据需要设置自动后复权
     * @param status
     */
    public static void setKLineRestorationStatus(KLineRestorationStatus status) {
        // Stored on the helper singleton, so the status is shared by every caller rather than kept
        // per subscriber.
        RestorationParamsConfigHelper.getInstance().setRestorationStatus(status);
    }

    /**
     * 设置X,Y值
     * @param key
     * @param x
     * @param y
     */
    public static void setParamsXY(String key, double x, double y) {
        // Also stored on the helper singleton, under the given key.
        RestorationParamsConfigHelper.getInstance().setParamsXY(key,x,y);
    }

    public static void sendAuth(){
        authProcessor.sendAuth();
    }

    /**
     * Unlike the String-keyed getters, this derives the key from the contract through
     * kLineProcessor.getKey, so the caller needs no knowledge of the key format.
     */
    public static KLineEvent getKlineCache(ContractVo contract){
        return kLineProcessor.getCache(kLineProcessor.getKey(contract));
    }

    public static void clearMinCache(String subscriber) {

    }

    public static void clearTick(String subscriber) {

    }
}
