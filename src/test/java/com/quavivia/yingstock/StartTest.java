package com.quavivia.yingstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;

import com.quavivia.plhb.LongHuBangConfig;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.webview.PrivacyFragmentDialog;
import com.quavivia.yingstock.xigua.helper.KvStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;

import stubs.api.ApiServer;
import stubs.quote.QuoteServer;

/** The app's start from the manifest's launcher: privacy consent runs the SDKs, a refusal doesn't. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static QuoteServer quoteServer;

    @BeforeClass
    public static void startServers() throws IOException {
        quoteServer = startServers(0);
    }

    @AfterClass
    public static void stopServers() {
        stopServers(quoteServer);
    }

    /**
     * Starts the API and quote replacements and points the app at them. Returns the quote server,
     * or null when the quote tests' shared stand-in already serves quote.port in this JVM.
     */
    static QuoteServer startServers(int pushMillis) throws IOException {
        System.setProperty("yingstock.api.base", ApiServer.start(0));
        try {
            QuoteServer quote = QuoteServer.start(Integer.getInteger("quote.port", 0), null, pushMillis);
            System.setProperty("quote.host", "127.0.0.1");
            System.setProperty("quote.port", String.valueOf(quote.port()));
            System.setProperty("quote.history", quote.historyUrl());
            return quote;
        } catch (BindException e) {
            return null;
        }
    }

    static void stopServers(QuoteServer quote) {
        ApiServer.at(System.getProperty("yingstock.api.base")).stop();
        System.clearProperty("yingstock.api.base");
        if (quote != null) {
            System.clearProperty("quote.history");
            quote.stop();
        }
    }

    @Before
    public void noSdksYet() throws Exception {
        // initSdks installs the LongHuBang hooks; they are static, so each test starts without them.
        LongHuBangConfig.contractClickListener = null;
        // ButterKnife's click debouncer is static too: a tap in an earlier test of this JVM whose
        // re-enabling post never ran would leave it shut and swallow the dialog's taps.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void consentRunsTheSdksAndOpensTheMainScreen() {
        SplashActivity splash = launch();
        assertNull(LongHuBangConfig.contractClickListener);

        clickPrivacyButton(splash, R.id.tv_right_btn);

        assertTrue(KvStore.getBool(SplashActivity.getPrivacyResultKey()));
        assertNotNull(LongHuBangConfig.contractClickListener);
        followToMain(splash);
    }

    @Test
    public void refusalOpensTheMainScreenWithoutTheSdks() {
        SplashActivity splash = launch();

        clickPrivacyButton(splash, R.id.tv_left_btn);

        assertFalse(KvStore.getBool(SplashActivity.getPrivacyResultKey()));
        assertNull(LongHuBangConfig.contractClickListener);
        MainActivity main = followToMain(splash);
        // Sizes and colours as after consent: the 750pt design width spans the screen, and the
        // quote colours are loaded (prices and charts are not drawn in colour 0).
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 750, metrics), 1);
        assertEquals(main.getColor(R.color.color_ff0000), QuoteColorConfig.getInstance().colorRise);
    }

    @Test
    public void aLinkOfThePolicysOriginOpensInTheDialogAnyOtherInTheBrowser() {
        SplashActivity splash = launch();
        PrivacyFragmentDialog dialog = (PrivacyFragmentDialog) splash.getSupportFragmentManager()
                .findFragmentByTag(PrivacyFragmentDialog.class.getName());
        WebView web = dialog.getDialog().findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);

        String more = Uri.parse(shadow.getLastLoadedUrl()).buildUpon().path("/xigua/xieyi/sdk.html").build().toString();
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, more);
        assertEquals(more, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example.com/a.html");
        assertEquals(more, shadow.getLastLoadedUrl());
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example.com/a.html", browser.getDataString());
    }

    /** The quote colours are process-wide: each test sees only those its own start loaded. */
    @BeforeClass
    public static void forgetQuoteColors() throws Exception {
        Field instance = QuoteColorConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void forgetQuoteColorsOfThisStart() throws Exception {
        forgetQuoteColors();
    }

    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(1);
        return splash;
    }

    private static void clickPrivacyButton(SplashActivity splash, int id) {
        PrivacyFragmentDialog dialog = (PrivacyFragmentDialog) splash.getSupportFragmentManager()
                .findFragmentByTag(PrivacyFragmentDialog.class.getName());
        assertTrue(dialog.isShowing());
        // The agree button takes a tap once its 3 second countdown is over.
        idle(3);
        dialog.getDialog().findViewById(id).performClick();
        idle(1);
    }

    private static MainActivity followToMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main);
        idle(1);
        return main;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
