/*
 * Opens LiveRankActivity in Robolectric, which loads its rank from the local ApiServer, and checks
 * how the winners are split. The first three fill the header views, and the list adapter holds a
 * header row plus everyone after third place. The second test waits for the server load and then
 * feeds a three-entry list straight to onEvent, checking that the list shrinks to the header
 * alone.
 */
package com.quavivia.yingstock.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.activity.LiveRankActivity;
import com.quavivia.yingstock.live.bean.LiveRankBean;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;

/**
 * The quiz rank page against the API stand-in: the first three winners stand in the header, the
 * others follow in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRankPageJobTest {

    /**
     * Started once and shared by both tests.
     */
    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        // Points requests at the server and sets the app context before any activity is built.
        UrlConfig.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        UrlConfig.setApiBase(null);
    }

    @Test
    public void rankPageShowsWinnersFromTheServer() {
        LiveRankActivity activity = Robolectric.buildActivity(LiveRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_rank);
        // The rank arrives asynchronously; at least three items means the header and the two
        // winners below the top three are bound.
        JobTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals("股海行舟", ((TextView) activity.findViewById(R.id.tv_name_first)).getText().toString());
        assertEquals("¥860.50", ((TextView) activity.findViewById(R.id.tv_bonus_second)).getText().toString());
        assertEquals("趋势为王", ((TextView) activity.findViewById(R.id.tv_name_third)).getText().toString());
        // The header and the fourth and fifth winners.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aShorterRankDropsTheEarlierLowerRanks() {
        LiveRankActivity activity = Robolectric.buildActivity(LiveRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_rank);
        // Waits for the server's list first, so that reply cannot land after, and overwrite, the
        // list fed below.
        JobTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        List<LiveRankBean> top = new ArrayList<>();
        for (String name : new String[]{"甲", "乙", "丙"}) {
            LiveRankBean bean = new LiveRankBean();
            bean.setUserName(name);
            bean.setAmount("1");
            top.add(bean);
        }
        // Calls onEvent directly with id 10004 and three entries, without any request.
        activity.onEvent(10004, top);
        // Runs UI work posted by onEvent before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("甲", ((TextView) activity.findViewById(R.id.tv_name_first)).getText().toString());
        // Only the header: no winner below the new top three.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
