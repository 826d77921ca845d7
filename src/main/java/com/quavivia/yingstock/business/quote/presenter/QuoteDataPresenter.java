/*
 * Manages quote subscriptions for a list of contracts and, separately, the trade status of one
 * contract, and pushes every update to a TradeStatusListener view on the main thread. Callers
 * configure it with the chained setters, setContracts and setContract, then call subscribe.
 * subscribe clears quoteDisposables and rebuilds the streams from the current flags, and
 * unsubscribe clears them again. Sector constituent lists run in their own listDisposables through
 * subscribeInstList, and unsubscribe does not touch them. setView casts the view to the listener
 * type, and detach releases it.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.InstPoolEvent;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.TradeStatusListener;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuoteDataPresenter<T extends TradeStatusListener> extends BasePresenter {
    /**
     * Assigned only when the attached view implements TradeStatusListener. Every subscription path
     * dereferences it, so attach such a view before subscribing.
     */
    protected T quoteView;
    private ContractVo contract;
    private String marketCode;
    /**
     * Starts as an empty list, and setContracts turns null into an empty list, so getContracts
     * does not return null.
     */
    private List<? extends ContractVo> contracts = new ArrayList<>();

    private boolean enabled;
    private boolean dynaEnabled;
    private boolean staticEnabled;
    private boolean instPoolEnabled;
    private boolean tradeStatusEnabled;

    private CompositeDisposable quoteDisposables = new CompositeDisposable(); // 行情数据订阅集合
    private CompositeDisposable listDisposables = new CompositeDisposable(); // 列表订阅集合


    /**
     * Defaults: static/statistics and dynamic streams on, sector pool off. Trade status is also
     * off, because its field stays false.
     */
    public QuoteDataPresenter(Context context) {
        super(context);
        staticEnabled = true;
        instPoolEnabled = false;
        dynaEnabled = true;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        // The cast is unchecked. If the view is not a TradeStatusListener, quoteView keeps
        // whatever it held before.
        if (view instanceof TradeStatusListener) this.quoteView = (T) view;
    }

    @Override
    public void detach() {
        super.detach();
        // super.detach runs first, then the typed reference is dropped so the presenter no longer
        // holds the view.
        this.quoteView = null;
    }

    /**
     * 行情数据订阅
     */
    @Override
    public void subscribe() {
        // Clearing first means a repeated subscribe call replaces every stream instead of adding
        // duplicates.
        quoteDisposables.clear();

        // Trade status needs only the single contract and is subscribed before the list check, so
        // it still runs when the list is empty.
        if (tradeStatusEnabled && contract != null) {
            quoteDisposables.add(Quote.subscribeTradeStatus(tag, contract)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<TradeStatusEvent>() {
                        @Override
                        public void accept(TradeStatusEvent event) throws Exception {
                            quoteView.updateTradeStatus(event);
                        }
                    }));
        }

        // With no contracts, the dynamic, static, statistics and sector pool streams are all
        // skipped.
        if (contracts == null || contracts.isEmpty() ) return;

        // dynamic
        if (dynaEnabled)
            quoteDisposables.add(Quote.subscribeDyna(tag, contracts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<DynaEvent>() {
                        @Override
                        public void accept(DynaEvent event) throws Exception {
                            quoteView.updateDyna(event.getObj(), event.getDyna());
                        }
                    }));

        // One flag governs both static and statistics streams, and both report through updateStaticCode.
        if (staticEnabled) {
            // static
            quoteDisposables.add(Quote.subscribeStatic(tag, contracts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<StaticCodeVo>() {
                        @Override
                        public void accept(StaticCodeVo vo) throws Exception {
                            quoteView.updateStaticCode(vo);
                        }
                    }));

            // statistics
            quoteDisposables.add(Quote.subscribeStatistics(tag, contracts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<StaticCodeVo>() {
                        @Override
                        public void accept(StaticCodeVo vo) throws Exception {
                            quoteView.updateStaticCode(vo);
                        }
                    }));
        }

        // Off by default from the constructor, so sector pool data is streamed only after
        // setInstPoolEnabled(true).
        if (instPoolEnabled) {
            // 所属板块订阅
            quoteDisposables.add(Quote.subscribeInstPool(tag, contracts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<InstPoolEvent>() {
                        @Override
                        public void accept(InstPoolEvent event) throws Exception {
                            quoteView.updateSectorPool(event.getObj(), event.getSectorPoolMems());
                        }
                    }));
        }
    }

    @Override
    public void unsubscribe() {
        quoteDisposables.clear();
    }

    /**
     * 板块成分股订阅
     */
    public void subscribeInstList(ContractVo contract) {
        // The previous constituent stream is cleared even when the new contract is null, so
        // passing null simply stops it.
        listDisposables.clear();
        if (contract == null) return;

        listDisposables.add(Quote.subscribeInstList(tag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MarketInstrumentEvent>() {
                    @Override
                    public void accept(MarketInstrumentEvent event) throws Exception {
                        quoteView.updateContracts(event.getObj(), event.getContractVoList());
                    }
                }));
    }

    public List<? extends ContractVo> getContracts() {
        return contracts;
    }

    /**
     * Each flag is read only inside subscribe, so a change takes effect on the next subscribe
     * call. Setters return this so they can be chained, e.g.
     * setStaticEnabled(false).setInstPoolEnabled(true).
     */
    public QuoteDataPresenter<T> setStaticEnabled(boolean staticEnabled) {
        this.staticEnabled = staticEnabled;
        return this;
    }

    public QuoteDataPresenter<T> setInstPoolEnabled(boolean instPoolEnabled) {
        this.instPoolEnabled = instPoolEnabled;
        return this;
    }

    public QuoteDataPresenter<T> setDynaEnabled(boolean dynaEnabled) {
        this.dynaEnabled = dynaEnabled;
        return this;
    }

    public QuoteDataPresenter<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public QuoteDataPresenter<T> setTradeStatusEnabled(boolean tradeStatusEnabled) {
        this.tradeStatusEnabled = tradeStatusEnabled;
        return this;
    }

    public QuoteDataPresenter<T> setContracts(List<? extends ContractVo> contracts) {
        this.contracts = contracts;
        // A null list becomes an empty one, so subscribe returns right after the trade status
        // step.
        if (contracts == null) this.contracts = new ArrayList<>(0);
        return this;
    }

    public void setContract(ContractVo contract) {
        this.contract = contract;
    }

    /**
     * The market whose instrument list the view shows (StockListFragment).
     */
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }
}
