/*
 * Four loads request funds data from the funds host: loadBigInFunds for stocks through
 * getQuoteStocks, and three sector loads through getQuoteSectors that differ only in sectorType.
 * Each call builds a fresh MarketApi and parameter map, runs the request on the io scheduler,
 * takes the result on the Android main thread, and converts the stream with
 * quoteView.bindLifecycle() before subscribing. Both success and error end in onArrayEvent, so the
 * view has a single entry point. Only loadBigInFunds forwards a caller-given refresh flag.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import com.quavivia.yingstock.business.contract.DataCallbacks;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests funds lists sorted by bigIn, descending, from the funds host, and hands each list to
 * quoteView.onArrayEvent.
 */
public class FundsPresenter extends QuoteDataPresenter<DataCallbacks.ArrayCallback> implements DataCallbacks.SimpleCallback {

    public FundsPresenter(Context context) {
        super(context);
    }

    /**
     * isRefresh is final so the anonymous Observer can capture it. It is passed unchanged to
     * onArrayEvent on both the success path and the error path.
     */
    @Override
    public void loadBigInFunds(final boolean isRefresh) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sortType", "bigIn");
        stringObjectMap.put("upDownType", "desc");
        // A new API instance is built on every call, and UrlConfig.getFundsHost() is read again
        // each time.
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getFundsHost());
        // subscribeOn puts the request on an io thread and observeOn moves every callback below to
        // the main thread, so onArrayEvent is always called on the UI thread.
        marketApi.getQuoteStocks(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    // The Disposable is not kept, so nothing in this class can cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The Observer is raw, so each emission arrives as Object and is cast to the
                    // response type here. Because generics are erased, a list of another element
                    // type passes this cast and fails only where its items are read.
                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteFundsBean>>) value);
                    }

                    // A failed request reaches the view as a null list.
                    @Override
                    public void onError(Throwable e) {
                        quoteView.onArrayEvent(null, isRefresh);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // No status code is checked: whatever getData returns, whether a list, an
                    // empty list or null, goes straight to the view.
                    public void handleResult(HttpResultVo<List<QuoteFundsBean>> value) {
                        quoteView.onArrayEvent(value.getData(), isRefresh);
                    }
                });
    }

    /**
     * Same flow as loadBigInFunds, but through getQuoteSectors with sectorType SECTORAHY, and the
     * refresh flag is always false.
     */
    @Override
    public void loadAhSectorFunds() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sectorType", "SECTORAHY");
        stringObjectMap.put("sortType", "bigIn");
        stringObjectMap.put("upDownType", "desc");
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getFundsHost());
        marketApi.getQuoteSectors(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteFundsBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors send onArrayEvent(null, false), so to the view a failed request
                        // looks the same as a success whose getData is null.
                        quoteView.onArrayEvent(null, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<QuoteFundsBean>> value) {
                        quoteView.onArrayEvent(value.getData(), false);
                    }
                });
    }

    /**
     * Identical to loadAhSectorFunds except that sectorType is SECTORAGN.
     */
    @Override
    public void loadAgSectorFunds() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sectorType", "SECTORAGN");
        stringObjectMap.put("sortType", "bigIn");
        stringObjectMap.put("upDownType", "desc");
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getFundsHost());
        marketApi.getQuoteSectors(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteFundsBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onArrayEvent(null, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<QuoteFundsBean>> value) {
                        quoteView.onArrayEvent(value.getData(), false);
                    }
                });
    }

    /**
     * Identical to loadAhSectorFunds except that sectorType is SECTORADY.
     */
    @Override
    public void loadAdSectorFunds() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sectorType", "SECTORADY");
        stringObjectMap.put("sortType", "bigIn");
        stringObjectMap.put("upDownType", "desc");
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getFundsHost());
        marketApi.getQuoteSectors(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteFundsBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onArrayEvent(null, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<QuoteFundsBean>> value) {
                        quoteView.onArrayEvent(value.getData(), false);
                    }
                });
    }

}
