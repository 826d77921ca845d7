/*
 * Shows a PDF page described by a WebVo extra, with an optional title bar and share button. A
 * progress bar tracks loading and hides when the page finishes. A failed main-frame load shows the
 * error view, and tapping that view hides it, shows the progress bar again and reloads.
 */
package com.libs.core.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libs.core.R;
import com.libs.core.business.http.UrlBuilder;

/**
 * 公告、研报等 PDF 网页：加载失败时显示错误页，点错误页重新加载
 */
public class PDFWebActivity extends BaseWebAct {

    /**
     * These views must be bound before initViewData runs, which uses them without null checks.
     */
    View viewPdfTopBar;
    WebView mWebView;
    ProgressBar mProgressBar;
    LinearLayout mErrorView;
    RelativeLayout mTitleLay;
    TextView mBackView;
    TextView mTitleView;
    TextView mShareView;

    private WebVo webVo;

    @Override
    protected int initLayout() {
        return R.layout.activity_pdf_web;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        webVo = (WebVo) getIntent().getSerializableExtra(WebActivity.EXTRA_WEB_VO);
        // With no WebVo there is nothing to show, so the activity closes at once.
        if (webVo == null) {
            finish();
            return;
        }
        mTitleLay.setVisibility(webVo.isHasTitle() ? View.VISIBLE : View.GONE);
        mTitleView.setText(webVo.getTitle());
        mShareView.setVisibility(webVo.isShowShare() ? View.VISIBLE : View.GONE);
        // Shared setup runs first; any WebViewClient or WebChromeClient it sets is replaced by the
        // ones below.
        WebActivity.initWebView(mWebView, webVo);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors in images, scripts and other subresources are ignored; only a failed main
                // document shows the error view.
                if (request.isForMainFrame()) {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mWebView.reload();
            }
        });
        // An empty URL loads nothing, leaving a blank page.
        if (!TextUtils.isEmpty(webVo.getUrl())) {
            // An announcement comes as its id (quote PDF), and is shown on the announcement page;
            // a common PDF comes as its URL.
            mWebView.loadUrl(webVo.isQuotePDF() ? UrlBuilder.buildAfficheUrl("", "", webVo.getUrl()) : webVo.getUrl());
        }
    }

    /**
     * Only back_tv is handled; taps on any other view do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back_tv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The JS bridge is removed and the view destroyed before super.onDestroy, so the page
            // cannot reach the bridge after the activity ends. The null check covers an activity
            // that closed before its views were bound.
            mWebView.removeJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
