/*
 * Runs a one-step phone binding for a user who arrived with a third-party identity (openId,
 * unionId, channel, nickname, avatar). It sets up the phone-number auth SDK page with custom views
 * and requests a token, then sends that token and the identity to the server to bind the number
 * and log in. State lives in static fields (the auth helper, its listener, the context and the
 * inflated views), so start must run before any callback that reads them, and each later start
 * overwrites them. On success the returned user is stored, a user event is posted and queued
 * callbacks are notified; on failure the flow falls back to the manual bind screen or a toast. A
 * skip button logs in with the identity alone, and a merge reply leads through a confirmation
 * dialog to the merge screen.
 */
package com.quavivia.yingstock.xigua.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.newlogin.MergeActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.liteav.basic.log.TXCLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录助手
 */
public class OneClickLoginHelper {

    /**
     * Passed to checkEnvAvailable on every init; the SDK defines what the value selects.
     */
    private static final int CHECK_ENV_TYPE = 2;

    /**
     * Shared by every static method and listener here, and replaced on each initAuthAndLogin call,
     * so quitLoginPage calls always act on the most recently created instance.
     */
    private static PhoneNumberAuthHelper authHelper;
    private static TokenResultListener tokenListener;
    /**
     * Assigned from the parsed TokenRet when the code is 600000; the bind request itself sends the
     * token re-read from the raw JSON string.
     */
    private static String token;
    /**
     * Rebuilt by createBindViews on every configureAuthUi call and then registered into the auth
     * page; kept static so configureAuthUi can reach them after createBindViews returns.
     */
    private static View otherPhoneBindView;
    private static View topBarView;
    private static View loginView;

    /**
     * Context from the latest start call. It is used for the SDK, for inflation and for
     * navigation, and it is cast to Activity in bindPhoneToAccount and showMergeDialog when the
     * activity stack reports no activities.
     */
    private static Context context;
    private RequestOptions requestHolder;

    /**
     * Stores the context first because initAuthAndLogin and the SDK read it. Always passes bind as
     * true. The callback goes into the flow for the skip path and is also queued for the success
     * paths.
     */
    public static void start(Context context, final String openId, final String unionId, final String channel, final String nickName, final String headUrl, BooleanCallback callback) {
        OneClickLoginHelper.context = context;
        initAuthAndLogin(true, openId, unionId, channel, nickName, headUrl, callback);
        // Queued so that notifyCallbacks, which runs after a successful login, a successful bind
        // or a merge confirmation, reaches this callback.
        PendingCallbackQueue.getInstance().addCallback(callback); // 将回调添加到队列
    }

    /**
     * Builds a token listener that captures the identity, hands it to the SDK and registers a
     * click listener for tracking. When bind is true it packs the identity into a map and starts
     * the token fetch. The listener must exist before getInstance, which receives it.
     */
    private static void initAuthAndLogin(final boolean bind, final String openId, final String unionId, final String channel, final String nickName, final String headUrl, final BooleanCallback callback
    ) {
        tokenListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                // A fastjson parse failure leaves tokenRet1 null, so every code check below is
                // false and the callback does nothing further.
                TokenRet tokenRet1 = null;
                try {
                    tokenRet1 = JSON.parseObject(s, TokenRet.class);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (tokenRet1 != null && "600024".equals(tokenRet1.getCode())) {
                }

                if (tokenRet1 != null && "600001".equals(tokenRet1.getCode())) {
                }

                // Only code 600000 moves on. The auth page is closed before the bind request is
                // sent, so the page does not stay open while the network call runs.
                if (tokenRet1 != null && "600000".equals(tokenRet1.getCode())) {
                    token = tokenRet1.getToken();
                    authHelper.quitLoginPage();

                    try {
                        // The token is re-read from the raw string with org.json. Malformed JSON
                        // throws JSONException, which the catch below only logs.
                        String token1 = new JSONObject(s).optString("token");
                        if (token1!= null) {
                                if (bind) {
                                    // mobile, password and verCode are null, so bindPhoneToAccount
                                    // leaves those optional fields out of the request.
                                    bindPhoneToAccount(context, token1, openId, unionId,channel, nickName, headUrl, null, null, null);
                                    LegacyEventBuilder.create().event("phone_bound_to_wechat").action("提交绑定-一键绑定").report();
                                }
                            } else {
                                if (bind) {
                                    HashMap<String, String> loginMap = new HashMap<>();
                                    loginMap.put("openId", openId);
                                    loginMap.put("unionid", unionId);
                                    loginMap.put("channel",channel);
                                    loginMap.put("nickName", nickName);
                                    loginMap.put("headUrl", headUrl);
                                    AppNavigator.openMobileBind(context, loginMap);
                                }
                            }
                        } catch (JSONException e){
                            e.printStackTrace();
                            TXCLog.e("TAG", "parseJson err");
                        }
                    }
                }
                @Override
                public void onTokenFailed(String s) {
                    Log.e("xxxxxx", "onTokenFailed:" + s);
                    authHelper.hideLoginLoading();
                    HashMap<String, String> loginMap = new HashMap<>();
                    loginMap.put("openId", openId);
                    loginMap.put("unionid", unionId);
                    loginMap.put("channel", channel);
                    loginMap.put("nickName", nickName);
                    loginMap.put("headUrl", headUrl);
                    AppNavigator.openMobileBind(context, loginMap);

                }

        };
        // The listener is also set explicitly on the returned instance, so that instance reports
        // to the listener built in this call.
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener);
        authHelper.setAuthListener(tokenListener);
        authHelper.setLoggerEnable(true);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        // The environment check runs before the page is configured and before the token request.
        authHelper.checkEnvAvailable(CHECK_ENV_TYPE);
        //用户点击授权页面上元素（比如"登录"按钮、"切换到其他方式"等）的回调
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, com.alibaba.fastjson.JSONObject jsonObj) {
                Log.e("authSDK", "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj.toJSONString()));
                // Control codes from the auth page: 700000 closes the page, 700003 and 700004 only
                // report tracking events, and every other code is ignored.
                switch (code) {
                    case "700000": {
                        authHelper.quitLoginPage();
                    }
                    break;
                    case "700003": {
                        //checkbox状态变更
                        if (jsonObj != null && jsonObj.containsKey("isChecked")) {
                            LegacyEventBuilder.create().event("phone_quick_login").action(jsonObj.getBoolean("isChecked") ? "勾选协议" : "取消勾选").source( "阿里云一键登录").report();
                        }
                    }
                    break;
                    case "700004": {
                        LegacyEventBuilder.create().event("phone_quick_login").action("查看协议").source( "阿里云一键登录").report();

                    }
                    break;
                    default:
                        break;
                }
            }
        });
        // Only the bind path fetches a token; start always takes it.
        if (bind) {
            HashMap<String, String> loginMap = new HashMap<>();
            loginMap.put("openId", openId);
            loginMap.put("unionid", unionId);
            loginMap.put("channel",channel);
            loginMap.put("nickName", nickName);
            loginMap.put("headUrl",headUrl);
            fetchLoginToken(loginMap, callback);
        }
    }

    /**
     * The page must be configured before getLoginToken, so the custom views and UI config are in
     * place when the SDK shows its page. 5000 is the timeout value handed to the SDK.
     */
    private static void fetchLoginToken(HashMap<String, String> loginMap, BooleanCallback callback) {
        configureAuthUi(loginMap, callback);
        authHelper.getLoginToken(context, 5000);
    }

    /**
     * Inflates new views, then removes every previously registered XML config and view config so
     * repeated starts do not stack duplicate registrations. It registers the two views under their
     * ids and applies the UI config.
     */
    private static void configureAuthUi(HashMap<String, String> loginMap, BooleanCallback callback) {
        createBindViews(loginMap, callback);

        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 根视图 0：授权页主体，1：标题栏
        authHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(otherPhoneBindView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Clicking the registered view only closes the page. The navigation to
                        // manual binding comes from the inner ll_other_phone_bind listener set in
                        // createBindViews.
                        authHelper.quitLoginPage();
                    }
                })
                .build());
        authHelper.addAuthRegistViewConfig("topBarView",new AuthRegisterViewConfig.Builder()
                .setView(topBarView)
                .setRootViewId(1)
                .build());
        // Android O (API 26) gets SCREEN_ORIENTATION_BEHIND; every other API level gets
        // SCREEN_ORIENTATION_SENSOR_PORTRAIT.
        int authPageOrientation;
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }else{
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // All three page-lifecycle hooks are empty, so opening, closing or dismissing the page
        // triggers nothing here.
        authHelper.setAuthUIConfig(OneClickLoginUi.buildBindPhoneUi(context, authPageOrientation, new OneKeyLoginHelper.AuthPageCallback() {
            @Override
            public void onPageOpen() {

            }

            @Override
            public void onPageClose() {

            }
            @Override
            public void onPageDismiss() {

            }
        }));
    }

    /**
     * Each call reports a page-load event and replaces both static views, so any view from an
     * earlier start is no longer registered once configureAuthUi runs again.
     */
    private static void createBindViews(HashMap<String, String> loginMap, BooleanCallback callback) {
        LegacyEventBuilder.create().event("phone_bound_to_wechat").action("页面加载").report();
        LayoutInflater inflater = LayoutInflater.from(context);
        otherPhoneBindView = inflater.inflate(R.layout.layout_shanyan_other_phone_bind, null);
        // The button is 46dp tall and as wide as the parent minus 35dp on each side. It sits 352dp
        // below the top of the page body (root view 0), which places it under the SDK's own
        // controls.
        RelativeLayout.LayoutParams otherBindBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 46));
        int margin = DensityUtils.dp2px(context,35);
        otherBindBtnParams.setMargins(margin, DensityUtils.dp2px(context, 352), margin, 0);
        otherPhoneBindView.setLayoutParams(otherBindBtnParams);
        otherPhoneBindView.setBackgroundResource(R.drawable.shape_bind_other_phone_number_btn_bg);
        // Opens the manual bind screen with the identity map, then closes the auth page. The
        // instrumentation enter and exit calls bracket the handler.
        otherPhoneBindView.findViewById(R.id.ll_other_phone_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AppNavigator.openMobileBind(context, loginMap);
                authHelper.quitLoginPage();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        topBarView = inflater.inflate(R.layout.layout_shanyan_topbar, null);
        // Back only closes the page. No callback is notified, so the queued callback stays
        // pending.
        topBarView.findViewById(R.id.ll_back_btn).setOnClickListener(v -> onBackClick(v));
        // Skip carries the same map and callback into onSkipClick, which logs in without a phone
        // number.
        topBarView.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipClick(loginMap, callback, v);

            }
        });
        // A 44dp bar pinned to the top-left of the title-bar root (root view 1) with zero margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 44));
        int marginTop = DensityUtils.dp2px(context, 24);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topBarView.setLayoutParams(layoutParams);
    }

    private static void onBackClick(View v) {
        authHelper.quitLoginPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes a raw HashMap and casts each value to String. The keys must match those written in
     * initAuthAndLogin, including the lowercase "unionid". The login request is started and the
     * page is closed at once, without waiting for the response.
     */
    private static void onSkipClick(HashMap loginMap, BooleanCallback callback, View v) {
        thirdPartyLogin((String) loginMap.get("openId"), (String) loginMap.get("unionid"), (String) loginMap.get("channel"),
                (String) loginMap.get("nickName"), (String) loginMap.get("headUrl"), null, null, null, callback);
        authHelper.quitLoginPage();
        LegacyEventBuilder.create().event("phone_bound_to_wechat").action("跳过").report();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 接第三方登录
     *
     * @param openId
     * @param unionid
     * @param channel
     * @param nickName
     * @param headImgUrl
     * @param mobile
     * @param password
     * @param verCode
     */
    public static void thirdPartyLogin(String openId, String unionid, String channel, String nickName, String
            headImgUrl, String mobile, String password, String verCode, BooleanCallback callback) {
        // The identity is written to SpManager before the request, so it is saved even if the
        // login later fails.
        SpManager.putString("wx_open_id", openId);
        SpManager.putString("unionid",unionid);
        SpManager.putString("nickName", nickName);
        SpManager.putString("headUrl", headImgUrl);
        // openId is sent under the key "id". The mobile, password and verCode fields are added
        // only when they are non-empty, so null and "" are both left out.
        Map<String, String> params = HttpParams.create();
        params.put("id", openId);
        params.put("unionid", unionid);
        params.put("channel", channel);
        params.put("nickName", nickName);
        params.put("appType", "1");
        params.put("headImgUrl", headImgUrl);
        if (!TextUtils.isEmpty(mobile)) params.put("mobile", mobile);
        if (!TextUtils.isEmpty(password)) params.put("password", password);
        if (!TextUtils.isEmpty(verCode)) params.put("verCode", verCode);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());
        ApiFactory<UserApi> apiFactory = new ApiFactory<>();
        // The request runs on the io scheduler and the response is handled on the Android main
        // thread, so UserManager updates and bus posts happen on the main thread.
        apiFactory.create(UserApi.class, UrlConfig.getBaseUrl())
                .newThirdLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "第三方登录：" + NBSJSONObjectInstrumentation.toString(object));
                            // A missing or non-integer "code" throws here, and the catch only
                            // prints it.
                            int code = object.getInt("code");
                            if (code == 0) {
                                // Code 0: the result becomes a UserVo with login type 1, the
                                // custom user is cleared, UserEvent 4097 is posted and every
                                // queued callback is notified. A missing "result" throws into the
                                // catch before any of these steps.
                                UserVo userVo = JsonUtils.fromJson(object.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);

                                UserManager.getInstance().setUserVo(userVo);
                                UserManager.getInstance().setCustomUserVo((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                PendingCallbackQueue.getInstance().notifyCallbacks();

                                EventTracker.create().event("AutoAppClick").action("登录成功").page("注册页面").report();

                            } else {
                                String message = object.getString("message");
                                if (!TextUtils.isEmpty(message)) {

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 绑定手机号并登录，需要合并账号时弹出合并提示
     *
     * @param context
     * @param accessToken
     * @param openId
     * @param unionId
     * @param channel
     * @param nickName
     * @param headImgUrl
     * @param mobile
     * @param password
     * @param verCode
     */
    public static void bindPhoneToAccount(Context context, String accessToken, String openId, String unionId,String channel,String nickName, String headImgUrl, String mobile, String password, String verCode) {
        // Sends the SDK access token with the identity. The optional fields follow the same
        // non-empty rule as thirdPartyLogin.
        Map<String, String> params = HttpParams.create();
        params.put("accessToken", accessToken);
        params.put("id", openId);
        params.put("unionid", unionId);
        params.put("nickName", nickName);
        params.put("appType", "1");
        params.put("headImgUrl", headImgUrl);
        if (!TextUtils.isEmpty(mobile)) params.put("mobile", mobile);
        if (!TextUtils.isEmpty(password)) params.put("password", password);
        if (!TextUtils.isEmpty(verCode)) params.put("verCode", verCode);
        params.put("appCate", UrlConfig.getAppCate());
        // The signature covers the params as they stand at this point, so appName, added on the
        // next line, is outside it. Moving appName above this line would change the signed set.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        ApiFactory<UserApi> apiFactory = new ApiFactory<>();
        apiFactory.create(UserApi.class, UrlConfig.getBaseUrl())
                .bindMobileByAliyun(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {

                            // Picks an activity to show UI on: the resumed one, else the top one,
                            // else the stored context cast to Activity. With none, or one that is
                            // finishing, the method returns before parsing, so no user is stored
                            // and no callback is notified.
                            Activity activity = null;
                            if (ActivityStackManager.getInstance().getActivityCount() > 0) {
                                activity = ActivityStackManager.getInstance().getResumedActivity();
                                if (activity == null) {
                                    activity = ActivityStackManager.getInstance().getTopActivity();
                                }
                            } else {
                                activity = (Activity) OneClickLoginHelper.context;
                            }

                            if (activity == null || activity.isFinishing()) {
                                return;
                            }

                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "第三方登录：" + NBSJSONObjectInstrumentation.toString(object));
                            int code = object.getInt("code");
                            // Code 0 is handled as success. Codes -13 and any other non-listed
                            // code show the server message as a toast. Code -12 goes to the merge
                            // path.
                            if (code == 0) {
                                ToastUtils.getInstance().show(activity, "绑定成功");
                                UserVo userVo = JsonUtils.fromJson(object.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);

                                UserManager.getInstance().setUserVo(userVo);
                                UserManager.getInstance().setCustomUserVo((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                PendingCallbackQueue.getInstance().notifyCallbacks();
                                // Null-checked because this runs after the network call, against
                                // whatever helper the latest start created.
                                if (authHelper != null) {
                                    authHelper.quitLoginPage();
                                }
                                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("绑定成功").report();
                                EventTracker.create().event("AutoAppClick").action("登录成功").page("注册页面").report();
                            } else if (code == -13) {
                                // get throws if "message" is absent, which sends control to the
                                // catch and the generic failure toast.
                                String message = object.get("message").toString();
                                ToastUtils.getInstance().show(activity, message);
                                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("绑定失败").report();
                            } else if (code == -12) {
                                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("需要合并").report();
                                // The whole reply is re-read as MergeData. The dialog appears only
                                // when the result list has exactly two entries; any other size, or
                                // a null list, ends silently after the tracking event.
                                MergeData mergeData = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(object), MergeData.class);
                                if ((mergeData.getResult() != null) && mergeData.getResult().size() == 2) {
                                    // 提示
                                    showMergeDialog(mergeData, unionId);
                                }
                            } else {
                                String message = object.get("message").toString();
                                ToastUtils.getInstance().show(activity, message);
                                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("绑定失败").report();

                            }

                        } catch (Exception e) {
                            // Any exception in handling, such as a bad body, a missing key or a
                            // failed cast, ends in the generic failure toast.
                            e.printStackTrace();
                            showBindFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors show the same failure toast as handling
                        // exceptions.
                        showBindFailure();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses the same activity lookup as bindPhoneToAccount, but falls back to the stored context
     * only after an instanceof check. A non-Activity context means no toast and no tracking event.
     */
    private static void showBindFailure() {
        Activity activity = null;
        if (ActivityStackManager.getInstance().getActivityCount() > 0) {
            activity = ActivityStackManager.getInstance().getResumedActivity();
            if (activity == null) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
        } else if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || activity.isFinishing()) return;
        ToastUtils.getInstance().show(activity, "绑定失败");
        LegacyEventBuilder.create().event("phone_bound_to_wechat").action("绑定失败").report();
    }

    /**
     * Shows a dialog that cannot be cancelled by the back button or an outside tap, so one of the
     * two buttons must be pressed. The cancel button only reports an event. The confirm button
     * opens the merge screen, notifies queued callbacks and closes the auth page. Button colours
     * are resolved through the static context.
     */
    private static void showMergeDialog(MergeData mergeData,String unionId) {
        Activity activity = null;
        if (ActivityStackManager.getInstance().getActivityCount() > 0) {
            activity = ActivityStackManager.getInstance().getResumedActivity();
            if (activity == null) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
        } else {
            activity = (Activity) context;

        }
        if (activity == null || activity.isFinishing()) return;
        new CommonDialog2.Builder(activity).setTitle("提示").setMessage("检测到该手机已注册过账号 继续操作将合并账号\n是否继续？").setCancelable(false)
                .setNegativeText("取消").setNegativeTextColor(ContextCompat.getColor(context, R.color.color_999999)).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("合并弹窗-取消").report();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })
                .setPositiveText("打开").setPositiveTextColor(ContextCompat.getColor(context, R.color.color_E03C34)).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Started with the static context rather than the dialog's activity. The final
                // argument is false.
                MergeActivity.start(context, mergeData, unionId, false);
                // 通知
                PendingCallbackQueue.getInstance().notifyCallbacks(); // 进入合并页面通知成功
                if (authHelper != null) {
                    authHelper.quitLoginPage();
                }
                LegacyEventBuilder.create().event("phone_bound_to_wechat").action("合并弹窗-确认").report();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDoubleButton(true).build().show();
    }

}
