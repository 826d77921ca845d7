/*
 * Drives the all-market stock-alarms page end to end against a stub HTTP server. setUp points
 * UrlConfig at that server and initialises AppContext before each test builds its activities. Each
 * test launches the page through ActivityLauncher and polls until the nested
 * HSTransactionFragment's list holds three rows. find() walks the nested fragment managers to
 * locate that page, and row() with collect() reads one row's texts.
 */
package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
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
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;

/**
 * The whole market's stock alarms as the market page's "more" row opens them: every alarm of
 * /sysalarm/search, newest first, with its stock's name and change.
 */
@RunWith(RobolectricTestRunner.class)
public class StockAlarmsJobTest {

    /**
     * Static, so the server the first setUp starts is reused by every later test in the class
     * instead of starting another.
     */
    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) serverUrl = ApiServer.start(0);
        UrlConfig.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Clears the base so no later test reaches this class's stub server.
        UrlConfig.setApiBase(null);
    }

    @Test
    public void allMarketAlarmsListEveryAlarmNewestFirst() throws Exception {
        // A bare activity launches the page with type 1. The shadow records the intent instead of
        // starting anything, and the test builds the real activity from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.launchSelfStockTransactionWithType(host, 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        SelfStockTransactionActivity activity = Robolectric.buildActivity(SelfStockTransactionActivity.class, started).setup().get();

        // The whole market's page (沪深) asks for page 1 of all alarms; its rows, drawn one by one.
        HSTransactionFragment page = null;
        RecyclerView list = null;
        // Polls for up to 10 s. Idling the main looper runs posted callbacks such as delivered
        // replies, and the sleep lets background work progress. The fragment and list are looked
        // up again on each pass because they may not exist yet.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            page = find(activity.getSupportFragmentManager());
            list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_radio_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3) break;
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows are checked with contains, so only the texts matter, not the order of their views.
        // The expected order is the one the stub's alarms give.
        List<String> first = row(list, 0);
        assertTrue(first.toString(), first.contains("贵州茅台") && first.contains("+5.23%"));
        assertTrue(row(list, 1).toString(), row(list, 1).contains("平安银行") && row(list, 1).contains("-3.12%"));
        assertTrue(row(list, 2).toString(), row(list, 2).contains("五粮液"));
    }

    @Test
    public void loadingMoreAfterTheLastAlarmStopsAskingForPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.launchSelfStockTransactionWithType(host, 1);
        SelfStockTransactionActivity activity = Robolectric.buildActivity(SelfStockTransactionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await("the three alarms", () -> {
            HSTransactionFragment page = find(activity.getSupportFragmentManager());
            RecyclerView rows = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_radio_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3;
        });
        View page = find(activity.getSupportFragmentManager()).getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        RecyclerView list = page.findViewById(R.id.rv_radio_list);
        // The user pulls up past the third and last alarm: page 2 comes back empty.
        FragmentHost.pull(refresh, true);
        // await polls SmartRefreshLayout's private no-more-data flag, read by reflection. The
        // count staying at 3 shows the empty page 2 added no rows.
        await("no more alarms", () -> ReflectionHelpers.getField(refresh, "mFooterNoMoreData"));
        assertTrue((boolean) ReflectionHelpers.getField(refresh, "mFooterNoMoreData"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first through each fragment's child manager, since the page sits nested inside other
     * fragments. Returns the first match, or null while none exists.
     */
    private static HSTransactionFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof HSTransactionFragment) return (HSTransactionFragment) f;
            HSTransactionFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> row(RecyclerView list, int position) {
        // Makes and binds a fresh holder not attached to the list, so the row's texts come from
        // the adapter's data even if it is off screen. The unchecked cast lets the generic bind
        // call compile.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        collect(holder.itemView, texts);
        return texts;
    }

    /**
     * Walks the tree in pre-order, trimming each text, so a row reads as its texts top to bottom.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
