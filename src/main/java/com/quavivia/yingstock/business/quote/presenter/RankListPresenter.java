/*
 * Four argument-less loads each request one ranking from the rank host through MarketApi:
 * loadRankA via getAmplitudeRank, B via getTurnoverRank, C via getRiseRank and D via getFallRank.
 * Each runs on an io thread, delivers on the main thread and converts the stream with
 * quoteView.bindLifecycle(). Each reports through quoteView.showRankResult with its RANK_TYPE
 * constant as the code, adding the result list only when the response is non-null with code 0.
 * onComplete hides the loading state, but the error path does not.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import com.quavivia.yingstock.business.contract.RankContract;
import com.quavivia.yingstock.business.quote.vo.QuoteRankBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankListPresenter extends QuoteDataPresenter<RankContract.RankView> implements RankContract.RankPresenter {

    public static final String TAG = "h";

    /**
     * These are the codes each load passes to showRankResult, one per load. StockListContract
     * declares constants with the same names but values 2 to 5 for RANK_TYPE and 6 and 7 for
     * SORT_ASC and SORT_DESC, so qualify the name with this class.
     */
    public static final int RANK_TYPE_1 = 1;
    public static final int RANK_TYPE_2 = 2;
    public static final int RANK_TYPE_3 = 3;
    public static final int RANK_TYPE_4 = 4;

    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;

    public RankListPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadRankA() {
        // A new MarketApi is built on every call, reading UrlConfig.getRankHost() afresh.
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getRankHost());

        marketApi.getAmplitudeRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The raw Observer hands each emission over as Object, so it is cast to the
                    // response type here. The cast is unchecked and does not verify the list's
                    // element type.
                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteRankBean>>) value);
                    }

                    // On error the view gets code 1 with an empty params array. RxJava ends a
                    // stream with either onError or onComplete, never both, so hideLoading below
                    // is not reached on this path.
                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "getStockNewsList onError", e);
                        quoteView.showRankResult(RANK_TYPE_1);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a stream that completed without error, and hides the
                        // loading state through the view.
                        quoteView.hideLoading();
                    }

                    // A null response or any non-zero code sends only the code, the same shape as
                    // a network error. On success the list is a single vararg, so a null getResult
                    // still arrives as params of length 1 holding null; check the element, not
                    // just params.length.
                    public void handleResult(HttpResultVo<List<QuoteRankBean>> value) {
                        if (value == null || value.getCode() != 0) {
                            quoteView.showRankResult(RANK_TYPE_1);
                            return;
                        }
                        quoteView.showRankResult(RANK_TYPE_1, value.getResult());
                    }
                });
    }

    /**
     * Same flow as loadRankA, for getTurnoverRank and code 2.
     */
    @Override
    public void loadRankB() {
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getRankHost());

        marketApi.getTurnoverRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteRankBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "getStockNewsList onError", e);
                        quoteView.showRankResult(RANK_TYPE_2);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    public void handleResult(HttpResultVo<List<QuoteRankBean>> value) {
                        if (value == null ||  value.getCode() != 0) {
                            quoteView.showRankResult(RANK_TYPE_2);
                            return;
                        }
                        quoteView.showRankResult(RANK_TYPE_2, value.getResult());
                    }
                });
    }

    /**
     * Same flow as loadRankA, for getRiseRank and code 3.
     */
    @Override
    public void loadRankC() {
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getRankHost());
        marketApi.getRiseRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteRankBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "getStockNewsList onError", e);
                        quoteView.showRankResult(RANK_TYPE_3);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    public void handleResult(HttpResultVo<List<QuoteRankBean>> value) {
                        if (value == null ||  value.getCode() != 0) {
                            quoteView.showRankResult(RANK_TYPE_3);
                            return;
                        }
                        quoteView.showRankResult(RANK_TYPE_3, value.getResult());
                    }
                });
    }

    /**
     * Same flow as loadRankA, for getFallRank and code 4.
     */
    @Override
    public void loadRankD() {
        MarketApi marketApi = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getRankHost());
        marketApi.getFallRank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleResult((HttpResultVo<List<QuoteRankBean>>) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "getStockNewsList onError", e);
                        quoteView.showRankResult(RANK_TYPE_4);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    public void handleResult(HttpResultVo<List<QuoteRankBean>> value) {
                        if (value == null ||  value.getCode() != 0) {
                            quoteView.showRankResult(RANK_TYPE_4);
                            return;
                        }
                        quoteView.showRankResult(RANK_TYPE_4, value.getResult());
                    }
                });
    }
}
