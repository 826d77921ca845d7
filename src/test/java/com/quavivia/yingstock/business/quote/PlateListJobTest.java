/*
 * Opens the plate page with the HANGYE source under Robolectric and polls, through await, until
 * shownRows finds a laid-out plate list. The first test pairs each header in the list's sibling
 * header bar with the figure at the same index in the first row and compares their right edges in
 * window coordinates. The second test rewinds the shared quote server, waits for the first row's
 * figures to fill, and reads columns by index against QuoteServer.figures().
 */
package com.quavivia.yingstock.business.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.activity.PlateDetailActivity;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.quote.QuoteServer;

/**
 * The 行业 plate list against the API stand-in: each column header stands over its column's
 * figures in the rows, so the user reads every figure under its header; a plate's price, change
 * and leading stock are the quote server's, beside its flows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlateListJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void eachColumnHeaderStandsOverItsFigures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivity.class)
                .putExtra(PlateDetailActivity.KEY_SOURCE, PlateDetailActivity.HANGYE);
        PlateDetailActivity activity = Robolectric.buildActivity(PlateDetailActivity.class, intent).setup().get();
        // A one-element array, because the lambda can only capture effectively final locals, so it
        // stores the found list there.
        RecyclerView[] rows = new RecyclerView[1];
        await("the plates' rows", () -> (rows[0] = shownRows(activity.getWindow().getDecorView())) != null);

        // The headers are looked up from the list's own parent, so they belong to the same shown
        // page as the rows.
        ViewGroup headers = ((View) rows[0].getParent()).findViewById(R.id.tab_head_component).findViewById(R.id.ll_tab_header_container);
        ViewGroup figures = rows[0].getChildAt(0).findViewById(R.id.ll_content);
        // More than one header keeps the loop from passing on a single column, and equal counts
        // let index i pair a header with its figure.
        assertTrue(headers.getChildCount() > 1);
        assertEquals(headers.getChildCount(), figures.getChildCount());
        for (int i = 0; i < headers.getChildCount(); i++) {
            // Right edges in window coordinates can be compared across different parents: a header
            // at x 300 with width 100 and a figure at x 320 with width 80 both end at 400.
            assertEquals("column " + i + "'s right edge", rightEdge(figures.getChildAt(i)), rightEdge(headers.getChildAt(i)));
        }
    }

    @Test
    public void aPlateReadsTheQuoteServersPriceChangeAndLeaderAndItsFlows() throws Exception {
        // The trades that other tests play move the shared server, so it is rewound to the data
        // file's figures.
        QuoteTestServer.connected().rewind();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivity.class)
                .putExtra(PlateDetailActivity.KEY_SOURCE, PlateDetailActivity.HANGYE);
        PlateDetailActivity activity = Robolectric.buildActivity(PlateDetailActivity.class, intent).setup().get();
        ViewGroup[] figures = new ViewGroup[1];
        await("酿酒行业's figures", () -> {
            RecyclerView rows = shownRows(activity.getWindow().getDecorView());
            figures[0] = rows == null ? null : rows.getChildAt(0).findViewById(R.id.ll_content);
            // Row 0 must be 酿酒行业, and column 1 must no longer read "--", before its figures are
            // taken as filled.
            return figures[0] != null && "酿酒行业".equals(text(rows.getChildAt(0), R.id.tv_stock_name)) && !"--".equals(text(figures[0], 1));
        });
        // The price and change the quote server has for the plate (as the 板块 page shows them),
        // its member that gains most, and its main outflow.
        double[] quote = QuoteServer.figures().get("HY0002.AHZSECTOR");
        // The change is a fraction; 0.0123 formats as "+1.23%", and the sign is always shown.
        assertEquals(String.format("%+.2f%%", quote[1] * 100), text(figures[0], 0));
        assertEquals("五粮液", text(figures[0], 1));
        assertEquals("13.80亿", text(figures[0], 4));
        assertEquals(String.format("%.2f", quote[0]), text(figures[0], 8));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads a column by its position in the row's columns, where the other overload reads by view
     * id.
     */
    private static String text(ViewGroup columns, int index) {
        return ((TextView) columns.getChildAt(index)).getText().toString();
    }

    /** The plate list that shows rows, laid out. */
    private static RecyclerView shownRows(View view) {
        // isShown skips lists on hidden pages, and a first child with nonzero width means layout
        // has run; until then null keeps await polling.
        if (view instanceof RecyclerView && view.getId() == R.id.list_rv && view.isShown()
                && ((RecyclerView) view).getChildCount() > 0 && ((RecyclerView) view).getChildAt(0).getWidth() > 0) {
            return (RecyclerView) view;
        }
        // Depth-first in child order, so the first matching list wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownRows(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rightEdge(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth();
    }
}
