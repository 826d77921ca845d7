package com.quavivia.yingstock.webview;

import android.text.TextUtils;

import com.libs.core.web.JSAppBridge;
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare;
import com.quavivia.yingstock.common.utils.AppNavigator;

import org.json.JSONObject;

/**
 * App 的 JS 桥：网页要求登录时走登录，分享小程序时按网页参数里的 path 分享
 */
public class JSAppBridgeImpl extends JSAppBridge {

    @Override
    public void shareWXMiniProgram(String params, byte[] thumbData) {
        try {
            String path = new JSONObject(params).optString("path");
            if (!TextUtils.isEmpty(path)) {
                WxMiniProgramShare.shareMiniProgram(context, path, thumbData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginRequest() {
        AppNavigator.login(context);
    }
}
