package com.quavivia.yingstock.xigua.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.HttpConfig2;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/**
 * The day gold stock page against the API stand-in: shown for a date, it asks for that day's gold
 * stocks and lists each with its name and code, followed by the risk tip row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayGoldStockJobTest {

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

    /** Runs the main looper until the condition holds; the request answers on an io thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the API stand-in", done.getAsBoolean());
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theDayGoldStockPageListsThatDaysStocks() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        DayGoldStockFragment fragment = new DayGoldStockFragment();
        Bundle args = new Bundle();
        args.putString(DayGoldStockFragment.DATE_ID_ARG, "2026-12-14");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.rv_recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two stocks from the data file, then the risk tip.
        await(() -> adapter.getItemCount() == 3);

        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertEquals("贵州茅台", text(first, R.id.tv_stock_name));
        assertEquals("SH600519", text(first, R.id.tv_stock_code));

        RecyclerView.ViewHolder second = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        assertEquals("平安银行", text(second, R.id.tv_stock_name));

        assertTrue(adapter.getItemViewType(2) != adapter.getItemViewType(0));
    }
}
