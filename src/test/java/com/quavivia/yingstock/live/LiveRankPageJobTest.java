package com.quavivia.yingstock.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.HttpConfig2;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.activity.LiveRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.api.ApiServer;

/**
 * The quiz rank page against the API stand-in: the first three winners stand in the header, the
 * others follow in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRankPageJobTest {

    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        HttpConfig2.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HttpConfig2.setApiBase(null);
    }

    @Test
    public void rankPageShowsWinnersFromTheServer() throws InterruptedException {
        LiveRankActivity activity = Robolectric.buildActivity(LiveRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_rank);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null || list.getAdapter().getItemCount() < 3) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("股海行舟", ((TextView) activity.findViewById(R.id.tv_name_first)).getText().toString());
        assertEquals("¥860.50", ((TextView) activity.findViewById(R.id.tv_bonus_second)).getText().toString());
        assertEquals("趋势为王", ((TextView) activity.findViewById(R.id.tv_name_third)).getText().toString());
        // The header and the fourth and fifth winners.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
