/*
 * Shows a full-screen dialog the user cannot cancel, with a locked-down WebView loading the page
 * from its "web_vo" argument, an optional native bridge for that page, and a left button and an
 * agree button. initView reads the argument, and initData configures the WebView, loads the URL
 * and blocks back and outside-touch cancel. Each button runs its caller-set listener or otherwise
 * dismisses. The agree button starts disabled: onResume runs a three-second CountDownTimer whose
 * ticks relabel it, onPause cancels the timer, and onFinish enables the button, with
 * countdownSeconds as the state shared between them.
 */
package com.quavivia.yingstock.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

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
public class PrivacyFragmentDialog extends BaseRxDialogFragment {

    /**
     * Captured in onAttach, before onCreateDialog builds the dialog with it; also handed to the JS
     * bridge.
     */
    private Context context;

    @BindView(R.id.webview)
    ObservableWebView mWebView;
    @BindView(R.id.tv_left_btn)
    TextView tv_left_btn;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;

    private WebVo webVo;
    private boolean cancelable = false;
    private boolean autoDismiss;

    private CountDownTimer countDownTimer;
    /**
     * Seconds still to wait before the agree button is enabled, shown in its label. It starts at 3
     * so the label reads "(3)" before the first tick, and onFinish sets it to 0, which onResume
     * treats as done. Nothing resets it, so once finished the button stays enabled on later
     * resumes.
     */
    private long countdownSeconds = 3;


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the Context stored by onAttach, which the fragment lifecycle runs before this.
        return new FullScreenDialog(context, R.style.XG_Common_Dialog_Style);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initView() {
        // Requires arguments holding a Serializable WebVo under "web_vo". Without a Bundle,
        // getArguments() returns null and this throws; a missing key leaves webVo null, and
        // initData then loads nothing.
        webVo = (WebVo) getArguments().getSerializable("web_vo");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Settings and the WebViewClient must be in place before loadUrl below, so the first load
        // already uses them.
        configureWebView();

        if (null != webVo) {
            if (webVo.getJsAppBridge() != null) {
                // The bridge is exposed only from API 17, where page script reaches only methods
                // annotated @JavascriptInterface. Older releases get no bridge, and the built-in
                // "searchBoxJavaBridge_" interface is removed instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && webVo.getJsAppBridge() != null) {
                    // Wired to this context and WebView, then registered before loadUrl, because
                    // an added interface only becomes visible to script from the next page load
                    // on.
                    webVo.getJsAppBridge().setContext(context).setWebView(mWebView);
                    mWebView.addJavascriptInterface(webVo.getJsAppBridge(), "jindashiapp");
                } else {
                    mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                }
                // Appending the bridge's suffix to the WebView's default user agent lets the
                // loaded page detect that it runs inside the app.
                String ua = mWebView.getSettings().getUserAgentString();
                mWebView.getSettings().setUserAgentString(ua + webVo.getJsAppBridge().getUserAgent());
            }
            String url = webVo.getUrl();
            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }


        // With cancel and outside-touch cancel off and the back key consumed below, the user
        // cannot cancel the dialog; it closes through dismiss(), for example from the button
        // handlers.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of back, so neither reaches
                // the dialog's default back handling; other keys pass through.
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

        // Each SDK guard matches the level that added the settings it wraps: 19 for content
        // debugging, 16 for the file-URL flags, 21 for mixed content and 17 for the media gesture
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This setting is static, so it turns off remote inspection for every WebView in the
            // process, not only this one.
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
            // Compatibility mode lets an https page load some http subresources, such as images,
            // while the WebView still blocks other kinds.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page audio or video start without a tap.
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
                // Logs each URL the WebView starts loading.
                Logger.debug(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This WebView gets the native bridge when the page has one, so only links of the
                // given page's origin load inside it, each also reported to analytics; any other
                // opens in the system browser. Returning true keeps the WebView from loading the
                // link itself.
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
     * These builder-style setters return this, so a caller can chain them before showing the
     * dialog.
     */
    public PrivacyFragmentDialog setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PrivacyFragmentDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * Returns false when no Dialog has been created yet, rather than throwing.
     */
    public boolean isShowing() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        // Acts only while showing, so a second call or a call before show does nothing, and
        // beforeDismiss runs at most once per showing.
        if (getDialog() != null && getDialog().isShowing()) {
            beforeDismiss();
            getDialog().dismiss();
        }
    }


    /**
     * Empty hook a subclass can override to run just before dismiss() closes the dialog.
     */
    public void beforeDismiss() {
    }


    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_left_btn:
                // A caller-set listener replaces the default close entirely, so it must dismiss
                // the dialog itself if the dialog should close.
                if (null != leftClickListener) {
                    leftClickListener.onClick(view);
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_right_btn:
                // Touch clicks arrive here only after updateAgreeButton has made the button
                // clickable; the same listener-or-dismiss rule applies.
                if (null != rightClickListener) {
                    rightClickListener.onClick(view);
                } else {
                    dismiss();
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    View.OnClickListener leftClickListener;

    public PrivacyFragmentDialog setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    View.OnClickListener rightClickListener;

    public PrivacyFragmentDialog setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Dialog with no title bar whose window fills the screen from the top with no decor padding.
     */
    private class FullScreenDialog extends AppCompatDialog {

        public FullScreenDialog(Context context) {
            this(context, 0);
        }

        public FullScreenDialog(Context context, int themeResId) {
            super(context, themeResId);
            // call supportRequestWindowFeature() in constructor eliminates the window title space
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        protected FullScreenDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Window window = getWindow();
            if (window != null) {
                // Setting the layout in onCreate, once the window exists, makes the dialog cover
                // the whole screen instead of wrapping its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.TOP);
                if (window.getDecorView() != null) {
                    // Zeroes any padding on the decor view so the content reaches the window
                    // edges.
                    window.getDecorView().setPadding(0, 0, 0, 0);
                }
            }
        }

    }

    /**
     * Created lazily once and reused by every later onResume; it runs 3000 ms in total with a tick
     * every 1000 ms.
     */
    private CountDownTimer getCountDownTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so the 1 + keeps the label from running a second
                    // behind. For example, 2999 ms left gives 1 + 2 = 3, then about 1999 gives 2
                    // and 999 gives 1, after which onFinish shows no number.
                    countdownSeconds = 1 + millisUntilFinished / 1000;
                    Logger.debug("long_time_pop", "时间回调"+countdownSeconds);

                    if (countdownSeconds > 0) {
                        updateAgreeButton(false);
                    }

                }

                @Override
                public void onFinish() {
                    countdownSeconds = 0;
                    updateAgreeButton(true);
                }
            };
        }

        return countDownTimer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown already finished once, so enable the button straight away and skip the
        // timer.
        if (countdownSeconds <= 0) {
            updateAgreeButton(true);
            return;
        }
        // start() runs the full three seconds from the beginning, so a pause mid-wait makes the
        // user wait the whole time again.
        getCountDownTimer().start();
        Logger.debug("long_time_pop", "onResume");
        // Shows the disabled label with the current countdownSeconds until the first tick relabels
        // it.
        updateAgreeButton(false);
        if (null != countDownTimer) {
            countDownTimer.start();
        }


    }

    private void updateAgreeButton(boolean update) {
        // Any exception while touching the button, such as one from a binding already cleared to
        // null, is printed instead of propagating out of a timer callback.
        try {
            // true enables the button with its plain label and normal background. false disables
            // touch clicks and appends the seconds left, e.g. "(2)" when countdownSeconds is 2.
            if (update) {
                tv_right_btn.setClickable(true);
                tv_right_btn.setText("同意并继续");
                tv_right_btn.setBackgroundResource(R.drawable.shape_privacy_agree_btn_bg);
            } else {
                tv_right_btn.setClickable(false);
                tv_right_btn.setText("同意并继续(" + countdownSeconds + ")");
                tv_right_btn.setBackgroundResource(R.drawable.shape_privacy_agree_btn_unclick_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("long_time_pop", "onPause");
        // Stops ticks while the fragment is paused; countdownSeconds keeps its last value until
        // onResume restarts the timer.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
