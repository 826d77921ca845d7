/*
 * Activity that loads a fixed page in a WebView with JavaScript enabled. It supports HTML5
 * full-screen video by moving the page's custom view into a separate container and switching the
 * screen to landscape. Page loads go through NBS agent and Sensors Data hooks, and the lifecycle
 * overrides wrap their super calls in NBS timing calls. The WebView follows the activity's pause,
 * resume and destroy, and Back moves through the WebView's history before leaving the activity.
 */
package com.libs.core.web;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.libs.core.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TestWebActivity extends AppCompatActivity {
    /**
     * Public trace handle for the NBS agent; nothing in this class assigns it.
     */
    public NBSTraceUnit _nbs_trace;

    private WebView webView;
    /**
     * Address loaded once in onCreate.
     */
    private String url = "http://web.example/test/video/#/videodetail?id=51";
    /**
     * Holds the full-screen custom view. It is a separate view from the WebView, which stays
     * hidden while full screen is active.
     */
    private FrameLayout fullScreenContainer;
    private CustomWebChromeClient chromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before anything else so all of creation is timed; activityCreateEndIns
        // closes it at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        fullScreenContainer = findViewById(R.id.mFrameLayout);
        webView = findViewById(R.id.mWebView);
        // Settings and clients are applied before loadUrl, so the first load already uses them.
        configureWebView();
        webView.loadUrl(url);
        // Hands the same WebView and URL to the Sensors Data helper right after the load starts.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        chromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // Returning true after loadUrl keeps every navigation the page starts inside this same
        // WebView, and each one is also passed to Sensors Data.
        NBSWebViewClient nbsWebViewClient = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        WebView webView_nbs = webView;
        // webView is typed as WebView, so for a non-null view this test is false and the client is
        // installed through NBSWebLoadInstrument.
        if (!(webView_nbs instanceof WebView)) {
            webView_nbs.setWebViewClient(nbsWebViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView_nbs, nbsWebViewClient);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static setting, so it turns off remote debugging of WebView content for
            // the whole process, not just this view.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and above these three calls leave file access fully off, overriding the
            // setAllowFileAccess(true) made earlier.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load subresources from insecure origins.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Allows media playback to start without a user gesture; this setter exists from API
            // 17.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // When this callback arrives, landscape hides the status bar and portrait restores it.
        // Other orientation values leave the flags unchanged.
        switch (config.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Each branch clears one flag and adds its opposite, so FULLSCREEN and
                // FORCE_NOT_FULLSCREEN are never both left set by this method.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own processing together with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end calls bracket super.onResume and the WebView resume for NBS timing.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        webView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; the activity closes only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, no further method may be called on webView.
        webView.destroy();
    }


    /**
     * Handles the page's full-screen requests. customView is non-null exactly while a custom view
     * is shown, and customViewCallback then holds the callback used to report that it has ended.
     */
    private class CustomWebChromeClient extends WebChromeClient {

        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while a view is already showing is refused at once by reporting the
            // new view as hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            fullScreenContainer.addView(customView);
            customViewCallback = callback;
            // The WebView is hidden so that only the custom view in fullScreenContainer is
            // visible, and the screen is forced to landscape.
            webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible before the null check, so even a hide call with nothing
            // showing restores it.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            fullScreenContainer.removeView(customView);
            // Tells the page that full screen has ended once the view is out of the container. The
            // slot is then cleared so a new request can be accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            // Forces portrait, which stays locked rather than going back to sensor-based
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key for the NBS agent; the result comes from the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onStart() {
        // The NBS state monitor is told of the start before super.onStart, and the end call
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
