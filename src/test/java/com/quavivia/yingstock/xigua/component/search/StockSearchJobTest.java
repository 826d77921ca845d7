/*
 * Opens CommonActivity on the stock search page, types queries into the search field, and polls
 * with JobTestSupport.await until the result list shows the expected rows from the test API
 * server. stockResults finds the result list by walking the pager's view tree, and row creates and
 * binds a holder straight from the adapter so rows can be read without layout. rows joins each
 * row's name and code into one string. Tapping a result must start the quote page for that stock,
 * and a second search page built from the same intent must show the stock first in its history.
 */
package com.quavivia.yingstock.xigua.component.search;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteDetailActivity;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock search page against the API stand-in: a name or a code typed in finds the stock,
 * tapping the result opens its quote page, and the page opened again lists it in its history.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSearchJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void searchingByNameOrCodeFindsTheStockAndOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.PAGE_TYPE, CommonActivity.PAGE_SEARCH_SELF_STOCK);
        // setup takes the activity through create, start and resume, so the search field and
        // result pager exist before any text is set.
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        EditText input = page.findViewById(R.id.stock_search_edit);

        input.setText("茅台");
        // Results arrive asynchronously. The expected value is the list form that rows() produces,
        // here a single entry.
        await(() -> "[贵州茅台 SH600519]".equals(rows(stockResults(page))));

        // Replacing the text starts a new search; the list must then hold only the code's match,
        // not the earlier name result.
        input.setText("000858");
        await(() -> "[五粮液 SZ000858]".equals(rows(stockResults(page))));

        row(stockResults(page), 0).itemView.performClick();
        // The result opens that stock's quote page.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(QuoteDetailActivity.class.getName(), opened.getComponent().getClassName());
        ContractVo stock = (ContractVo) opened.getSerializableExtra("page_extra");
        assertEquals("000858", stock.getCode());
        assertEquals("SZ", stock.getMarket());

        // A fresh activity built from the same intent reads the history saved by the tap above,
        // and the tapped stock must be at position 0.
        ListView history = Robolectric.buildActivity(CommonActivity.class, intent).setup().get().findViewById(R.id.search_history_lv);
        // getView with a null convertView builds a new row view, so the ListView itself needs no
        // layout.
        View first = history.getAdapter().getView(0, null, history);
        assertEquals("五粮液 SZ000858", ((TextView) first.findViewById(R.id.text_stock_name)).getText() + " "
                + ((TextView) first.findViewById(R.id.text_stock_code)).getText());
    }

    /** The list on the result pager's stock page (the first one holding results). */
    static RecyclerView stockResults(android.view.View view) {
        // A match needs both the id and a set adapter. The walk is depth-first in child order, so
        // the first such list found wins.
        if (view instanceof RecyclerView && view.getId() == R.id.rvResultList && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = stockResults(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null means no list matched yet, for instance before results exist; rows() turns that
        // into an empty string, so await keeps polling.
        return null;
    }

    public static RecyclerView stockResults(CommonActivity page) {
        return stockResults(page.findViewById(R.id.vpSearchResultContainer));
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound outside layout and is not attached to the list; each
        // call makes a new one, used only to read its text or click it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    public static String rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // A missing list reads as an empty string, which never equals an expected row list.
        if (list == null) return "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.stock_name)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.stock_code)).getText());
        }
        return rows.toString();
    }

}
