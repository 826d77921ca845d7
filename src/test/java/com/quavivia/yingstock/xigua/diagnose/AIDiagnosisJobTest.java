/*
 * Opens three diagnosis activities with Robolectric and waits on the adapters of their
 * RecyclerViews until the loaded rows arrive, then checks the rows' fields and a few bound views.
 * The rows helper reads the BaseQuickAdapter's data list, so checks see what was loaded whether or
 * not a row was ever laid out. Where the bound views matter, a test either lays out the list
 * itself or creates and binds view holders by hand. Every test polls with the static await from
 * JobTestSupport, whose rule is in place for each test.
 */
package com.quavivia.yingstock.xigua.diagnose;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.JJDataList;
import com.quavivia.yingstock.business.quote.vo.ZWDataList;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The AI diagnosis pages against the API stand-in: the chip page lists its picks grouped by day
 * with the win rate, and the morning page its own picks; a guest sees the lock over them; the
 * technical page shows each day's date over its picks. It runs under the manifest's application,
 * which the pages' size helpers read.
 */
@RunWith(RobolectricTestRunner.class)
public class AIDiagnosisJobTest {

    /**
     * JUnit requires a rule field to be public; the rule applies around every test in the class.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Unchecked: it assumes the list's adapter is a BaseQuickAdapter, and T is whatever the caller
     * assigns, so a wrong element type only fails where a row is used, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void theDiagnosisPagesListTheirPicksFromTheServer() throws InterruptedException {
        AIDiagnoseChip chip = Robolectric.buildActivity(AIDiagnoseChip.class,
                new Intent(RuntimeEnvironment.getApplication(), AIDiagnoseChip.class)).setup().get();
        RecyclerView groups = chip.findViewById(R.id.rv_ai_stock);
        // Polling is needed because the rows arrive after setup returns; reading at once would see
        // the empty data list.
        await(() -> rows(groups).size() == 2);

        List<JJDataList> days = rows(groups);
        assertEquals("2026-12-14", days.get(0).getTime());
        assertEquals(2, days.get(0).getData().size());
        assertEquals("贵州茅台", days.get(0).getData().get(0).getInstrumentName());
        assertEquals("平安银行", days.get(1).getData().get(0).getInstrumentName());
        // The count text is filled apart from the list rows, so it is awaited on its own rather
        // than assumed ready along with them.
        await(() -> ((TextView) chip.findViewById(R.id.tv_up_qty)).getText().toString().equals("上涨 13 只"));
        assertEquals("入选 20 只", ((TextView) chip.findViewById(R.id.tv_selected_qty)).getText().toString());
        // A guest has no privilege for the list: the lock covers it.
        assertEquals(View.VISIBLE, chip.findViewById(R.id.cl_no_permission).getVisibility());

        // The page_type extra picks which list the page loads; with this value one day of picks is
        // expected.
        AIDiagnoseMorningAndEvening morning = Robolectric.buildActivity(AIDiagnoseMorningAndEvening.class,
                new Intent(RuntimeEnvironment.getApplication(), AIDiagnoseMorningAndEvening.class)
                        .putExtra("page_type", "ZPJJ")).setup().get();
        RecyclerView picks = morning.findViewById(R.id.rv_stock);
        await(() -> rows(picks).size() == 1);
        // This page's rows are ZWDataList rather than JJDataList, hence the cast from the raw row.
        ZWDataList day = (ZWDataList) rows(picks).get(0);
        assertEquals("贵州茅台", day.getData().get(0).getInstName());
    }

    @Test
    public void theTechnicalPageShowsEachDayOverItsPicks() {
        AIDiagnoseTechnology page = Robolectric.buildActivity(AIDiagnoseTechnology.class,
                new Intent(RuntimeEnvironment.getApplication(), AIDiagnoseTechnology.class)).setup().get();
        RecyclerView groups = page.findViewById(R.id.rv_ai_stock);
        await(() -> rows(groups).size() > 0);
        List<JJDataList> days = rows(groups);

        // The measure and layout at 750 by 5000 make the RecyclerView create holders, so
        // findViewHolderForAdapterPosition(0) finds one; without a layout pass it would return
        // null.
        groups.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 750, 5000);
        RecyclerView.ViewHolder first = groups.findViewHolderForAdapterPosition(0);
        assertEquals(days.get(0).getTime(), ((TextView) first.itemView.findViewById(R.id.tv_jj_time)).getText().toString());
        // Each day row holds its own nested list, whose item count must match that day's data
        // size.
        RecyclerView picks = first.itemView.findViewById(R.id.rv_stock);
        assertEquals(days.get(0).getData().size(), picks.getAdapter().getItemCount());
    }

    @Test
    public void aChipRowBoundAgainAtAnotherDayListsThatDaysPicks() {
        AIDiagnoseChip chip = Robolectric.buildActivity(AIDiagnoseChip.class,
                new Intent(RuntimeEnvironment.getApplication(), AIDiagnoseChip.class)).setup().get();
        RecyclerView groups = chip.findViewById(R.id.rv_ai_stock);
        await(() -> rows(groups).size() == 2);
        List<JJDataList> days = rows(groups);
        RecyclerView.Adapter adapter = groups.getAdapter();

        // The holders come straight from the adapter, bypassing layout, so the test decides which
        // holder is bound to which position and in what order.
        RecyclerView.ViewHolder row = adapter.createViewHolder(groups, adapter.getItemViewType(0));
        RecyclerView.ViewHolder other = adapter.createViewHolder(groups, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(other, 1);
        // The first day's row is recycled for the second day.
        adapter.bindViewHolder(row, 1);
        RecyclerView picks = row.itemView.findViewById(R.id.rv_stock_item_list);
        // assertEquals on lists compares element by element with equals, so the same picks in the
        // same order pass.
        assertEquals(days.get(1).getData(), ((BaseQuickAdapter<?, ?>) picks.getAdapter()).getData());
    }
}
