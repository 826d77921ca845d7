package com.quavivia.yingstock.xigua.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alrevel.quote2.QuoteTestServer;
import com.libs.core.business.http.UrlConfig;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.quote.MarketJobsTest;
import com.quavivia.yingstock.xigua.quote.TodayUpDownLimitFragment;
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
 * The limit-up/down analysis as the home page's market chart opens it: today's limit-up boards
 * from /quotes/hardentrack/day (type UP and DOWN), and the day's limit-up stocks; and as the quote
 * tab's rise-fall analysis opens it, on yesterday's limit-up list.
 */
@RunWith(RobolectricTestRunner.class)
public class RiseAnalyseJobTest {

    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) serverUrl = ApiServer.start(0);
        UrlConfig.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        UrlConfig.setApiBase(null);
    }

    @Test
    public void todaysTabShowsBothBoardsAndTheLimitUpStocks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RiseAnalyseActivity.RiseAnalyseLauncher.start(host, RiseAnalyseActivity.Type.TOADY_UP_DOWN_LIMIT);
        Intent started = shadowOf(host).getNextStartedActivity();
        RiseAnalyseActivity activity = Robolectric.buildActivity(RiseAnalyseActivity.class, started).setup().get();

        // Today's limit-up boards (12, the rise-fall distribution's count; 38 the day before; the card
        // shows once both the UP and the DOWN answers are in), then the limit-up stocks' list.
        List<String> texts = textsOnceShown(activity, t -> t.contains("12") && t.contains("浦发银行"));
        int board = texts.indexOf("涨停板");
        assertTrue(texts.toString(), board >= 0 && "12".equals(texts.get(board + 1)) && "38".equals(texts.get(board + 2)));
        assertTrue(texts.toString(), texts.contains("浦发银行") && texts.contains("SH600000") && texts.contains("10.01%"));
    }

    @Test
    public void theMarketPagesAnalysisOpensYesterdaysLimitUpList() throws Exception {
        QuoteTestServer.connected();
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.cpUpDownAnalysis).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        RiseAnalyseActivity activity = Robolectric.buildActivity(RiseAnalyseActivity.class, started).setup().get();

        // The yesterday's limit-up tab lists the stocks the quote server gives as its plate's members.
        List<String> texts = textsOnceShown(activity, t -> t.contains("SH600000"));
        int row = texts.indexOf("浦发银行");
        assertTrue(texts.toString(), row >= 0 && "SH600000".equals(texts.get(row + 1)));
        assertTrue(texts.toString(), !texts.contains("AHZSECTORGN0001"));
    }

    @Test
    public void todaysTabKeepsItsFourListsWhenItsViewIsMadeAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RiseAnalyseActivity.RiseAnalyseLauncher.start(host, RiseAnalyseActivity.Type.TOADY_UP_DOWN_LIMIT);
        RiseAnalyseActivity activity = Robolectric.buildActivity(RiseAnalyseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment today = null;
        for (Fragment f : manager.getFragments()) if (f instanceof TodayUpDownLimitFragment) today = f;
        // As on a return from the back stack: the same fragment makes its view again.
        manager.beginTransaction().detach(today).commitNow();
        manager.beginTransaction().attach(today).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager2) today.requireView().findViewById(R.id.vp_container)).getAdapter().getItemCount());
    }

    /** The screen's texts once they satisfy shown, or after 10 s. */
    private static List<String> textsOnceShown(Activity activity, java.util.function.Predicate<List<String>> shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        List<String> texts;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
        } while (!shown.test(texts) && System.currentTimeMillis() < deadline);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
