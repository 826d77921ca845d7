/*
 * Decides which login screen to open. startWxLogin stores the context in a static field, queues
 * the callback, and asks the server for the device's login options, handling the reply on the main
 * thread. If the request fails, the WeChat screen opens directly. A nonzero code, an empty or null
 * list, or any selected option leads to launchLogin, which opens the WeChat screen when WeChat is
 * installed and one-key login otherwise. A list with no selected option goes straight to one-key
 * login. The reply callbacks use the static context, not their ctx argument, so startWxLogin must
 * run before fetchLoginOptions is used.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.content.Context;

import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.login.OneKeyLoginHelper;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class WxLoginHelper {

    /**
     * Holds the context from the most recent startWxLogin. Every launch in this class uses it, so
     * a new call replaces the context for any reply still in flight.
     */
    private static Context appContext;

    public static void startWxLogin(Context ctx, BooleanCallback callback) {
        appContext = ctx;
        PendingCallbackQueue.getInstance().addCallback(callback);
        fetchLoginOptions(appContext, callback);
    }

    public static void fetchLoginOptions(Context ctx, BooleanCallback callback) {
        // The sign covers the common params plus appCate only. appName is added after signing, so
        // it is not part of the signed set.
        Map<String, String> params = HttpParams.getCommonParams();
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());

        UserApi api = new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getBaseUrl());
        // The request runs on an io thread, and its reply is handled on the main thread, where the
        // login screens are opened.
        api.bindInfoByDevice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultVo<List<LoginOption>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<LoginOption>> value) {
                        handleResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure opens the WeChat screen directly, without the
                        // WeChat-installed check that launchLogin makes.
                        e.printStackTrace();
                        WxLoginActivity.start(appContext, callback);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<LoginOption>> value) {
                        // Only code 0 reads the options; any other code falls back to launchLogin.
                        if (value.getCode() == 0) {
                            boolean selected = false;
                            if (value.getResult() != null && value.getResult().size() > 0) {
                                List<LoginOption> options = value.getResult();
                                // Scans every option without stopping, and one selected entry is
                                // enough. For example, the options [unselected, selected] go to
                                // launchLogin, while [unselected, unselected] go to one-key login.
                                for (LoginOption option : options) {
                                    if (option.isSelected()) {
                                        selected = true;
                                    }
                                }
                                if (selected) {
                                    launchLogin(callback);
                                } else {
                                    OneKeyLoginHelper.startLogin(appContext, callback);
                                }
                            } else {
                                // An empty or null option list is treated the same as a list with
                                // a selected entry.
                                launchLogin(callback);
                            }

                        } else {
                            launchLogin(callback);
                        }
                    }
                });
    }

    private static void launchLogin(BooleanCallback callback) {
        // The WeChat screen opens only when WeChat is installed; otherwise one-key login receives
        // the callback.
        if (AppUtils.isWeChatInstalled(appContext)) {
            WxLoginActivity.start(appContext, callback);
        } else {
            OneKeyLoginHelper.startLogin(appContext, callback);
        }
    }
}
