/*
 * Opens quote streams through Quote and passes each event, on the main thread, to the
 * FullQuoteListener view. Each group of streams has its own CompositeDisposable, and each
 * subscribe method clears its own set first, so a repeat call replaces the earlier streams instead
 * of adding to them. Each stream also ends at the view's ON_PAUSE. Callbacks share state: the
 * system-alarm handler fills indexByInstrumentId, which the handlers in
 * subscribeStaticAndStatistics read to find a row. The contract stored by setContract is read by
 * the minute, static and statistics handlers, so setContract must run before those subscriptions
 * start.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.common.collect.Lists;
import com.alrevel.quote2.SocketState;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.SocketStateEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.utils.ListUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import quote.Service;
import quote.Sysalarm;

public class QuoteSubscribePresenter extends BasePresenter<FullQuoteListener> {

    /**
     * The same tag is passed to every Quote subscribe call and is used as the debug log tag.
     */
    private String tag = QuoteSubscribePresenter.class.getSimpleName();

    /**
     * There is one disposable set per subscription group. clear disposes its members but leaves
     * the set usable, so a group can be subscribed again after it is cleared.
     */
    private CompositeDisposable alarmDisposables = new CompositeDisposable();
    private CompositeDisposable staticDisposables = new CompositeDisposable();
    private CompositeDisposable instListDisposables = new CompositeDisposable();
    private CompositeDisposable dynaDisposables = new CompositeDisposable();
    private CompositeDisposable contractDisposables = new CompositeDisposable();
    private CompositeDisposable minuteDisposables = new CompositeDisposable();

    /**
     * Maps an instrument id to its row in the last non-empty alarm list. Until an alarm list
     * arrives the map is empty, so the static handlers skip updateInfo for every event.
     */
    private HashMap<String, Integer> indexByInstrumentId;

    /**
     * Holds the beans built from the latest alarm response. A new list is assigned on every
     * response, even an empty one.
     */
    private List<AlarmBean> alarmBeans;

    /**
     * Holds the raw alarm list from the latest response. It may be null when the response carries
     * no list.
     */
    private List<Sysalarm.SysAlarm> sysAlarms;
    /**
     * Handlers read this field when an event arrives, not when they subscribe. Replacing it
     * through setContract therefore changes what the running minute and statistics handlers
     * compare against and build.
     */
    private ContractVo contract;

    /**
     * Constructor
     *
     * @param context the context
     */
    public QuoteSubscribePresenter(Context context) {
        super(context);
        // The index map is created once here and is later only cleared and refilled, never
        // replaced.
        indexByInstrumentId = new HashMap<>();
    }

    public void setContract(ContractVo contract) {
        this.contract = contract;
    }

    /**
     * 定阅分时
     */
    public void subscribeMinute(Service.SubType subType) {
        // The old minute stream is cleared before the SubOff check. SubOff therefore only cancels,
        // and any other subType cancels and then resubscribes.
        minuteDisposables.clear();
        if (subType == Service.SubType.SubOff) return;
        // The limit is set on the shared contract object itself, so the change stays on that
        // object after this call returns.
        contract.setLimit(0);
        // observeOn moves delivery to the main thread, so the view is updated on the UI thread.
        minuteDisposables.add(Quote.subscribeMin(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent minEvent) throws Exception {
                        handleMinEvent(minEvent);
                    }

                    private void handleMinEvent(MinEvent minEvent) throws Exception {
                        if (minEvent != null) {
                            // Only the log is skipped for a null event. updateTimeChart below
                            // still receives it.
                            Logger.debug(tag, ListUtils.isEmpty(minEvent.getTodayMinDataList()) ? "today min data = null" : "today min data size = " + minEvent.getTodayMinDataList().size());
                        }
                        view.updateTimeChart(minEvent);
                    }
                }));
    }

    /**
     * Both the static stream and the statistics stream go into staticDisposables, so one clear
     * cancels both of them.
     */
    public void subscribeStaticAndStatistics(List<? extends ContractVo> contracts) {
        staticDisposables.clear();
        staticDisposables.add(Quote.subscribeStatic(tag, contracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {
                        // The lookup is null for an id that was not in the last alarm list, and
                        // then no row is updated.
                        Integer index = indexByInstrumentId.get(staticCodeVo.getInstrumentID());
                        String contractName = staticCodeVo.getInstrumentName();
                        if (index != null) view.updateInfo(index, contractName, staticCodeVo.getInstrumentID());
                        // A row update and the static-code update are independent. For example, if
                        // the contract obj is A and an event for B, mapped to row 3, arrives, only
                        // updateInfo(3, ...) runs. TextUtils.equals also treats two null objs as
                        // equal.
                        if (TextUtils.equals(staticCodeVo.getObj(), contract.getObj())) {
                            view.updateStaticCode(staticCodeVo);
                        }
                    }
                }));

        // Statistics events are handled exactly as static events are above.
        staticDisposables.add(Quote.subscribeStatistics(tag, contracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {

                        Integer index = indexByInstrumentId.get(staticCodeVo.getInstrumentID());
                        String contractName = staticCodeVo.getInstrumentName();
                        if (index != null)
                            view.updateInfo(index, contractName, staticCodeVo.getInstrumentID());
                        if (TextUtils.equals(staticCodeVo.getObj(), contract.getObj())) {
                            view.updateStaticCode(staticCodeVo);
                        }
                    }
                }));
    }

    public void subscribeSystemAlarm() {
        // This contract is built fresh on each call from fixed arguments, so the alarm stream does
        // not depend on the contract field.
        ContractVo contractVo = new ContractVo("", "AHZSECTOR");
        alarmDisposables.clear();
        alarmDisposables.add(Quote.subscribeSystemAlarm(tag, contractVo)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<Service.ResponseSysAlarm>() {
                    @Override
                    public void accept(Service.ResponseSysAlarm responseSysAlarm) throws Exception {
                        handleSysAlarm(responseSysAlarm);
                    }

                    private void handleSysAlarm(Service.ResponseSysAlarm responseSysAlarm) throws Exception {
                        sysAlarms = responseSysAlarm.getSysAlarmDataList();
                        // The bean list is replaced before the emptiness check. An empty or null
                        // response therefore leaves alarmBeans empty, sends nothing to the view,
                        // and keeps the previous index map.
                        alarmBeans = Lists.newArrayList();
                        if (sysAlarms != null && sysAlarms.size() > 0) {
                            // The map is cleared only when a new non-empty list arrives, so row
                            // indexes always refer to the list most recently sent to the view.
                            indexByInstrumentId.clear();
                            for (int i = 0; i < sysAlarms.size(); i++) {
                                Sysalarm.SysAlarm sysAlarm = sysAlarms.get(i);
                                // Every id is stored with its row index, so a listed instrument
                                // reaches updateInstrumentName with its own row. A repeated id keeps one map
                                // entry but still adds its own bean.
                                indexByInstrumentId.put(sysAlarm.getInstrumentID(), i);
                                AlarmBean alarmBean = new AlarmBean(sysAlarm.getInstrumentID(), sysAlarm.getExchangeID());
                                alarmBean.setFloats(sysAlarm.getLastUpDown());
                                alarmBean.setTag(sysAlarm.getRuleSubTypeName());
                                alarmBean.ruleSubType = sysAlarm.getRuleSubType();
                                alarmBean.setTime(sysAlarm.getQuoteTime());
                                alarmBean.setStartId(0);
                                alarmBean.setEndId(Integer.MAX_VALUE);
                                alarmBean.setTitle(sysAlarm.getInstrumentName());
                                alarmBeans.add(alarmBean);
                            }
                            // The view gets the whole list once per response, after every bean has
                            // been built.
                            view.updateAlarms(alarmBeans);
                        }
                    }
                }));
    }

    /**
     * 订阅即时和快照
     */
    public void subscribeDynaAndStatic(List<ContractVo> contracts) {
        // The dyna, static and statistics streams for this list all share dynaDisposables.
        dynaDisposables.clear();
        dynaDisposables.add(Quote.subscribeDyna(tag, contracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<DynaEvent>() {
                    @Override
                    public void accept(DynaEvent dynaEvent) throws Exception {
                        handleDynaEvent(dynaEvent);
                    }

                    private void handleDynaEvent(DynaEvent dynaEvent) throws Exception {
                        // No null check is made here. The event's obj and dyna are passed straight
                        // to the view.
                        view.updateDyna(dynaEvent.getObj(), dynaEvent.getDyna());

                    }
                }));

        dynaDisposables.add(Quote.subscribeStatic(tag, contracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {
                        // Every static event is forwarded, with no filtering by the contract field
                        // as in subscribeStaticAndStatistics.
                        view.updateStaticCode(staticCodeVo);
                    }
                }));
        dynaDisposables.add(Quote.subscribeStatistics(tag, contracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {

                    // Holds the previous statistics event. A new consumer is made on each call, so
                    // this starts as null and the first event never resets the chart.
                    StaticCodeVo last;
                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {
                        view.updateStaticCode(staticCodeVo);
                        // a new trading day resets the time chart
                        if(last != null && staticCodeVo.getTradingDay() > last.getTradingDay()){
                            // The empty MinEvent is built from the contract field's obj, not from
                            // the event's obj. For example, if the last trading day is 5 and the
                            // new one is 6, the chart is reset. A value of 5 or less does nothing.
                            MinEvent minEvent = new MinEvent(contract.getObj());
                            view.updateTimeChart(minEvent);
                        }
                        // This runs for every event, including the first, so each comparison is
                        // against the event just before it.
                        last = staticCodeVo;
                    }
                }));
    }

    /**
     * 订阅合约列表
     */
    public void subscribeInstList(List<? extends ContractVo> contract) {
        // The old stream is cleared before the null check, so passing null only cancels it. The
        // parameter shadows the contract field, and the field is not changed here.
        instListDisposables.clear();
        if (contract == null) return;
        instListDisposables.add(Quote.subscribeInstList(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MarketInstrumentEvent>() {
                    @Override
                    public void accept(MarketInstrumentEvent marketInstrumentEvent) throws Exception {
                        handleMarketInstrumentEvent(marketInstrumentEvent);

                    }

                    private void handleMarketInstrumentEvent(MarketInstrumentEvent marketInstrumentEvent) throws Exception {
                        // The event's obj and contract list are passed to the view unchanged.
                        view.updateContracts(marketInstrumentEvent.getObj(), marketInstrumentEvent.getContractVoList());

                    }
                }));
    }

    /**
     * 订阅合约
     */
    public void subscribeContract(ContractVo contract) {
        // This method takes its own contract and does not store it. The dyna, static, statistics
        // and socket-state streams all go into contractDisposables.
        contractDisposables.clear();
        contractDisposables.add(Quote.subscribeDyna(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<DynaEvent>() {
                    @Override
                    public void accept(DynaEvent dynaEvent) throws Exception {
                        handleDynaEvent(dynaEvent);
                    }

                    private void handleDynaEvent(DynaEvent dynaEvent) throws Exception {
                        // Events that are null, or that carry no dyna, are dropped here rather
                        // than passed to the view.
                        if (dynaEvent != null && dynaEvent.getDyna() != null) {
                            view.updateDyna(dynaEvent.getObj(), dynaEvent.getDyna());
                        }

                    }
                }));

        contractDisposables.add(Quote.subscribeStatic(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {
                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {
                        // Static and statistics events for this contract reach the view
                        // unfiltered.
                        view.updateStaticCode(staticCodeVo);
                    }
                }));

        contractDisposables.add(Quote.subscribeStatistics(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<StaticCodeVo>() {

                    @Override
                    public void accept(StaticCodeVo staticCodeVo) throws Exception {
                        handleStaticCodeVo(staticCodeVo);
                    }

                    private void handleStaticCodeVo(StaticCodeVo staticCodeVo) throws Exception {
                        view.updateStaticCode(staticCodeVo);
                    }
                }));
        // The socket-state stream takes no contract. It is still held in contractDisposables, so
        // the next subscribeContract call or unsubscribe cancels it.
        contractDisposables.add(Quote.subscribeState(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<SocketStateEvent>() {
                    @Override
                    public void accept(SocketStateEvent stateEvent) throws Exception {
                        handleSocketState(stateEvent);
                    }

                    private void handleSocketState(SocketStateEvent stateEvent) throws Exception {
                        // Every state is logged before the check below.
                        Logger.error("SocketStateEvent == " + stateEvent.getState());
                        // Only SocketState.OK calls subOn; every other state is just logged.
                        if (stateEvent.getState() == SocketState.OK && view != null) {
                            view.subOn();
                        }
                    }
                }));
    }

    /**
     * All six sets are cleared but not disposed, so any subscribe method can be called again
     * afterwards. The index map, the alarm lists and the contract field keep their values.
     */
    @Override
    public void unsubscribe() {
        dynaDisposables.clear();
        alarmDisposables.clear();
        instListDisposables.clear();
        staticDisposables.clear();
        minuteDisposables.clear();
        contractDisposables.clear();
    }
}
