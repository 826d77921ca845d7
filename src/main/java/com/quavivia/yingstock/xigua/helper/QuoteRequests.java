/*
 * Static helpers that send trading-day, stock and quote requests and pass the results to
 * callbacks. Each loader builds a JSON body or a parameter map and creates an API interface from
 * ApiFactory against a base URL from UrlConfig. It then runs the call on the IO scheduler,
 * observes on the main thread and binds it to the lifecycle of the given BaseView, which therefore
 * must not be null. Most responses go through HttpCallbackObserver, but the two quote-service
 * calls read the raw ResponseBody and check a "0000" Code themselves. loadTradeDay also stores the
 * fetched trading day in a static field that any caller can read through getTradeDay.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.QuoteDataMapData;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.business.quote.vo.StockEvaluationBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.StockApi;
import com.quavivia.yingstock.xigua.bean.BaseServiceBean;
import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.business.http.HttpCallback;
import com.libs.core.business.http.HttpCallbackObserver;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QuoteRequests {

    /**
     * Shared trading-day cache. It stays at the default 0 until a loadTradeDay call succeeds, so 0
     * means no load has succeeded yet. The field is volatile and its accessors are synchronized on
     * the class.
     */
    private static volatile long tradeDay;

    public synchronized static long getTradeDay() {
        return tradeDay;
    }

    /**
     * Public, so any caller can overwrite the value that loadTradeDay also writes; the last writer
     * wins.
     */
    public synchronized static void setTradeDay(long tradeDay) {
        QuoteRequests.tradeDay = tradeDay;
    }

    public interface TradeDayCallback {
        void onSuccess(long tradeDay);

        void onFailure();
    }

    /**
     *  获取交易日
     * @param baseView
     * @param callback
     */
    public static void loadTradeDay(final BaseView baseView, TradeDayCallback callback) {
        // Opt 0 is the only body field. JSONObject.put with a literal name and an int value does
        // not throw here; the catch only satisfies the checked exception.
        JSONObject obj = new JSONObject();
        try {
             obj.put("Opt", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a UTF-8 JSON body. Each POST helper below builds its body the same way.
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getStockBaseUrl());
        api.getTradingDay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives Object, and this cast assumes getTradingDay
                        // emits an HttpResultVo wrapping a TradingDayBean.
                        HttpResultVo<BaseServiceBean.TradingDayBean> vo = (HttpResultVo<BaseServiceBean.TradingDayBean>) o;
                        // Only code 0 with a non-null result counts as success. The cache is
                        // updated before onSuccess, so the callback can already read getTradeDay.
                        if (vo != null && vo.getCode() == 0 && vo.getResult() != null) {
                            setTradeDay(vo.getResult().getTradeDay());
                            if (callback != null) {
                                callback.onSuccess(vo.getResult().getTradeDay());
                            }
                        } else {
                            if (callback != null) {
                                // A non-zero code, a null vo or a missing result takes this branch
                                // and leaves the previously cached day unchanged.
                                callback.onFailure();
                            }
                        }
                    }

                    // Transport errors also end in onFailure with no detail, and the cache is left
                    // as it was.
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     *  获取交易日列表
     * @param date
     * @param pageSize
     * @param order
     * @param baseView
     * @param callback
     */
    public static void loadStockIds(String date, int pageSize, boolean order, final BaseView baseView, final HttpCallback<List<Long>> callback) {
        // Unlike the other stock calls, this one uses getTradeDaysBaseUrl. date, pageSize and
        // order (true as 1, false as 0) go straight to getTradingDays, and callback is handed
        // unwrapped to HttpCallbackObserver.
        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getTradeDaysBaseUrl());
        api.getTradingDays(date, pageSize, order ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver( callback));
    }

    /**
     *  龙虎榜
     * @param showLoading
     * @param exchange
     * @param date
     * @param baseView
     * @param callback
     */
    public static void loadDailyLongHuBang(boolean showLoading, String exchange, long date, final BaseView baseView, final HttpCallback<List<BaseServiceBean.DailyLongHuBangBean>> callback) {
        // The loading shown here is hidden only from the wrapper's onFinish below.
        if(showLoading) {
            baseView.showLoading("");
        }
        JSONObject obj = new JSONObject();
        try {
            // TradeDay is the long date exactly as passed. ExchangeID is added only for a
            // non-empty exchange, so an empty or null exchange leaves the key out of the body
            // entirely.
            obj.put("TradeDay", date);
            if (!TextUtils.isEmpty(exchange)) {
                obj.put("ExchangeID", TextUtils.isEmpty(exchange) ? "" : exchange);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getStockBaseUrl());
        // HttpCallbackObserver decodes the list. The wrapper passes success, error and failure on
        // to a non-null callback but uses onFinish only to hide loading, so the caller's own
        // onFinish is never called.
        api.getDailyLongHuBang(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver(new HttpCallback<List<BaseServiceBean.DailyLongHuBangBean>>() {
                    @Override
                    public void onSuccess(List<BaseServiceBean.DailyLongHuBangBean> data, String msg) {
                        if(callback != null) {
                            callback.onSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // showLoading is the captured parameter, so this hide mirrors the earlier
                        // show; when it is false, neither happens.
                        if(showLoading) {
                            baseView.hideLoading();
                        }
                    }
                }));
    }

    /**
     *  营业部统计信息
     * @param showLoading
     * @param type
     * @param pageSize
     * @param pageIndex
     * @param sortType
     * @param sortDirection
     * @param baseView
     * @param callback
     */
    public static void loadSalesDepartmentStatistics(boolean showLoading, int type, int pageSize, int pageIndex, String sortType, String sortDirection, final BaseView baseView, final HttpCallback<BaseServiceBean.SalesDepartmentStatisticsBean> callback) {
        if(showLoading) {
            baseView.showLoading("");
        }
        JSONObject obj = new JSONObject();
        try {
            // pageIndex is sent under the key PageNum. JSONObject.put removes the key for a null
            // value, so a null sortType or sortDirection is left out of the body.
            obj.put("Type", type);
            obj.put("PageSize", pageSize);
            obj.put("PageNum", pageIndex);
            obj.put("SortType", sortType);
            obj.put("SortDirection", sortDirection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getStockBaseUrl());
        // MvvmConfig's tag is passed as the first argument ahead of the body; the quote calls
        // below pass the same value as their url. The wrapper has the same shape as in
        // loadDailyLongHuBang: the caller gets everything except onFinish, which only hides
        // loading.
        api.getSalesDepartmentStatistics(MvvmConfig.getInstance().getTag(),  body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver(new HttpCallback<BaseServiceBean.SalesDepartmentStatisticsBean>() {
                    @Override
                    public void onSuccess(BaseServiceBean.SalesDepartmentStatisticsBean data, String msg) {
                        if(callback != null) {
                            callback.onSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(showLoading) {
                            baseView.hideLoading();
                        }
                    }
                }));
    }

    /**
     *  个股龙虎榜
     * @param showLoading
     * @param range
     * @param pageSize
     * @param pageIndex
     * @param sortType
     * @param sortDirection
     * @param baseView
     * @param callback
     */
    public static void loadIndividualStocks(boolean showLoading, int range, int pageSize, int pageIndex, String sortType, String sortDirection, final BaseView baseView, final HttpCallback<List<BaseServiceBean.IndividualStockBean>> callback) {
        if(showLoading) {
            baseView.showLoading("");
        }
        JSONObject obj = new JSONObject();
        try {
            // Range takes the place of Type; the paging and sort fields follow
            // loadSalesDepartmentStatistics exactly, null handling included.
            obj.put("Range", range);
            obj.put("PageSize", pageSize);
            obj.put("PageNum", pageIndex);
            obj.put("SortType", sortType);
            obj.put("SortDirection", sortDirection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getStockBaseUrl());
        // As above, completion reaches the caller only through onSuccess, onError or onFailure,
        // never through onFinish.
        api.getIndividualStocks(MvvmConfig.getInstance().getTag(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver(new HttpCallback<List<BaseServiceBean.IndividualStockBean>>() {
                    @Override
                    public void onSuccess(List<BaseServiceBean.IndividualStockBean> data, String msg) {
                        if(callback != null) {
                            callback.onSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(showLoading) {
                            baseView.hideLoading();
                        }
                    }
                }));
    }

    /**
     * 按字段排序获得合约行情数据
     * @param instruments
     * @param sortField
     * @param order
     * @param baseView
     * @param callback
     */
    public static void loadInstrumentData(String instruments, String sortField, boolean order, final BaseView baseView, final HttpCallback<InstrumentResultData> callback) {
        // instruments is sent as one Inst string, and order maps to SortType 1 when true and 0
        // when false. ReqID, Market, ServiceType and Period are the same on every call.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ReqID", 1);
            obj.put("Market", "OWNSORTMARKET");
            obj.put("Inst", instruments);
            obj.put("ServiceType", "INSTRUMENTS");
            obj.put("Period", "");
            obj.put("SortField", sortField);
            obj.put("SortType", order ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        // The url variable holds MvvmConfig's tag and goes ahead of the body to
        // postBusinessPayload, while the base URL comes from getQuoteBaseUrl.
        String url = MvvmConfig.getInstance().getTag();
        ApiFactory apiFactory = new ApiFactory();
        MarketApi api = (MarketApi) apiFactory
                .create(MarketApi.class, UrlConfig.getQuoteBaseUrl());
        api.postBusinessPayload(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is a raw ResponseBody, so decoding and the mapping to
                        // callback methods happen in parseResponse instead of
                        // HttpCallbackObserver.
                        parseResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onError is followed by onFinish here, and onComplete also calls
                        // onFinish. RxJava delivers only one of those two terminal events, so the
                        // caller gets onFinish once.
                        if(callback != null) {
                            callback.onError(e.getMessage());
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(callback != null) {
                            callback.onFinish();
                        }
                    }

                    // A body with Code "0000" has QuoteData parsed and calls onSuccess, and Code
                    // "1002" calls onFailure(1002, msg). A missing Code becomes "" and parseInt
                    // throws, and a missing Message makes getString throw. Both then land in the
                    // catch as onError, followed later by onComplete's onFinish.
                    private void parseResponse(ResponseBody result) {
                        try {
                            // string() reads the whole body, and an OkHttp ResponseBody cannot be
                            // read a second time.
                            JSONObject jsonBody = new JSONObject(result.string());
                            String code = jsonBody.optString("Code");
                            String msg = jsonBody.getString("Message");
                            // Code is compared as a string, so "0" or "000" is not success and
                            // goes to onFailure.
                            if (code.equals("0000")) {
                                // QuoteData is turned back into JSON text with toString and parsed
                                // by JsonUtils into InstrumentResultData through a TypeToken.
                                InstrumentResultData data = (InstrumentResultData) JsonUtils.fromJson(jsonBody.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());
                                if (callback != null) {
                                    callback.onSuccess(data, msg);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(Integer.parseInt(code), msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获得资金流入排行
     * 排序固定为 "bigIn" 降序，sortField 与 order 未使用
     * @param sortField
     * @param order
     * @param baseView
     * @param callback
     */
    public static void loadFundsFlowRank(String sortField, boolean order, final BaseView baseView, final HttpCallback<List<QuoteFundsBean>> callback) {
        // The request is built from these two fixed entries alone and sent to getFundsBaseUrl, not
        // the quote or stock base URL.
        Map<String, Object> params = new HashMap<>();
        params.put("sortType", "bigIn");
        params.put("upDownType", "desc");

        ApiFactory apiFactory = new ApiFactory();
        MarketApi api = (MarketApi) apiFactory
                .create(MarketApi.class, UrlConfig.getFundsBaseUrl());
        // HttpCallbackObserver decodes the list of QuoteFundsBean and dispatches it to the
        // callback.
        api.getQuoteStocks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver(callback));
    }

    /**
     * 获得该股票的评分信息
     * @param exchangeId
     * @param instrumentId
     * @param baseView
     * @param callback
     */
    public static void loadStockEvaluation(String exchangeId, String instrumentId, final BaseView baseView, final HttpCallback<StockEvaluationBean> callback) {
        // Identifies one instrument by its exchange and instrument ids; a null value drops its
        // key, because JSONObject.put removes mappings for null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ExchangeID", exchangeId);
            obj.put("InstrumentID", instrumentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        ApiFactory apiFactory = new ApiFactory();
        StockApi api = (StockApi) apiFactory
                .create(StockApi.class, UrlConfig.getStockBaseUrl());
        // The typed response goes straight to HttpCallbackObserver with the caller's callback, and
        // no loading indicator is shown here.
        api.getStockEvaluation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new HttpCallbackObserver(callback));
    }

    /**
     * 获得一组股票的基准价
     * @param instParam
     * @param baseView
     * @param callback
     */
    public static void loadBasePrices(String instParam, final BaseView baseView, final HttpCallback<Map<String, QuoteDataMapData>> callback) {
        // instParam is sent unchanged as InstParam with ServiceType BASEPRICE. ReqID and Period
        // use the same fixed values as loadInstrumentData.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ReqID", 1);
            obj.put("InstParam", instParam);
            obj.put("ServiceType", "BASEPRICE");
            obj.put("Period", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), obj.toString());

        String url = MvvmConfig.getInstance().getTag();
        ApiFactory apiFactory = new ApiFactory();
        MarketApi api = (MarketApi) apiFactory
                .create(MarketApi.class, UrlConfig.getQuoteBaseUrl());
        // Posted to postBatchBusiness instead of postBusinessPayload, with the same MvvmConfig tag
        // as the first argument.
        api.postBatchBusiness(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        parseResponse((ResponseBody)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadInstrumentData, neither onError nor onComplete here calls
                        // onFinish, so the caller's onFinish never runs for this request.
                        e.printStackTrace();
                        if(callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Message is read with optString, so a missing message becomes an empty string
                    // instead of an error. Code "0000" yields a map keyed by the QuoteDataMap JSON
                    // keys. A missing QuoteDataMap makes get throw and a non-numeric Code makes
                    // parseInt throw, and both end in onError.
                    private void parseResponse(ResponseBody result) {
                        try {
                            JSONObject jsonBody = new JSONObject(result.string());
                            String code = jsonBody.optString("Code");
                            String msg = jsonBody.optString("Message");
                            if (code.equals("0000")) {
                                Map<String, QuoteDataMapData> quoteDataMap = (Map<String, QuoteDataMapData>) JsonUtils.fromJson(jsonBody.get("QuoteDataMap").toString(), new TypeToken<Map<String, QuoteDataMapData>>() {
                                }.getType());

                                if (callback != null) {
                                    callback.onSuccess(quoteDataMap, msg);
                                }

                            } else {
                                if (callback != null) {
                                    callback.onFailure(Integer.parseInt(code), msg);
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON, cast or number-parsing error is reported here as onError
                            // with the exception's message, which can be null.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    }
                });
    }

}
