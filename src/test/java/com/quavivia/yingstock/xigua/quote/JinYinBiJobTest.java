package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.data.Quote;
import com.libs.core.common.base.BaseRxActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.activity.JinYinBiActivity;
import com.quavivia.yingstock.business.quote.fragment.GoldMarketFragment;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gold market grid (contracts from assets/quote/td_market.json) shows the quote stand-in's
 * prices, and its 金银比 entry opens the ratio page, which draws gold/silver, gold/palladium and the
 * Ag(T+D) premium from the previous day's and today's minute lines of the contracts in
 * assets/quote/jyb_contract.json.
 */
@RunWith(RobolectricTestRunner.class)
public class JinYinBiJobTest {

    /** Hosts the gold market page, which links the ratio page (no screen of the app hosts it). */
    public static class Host extends BaseRxActivity {
        @Override
        protected int initLayout() {
            return R.layout.activity_user_action;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initViewData(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new GoldMarketFragment()).commitNow();
        }
    }

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        System.setProperty("quote.history", QuoteTestServer.connected().historyUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("quote.history");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGoldGridOpensTheRatiosDrawnFromThePreviousAndTodaysMinutes() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The grid shows all but the file's last contract; the page subscribes all five.
        await(() -> {
            GridView grid = host.findViewById(R.id.gridView);
            return grid.getAdapter().getCount() == 4 && Quote.getStaticCache("USDCNY.FOREX") != null
                    && "2162.90".equals(text(grid.getAdapter().getView(0, null, grid), R.id.price));
        });
        GridView grid = host.findViewById(R.id.gridView);
        assertEquals("现货黄金", text(grid.getAdapter().getView(0, null, grid), R.id.name));
        assertEquals("白银延期", text(grid.getAdapter().getView(3, null, grid), R.id.name));

        host.findViewById(R.id.gold_silver_premium_tv).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(JinYinBiActivity.class.getName(), next.getComponent().getClassName());
        View page = Robolectric.buildActivity(JinYinBiActivity.class, next).setup().get().getWindow().getDecorView();

        // Each label shows the last point its chart keeps: gold/silver and gold/palladium at
        // today's 09:32 (2162.90 / 24.41, 2162.90 / 1029.80), the premium at 09:31
        // (5966 - 24.35 / 31.1035 * 7.1948 * 1000).
        await(() -> !text(page, R.id.tv_value_jyb).isEmpty() && !text(page, R.id.tv_value_jpb).isEmpty()
                && !text(page, R.id.tv_value_td).isEmpty());
        assertEquals("88.61", text(page, R.id.tv_value_jyb));
        assertEquals("2.10", text(page, R.id.tv_value_jpb));
        assertEquals("333.41", text(page, R.id.tv_value_td));
    }
}
