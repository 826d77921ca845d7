/*
 * Opens a web page described by a WebVo passed in the Intent, and closes at once if there is none.
 * initViewData sets up the title bar, the share view and the stock-detail view from the WebVo's
 * flags. It then configures the WebView through initWebView and attaches clients that drive the
 * progress bar and the title. Finally it loads the URL. Back presses step through the WebView's
 * history before leaving the activity, and onDestroy detaches the JS bridge and destroys the
 * WebView before the base class tears down.
 */
package com.libs.core.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.libs.core.R;

/**
 * 通用网页页面：按 Intent 中 "web_vo" 的 WebVo 打开网页，注入 JS 桥，显示标题和加载进度
 */
public class WebActivity extends BaseWebAct {

    /**
     * Intent key for the Serializable WebVo that initViewData reads.
     */
    public static final String EXTRA_WEB_VO = "web_vo";
    /**
     * JS 桥在网页中的名字
     */
    public static final String JS_BRIDGE_NAME = "jindashiapp";

    BaseWebView mWebView;
    LinearLayout ll_topbar_container;
    FrameLayout web_parent_lay;
    View view_gap_line;
    ProgressBar mProgressBar;
    LinearLayout mTitleLay;
    TextView mBackView;
    TextView mTitleView;
    TextView mStockDetail;
    TextView mShareView;
    ImageView iv_font_setting;
    TextView tv_rule;

    /**
     * Kept as a field so onReceivedTitle can check later whether the caller supplied a title.
     */
    protected WebVo webVo;

    @Override
    protected int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // getSerializableExtra gives null when the key is absent. finish() does not stop this
        // method, so the return is needed before any webVo access below.
        webVo = (WebVo) getIntent().getSerializableExtra(EXTRA_WEB_VO);
        if (webVo == null) {
            finish();
            return;
        }
        // The title bar and its gap line share one flag, so they are always shown or hidden
        // together.
        mTitleLay.setVisibility(webVo.isHasTitle() ? View.VISIBLE : View.GONE);
        view_gap_line.setVisibility(webVo.isHasTitle() ? View.VISIBLE : View.GONE);
        mTitleView.setText(webVo.getTitle());
        mShareView.setVisibility(webVo.isShowShare() ? View.VISIBLE : View.GONE);
        // A null or empty marker code hides the stock-detail view.
        mStockDetail.setVisibility(TextUtils.isEmpty(webVo.getMarker_code()) ? View.GONE : View.VISIBLE);
        // Settings and the bridge must be in place before loadUrl below, so the first page already
        // sees JavaScript and the bridge.
        initWebView(mWebView, webVo);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This fires for every page started in this WebView, including links followed
                // inside it, so the bar reappears on each navigation.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title set by the caller wins over the page's own title.
                if (TextUtils.isEmpty(webVo.getTitle()) && !TextUtils.isEmpty(title)) {
                    // Example: with no caller title and a page title of "Quotes", the bar shows
                    // "Quotes". With a caller title of "News", it stays "News".
                    mTitleView.setText(title);
                }
            }
        });
        // With a null or empty URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(webVo.getUrl())) {
            mWebView.loadUrl(webVo.getUrl());
        }
    }

    /**
     * 开启 JavaScript 和 DOM 存储，注入 JS 桥，并在 User-Agent 后追加桥的标识
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    static void initWebView(WebView webView, WebVo vo) {
        // Static, so any WebView can be given the same settings and bridge. Wide viewport plus
        // overview mode fits the page width to the screen.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        JSAppBridge bridge = vo.getJsAppBridge();
        if (bridge != null) {
            bridge.setContext(webView.getContext()).setWebView(webView);
            webView.addJavascriptInterface(bridge, JS_BRIDGE_NAME);
            // The bridge's string is appended with no separator, so any space must come from
            // getUserAgent(). Calling this twice on one WebView appends it twice.
            settings.setUserAgentString(settings.getUserAgentString() + bridge.getUserAgent());
        }
    }

    /**
     * Only the back view is handled. It goes through onBackPressed, so WebView history is walked
     * first.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back_tv) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history. Only from the first page does the
        // activity close.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The bridge is removed and the view destroyed before super.onDestroy. The WebView
            // must not be used afterwards.
            mWebView.removeJavascriptInterface(JS_BRIDGE_NAME);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
