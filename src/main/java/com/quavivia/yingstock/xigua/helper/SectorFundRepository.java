/*
 * Fetches sector fund-flow lists from the market API with RxJava and reports them through
 * SectorFundsCallback. Each fetch can show the view's loading indicator, runs the request on the
 * io scheduler, delivers on the main thread and is bound to the view's lifecycle through
 * bindLifecycle. The two methods differ in base URL, in request parameters and in which response
 * field holds the list: the plain fetch reads getResult, the filtered one getData.
 */
package com.quavivia.yingstock.xigua.helper;

import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectorFundRepository {

    public static final String SECTOR_AGN = "SECTORAGN";
    public static final String SECTOR_AHY = "SECTORAHY";
    public static final String BIG_IN = "bigIn";
    public static final String TOTAL_IN = "totalIn";
    public static final String UP_DOWN = "upDown";
    public static final String DESC = "desc";
    public static final String ASC = "asc";

    /**
     * loading drives both the showLoading here and the hideLoading calls in handleResult and
     * onError, so with true a show is paired with a hide when the request ends in a result or an
     * error.
     */
    public static void fetchSectorFunds(BaseView view, boolean loading, SectorFundsCallback callback) {
        if (loading) view.showLoading(""); //展示loading

        // A new factory and API instance are created on each call; nothing is cached between
        // fetches.
        ApiFactory factory = new ApiFactory<>();

        MarketApi api = (MarketApi) factory.create(MarketApi.class, UrlConfig.getMainUrl());

        // subscribeOn moves the request to the io scheduler, and observeOn brings onNext and
        // onError back to the main thread, where the view and callback are touched.
        api.getPlateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<QuoteFundsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<QuoteFundsBean>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loading) view.hideLoading();

                        if (callback != null) {
                            // getMessage can be null, so onError may receive null.
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The indicator is hidden here because onComplete does nothing, so a response
                    // hides it as soon as it arrives.
                    private void handleResult(HttpResultVo<List<QuoteFundsBean>> result) {
                        if (loading) view.hideLoading();

                        // Only code 0 counts as success. A null result, or any other code, goes to
                        // onError as text such as "code = 5 message = ...".
                        if (result != null && result.getCode() == 0) {
                            //成功
                            if (callback != null) {
                                callback.onSuccess(result.getResult());
                            }
                        } else {
                            //异常
                            if (callback != null) {
                                String msg = (result == null) ? "解析结果出错": "code = " + result.getCode() + " message = " + result.getMessage();
                                callback.onError(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the three filter strings unchanged, in a map keyed "sectorType", "sortType" and
     * "upDownType", to getQuoteSectors on the sector base URL.
     */
    public static void fetchFilteredSectorFunds(BaseView view, boolean loading, String sectorType, String sortType, String upDownType, SectorFundsCallback callback) {
        if (loading) view.showLoading(""); //展示loading

        ApiFactory factory = new ApiFactory<>();

        MarketApi api = (MarketApi) factory.create(MarketApi.class, UrlConfig.getSectorUrl());

        Map<String, Object> params = new HashMap<>();
        params.put("sectorType", sectorType);
        params.put("sortType", sortType);
        params.put("upDownType", upDownType);

        api.getQuoteSectors(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<QuoteFundsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<QuoteFundsBean>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loading) view.hideLoading();

                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Follows the same success and error rules as the plain fetch, except that the
                    // list is read with getData instead of getResult.
                    private void handleResult(HttpResultVo<List<QuoteFundsBean>> result) {
                        if (loading) view.hideLoading();

                        if (result != null && result.getCode() == 0) {
                            //成功
                            if (callback != null) {
                                callback.onSuccess(result.getData());
                            }
                        } else {
                            //异常
                            if (callback != null) {
                                String msg = (result == null) ? "解析结果出错": "code = " + result.getCode() + " message = " + result.getMessage();
                                callback.onError(msg);
                            }
                        }
                    }
                });
    }

    /**
     * With a null callback, results are dropped after the loading view is hidden. onError gets
     * either the throwable message or the built code/message text.
     */
    public interface SectorFundsCallback {
        /**
         * Called on the main thread, since both fetches observe on AndroidSchedulers.mainThread.
         */
        void onSuccess(List<QuoteFundsBean> result);

        void onError(String msg);
    }
}
