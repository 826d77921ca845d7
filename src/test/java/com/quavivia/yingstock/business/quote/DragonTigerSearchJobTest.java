package com.quavivia.yingstock.business.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopDepartmentActivity;
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopSearchActivity;
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopStockActivity;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The LongHuBang stock search that the daily, department and stock pages open: a typed code finds
 * the stock in the API stand-in's search, and a tap opens its LongHuBang stock page, whose most
 * attentive department opens that department's listed stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class DragonTigerSearchJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, View parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(parent.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The stock page's result list, as the pager shows it. */
    private static RecyclerView results(ViewPager2 pager) {
        return bind(pager.getAdapter(), pager, 0).itemView.findViewById(R.id.cpSearchResult).findViewById(R.id.rvResultList);
    }

    @Test
    public void aTypedCodeFindsTheStockAndOpensItsPage() {
        DragonTigerTopSearchActivity search = Robolectric.buildActivity(DragonTigerTopSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("300750");
        // The page searches 500 ms after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        ViewPager2 pager = search.findViewById(R.id.vpSearchResultContainer);
        await("the search answer", () -> results(pager).getAdapter() != null && results(pager).getAdapter().getItemCount() == 1);
        View row = bind(results(pager).getAdapter(), pager, 0).itemView;
        assertEquals("宁德时代", ((TextView) row.findViewById(R.id.stock_name)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(DragonTigerTopStockActivity.class.getName(), opened.getComponent().getClassName());

        // The stock's page shows the department most attentive to it, and a tap there opens that
        // department's listed stocks.
        DragonTigerTopStockActivity stock = Robolectric.buildActivity(DragonTigerTopStockActivity.class, opened).setup().get();
        TextView top = stock.findViewById(R.id.tv_must_yyb);
        await("the stock's departments", () -> "最关注该股：机构专用".equals(top.getText().toString()));
        stock.findViewById(R.id.cl_z_yyb).performClick();
        Intent department = shadowOf(stock).getNextStartedActivity();
        assertEquals(DragonTigerTopDepartmentActivity.class.getName(), department.getComponent().getClassName());
        RecyclerView listed = Robolectric.buildActivity(DragonTigerTopDepartmentActivity.class, department).setup().get()
                .findViewById(R.id.rv_self_stock_list);
        await("the department's listed stocks", () -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 6);
    }
}
