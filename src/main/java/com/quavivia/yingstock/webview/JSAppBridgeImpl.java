/*
 * Handles calls that page JavaScript makes into the app, using the context inherited from
 * JSAppBridge. A login request opens the app's login flow. A mini program share reads "path" from
 * the JSON parameters. An image tap opens WebPreviewActivity with every image link and the tapped
 * one.
 */
package com.quavivia.yingstock.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.libs.core.web.JSAppBridge;
import com.libs.core.web.WebPreviewActivity;
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare;
import com.quavivia.yingstock.common.utils.AppNavigator;

import org.json.JSONObject;

/**
 * App 的 JS 桥：网页要求登录时走登录，分享小程序时按网页参数里的 path 分享，点网页里的图片时看大图
 */
public class JSAppBridgeImpl extends JSAppBridge {

    @Override
    @JavascriptInterface
    public void shareWXMiniProgram(String params, byte[] thumbData) {
        try {
            // optString returns an empty string when "path" is missing, so the check below skips
            // sharing. Malformed JSON throws, and the catch below handles it.
            String path = new JSONObject(params).optString("path");
            if (!TextUtils.isEmpty(path)) {
                WxMiniProgramShare.shareMiniProgram(context, path, thumbData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void onLoginRequest() {
        AppNavigator.login(context);
    }

    /**
     * 网页里的图片被点击：urls 为页面全部图片，current 为被点的那张
     */
    @JavascriptInterface
    public void openImage(String[] urls, String current) {
        // Without a context there is nothing to start the activity from, and without images the
        // preview would have nothing to show.
        if (context == null || urls == null || urls.length == 0) {
            return;
        }
        Intent intent = new Intent(context, WebPreviewActivity.class);
        intent.putExtra("all_image_urls", urls);
        intent.putExtra("curr_image_url", current);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
