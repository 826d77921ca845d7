package com.quavivia.yingstock.webview;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.libs.core.web.WebActivity;
import com.libs.core.web.WebPreviewActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A web page the app opens gets the bridge as "jindashiapp", and each call the page makes is answered. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    private static final String PAGE = "https://m.stockapp.example/news/88";
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @After
    public void tearDown() {
        // Drops the login callbacks a test left waiting.
        PendingCallbackQueue.getInstance().notifyCallbacks();
    }

    /** The web page as AppNavigator.openWeb opens it. */
    private static WebActivity openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openWeb(host, PAGE);
        Intent open = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, open).setup().get();
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.web_view);
    }

    @Test
    public void thePageLoadsWithTheBridgeAndItsImageTapOpensThePreview() {
        WebActivity page = openPage();
        ShadowWebView web = shadowOf(webView(page));
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(webView(page).getSettings().getUserAgentString().endsWith(" yingstock"));

        JSAppBridgeImpl bridge = (JSAppBridgeImpl) web.getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
        bridge.openImage(new String[]{"https://img.example.com/k.png"}, "https://img.example.com/k.png");

        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(WebPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void aPageThatAsksForLoginStartsTheLogin() throws InterruptedException {
        WebActivity page = openPage();
        JSAppBridgeImpl bridge = (JSAppBridgeImpl) shadowOf(webView(page)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        bridge.onLoginRequest();

        String options = "/CasManager/server/app/major/bindInoByDevice";
        await(() -> api.server().requestedPaths().contains(options));
    }
}
