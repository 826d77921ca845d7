package com.quavivia.yingstock.xigua.headline;

import static com.quavivia.yingstock.business.home.FragmentHost.count;
import static com.quavivia.yingstock.business.home.FragmentHost.loadsMore;
import static com.quavivia.yingstock.business.home.FragmentHost.pull;
import static com.quavivia.yingstock.business.home.FragmentHost.show;
import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.headline.fragment.ChoicePublicFragment;
import com.quavivia.yingstock.xigua.headline.fragment.HChoiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice page's report lists against the API stand-in (/urgoo/report/stock/list, 18 a page):
 * the news tab lists the first page, loading more appends the rest, an empty page ends loading
 * more, and a failed refresh comes back empty and keeps the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceReportsPagingTest {

    // A server for each test: one test stops its server.
    @Rule
    public final JobTestSupport api = new JobTestSupport(true);

    @Test
    public void theNewsTabPagesThroughTheReportsUntilAnEmptyPage() throws Exception {
        HChoiceFragment choice = show(new HChoiceFragment());
        TabLayout tabs = choice.getView().findViewById(R.id.tab_navigation);
        assertEquals(3, tabs.getTabCount());
        assertEquals("新闻", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(com.alrevel.share.R.id.tv_title)).getText().toString());

        ChoicePublicFragment news = null;
        for (Fragment f : choice.getChildFragmentManager().getFragments()) {
            if (f instanceof ChoicePublicFragment && news == null) news = (ChoicePublicFragment) f;
        }
        RecyclerView reports = news.getView().findViewById(R.id.rv_article_list);
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.smartRefreshLayout);
        await(25, () -> count(reports) == 18);

        pull(refresh, true);
        // 23 reports in all: the second page brings 5, the third none.
        await(25, () -> count(reports) == 23);
        assertTrue(loadsMore(refresh));
        pull(refresh, true);
        await(25, () -> !loadsMore(refresh));
        assertEquals(23, count(reports));
    }

    @Test
    public void aRecreatedViewKeepsOnePagePerTab() throws Exception {
        HChoiceFragment choice = show(new HChoiceFragment());
        choice.getParentFragmentManager().beginTransaction().detach(choice).commitNow();
        choice.getParentFragmentManager().beginTransaction().attach(choice).commitNow();
        // The fragment's own pager: findViewById meets another view with its id first.
        ViewPager pager = ReflectionHelpers.getField(choice, "vp_container");
        assertEquals(3, pager.getAdapter().getCount());
    }

    /** The list page, noting how many values each event it gets carries. */
    public static class NotedChoicePublicFragment extends ChoicePublicFragment {
        final List<Integer> payloads = new ArrayList<>();

        @Override
        public void onEvent(int id, Object... objArr) {
            payloads.add(objArr == null ? 0 : objArr.length);
            super.onEvent(id, objArr);
        }
    }

    @Test
    public void aFailedRefreshComesBackEmptyAndKeepsTheRows() throws Exception {
        NotedChoicePublicFragment news = show(new NotedChoicePublicFragment());
        RecyclerView reports = news.getView().findViewById(R.id.rv_article_list);
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.smartRefreshLayout);
        await(25, () -> count(reports) == 18);

        api.server().stop();
        pull(refresh, false);
        await(25, () -> news.payloads.size() == 2);
        assertEquals("[1, 0]", news.payloads.toString());
        assertEquals(18, count(reports));
    }
}
