/*
 * Opens three pages directly under Robolectric, waits until their lists fill from the server's
 * answers, then checks specific rows. The fragment and list helpers find an AttentionListFragment
 * by its "period" argument and return null until the fragment and its view exist. This lets the
 * polling conditions retry instead of failing. asked scans the server's recorded requests, so a
 * test can prove a page-two request went out. count, row and pull come from FragmentHost.
 */
package com.quavivia.yingstock.business.home;

import static com.quavivia.yingstock.business.home.FragmentHost.count;
import static com.quavivia.yingstock.business.home.FragmentHost.pull;
import static com.quavivia.yingstock.business.home.FragmentHost.row;
import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.activity.AttentionActivity;
import com.quavivia.yingstock.business.home.activity.MasterRecAllActivity;
import com.quavivia.yingstock.business.home.activity.StarDiagnoseActivity;
import com.quavivia.yingstock.business.home.fragment.AttentionListFragment;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import stubs.api.ApiServer;

/**
 * The pages the home tab's diagnose button and the choice tab's arrows open, against the API
 * stand-in: the star diagnosis ranks the super stocks (/urgoo/stock/super), the institutions'
 * attention lists each period's stocks (/urgoo/report/focus), and the masters' pools show the
 * banners and the hot and listed masters (/api/banner/bigshotshow, /api/videolivemaster/masterlive).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabListsJobTest {

    /**
     * JUnit applies this rule around each test, and its server() records the requests the pages
     * make.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * The cast fails the test at once if the id is absent or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns true as soon as one recorded request matches both the path and the parameter. The
     * comparison is made from the expected value, so a null parameter value is simply no match.
     */
    private boolean asked(String path, String param, String value) {
        for (ApiServer.Request r : api.server().requests()) {
            if (r.path.equals(path) && value.equals(r.param(param))) return true;
        }
        return false;
    }

    @Test
    public void theDiagnoseButtonShowsTheTopStockAndRanksTheNextThree() {
        StarDiagnoseActivity activity = Robolectric.buildActivity(StarDiagnoseActivity.class).setup().get();

        // The detail score is read from the whole window, while the first row's name and score
        // come from the list. These are separate values: 92 for the window and 88 for row 0.
        await(() -> count(activity.findViewById(R.id.rv_diagnose_list)) == 4);
        assertEquals("92", text(activity.getWindow().getDecorView(), R.id.tv_detail_fraction));
        View first = row(activity.findViewById(R.id.rv_diagnose_list), 0);
        assertEquals("宁德时代", text(first, R.id.tv_stock_name));
        assertEquals("88", text(first, R.id.tv_stock_fraction));
    }

    @Test
    public void theAttentionArrowListsEachPeriodsStocksAndStopsAtTheLastPage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class);
        // Started with order 1; the pager's current item is later asserted to be 1 as well.
        start.putExtra(AttentionActivity.EXTRA_ORDER, 1);
        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class, start).setup().get();

        // periods and sizes are parallel arrays: period 0 expects 3 rows, period 1 expects 2 and
        // period 6 expects 2. The condition stays false while any fragment, its view or its row
        // count is not ready.
        int[] periods = {0, 1, 6};
        int[] sizes = {3, 2, 2};
        await(() -> {
            for (int i = 0; i < periods.length; i++) {
                RecyclerView list = list(activity, periods[i]);
                if (list == null || count(list) != sizes[i]) return false;
            }
            return true;
        });
        assertEquals(1, ((ViewPager) activity.findViewById(com.alrevel.share.R.id.view_pager)).getCurrentItem());
        View first = row(list(activity, 1), 0);
        assertEquals("平安银行", text(first, R.id.stock_name));
        assertEquals("+12.05%", text(first, R.id.avg_zdf));

        // The pull is made on the period-6 fragment's own refresh layout.
        AttentionListFragment sixMonths = fragment(activity, 6);
        pull(sixMonths.getView().findViewById(R.id.refreshLayout), true);
        // mFooterNoMoreData is a private field of SmartRefreshLayout, so it is read by reflection
        // after setAccessible.
        Field noMore = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        noMore.setAccessible(true);
        // Both must hold: a request with pageNum 2 was recorded, and the layout's no-more-data
        // flag is set. The count staying at 2 afterwards shows the second page added no rows.
        await(() -> asked("/urgoo/report/focus", "pageNum", "2")
                && noMore.getBoolean(sixMonths.getView().findViewById(R.id.refreshLayout)));
        assertEquals(2, count(list(activity, 6)));
    }

    /**
     * Scans every fragment of the support manager and returns the first AttentionListFragment
     * whose period argument matches, or null if none does. It calls getArguments() on each match
     * without a null check.
     */
    private static AttentionListFragment fragment(AttentionActivity activity, int period) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AttentionListFragment && f.getArguments().getInt("period") == period) {
                return (AttentionListFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(AttentionActivity activity, int period) {
        AttentionListFragment f = fragment(activity, period);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Takes the banner view's first child as its ViewPager. Returns -1 while that pager or its
     * adapter is missing; -1 can never equal a real count, so the wait for 2 keeps polling.
     */
    private static int banners(MasterRecAllActivity activity) {
        ViewGroup banner = activity.findViewById(R.id.banner_view);
        ViewPager pages = banner == null ? null : (ViewPager) banner.getChildAt(0);
        return pages == null || pages.getAdapter() == null ? -1 : pages.getAdapter().getCount();
    }

    @Test
    public void theMasterPoolArrowShowsTheBannersAndTheHotMastersFirst() {
        MasterRecAllActivity activity = Robolectric.buildActivity(MasterRecAllActivity.class).setup().get();

        await(() -> {
            ListView masters = activity.findViewById(R.id.list_view);
            return masters != null && masters.getAdapter() != null && masters.getAdapter().getCount() == 4
                    && banners(activity) == 2;
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());
        ListView masters = activity.findViewById(R.id.list_view);
        // Item 1 must be a master of type 1 and item 2 must be of type 2. Item 0 is not checked.
        MasterListVo hot = (MasterListVo) masters.getAdapter().getItem(1);
        assertEquals("王明的价值股池", hot.getCommunity_name());
        assertEquals(1, hot.getType());
        assertEquals(2, ((MasterListVo) masters.getAdapter().getItem(2)).getType());
    }
}
