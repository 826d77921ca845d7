/*
 * Keeps five groups of contracts, each deduplicated by its getObj() code, and turns each group
 * into Rx subscriptions on the Quote data source whose results move to the Android main thread and
 * go to the Callback. Each group pairs a code set for the duplicate check, a contract list sent
 * when subscribing, and a CompositeDisposable holding its live streams, all created in init().
 * Each subscribe method clears its own group before re-subscribing, so repeated calls replace
 * streams rather than stack them. Every stream also ends on the LifecycleOwner's ON_DESTROY. Daily
 * K-line history is a separate stream with its own container.
 */
package com.quavivia.yingstock.business.quote.chart;

import androidx.lifecycle.LifecycleOwner;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.InstPoolEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.libs.core.common.utils.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import quote.Service;

import static androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
import static com.uber.autodispose.AutoDispose.autoDisposable;
import static com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from;

public class QuoteSubscriberImpl implements QuoteSubscriber {


    /**
     * The initial value is always replaced by the constructor argument; the tag goes with every
     * Quote subscribe call this class makes.
     */
    private String subscribeTag = "a";

    private LifecycleOwner lifecycleOwner;

    private Callback callback;

    /**
     * Codes already present in each group; they are checked before adding, so a contract with the
     * same code enters its list only once.
     */
    private Set<String> staticCodes;
    private Set<String> instPoolCodes;
    private Set<String> instListCodes;
    private Set<String> tradeStatusCodes;
    private Set<String> minCodes;

    /**
     * Lists handed to Quote when a group subscribes; only clearContracts() (static group) and a
     * new init() call remove entries.
     */
    private List<ContractVo> staticContracts;
    private List<ContractVo> instListContracts;
    private List<ContractVo> instPoolContracts;
    private List<ContractVo> tradeStatusContracts;
    private List<ContractVo> minContracts;

    /**
     * One container per group, so each group can be restarted or dropped without touching the
     * others; klineDisposables is not touched by unsubscribeAll().
     */
    private CompositeDisposable staticDisposables;
    private CompositeDisposable instListDisposables;
    private CompositeDisposable tradeStatusDisposables;
    private CompositeDisposable instPoolDisposables;
    private CompositeDisposable minDisposables;
    private CompositeDisposable klineDisposables;

    public QuoteSubscriberImpl( String subscribeTag , LifecycleOwner lifecycleOwner,
       Callback callback) {
        this.subscribeTag = subscribeTag;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        // Sets, lists and containers must exist before any add or subscribe call.
        init();
    }

    /**
     * 这里的init方法进行属性的初始化
     */
    public void init() {
        staticCodes = new HashSet<>();
        instPoolCodes = new HashSet<>();
        instListCodes = new HashSet<>();
        tradeStatusCodes = new HashSet<>();
        minCodes = new HashSet<>();

        staticContracts = new ArrayList<>();
        instListContracts = new ArrayList<>();
        instPoolContracts = new ArrayList<>();
        tradeStatusContracts = new ArrayList<>();
        minContracts = new ArrayList<>();

        staticDisposables = new CompositeDisposable();
        instListDisposables = new CompositeDisposable();
        tradeStatusDisposables = new CompositeDisposable();
        instPoolDisposables = new CompositeDisposable();

        minDisposables = new CompositeDisposable();


        klineDisposables = new CompositeDisposable();
    }

    /**
     * visible 为 true 时重新订阅全部,否则取消全部订阅
     * @param visible
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) subscribeAll();
        else unsubscribeAll();
    }

    /**
     * Inverse of setVisible: true drops every group's streams, false re-subscribes every group
     * from its stored contracts.
     */
    @Override
    public void setHidden(boolean hidden) {
        if (hidden) unsubscribeAll();
        else subscribeAll();
    }

    /**
     * Subscribes from the stored lists, so contracts added while paused are included when this
     * runs.
     */
    @Override
    public void resume() {
        subscribeAll();
    }

    @Override
    public void pause() {
        // Clears rather than disposes, so the containers stay usable for the next resume(); K-line
        // history keeps running.
        unsubscribeAll();
    }

    @Override
    public void dispose() {
        // After dispose() a CompositeDisposable disposes anything added later at once, so later
        // subscribe calls keep no stream alive; use pause() for a temporary stop.
        staticDisposables.dispose();
        instListDisposables.dispose();
        instPoolDisposables.dispose();
        tradeStatusDisposables.dispose();
        minDisposables.dispose();
        klineDisposables.dispose();
    }

    @Override
    public void addStaticContract(ContractVo contractVo) {
        // Adding never subscribes by itself; a subscribe call is needed afterwards. Example: two
        // contracts with code "X" leave only the first in the list.
        if (staticCodes.contains(contractVo.getObj())) {
            return;
        }
        staticCodes.add(contractVo.getObj());
        staticContracts.add(contractVo);
    }

    @Override
    public void addStaticContracts(List<ContractVo> contractVos) {
        // Duplicates are removed from the caller's list in place, so that list is changed and must
        // support remove(). Codes repeated inside the list are caught too, because each kept code
        // enters the set before the next element is checked: [A, B, A] with nothing stored becomes
        // [A, B], and with A already stored becomes [B].
        for (Iterator<ContractVo> iterator = contractVos.iterator(); iterator.hasNext(); ) {
            ContractVo contractVo = iterator.next();
            if (staticCodes.contains(contractVo.getObj())) {
                iterator.remove();
            } else {
                staticCodes.add(contractVo.getObj());
            }
        }
        staticContracts.addAll(contractVos);
    }

    @Override
    public void addInstPoolContract(ContractVo contractVo) {
        if (instPoolCodes.contains(contractVo.getObj())) {
            return;
        }
        instPoolCodes.add(contractVo.getObj());
        instPoolContracts.add(contractVo);
    }

    @Override
    public void addInstPoolContracts(List<ContractVo> contractVos) {
        // Same in-place duplicate removal as addStaticContracts, checked against the
        // instrument-pool codes.
        for (Iterator<ContractVo> iterator = contractVos.iterator(); iterator.hasNext(); ) {
            ContractVo contractVo = iterator.next();
            if (instPoolCodes.contains(contractVo.getObj())) {
                iterator.remove();
            } else {
                instPoolCodes.add(contractVo.getObj());
            }
        }
        instPoolContracts.addAll(contractVos);
    }

    @Override
    public void addTradeStatusContract(ContractVo contractVo) {
        if (tradeStatusCodes.contains(contractVo.getObj())) {
            return;
        }
        tradeStatusCodes.add(contractVo.getObj());
        tradeStatusContracts.add(contractVo);
    }

    @Override
    public void addTradeStatusContracts(List<ContractVo> contractVos) {
        for (Iterator<ContractVo> iterator = contractVos.iterator(); iterator.hasNext(); ) {
            ContractVo contractVo = iterator.next();
            if (tradeStatusCodes.contains(contractVo.getObj())) {
                iterator.remove();
            } else {
                tradeStatusCodes.add(contractVo.getObj());
            }
        }
        tradeStatusContracts.addAll(contractVos);
    }

    @Override
    public void addInstListContract(ContractVo contractVo) {
        if (instListCodes.contains(contractVo.getObj())) {
            return;
        }
        instListCodes.add(contractVo.getObj());
        instListContracts.add(contractVo);
    }

    @Override
    public void addInstListContracts(List<ContractVo> contractVos) {
        for (Iterator<ContractVo> iterator = contractVos.iterator(); iterator.hasNext(); ) {
            ContractVo contractVo = iterator.next();
            if (instListCodes.contains(contractVo.getObj())) {
                iterator.remove();
            } else {
                instListCodes.add(contractVo.getObj());
            }
        }
        instListContracts.addAll(contractVos);
    }



    @Override
    public void addMinContract(ContractVo contractVo) {
        if (minCodes.contains(contractVo.getObj())) {
            return;
        }
        minCodes.add(contractVo.getObj());
        minContracts.add(contractVo);
    }

    @Override
    public void addMinContracts(List<ContractVo> contractVos) {
        for (Iterator<ContractVo> iterator = contractVos.iterator(); iterator.hasNext(); ) {
            ContractVo contractVo = iterator.next();
            if (minCodes.contains(contractVo.getObj())) {
                iterator.remove();
            } else {
                minCodes.add(contractVo.getObj());
            }
        }
        minContracts.addAll(contractVos);
    }

    @Override
    public void subscribeAll() {
        // Each call below clears its group first, so calling this while subscribed restarts every
        // group instead of doubling its streams; K-line history is not included.
        subscribeStatic();
        subscribeInstPool();
        subscribeTradeStatus();
        subscribeInstList();
        subscribeMin();
    }

    @Override
    public void unsubscribeAll() {
        // clear() ends the current streams but keeps the containers open and the contract lists
        // intact, so subscribeAll() can restore the same streams.
        staticDisposables.clear();
        instPoolDisposables.clear();
        tradeStatusDisposables.clear();
        instListDisposables.clear();
        minDisposables.clear();
    }

    @Override
    public void subscribeStatic() {
        // Clearing comes before the empty check, so an emptied group also loses any older streams.
        staticDisposables.clear();
        if (staticContracts.isEmpty()) return;

        // Three streams share one contract list. Static data and statistics both arrive as
        // StaticCodeVo and reach the same onStaticCallBack, keyed by the object's own code.
        staticDisposables.add(Quote.subscribeStatic(subscribeTag, staticContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(this::onStaticEvent)
        );

        staticDisposables.add(Quote.subscribeStatistics(subscribeTag, staticContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(this::onStaticUpdate)
        );

        staticDisposables.add(Quote.subscribeDyna(subscribeTag, staticContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(this::onDynaEvent)
        );
    }

    private void onStaticEvent(StaticCodeVo staticCodeVo) throws Exception {
        if (callback != null &&  staticCodeVo != null) {
            callback.onStaticCallBack(staticCodeVo.getObj() , staticCodeVo);
        }
    }

    private void onStaticUpdate(StaticCodeVo staticCodeVo) throws Exception {
        if (callback != null &&  staticCodeVo != null) {
            callback.onStaticCallBack(staticCodeVo.getObj() , staticCodeVo);
        }
    }

    private void onDynaEvent(DynaEvent dynaEvent) throws Exception {
        // Events without a Dyna payload are dropped.
        if (callback != null &&  dynaEvent != null && dynaEvent.getDyna() != null ) {

            callback.onDynaCallBack(dynaEvent.getObj() , dynaEvent.getDyna());
        }
    }


    /**
     * Not declared in the interface but run by subscribeAll(), so minute streams follow the same
     * visibility and pause rules as the other groups.
     */
    public void subscribeMin() {
        minDisposables.clear();
        if (ListUtils.isEmpty(minContracts)) return;

        for (ContractVo contractVo : minContracts) {
            // Sets limit 0 on every stored minute contract before each subscribe, changing the
            // caller's ContractVo objects in place.
            contractVo.setLimit(0);
        }
        minDisposables.add(Quote.subscribeMin(subscribeTag, minContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(new Consumer<MinEvent>() {

                    @Override
                    public void accept(MinEvent minEvent) throws Exception {
                        handleMinEvent(minEvent);
                    }

                    public void handleMinEvent(MinEvent minEvent) throws Exception {
                        // The callback is used here without a null check, so it must be set
                        // whenever minute contracts are subscribed.
                        if (minEvent == null) return;
                        callback.updateTimeChart(minEvent);

                        callback.onMinChart(minEvent.getObj() , minEvent);
                    }

                })
        );
    }


    @Override
    public void subscribeInstPool() {
        instPoolDisposables.clear();
        if (instPoolContracts.isEmpty()) return;

        instPoolDisposables.add(Quote.subscribeInstPool(subscribeTag, instPoolContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))

                .subscribe(new Consumer<InstPoolEvent>() {

                    @Override
                    public void accept(InstPoolEvent instPoolEvent) throws Exception {
                        handleInstPoolEvent(instPoolEvent);
                    }

                    public void handleInstPoolEvent(InstPoolEvent instPoolEvent) throws Exception {
                        // The event is forwarded only when the callback, the event and its member
                        // list are all present.
                        if (callback != null && instPoolEvent != null && instPoolEvent.getSectorPoolMems() != null) {
                            callback.onInstPoolMembers(instPoolEvent.getObj() , instPoolEvent.getSectorPoolMems());
                        }

                    }

                })
        );
    }


    @Override
    public void subscribeTradeStatus() {
        tradeStatusDisposables.clear();
        if (tradeStatusContracts.isEmpty()) return;


        // Each event goes to onTradeStatus unchanged, as long as a callback is set and the event
        // is present.
        tradeStatusDisposables.add(Quote.subscribeTradeStatuss(subscribeTag, tradeStatusContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))

                .subscribe(new Consumer<TradeStatusEvent>() {

                    @Override
                    public void accept(TradeStatusEvent tradeStatusEvent) throws Exception {
                        handleTradeStatusEvent(tradeStatusEvent);
                    }

                    public void handleTradeStatusEvent(TradeStatusEvent tradeStatusEvent) throws Exception {
                        if (callback != null && tradeStatusEvent != null) {
                            callback.onTradeStatus(tradeStatusEvent);
                        }
                    }

                })
        );

    }

    @Override
    public void subscribeInstList() {
        instListDisposables.clear();
        if (instListContracts.isEmpty()) return;


        instListDisposables.add(Quote.subscribeInstList(subscribeTag, instListContracts)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(this::onInstListEvent)

        );
    }

    private void onInstListEvent(MarketInstrumentEvent marketInstrumentEvent) throws Exception {
        // Events whose contract list is null are dropped.
        if (callback != null && marketInstrumentEvent != null && marketInstrumentEvent.getContractVoList() != null) {
            callback.onInstListContracts( marketInstrumentEvent.getObj() , marketInstrumentEvent.getContractVoList());
        }
    }

    @Override
    public void clearContracts() {
        // Clears the static group's streams, contracts and codes, so the same codes can be added
        // again; the other groups keep their contracts and streams.
        staticDisposables.clear();
        staticContracts.clear();
        staticCodes.clear();
    }


    public void subscribeKlineHistory(ContractVo contract) {
       // Forces the period type to Day on the caller's contract object.
       contract.setPeriodType( Service.PeriodType.Day);

        // Each call adds another stream without clearing earlier ones; call clearKlineHistory()
        // first so the previous contract's bars stop arriving.
        klineDisposables.add(Quote.subscribeKlineHistoryFront(subscribeTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(from(lifecycleOwner, ON_DESTROY)))
                .subscribe(this::onKLineEvent)
        );
    }

    private void onKLineEvent(KLineEvent kLineEvent) throws Exception {
        // Both null checks come before the callback check, so an empty event never reaches
        // onKLineData.
        if (kLineEvent == null){
            return;
        }
        if (kLineEvent.getKlineList() == null){
            return;
        }
        if( callback  != null){
            callback.onKLineData(kLineEvent.getObj() , kLineEvent.getKlineList());
        }
    }

    public void clearKlineHistory() {
        // Ends K-line streams but keeps the container open, so subscribeKlineHistory can be called
        // again; pause() and unsubscribeAll() leave these streams running.
        if (klineDisposables != null) klineDisposables.clear();
    }

}
