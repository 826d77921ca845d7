/*
 * Streams minute-chart data for one contract from Quote to a MinuteQuoteListener view, and keeps
 * the last MinEvent received in latestMin. Call setContract before either subscribe method,
 * because both read the contract. subscribeMin and subscribeMinWithHistory each clear
 * minDisposables first, so only one mode's streams are live at a time, and passing SubOff just
 * stops them. Events arrive on the main thread and go to updateMinData when the view reports
 * ready, otherwise to updateTimeChart.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.MinuteQuoteListener;
import com.libs.core.common.base.BasePresenter;
import com.lib.mvvm.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import quote.Service;

public class MinChartPresenter extends BasePresenter<MinuteQuoteListener> {
    /**
     * The tag passed to every Quote subscription and log line. setTag replaces it with the fully
     * qualified class name plus the suffix, e.g. suffix "A" gives
     * "com.quavivia.yingstock.business.quote.presenter.MinChartPresenterA".
     */
    private String minTag = "StockBasePresenter";
    private ContractVo contract;

    private CompositeDisposable minDisposables = new CompositeDisposable(); // 分时图订阅集合
    private MinEvent latestMin;

    public MinChartPresenter(Context context) {
        super(context);
    }

    public void setTag(String tag) {
        minTag = MinChartPresenter.class.getName() + tag;
    }

    public void setContract(ContractVo contract) {
        this.contract = contract;
    }

    @Override
    public void unsubscribe() {
        // clear() disposes the minute streams but keeps the container usable, so a later subscribe
        // call can add to it again.
        minDisposables.clear();
    }

    /**
     * 分时图数据订阅
     */
    public void subscribeMin(Service.SubType type) {
        minDisposables.clear();
        if (type == Service.SubType.SubOff) return;

        // The limit is written onto the shared contract object itself, not onto a copy as in
        // subscribeMinWithHistory.
        contract.setLimit(0);
        minDisposables.add(Quote.subscribeMin(minTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent event) throws Exception {
                        Logger.debug(minTag, event.toString());
                        latestMin = event;
                        if (view.isReady()) {
                            view.updateMinData(latestMin);
                        } else {
                            view.updateTimeChart(latestMin);
                        }
                    }
                }));
    }

    /**
     * 分时图历史数据订阅
     */
    public void subscribeMinWithHistory(Service.SubType type) {
        minDisposables.clear();
        if (type == Service.SubType.SubOff) return;

        // The history limit goes on a new ContractVo built from code and market, so the shared
        // contract used by the live stream below is not modified.
        ContractVo vo = new ContractVo(contract.getCode(), contract.getMarket());
        if (vo.isGold()) {
            vo.setLimit(-1);
        } else {
            vo.setLimit(-4);
        }
        // History is requested only when MinEvent.getPreMinDataList finds no previous minute data
        // in latestMin. Otherwise only the live stream is added.
        if (MinEvent.getPreMinDataList(latestMin) == null) {
            minDisposables.add(Quote.subscribeMinHistory(minTag, vo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new Consumer<MinEvent>() {
                        @Override
                        public void accept(MinEvent event) throws Exception {
                            // A null history event is dropped and leaves latestMin unchanged.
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
        minDisposables.add(Quote.subscribeMin(minTag, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent event) throws Exception {
                        latestMin = event;
                        // Unlike subscribeMin, a ready view gets updateMinData only when the event
                        // carries a full minute list. A ready view with a null list falls through
                        // to updateTimeChart.
                        if (view.isReady() && event.getAllMinDataList() != null) {
                            view.updateMinData(event);
                        } else {
                            view.updateTimeChart(event);
                        }
                    }
                }));
    }
}
