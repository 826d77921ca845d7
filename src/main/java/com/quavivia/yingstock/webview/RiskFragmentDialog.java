/*
 * Shows a dialog the user cannot cancel, with a title, a close icon, a confirm button and a
 * WebView loading the page from its "web_vo" argument, plus an optional native bridge. onCreate
 * sets the no-title style and initView reads the argument. initData configures the WebView, sets
 * the title from the WebVo, loads the URL and blocks back and outside-touch cancel. Each button
 * runs its caller-set listener or otherwise dismisses, and onDestroy also dismisses if the dialog
 * is still showing.
 */
package com.quavivia.yingstock.webview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BaseRxDialogFragment;
import com.libs.core.common.view.simple.ObservableWebView;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 *  WebView Dialog
 */
public class RiskFragmentDialog extends BaseRxDialogFragment {

    private boolean cancelable = false;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.webview)
    ObservableWebView mWebView;
    @BindView(R.id.view_top_line)
    View view_top_line;
    @BindView(R.id.view_bottom_line)
    View view_bottom_line;
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;

    /**
     * This id comes from com.alrevel.share.R, not the app's R, and the binding class resolves it
     * the same way.
     */
    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;

    private WebVo webVo;

    private boolean autoDismiss;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it belongs in onCreate; it gives
        // the dialog no title and the AgreeDialog theme.
        setStyle(BaseRxDialogFragment.STYLE_NO_TITLE, R.style.AgreeDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_risk_new;
    }

    @Override
    protected void initView() {
        // Needs arguments with a Serializable WebVo under "web_vo". Without a Bundle this throws;
        // a missing key leaves webVo null, so nothing loads.
        webVo = (WebVo) getArguments().getSerializable("web_vo");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Configured before loadUrl so the first load already uses these settings and this client.
        configureWebView();

        if (null != webVo) {
            // The title comes from the WebVo, not the page; onReceivedTitle below leaves it
            // unchanged.
            tv_title.setText(webVo.getTitle());

            if (webVo.getJsAppBridge() != null) {
                // The bridge is exposed only on API 17 and later, where script reaches only
                // @JavascriptInterface methods; older releases instead have the built-in
                // "searchBoxJavaBridge_" interface removed. It is registered before loadUrl
                // because an added interface only appears from the next page load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && webVo.getJsAppBridge() != null) {
                    webVo.getJsAppBridge().setContext(activity).setWebView(mWebView);
                    mWebView.addJavascriptInterface(webVo.getJsAppBridge(), "jindashiapp");
                } else {
                    mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                }
                String ua = mWebView.getSettings().getUserAgentString();
                // Appends the bridge's suffix to the default user agent so the page can detect
                // that it runs inside the app.
                mWebView.getSettings().setUserAgentString(ua + webVo.getJsAppBridge().getUserAgent());
            }
            String url = webVo.getUrl();
            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }

        // Cancel is off and the back key is consumed, so the user cannot cancel the dialog; it
        // closes through dismiss(), for example from the buttons or onDestroy.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void configureWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // 开启 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // support zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        //使用宽视口
        webSettings.setUseWideViewPort(true);

        //字体设置
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //滚动条
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Each guard matches the API level that added its setting. Disabling debugging is static
        // and affects every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //禁止文件访问
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // webview 从 5.0 开始默认不允许混合模式，https 中不能加载 http 资源，需要设置开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources while the WebView
            // still blocks other kinds.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.setWebViewClient(new ObservableWebView.ObservableWebViewClient(mWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This WebView carries the native bridge, so only links of the given page's origin
                // load inside it, each reported to analytics; any other opens in the system browser.
                return loadOwnOriginOnly(view, url, webVo.getUrl());
            }

            //SSL 证书错误时触发
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时取消加载
                handler.cancel();
            }
        });

    }

    /**
     * Chainable setters, each returning this so calls can be strung together before the dialog is
     * shown.
     */
    public RiskFragmentDialog setCancelable3(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RiskFragmentDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public boolean isShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        // Acts only while showing, so repeated calls, including the one from onDestroy, do nothing
        // after the first close.
        if (getDialog() != null && getDialog().isShowing()) {
            beforeDismiss();
            getDialog().dismiss();
        }
    }


    public void beforeDismiss() {
    }


    @OnClick({R.id.iv_close, R.id.confirm_btn})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
                // A set listener replaces the default dismiss, so it must close the dialog itself
                // if it should close.
                if (null != closeClickListener) {
                    closeClickListener.onClick(view);
                } else {
                    dismiss();
                }
                break;
            case R.id.confirm_btn:
                if (null != confirmClickListener) {
                    confirmClickListener.onClick(view);
                } else {
                    dismiss();
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    View.OnClickListener closeClickListener;

    public RiskFragmentDialog setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
        return this;
    }

    View.OnClickListener confirmClickListener;

    public RiskFragmentDialog setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still showing when the fragment is destroyed; otherwise
        // dismiss() does nothing.
        dismiss();
    }


}
