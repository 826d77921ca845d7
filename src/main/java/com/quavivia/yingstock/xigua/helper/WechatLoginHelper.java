/*
 * Fetches the user's info from a social platform through Umeng's share API and forwards each stage
 * of its auth listener to a ShareCallback. If the platform app is not installed, a toast is shown
 * and no callback method fires. Every forward is skipped when callback is null.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;

import com.libs.core.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quavivia.yingstock.xigua.contract.ShareCallback;

import java.util.Map;

/**
 *  微信登录
 */
public class WechatLoginHelper {


    public static void loginWithWechat(Activity activity, final SHARE_MEDIA platform, final ShareCallback callback) {
        UMShareAPI api = UMShareAPI.get(activity);
        boolean isInstall = api.isInstall(activity, platform);
        if (!isInstall) {
            ToastUtils.getInstance().show(activity, "请安装微信客户端");
            return;
        }

        UMShareConfig umShareConfig = new UMShareConfig();
        // Set before getPlatformInfo so that fetching user info also goes through authorization.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(umShareConfig);
        api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onStart(share_media);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                if (callback != null) {
                    callback.onResult(share_media, map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(share_media, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel(share_media);
                }
            }
        });
    }


}
