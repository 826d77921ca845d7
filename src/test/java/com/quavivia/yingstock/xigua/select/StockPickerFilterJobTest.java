package com.quavivia.yingstock.xigua.select;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.api.ApiServer;

/**
 * The stock picker against the API stand-in: a quote range, a finance preset and a technical
 * signal, each chosen in its index dialog, are counted on the picker and sent with the result
 * page's request, which lists just the stocks of the stand-in's data that meet all three; a pull up
 * there asks for the next page and a pull down for the first. It runs under the manifest's
 * application: the picker reads its index configuration through it.
 */
@RunWith(RobolectricTestRunner.class)
// The picker's cells step their text size by 1pt, which rounds to 0px below the 750px design width.
@Config(qualifiers = "w750dp-h1334dp-mdpi")
public class StockPickerFilterJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    private static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** Binds the row as the list would and taps it. */
    @SuppressWarnings("unchecked")
    private static void tapRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View indexDialog(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("indexDialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void save(FragmentActivity activity) {
        indexDialog(activity).findViewById(R.id.tv_save_index_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void threeKindsOfFilterListTheStocksThatMeetThemAll() throws InterruptedException {
        FStockPickerActivity picker = open(FStockPickerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FStockPickerActivity.class));
        TextView result = picker.findViewById(R.id.tv_filter_result);
        // No filter yet: every stock of the data file counts.
        await(() -> result.getText().toString().equals("查看结果(共5只股票)"));

        // 行情指标: the latest price between 100 and 2000 yuan.
        tapRow(picker.findViewById(R.id.cp_quote_index).findViewById(R.id.tab_list), 0);
        ((EditText) indexDialog(picker).findViewById(R.id.et_min_value)).setText("100");
        ((EditText) indexDialog(picker).findViewById(R.id.et_max_value)).setText("2000");
        save(picker);
        await(() -> result.getText().toString().equals("查看结果(共3只股票)"));

        // 技术指标: a MACD golden cross.
        View technology = picker.findViewById(R.id.cp_technology_index);
        if (((RecyclerView) technology.findViewById(R.id.tab_list)).getAdapter() == null) {
            ((TabLayout) technology.findViewById(R.id.tab_navigation)).getTabAt(0).select();
        }
        tapRow(technology.findViewById(R.id.tab_list), 0);
        tapRow(indexDialog(picker).findViewById(R.id.rv_quote_index_select_list), 0);
        save(picker);
        await(() -> result.getText().toString().equals("查看结果(共2只股票)"));
        // The MACD tab the user sees counts the one signal picked.
        TabLayout.Tab macd = ((TabLayout) technology.findViewById(R.id.tab_navigation)).getTabAt(0);
        assertEquals("MACD(1)", ((TextView) macd.getCustomView().findViewById(com.alrevel.share.R.id.tv_title)).getText().toString());

        // 财务指标: the preset ROE above 15%, which both of those meet. (Two saves' answers may
        // arrive in either order, so each count is awaited before the next save.)
        tapRow(picker.findViewById(R.id.cp_finance_index).findViewById(R.id.tab_list), 0);
        tapRow(indexDialog(picker).findViewById(R.id.rv_quote_index_select_list), 0);
        save(picker);
        await(() -> api.server().requests().stream().anyMatch(r -> r.path.equals("/quotes/stockChoose/quantity")
                && r.param("Detail").contains("RETURNONEQUITY")));

        result.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        FStockPickerFilterStockResultActivity page = open(FStockPickerFilterStockResultActivity.class, next);
        TextView title = page.findViewById(R.id.cp_top_bar).findViewById(R.id.tv_title);
        await(() -> title.getText().toString().equals("选股结果(2只股票)"));

        String detail = lastResultRequest().param("Detail");
        assertTrue(detail, detail.contains("100<=LASTPRICE<=2000"));
        assertTrue(detail, detail.contains("RETURNONEQUITY>=0.15"));
        assertTrue(detail, detail.contains("MACDGOLDENCROSS"));

        List<String> shown = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.cp_stock_list).findViewById(R.id.rv_sp_stock_list);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            texts(holder.itemView, shown);
        }
        assertTrue(shown.toString(), shown.contains("贵州茅台"));
        assertTrue(shown.toString(), shown.contains("宁德时代"));
        assertFalse(shown.toString(), shown.contains("五粮液"));
    }

    @Test
    public void aSavedToolIsRestoredPastAnEntryWithNoConditions() {
        FStockPickerSaveConfigRequestBean empty = new FStockPickerSaveConfigRequestBean();
        empty.setType("TECH");
        empty.setTypeDetail(new ArrayList<>());
        FStockPickerSaveConfigRequestBean quote = new FStockPickerSaveConfigRequestBean();
        quote.setType("BASE");
        quote.setTypeDetail(Collections.singletonList(new FStockPickerSaveConfigRequestBean.TypeDetail("TOTVAL", 0)));

        FStockPickerHelper.getInstance().applySaveConfigs(Arrays.asList(empty, quote));
        assertEquals(1, FStockPickerHelper.countSelectedOptions(FStockPickerHelper.getInstance().getIndexEntity().getQuoteIndex().getOptions()));
    }

    /** The result page's last request. */
    private ApiServer.Request lastResultRequest() {
        ApiServer.Request sent = null;
        for (ApiServer.Request r : api.server().requests()) {
            if (r.path.equals("/quotes/stockChoose")) sent = r;
        }
        return sent;
    }

    /** The CurrentPage that the result page last asked for. */
    private String lastResultPage() {
        return lastResultRequest().param("CurrentPage");
    }

    @Test
    public void aPullUpOnTheResultsAsksForTheNextPageAndAPullDownForTheFirst() throws Exception {
        FStockPickerHelper.getInstance().loadIndexConfig();
        FStockPickerFilterStockResultActivity page = open(FStockPickerFilterStockResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FStockPickerFilterStockResultActivity.class)
                        .putExtra("extra_stock_picker_source", FStockPickerSource.INDEX_CONFIG));
        TextView title = page.findViewById(R.id.cp_top_bar).findViewById(R.id.tv_title);
        await(() -> title.getText().toString().startsWith("选股结果("));
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        FragmentHost.pull(refresh, true);
        await(() -> lastResultPage().equals("2"));
        // The first page's answer sets the title again; the test ends once it has landed.
        title.setText("");
        FragmentHost.pull(refresh, false);
        await(() -> lastResultPage().equals("1") && title.getText().toString().startsWith("选股结果("));
    }
}
