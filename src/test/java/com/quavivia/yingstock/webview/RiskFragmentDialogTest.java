/*
 * Drives the risk tips dialog as PrivacyDialogPresenter shows it inside a FragmentHost. The first
 * test reaches the dialog's WebView through its shadow and calls the WebViewClient's
 * shouldOverrideUrlLoading directly. A link on the loaded page's origin must load in place, while
 * a link to another host must leave the last loaded URL unchanged and start an ACTION_VIEW intent
 * instead. The second test clicks the confirm button and then the close button, each on a fresh
 * host, and records which callback each click fires.
 */
package com.quavivia.yingstock.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.libs.core.business.http.UrlBuilder;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The risk tips dialog, whose page gets the bridge: only links of the page's origin open inside it. */
@RunWith(RobolectricTestRunner.class)
public class RiskFragmentDialogTest {

    @Test
    public void aLinkOfThePagesOriginOpensInTheDialogAnyOtherInTheBrowser() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        new PrivacyDialogPresenter(host).showRiskDialog(host.getSupportFragmentManager());
        // showRiskDialog only commits a fragment transaction; running the pending transactions now
        // is what lets findFragmentByTag return the dialog on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        RiskFragmentDialog dialog = (RiskFragmentDialog) host.getSupportFragmentManager()
                .findFragmentByTag(RiskFragmentDialog.class.getName());
        WebView web = dialog.getDialog().findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        String page = shadow.getLastLoadedUrl();
        assertEquals(UrlBuilder.build("/xigua/xieyi/warning.html"), page);

        // The in-origin link is built from the loaded page, so its scheme and host match whatever
        // UrlBuilder produced and only the path differs.
        String more = Uri.parse(page).buildUpon().path("/xigua/xieyi/more.html").build().toString();
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, more);
        assertEquals(more, shadow.getLastLoadedUrl());
        // An in-origin link starts no activity, so the started-activity queue is still empty.
        assertNull(shadowOf(host).getNextStartedActivity());

        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example.com/a.html");
        // The foreign link is not loaded into the dialog, so the last loaded URL is still the
        // in-origin one from above.
        assertEquals(more, shadow.getLastLoadedUrl());
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example.com/a.html", browser.getDataString());
    }

    /** ButterKnife's static click guard reopens from the looper: it is opened for each click and left open. */
    @Test
    public void confirmReportsAcceptanceAndCloseRejection() {
        StringBuilder said = new StringBuilder();
        // Each button gets its own host, presenter and dialog, so a dialog closed by the first
        // click cannot affect the second. The loop order, confirm then close, fixes the expected
        // text "accepted rejected ".
        for (int button : new int[]{R.id.confirm_btn, R.id.iv_close}) {
            FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
            PrivacyDialogPresenter presenter = new PrivacyDialogPresenter(host);
            presenter.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                public void onPrivacyDismissed() { }
                public void onRiskAccepted() { said.append("accepted "); }
                public void onRiskRejected() { said.append("rejected "); }
            });
            presenter.showRiskDialog(host.getSupportFragmentManager());
            host.getSupportFragmentManager().executePendingTransactions();
            // Forcing the guard open right before each click keeps the second iteration's click
            // from being swallowed by the guard the first click closed.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ((RiskFragmentDialog) host.getSupportFragmentManager().findFragmentByTag(RiskFragmentDialog.class.getName()))
                    .getDialog().findViewById(button).performClick();
        }
        // Reopening the guard after the loop means later tests in the same process start with
        // clicks enabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        assertEquals("accepted rejected ", said.toString());
    }
}
