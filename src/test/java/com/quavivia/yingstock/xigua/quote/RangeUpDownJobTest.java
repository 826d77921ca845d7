package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.xigua.quote.MarketJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.quote.activity.RangeUpDownActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨跌面 against the API and quote stand-ins: the main board's stocks ranked by their five-day gain
 * (the ranking service), each row's columns from its quote and its base prices (the batch service).
 */
@RunWith(RobolectricTestRunner.class)
public class RangeUpDownJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /** The row's name, then its columns' values, as the row component shows them. */
    private static String row(RecyclerView rows, int position) {
        View item = MarketJobsTest.row(rows, position).itemView.findViewById(R.id.cpItemContainer);
        ViewGroup cells = item.findViewById(R.id.ll_stock_data_container);
        List<String> texts = new ArrayList<>();
        texts.add(text(item, R.id.tv_stock_name));
        for (int i = 0; i < cells.getChildCount(); i++) texts.add(text(cells.getChildAt(i), R.id.tvPrice));
        return texts.toString();
    }

    @Test
    @Config(qualifiers = "w750dp-h1334dp-mdpi")
    public void theMainBoardIsRankedByFiveDayGainWithEachColumnsValue() throws Exception {
        QuoteTestServer.connected();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RangeUpDownActivity.Companion.start(host, 0);
        RangeUpDownActivity page = Robolectric.buildActivity(RangeUpDownActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.cpRangeUpDownStockList).findViewById(R.id.rvStockList);
        // Quotes and base prices are asked for the rows on screen.
        await(20, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4
                && !row(rows, 1).contains("--") && !row(rows, 2).startsWith("[--"));
        assertEquals("浦发银行", row(rows, 0).substring(1, 5));
        assertEquals("贵州茅台", row(rows, 2).substring(1, 5));
        // 最新价, 涨跌幅, then the 5日, 10日, 20日, 60日, 120日 and 年初至今 gains against the base prices.
        assertEquals("[五粮液, 145.90, +1.89%, +3.50%, +4.60%, -1.90%, +14.80%, +11.60%, +15.20%]", row(rows, 1));
    }
}
