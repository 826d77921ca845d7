/*
 * Drives the choice tab's fragment, the popular tuyere list activity and several of their parts
 * under Robolectric, checking what they show or how they react. Screens are hosted through
 * FragmentHost or Robolectric.buildActivity, and tests poll with await until the loaded adapters
 * reach the expected counts. Some tests create and bind view holders by hand to read a row, or
 * feed a component made-up data directly, so no layout pass is needed. The minute-chart test has
 * no assertion and passes as long as drawing does not throw.
 */
package com.quavivia.yingstock.xigua.diagnose;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.adapter.ThreeGoldStockAdapter;
import com.quavivia.yingstock.xigua.dialog.FollowMasterFragmentDialog;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.diagnose.ui.activity.PopularTuyereListActivity;
import com.quavivia.yingstock.xigua.stockpick.component.PopularTuyereEntranceComponent;
import com.quavivia.yingstock.xigua.widget.MinChartWidget;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The choice tab (选股) against the API stand-in: the hot plates, the scenes row, the quantum picks,
 * the past gold stocks and the masters' stock pools each show the items of their data file; the
 * popular tuyere list ranks its plates.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTabJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Returns 0 both when the page has no list with that id and when the list has no adapter yet,
     * so await can poll before a section is built without a NullPointerException.
     */
    private static int count(View page, int id) {
        RecyclerView list = page.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theChoiceTabShowsEachSectionsItems() throws InterruptedException {
        View page = FragmentHost.show(new DiagnoseFragment()).requireView();

        // Awaited rather than asserted, because the entrance turns visible only once its data has
        // come in.
        await(() -> page.findViewById(R.id.popular_tuyere_entrance).getVisibility() == View.VISIBLE);
        await(() -> count(page, R.id.rv_scenes) == 2);
        await(() -> count(page, R.id.rv_quantum) == 3);
        // A quantum pick's row reads the time of day of its signal.
        RecyclerView.Adapter quantum = ((RecyclerView) page.findViewById(R.id.rv_quantum)).getAdapter();
        // View type 0 is passed directly and the holder bound by hand, so the row can be read
        // without laying out the list.
        RecyclerView.ViewHolder row = quantum.createViewHolder(page.findViewById(R.id.rv_quantum), 0);
        quantum.bindViewHolder(row, 0);
        assertEquals("10:05", ((TextView) row.itemView.findViewById(R.id.tv_stock_time)).getText().toString());
        // The master pool section is checked for two rows and then for its container being
        // visible.
        await(() -> count(page, R.id.rv_master_pool) == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_master_pool).getVisibility());
        // A guest has no gold stock privilege: the two past gold stocks fill one flipper page.
        await(() -> ((ViewFlipper) page.findViewById(R.id.view_flipper_history)).getChildCount() == 1);
    }

    @Test
    public void thePopularTuyereListRanksItsPlates() throws InterruptedException {
        PopularTuyereListActivity page = Robolectric.buildActivity(PopularTuyereListActivity.class).setup().get();
        RecyclerView plates = page.findViewById(R.id.rvPlateList);
        // count takes a View, so the activity's decor view is passed; the wait ends once at least
        // two plates are in.
        await(() -> count(page.getWindow().getDecorView(), R.id.rvPlateList) > 1);
        // The layout pass creates holders, without which findViewHolderForAdapterPosition(0) would
        // return null.
        plates.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        plates.layout(0, 0, 750, 5000);
        View first = plates.findViewHolderForAdapterPosition(0).itemView;
        // Ranks start at 1 for adapter position 0.
        assertEquals("1", ((TextView) first.findViewById(R.id.tvSortNumber)).getText().toString());
    }

    @Test
    public void aPlatesMinuteChartBeforeItsFirstMinuteDrawsNothing() {
        // A plate's minute event before the first trade of the day has an empty minute list.
        MinChartWidget chart = new MinChartWidget(RuntimeEnvironment.getApplication());
        // A minute event whose minute list is empty rather than null.
        MinEvent event = new MinEvent("BK0001");
        event.setTodayMinDataList(new ArrayList<>());
        chart.setMinData(event);
        chart.layout(0, 0, 300, 100);
        // The chart is laid out at 300 by 100 and drawn into a bitmap of the same size; the test
        // fails only if this throws.
        chart.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tappingTheReasonOfAGoldStockWithoutOneOpensTheReasonDialog() throws InterruptedException {
        DiagnoseFragment fragment = FragmentHost.show(new DiagnoseFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_three_stock_gold_stock);
        // A pick the API sends without a reason.
        ThreeGoldStockData.ThreeGoldStockDataList pick = new ThreeGoldStockData.ThreeGoldStockDataList();
        pick.setStockName("贵州茅台");
        pick.setStockNo("600519");
        pick.setStockMarket("SH");
        RecyclerView.Adapter adapter = list.getAdapter();
        ((ThreeGoldStockAdapter) adapter).setData(Collections.singletonList(pick));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        Thread.sleep(1100); // past the click debouncer
        // performClick runs the listener at once, but the dialog is added through the child
        // fragment manager as a pending transaction, so it is flushed before the check.
        row.itemView.findViewById(R.id.tv_reason).performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        // The dialog is looked for by type among the child fragments, since no tag is checked.
        assertTrue(fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowMasterFragmentDialog));
    }

    @Test
    public void theNotificationGuideOutlivesARotation() {
        // Notifications are switched off in the shadow NotificationManager before the guide is
        // built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<FragmentHost> host = Robolectric.buildActivity(FragmentHost.class).setup();
        // The guide the choice tab shows on its return from a detail page.
        new NoticeGuideDialog(host.get(), NoticeGuideDialog.TYPE_SMART).buildGuide().showGuide(host.get().getSupportFragmentManager(), "liangzi");
        // Flushing the pending transaction lets the tag lookup see the dialog fragment at once.
        host.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("liangzi"));
        // Rotation: the framework rebuilds the screen and the guide on it.
        host.recreate();
        // After recreate, host.get() returns the rebuilt activity, so finding the tag there means
        // the dialog fragment was restored with the screen.
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("liangzi"));
    }

    @Test
    public void quotesForAPlateNotInTheEntranceChangeNoPlate() {
        // A plain Activity is enough to host the component.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PopularTuyereEntranceComponent entrance = new PopularTuyereEntranceComponent(host);
        QuoteFundsBean plate = new QuoteFundsBean();
        plate.setName("半导体");
        plate.setInstCode("GN000001");
        // The entrance now holds a single plate with code GN000001.
        entrance.setPlateListData(Collections.singletonList(plate));

        // Both updates name a different code, so neither should reach the held plate.
        entrance.updateMinEvent("GN999999.AHZSECTOR", new MinEvent("GN999999.AHZSECTOR"));
        entrance.updateStockList("GN999999.AHZSECTOR", Collections.singletonList(new ContractVo("600000", "SH")));
        // Both fields stay null, showing the plate is touched only by updates for its own code.
        assertNull(plate.getMinEvent());
        assertNull(plate.getStockList());
    }
}
