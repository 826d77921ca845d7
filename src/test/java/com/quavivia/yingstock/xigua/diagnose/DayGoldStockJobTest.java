/*
 * Shows the day gold stock fragment for one date inside a themed AppCompatActivity and checks its
 * list: two stock rows followed by a row of another view type, and that quote updates for a listed
 * contract notify that row's position. The Config runs the tests under a plain Application rather
 * than the manifest's. Rows are read by creating holders against a detached FrameLayout and
 * binding them by hand, so the list never needs a layout pass. Each test waits with await until
 * the adapter holds all three rows before checking them.
 */
package com.quavivia.yingstock.xigua.diagnose;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The day gold stock page against the API stand-in: shown for a date, it asks for that day's gold
 * stocks and lists each with its name and code, followed by the risk tip row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayGoldStockJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Reads the text of a bound row's view; it fails with a ClassCastException if that id is not a
     * TextView, or a NullPointerException if the row has no such view.
     */
    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The page of the given day, in an activity with the app's theme. */
    private static DayGoldStockFragment showDay(String dateId) {
        // The theme is set on the unstarted activity so it is in place before setup creates the
        // activity and inflates its views.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        DayGoldStockFragment fragment = new DayGoldStockFragment();
        Bundle args = new Bundle();
        args.putString(DayGoldStockFragment.DATE_ID_ARG, dateId);
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when this method returns.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theDayGoldStockPageListsThatDaysStocks() throws InterruptedException {
        DayGoldStockFragment fragment = showDay("2026-12-14");

        RecyclerView list = fragment.requireView().findViewById(R.id.rv_recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two stocks from the data file, then the risk tip.
        await(() -> adapter.getItemCount() == 3);

        // The FrameLayout only serves as the parent for inflating the row; it is never attached to
        // a window.
        RecyclerView.ViewHolder first = adapter.createViewHolder(new FrameLayout(fragment.requireContext()), adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertEquals("贵州茅台", text(first, R.id.tv_stock_name));
        // The code text reads the market followed by the stock number.
        assertEquals("SH600519", text(first, R.id.tv_stock_code));

        RecyclerView.ViewHolder second = adapter.createViewHolder(new FrameLayout(fragment.requireContext()), adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        assertEquals("平安银行", text(second, R.id.tv_stock_name));

        // The third row uses a different view type from the stock rows, so it binds through
        // another layout.
        assertTrue(adapter.getItemViewType(2) != adapter.getItemViewType(0));
    }

    @Test
    public void aQuoteForAListedStockRedrawsItsRow() throws InterruptedException {
        DayGoldStockFragment fragment = showDay("2026-12-14");
        RecyclerView.Adapter adapter = ((RecyclerView) fragment.requireView().findViewById(R.id.rv_recyclerView)).getAdapter();
        await(() -> adapter.getItemCount() == 3);

        // Records the start position of each change notification the adapter sends.
        List<Integer> redrawn = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                redrawn.add(positionStart);
            }
        });
        // The quote engine names the contract as code.market, market as the API sent it.
        fragment.updateStaticCode(new StaticCodeVo().setObj("600519.SH"));
        // Both the static code update and the quote update, given null quote data, notify position
        // 0 once each, giving the expected list of two zeros.
        fragment.updateDyna("600519.SH", null);
        assertEquals(Arrays.asList(0, 0), redrawn);
    }
}
