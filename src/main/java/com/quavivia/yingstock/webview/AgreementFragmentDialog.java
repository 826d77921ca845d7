/*
 * Shows a web page described by the WebVo passed in the arguments, in a dialog with a title and a
 * confirm button. The button is enabled in one of four cases: the reader scrolls to the edge value
 * 20, the content cannot scroll, the scroll check is skipped, or a page finishes loading while
 * enableConfirmOnLoad is set. initView reads the arguments first. initData then configures the
 * WebView, installs the scroll listener or enables confirm at once, and loads the URL.
 * skipScrollCheck is read only in initData, so its setter must be called before then.
 * enableConfirmOnLoad is read at each page finish. A confirm click calls the external listener,
 * then the onConfirm hook, then dismisses the dialog.
 */
package com.quavivia.yingstock.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.libs.core.common.base.BaseRxDialogFragment;
import com.libs.core.common.view.simple.ObservableWebView;
import com.libs.core.web.WebVo;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AgreementFragmentDialog extends BaseRxDialogFragment {

    private WebVo webVo;

    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.confirm_btn)
    TextView confirm;

    @BindView(R.id.webview)
    ObservableWebView mWebView;

    private boolean skipScrollCheck;
    private boolean enableConfirmOnLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the no-title style and AgreeDialog theme are in place before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AgreeDialog);
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here. A missing "web_vo" entry leaves webVo null, and
        // initData then sets no title and loads nothing.
        webVo = (WebVo) getArguments().getSerializable("web_vo");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupWebView();
        // The scroll listener is installed only when the check is not skipped. Otherwise confirm
        // is enabled immediately.
        if(!skipScrollCheck){
            mWebView.setOnScrollToEdgeListener(new ObservableWebView.OnScrollToEdgeListener() {
                @Override
                public void onScrollToEdge(int top) {
                    // Only an edge value of exactly 20 enables confirm. Any other value leaves the
                    // button as it was.
                    if (top == 20) {
                        confirm.setEnabled(true);
                    }
                }

                @Override
                public void onScrolling() {

                }

                @Override
                public void onCannotScroll() {
                    // Content that cannot scroll never reaches an edge, so it enables confirm here
                    // instead.
                    confirm.setEnabled(true);
                }
            });
        }else{
            confirm.setEnabled(true);
        }
        if(webVo != null){
            tv_title.setText(webVo.getTitle());
            if(webVo.getJsAppBridge() != null){
                String defaultUserAgent = mWebView.getSettings().getUserAgentString();
                // Appends the bridge's user-agent text straight onto the default string without
                // adding a separator.
                mWebView.getSettings().setUserAgentString(defaultUserAgent + webVo.getJsAppBridge().getUserAgent());
            }
            String url = webVo.getUrl();
            mWebView.loadUrl(url);
            // Reports the load to the SensorsData analytics helper after loading starts.
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement;
    }



    private void setupWebView() {
        // JavaScript and DOM storage are turned on, file access is turned off where the API level
        // allows, and wide viewports are allowed.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //禁用 webview 调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A static setting, so it applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //禁用file协议访问
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets some insecure content load on a secure page, following the platform's
            // compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);//无需人为干预播放
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // The observable client is given mWebView, and each override calls super first so the base
        // client still runs.
        mWebView.setWebViewClient(new ObservableWebView.ObservableWebViewClient(mWebView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The getActivity check skips the enable when the fragment is no longer attached.
                if (getActivity() != null && enableConfirmOnLoad) {
                    confirm.setEnabled(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView and is reported to analytics. Returning
                // true stops the system from also handling the URL.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

    }


    /**
     * 是否跳过滑动阅读协议检测
     */
    public AgreementFragmentDialog setSkipScrollCheck(boolean skipScrollCheck) {
        this.skipScrollCheck = skipScrollCheck;
        return this;
    }

    /**
     * 页面加载完成后是否直接启用确认按钮
     */
    public AgreementFragmentDialog setEnableConfirmOnLoad(boolean enableConfirmOnLoad) {
        this.enableConfirmOnLoad = enableConfirmOnLoad;
        return this;
    }


    @OnClick({R.id.confirm_btn})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The check makes any other view id fall through without confirming or dismissing.
        if (v.getId() == R.id.confirm_btn) {
            // The external listener runs before onConfirm and before the dismiss.
            if(clickListener != null){
                clickListener.onClick(v);
            }
            onConfirm();
            getDialog().dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Empty hook that subclasses can override. It runs after the listener and before the dialog is
     * dismissed.
     */
    public void onConfirm() {

    }

    /**
     * Null until setOnConfirmClickListener is called. onClick checks it before use.
     */
    View.OnClickListener clickListener;

    public void setOnConfirmClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
}
