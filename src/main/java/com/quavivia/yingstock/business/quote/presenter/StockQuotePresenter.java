/*
 * Drives a single-stock detail screen. It handles trade status, dynamic, static and statistics
 * streams for one contract; the minute chart with its tick and mmp streams; K-line streams with
 * their history; and dynamic/static data for a list of related contracts. Each group has its own
 * CompositeDisposable, so a subscribe method clears and rebuilds only its own group, while
 * unsubscribe clears every group and sends SubOff to the view. Call setContract before any
 * subscribe call, and call subscribeKline before subscribeKlineHistory, because subscribeKline
 * records the period type. latestMin links the statistics stream to the minute chart: a new
 * trading day resets it and asks for minute history again.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.MmpEvent;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.utils.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import quote.Service;

public class StockQuotePresenter extends BasePresenter<FullQuoteListener>{
    /**
     * setTag replaces this with the class name plus a suffix. Every Quote subscription made here
     * is registered under it.
     */
    protected String quoteTag = "StockBasePresenter";
    private ContractVo contract;

    private CompositeDisposable detailDisposables = new CompositeDisposable(); // 股票详情订阅集合
    private CompositeDisposable minDisposables = new CompositeDisposable(); // 分时图订阅集合
    private CompositeDisposable klineDisposables = new CompositeDisposable(); // K线订阅集合
    private CompositeDisposable historyDisposables = new CompositeDisposable(); // K线历史订阅集合
    /**
     * Created lazily in subscribeList, which is why unsubscribe checks it for null.
     */
    private CompositeDisposable listDisposables = null; // 列表订阅集合
    private MinEvent latestMin;
    /**
     * The period last passed to subscribeKline. subscribeKlineHistory builds its request from it.
     */
    private Service.PeriodType periodType;

    public StockQuotePresenter(Context context) {
        super(context);
    }

    public void setTag(String tag) {
        quoteTag = StockQuotePresenter.class.getName() + tag;
    }

    public void setContract(ContractVo contract) {
        this.contract = contract;
    }

    //获取股票全称
    public String getDisplayName() {

        // Examples with title "Foo": market AHZSECTOR, code 881 gives "Foo(BK881)"; a gold
        // contract with code AU gives "Foo AU"; market SH, code 600000 gives "Foo(SH600000)".
        if (contract.getMarket().equalsIgnoreCase("AHZSECTOR")) {
            // 板块指数
            return contract.getTitle() + "(BK" + contract.getCode() + ")";
        } else if (contract.isGold()) {
            return contract.getTitle() + " " + contract.getCode();
        } else {
            return contract.getTitle() + "(" + contract.getMarket() + contract.getCode() + ")";
        }
    }

    public StaticCodeVo getStaticCode() {
        // Looks up the cache by the contract's obj key. The result can be null, and the tick and
        // mmp handlers check for that.
        return Quote.getStaticCache(contract.getObj());
    }

    /**
     * 订阅股票的所有数据
     */
    public void subscribeQuote() {
        // Only the detail group is reset here, so running minute, K-line and list streams carry
        // on.
        detailDisposables.clear();
        detailDisposables.add(Quote.subscribeTradeStatus(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<TradeStatusEvent>() {
                    @Override
                    public void accept(TradeStatusEvent event) throws Exception {
                        view.updateTradeStatus(event);
                    }
                }));

        // dynamic
        detailDisposables.add(Quote.subscribeDyna(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<DynaEvent>() {
                    @Override
                    public void accept(DynaEvent event) throws Exception {
                        view.updateDyna(event.getObj(), event.getDyna());
                    }
                }));

        // static
        detailDisposables.add(Quote.subscribeStatic(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo vo) throws Exception {
                        view.updateStaticCode(vo);
                    }
                }));

        // statistics
        detailDisposables.add(Quote.subscribeStatistics(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {

                    // Remembers the previous statistics event for this subscription only. Each
                    // subscribeQuote call builds a new consumer, so this restarts at null, and the
                    // first event after subscribing only records itself.
                    StaticCodeVo lastVo;

                    @Override
                    public void accept(StaticCodeVo vo) throws Exception {
                        view.updateStaticCode(vo);
                        // Trace: a trading day of 5 followed by 6 triggers the reset. A repeat of
                        // 5, or a lower value, only updates lastVo.
                        if (lastVo != null && vo.getTradingDay() > lastVo.getTradingDay()) {
                            // 日期更新，强制请求分时图数据
                            latestMin = new MinEvent(contract.getObj());
                            if (view.isReady()) {
                                view.updateMinData(latestMin);
                                // Only a ready view gets the minute streams re-subscribed. A view
                                // that is not ready just receives the new event through
                                // updateTimeChart.
                                subscribeMinWithHistory(Service.SubType.SubOn);
                            } else {
                                view.updateTimeChart(latestMin);
                            }
                        }
                        lastVo = vo;
                    }
                }));

        // SubOn is sent once all four detail streams are attached.
        view.updateSubType(Service.SubType.SubOn);
    }

    @Override
    public void unsubscribe() {
        // Every group is cleared first, then the view is told SubOff.
        detailDisposables.clear();
        minDisposables.clear();
        if (listDisposables != null) listDisposables.clear();
        clearKlineSubscriptions();
        view.updateSubType(Service.SubType.SubOff);
    }

    /**
     * 分时图Tick数据订阅
     */
    public void subscribeMinTick(Service.SubType type) {
        minDisposables.clear();
        if (type == Service.SubType.SubOff) return;

        // The limit is set on the shared contract object, which is the same instance passed to the
        // tick, mmp and detail subscriptions.
        contract.setLimit(0);
        minDisposables.add(Quote.subscribeMin(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent event) throws Exception {
                        Logger.debug(quoteTag, event.toString());
                        latestMin = event;
                        if (view.isReady()) {
                            view.updateMinData(latestMin);
                        } else {
                            view.updateTimeChart(latestMin);
                        }
                    }
                }));

        // Tick and mmp streams are added only when isIndexOrBKIndex returns false. clearTick runs
        // first so the tick queue for this contract starts empty.
        if (!contract.isIndexOrBKIndex()) {
            Quote.clearTick(contract.getObj());
            minDisposables.add(Quote.subscribeTick(quoteTag, contract)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<TickEvent>() {
                        @Override
                        public void accept(TickEvent event) throws Exception {
                            // Static code is read on every event to supply the previous price and
                            // priceNum. Events that arrive before the static cache is filled are
                            // dropped.
                            StaticCodeVo vo = getStaticCode();
                            if (vo == null) return;
                            view.updateTickDetail(event.getTickQueue(), vo.getPre(), vo.getPriceNum());
                        }
                    }));

            minDisposables.add(Quote.subscribeMmp(quoteTag, contract)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<MmpEvent>() {
                        @Override
                        public void accept(MmpEvent event) throws Exception {
                            StaticCodeVo vo = getStaticCode();
                            if (vo == null) return;
                            view.updateMmp(event.getMmp(), vo.getPreClosePrice(), vo.getPriceNum());
                        }
                    }));
        }
    }


    /**
     * 分时图数据订阅
     */
    public void subscribeMinWithHistory(Service.SubType type) {
        minDisposables.clear();
        if (type == Service.SubType.SubOff) return;

        // A new ContractVo carries the history limit, so the limit does not touch the shared
        // contract.
        ContractVo vo = new ContractVo(contract.getCode(), contract.getMarket());
        if (vo.isGold()) {
            vo.setLimit(-1);
        } else {
            vo.setLimit(-4);
        }
        if (MinEvent.getPreMinDataList(latestMin) == null) {
            minDisposables.add(Quote.subscribeMinHistory(quoteTag, vo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<MinEvent>() {
                        @Override
                        public void accept(MinEvent event) throws Exception {
                            if (event == null) return;
                            latestMin = event;
                            if (view.isReady()) {
                                view.updateMinData(event);
                            } else {
                                view.updateTimeChart(event);
                            }
                        }
                    }));
        }
        minDisposables.add(Quote.subscribeMin(quoteTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent event) throws Exception {
                        latestMin = event;
                        // A ready view gets updateMinData only if the event has a full minute
                        // list. Otherwise, even when the view is ready, the event goes to
                        // updateTimeChart.
                        if (view.isReady() && event.getAllMinDataList() != null) {
                            view.updateMinData(event);
                        } else {
                            view.updateTimeChart(event);
                        }
                    }
                }));

    }

    /**
     * K线数据订阅
     */
    public void subscribeKline(Service.PeriodType periodType) {
        klineDisposables.clear();
        // Stored before building the request so that subscribeKlineHistory, called below or later,
        // uses the same period.
        this.periodType = periodType;
        ContractVo vo = new ContractVo(contract.getCode(), contract.getMarket());
        vo.setPeriodType(this.periodType);
        klineDisposables.add(Quote.subscribeKline(quoteTag, vo)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<KLineEvent>() {
                    @Override
                    public void accept(KLineEvent event) throws Exception {
                        // Live updates pass false as the first argument; cached and history data
                        // pass true.
                        view.updateKLines(false, event.getPeriodType(), event.getKlineList());
                    }
                }));

        KLineEvent event = Quote.getKlineCache(vo);
        // With a cached event that has a history list, the cached K-lines go to the view at once
        // and no history request is made. Otherwise history is fetched from the front.
        if (event == null || event.getHistoryList() == null) {
            subscribeKlineHistory();
        } else {
            view.updateKLines(true, event.getPeriodType(), event.getKlineList());
        }
    }

    /**
     * K线历史数据订阅
     */
    public void subscribeKlineHistory() {
        // Only one history request is kept at a time. Calling this again cancels the earlier one.
        historyDisposables.clear();

        ContractVo vo = new ContractVo(contract.getCode(), contract.getMarket());
        vo.setPeriodType(this.periodType);

        historyDisposables.add(Quote.subscribeKlineHistoryFront(quoteTag, vo)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<KLineEvent>() {
                    @Override
                    public void accept(KLineEvent event) throws Exception {
                        if (event == null) return;
                        // refresh runs for every non-null event, including one whose kline list is
                        // null.
                        view.refresh();
                        // 返回可能为空
                        if (event.getKlineList() != null) {
                            view.updateKLines(true, event.getPeriodType(), event.getKlineList());
                        }
                    }
                }));
    }

    public void clearKlineSubscriptions() {
        // Stops the live and history K-line streams without touching the detail, minute or list
        // groups. unsubscribe also calls it.
        klineDisposables.clear();
        historyDisposables.clear();
    }


    /**
     * 订阅列表行情数据
     */
    public void subscribeList(List<ContractVo> list){
        // The old list streams are cleared before the empty check, so passing an empty list stops
        // them.
        if (listDisposables != null) {
            listDisposables.clear();
        }

        if(ListUtils.isEmpty(list)) return;

        // The container is created only on the first non-empty list.
        if (listDisposables == null) listDisposables = new CompositeDisposable();

        listDisposables.add(Quote.subscribeDyna(quoteTag, list)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<DynaEvent>() {
                    @Override
                    public void accept(DynaEvent event) throws Exception {
                        // List rows use the refresh callbacks, while the single contract's detail
                        // streams use the update callbacks, so the view can tell the two apart.
                        view.refreshDyna(event.getObj(), event.getDyna());
                    }
                }));

        listDisposables.add(Quote.subscribeStatic(quoteTag, list)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo vo) throws Exception {
                        view.refreshStaticCode(vo);
                    }
                }));

        listDisposables.add(Quote.subscribeStatistics(quoteTag, list)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo vo) throws Exception {
                        view.refreshStaticCode(vo);
                    }
                }));
    }
}
