/*
 * Static entry points that open the app's screens and run the third-party login flow. Most openers
 * build an Intent, attach a WebVo, contract or id as an extra, and start the target activity,
 * often returning early on a null context. Login goes through WxLoginHelper with a
 * BooleanCallback. wxLogin first asks the server, then calls thirdPartyRegister either at once or
 * from a callback queued in PendingCallbackQueue. thirdPartyRegister stores the returned user,
 * posts a UserEvent and notifies that queue, which is what runs queued callbacks. The two
 * click-throttle checks share one static timestamp.
 */
package com.quavivia.yingstock.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.chat.ChatGroupWebActivity;
import com.quavivia.yingstock.business.customer.CustomerChatActivity;
import com.quavivia.yingstock.business.home.activity.MasterActivity;
import com.quavivia.yingstock.business.home.activity.NewMasterLiveActivity;
import com.quavivia.yingstock.business.home.vo.WordMasterVo;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.business.mine.NewMobileBindActivity;
import com.quavivia.yingstock.business.mine.newlogin.WxLoginHelper;
import com.quavivia.yingstock.business.quote.activity.QuoteDetailActivity;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.live.activity.LiveHomeActivity;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.dialog.TipDialog;
import com.libs.core.web.PDFWebActivity;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.lib.mvvm.util.Logger;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * App内跳转工具类
 */


public class AppNavigator {
    Activity activity;

    /**
     * Shared by isRepeatedClick and isRapidClick, so a click accepted by one also starts the
     * window for the other. It starts at 0, so the first check normally passes.
     */
    private static long lastClickTime;
    /**
     * Returns true when this call comes less than cutting ms after the last accepted click.
     * Example with cutting 500: accepted at 1000, a call at 1300 gives a gap of 300 and returns
     * true; a call at 1600 gives 600, returns false and moves the stamp to 1600.
     */
    public static boolean isRepeatedClick(long cutting) {
        long time = System.currentTimeMillis();
        long timeDiff = time - lastClickTime;
        // The gap must be strictly positive. A zero gap (same millisecond) or a negative one
        // (clock moved back) counts as a new click and resets the stamp.
        if (0 < timeDiff && timeDiff < cutting) {
            return true;
        }
        // Updated only for accepted clicks, so a burst of taps is timed from the first accepted
        // tap, not from the latest one.
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule as isRepeatedClick with a fixed 2000 ms window.
     */
    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void openWeChat(Activity context){

        if (context == null) {
            return;
        }
        try {

            // Targets the WeChat launcher activity by explicit package and class name, the same
            // way a home screen starts an app.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The other app is started in its own task rather than on top of this app's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);

        }catch (ActivityNotFoundException ex){
            // Reached when no installed activity matches the component, which is how a missing app
            // shows up.
            TipDialog.make(context, "检查到您手机没有安装微信，请安装后使用该功能", 3000).show();
        }
    }


    /**
     * 打开webview
     *
     * @param activity 执行跳转的activity
     * @param webUrl   加载的url
     */
    public static void openWeb(Context activity, String webUrl) {

        if (activity == null) {
            return;
        }

        // Every web-based opener here passes its WebVo under the same "web_vo" extra key, with a
        // new JSAppBridgeImpl each time.
        WebVo vo = new WebVo(webUrl, new JSAppBridgeImpl(), true);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_vo", vo);
        activity.startActivity(intent);
    }

    /**
     * 打开CommonActivity
     *
     * @param activity
     * @param pageFrom
     */
    public static void openCommonPage(Activity activity, String pageFrom) {
        // Opens CommonActivity by setting the extras directly, while openSpecialPage goes through
        // CommonActivity.start with page type 13; both pass pageFrom along.
        Intent intent = new Intent(activity, CommonActivity.class);
        intent.putExtra("page_type", 9);
        intent.putExtra("page_from", pageFrom);
        activity.startActivity(intent);
    }

    /**
     * 打开CommonActivity
     *
     * @param activity
     * @param pageFrom
     */
    public static void openSpecialPage(Activity activity, String pageFrom) {
        CommonActivity.start(activity, 13, pageFrom);
    }

    /**
     * 登录
     *
     * @param context
     */
    public static void login(Context context) {
        // Starts login with a completion handler that does nothing, so the caller gets no result.
        WxLoginHelper.startWxLogin(context, AppNavigator::onLoginFinished);
    }

    private static void onLoginFinished(boolean z) {
    }

    /*微信登陆逻辑*/
    public static void login(Context context, BooleanCallback callback) {
        WxLoginHelper.startWxLogin(context, callback);
    }

    /*自动登录并跳转到指定网页*/
    public static void loginAndOpenWeb(Context context, String webUrl) {
        // An empty URL passes a null callback, so nothing follows the login. Otherwise the URL
        // opens only if the login reports success.
        WxLoginHelper.startWxLogin(context, TextUtils.isEmpty(webUrl) ? null : (z) -> openWebIfLoggedIn(context, webUrl, z));
    }

    private static void openWebIfLoggedIn(Context context, String webUrl, boolean loggedIn) {
        if (loggedIn) {
            openWeb(context, webUrl);
        }
    }

    /**
     * 打开手机号+验证码登录界面
     *
     * @param context
     */
    public static void openMobileLogin(Context context) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开手机绑定页面
     *
     * @param context
     */
    public static void openMobileBind(Context context,HashMap<String,String> unionInfo) {
                 Intent intent = new Intent(context, NewMobileBindActivity.class);


        // Reads four keys from the map and writes them to SpManager instead of the Intent, so the
        // bind screen gets no extras. A missing key gives null from get.
        String wxOpenId = unionInfo.get("openId");
        String unionId = unionInfo.get("unionid");
        String nickName = unionInfo.get("nickName");
        String headUrl = unionInfo.get("headUrl");

        SpManager.putString("wx_open_id", wxOpenId);
        SpManager.putString("unionid", unionId);
        SpManager.putString("nickName", nickName);
        SpManager.putString("headUrl", headUrl);

        context.startActivity(intent);
    }

    /*自动登录并跳转到大咖详情*/
    public static void loginAndOpenMaster(Context context, String masterId) {
        // Same pattern as loginAndOpenWeb: an empty id means no follow-up, otherwise the detail
        // page opens only after a successful login.
        WxLoginHelper.startWxLogin(context, TextUtils.isEmpty(masterId) ? null : (z) -> openMasterDetail(context, masterId, z));
    }

    private static void openMasterDetail(Context context, String masterId, boolean loggedIn) {
        if (loggedIn) {
            // Integer.valueOf needs a decimal int string, so a non-numeric masterId throws
            // NumberFormatException here. The page opens on the stock pool tab.
            ActivityLauncher.launchMasterDetailWithTab(context, Integer.valueOf(masterId), ILauncher.MasterDetailTabEnum.STOCKPOOL, "群详情-大咖精华");
        }
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////股票跳转到行情页///////////////////////////
    /////////////////////////////////////////////////////////////////////////
    public static void openContract(Context activity, ContractVo contractVo) {
        if (activity == null || contractVo == null) {
            return;
        }

        // Wraps the single contract in a one-element list so the quote screen gets the same list
        // shape as openContractList.
        List<ContractVo> optionList = new ArrayList<>();
        optionList.add(contractVo);
        openContractList(activity, contractVo, optionList);
    }

    public static void openContractList(Context activity, ContractVo contractVo, List<ContractVo> optionList) {
        if (activity == null || ListUtils.isEmpty(optionList)) {
            return;
        }

        // Passes 0 for both the contract type and the child type; the five-argument overload lets
        // callers choose them.
        ActivityLauncher.launchQuoteDetail(activity, contractVo, optionList, 0, 0);
    }

    public static void openContractList(Context activity, ContractVo contractVo, List<ContractVo> optionList, int contractType, int contractChildType) {
        if (activity == null || ListUtils.isEmpty(optionList)) {
            return;
        }

        ActivityLauncher.launchQuoteDetail(activity, contractVo, optionList, contractType, contractChildType);
    }

    public static void openQuoteDetail(Activity activity, ContractVo contractVo) {
        if (activity == null || contractVo == null) {
            return;
        }

        Intent intent = new Intent(activity, QuoteDetailActivity.class);
        intent.putExtra("page_type", 16);
        intent.putExtra("page_extra", contractVo);
        // FLAG_ACTIVITY_CLEAR_TOP: if a QuoteDetailActivity is already in the task, the activities
        // above it are closed instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////西瓜优选跳转到指定微页///////////////////////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * 打开西瓜优选的H5页面
     *
     * @param activity
     * @param stockId
     */
    public static void openDiagnosis(Activity activity, String stockId) {
        // Delegates with an empty openFrom.
        openDiagnosis(activity, stockId, "");
    }

    public static void openDiagnosis(Activity activity, String stockId, String openFrom) {
        // The stock id, the current user's token and uid are put into the page URL's query string,
        // so the H5 page gets the user from the URL.
        String webUrl = UrlBuilder.build("/xigua/#/?stockid=%s&token=%s&uid=%s", stockId, UserManager.getInstance().getToken(), UserManager.getInstance().getUid());
        WebVo vo = new WebVo(webUrl, new JSAppBridgeImpl(), true, false, openFrom);
        vo.setTitle("诊断结果");
        vo.setMarker_code(stockId);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_vo", vo);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////公告详情///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static void openAnnouncement(Activity activity, String url) {
        if (activity == null) return;

        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        // Announcements set the quote PDF flag, while openStockPickPdf sets the common PDF flag;
        // both open PDFWebActivity with a title bar.
        webVo.setQuotePDF(true);
        webVo.setHasTitle(true);
        webVo.setTitle("公告");

        Intent intent = new Intent(activity, PDFWebActivity.class);
        intent.putExtra("web_vo", webVo);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////打开西瓜智选股票///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static void openStockPickPdf(Activity activity, String url) {
        if (activity == null) return;

        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setCommonPDF(true);
        webVo.setHasTitle(true);
        webVo.setTitle("西瓜智选股");

        Intent intent = new Intent(activity, PDFWebActivity.class);
        intent.putExtra("web_vo", webVo);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////跳转到大咖列表///////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static void openMasterList(Activity activity, int cateId) {
        if (activity == null) return;

        Intent intent = new Intent(activity, MasterActivity.class);
        intent.putExtra("cate_id", cateId);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////打开文稿页面///////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static void openWordMaster(Activity activity, WordMasterVo wordMasterVo) {
        if (activity == null) return;

        Bundle bundle = new Bundle();
        // The Parcelable goes into a Bundle that putExtras merges into the Intent, next to
        // page_type 17.
        bundle.putParcelable("WordMasterVo", wordMasterVo);

        Intent intent = new Intent(activity, CommonActivity.class);
        intent.putExtra("page_type", 17);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////打开客服聊天///////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static void openCustomerChat(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, CustomerChatActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开大咖直播间
     *
     * @param context
     * @param masterId
     */
    public static void openMasterLive(Context context, String masterId) {

        // Logged-in users go straight to the live room, and an empty id does nothing. Others are
        // sent through loginAndOpenMaster.
        if (UserManager.getInstance().isLogin()) {
            if (TextUtils.isEmpty(masterId)) return;
            Intent intent = new Intent(context, NewMasterLiveActivity.class);
            intent.putExtra("master_id", masterId);
            context.startActivity(intent);
        } else {
            // After a successful login this opens the master detail screen on its stock pool tab,
            // not NewMasterLiveActivity.
            AppNavigator.loginAndOpenMaster(context, masterId);
        }

    }

    //打开聊天群
    public static void openChatGroup(Context context, String groupId) {
        if (context == null) {
            return;
        }

        // The WebVo carries an empty URL; the group comes in the separate groupId extra.
        WebVo vo = new WebVo("", new JSAppBridgeImpl(), true);
        Intent intent = new Intent(context, ChatGroupWebActivity.class);
        intent.putExtra("web_vo", vo);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public static void openLiveHome(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LiveHomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context such as the
        // application context, where Android otherwise refuses startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 直接带着回调登录
     *
     * @param context
     * @param callback
     */
    public static void loginWithCallback(Context context, BooleanCallback callback) {
        // The same callback is both queued and handed to the login helper, so it can be reached by
        // a queue notification as well as by the helper's own result.
        PendingCallbackQueue.getInstance().addCallback(callback);
        WxLoginHelper.startWxLogin(context, callback);
    }

    /**
     * 缓存登录回调
     *
     * @param context
     * @param wxLoginInfo
     * @param callback
     */
    public static void registerLoginCallback(Context context, HashMap<String, String> wxLoginInfo, BooleanCallback callback) {
        // Only queues the callback; context and wxLoginInfo are not read. It fires when
        // PendingCallbackQueue notifies, as thirdPartyRegister does after a successful login.
        PendingCallbackQueue.getInstance().addCallback(callback);
    }

    /**
     * 微信登录：根据查询结果决定是否带上手机号进行第三方登录
     *
     * @param context
     * @param id
     * @param unionid
     * @param nickName
     * @param headUrl
     */
    public static void wxLogin(Context context, String id, String unionid, String nickName, String headUrl) {
        // Handles the server's answer to queryThirdLoginMobile. Only code 0 leads anywhere; other
        // codes and errors end the flow without a login.
        Observer<HttpResultVo<Boolean>> observer = new Observer<HttpResultVo<Boolean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultVo<Boolean> httpResultVo) {
                if (httpResultVo.getCode() == 0) {
                    // A true result logs in at once with no mobile number.
                    if (httpResultVo.getResult()) {
                        thirdPartyRegister(context, id, unionid, "2", nickName, headUrl, null, null, null, (z) -> {
                        });
                    } else {
                        // With a false result, the login waits until a queued callback fires and
                        // then sends the mobile number of the user stored at that moment. The map
                        // is built for registerLoginCallback, which does not read it.
                        HashMap<String, String> smallProgramInfo = new HashMap<String, String>();
                        smallProgramInfo.put("openId", id);
                        smallProgramInfo.put("unionid", unionid);
                        smallProgramInfo.put("channel", "2");
                        smallProgramInfo.put("nickName", nickName);
                        smallProgramInfo.put("headUrl", headUrl);
                        AppNavigator.registerLoginCallback(context, smallProgramInfo, new BooleanCallback() {
                            @Override
                            public void onCallBack(boolean loginSuccess) {
                                UserVo userVo = UserManager.getInstance().getUserVo();
                                // With no stored user, mobile stays null and thirdPartyRegister
                                // leaves the mobile field out.
                                String mobile = (userVo != null ? userVo.getMobile() : null);
                                thirdPartyRegister(context, id, unionid, "2", nickName, headUrl, mobile, null, null, (z) -> {
                                });
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed; no callback is queued and no login is attempted.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
        // Channel is fixed to "2", matching what the follow-up thirdPartyRegister calls send.
        Map map = HttpParams.create();
        map.put("id", id);
        map.put("unionid", unionid);
        map.put("channel", "2");
        map.put("appCate", UrlConfig.getAppCate());
        map.put("appName", UrlConfig.getAppName());
        // The request runs on the IO scheduler, and the observer runs on the main thread, where
        // starting screens is allowed.
        new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getBaseUrl())
                .queryThirdLoginMobile(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 微信无感登录时登录传入的参数需要根据绑定的手机与否传入不同的参数
     *
     * @param context
     * @param id
     * @param unionid
     */
    public static void thirdPartyRegister(Context context, String id, String unionid, String channel, String nickName, String headImgUrl, String mobile, String password, String verCode, BooleanCallback callback) {
        // Parses the raw body by hand. Code 0 means success: the result object becomes the stored
        // UserVo. Any other outcome, including a parse error, reports false.
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody result) {
                boolean success = false;
                try {
                    // string() reads the whole body at once; a body that is not a JSON object
                    // throws and ends in the catch with success still false.
                    JSONObject respJson = new JSONObject(result.string());
                    Logger.debug(this, "第三方登录：" + respJson.optInt("code"));
                    // getInt throws when "code" is missing, which is also caught as a failure.
                    // optInt above only feeds the debug log.
                    if (respJson.getInt("code") == 0) {
                        String resultStr = respJson.get("result").toString();
                        UserVo userVo = JsonUtils.fromJson(resultStr, UserVo.class);
                        userVo.setLoginType(1);
                        // The user is saved before the event is posted and the queue notified, so
                        // anything reacting to either already sees the new user.
                        UserManager.getInstance().saveUserVo(userVo);

                        UserManager.getInstance().saveCustomUserVo((CustomUserVo) null);
                        RxBus.getInstance().post(new UserEvent(4097));
                        // Runs every queued login callback, including those queued by wxLogin and
                        // loginWithCallback.
                        PendingCallbackQueue.getInstance().notifyCallbacks();
                        success = true;
                    } else {
                        String message = respJson.getString("message");
                        if (!TextUtils.isEmpty(message)) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The caller's callback runs once per response, after the shared state above is
                // updated.
                if (callback != null) {
                    callback.onCallBack(success);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // Network or HTTP errors report false; the pending queue is not notified.
                    callback.onCallBack(false);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        Map map = HttpParams.create();
        map.put("id", id);
        map.put("unionid", unionid);
        map.put("channel", channel);
        map.put("nickName", nickName);
        map.put("appType", "1");
        map.put("headImgUrl", headImgUrl);
        // Prefixes the Umeng channel name, e.g. a channel "abc" gives "app-android-abc".
        map.put("refererSourceId", "app-android-" + UMUtils.getChannel(context));
        // Mobile, password and verCode are sent only when non-empty, so null and "" both leave the
        // field out of the request.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(verCode)) {
            map.put("verCode", verCode);
        }
        map.put("appCate", UrlConfig.getAppCate());
        map.put("appName", UrlConfig.getAppName());

        // Same threading as wxLogin: IO for the call, main thread for the observer.
        new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getBaseUrl()).thirdLogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
