/*
 * Shows a web page inside a WebView with a live trading-status line for one quote contract above
 * it. initViewData reads the WebVo extra, configures the WebView and its clients, loads the URL,
 * and then starts both an event-bus subscription and a quote subscription through the presenter.
 * Quote callbacks share the statusText field, so the trade-status text and the latest quote time
 * are combined in one label. Image uploads from the page follow one chain: a chooser callback is
 * stored, a picker dialog asks for a permission, gallery or camera is launched, and
 * onActivityResult delivers the URI back to the stored callback.
 */
package com.quavivia.yingstock.xigua.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.common.utils.CameraUtils;
import com.libs.core.common.utils.ScreenshotUtils;
import com.libs.core.common.utils.StorageUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.manager.UserManager;
import com.libs.core.web.BaseWebAct;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import quote.DynaOuterClass;

/**
 * Receives quote callbacks (trade status, dyna updates) as a QuoteEventListener while hosting the
 * web page.
 */
public class MarketOverviewWebActivity extends BaseWebAct<MasterPresenter> implements QuoteConstants.QuoteEventListener{
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.web_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_error_view)
    LinearLayout mErrorView;
    @BindView(com.alrevel.share.R.id.back_tv)
    TextView mBackView;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(R.id.ll_market_overview_container)
    LinearLayout ll_market_overview_container;
    @BindView(R.id.tv_stock_business_status)
    TextView tv_stock_business_status;

    /**
     * Distinct request codes let onRequestPermissionsResult and onActivityResult tell this
     * activity's own requests apart; loginRequestCode is public so other code can start the login
     * screen with it.
     */
    private static final int permissionRequestCode = 38183;  //获取权限请求码
    private static final int fileChooserRequestCode = 38184;
    public static final int loginRequestCode = 38185;  //跳转到登录界面请求码

    public NBSTraceUnit traceUnit;

    /**
     * Pending single-URI upload callback from the legacy openFileChooser path; it must be answered
     * once and then cleared so the page's file input is not left waiting.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-URI upload callback from onShowFileChooser; handled the same way as
     * fileCallback, and the result branches check both.
     */
    private ValueCallback<Uri[]> filesCallback;
    private WebVo webVo;
    /**
     * Set by openCamera before the camera launches, and read back in onActivityResult when the
     * camera returns no data intent.
     */
    private Uri cameraImageUri;

    /**
     * Built in initQuoteSubscription; updateTradeStatus reads it to look up the cached dyna, so
     * quote callbacks depend on that method having run.
     */
    private ContractVo contractVo;

    /**
     * Shared by updateTradeStatus (which writes it) and updateDyna (which prefixes it to the quote
     * time); empty until a known trade status arrives.
     */
    private String statusText = "";



    /**
     * The WebVo travels as a serializable extra under "web_vo", the same key initViewData reads
     * back.
     */
    public static void start(Context context, WebVo webVo) {
        Intent intent = new Intent(context, MarketOverviewWebActivity.class);
        intent.putExtra("web_vo", webVo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instrumentation tracing is started before super.onCreate and closed after it, so the
        // base activity's setup falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_market_overview_web;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(mContext);
    }


    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // webVo may be null if the extra is missing; every later use of it in this class checks
        // for null first.
        webVo = (WebVo) getIntent().getSerializableExtra("web_vo");
        StatusBarHelper.setStatusBarTranslucent(this, true);

        // With a translucent status bar the content would sit under it, so the container's top
        // padding is set to the reported status-bar height while its other paddings are kept.
        StatusBarHelper.setHeightListener(this, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(final int height) {
                // Posting defers the padding change to the container's message queue, so it runs
                // on the UI thread after the view is attached.
                ll_market_overview_container.post(new Runnable() {
                    @Override
                    public void run() {
                        ll_market_overview_container.setPadding(ll_market_overview_container.getPaddingLeft(), height, ll_market_overview_container.getPaddingRight(), ll_market_overview_container.getPaddingBottom());
                    }
                });
            }
        });


        // Settings and clients must be in place before loadUrl, or the first page load would run
        // without JavaScript, the page client or the chrome client.
        initWebSettings();
        if (webVo != null) {
            // The bridge is exposed only from API 17 upward; its name "jindashiapp" is the same
            // object the injected image script calls as window.jindashiapp.openImage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && webVo.getJsAppBridge() != null) {
                webVo.getJsAppBridge().setContext(this).setWebView(mWebView);
                mWebView.addJavascriptInterface(webVo.getJsAppBridge(), "jindashiapp");   //注入本地JS方法
            } else {
                // On older versions, or when there is no bridge, no interface is added and the
                // built-in "searchBoxJavaBridge_" object is removed instead.
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            //header中添加固定UA后缀
            if (webVo.getJsAppBridge() != null) {
                // The bridge's suffix is appended to the default user agent, so a page can tell it
                // is running inside this app.
                String ua = mWebView.getSettings().getUserAgentString();
                mWebView.getSettings().setUserAgentString(ua + webVo.getJsAppBridge().getUserAgent());
            }

            String url = webVo.getUrl();
            mWebView.loadUrl(url);
            // Analytics instrumentation call paired with loadUrl; it is given the same URL.
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);


        }
        // Both subscriptions start after the page load is issued, so they do not delay the first
        // request.
        subscribeEvents();

        initQuoteSubscription();
    }




    @Override
    public void updateTradeStatus(TradeStatusEvent e) {
        //假如没取到值，不对外再展示
        String[] array = getResources().getStringArray(R.array.jpq_trade_status);
        // The status enum's number is used directly as an index into the jpq_trade_status string
        // array.
        int index = e.getStatus().getStatusType().getNumber();
        // Guards the upper bound: with a 5-entry array and status number 7, statusText becomes
        // empty and the label is left unchanged.
        if(index > array.length - 1){
            statusText = "";
        }else{
            statusText = array[index];
        }
        // An empty status leaves the label showing its previous text rather than blanking it.
        if(!TextUtils.isEmpty(statusText)){
            // Uses the quote cache for the contract built in initQuoteSubscription; with no cached
            // dyna only the status text is shown.
            DynaOuterClass.Dyna dyna = Quote.getDynaCache(contractVo.getObj());
            if (dyna != null) {
                // The dyna time is in seconds; multiplying by 1000L gives milliseconds as a long,
                // avoiding int overflow.
                tv_stock_business_status.setText(statusText + " " + TimeUtils.formatTime(dyna.getTime() * 1000L));
            }else{
                tv_stock_business_status.setText(statusText);
            }
        }

    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {

        // Each dyna tick rewrites the label as the current statusText followed directly by the
        // formatted tick time; with an empty statusText only the time appears.
        tv_stock_business_status.setText(statusText + TimeUtils.formatTime(dyna.getTime() * 1000L));

    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {


    }

    @Override
    public void onQuoteEvent(int code, Object... objects) {

    }

    //订阅上证指数的行情与交易状态
    private void initQuoteSubscription() {
        // Contract code "000001" on market "sh", the index named in the comment above.
        contractVo = new ContractVo();
        contractVo.setCode("000001");
        contractVo.setMarket("sh");

        // The presenter is fully configured (trade status on, single contract, contract list)
        // before subscribe() is called.
        mPresenter.setTradeStatusEnabled(true);

        mPresenter.setContract(contractVo);
        List<ContractVo> contracts = new ArrayList<>();
        contracts.add(contractVo);
        mPresenter.setContracts(contracts);

        mPresenter.subscribe();
    }

    private void initWebSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);                           //启用js
        settings.setAppCacheEnabled(true);                             //启动App缓存
        settings.setDomStorageEnabled(true);                           //启动Dom缓存
        //WebView支持缩放
        settings.setSupportZoom(true);
        // Zoom is allowed by gesture, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);    //webview内部的滚动条位于内容区域的外侧
        //控制开启debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is turned off explicitly from API 19 upward.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        //4.1版本以后消除js跨域风险
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccess(false);                             // 禁用访问文件
            settings.setAllowFileAccessFromFileURLs(false);                 // 禁止File来源加载文件
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images,
            // instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 4.2以后js通过自动播放音视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media on the page may start playing without a tap from the user.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // The page client is installed through the instrumentation helper, which wraps
        // setWebViewClient.
        NBSWebLoadInstrument.setWebViewClient(mWebView, new PageClient());
        mWebView.setWebChromeClient(new ChromeClient());
        // Downloads triggered by the page are handed to DownloadHandler instead of being ignored.
        mWebView.setDownloadListener(new DownloadHandler());

    }
    private void subscribeEvents() {
        // The subscription is bound to ON_DESTROY and observed on the main thread, because
        // handlers touch the WebView.
        RxBus.getDefault()
                .toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        // Login (4097) and logout (4098) are only logged; 4103 starts a screenshot
                        // share, and other types are ignored.
                        int eventType = event.getType();
                        switch (eventType) {
                            case 4097:    //登录完成
                            case 4098:   //登出完成
                                Logger.debug(this, "接收登录/登出刷新事件");
                                break;
                            //收到截图分享指令
                            case 4103:
                                // Scrolling to the top first makes the capture start from the top
                                // of the page.
                                mWebView.scrollTo(0, 0);
                                shareScreenshot();
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.iv_refresh, R.id.ll_back})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Rapid repeat taps are dropped; the instrumentation exit call is still made on that early
        // return so it stays paired with the enter call.
        if (ClickThrottle.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            //刷新
            case R.id.iv_refresh:
                // Reload re-requests the current page, not the URL first passed in webVo.
                mWebView.reload();
                break;
            case R.id.ll_back:
                // Routes through onBackPressed so the back button steps through web history before
                // closing.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //截取截图分享
    private void shareScreenshot() {
        // The capture and compression run on the IO scheduler, and the bytes are delivered on the
        // main thread; the chain is bound to the activity lifecycle.
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                Bitmap bitmap = ScreenshotUtils.captureWebView(mWebView, 1.25f);
                e.onNext(ScreenshotUtils.compressBitmap(bitmap, 128));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<byte[]>bindLifecycle())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        Logger.info(TAG, "bytes size =" + bytes.length);
                        // Sharing needs the bridge and a non-empty params string; otherwise the
                        // bytes are only logged.
                        if (webVo != null && webVo.getJsAppBridge() != null && !TextUtils.isEmpty(webVo.getJsAppBridge().getParams())) {
                            try {
                                JSONObject paramObject = new JSONObject(webVo.getJsAppBridge().getParams());
                                // getString throws JSONException when "url" is missing; that is
                                // caught below and nothing is shared.
                                String urlStr = paramObject.getString("url");
                                // Only a URL containing "information" and a logged-in user lead to
                                // the mini-program share; any other case drops the screenshot.
                                if (urlStr.contains("information") && UserManager.getInstance().isLogin()) {
                                    //分享到微信小程序
                                    webVo.getJsAppBridge().shareWXMiniProgram(webVo.getJsAppBridge().getParams(), bytes);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (mWebView != null) {
            // The WebView's own onResume and resumeTimers undo what onPause paused.
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers applies process-wide to all WebViews, so JavaScript timers also stop
            // while this screen is paused.
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                // Passing false clears only the in-memory cache and keeps cached files on disk.
                mWebView.clearCache(false);
                mWebView.removeAllViews();
                //销毁webview，释放内存
                mWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onDestroy is called after the WebView teardown, and still runs if that teardown
        // throws.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With web history, back goes to the previous page; only at the first page does it close
        // the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void updateTitle(String title) {
        if (mWebView != null && mBackView != null) {
            // The left label follows history: "返回" while the WebView can go back, "关闭" at the
            // first page.
            if (mWebView.canGoBack()) {
                mBackView.setText("返回");
            } else {
                mBackView.setText("关闭");
            }
        }

        if (webVo != null && mTitleView != null && webVo.isHasTitle() && !TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters keep the first 9 and last 3, e.g. a 20-character
            // title becomes 9 + "..." + 3 = 15 characters.
            if (title.length() <= 15) {
                mTitleView.setText(title);
            } else {
                String noticeContent = title.substring(0, 9) + "..." + title.substring(title.length() - 3);
                mTitleView.setText(noticeContent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's permission request is handled here; others go only to super.
        if (requestCode == permissionRequestCode) {
            // An empty result (the request was interrupted) is treated as a denial and shows the
            // settings dialog.
            if (permissions.length == 0 || grantResults.length == 0) {
                showPermissionDeniedDialog();
                return;
            }
            // Only the first entry is checked, since requestPermission always asks for exactly one
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                    openGallery();
                if (permissions[0].equals(Manifest.permission.CAMERA))
                    openCamera();
            } else {
                // On denial both pending upload callbacks get null, which ends the page's
                // file-chooser request.
                if (filesCallback != null) {
                    filesCallback.onReceiveValue(null);
                    filesCallback = null;
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                // When the system will no longer show the prompt (the user has said not to ask
                // again), the dialog points the user to the app settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    showPermissionDeniedDialog();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(this, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera both use fileChooserRequestCode, so this branch handles both sources.
        if (requestCode == fileChooserRequestCode) {
            if (filesCallback != null) {
                Logger.debug(this, "onActivityResult---<5.0++>");
                Uri[] results = null;
                // A cancelled or failed result leaves results null, which still answers the
                // callback.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // A gallery pick returns a data intent; parseResult reads the URI or URIs
                        // from it.
                        results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    } else if (cameraImageUri != null) {
                        // The camera writes to the file from openCamera and can return no intent,
                        // so the stored camera URI is used.
                        results = new Uri[]{cameraImageUri};
                    }
                }
                // The callback is answered once and then cleared, so a later result cannot reach a
                // stale callback.
                filesCallback.onReceiveValue(results);
                filesCallback = null;
            }
            if (fileCallback != null) {
                Logger.debug(this, "onActivityResult---<5.0-->");
                Uri result = null;
                // The legacy path uses the intent's single data URI, and falls back to the camera
                // URI only when there is no intent and the result is OK.
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                if (result == null && data == null && resultCode == RESULT_OK) {
                    result = cameraImageUri;
                }
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else if (requestCode == loginRequestCode) {
            // After a successful login the bridge is notified so the page can react.
            if (resultCode == RESULT_OK) {
                if (webVo != null && webVo.getJsAppBridge() != null) {
                    webVo.getJsAppBridge().onLoginRequest();
                }
            }
        }
    }


    //显示无运行权限提示
    private void showPermissionDeniedDialog() {
        // The dialog cannot be cancelled; its only button opens this app's settings page and then
        // finishes the activity.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("友情提示")
                .setMessage("拍照相关权限已关闭，请开启后再进行操作。")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        // The "package:" URI selects this app's details screen in system settings.
                        Uri uri = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                        // Finishing closes the web page, so the user comes back to a fresh
                        // instance after changing permissions.
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setDialogCancelable(false).show();
    }

    //显示图片选取对话框
    private void showImagePickerDialog() {
        // The dialog cannot be cancelled, so the user must choose gallery or camera and the stored
        // chooser callback is always followed up.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("图片上传")
                .setMessage("请选择获取图片方式")
                .setPositiveButton("相册", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        // The gallery choice asks for READ_EXTERNAL_STORAGE, and on grant
                        // openGallery runs.
                        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setNegativeButton("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        // The camera choice asks for CAMERA, and on grant openCamera runs.
                        requestPermission(Manifest.permission.CAMERA);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setDialogCancelable(false).show();
    }

    //请求图片获取权限
    private void requestPermission(String permission) {
        // An already granted permission opens the source at once; otherwise the request is made
        // and onRequestPermissionsResult continues it.
        if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                openGallery();
            else if (permission.equals(Manifest.permission.CAMERA))
                openCamera();
        } else
            ActivityCompat.requestPermissions(mContext, new String[]{permission}, permissionRequestCode);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result returns to onActivityResult under fileChooserRequestCode.
        startActivityForResult(intent, fileChooserRequestCode);
    }

    private void openCamera() {
        // The file name uses the current time in milliseconds, so each capture gets its own file
        // in the cache directory.
        String cameraFilePath = StorageUtils.getCacheDirectory(mContext) + File.separator + System.currentTimeMillis() + ".jpg";
        Logger.debug(this, "拍照图片路径：" + cameraFilePath);
        cameraImageUri = CameraUtils.getUriForFile(mContext, new File(cameraFilePath));
        // cameraImageUri is stored before launch because the camera may return no data intent.
        CameraUtils.launchCamera(mContext, cameraImageUri, fileChooserRequestCode);
    }

    /**
     * Hands page downloads to another app through an ACTION_VIEW intent on the download URL.
     */
    class DownloadHandler implements DownloadListener {
        //注：除了在webview中打开普通的网页，webview还可以加载文件类型资源。其中包括文本，图片以及文件下载等
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Logger.error(this, "url=" + url + ",userAgent=" + userAgent + ",contentDisposition=" + contentDisposition + ",mimeType=" + mimetype + ",contentLength=" + contentLength);
            // Empty or null URLs are ignored; the URL is trimmed before parsing.
            if (TextUtils.isEmpty(url))
                return;
            Uri uri = Uri.parse(url.trim());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // If no app can open the URI, the exception is caught and only printed.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extends the instrumentation web client, so every override calls super to keep its tracking
     * working.
     */
    class PageClient extends NBSWebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            Logger.debug(this, "url:" + url + "-----onPageStarted");
        }

        @Override
        public void onPageFinished(final WebView webView, String url) {
            super.onPageFinished(webView, url);
            Logger.info(TAG, "url:" + url + "-----onPageFinished");
            // The image script is injected on each finished page load, including history
            // navigations.
            injectScript(webView);
            // The title is refreshed here as well as in onReceivedTitle, so the back/close label
            // also updates after back navigations.
            updateTitle(webView.getTitle());
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Logger.error(this, "onReceivedError(111)--" + errorCode);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError e) {
            super.onReceivedError(webView, req, e);
            Logger.error(this, "onReceivedError(222)" + e.getErrorCode());
            //断网 或者 网络超时 以外的错误
            if (e.getErrorCode() != WebViewClient.ERROR_HOST_LOOKUP && e.getErrorCode() != WebViewClient.ERROR_CONNECT) {
                e.getErrorCode();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Logger.error(this, "onReceivedHttpError" + errorResponse.getStatusCode());
            errorResponse.getStatusCode();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info(TAG, "shouldOverrideUrlLoading(111)-->url:" + url);
            return handleWeixinUrl(url, super.shouldOverrideUrlLoading(view, url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.info(TAG, "shouldOverrideUrlLoading(222)-->url:" + request.getUrl().toString());
            // Returning false for other URLs lets the WebView load them itself.
            return handleWeixinUrl(request.getUrl().toString(), false);
        }

        /**
         * 处理打开微信url
         */
        private boolean handleWeixinUrl(String url, boolean result) {
            try {
                if (url != null && url.startsWith("weixin://")) {
                    if (AppUtils.isWeixinInstalled(mContext)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.addCategory("android.intent.category.DEFAULT");
                        startActivity(intent);
                    } else {
                        showToast("检查到您手机没有安装微信，请安装后使用该功能");
                    }
                    // A failure to start the app is caught below; the method then shows a toast
                    // and returns the passed-in result.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("微信打开失败");
            }
            return result;
        }

        //延时注入点击图片查看大图的JS脚本
        private void injectScript(final WebView webView) {
            // The 500 ms delay after onPageFinished gives the page time to build its content
            // before the script looks for it.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String jsCode;
                    // Only images in the first element with class "info-content" get click
                    // handlers; without that element the script stops with a page error and
                    // nothing is attached.
                    jsCode = "javascript:(function(){" +
                            " var images = document.getElementsByClassName('info-content')[0].getElementsByTagName('img');" +
                            " var urls=[];" +
                            " for(var i=0;i<images.length;i++) {" +
                            "  urls[i] = images[i].src" +
                            "}" +
                            " for(var i=0;i<images.length;i++) {" +
                            "   var evtName = images[i].getAttribute('onclick');" +
                            "   var tagName = images[i].parentElement.tagName.toLowerCase();" +
                            "     images[i].onclick=function() {" +
                            "       window.jindashiapp.openImage(urls, this.src);" +
                            "      }" +
                            "  }" +
                            " })()";
                    webView.loadUrl(jsCode);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    Logger.error(TAG, "页面已注入JS脚本");
                }
            }, 500L);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a resource with an SSL error is not loaded at all; the user gets no
            // prompt.
            handler.cancel();
        }
    }

    /**
     * Routes JavaScript dialogs, console output, progress, titles and file choosers to this
     * activity.
     */
    class ChromeClient extends WebChromeClient {
        //调用 js alert 的时候执行该方法
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle("西瓜智选股提示您")
                .setMessage(message)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setDialogCancelable(true).show();
            // The alert is confirmed at once, so the script resumes without waiting for the
            // dialog's button.
            result.confirm();

            // Returning true suppresses the WebView's default alert dialog.
            return true;
        }
        //当 js confirm的时候执行
        @Override
        public boolean onJsConfirm(WebView web, String url, String message, final JsResult result) {

            // Unlike the alert, the confirm result is resolved only from a button, and the dialog
            // cannot be cancelled, so exactly one of confirm or cancel is sent.
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle("西瓜智选股提示您")
                    .setMessage(message)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            result.confirm();
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            result.cancel();
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setDialogCancelable(false).show();

            return true;
        }

        //控制台打印
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String content = consoleMessage.message();
            int lineNum = consoleMessage.lineNumber();
            String consoleFrom = consoleMessage.sourceId();
            // Logs under "[WebView]" with the source ID and line number; the message text appears
            // both in the leading brackets and after "message:".
            Logger.info("[WebView]", String.format("[%s] sourceID: %s lineNumber: %d message: %s", consoleMessage.message(), consoleFrom, lineNum, content));
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressBar != null) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible for any value below 100 and hides at exactly 100.
                if (newProgress != 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title the page reports drives both the title text and the back/close label.
            updateTitle(title);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !title.contains("404") && !title.contains("500")) {
                title.contains("Error");
            }
        }


        //上传图片
        public void openFileChooser(ValueCallback<Uri> fliecallback) {
            Logger.debug(this, "Android 3.0--");
            // Stores the callback that onActivityResult or a permission denial will answer later.
            fileCallback = fliecallback;
            showImagePickerDialog();
        }

        public void openFileChooser(ValueCallback<Uri> filecallback, String acceptType) {
            Logger.debug(this, "Android 3.0++");
            // Legacy variants that take accept and capture arguments ignore them and share the
            // one-argument path.
            openFileChooser(filecallback);
        }

        public void openFileChooser(ValueCallback<Uri> filecallback, String acceptType, String capture) {
            Logger.debug(this, "Android 4.1++");
            openFileChooser(filecallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filecallback, FileChooserParams fileChooserParams) {
            Logger.debug(this, "Android 5.0++");
            // The callback is stored for onActivityResult or a permission denial to answer.
            filesCallback = filecallback;
            showImagePickerDialog();
            // Returning true tells the WebView this activity owns the callback and will answer it.
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Instrumentation records the key press before normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The app state monitor is told about start and stop before the matching super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
