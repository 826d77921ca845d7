/*
 * Shows one web page inside a fragment. initView reads a WebVo from the arguments and sets up the
 * WebView and its progress bar, initData loads the WebVo's URL, and onRefresh reloads the page.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.web.JSAppBridge;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.binding.FragmentQuoteWebBinding;

/**
 * 行情详情页资讯栏中的网页页面，参数 "web_vo" 为要打开的 WebVo
 */
public class QuoteWebFragment extends BaseRxFragment {

    private FragmentQuoteWebBinding binding;
    private WebVo webVo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        binding = FragmentQuoteWebBinding.bind(rootView);
        if (getArguments() != null) {
            // Without arguments or this key, webVo stays null. The WebView is still set up, but
            // nothing is loaded.
            webVo = (WebVo) getArguments().getSerializable("web_vo");
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The bridge is exposed under WebActivity.JS_BRIDGE_NAME only when the WebVo carries one.
        // Its user agent text is then appended to the WebView's default user agent.
        if (webVo != null && webVo.getJsAppBridge() != null) {
            JSAppBridge bridge = webVo.getJsAppBridge();
            bridge.setContext(activity).setWebView(binding.webView);
            binding.webView.addJavascriptInterface(bridge, WebActivity.JS_BRIDGE_NAME);
            settings.setUserAgentString(settings.getUserAgentString() + bridge.getUserAgent());
        }
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.webProgressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden with GONE once progress reaches
                // 100.
                binding.webProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null or empty URL leaves the WebView blank.
        if (webVo != null && !TextUtils.isEmpty(webVo.getUrl())) {
            binding.webView.loadUrl(webVo.getUrl());
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * 下拉刷新时重新加载网页
     */
    @Override
    public void onRefresh() {
        // binding is null until initView runs, so a refresh before that is skipped.
        if (binding != null) {
            binding.webView.reload();
        }
    }
}
