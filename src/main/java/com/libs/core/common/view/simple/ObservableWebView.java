package com.libs.core.common.view.simple;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
        protected static boolean sameOrigin(String url, String page) {
            if (page == null) {
                return false;
            }
            Uri link = Uri.parse(url);
            Uri base = Uri.parse(page);
            return TextUtils.equals(link.getScheme(), base.getScheme())
                    && TextUtils.equals(link.getHost(), base.getHost())
                    && link.getPort() == base.getPort();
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
        if (!canScrollVertically(1)) {
            listener.onScrollToEdge(EDGE_BOTTOM);
        } else if (t == 0) {
            listener.onScrollToEdge(EDGE_TOP);
        } else {
            listener.onScrolling();
        }
    }
}
