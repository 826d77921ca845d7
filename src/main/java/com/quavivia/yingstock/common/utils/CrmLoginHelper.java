/*
 * Logs the current user into the chat service, first fetching their customer-service user from the
 * CRM endpoint when none is stored. The request posts the ukey and saves the returned user in
 * UserManager, and only then calls loginHuanXin, which reads that stored user back. loginHuanXin
 * picks one of three paths: log in directly, log in again to the same account, or log out a
 * different account before logging in. loginRealHuanXin does the actual login with the stored chat
 * name and password. The chat login's outcome is only logged and never reaches a LoginCallback.
 */
package com.quavivia.yingstock.common.utils;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raltarel.emchat.ChatManager;
import com.quavivia.yingstock.common.api.ChatApi;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 环信登录
 */
public class CrmLoginHelper {

    public static final String TAG = "g";

    public interface LoginCallback {

        void onSuccess(CustomUserVo customUserVo);

        void onFailure(String message);
    }

    /**
     * Runs login with no callback, so the CRM result is only logged.
     */
    public static void login() {
        login(null);
    }

    /**
     * A logged-in user whose customer-service user is already fetched skips the CRM request and
     * goes straight to chat login, so the callback is never invoked on that path. Signing in
     * clears that user, and the request fetches it again for the new user.
     */
    public static void login(LoginCallback callback) {
        // Both checks must hold to skip the request, so a logged-out user with a stored
        // customer-service user still goes through the CRM request.
        if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getCustomUser() != null) {
            loginHuanXin();
        } else {
            requestCrmLogin(UserManager.getInstance().getUkey(), callback);
        }
    }

    /**
     * 请求环信服务器信息
     */
    private static void requestCrmLogin(String ukey, LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        // A null or empty ukey is sent as an empty value, so the request is still made.
        params.put("ukey", TextUtils.isEmpty(ukey) ? "" : ukey);
        params.put("agent", "app");
        params.put("source", "xgzt");
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the saving of the user and the callbacks happen there.
        new ApiFactory<ChatApi>().createApi(ChatApi.class, HttpConfig.getBaseUrl())
                .getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultVo<CustomUserVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<CustomUserVo> httpResultVo) {
                        // Only code 1 counts as success, and any other code saves nothing and
                        // reports a failure.
                        if (httpResultVo.getCode() == 1) {
                            Logger.debug(TAG, "loginCRM \u73af\u4fe1CRM\u767b\u9646\u6210\u529f");
                            // The user is saved before loginHuanXin because that method reads it
                            // from UserManager and returns early without it. The callback then
                            // reports only the CRM result, not whether the chat login succeeded.
                            UserManager.getInstance().saveUserInfo(httpResultVo.getResult());
                            loginHuanXin();
                            if (callback != null) {
                                callback.onSuccess(httpResultVo.getResult());
                            }
                        } else {
                            Logger.debug(TAG, "loginCRM\u73af\u4fe1CRM\u767b\u9646\u5931\u8d25");
                            if (callback != null) {
                                callback.onFailure("\u670d\u52a1\u5668\u8bf7\u6c42\u6210\u529f\uff0c\u4f46\u662f\u672a\u83b7\u53d6\u5230\u73af\u4fe1\u7528\u6237\u4fe1\u606f");
                            }
                        }
                    }

                    // Transport and parsing errors end up here, and the failure message has the
                    // exception's message appended.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.debug(TAG, "loginCRM \u73af\u4fe1CRM\u767b\u9646\u5931\u8d25", e);
                        if (callback != null) {
                            callback.onFailure("\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts the chat login for the stored customer-service user. If another chat account is
     * already signed in, that session is ended first.
     */
    private static void loginHuanXin() {
        // Without the customer-service user (a guest's too) no listener is registered and no chat
        // login happens.
        if (UserManager.getInstance().getCustomUser() == null) {//判断是否登录
            Logger.debug(TAG, "loginHuanXin CustomerLogin is false");
            return;
        }
        //注册消息监听
        ChatManager.getInstance().registerMessageListener();
        //判断当前是否登录环信，没有登录进行登录、
        if (!ChatManager.getInstance().isLoggedIn()) {//判断是否登录
            // With no chat session, it logs in directly and skips the account comparison.
            loginRealHuanXin();
        } else {
            // Both names are lower-cased so the comparison ignores case, for example a session
            // "Abc" matches a stored "abc".
            String currentUser = EMClient.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(currentUser)) {
                currentUser = currentUser.toLowerCase();
            }
            Logger.debug(TAG, "loginHuanXin getCurrentUser = " + currentUser);

            String hx_username = UserManager.getInstance().getCustomUser().getHx_username();
            String hx_pass = UserManager.getInstance().getCustomUser().getHx_pass();

            // If the stored name or password is empty, nothing is done and any existing session is
            // left as it is.
            if (!TextUtils.isEmpty(hx_username) && !TextUtils.isEmpty(hx_pass)) {
                // Even when the account matches, the same account is logged in again over the
                // current session.
                if (TextUtils.equals(currentUser, hx_username.toLowerCase())) {
                    //当前登录的账号和返回需要登录的未登账号相同
                    loginRealHuanXin();
                } else {
                    //当前登录的账号和返回需要登录的未登账号不相同；需要先登出账号，然后再登录
                    if (ChatManager.getInstance().isLoggedIn()) {
                        // The new login runs after the logout whether it succeeds or fails, so a
                        // failed logout does not block signing in.
                        ChatManager.getInstance().logout(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Logger.debug(TAG, "loginHuanXin huanxin logout onSuccess");
                                loginRealHuanXin();
                            }

                            @Override
                            public void onError(int code, String error) {
                                Logger.debug(TAG, "loginHuanXin huanxin logout onError");
                                loginRealHuanXin();
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    } else {
                        // This handles a session that ended between the two isLoggedIn checks.
                        loginRealHuanXin();
                    }
                }
            }
        }
    }

    /**
     * Reads the credentials from UserManager each time, so it can be called from the logout
     * callbacks without arguments. An empty name or password skips the login without logging
     * anything.
     */
    private static void loginRealHuanXin() {
        final UserManager userManager = UserManager.getInstance();
        if (userManager.getCustomUser() != null) {
            String hx_username = userManager.getCustomUser().getHx_username();
            final String hxPass = userManager.getCustomUser().getHx_pass();
            // The current session's user is read only for the log line.
            String currentUser = EMClient.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(hx_username) && !TextUtils.isEmpty(hxPass)) {
                Logger.debug(TAG, "loginRealHuanXin getHx_username = " + hx_username + " currentUser = " + currentUser);
                ChatManager.getInstance().loginWithCallback(hx_username, hxPass, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Logger.debug(TAG, "loginRealHuanXin \u73af\u4fe1\u767b\u5f55\u6210\u529f");
                        // After a successful login, the stored conversations are loaded into
                        // memory.
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed login is only logged, with no retry and no report to the
                        // caller.
                        Logger.error(TAG, "loginRealHuanXin \u73af\u4fe1\u767b\u5f55\u5931\u8d25 code=" + i + "," + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }
    }

}
