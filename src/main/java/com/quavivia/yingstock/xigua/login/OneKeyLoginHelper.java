/*
 * Signs users in by phone number through the Alibaba Cloud one-key authorization SDK
 * (PhoneNumberAuthHelper), and links WeChat accounts to phone numbers. Each entry point stores the
 * caller's Context in a static field and queues the caller's BooleanCallback in
 * PendingCallbackQueue. It then builds a token listener, configures the shared SDK helper with
 * either the plain login page or the WeChat bind page, and opens that page with getLoginToken. A
 * token from the SDK goes to the backend as a login (loginWithAliToken) or as a phone bind for a
 * WeChat identity (bindThirdPartyAccount). WeChat identities first pass through
 * queryWechatBindStatus, which either logs in through loginByWechat or starts the bind flow. On
 * success, each backend handler saves the user, posts a UserEvent on RxBus and then tells the
 * callback queue, and most failures fall back to the SMS login screen; because the context, helper
 * and custom views are static, each new flow replaces the state left by the one before it.
 */
package com.quavivia.yingstock.xigua.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.business.mine.NewMobileBindActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.ShareCallback;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.helper.WechatLoginHelper;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.raltarel.emchat.ChatManager;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.cache.SpCache;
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
import com.umeng.socialize.bean.SHARE_MEDIA;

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
 * 一键登录
 */
public class OneKeyLoginHelper {

    /**
     * 阿里一键登录
     */
    private static PhoneNumberAuthHelper authHelper;
    /**
     * Set from the SDK result in onTokenSuccess and replaced by each later successful token
     * result.
     */
    private static String token;
    /**
     * Rebuilt on every initAuthLogin call, so the SDK reports to the listener that captured the
     * latest flow's isBindPop and WeChat identity.
     */
    private static TokenResultListener tokenListener;
    /**
     * Shared by all flows: set by startLogin, checkWechatBindStatus and showWechatBindDialog, then
     * read by page launching, dialogs and fallback screens. It is cast to Activity whenever the
     * app is in the background, so callers should pass an Activity.
     */
    private static Context context;

    /**
     * Strip of other login methods, inflated by initQuickLoginView and added to the body of the
     * plain one-key page by configAuthUi; it is rebuilt for every plain login.
     */
    private static View quickLoginView;
    private static final int authType = 2;
    /**
     * Button for binding another number on the bind page; created in initBindView before
     * configBindAuthUi registers it.
     */
    private static View bindPhoneView;
    /**
     * Replacement title bar with back and skip actions, registered only on the bind page.
     */
    private static View topBarView;
    private RequestOptions requestHolder;


    /**
     * 点击一键登录按钮
     */
    public static void startLogin(Context context, BooleanCallback callback) {
        // The context must be stored before initAuthLogin runs, because the helper instance, the
        // inflated views and getLoginToken all read this static field.
        OneKeyLoginHelper.context = context;
        initAuthLogin(false, null, null, null, null, null, callback);
        // The callback is queued after the page has been requested. It is only told later, when a
        // backend login or bind succeeds or a merge is confirmed and notifyCallbacks runs.
        PendingCallbackQueue.getInstance().addCallback(callback);
    }


    /**
     * 微信登录
     */
    public static void checkWechatBindStatus(Context context, String id, String unionId, String channel,
                                             String nickName, String headUrl, BooleanCallback callback) {
        // Same shared-state setup as startLogin, but with isBindPop true, so the SDK token is
        // later used to bind a phone to this WeChat identity instead of to log in.
        OneKeyLoginHelper.context = context;
        initAuthLogin(true, id, unionId,channel , nickName, headUrl, callback);
        PendingCallbackQueue.getInstance().addCallback(callback);
    }

    /**
     * 初始化SDK、监听、环境预检等
     */
    private static void initAuthLogin(boolean isBindPop, String id, String unionId,String channel, String nickName, String headUrl, BooleanCallback callback) {
        // A new anonymous listener per call captures isBindPop and the WeChat fields of this call;
        // the SDK hands it the raw JSON string of each token result.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet ret = null;
                try {
                    // A parse failure leaves ret null, and every branch below checks for null, so
                    // a malformed result string causes no action.
                    ret = JSON.parseObject(s, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ret != null && "600024".equals(ret.getCode())) {
                }

                if (ret != null && "600001".equals(ret.getCode())) {

                }

                // Only code 600000 leads to a backend call; any other code reaching onTokenSuccess
                // falls through with nothing done.
                if (ret != null && "600000".equals(ret.getCode())) {
                    //获取token成功
                    token = ret.getToken();
                    // The authorization page is closed before the backend request, so later
                    // failures show up on the SMS login or bind screens rather than on this page.
                    authHelper.quitLoginPage();

                    try {
                        //转成JSONObject
                        JSONObject obj = new JSONObject(s);
                        // Reads the token again from the raw JSON into a local that shadows the
                        // static field; this local is what gets sent to the backend.
                        String token = obj.optString("token");
                        if (token != null) {
                            // isBindPop was fixed when the listener was created. When true, the
                            // token and the captured WeChat identity go to bindThirdPartyAccount
                            // with no mobile, password or code. When false, the token alone goes
                            // to loginWithAliToken with isWechat false.
                            if (isBindPop) {
                                OneKeyLoginHelper.bindThirdPartyAccount(context, token, id, unionId,channel , nickName, headUrl, null, null, null);
                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_bound_to_wechat")
                                        .action("提交绑定-一键绑定")
                                        .report();
                            } else {
                                //传wechat变量判断是否为微信登录
                                OneKeyLoginHelper.loginWithAliToken(token, false, null, null, null, null,null, null);
                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_quick_login")
                                        .action("手机号一键登录")
                                        .label("阿里云一键登录")
                                        .report();

                            }
                        } else {
                            if (isBindPop) {
                                OneKeyLoginHelper.openMobileBindActivity();
                                return;
                            }
                            OneKeyLoginHelper.openLoginActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TXCLog.e("TAG", "parseJson err");
                    }

                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("xxxxxx", "onTokenFailed:" + s);
                // Any failure the SDK reports hides the page's loading state and opens the SMS
                // login screen, in both the login flow and the bind flow.
                authHelper.hideLoginLoading();
                OneKeyLoginHelper.openLoginActivity();
            }
        };

        //获取 AuthHelper 实例
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener);
        //设置回调监听
        authHelper.setAuthListener(tokenListener);
        //设置log是否可用
        authHelper.setLoggerEnable(true);
        //设置SDK秘钥
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        //预检环境
        authHelper.checkEnvAvailable(2);
        //设置授权页点击事件监听器
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, com.alibaba.fastjson.JSONObject jsonObj) {
                Log.e("authSDK", "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj.toJSONString()));
                // Codes come from the SDK's UI control events. 700000 closes the page, 700003
                // reports the agreement checkbox state, 700004 reports that the agreement was
                // opened, and any other code is ignored.
                switch (code) {
                    case "700000":
                        authHelper.quitLoginPage();
                        break;
                    case "700003":   //复选框点击事件
                        // The event is sent only when the payload has isChecked. A null or partial
                        // payload sends nothing, instead of failing while reading a missing value
                        // into a primitive boolean.
                        if (jsonObj == null || !jsonObj.containsKey("isChecked")) {
                            break;
                        }
                        boolean isCheck = jsonObj.getBoolean("isChecked");
                        //事件统计
                        LegacyEventBuilder.create()
                                .event("phone_quick_login")
                                .action(isCheck ? "勾选协议" : "取消勾选")
                                .label("阿里云一键登录")
                                .report();

                        break;
                    case "700004":  //点击协议
                        //事件统计
                        LegacyEventBuilder.create()
                                .event("phone_quick_login")
                                .action("查看协议")
                                .label("阿里云一键登录")
                                .report();

                        break;
                    default:

                        break;
                }
            }
        });

        // These map keys are read back by name in onSkipBindClick and passed to
        // AppNavigator.openMobileBind, so they must stay in step.
        if (isBindPop) {
            // These map keys are not the backend parameter names. For example, openId is sent as
            // id and headUrl as headImgUrl; loginByWechat does that translation.
            HashMap<String, String> vipMap = new HashMap<>();
            vipMap.put("openId", id);
            vipMap.put("unionid", unionId);
            vipMap.put("channel", channel);
            vipMap.put("nickName", nickName);
            vipMap.put("headUrl", headUrl);
            startBindLogin(vipMap, callback);
        } else {
            // The plain login path opens the one-key page directly, with no bind map and no skip
            // action.
            requestLoginToken();
        }
    }

    /**
     * 拉起一键登录授权页
     */
    private static void requestLoginToken() {
        // Configuration comes first, so the page that getLoginToken opens uses the views built for
        // this flow and not those left by an earlier one.
        configAuthUi();
        //拉起授权页
        authHelper.getLoginToken(context, 5000);
    }

    /**
     * 配置一键登录授权页
     */
    private static void configAuthUi() {
        // The custom strip is inflated before registration because addAuthRegistViewConfig takes
        // the View instance itself.
        initQuickLoginView();
        //移除已注册的自定义控件
        authHelper.removeAuthRegisterXmlConfig();
        // Earlier registrations are removed first, so the bind page's button and title bar from a
        // previous flow do not appear on the login page.
        authHelper.removeAuthRegisterViewConfig();

        // Registered in the page body under the id switch_acc_tv; the bind flow registers its own
        // button under the same id after clearing this one.
        authHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(quickLoginView)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        //用户按下自定义视图后销毁授权页面
                        authHelper.quitLoginPage();
                    }
                })
                .build());


        //设置授权页样式
        int layoutRes = Build.VERSION.SDK_INT == 26 ? 3 : 7;
        // OneClickLoginUi builds the page style from the context and a layout value, 3 on API
        // level 26 and 7 on every other level. The page callbacks passed here do nothing.
        authHelper.setAuthUIConfig(OneClickLoginUi.buildOneClickLoginUi(context, layoutRes,
                new AuthPageCallback() {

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
     * Builds the strip of other login methods: a WeChat switch, an SMS switch and a marker on
     * whichever method was used last. The strip is placed near the bottom of the page body.
     */
    private static void initQuickLoginView() {
        //绑定其他登录方式
        LegacyEventBuilder.create()
                .event("phone_quick_login")
                .action("页面加载")
                .label("阿里云一键登录")
                .report();

        // Inflated with a null parent, so no layout params come from the XML root; they are set by
        // hand at the end of this method.
        quickLoginView = LayoutInflater.from(context).inflate(R.layout.layout_other_login, null);

        View viewById = quickLoginView.findViewById(R.id.tv_wx);
        // Each switch forwards to a named handler that records the recent method, reports the
        // switch and closes the page.
        viewById.setOnClickListener(view -> onWechatSwitchClick(view));
        View tvPhone = quickLoginView.findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(view -> onPhoneSwitchClick(view));
        // recent_login_type holds phone or wx, as written by the switch handlers. Any other value,
        // or no value, leaves both markers as the layout defines them.
        String recentLoginType = SpCache.getInstance().getString("recent_login_type");
        if (TextUtils.equals(recentLoginType, "phone")) {
            quickLoginView.findViewById(R.id.iv_phone_img).setVisibility(View.VISIBLE);
            quickLoginView.findViewById(R.id.iv_wx_img).setVisibility(View.GONE);
        }
        if (TextUtils.equals(recentLoginType, "wx")) {
            quickLoginView.findViewById(R.id.iv_phone_img).setVisibility(View.GONE);
            quickLoginView.findViewById(R.id.iv_wx_img).setVisibility(View.VISIBLE);
        }
        // The strip is full width with wrapped height. ALIGN_PARENT_BOTTOM and a 24dp bottom
        // margin keep it near the bottom edge; for example, at density 3 the margin is 72px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, DensityUtils.dp2px(context, 24));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quickLoginView.setLayoutParams(lp);
    }

    /**
     * Records wx as the recent method, shows the confirmation before leaving for WeChat, reports
     * the switch and then closes the one-key page. The dialog is built on the stored context, not
     * on the authorization page.
     */
    private static void onWechatSwitchClick(View view) {
        //切换登录方式 记录上一次登录的方式
        SpCache.getInstance().commitString("recent_login_type", "wx");
        showWechatOpenDialog();
        //事件统计
        LegacyEventBuilder.create()
                .event("phone_quick_login")
                .action("切换微信登录")
                .label("阿里云一键登录")
                .report();

        authHelper.quitLoginPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Records phone, opens the SMS login screen, reports the switch and closes the one-key page.
     * openPhoneLoginActivity writes the same preference a second time.
     */
    private static void onPhoneSwitchClick(View view) {
        SpCache.getInstance().commitString("recent_login_type", "phone");
        openPhoneLoginActivity();
        //事件统计
        LegacyEventBuilder.create()
                .event("phone_quick_login")
                .action("切换验证码登录")
                .label("阿里云一键登录")
                .report();

        authHelper.quitLoginPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 控制的是要绑定手机号
     *
     */
    private static void startBindLogin (HashMap<String, String> vipMap, BooleanCallback callback) {
        configBindAuthUi(vipMap, callback);
        authHelper.getLoginToken(context, 5000);
    }

    /**
     * Mirrors configAuthUi but registers two views: the bind-another-number button in the body and
     * a replacement bar in the title slot.
     */
    private static void configBindAuthUi(HashMap<String, String> vipMap, BooleanCallback callback) {
        initBindView(vipMap, callback);
        //移除已注册的自定义控件
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // Uses the same switch_acc_tv id as the login page's strip; the removal calls above clear
        // that earlier registration first.
        authHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(bindPhoneView)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        //用户按下自定义视图后销毁授权页面
                        authHelper.quitLoginPage();
                    }
                })
                .build());

        // The title slot gets topBarView with no custom click interface; its back and skip buttons
        // use their own listeners set in initBindView.
        authHelper.addAuthRegistViewConfig("topBarView", new AuthRegisterViewConfig.Builder()
                .setView(topBarView)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_TITLE_BAR)
                .build());

        //设置授权页样式
        int layoutRes = Build.VERSION.SDK_INT == 26 ? 3 : 7;
        // buildBindPhoneUi receives the same layout value as the login page: 3 on API level 26 and
        // 7 otherwise.
        authHelper.setAuthUIConfig(OneClickLoginUi.buildBindPhoneUi(context, layoutRes,
                new AuthPageCallback() {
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
     * Inflates both bind page views and wires their clicks. The listeners capture vipMap and
     * callback so that later clicks act on this flow's WeChat identity.
     */
    private static void initBindView(HashMap<String, String> vipMap, BooleanCallback callback) {
        //事件统计 绑定手机号
        LegacyEventBuilder.create()
                .event("phone_bound_to_wechat")
                .action("页面加载")
                .report();

        LayoutInflater flater = LayoutInflater.from(context);

        // The button row is 46dp tall, inset 35dp on each side and placed 352dp from the top of
        // the body. At density 2, for example, that is 92px tall with 70px side margins and a
        // 704px top margin.
        bindPhoneView = flater.inflate(R.layout.layout_shanyan_other_phone_bind, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 46));
        int left_right = DensityUtils.dp2px(context, 35);
        int top = DensityUtils.dp2px(context, 352);
        int bottom = 0;
        lp.setMargins(left_right, top, left_right, bottom);

        bindPhoneView.setLayoutParams(lp);
        bindPhoneView.setBackgroundResource(R.drawable.shape_bind_other_phone_number_btn_bg);

        //绑定其他手机号
        bindPhoneView.findViewById(R.id.ll_other_phone_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AppNavigator.openMobileBind(context, vipMap);
                authHelper.quitLoginPage();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Second view from the same inflater: a title bar with back and skip, also inflated
        // without a parent.
        topBarView = flater.inflate(R.layout.layout_shanyan_topbar, null);

        View viewById = topBarView.findViewById(R.id.ll_back_btn);
        viewById.setOnClickListener(view -> onBackClick(view));

        View tvSkip = topBarView.findViewById(R.id.tv_skip);
        // Skip captures vipMap and callback so it can log in with the WeChat identity without
        // binding a phone.
        tvSkip.setOnClickListener(view -> onSkipBindClick(vipMap, callback, view));

        // The title bar is reset to its own params: 44dp tall, full width, pinned to the top with
        // zero margins.
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 44));
        DensityUtils.dp2px(context, 24);
        int margin = 0;
        lp.setMargins(0, margin, 0, margin);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);;
        topBarView.setLayoutParams(lp);
    }

    /**
     * Back only closes the page; no fallback screen opens and no queued callback is told.
     */
    private static void onBackClick(View view) {
        authHelper.quitLoginPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private static void onSkipBindClick(HashMap<String, String> vipMap, BooleanCallback callback, View view) {
        // Reads the map back with the keys set in initAuthLogin. channel is the value the caller
        // passed, and mobile, password and code are all null, so none of them is added to the
        // request.
        loginByWechat(vipMap.get("openId"), vipMap.get("unionid"),  vipMap.get("channel"),
                vipMap.get("nickName"), vipMap.get("headUrl"),  null,
                null, null, callback);

        // The page is closed right after the request starts; the login result arrives later on the
        // main thread.
        authHelper.quitLoginPage();
        //事件统计
        LegacyEventBuilder.create()
                .event("phone_bound_to_wechat")
                .action("跳过")
                .report();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    /**
     * Confirmation before jumping to WeChat from the one-key page. Cancel only records the click.
     * Open calls loginWithWechat with an empty callback, since the caller's callback was already
     * queued by startLogin.
     */
    private static void showWechatOpenDialog() {
        new CommonDialog2.Builder(context)
                .setMessage("“西瓜智选股”想要打开“微信”")
                .setCancelable(false)
                .setNegativeText("取消")
                .setNegativeTextColor(ContextCompat.getColor(context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveText("打开")
                .setPositiveTextColor(ContextCompat.getColor(context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loginWithWechat(context, result -> {
                        });
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setAutoDismiss(true)
                .build()
                .show();
    }

    /**
     * 显示弹窗
     * 绑定第三方
     * @param context
     * @param callback
     */
    public static void showWechatBindDialog(Context context, BooleanCallback callback){
        OneKeyLoginHelper.context = context;
        PendingCallbackQueue.getInstance().addCallback(callback);
        new CommonDialog2.Builder(OneKeyLoginHelper.context)
                .setMessage("“西瓜智选股”想要打开“微信”")
                .setCancelable(false)
                .setNegativeText("取消")
                .setNegativeTextColor(ContextCompat.getColor(OneKeyLoginHelper.context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveText("打开")
                .setPositiveTextColor(ContextCompat.getColor(OneKeyLoginHelper.context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loginWithWechat(OneKeyLoginHelper.context, callback);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setAutoDismiss(true)
                .build()
                .show();
    }



    /**
     * Finds an Activity that can host the WeChat SDK and stops if none is usable or a user is
     * already logged in. Otherwise it starts WeChat authorization and sends the identity it
     * returns to queryWechatBindStatus.
     */
    public static void loginWithWechat(Context context, BooleanCallback callback) {
        PendingCallbackQueue.getInstance().addCallback(callback);

        Activity top;

        // In the foreground the resumed Activity is used, or the top of the stack if there is
        // none. In the background the passed context is cast, so it must be an Activity or the
        // cast throws.
        if (ActivityStackManager.getInstance().isForeground()) {
            top = ActivityStackManager.getInstance().getResumedActivity();
            if (top == null) {
                top = ActivityStackManager.getInstance().getTopActivity();
            }
        } else {
            top = (Activity) context;
        }


        // A missing or finishing Activity cannot host WeChat authorization, so the method returns
        // without starting it and without a result.
        if (top == null || top.isFinishing()) {
            return;
        }


        // Users who are already logged in skip WeChat authorization entirely.
        if (UserManager.getInstance().isLoggedIn()) {
            return;
        }

        WechatLoginHelper.loginWithWechat(top, SHARE_MEDIA.WEIXIN, new ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA platform, Map<String, String> params) {
                // Keys are those of the social SDK's WeChat result map; a missing key yields null,
                // which is stored and passed on unchanged.
                String headUrl = params.get("profile_image_url");
                String nickName = params.get("screen_name");
                String unionId = params.get("unionid");
                String sex = params.get("gender");
                String openId = params.get("openid");
                // The identity is cached in SpManager before the bind check; loginByWechat writes
                // the same keys again if that path is taken.
                SpManager.putString("wx_open_id", openId);
                SpManager.putString("unionid", unionId);
                SpManager.putString("nickName", nickName);
                SpManager.putString("headUrl", headUrl);
                queryWechatBindStatus(context, openId, unionId, nickName, headUrl, callback);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The base ShareCallback handling runs before the authorization failure is
                // reported.
                super.onError(platform, t);

                LegacyEventBuilder.create()
                        .event("wechat_login")
                        .action("微信授权失败")
                        .report();
            }
        });
    }

    /**
     * 打开验证码登录页面
     */
    private static void openPhoneLoginActivity() {
        // Opens the SMS login screen from the stored context and records phone as the recent login
        // method.
        Intent i = new Intent(context, MobileLoginActivity.class);
        context.startActivity(i);
        //记录打开的哪个登录界面
        SpCache.getInstance().commitString("recent_login_type", "phone");
    }

    /**
     * 微信绑定状态
     */
    public static void queryWechatBindStatus(Context context,
                                             String id,
                                             String unionId,
                                             String nickName,
                                             String headUrl, BooleanCallback callback) {
        // Asks the backend whether this WeChat identity already has a phone. channel is fixed to 2
        // here, and the same 2 is passed on to loginByWechat and OneClickLoginHelper.start.
        Map<String, String> params = HttpParams.create();
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("channel", "2");
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // handlers can start activities and dialogs directly.
        ApiFactory<UserApi> utilsRepository = new ApiFactory<>();
        utilsRepository.create(UserApi.class, UrlConfig.getBaseUrl())
                .queryThirdLoginMobile(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The observer is typed Object, so the expected HttpResultVo<Boolean>
                        // shape is asserted here by a cast.
                        HttpResultVo<Boolean> result = (HttpResultVo<Boolean>) o;
                        // Only code 0 acts: true logs in directly and false opens the one-key bind
                        // page. Other codes are dropped, so queued callbacks get no result; a
                        // network error opens the SMS login page.
                        if (result.getCode() == 0) {
                            if (result.getResult()) { // 已绑定，直接登录
                                loginByWechat(id, unionId, "2", nickName, headUrl, null, null, null,callback);

                            } else {
                                // 未绑定，进入一键绑定
                                OneClickLoginHelper.start(context, id, unionId, "2", nickName,headUrl, callback);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Intent i = new Intent(context, MobileLoginActivity.class);
                        context.startActivity(i);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 阿里云一键登录
     * @param aliToken token
     * @param isWechat  是否是微信?
     */
    public static void loginWithAliToken(String aliToken,
                                         boolean isWechat,
                                         Context context, String id, String unionId,String channel , String nickName,
                                         String headUrl) {
        // Signed login request. appCate and accessToken go into the map first and the sign is
        // computed over them; appName is added afterwards, so it is outside the signature.
        // Reordering these puts changes the sign value that is sent.
        Map<String, String> params = HttpParams.create();
        params.put("appCate", UrlConfig.getAppCate());
        params.put("accessToken", aliToken);
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());

        ApiFactory<UserApi> utilsRepository = new ApiFactory<>();
        utilsRepository.create(UserApi.class, UrlConfig.getBaseUrl())
                .aliyunLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // aliyunLogin delivers a raw ResponseBody, which handleAliLogin parses by
                        // hand.
                        handleAliLogin((ResponseBody) o);
                    }

                    private void handleAliLogin(ResponseBody body) {
                        try {
                            Logger.info("TAG", "aliAuthLogin onNext");
                            // body.string() reads the whole body and closes it, so the body can be
                            // read only once.
                            JSONObject responseObj = new JSONObject(body.string());
                            Logger.debug(this, "一键登录：" + responseObj.toString());
                            // Any code other than 0, and any exception while parsing or saving,
                            // reports a failure and opens the SMS login screen.
                            if (responseObj.getInt("code") == 0) { // 成功
                                // The user built from result gets login type 4 and replaces the
                                // stored user. The custom user is cleared and UserEvent 4097 is
                                // posted before the queue is told, so listeners see the new user
                                // first.
                                UserVo userVo = JsonUtils.fromJson(responseObj.get("result").toString(), UserVo.class);
                                userVo.setLoginType(4);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));


                                PendingCallbackQueue.getInstance().notifyCallbacks();
                                // isWechat comes from the caller. When true, the login is followed
                                // by thirdPartyLogin, which sends the WeChat identity together
                                // with the mobile from the returned user.
                                if (isWechat) {
                                    thirdPartyLogin(context, id, unionId, channel , nickName,  headUrl, userVo.getMobile(),null, null);
                                }else {
                                    //事件统计
                                    LegacyEventBuilder.create()
                                            .event("phone_quick_login")
                                            .action("一键登录成功")
                                            .label("阿里云一键登录")
                                            .report();
                                    //注册页面
                                    EventTracker.create()
                                            .event("AutoAppClick")
                                            .action("登录成功")
                                            .page("注册页面")
                                            .track();

                                }



                            } else {
                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_quick_login")
                                        .action("一键登录失败")
                                        .label("阿里云一键登录")
                                        .report();
                                openLoginActivity();

                            }
                        } catch (Exception e) {
                            //事件统计
                            LegacyEventBuilder.create()
                                    .event("phone_quick_login")
                                    .action("一键登录失败")
                                    .label("阿里云一键登录")
                                    .report();
                            e.printStackTrace();

                            openLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors take the same path as a failed response: a failure
                        // event and the SMS login screen.
                        LegacyEventBuilder.create()
                                .event("phone_quick_login")
                                .action("一键登录失败")
                                .label("阿里云一键登录")
                                .report();
                        Logger.info("TAG", "aliAuthLogin onError");
                        e.printStackTrace();
                        openLoginActivity();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 第三方登录
     */
    public static void thirdPartyLogin(Context context, String id, String unionId,String channel , String nickName,
                                       String headUrl, String mobile, String password, String vercode) {
        // Unsigned third-party login. mobile, password and verCode are added only when non-empty,
        // so null and empty strings are both left out of the request.
        Map<String, String> params = HttpParams.create();
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("channel", channel);
        params.put("nickName", nickName);
        params.put("appType", "1");
        params.put("headImgUrl", headUrl);

        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(vercode)) {
            params.put("verCode", vercode);
        }
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());
        ApiFactory<UserApi> utilsRepository = new ApiFactory<>();
        utilsRepository.create(UserApi.class, UrlConfig.getBaseUrl())
                .thirdLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleThirdPartyLogin((ResponseBody) o);
                    }

                    private void handleThirdPartyLogin(ResponseBody body) {
                        try {
                            JSONObject responseObj = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + responseObj.toString());
                            // On code 0 the user is saved with login type 1, the custom user is
                            // cleared, UserEvent 4097 is posted, and only then is the queue told.
                            if (responseObj.getInt("code") == 0) { // 成功
                                UserVo userVo = JsonUtils.fromJson(responseObj.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));


                                PendingCallbackQueue.getInstance().notifyCallbacks();




                            } else {
                                String message  =  responseObj.getString("message");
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
     * 微信登录
     */
    public static void loginByWechat(String id,
                                     String unionId,
                                     String channel,
                                     String nickName,
                                     String headUrl,
                                     String mobile,
                                     String password,
                                     String vercode, BooleanCallback callback) {


        // The identity is cached before the request, so the stored values change even if the login
        // then fails.
        SpManager.putString("wx_open_id", id);
        SpManager.putString("unionid", unionId);
        SpManager.putString("nickName", nickName);
        SpManager.putString("headUrl", headUrl);
        // Backend names differ from the cached ones: openId is sent as id and headUrl as
        // headImgUrl, and appType is fixed to 1.
        Map<String, String> params = HttpParams.create();
        //第三方登录id
        params.put("id", id);
        //unionid
        params.put("unionid", unionId);
        params.put("channel", channel);
        //用户昵称
        params.put("nickName", nickName);
        params.put("appType", "1");
        params.put("headImgUrl", headUrl);


        // Optional fields follow the same rule as thirdPartyLogin: null or empty values are left
        // out.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(vercode)) {
            params.put("verCode", vercode);
        }
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());


        ApiFactory<UserApi> utilsRepository = new ApiFactory<>();
        utilsRepository.create(UserApi.class, UrlConfig.getBaseUrl())
                .newThirdLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleWechatLogin((ResponseBody) o);
                    }

                    private void handleWechatLogin(ResponseBody body) {
                        try {
                            JSONObject responseObj = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + responseObj.toString());
                            // Success runs the same save, event and queue steps as the other
                            // logins, and then sends the login-success tracking event.
                            if (responseObj.getInt("code") == 0) { // 成功
                                UserVo userVo = JsonUtils.fromJson(responseObj.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));


                                PendingCallbackQueue.getInstance().notifyCallbacks();
                                //注册页面
                                EventTracker.create()
                                        .event("AutoAppClick")
                                        .action("登录成功")
                                        .page("注册页面")
                                        .track();


                            } else {
                                String message  =  responseObj.getString("message");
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
     * 绑定手机号
     * @param bindShanyanToken 一键登录token
     */
    public static void bindThirdPartyAccount(Context context, String bindShanyanToken, String id, String unionId,String channel, String nickName,
                                             String headUrl, String mobile, String password, String vercode) {
        Map<String, String> params = HttpParams.create();
        // accessToken carries the SDK token for the phone to bind; the remaining fields identify
        // the WeChat account that the phone is bound to.
        params.put("accessToken", bindShanyanToken);
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("nickName", nickName);
        params.put("appType", "1");
        params.put("headImgUrl", headUrl);
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(vercode)) {
            params.put("verCode", vercode);
        }
        params.put("appCate", UrlConfig.getAppCate());
        // As in loginWithAliToken, the sign covers every key put so far, including any optional
        // mobile, password and verCode, while appName is added afterwards.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());


        ApiFactory<UserApi> utilsRepository = new ApiFactory<>();
        utilsRepository.create(UserApi.class, UrlConfig.getBaseUrl())
                .bindMobileByAliyun(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBindResponse((ResponseBody) o);
                    }

                    private void handleBindResponse(ResponseBody body) {
                        try {
                            // Toasts and the merge dialog need an Activity, found the same way as
                            // in loginWithWechat.
                            Activity top;

                            if (ActivityStackManager.getInstance().isForeground()) {
                                top = ActivityStackManager.getInstance().getResumedActivity();
                                if (top == null) {
                                    top = ActivityStackManager.getInstance().getTopActivity();
                                }
                            } else {
                                top = (Activity) OneKeyLoginHelper.context;
                            }


                            if (top == null || top.isFinishing()) {
                                // With no Activity for feedback the body is closed here, because
                                // string() below, which would close it, is never reached.
                                body.close();
                                return;
                            }

                            JSONObject responseObj = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + responseObj.toString());
                            int code = responseObj.getInt("code");
                            // Codes are handled in three ways. 0 saves the user, tells the queue
                            // and closes the page. -12 opens the merge prompt. -13 and any other
                            // code toast the server message and report a bind failure.
                            if (code == 0) { // 成功
                                ToastUtils.getInstance().show(top,"绑定成功");
                                UserVo userVo = JsonUtils.fromJson(responseObj.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                // The queue is told after the user and event are in place and
                                // before the one-key page is closed.
                                PendingCallbackQueue.getInstance().notifyCallbacks();

                                //退出登录页面
                                if (authHelper != null) {
                                    authHelper.quitLoginPage();
                                }


                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_bound_to_wechat")
                                        .action("绑定成功")
                                        .report();
                                //注册页面
                                EventTracker.create()
                                        .event("AutoAppClick")
                                        .action("登录成功")
                                        .page("注册页面")
                                        .track();

                            } else if (code == -13) {
                                String message = responseObj.get("message").toString();
                                ToastUtils.getInstance().show(top, message);
                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_bound_to_wechat")
                                        .action("绑定失败")
                                        .report();

                            } else if (code == -12) {
                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_bound_to_wechat")
                                        .action("需要合并")
                                        .report();

                                //去合并
                                final MergeData mergeData = JsonUtils.fromJson(
                                        !(responseObj instanceof JSONObject) ? responseObj.toString() : NBSJSONObjectInstrumentation.toString(responseObj),
                                        MergeData.class);
                                // The prompt appears only when result has exactly two entries.
                                // With a null list, one entry or three entries nothing is shown,
                                // and the one-key page stays as it is.
                                if (mergeData.getResult() != null && mergeData.getResult().size() == 2) {
                                    showMergeAccountDialog(mergeData, unionId);

                                }

                            } else {
                                String message = responseObj.get("message").toString();
                                ToastUtils.getInstance().show(top, message);

                                //事件统计
                                LegacyEventBuilder.create()
                                        .event("phone_bound_to_wechat")
                                        .action("绑定失败")
                                        .report();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors open the SMS login screen; the one-key page was already
                        // closed in onTokenSuccess.
                        openLoginActivity();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 合并手机号
     * @param mergeData
     * @param unionId
     */
    private static void showMergeAccountDialog(MergeData mergeData, String unionId) {
        // Finds the Activity the same way as loginWithWechat. The dialog is built on that
        // Activity, while the colours and the merge screen use the stored context.
        Activity top;
        if (ActivityStackManager.getInstance().isForeground()) {
            top = ActivityStackManager.getInstance().getResumedActivity();
            if (top == null) {
                top = ActivityStackManager.getInstance().getTopActivity();
            }
        } else {
            top = (Activity) context;
        }


        if (top == null || top.isFinishing()) {
            return;
        }

        new CommonDialog2.Builder(top)
                .setTitle("提示")
                .setMessage("检测到该手机已注册过账号 继续操作将合并账号\n是否继续？")
                .setCancelable(false)
                .setNegativeText("取消")
                .setNegativeTextColor(ContextCompat.getColor(context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only reports the choice; the one-key page and the queued
                        // callbacks are left as they are.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //事件统计
                        LegacyEventBuilder.create()
                                .event("phone_bound_to_wechat")
                                .action("合并弹窗-取消")
                                .report();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveText("打开")
                .setPositiveTextColor(ContextCompat.getColor(context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Confirm opens MergeActivity with the full response and unionId. The
                        // queue is told and the page closed right after MergeActivity.start
                        // returns, not once the merge screen finishes.
                        MergeActivity.start(OneKeyLoginHelper.context, mergeData, unionId, false);
                        PendingCallbackQueue.getInstance().notifyCallbacks();


                        //退出登录页面
                        if (authHelper != null) {
                            authHelper.quitLoginPage();
                        }
                        //事件统计
                        LegacyEventBuilder.create()
                                .event("phone_bound_to_wechat")
                                .action("合并弹窗-确认")
                                .report();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setAutoDismiss(true)
                .build()
                .show();
    }

    /**
     * IM登录操作
     */
    private static void loginChatAndSync() {
        // Logs out of the chat service first. Only after that succeeds are the push bindings
        // redone (twice, with the second flag true and then false), the user data synced and
        // UserEvent 4098 posted. Errors and progress are ignored.
        ChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                PushManager.getInstance(context).bindDevice(false, true);
                PushManager.getInstance(context).bindDevice(false, false);

                UserManager.getInstance().syncUserData();
                RxBus.getInstance().post(new UserEvent(4098));
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
    /**
     * 打开登录页面
     */
    private static void openLoginActivity() {
        // Shared fallback for SDK token failures, failed one-key logins and bind transport errors;
        // it starts from the stored static context.
        Intent i = new Intent(context, MobileLoginActivity.class);
        context.startActivity(i);
    }

    /**
     * 打开绑定手机号页面
     */
    private static void openMobileBindActivity() {
        Intent i = new Intent(context, NewMobileBindActivity.class);
        context.startActivity(i);
    }

    /**
     * Page lifecycle hooks passed to the OneClickLoginUi builders; both flows in this class pass
     * implementations that do nothing.
     */
    public interface AuthPageCallback {
        void onPageOpen();

        void onPageClose();

        void onPageDismiss();

    }

    public interface AuthViewCallback {
        void onConfirm();
        void onCancel();
    }
}
