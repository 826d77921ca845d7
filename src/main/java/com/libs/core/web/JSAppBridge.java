package com.libs.core.web;

import android.content.Context;
import android.webkit.WebView;

import java.io.Serializable;

/**
 * 网页与 App 之间的 JS 桥：页面打开时设置 Context 和 WebView，以 "jindashiapp" 注入网页。
 * 由 App 实现网页可调用的方法。
 */
public abstract class JSAppBridge implements Serializable {

    protected transient Context context;
    protected transient WebView webView;
    /**
     * 网页最近一次传来的参数（JSON）
     */
    protected String params;

    public JSAppBridge setContext(Context context) {
        this.context = context;
        return this;
    }

    public JSAppBridge setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * 追加在 WebView 默认 User-Agent 之后的标识
     */
    public String getUserAgent() {
        return " yingstock";
    }

    public String getParams() {
        return params;
    }

    /**
     * 以网页参数和截图分享微信小程序
     */
    public abstract void shareWXMiniProgram(String params, byte[] thumbData);

    /**
     * 网页要求登录
     */
    public abstract void onLoginRequest();
}
