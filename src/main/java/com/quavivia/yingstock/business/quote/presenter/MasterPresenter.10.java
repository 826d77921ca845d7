package com.quavivia.yingstock.business.quote.presenter;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.PlateOrderData;
import com.quavivia.yingstock.business.quote.vo.QuoteDataMapData;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.AttentionRedPointData;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.MasterVideoItemData;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
import com.lib.mvvm.base.MvvmConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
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

/**
 * Every request here runs its network call on the io scheduler and delivers results on the Android
 * main thread, so all view2 callbacks happen on the UI thread. Results reach the view only through
 * view2.onQuoteEvent with an integer code. Several loaders send an empty Object[] under the same
 * code when the request fails, so a listener for those codes must accept either the real result
 * type or Object[].
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG = MasterPresenter.class.getSimpleName();

    /**
     * 加载二级栏目文章
     */
    public void loadColumnArticles(String pid, int sid) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, HttpConfig2.getApiHost())
                .getColumnArticles(pid, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The cast is unchecked, and the generic types are erased. A payload of
                        // the wrong shape only fails later, where the view reads the list
                        // elements.
                        handleResult((HttpResultVo<List<HArticleData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<HArticleData>> response) {
                        Logger.debug(this, "二级栏目文章：" + JsonUtils.toJson(response));
                        if (response.getCode() == 0) {
                            // Nothing is sent to the view on a non-zero code. Only the log records
                            // the failure message.
                            view2.onQuoteEvent(73, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete hide loading, so the indicator closes on
                        // either outcome.
                        view2.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 加载关键字
     */
    @Override
    public void loadKeywords() {
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getStockHost())
                .getKeywords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<String[]>) object);
                    }

                    public void handleResult(HttpResultVo<String[]> response) {
                        if (response.getCode() == 0) {
                            view2.onQuoteEvent(74, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            // Failure is reported under the same code 74 as success, with an empty
                            // Object[] in place of the String[].
                            view2.onQuoteEvent(74, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network errors take the same empty-array path as a non-zero code, so the
                        // view sees one failure shape.
                        view2.onQuoteEvent(74, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        // In this method, only onComplete hides loading. onError sends the empty
                        // event but leaves the indicator as it was.
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 加载每日金股列表数据
     */
    @Override
    public void loadDayGoldStocks(String date) {
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getStockHost())
                .getDayGoldStocks(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<List<DayGoldStockFragmentData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<DayGoldStockFragmentData>> response) {
                        if (response.getCode() == 0) {
                            view2.onQuoteEvent(75, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            // Failure is reported under 75 as an empty Object[], not an empty
                            // list.
                            view2.onQuoteEvent(75, new Object[0]);

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(75, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 关注红点事件
     */
    @Override
    public void loadAttentionRedPoint(String token, long updateTime) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, HttpConfig2.getApiHost())
                .getAttentionRedPoint(token, updateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<AttentionRedPointData>) object);
                    }

                    public void handleResult(HttpResultVo<AttentionRedPointData> response) {
                        if (response.getCode() == 0) {
                            // Only a zero code notifies the view. Any other code, and any error,
                            // sends nothing under 78.
                            view2.onQuoteEvent(78, response.getResult());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        view2.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 加载任务
     */
    public void loadMasterActivityTask(int priodId) {
        // groupId is read once, when the call starts. A group change during the request does not
        // affect it.
        final String groupId = UserManager.getInstance().getGroupId();

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getApiHost())
                .getMasterActivityTask(groupId, priodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<MasterActivityTaskBean>) object);
                    }

                    public void handleResult(HttpResultVo<MasterActivityTaskBean> response) {
                        if (response.getCode() == 0) {
                            view2.onQuoteEvent(4, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            // Failure sends an empty Object[] under 4. onComplete does nothing
                            // here, so this method never hides loading.
                            view2.onQuoteEvent(4, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(4, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提交任务
     *
     * @param taskId 任务id
     */
    public void submitMasterTask(int taskId) {
        // groupId is captured at call time, just as in loadMasterActivityTask.
        final String groupId = UserManager.getInstance().getGroupId();

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getApiHost())
                .submitMasterTask(groupId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<Object>) object);
                    }

                    public void handleResult(HttpResultVo<Object> response) {
                        if (response.getCode() == 0) {
                            // Success sends the string "1" as the payload, not the server result.
                            // Failure sends an empty Object[] under the same code 5.
                            view2.onQuoteEvent(5, "1");
                        } else {
                            Logger.debug(this, response.getMessage());
                            view2.onQuoteEvent(5, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(5, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求仪表
     */
    @Override
    public void loadInstrumentQuote(String InstCodes) {
        JSONObject params = new JSONObject();

        try {
            params.put("ReqID", 1);
            params.put("Market", "AHZSECTOR");
            // With org.json, putting a null value removes the key instead of throwing. A null
            // InstCodes therefore sends a request without "Inst".
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            // Period and SortField are sent as empty strings, not omitted.
            params.put("Period", "");
            params.put("SortField", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString((JSONObject) params)
        );

        String userTag = MvvmConfig.getInstance().getUserTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getQuoteHost())
                .requestInstruments(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            // responseBody.string() consumes the OkHttp body, so it can be read
                            // only once in this handler.
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            // optString returns "" when Code is absent, so a missing Code falls
                            // into the else branch instead of throwing. A missing "QuoteData"
                            // makes get() throw, and the catch below swallows it, so no event is
                            // sent.
                            if (responseObj.optString("Code").equals("0000")) {
                                InstrumentResultData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());
                                // A body with Code "0000" that parses to null still notifies the
                                // view, using an empty Object[] under 84. A non-"0000" Code sends
                                // nothing.
                                if(data != null){
                                    view2.onQuoteEvent(84, data);
                                }else{
                                    view2.onQuoteEvent(84, new Object[0]);
                                }
                            } else {
                                // getString throws when "message" is absent. That exception is
                                // caught below, so a failed response without a message is dropped
                                // silently.
                                Logger.debug(this, responseObj.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求仪表数据
     */
    @Override
    public void loadQuoteDataMap(String InstParam) {
        // This is paired with the hideLoading calls in handleBody and onError. onComplete does not
        // hide the indicator.
        view2.showLoading("");
        JSONObject params = new JSONObject();

        try {
            params.put("ReqID", 1);
            params.put("InstParam", InstParam);
            params.put("ServiceType", "DYNA");
            params.put("Period", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString((JSONObject) params)
        );

        String userTag = MvvmConfig.getInstance().getUserTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getQuoteHost())
                .requestQuoteDataMap(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        // Loading is hidden before parsing. The indicator therefore closes even
                        // when the body fails to parse, or when Code is not "0000" and no event
                        // follows.
                        view2.hideLoading();
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            if (responseObj.optString("Code").equals("0000")) {
                                Map<String, QuoteDataMapData> data = JsonUtils.fromJson(responseObj.get("QuoteDataMap").toString(), new TypeToken<Map<String, QuoteDataMapData>>() {
                                }.getType());
                                if(data != null){
                                    // A null parse result sends no event here, unlike
                                    // loadInstrumentQuote.
                                    view2.onQuoteEvent(87, data);
                                }
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载板块详情
     */
    @Override
    public void loadPlateDetails(String sectorType, String orderField, String orderType) {
        Map<String, Object> param = new HashMap<>();
        param.put("sectorType", sectorType);

        // A null orderField or orderType is left out of the query map, not sent as an empty value.
        if (orderField != null) {
            param.put("sortType", orderField);
        }

        if (orderType != null) {
            param.put("upDownType", orderType);
        }

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getPlateHost())
                .getPlateDetails(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {

                        HttpResultVo<List<QuotePlateDetailBean>> response =
                                (HttpResultVo<List<QuotePlateDetailBean>>) object;

                        if (response.getCode() == 0) {
                            // This reuses code 84, the same code loadInstrumentQuote sends an
                            // InstrumentResultData under. Here the payload is a
                            // List<QuotePlateDetailBean> read from getData(), not getResult().
                            // Nothing is sent when the code is non-zero.
                            view2.onQuoteEvent(84,
                                    response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view2.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 请求板块排序仪表
     */
    @Override
    public void loadPlateOrderInstruments(String InstCodes, String field, int OrderType) {

        JSONObject params = new JSONObject();

        try {
            params.put("ReqID", 1);
            params.put("Market", "AHZSECTOR");
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            params.put("Period", "");
            params.put("SortField", field);
            // When OrderType is 3, the request carries no SortType key at all. Every other value
            // is sent as given.
            if (OrderType != 3) {
                params.put("SortType", OrderType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString((JSONObject) params)
        );

        String userTag = MvvmConfig.getInstance().getUserTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getQuoteHost())
                .requestSortedInstruments(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            if (responseObj.optString("Code").equals("0000")) {
                                PlateOrderData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<PlateOrderData>() {
                                }.getType());
                                // An empty or missing instrument list sends no event, so the view
                                // keeps whatever it showed before.
                                if (data != null && data.getInstrumentData() != null && data.getInstrumentData().size() > 0) {
                                    view2.onQuoteEvent(86, data.getInstrumentData());
                                }
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载视频数据
     */
    @Override
    public void loadMasterVideos(int currentPage, int pageNum) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, HttpConfig2.getApiHost())
                .getMasterVideos(currentPage, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<List<MasterVideoItemData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<MasterVideoItemData>> response) {
                        if (response.getCode() == 0) {
                            view2.onQuoteEvent(85, response.getResult());
                        } else {
                            // A non-zero code shows the server message to the user as a toast, not
                            // just in the log. No event is sent.
                            view2.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not logged here. The only effect is hiding the loading
                        // indicator.
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 加载头条视频
     *
     * @param channelId 栏目id
     * @param page      页码
     */
    @Override
    public void loadVideoArticles(String channelId, int page) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, HttpConfig2.getApiHost())
                .getVideoArticles(channelId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<List<HVideoData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<HVideoData>> response) {
                        Logger.debug(this, "头条-视频：" + JsonUtils.toJson(response));
                        if (response.getCode() == 0) {
                            // This shares code 85 with loadMasterVideos, which sends a
                            // List<MasterVideoItemData>. The listener cannot tell the two payloads
                            // apart by the code alone.
                            view2.onQuoteEvent(85, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view2.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }
                });
    }

    /**
     * 请求仪表，按排序字段缓存结果
     */
    @Override
    public void loadOwnSortInstruments(String InstCodes, String field, int OrderType) {
        JSONObject params = new JSONObject();

        try {
            params.put("ReqID", 1);
            // This uses the same requestSortedInstruments endpoint as loadPlateOrderInstruments.
            // Only the Market value differs, and results go out under code 88 instead of 86.
            params.put("Market", "OWNSORTMARKET");
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            params.put("Period", "");
            params.put("SortField", field);
            // When OrderType is 3, the request carries no SortType key, just as in
            // loadPlateOrderInstruments.
            if (OrderType != 3) {
                params.put("SortType", OrderType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString((JSONObject) params)
        );

        String userTag = MvvmConfig.getInstance().getUserTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, HttpConfig2.getQuoteHost())
                .requestSortedInstruments(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            if (responseObj.optString("Code").equals("0000")) {
                                InstrumentResultData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());

                                // A null field throws here and lands in the catch below, so no
                                // event is sent. Only "NETBIGIN" and "UPDOWNSPEED" results are
                                // cached, each under its own key. Any other field is emitted
                                // without caching.
                                if (field.equals("NETBIGIN")) {
                                    QuoteCache.getInstance().put(data, "science_zhu_li_jing_liu_ru_data");
                                } else if (field.equals("UPDOWNSPEED")) {
                                    QuoteCache.getInstance().put(data, "science_zhang_su_data");
                                }

                                // data is emitted, and possibly cached, even when the parse yields
                                // null. Unlike loadInstrumentQuote, there is no empty-array
                                // fallback.
                                view2.onQuoteEvent(88, data);
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
