/*
 * A WebView that reports its scroll position to an OnScrollToEdgeListener: each scroll change
 * becomes bottom, top or in between. ObservableWebViewClient checks after each page load whether
 * the content can scroll at all; without that client, onCannotScroll is never called. The client
 * also offers subclasses a helper that loads same-origin links in the view and hands other links
 * to another app.
 */
package com.libs.core.common.view.simple;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 能通知滚到顶部、底部的 WebView
 */
public class ObservableWebView extends WebView {

    /**
     * onScrollToEdge 的参数：滚到顶部
     */
    public static final int EDGE_TOP = 10;
    /**
     * onScrollToEdge 的参数：滚到底部
     */
    public static final int EDGE_BOTTOM = 20;

    public interface OnScrollToEdgeListener {
        void onScrollToEdge(int edge);

        void onScrolling();

        /**
         * 内容不超过一屏，无法滚动
         */
        void onCannotScroll();
    }

    /**
     * 页面加载完后检查内容能否滚动
     */
    public static class ObservableWebViewClient extends WebViewClient {

        private final ObservableWebView webView;

        public ObservableWebViewClient(ObservableWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The 300 ms delay gives the page time to lay out, since a check right at
            // onPageFinished could see a height that is not yet final.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.checkScrollable();
                }
            }, 300);
        }

        /**
         * Whether url has the scheme, host and port of page; a null page has no origin. A client
         * whose view carries the native bridge keeps only such links inside.
         */
        private static boolean sameOrigin(String url, String page) {
            if (page == null) {
                return false;
            }
            Uri link = Uri.parse(url);
            Uri base = Uri.parse(page);
            // Scheme and host compare as strings, and getPort is -1 when no port is written. So a
            // URL with an explicit default port and one without it count as different origins.
            return TextUtils.equals(link.getScheme(), base.getScheme())
                    && TextUtils.equals(link.getHost(), base.getHost())
                    && link.getPort() == base.getPort();
        }

        /**
         * Loads url in view when it has page's origin, reporting it to analytics, and opens any
         * other link in the system browser. Returns true, so the view doesn't load it itself.
         */
        protected static boolean loadOwnOriginOnly(WebView view, String url, String page) {
            if (sameOrigin(url, page)) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
            } else {
                try {
                    // When no app handles the URL, the exception is printed and the link is
                    // dropped; true is still returned.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    private OnScrollToEdgeListener listener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToEdgeListener(OnScrollToEdgeListener listener) {
        this.listener = listener;
    }

    void checkScrollable() {
        // Neither direction scrolling means the content fits in the view.
        if (listener != null && !canScrollVertically(1) && !canScrollVertically(-1)) {
            listener.onCannotScroll();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // Bottom is tested first, so a page that cannot scroll down reports bottom even at t == 0.
        // Each scroll change fires exactly one callback.
        if (!canScrollVertically(1)) {
            listener.onScrollToEdge(EDGE_BOTTOM);
        } else if (t == 0) {
            listener.onScrollToEdge(EDGE_TOP);
        } else {
            listener.onScrolling();
        }
    }
}
