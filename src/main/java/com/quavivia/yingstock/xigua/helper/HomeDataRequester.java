/*
 * Issues home-screen network requests and records their outcomes in QuoteStateManager. Two status
 * queries share checkZbStatus with different zb_id codes. Their wrappers save the returned status
 * string, or CLOSE on failure, and then forward to an optional caller callback. The quote index
 * and home popup requests parse the raw response body as JSON. The index is cached by
 * loadQuoteIndex and the popup by loadHomePop. Every request runs on the io scheduler, delivers on
 * the main thread and is bound to the view's lifecycle; loading indicators appear only when
 * isShowLoading is true and the method handles them.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HomeDataRequester {

    /**
     * 执行请求
     */
    public static void loadAll(BaseView view) {
        // 查询订阅状态
        loadSubscribeStatus(false, view, null);

        // 查询其它群状态
        loadOtherStatus(false, view, null);

        // 查询弹窗信息
        loadHomePop(false, view, null);
    }


    /**
     * 查询等级 & 权限
     */
    public static void loadQuoteIndex(String code, boolean isShowLoading, BaseView view,
                                      com.quavivia.yingstock.xigua.diagnose.ResultCallback<QuoteIndexVo> callback) {
        // Routes the raw request through dispatchQuoteIndex so the result is stored before the
        // caller sees it; a null result from any failure is stored too, which clears the previous
        // index and makes hasPermission report false.
        requestQuoteIndex(code, isShowLoading, view, data -> dispatchQuoteIndex(callback, data));
    }

    /**
     * Storing first means a callback that reads QuoteStateManager already sees the new index;
     * callback may be null.
     */
    private static void dispatchQuoteIndex(com.quavivia.yingstock.xigua.diagnose.ResultCallback<QuoteIndexVo> callback, QuoteIndexVo data) {
        QuoteStateManager.getInstance().setQuoteIndex(data);


        if (callback != null) {
            callback.onResult(data);
        }
    }

    /**
     * 查询订阅群状态
     */
    public static void loadSubscribeStatus(boolean isShowLoading, BaseView view, ResultCallback callback) {
        // checkZbStatus returns early without calling this wrapper when there is no user key, so
        // in that case the saved state keeps its previous value and the caller's callback never
        // fires.
        checkZbStatus(ApiCode.SUBSCRIBE_CODE, isShowLoading, view, new ResultCallback() {
            @Override
            public void onSuccess(String name, String status) {
                // 保存状态，并通知接收器
                QuoteStateManager.getInstance().setSubscribeState(status);

                if (callback != null) {
                    callback.onSuccess(name, status);
                }
            }

            @Override
            public void onFailed() {
                // Any failure forces CLOSE, so isSubscribeOpen reads false after an error rather
                // than keeping an older "open".
                QuoteStateManager.getInstance().setSubscribeState(QuoteStateManager.StatusConstants.CLOSE);

                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * 查询其它群状态
     */
    public static void loadOtherStatus(boolean isShowLoading, BaseView view, ResultCallback callback) {
        // Same pattern as the subscribe query but for UNSUBSCRIBE_CODE, writing the other-group
        // state.
        checkZbStatus(ApiCode.UNSUBSCRIBE_CODE, isShowLoading, view, new ResultCallback() {
            @Override
            public void onSuccess(String name, String status) {
                // 保存状态
                QuoteStateManager.getInstance().setOtherState(status);

                if (callback != null) {
                    callback.onSuccess(name, status);
                }
            }

            @Override
            public void onFailed() {
                QuoteStateManager.getInstance().setOtherState(QuoteStateManager.StatusConstants.CLOSE);

                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * 查询等级 & 权限
     */
    public static void requestQuoteIndex(String code, boolean isShowLoading, BaseView view, com.quavivia.yingstock.xigua.diagnose.ResultCallback<QuoteIndexVo> callback) {
        // Builds a new API client per call. callback is used without a null check on every path
        // and must be non-null.
        YingStockApi api = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl());
        api.getQuantumIndex(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            // The body is read once into a JSONObject. Success needs an integer
                            // code of 0; getInt and getString throw when a key is missing, which
                            // lands in the catch and yields null. Example: a response with code 5
                            // logs its message and calls back with null.
                            JSONObject object = new JSONObject(responseBody.string());

                            if (object.getInt("code") == 0) {
                                String result = object.getString("result");
                                QuoteIndexVo vo = JsonUtils.fromJson(result, QuoteIndexVo.class);

                                callback.onResult(vo);

                            } else {
                                String msg = object.getString("message");

                                Logger.debug(this, msg);

                                callback.onResult(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询状态接口
     */
    public static void checkZbStatus(String zbId, boolean isShowLoading, BaseView view, ResultCallback callback) {
        // Without a user key no request is sent and neither callback method fires.
        if (TextUtils.isEmpty(UserManager.getInstance().getUkey())) {
            return;
        }

        Map<String, String> params = Maps.newHashMap();
        params.put("zb_id", zbId);
        params.put("ukey", UserManager.getInstance().getUkey());

        ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
        api.getZhibiaoStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator shown here is hidden again in handleBody or in
                        // onError, whichever ends the request.
                        if (isShowLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            if (isShowLoading) {
                                view.hideLoading();
                            }

                            JSONObject object = new JSONObject(responseBody.string());
                            // This endpoint treats code 1 as success, unlike the others here which
                            // use 0; optInt gives 0 for a missing code, so that counts as failure.
                            // Code 1 without a result object returns without calling either
                            // callback method. Example: code 1 with result
                            // {"name":"a","status":"open"} calls onSuccess("a","open").
                            if (object.optInt("code") == 1) {
                                JSONObject result = object.optJSONObject("result");
                                if (result != null) {

                                    String name = result.optString("name");
                                    String status = result.optString("status");

                                    if (callback != null) {
                                        callback.onSuccess(name, status);
                                    }
                                }

                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached for any code other than 1 and for parse exceptions.
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (isShowLoading) {
                            view.hideLoading();
                        }

                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public interface ResultCallback {
        void onSuccess(String name, String status);

        void onFailed();
    }

    /**
     * 查询首页弹窗
     */
    public static void loadHomePop(boolean isShowLoading, BaseView view, PopCallback callback) {
        // Unlike checkZbStatus, this request is sent even when the user key is empty.
        Map<String, String> params = new HashMap<>();
        params.put("flag", "1");
        params.put("imei", DeviceUtils.getImei(AppContext.getInstance().getContext()));
        params.put("video", "1");
        params.put("ukey", UserManager.getInstance().getUkey());
        params.put("version", DeviceUtils.getVersionName(AppContext.getInstance().getContext()));

        YingStockApi api = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl());
        api.getHomePopup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            if (isShowLoading) {
                                view.hideLoading();
                            }

                            JSONObject object = new JSONObject(responseBody.string());
                            // The default of -1 makes a missing code count as failure; with
                            // optInt's usual default of 0 it would match success.
                            if (object.optInt("code", -1) == 0) {
                                String result = object.optString("result");

                                if (!TextUtils.isEmpty(result)) {
                                    // Only a successfully parsed popup is cached and returned; a
                                    // popup cached by an earlier call is not cleared when this one
                                    // fails.
                                    HomePopVo popData = JsonUtils.fromJson(result, HomePopVo.class);
                                    if (popData != null) {
                                        // 缓存
                                        QuoteStateManager.getInstance().setHomePop(popData);
                                        // 返回结果
                                        if (callback != null) {
                                            callback.onPopLoaded(popData);
                                        }

                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // onClose covers a nonzero code, an empty or unparsable result, and any
                        // exception while reading the body.
                        if (callback != null) {
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (isShowLoading) {
                            view.hideLoading();
                        }

                        if (callback != null) {
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exactly one of the two methods runs per completed response or error, and only when a
     * callback was supplied.
     */
    public interface PopCallback {
        void onPopLoaded(HomePopVo data);

        void onClose();
    }


    /**
     * 固定值
     */
    public static class ApiCode {
        /**
         * Sent as zb_id to checkZbStatus: SUBSCRIBE_CODE drives the subscribe state and
         * UNSUBSCRIBE_CODE drives the other-group state.
         */
        public static final String SUBSCRIBE_CODE = "60020";
        public static final String DEFAULT_CODE = "60005";
        public static final String UNSUBSCRIBE_CODE = "60019";

        public static final String ZHENGU_TAG = "zhengu";
        public static final String REGUTAOJIN_TAG = "regutaojin";
        public static final String ZIJINXUANGU_TAG = "zijinxuangu";

    }


}
