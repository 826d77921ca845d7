/*
 * Drives the report search page end to end under Robolectric. It starts the activity from an
 * intent, types words into the search box and polls with JobTestSupport.await until the result
 * ListView's adapter holds the expected number of rows. It then checks both the adapter's SearchVo
 * items and a row inflated from the adapter. Switching to a second word and back confirms the list
 * follows the latest text. Finally a row click is read back through the shadow activity's next
 * started intent.
 */
package com.quavivia.yingstock.business.home;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.activity.ReportSearchActivity;
import com.quavivia.yingstock.business.home.activity.RiskWarningActivity;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Report search against the API stand-in: a word typed into the search box lists the stocks whose
 * name holds it (/urgoo/report/search), a second word lists its own, and a tapped row opens that
 * stock's risk warnings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportSearchJobTest {

    /**
     * JUnit applies this rule around each test, and the page's requests are answered through it.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void aTypedWordListsTheMatchingStocksAndATapOpensTheStock() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReportSearchActivity.class);
        start.putExtra(ReportSearchActivity.EXTRA_SOURCE, 1);
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class, start).setup().get();

        // The search box is found under the id visual_lottie. setText is the only input given, so
        // the search has to start from the text change itself, with no key or button event.
        EditText box = activity.findViewById(R.id.visual_lottie);
        box.setText("银行");
        ListView results = activity.findViewById(R.id.search_result_lv);
        // The null check comes first so the condition cannot throw before the list has been given
        // an adapter.
        await(25, () -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_view).getVisibility());
        assertEquals("平安银行", ((SearchVo) results.getAdapter().getItem(0)).getName());
        // A null convertView makes the adapter inflate a fresh row, so the row's binding is
        // checked and not just the data item.
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("平安银行", ((TextView) row.findViewById(R.id.stock_name)).getText().toString());
        // The rows hold no second search box: the page's own box is the one the page finds.
        assertSame(box, activity.findViewById(R.id.visual_lottie));

        // With three rows already shown, the new word must leave exactly one row, not four. That
        // proves a later answer replaces the list instead of adding to it. Going back to the first
        // word must then restore three rows.
        box.setText("茅台");
        await(25, () -> results.getAdapter().getCount() == 1);
        assertEquals("贵州茅台", ((SearchVo) results.getAdapter().getItem(0)).getName());
        box.setText("银行");
        await(25, () -> results.getAdapter().getCount() == 3);

        // The click is on position 0 with id 0. The intent it starts must name RiskWarningActivity
        // and carry that row's stock code.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiskWarningActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("000001.sz", opened.getStringExtra(RiskWarningActivity.EXTRA_STOCK_CODE));
    }
}
