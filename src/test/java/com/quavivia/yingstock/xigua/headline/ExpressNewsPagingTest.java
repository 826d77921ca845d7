package com.quavivia.yingstock.xigua.headline;

import static com.quavivia.yingstock.business.home.FragmentHost.count;
import static com.quavivia.yingstock.business.home.FragmentHost.pull;
import static com.quavivia.yingstock.business.home.FragmentHost.row;
import static com.quavivia.yingstock.business.home.FragmentHost.show;
import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.headline.fragment.NewHMessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The express news page against the API stand-in (/api/article/expresslist, 10 after a last id):
 * the items run newest first, loading more continues after the last item shown until a page comes
 * back empty, and the
 * important switch lists the recommended items only.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressNewsPagingTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();
    private NotedNews news;

    /** The news page, counting the express pages it gets. */
    public static class NotedNews extends NewHMessageFragment {
        int pages;

        @Override
        public void onEvent(int mode, Object... objects) {
            if (mode == 10002) pages++;
            super.onEvent(mode, objects);
        }
    }

    private RecyclerView list() {
        return news.getView().findViewById(R.id.rv_radio_list);
    }

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click guard is static and reopens from the main looper: a test that ended
        // before its looper ran leaves it shut, and the important switch's click would be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        news = show(new NotedNews());
        // Resuming loads the first page twice (on becoming visible and in onResume): both answers
        // are in before the test pages on, else the late one lands on the next page.
        await(25, () -> news.pages == 2 && count(list()) == 10);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static boolean noMoreData(SmartRefreshLayout refresh) {
        return ReflectionHelpers.getField(refresh, "mFooterNoMoreData");
    }

    @Test
    public void theFirstPageRunsNewestFirst() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 8; i++) times.add(((TextView) row(list(), i).findViewById(R.id.tvNewsTime)).getText().toString());
        // Seven items of 2024-06-14, then the first of 2024-06-13.
        assertEquals("[15:05, 15:00, 13:40, 10:40, 10:15, 09:30, 09:20, 15:00]", times.toString());
    }

    @Test
    public void loadingMoreContinuesAfterTheLastItemUntilAnEmptyPage() throws Exception {
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.refresh_layout);
        pull(refresh, true);
        // 12 items in all: the second page brings the last 2, the third none.
        await(25, () -> news.pages == 3);
        assertEquals(12, count(list()));
        assertEquals(false, noMoreData(refresh));
        pull(refresh, true);
        await(25, () -> news.pages == 4);
        assertEquals(true, noMoreData(refresh));
        assertEquals(12, count(list()));
        assertEquals("黄金价格上涨", ((TextView) row(list(), 10).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theImportantSwitchListsTheRecommendedItemsOnly() throws Exception {
        news.getView().findViewById(R.id.llOnlySeeImportant).performClick();
        await(25, () -> news.pages == 3);
        assertEquals(4, count(list()));
        assertEquals("北向资金净买入", ((TextView) row(list(), 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
