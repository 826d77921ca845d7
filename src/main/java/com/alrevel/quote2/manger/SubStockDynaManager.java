/*
 * Keeps five deduplicated groups of quote contracts: static and dynamic quotes, stock pool, trade
 * status, plate and time-sharing chart. For each group it opens Quote subscriptions whose events
 * are moved to the Android main thread and passed to the OnDynaCallBack. Each group's list and set
 * are filled by its add methods, keyed by the contract's getObj value. subOn re-subscribes every
 * group and subOff cancels them, and the fragment lifecycle hooks map onto these two. Each group
 * has its own CompositeDisposable, and each subscribe method clears it first, so calling subOn
 * repeatedly leaves only one set of live streams. K-line history uses a separate composite that
 * subOn and subOff never touch.
 */
package com.alrevel.quote2.manger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.InstPoolEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.MmpEvent;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import quote.Service;

public class SubStockDynaManager implements ISubStockDynaManager {

    /**
     * Each instance keeps the tag given to its constructor and passes it to Quote.
     */
    private String mTag = "SubStockDynaManager";
    /**
     * These lists are what gets sent to Quote; contracts added after subscribing are not picked up
     * until that group's subscribe method runs again.
     */
    private List<ContractVo> mDynaContractList, mPlateContractList, mStockPoolContractList, mTradeContractList, mMinChartContractList;
    private LifecycleOwner lifecycleOwner;
    private OnDynaCallBack mCallBack;
    /**
     * disposableKlineHistory is cleared only by onCleanHistoryKLineDisposable. clear() cancels the
     * current subscriptions and keeps the composite usable, while dispose() also makes it dispose
     * anything added later.
     */
    private CompositeDisposable disposable,disposablePlate,disposableTrade,disposableStockPool,disposableMin,disposableKlineHistory;
    /**
     * Each set holds the getObj keys of the matching list and is the only duplicate check used by
     * the add methods.
     */
    private Set<String> mDynaSet,mPlateSet,mStockPoolSet,mTradeSet,mMinChartSet;

    /**
     * All collections are created in init, so every other method relies on this constructor having
     * run. The given tag replaces the default in mTag.
     */
    public SubStockDynaManager(String tag, LifecycleOwner lifecycleOwner, OnDynaCallBack callBack) {
        mTag = tag;
        this.lifecycleOwner = lifecycleOwner;
        this.mCallBack = callBack;
        init();
    }

    /**
     * Calling this again replaces every list, set and composite with new empty ones. The earlier
     * composites are not cleared here, so their subscriptions keep running unless subOff ran
     * first.
     */
    public void init() {
        mDynaSet = new HashSet<>();
        mStockPoolSet = new HashSet<>();
        mPlateSet = new HashSet<>();
        mTradeSet = new HashSet<>();
        mMinChartSet = new HashSet<>();
        mDynaContractList = new ArrayList<>();
        mPlateContractList = new ArrayList<>();
        mStockPoolContractList = new ArrayList<>();
        mTradeContractList = new ArrayList<>();
        mMinChartContractList = new ArrayList<>();
        disposable = new CompositeDisposable();
        disposablePlate = new CompositeDisposable();
        disposableTrade = new CompositeDisposable();
        disposableStockPool = new CompositeDisposable();
        disposableMin = new CompositeDisposable();
        disposableKlineHistory = new CompositeDisposable();
    }

    /**
     * 跟hidden属性有关，当Fragment隐藏/显示时被调用。不会随着Activity的onStop而被调用。
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hidden means cancel all group streams; shown means re-subscribe them from the current
        // lists.
        if (hidden) {
            subOff();
        } else {
            subOn();
        }
    }

    /**
     * 跟hidden属性无关，只跟生命周期有关系。当你的Fragment显示和隐藏的时候，
     * 这个方法都会被调用到，,当创建Fragment的方法执行的时候，这个方法一定会被执行。
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same mapping as onHiddenChanged, but with the flag's meaning reversed: true subscribes.
        if (isVisibleToUser) {
            subOn();
        } else{
            subOff();
        }
    }

    @Override
    public void onResume() {
        // Each resume re-subscribes, which is safe to repeat because every group clears its
        // composite before adding streams.
        subOn();
    }

    @Override
    public void onPause() {
        // Streams are only cleared here, so the lists and sets survive the pause and onResume can
        // rebuild the subscriptions.
        subOff();
    }

    @Override
    public void onDestroy() {
        // After dispose, a later subOn would add streams that are disposed at once.
        // disposableKlineHistory is not included here.
        disposable.dispose();
        disposablePlate.dispose();
        disposableStockPool.dispose();
        disposableTrade.dispose();
        disposableMin.dispose();
    }

    /**
     * 添加静态行情与动态行情合约
     * @param contractVo
     */
    @Override
    public void addStaticAndDynaContract(ContractVo contractVo) {
        // A contract whose getObj is already in mDynaSet is ignored, even if it is a different
        // ContractVo object.
        if (mDynaSet.contains(contractVo.getObj())) {//当前集合已经包含，则不添加
            return;
        }
        mDynaSet.add(contractVo.getObj());
        mDynaContractList.add(contractVo);
    }

    /**
     * 添加静态行情与动态行情合约
     * @param contractVoList
     */
    @Override
    public void addStaticAndDynaContract(List<ContractVo> contractVoList) {
        // Duplicates are removed from the passed list itself, so the caller's list is changed and
        // must support Iterator.remove. For example, if mDynaSet holds A and the list is [A, B,
        // B]: A is removed, B is recorded, and the second B is removed because the first B was
        // just added to the set. This leaves [B].
        Iterator<ContractVo> iterator = contractVoList.iterator();
        while (iterator.hasNext()) {
            ContractVo contractVo = iterator.next();
            if (mDynaSet.contains(contractVo.getObj())) {
                iterator.remove();
                continue;
            }
            mDynaSet.add(contractVo.getObj());
        }
        // Only the filtered list is appended, so mDynaContractList and mDynaSet stay one-to-one.
        mDynaContractList.addAll(contractVoList);
    }

    /**
     * 添加主池合约
     * @param contractVo
     */
    @Override
    public void addStockPoolContract(ContractVo contractVo) {
        // Same rule as the single dyna add, using the stock-pool set.
        if (mStockPoolSet.contains(contractVo.getObj())) {//当前集合已经包含，则不添加
            return;
        }
        mStockPoolSet.add(contractVo.getObj());
        mStockPoolContractList.add(contractVo);
    }

    /**
     * 添加主池合约
     * @param contractVoList
     */
    @Override
    public void addStockPoolContract(List<ContractVo> contractVoList) {
        // Same in-place filtering as the dyna list version: entries already known, or repeated
        // within this list, are removed from the caller's list.
        Iterator<ContractVo> iterator = contractVoList.iterator();
        while (iterator.hasNext()) {
            ContractVo contractVo = iterator.next();
            if (mStockPoolSet.contains(contractVo.getObj())) {
                iterator.remove();
                continue;
            }
            mStockPoolSet.add(contractVo.getObj());
        }
        mStockPoolContractList.addAll(contractVoList);
    }

    /**
     * 添加交易状态合约
     * @param contractVo
     */
    @Override
    public void addTradeContract(ContractVo contractVo) {
        // Same rule as the single dyna add, using the trade-status set.
        if (mTradeSet.contains(contractVo.getObj())) {//当前集合已经包含，则不添加
            return;
        }
        mTradeSet.add(contractVo.getObj());
        mTradeContractList.add(contractVo);
    }

    /**
     * 添加交易状态合约
     * @param contractVoList
     */
    @Override
    public void addTradeContract(List<ContractVo> contractVoList) {
        // Same in-place filtering as the dyna list version, applied to the trade-status group.
        Iterator<ContractVo> iterator = contractVoList.iterator();
        while (iterator.hasNext()) {
            ContractVo contractVo = iterator.next();
            if (mTradeSet.contains(contractVo.getObj())) {
                iterator.remove();
                continue;
            }
            mTradeSet.add(contractVo.getObj());
        }
        mTradeContractList.addAll(contractVoList);
    }

    /**
     * 添加板块合约
     * @param contractVo
     */
    @Override
    public void addPlateContract(ContractVo contractVo) {
        // Same rule as the single dyna add, using the plate set.
        if (mPlateSet.contains(contractVo.getObj())) {//当前集合已经包含，则不添加
            return;
        }
        mPlateSet.add(contractVo.getObj());
        mPlateContractList.add(contractVo);
    }

    /**
     * 添加板块合约
     * @param contractVoList
     */
    @Override
    public void addPlateContract(List<ContractVo> contractVoList) {
        // Same in-place filtering as the dyna list version, applied to the plate group.
        Iterator<ContractVo> iterator = contractVoList.iterator();
        while (iterator.hasNext()) {
            ContractVo contractVo = iterator.next();
            if (mPlateSet.contains(contractVo.getObj())) {
                iterator.remove();
                continue;
            }
            mPlateSet.add(contractVo.getObj());
        }
        mPlateContractList.addAll(contractVoList);
    }

    /**
     * 添加分时合约
     * @param contractVo
     */
    @Override
    public void addMinChartContract(ContractVo contractVo) {
        // Same rule as the single dyna add, using the time-sharing chart set.
        if (mMinChartSet.contains(contractVo.getObj())) {//当前集合已经包含，则不添加
            return;
        }
        mMinChartSet.add(contractVo.getObj());
        mMinChartContractList.add(contractVo);
    }

    /**
     * 添加分时合约
     * @param contractVoList
     */
    @Override
    public void addMinChartContract(List<ContractVo> contractVoList) {
        // Same in-place filtering as the dyna list version, applied to the time-sharing chart
        // group.
        Iterator<ContractVo> iterator = contractVoList.iterator();
        while (iterator.hasNext()) {
            ContractVo contractVo = iterator.next();
            if (mMinChartSet.contains(contractVo.getObj())) {
                iterator.remove();
                continue;
            }
            mMinChartSet.add(contractVo.getObj());
        }
        mMinChartContractList.addAll(contractVoList);
    }

    /**
     * 订阅静态行情,动态行情,股池,交易状态,板块,分时订阅
     */
    @Override
    public void subOn() {
        // Each call below clears its own composite before subscribing, and returns early when its
        // list is empty. K-line history is not part of this set.
        onSubStaticCodeAndDyna();
        onSubStockPool();
        onSubTrade();
        onSubPlate();
        onSubscribeTodayMin();
    }

    /**
     * 取消订阅
     */
    @Override
    public void subOff() {
        // Only the five group composites are cleared; the contract lists stay as they are, so a
        // later subOn rebuilds the same subscriptions.
        disposable.clear();// 取消订阅
        disposableStockPool.clear();
        disposableTrade.clear();
        disposablePlate.clear();
        disposableMin.clear();
    }

    /**
     * 订阅静态行情与动态行情
     */
    @Override
    public void onSubStaticCodeAndDyna() {
        // Clearing comes before the empty check, so an emptied list still ends the old streams
        // instead of leaving them running.
        disposable.clear();// 取消订阅
        if (mDynaContractList.isEmpty()) {
            return;
        }
        // The static and statistics streams both report through onStaticCallBack, so the callback
        // gets StaticCodeVo objects from either source.
        disposable.add(
                Quote.subscribeStatic(mTag, mDynaContractList)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(staticCodeVo -> {//静态数据
                    if (mCallBack != null&&staticCodeVo!=null) {
                        mCallBack.onStaticCallBack(staticCodeVo.getObj(), staticCodeVo);
                    }
                })
        );
        disposable.add(
                Quote.subscribeStatistics(mTag, mDynaContractList)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(staticCodeVo -> {//静态数据
                    if (mCallBack != null&&staticCodeVo!=null) {
                        mCallBack.onStaticCallBack(staticCodeVo.getObj(), staticCodeVo);
                    }
                })
        );
        disposable.add(
                Quote.subscribeDyna(mTag, mDynaContractList)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(dynaEvent -> {//动态数据
                    // Events without a Dyna payload are dropped, so onDynaCallBack never receives
                    // a null Dyna.
                    if (mCallBack != null&&dynaEvent!=null&&dynaEvent.getDyna()!=null) {
                        mCallBack.onDynaCallBack(dynaEvent.getObj(), dynaEvent.getDyna());
                    }
                })
        );
    }

    /**
     * 分时数据订阅
     */
    public void onSubscribeTodayMin() {
        disposableMin.clear();// 取消订阅
        // Unlike the other groups, this path also checks the list for null.
        if (mMinChartContractList == null || mMinChartContractList.isEmpty()) {
            return;
        }
        // This writes limit 0 into the caller's ContractVo objects before the min subscription is
        // made.
        for (ContractVo contractVo : mMinChartContractList) {
            contractVo.setLimit(0);
        }
        disposableMin.add(Quote
                .subscribeMin(mTag, mMinChartContractList)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent minEvent) throws Exception {
                        if (minEvent == null) {
                            return;
                        }
                        // Each min event goes to both updateTimeChart and onMinChartCallBack, in
                        // that order.
                        mCallBack.updateTimeChart(minEvent);
                        mCallBack.onMinChartCallBack(minEvent.getObj(),minEvent);
                    }
                }));

        // Index and BK index contracts get no tick or mmp stream. Every other contract gets one
        // tick subscription and one mmp subscription in disposableMin.
        for (final ContractVo mContractVo : mMinChartContractList) {
            if (mContractVo.isIndexOrBKIndex()) {
                continue;
            }
            // The contract's tick cache is cleared before its tick stream is opened.
            Quote.clearTick(mContractVo.getObj());
            // 逐笔、分价表
            disposableMin.add(Quote
                    .subscribeTick(mTag, mContractVo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Consumer<TickEvent>() {
                        @Override
                        public void accept(TickEvent tickEvent) throws Exception {
                            // The static cache is read on every event. Ticks that arrive before
                            // that contract's static data is cached are dropped, because pre-close
                            // and price precision come from it.
                            StaticCodeVo s = Quote
                                    .getStaticCache(mContractVo.getObj());
                            if (s != null) {
                                mCallBack.updateTickDetail(tickEvent.getTickQueue(), s.getPre(), s.getPriceNum());
                            }
                        }
                    }));

            disposableMin.add(Quote
                    .subscribeMmp(mTag, mContractVo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Consumer<MmpEvent>() {
                        @Override
                        public void accept(MmpEvent mmpEvent) throws Exception {
                            // The mmp update takes getPreClosePrice, whereas the tick detail above
                            // passes getPre.
                            StaticCodeVo s = Quote
                                    .getStaticCache(mContractVo.getObj());
                            if (s != null) {
                                mCallBack.updateMmp(mmpEvent.getMmp(), s.getPreClosePrice(), s.getPriceNum());
                            }
                        }
                    }));
        }
    }


    /**
     * 股池=主题池订阅
     */
    @Override
    public void onSubStockPool() {
        disposableStockPool.clear();// 取消订阅
        if (mStockPoolContractList.isEmpty()) {
            return;
        }
        // One subscription covers the whole stock-pool list. Events pass on only when they carry a
        // non-null member list.
        disposableStockPool.add(Quote.subscribeInstPool(mTag, mStockPoolContractList)// 主题池(股池)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<InstPoolEvent>() {
                    @Override
                    public void accept(InstPoolEvent instPoolEvent) throws Exception {
                        if (mCallBack != null&&instPoolEvent!=null&&instPoolEvent.getSectorPoolMems()!=null) {
                            mCallBack.onStockPoolCallBack(instPoolEvent.getObj(),instPoolEvent.getSectorPoolMems());
                        }
                    }
                }));
    }

    /**
     * 交易状态订阅
     */
    @Override
    public void onSubTrade() {
        disposableTrade.clear();// 取消订阅
        if (mTradeContractList.isEmpty()) {
            return;
        }
        // One subscription covers the whole trade-status list. Each non-null event is passed to
        // onTradeCallBack as a whole.
        disposableTrade.add(Quote.subscribeTradeStatuss(mTag, mTradeContractList)// 交易状态
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<TradeStatusEvent>() {
                    @Override
                    public void accept(TradeStatusEvent event) throws Exception {
                        if (mCallBack != null&&event!=null) {
                            mCallBack.onTradeCallBack(event);
                        }
                    }
                }));
    }

    /**
     * 板块订阅
     */
    @Override
    public void onSubPlate() {
        disposablePlate.clear();// 取消订阅
        if (mPlateContractList.isEmpty()) {
            return;
        }
        // Events are passed on only when they carry a non-null contract list, keyed by the event's
        // getObj.
        disposablePlate.add(Quote.subscribeInstList(mTag, mPlateContractList)// 板块线(股票)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(instListEvent -> {
                    if (mCallBack != null&&instListEvent!=null&&instListEvent.getContractVoList()!=null) {
                        mCallBack.onPlateCallBack(instListEvent.getObj(),instListEvent.getContractVoList());
                    }
                }));
    }

    @Override
    public void onClearStaticCodeAndDynaList() {
        // Only the list is emptied; mDynaSet keeps its keys, so addStaticAndDynaContract still
        // treats those contracts as already present.
        disposable.clear();// 取消订阅
        mDynaContractList.clear();
    }

    /**
     * 订阅k线历史数据
     */
    public void onSubscribeKLineHistoryData(ContractVo mContractVo) {
        // The passed contract is set to the daily period before subscribing. The composite is not
        // cleared first, so each call adds another stream until onCleanHistoryKLineDisposable
        // runs.
        mContractVo.setPeriodType(Service.PeriodType.Day);
        disposableKlineHistory.add(Quote
                .subscribeKlineHistoryFront(mTag, mContractVo)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<KLineEvent>() {
                    @Override
                    public void accept(KLineEvent kLineEvent) throws Exception {
                        if (kLineEvent == null) {
                            return;
                        }
                        // Events with no k-line list are skipped, and a null callback skips
                        // delivery.
                        if (kLineEvent.getKlineList() != null) {
                            if (mCallBack != null) {
                                mCallBack.onHistoryKLineDataCallBack(kLineEvent.getObj(), kLineEvent.getKlineList());
                            }
                        }
                    }
                }));
    }

    /**
     * This cancels every k-line history subscription made so far; the composite stays usable for
     * later calls.
     */
    public void onCleanHistoryKLineDisposable() {
        if (disposableKlineHistory != null) {
            disposableKlineHistory.clear();
        }
    }
}
