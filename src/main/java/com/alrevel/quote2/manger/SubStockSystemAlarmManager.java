/*
 * Manages the quote-stream subscriptions for one screen and ties each of them to a LifecycleOwner.
 * Each subscribe method clears its own CompositeDisposable and opens streams from Quote tagged
 * with mTag. It moves delivery to the Android main thread, auto-disposes on ON_PAUSE and forwards
 * each value to OnDynaCallBack. The lifecycle and visibility methods either ask the callback to
 * resubscribe through subOn or tear down every stream with subOff. The system-alarm stream fills
 * industryMap, which the alarm-industry handlers then use to decide which rows to notify.
 * subscribeTodayMin and subOnAlarmIndustry read mContractVo, so setContractVo must be called
 * before them.
 */
package com.alrevel.quote2.manger;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.Lists;
import com.alrevel.quote2.SocketState;
import com.alrevel.quote2.data.AlarmBean;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.SocketStateEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.ListUtils;
import com.alrevel.quote2.utils.LogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import quote.Service;
import quote.Sysalarm;

public class SubStockSystemAlarmManager implements ISubStockSystemAlarmManager {
    /**
     * Each composite groups one family of subscriptions, so a subscribe method can clear and
     * replace only its own streams; subOff clears all six composites.
     */
    private CompositeDisposable alarmDisposable = new CompositeDisposable();
    private CompositeDisposable alarmIndustryDisposable = new CompositeDisposable();
    private CompositeDisposable industryDisposable = new CompositeDisposable();
    private CompositeDisposable disposable = new CompositeDisposable();
    private CompositeDisposable dynaDisposable = new CompositeDisposable();

    private CompositeDisposable disposableMin = new CompositeDisposable();

    private String mTag = "SubStockSystemAlarmManager";

    /**
     * Shared current contract, read by the minute, alarm-industry and statistics handlers; it is
     * null until setContractVo is called.
     */
    private ContractVo mContractVo;
    private LifecycleOwner lifecycleOwner;
    private OnDynaCallBack mCallBack;
    /**
     * Maps instrument ID to a row position. subOnAlarm rebuilds it with every value set to 0, and
     * the alarm-industry handlers notify only IDs present here.
     */
    private HashMap<String, Integer> industryMap = new HashMap<>();

    //系统预警的数据列表
    private List<Sysalarm.SysAlarm> mSysAlarmDataList;
    //系统预警信息提示
    private List<AlarmBean> alarmList;

    public SubStockSystemAlarmManager(String tag, LifecycleOwner lifecycleOwner,
                                      OnDynaCallBack mCallBack) {
        // Each instance keeps its own tag, which it passes to Quote.
        this.mTag = tag;
        this.lifecycleOwner = lifecycleOwner;
        this.mCallBack = mCallBack;
        init();
    }

    /**
     * Showing hands resubscription to the callback's subOn, while hiding tears down every stream
     * here through subOff.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            subOff();
        } else {
            mCallBack.subOn();
        }
    }

    /**
     * Same pattern as onHiddenChanged with the flag inverted: visible resubscribes through the
     * callback, invisible calls subOff.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            mCallBack.subOn();
        } else {
            subOff();
        }
    }

    @Override
    public void onResume() {
        mCallBack.subOn();
    }

    /**
     * Streams are also bound to ON_PAUSE through AutoDispose; subOff here additionally drops them
     * from their composites.
     */
    @Override
    public void onPause() {
        subOff();
    }

    /**
     * Unlike clear, dispose leaves each composite terminal, so any subscription added to one of
     * these afterwards is disposed immediately.
     */
    @Override
    public void onDestroy() {
        alarmDisposable.dispose();
        alarmIndustryDisposable.dispose();
        industryDisposable.dispose();
        disposable.dispose();
        disposableMin.dispose();
    }

    public void init() {
    }

    public void setContractVo(ContractVo contractVo) {
        this.mContractVo = contractVo;
    }

    /**
     * The composite is cleared before the SubOff check, so passing SubOff only unsubscribes, and
     * any other SubType starts a fresh minute stream.
     */
    public void subscribeTodayMin(Service.SubType subType) {
        disposableMin.clear();
        if (subType == Service.SubType.SubOff) return;
        // The limit is written onto the shared mContractVo object itself, so later uses of that
        // same object see 0.
        mContractVo.setLimit(0);
        disposableMin.add(
                Quote.subscribeMin(mTag, mContractVo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(
                                AutoDispose.autoDisposable(
                                        AndroidLifecycleScopeProvider.from(
                                                lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(
                                new Consumer<MinEvent>() {
                                    @Override
                                    public void accept(MinEvent minEvent) throws Exception {
                                        // The null check guards only the log line; the callback is
                                        // still invoked with whatever event arrives.
                                        if (minEvent != null) {
                                            LogUtils.d(mTag, ListUtils.isEmpty(minEvent.getTodayMinDataList()) ?
                                                    "today min data = null" : "today min data size = " + minEvent.getTodayMinDataList().size());
                                        }
                                        mCallBack.updateTimeChart(minEvent);
                                    }
                                }));
    }

    /**
     * 订阅预警板块
     *
     * @param alarmCodelist 预警板块列表
     */
    public void subOnAlarmIndustry(final List<? extends ContractVo> alarmCodelist) {
        // Both streams below share one composite, so a new call replaces the static and statistics
        // subscriptions together.
        alarmIndustryDisposable.clear();
        alarmIndustryDisposable.add(
                Quote.subscribeStatic(mTag, alarmCodelist)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                // position is 0 for every ID recorded by subOnAlarm and null for
                                // IDs outside the latest non-empty alarm list, which are skipped.
                                Integer position = industryMap.get(staticCodeVo.getInstrumentID());
                                String instrumentName = staticCodeVo.getInstrumentName();
                                if (position != null) {
                                    mCallBack.notifyAlarmItem(position, instrumentName, staticCodeVo.getInstrumentID());
                                }
                                // Independently of the alarm row, an update whose obj matches the
                                // current contract also goes to updateStaticCode; TextUtils.equals
                                // treats two nulls as equal.
                                if (TextUtils.equals(staticCodeVo.getObj(),mContractVo.getObj())){
                                    mCallBack.updateStaticCode(staticCodeVo);
                                }
                            }
                        }));
        alarmIndustryDisposable.add(
                Quote.subscribeStatistics(mTag, alarmCodelist)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                // Same handling as the static stream above, applied to statistics
                                // updates for the same codes.
                                Integer position = industryMap.get(staticCodeVo.getInstrumentID());
                                String instrumentName = staticCodeVo.getInstrumentName();
                                if (position != null) {
                                    mCallBack.notifyAlarmItem(position, instrumentName, staticCodeVo.getInstrumentID());
                                }
                                if (TextUtils.equals(staticCodeVo.getObj(),mContractVo.getObj())){
                                    mCallBack.updateStaticCode(staticCodeVo);
                                }
                            }
                        }));
    }

    /**
     * 订阅预警
     */
    public void subOnAlarm() {
        // A new ContractVo with an empty first argument and a fixed code is built on every call
        // and is not stored.
        ContractVo alarmContractVo = new ContractVo("", "AHZSECTOR");
        alarmDisposable.clear();
        alarmDisposable.add(
                Quote.subscribeSystemAlarm(mTag, alarmContractVo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<Service.ResponseSysAlarm>() {
                            @Override
                            public void accept(Service.ResponseSysAlarm alarm) throws Exception {
                                mSysAlarmDataList = alarm.getSysAlarmDataList();
                                // A new list is built for every response, so the callback receives
                                // a fresh list each time rather than a mutated earlier one.
                                alarmList = Lists.newArrayList();
                                // A null or empty response leaves industryMap and the previous
                                // alarmList display untouched, so rows from the last non-empty
                                // response keep being notified.
                                if (mSysAlarmDataList != null && mSysAlarmDataList.size() > 0) {
                                    industryMap.clear();
                                    for (int i = 0; i < mSysAlarmDataList.size(); i++) {
                                        Sysalarm.SysAlarm sysAlarm = mSysAlarmDataList.get(i);
                                        // Only membership matters here: every ID maps to 0, and a
                                        // duplicate ID overwrites the same entry while still
                                        // adding another AlarmBean.
                                        industryMap.put(sysAlarm.getInstrumentID(), 0);
                                        AlarmBean alarmBean = new AlarmBean(sysAlarm.getInstrumentID(), sysAlarm.getExchangeID());
                                        alarmBean.setFloats(sysAlarm.getLastUpDown());
                                        alarmBean.setTag(sysAlarm.getRuleSubTypeName());
                                        alarmBean.setTime(sysAlarm.getQuoteTime());
                                        // The start and end ids are set to 0 and
                                        // Integer.MAX_VALUE, the whole non-negative int range.
                                        alarmBean.setStartId(0);
                                        alarmBean.setEndId(Integer.MAX_VALUE);
                                        alarmList.add(alarmBean);
                                    }
                                    mCallBack.upNotifyAlarmList(alarmList);
                                }
                            }
                        }));
    }

    /**
     * 订阅列表的行情、静态和统计数据
     */
    @Override
    public void subOnBase(List<ContractVo> list) {

        // Clearing first makes a repeat call replace the three list streams instead of stacking
        // duplicate subscriptions.
        disposable.clear();

        disposable.add(
                Quote.subscribeDyna(mTag, list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<DynaEvent>() {
                            @Override
                            public void accept(DynaEvent event) throws Exception {
                                mCallBack.onDynaCallBack(event.getObj(), event.getDyna());
                            }
                        }));

        disposable.add(
                Quote.subscribeStatic(mTag, list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                mCallBack.updateStaticCode(staticCodeVo);
                            }
                        }));

        disposable.add(
                Quote.subscribeStatistics(mTag, list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            // Holds the previous statistics update. Each subOnBase call creates a
                            // new anonymous Consumer, so this value starts at null again per call.
                            StaticCodeVo staticCodeVo;
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                mCallBack.updateStaticCode(staticCodeVo);
                                // Compares consecutive updates across the whole list, not per
                                // instrument. For example, a previous trading day of 5 followed by
                                // 6 sends a MinEvent built from mContractVo's obj, while 6
                                // followed by 6 does not. The first update never triggers because
                                // nothing is stored yet.
                                if (this.staticCodeVo != null && staticCodeVo.getTradingDay() > this.staticCodeVo.getTradingDay()){
                                    //收到统计消息，交易日刷新，订阅走势数据
                                    MinEvent minEvent = new MinEvent(mContractVo.getObj());
                                    mCallBack.updateTimeChart(minEvent);
                                }
                                // Stored only after the comparison, so the next update is measured
                                // against this one.
                                this.staticCodeVo = staticCodeVo;
                            }
                        }));

    }
    /**
     * 订阅成份股列表数据
     */
    public void subOnPlate(List<? extends ContractVo> plateList) {

        // Cleared before the null check, so passing null stops the plate stream without starting a
        // new one.
        industryDisposable.clear();
        if (plateList == null) {
            return;
        }
        industryDisposable.add(
                Quote.subscribeInstList(mTag, plateList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<MarketInstrumentEvent>() {
                            @Override
                            public void accept(MarketInstrumentEvent event) throws Exception {
                                mCallBack.updateInstList(event.getObj(), event.getContractVoList());
                            }
                        }));
    }

    /**
     * The parameter shadows the mContractVo field, so these four streams follow the argument, not
     * the contract set by setContractVo.
     */
    public void subDyna(ContractVo mContractVo){
        dynaDisposable.clear();
        dynaDisposable.add(
                Quote.subscribeDyna(mTag, mContractVo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<DynaEvent>() {
                            @Override
                            public void accept(DynaEvent event) throws Exception {
                                // Events without dyna data are dropped here, unlike in subOnBase,
                                // which forwards every event.
                                if (event  != null && event.getDyna() != null) {
                                    mCallBack.onDynaCallBack(event.getObj(), event.getDyna());
                                }
                            }
                        }));
        dynaDisposable.add(
                Quote.subscribeStatic(mTag, mContractVo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                mCallBack.updateStaticCode(staticCodeVo);
                            }
                        }));
        dynaDisposable.add(
                Quote.subscribeStatistics(mTag, mContractVo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<StaticCodeVo>() {
                            @Override
                            public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                mCallBack.updateStaticCode(staticCodeVo);
                            }
                        }));

        // The socket-state stream shares dynaDisposable, so it starts and stops together with the
        // single-contract streams.
        dynaDisposable.add(
                Quote.subscribeState(mTag)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(new Consumer<SocketStateEvent>() {

                            @Override
                            public void accept(SocketStateEvent event) throws Exception {
                                // Every state change is logged; resubscription is delegated to the
                                // callback rather than redone here.
                                LogUtils.e("SocketStateEvent == " + event.getState());
                                //连接状态为 16 时重新订阅
                                if (event.getState() == SocketState.OK && mCallBack != null) {
                                    mCallBack.subOn();
                                }
                            }
                        }));
    }

    /**
     * Clears rather than disposes, so every subscribe method can still add streams afterwards;
     * onDestroy is the terminal counterpart.
     */
    @Override
    public void subOff() {
        disposable.clear();
        alarmDisposable.clear();
        industryDisposable.clear();
        alarmIndustryDisposable.clear();

        disposableMin.clear();
        dynaDisposable.clear();
    }
}
