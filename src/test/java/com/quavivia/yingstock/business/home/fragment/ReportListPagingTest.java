package com.quavivia.yingstock.business.home.fragment;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The research report list against the API stand-in (/urgoo/report/list, 10 a page): the first page
 * fills the list, loading more appends the next page, and a report type without reports shows the
 * empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportListPagingTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    private ReportListFragment show(int type) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return FragmentHost.show(fragment);
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        ReportListFragment fragment = show(1);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        await(25, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        fragment.onLoadMore(refresh);
        // Type 1 has 12 reports: the second page brings the last 2.
        await(25, () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aTypeWithoutReportsShowsTheEmptyView() throws Exception {
        ReportListFragment fragment = show(3);
        View empty = fragment.getView().findViewById(R.id.list_empty_view);
        // The layout hides the empty view until an empty first page arrives.
        assertEquals(View.GONE, empty.getVisibility());
        await(25, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
