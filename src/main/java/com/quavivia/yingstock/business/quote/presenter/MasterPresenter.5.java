package com.quavivia.yingstock.business.quote.presenter;
import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.SearchPageVo;
import com.quavivia.yingstock.business.home.vo.SplashVo;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.KIndexConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.PushApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.ScreenUtils2;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils2;
import com.libs.core.common.utils.UserConfigManager;
import com.lib.mvvm.util.Logger;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {


    public static final String TAG = MasterPresenter.class.getSimpleName();

    @Override
    public void loadStartupImage() {
        String h = String.valueOf(ScreenUtils2.getScreenHeight());
        String w = String.valueOf(ScreenUtils2.getScreenWidth());
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, HttpConfig2.getYingStockUrl());
        // Every request here runs on the io scheduler and delivers on the main thread, bound to
        // the view's lifecycle, so callbacks can touch the view directly.
        api.getSplashImage(DeviceUtils.getDeviceId(context.getApplicationContext()), w, h)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SplashVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<SplashVo> splashVoHttpResultVo) {
                        handleStartupImage(splashVoHttpResultVo);
                    }

                    private void handleStartupImage(HttpResultVo<SplashVo> splashVoHttpResultVo) {
                        Logger.debug(this, "启动图片：" + JsonUtils.toJson(splashVoHttpResultVo));
                        // Both a zero code and a non-null result are needed. Anything else,
                        // including an error in onError, ends in event 5, so the view always gets
                        // 4 or 5 once the request finishes.
                        if (splashVoHttpResultVo.getCode() == 0 && splashVoHttpResultVo.getResult() != null) {
                            view.onEvent(4, splashVoHttpResultVo.getResult());
                            // The view gets event 4 before the splash data is stored under
                            // "startup_image".
                            SpManager.putObject("startup_image", splashVoHttpResultVo.getResult());
                        } else {
                            view.onEvent(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onEvent(5);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applyLiveRoomPermission(String intent) {

        // zb_id takes the caller's argument as given, and ukey is the current token, which may be
        // absent for a guest.
        Map<String, Object> params = Maps.newHashMap();
        params.put("zb_id", intent);
        params.put("ukey", UserManager.getInstance().getToken());

        ApiFactory<ChatApi> factory = new ApiFactory();
        ChatApi api = factory.create(ChatApi.class, HttpConfig2.getChatUrl());
        api.applyPermission(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleLiveRoomPermission(responseBody);
                    }

                    private void handleLiveRoomPermission(ResponseBody responseBody) {

                        try {
                            // OkHttp's ResponseBody.string() reads and closes the body, so it can
                            // be consumed only once per response.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "申请权限：" + jsonObject.toString());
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
                        // Loading is hidden only on completion; the onError path leaves it as it
                        // is.
                        view.hideLoading();
                    }
                });
    }

    /**
     * TreeMap keeps the keys in sorted order and takes no null key. Every value is mapped to ""
     * when null or empty, so no null value reaches reportEvent.
     */
    @Override
    public void uploadEventLog(String event_type) {

        Map<String, String> params = new TreeMap<>();

        params.put("mac", TextUtils.isEmpty(MacAddressUtils.getMacAddress(context)) ? "" : MacAddressUtils.getMacAddress(context));
        // os is always sent as the fixed string "0".
        params.put("os", "0");
        params.put("imei", TextUtils.isEmpty(DeviceUtils.getImei(context)) ? "" : DeviceUtils.getImei(context));
        params.put("androidid", TextUtils.isEmpty(DeviceUtils.getAndroidId(context)) ? "" : DeviceUtils.getAndroidId(context));
        params.put("event_type", TextUtils.isEmpty(event_type) ? "" : event_type);
        params.put("uid", TextUtils.isEmpty(UserManager.getInstance().getUid()) ? "" : UserManager.getInstance().getUid());
        params.put("uuid", TextUtils.isEmpty(DeviceUtils.getUuid()) ? "" : DeviceUtils.getUuid());
        params.put("brand", TextUtils.isEmpty(DeviceUtils.getBrand()) ? "" : DeviceUtils.getBrand());
        params.put("oaid", TextUtils.isEmpty(XiguaHelper.getXiguaAccount()) ? "" : XiguaHelper.getXiguaAccount());

        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, HttpConfig2.getYingStockUrl());
        api.reportEvent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody o) {
                        handleToutiaoMessage(o);
                    }

                    // The response is only logged. A body that is not JSON is caught here and
                    // changes nothing.
                    private void handleToutiaoMessage(ResponseBody o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.string());
                            Logger.debug(this, "ToutiaoMessage：" + jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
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
     * The token is sent only when the user is logged in, so the request also goes out for a guest
     * with deviceId alone.
     */
    @Override
    public void loadDiagnosisCount(String code) {

        Map<String, String> params = Maps.newHashMap();
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        if (UserManager.getInstance().isLogin()) {
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("stockid", code);
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("appType", "1");

        ApiFactory<MarketApi> factory = new ApiFactory<>();
        MarketApi api = factory.create(MarketApi.class, HttpConfig2.getMarketUrl());
        api.getDiagnosisCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleDiagnosisCount(responseBody);
                    }

                    private void handleDiagnosisCount(ResponseBody responseBody) {

                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "诊股次数：" + jsonObject.toString());
                            // getInt throws when "code" is missing or not numeric. The catch below
                            // then drops the response with no event.
                            int code = jsonObject.getInt("code");
                            // "message" is read with getString before code is checked, so a
                            // response without it throws and no event 6 is sent even when code is
                            // 0.
                            String msg = jsonObject.getString("message");
                            Logger.debug(this, msg);
                            if (code == 0) {
                                // The result is turned back into a string and parsed into
                                // SearchPageVo by JsonUtils.
                                String result = jsonObject.get("result").toString();
                                SearchPageVo vo = JsonUtils.fromJson(result, SearchPageVo.class);
                                view.onEvent(6, vo);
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
     * Only the uid is sent. Loading is hidden on both completion and error.
     */
    @Override
    public void loadMessageCenter() {
        final Map<String, String> params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().getUid());

        ApiFactory<PushApi> factory = new ApiFactory<>();
        PushApi api = factory.create(PushApi.class, HttpConfig2.getPushUrl());
        api.getMessageTypes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleMessageCenter(responseBody);
                    }

                    private void handleMessageCenter(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "消息中心：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String result = jsonObject.get("result").toString();
                                // The list goes to event 7 with no empty check, so the view may
                                // receive an empty list.
                                List<MsgTypeVo> list = (List<MsgTypeVo>) JsonUtils.fromJson(result, new TypeToken<List<MsgTypeVo>>() {
                                }.getType());
                                view.onEvent(7, list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading is hidden here as well as in onComplete, since an error ends the
                        // stream without onComplete.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadXiguaStocks() {

        ApiFactory<MarketApi> factory = new ApiFactory<>();
        MarketApi api = factory.create(MarketApi.class, HttpConfig2.getMarketUrl());
        // The token is passed as the request argument as it stands; for a guest it is whatever
        // UserManager returns.
        api.getXiguaStocks(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleXiguaStocks(responseBody);
                    }

                    private void handleXiguaStocks(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "西瓜金股：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String result = jsonObject.get("result").toString();
                                List<StockVo> list = (List<StockVo>) JsonUtils.fromJson(result, new TypeToken<List<StockVo>>() {
                                }.getType());
                                // Event 9 is sent only for a non-empty list. An empty result sends
                                // nothing.
                                if (list != null && !list.isEmpty()) {
                                    view.onEvent(9, list);
                                }
                            } else {
                                // On a non-zero code only the message is logged. A response
                                // without "message" throws here and is caught below.
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on error too, so a failed request does not leave the
                        // view waiting.
                        Logger.error(TAG, "getStockNewsList onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 获取指标参数
     */
    @Override
    public void loadIndexParams() {
        // Without a logged-in user nothing is requested and no callback runs.
        UserVo userVo = UserManager.getInstance().getUser();
        if (userVo == null) {
            return;
        }
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("uid", userVo.getId());

        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, HttpConfig2.getYingStockUrl());
        api.getIndexParam(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        handleIndexParams(responseBody);
                    }

                    private void handleIndexParams(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "指标参数：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The config is not the result object itself but the string under
                                // result.json, parsed a second time; a missing "json" key throws
                                // and skips both the cache write and the KLineManager update.
                                String result = jsonObject.getJSONObject("result").get("json").toString();
                                KIndexConfigVo indexConfigVo = JsonUtils.fromJson(result, KIndexConfigVo.class);
                                if (indexConfigVo != null) {
                                    // Inserting a type 35 entry only when none exists keeps
                                    // repeated loads from stacking duplicates at the front of the
                                    // list.
                                    boolean hasEne = false;

                                    // A null or empty vice list is left as it is, so no entry is
                                    // added to a user who has no vice indices at all.
                                    if (!ListUtils2.isEmpty(indexConfigVo.getViceIndexList())) {
                                        for (KIndexVo indexVo : indexConfigVo.getViceIndexList()) {
                                            if (indexVo.getType() == 35) {
                                                hasEne = true;
                                                break;
                                            }
                                        }
                                        if (!hasEne) {
                                            // 追加 ENE 线
                                            KIndexVo indexVo = new KIndexVo();
                                            indexVo.setType(35);
                                            indexVo.setName("ENE");
                                            indexVo.setClassName("FSKlineIndicator_ENE");
                                            // Each of the three slots starts at its default (11,
                                            // 10, 9) and is bounded to 2..120 by the min and max
                                            // arrays below; all four arrays must keep the same
                                            // length.
                                            indexVo.setParam(new int[]{11, 10, 9});
                                            indexVo.setDefParam(new int[]{11, 10, 9});
                                            indexVo.setParamMinVal(new int[]{2, 2, 2});
                                            indexVo.setParamMaxVal(new int[]{120, 120, 120});


                                            // Index 0 puts the added entry ahead of every entry
                                            // the server sent.
                                            indexConfigVo.getViceIndexList().add(0, indexVo);
                                        }
                                    }

                                    // The cache holds the config after the entry is added, so a
                                    // later read from "cache_k_index_config_new" sees the same
                                    // list as KLineManager.
                                    SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfigVo));
                                }
                                // KLineManager is only updated when it already holds a config;
                                // this call never supplies its first one.
                                if (KLineManager.getInstance().getIndexConfig() != null) {
                                    KLineManager.getInstance().updateIndexConfig(indexConfigVo);
                                }
                            } else {
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户配置
     */
    @Override
    public void loadUserConfig() {
        // The request carries no arguments and only touches UserConfigManager. It sends no view
        // event.
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, HttpConfig2.getYingStockUrl());
        api.getUserConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        handleUserConfig(responseBody);
                    }

                    private void handleUserConfig(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());

                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                // optString gives "" for a missing field, so name and path are set
                                // to "" rather than skipped.
                                UserConfigManager.getInstance().setName(resultObject.optString("name"));
                                UserConfigManager.getInstance().setPath(resultObject.optString("path"));
                            } else {
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the previous name and path in
                        // UserConfigManager stay in place.
                        Logger.error(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginLiveRoom(String liveInfo) {
        String token = UserManager.getInstance().getToken();

        ApiFactory<LiveApi> factory = new ApiFactory<>();
        LiveApi api = factory.create(LiveApi.class, HttpConfig2.getLiveUrl());
        api.roomLogin(token, liveInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleRoomLogin(responseBody);
                    }

                    private void handleRoomLogin(ResponseBody responseBody) {
                        // Loading is hidden before parsing, so it is hidden on success, on a
                        // non-200 code and on a parse failure alike.
                        view.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + jsonObject.toString());
                            // This endpoint reports success as code 200 sent as a string, not 0 as
                            // the other calls here. A code that is not numeric throws
                            // NumberFormatException and ends in event 70 through the catch.
                            int statusCode = Integer.parseInt(jsonObject.getString("code"));
                            if (statusCode == 200) { //状态码="200"
                                JSONObject object = jsonObject.getJSONObject("result");
                                LiveInfoVo liveInfoVo = JsonUtils.fromJson(object.toString(), LiveInfoVo.class);

                                view.onEvent(11, liveInfoVo);
                            } else {
                                view.onEvent(70);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 开启直播间失败
                            view.onEvent(70);
                        }
                    }

                    // A network failure gives the same event 70 as a rejected login, so the view
                    // sees one failure event for both.
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getRoomLogin onError", e);
                        // 开启直播间失败
                        view.onEvent(70);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request and parsing as loginLiveRoom, sent to the fallback live URL. It reports 80 and
     * 81 instead of 11 and 70, so the view can tell which attempt answered.
     */
    @Override
    public void loginLiveRoomFallback(String liveInfo) {
        String token = UserManager.getInstance().getToken();

        ApiFactory<LiveApi> factory = new ApiFactory<>();
        LiveApi api = factory.create(LiveApi.class, HttpConfig2.getLiveFallbackUrl());
        api.roomLogin(token, liveInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleRoomLoginFallback(responseBody);
                    }

                    private void handleRoomLoginFallback(ResponseBody responseBody) {
                        view.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + jsonObject.toString());
                            int statusCode = Integer.parseInt(jsonObject.getString("code"));
                            if (statusCode == 200) { //状态码="200"
                                JSONObject object = jsonObject.getJSONObject("result");
                                LiveInfoVo liveInfoVo = JsonUtils.fromJson(object.toString(), LiveInfoVo.class);

                                view.onEvent(80, liveInfoVo);
                            } else {
                                view.onEvent(81);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // fallback 开启直播间失败
                            view.onEvent(81);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getRoomLogin onError", e);
                        // fallback 开启直播间失败
                        view.onEvent(81);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
