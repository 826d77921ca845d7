/*
 * Opens web pages the way the app does: AppNavigator starts an intent, the test takes that intent
 * from the host's started-activity queue, and the target activity is built from it. The tests then
 * check the loaded URL, the user agent suffix and the bridge registered on the WebView.
 * callFromPage finds a method by name and requires the JavascriptInterface annotation, so a call
 * fails the test if a page script could not reach that method. The JobTestSupport rule points the
 * app at a test API server, and the login test polls that server for an expected request path.
 */
package com.quavivia.yingstock.webview;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.web.PDFWebActivity;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebPreviewActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.business.quote.fragment.StockNoticeFragment;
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

    /**
     * The first bridge test compares this address with the WebView's last loaded URL.
     */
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
        // openWeb only starts an intent; no WebActivity exists until the next line builds one from
        // that intent.
        Intent open = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, open).setup().get();
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.web_view);
    }

    /** Calls the bridge as the page's script does: the WebView lets it reach only @JavascriptInterface methods. */
    private static void callFromPage(Object bridge, String name, Object... args) throws Exception {
        // getMethods lists public methods, including inherited ones. The first method matching the
        // name and carrying the annotation is invoked, so with overloads the first one listed
        // wins, and a mismatched argument list makes invoke throw.
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                method.invoke(bridge, args);
                return;
            }
        }
        // This is reached when no public annotated method has that name, even if the class has a
        // plain method called that.
        throw new AssertionError("the page cannot call " + name);
    }

    @Test
    public void anAnnouncementOpensItsPageAndAPdfItsAddress() {
        // A stock's announcement list (newest first), its second row tapped.
        StockNoticeFragment notices = FragmentHost.show(StockNoticeFragment.newInstance(new ContractVo("平安银行", "000001", "SZ")));
        RecyclerView list = notices.getView().findViewById(R.id.recycler_view);
        // The announcement rows arrive from the server asynchronously; await runs the main looper
        // until at least two exist, since the test taps the second.
        await(() -> FragmentHost.count(list) >= 2);
        // The list has no size in the test, so it is measured at 1080 wide and at most 4000 tall
        // and then laid out; without this, findViewHolderForAdapterPosition would have no holder
        // for row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PDFWebActivity notice = Robolectric.buildActivity(PDFWebActivity.class, shadowOf(notices.getActivity()).getNextStartedActivity()).setup().get();
        // The expected address is what UrlBuilder gives for the tapped row's id with the other two
        // arguments empty.
        assertEquals(UrlBuilder.buildAfficheUrl("", "", "1180101"), shadowOf(webView(notice)).getLastLoadedUrl());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A PDF address goes straight to PDFWebActivity, and the next assertion shows it is loaded
        // unchanged.
        AppNavigator.openStockPickPdf(host, "https://files.stockapp.example/pick/1.pdf");
        PDFWebActivity pdf = Robolectric.buildActivity(PDFWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("https://files.stockapp.example/pick/1.pdf", shadowOf(webView(pdf)).getLastLoadedUrl());
    }

    @Test
    public void thePageLoadsWithTheBridgeAndItsImageTapOpensThePreview() throws Exception {
        WebActivity page = openPage();
        ShadowWebView web = shadowOf(webView(page));
        assertEquals(PAGE, web.getLastLoadedUrl());
        // The app appends its own suffix to the WebView's default user agent; only the ending is
        // checked.
        assertTrue(webView(page).getSettings().getUserAgentString().endsWith(" yingstock"));

        JSAppBridgeImpl bridge = (JSAppBridgeImpl) web.getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
        // The String array is a single element of the varargs array, followed by the current
        // image, so openImage receives two arguments.
        callFromPage(bridge, "openImage", new String[]{"https://img.example.com/k.png"}, "https://img.example.com/k.png");

        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(WebPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void aPageThatAsksForLoginStartsTheLogin() throws Exception {
        WebActivity page = openPage();
        JSAppBridgeImpl bridge = (JSAppBridgeImpl) shadowOf(webView(page)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        // onLoginRequest takes no arguments, so the varargs array is empty.
        callFromPage(bridge, "onLoginRequest");

        String options = "/CasManager/server/app/major/bindInoByDevice";
        // The first effect of the login request visible here is a request to this path on the test
        // server; if it never comes, await fails after ten seconds and lists the paths the server
        // did see.
        await(() -> api.server().requestedPaths().contains(options));
    }
}
