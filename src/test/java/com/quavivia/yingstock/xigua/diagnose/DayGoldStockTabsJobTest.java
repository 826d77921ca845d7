/*
 * Launches the day gold stock activity the way a caller would, through its Companion launch, then
 * builds the activity from the recorded intent. It polls the whole view tree's texts until a known
 * stock name appears or ten seconds pass, then checks for three date tabs and the first day's
 * stock name and code. Unlike the other tests here, it starts ApiServer itself and points
 * UrlConfig at it.
 */
package com.quavivia.yingstock.xigua.diagnose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;

/**
 * The day gold stock screen as the main screen's gold stock tab opens it: one tab per date of
 * /tzyk/goldStock/getDateArray, titled without the year, the first date's stocks listed.
 */
@RunWith(RobolectricTestRunner.class)
public class DayGoldStockTabsJobTest {

    /**
     * Static, so the server started for the first test serves every later test in the class.
     */
    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) serverUrl = ApiServer.start(0);
        UrlConfig.setApiBase(serverUrl);
        // AppContext is given the Robolectric application before each test, ahead of any activity
        // that reads it.
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Resetting the base to null after each test keeps this address from carrying over into
        // other tests.
        UrlConfig.setApiBase(null);
    }

    @Test
    public void datesBecomeTabsAndTheFirstDayListsItsStocks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DayGoldStockActivity.Companion.launch(host);
        // launch only records the intent on the shadow host, so the activity is built from that
        // intent by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        DayGoldStockActivity activity = Robolectric.buildActivity(DayGoldStockActivity.class, started).setup().get();

        long deadline = System.currentTimeMillis() + 10_000;
        List<String> texts;
        do {
            // Idling runs work posted to the main looper, and the short sleep gives background
            // loading time to finish before the texts are read again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
        } while (!texts.contains("贵州茅台") && System.currentTimeMillis() < deadline);
        // The collected texts serve as the failure message, and the tab titles are checked without
        // the year.
        assertTrue(texts.toString(), texts.contains("12-15") && texts.contains("12-14") && texts.contains("12-11"));
        assertTrue(texts.toString(), texts.contains("贵州茅台") && texts.contains("SH600519"));
    }

    /**
     * Walks the view tree depth first, adding every TextView's trimmed text, which includes tab
     * titles and list rows alike.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
