/*
 * Checks the bridge's openImage without loading a page. pageBridge attaches a bridge to a bare
 * activity and its own WebView, registers it under the bridge name, and then reads it back from
 * the WebView's shadow. Each test therefore calls the same object a page script would reach. One
 * test expects a preview activity for a tapped image, and the other expects no activity when the
 * image list is null.
 */
package com.quavivia.yingstock.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.libs.core.web.WebActivity;
import com.libs.core.web.WebPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The JS bridge: a page that calls the app through "jindashiapp" gets the app's answer. */
@RunWith(RobolectricTestRunner.class)
public class JSAppBridgeJobTest {

    private static final String[] IMAGES = {"https://img.example.com/a.jpg", "https://img.example.com/b.jpg"};

    private static JSAppBridgeImpl pageBridge(Activity activity) {
        WebView webView = new WebView(activity);
        JSAppBridgeImpl bridge = new JSAppBridgeImpl();
        bridge.setContext(activity).setWebView(webView);
        // The bridge must be registered here before the next line reads it back through the shadow
        // under the same name.
        webView.addJavascriptInterface(bridge, WebActivity.JS_BRIDGE_NAME);
        // What the page's window.jindashiapp is.
        return (JSAppBridgeImpl) shadowOf(webView).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
    }

    @Test
    public void tappingAnImageOfThePageOpensThePreviewAtThatImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The second image is passed as the current one, so the preview's current-image extra must
        // be IMAGES[1], not the first entry.
        pageBridge(activity).openImage(IMAGES, IMAGES[1]);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertArrayEquals(IMAGES, preview.getStringArrayExtra("all_image_urls"));
        assertEquals(IMAGES[1], preview.getStringExtra("curr_image_url"));
    }

    @Test
    public void aPageWithoutImagesOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        pageBridge(activity).openImage(null, "https://img.example.com/a.jpg");

        // With a null image array nothing is started, so the started-activity queue stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
