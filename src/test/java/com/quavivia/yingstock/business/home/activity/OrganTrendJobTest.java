/*
 * Opens the organ-trend activity, picks the prediction RecyclerView from among the direct siblings
 * of hot_search_lv, waits for three rows and checks the organ name in the first row.
 */
package com.quavivia.yingstock.business.home.activity;

import static com.quavivia.yingstock.business.home.FragmentHost.count;
import static com.quavivia.yingstock.business.home.FragmentHost.row;
import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 机构动向 against the API stand-in: its 预测排行 (period 0, 全部) lists the first three predictions. */
@RunWith(RobolectricTestRunner.class)
public class OrganTrendJobTest {

    /**
     * JUnit applies this rule around each test, and the page's requests are answered through it.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /** The page's own list of that id (the hot-search cells hold hidden views of the same ids). */
    private static RecyclerView list(OrganTrendActivity page, int id) {
        // Only the direct children of hot_search_lv's parent are searched. A plain findViewById
        // could return a hidden view with the same id inside a hot-search cell. If no child
        // matches, an AssertionError naming the id fails the test.
        ViewGroup column = (ViewGroup) page.findViewById(R.id.hot_search_lv).getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getId() == id) return (RecyclerView) column.getChildAt(i);
        }
        throw new AssertionError("no list " + id);
    }

    @Test
    public void thePredictionRankingListsPredictions() {
        OrganTrendActivity page = Robolectric.buildActivity(OrganTrendActivity.class).setup().get();
        RecyclerView predictions = list(page, R.id.trend_data_lv1);
        // The list is found once before waiting, so the wait only polls its row count.
        await(25, () -> count(predictions) == 3);
        assertEquals("中信证券", ((TextView) row(predictions, 0).findViewById(R.id.organ_name)).getText().toString());
    }
}
