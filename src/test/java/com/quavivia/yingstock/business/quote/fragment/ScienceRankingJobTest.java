package com.quavivia.yingstock.business.quote.fragment;

import static com.quavivia.yingstock.testing.JobTestSupport.await;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.quote.QuoteServer;

/**
 * The 科创 page's ranking against the API and quote stand-ins: the rows the list shows hold each
 * stock's name and price from the quote engine, and follow the price it pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScienceRankingJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void theRankingShowsPricesAndFollowsPushes() throws Exception {
        QuoteServer server = QuoteTestServer.connected();
        server.rewind();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ScienceQuoteFragment page = new ScienceQuoteFragment();
        Bundle args = new Bundle();
        args.putString("key_fragment", "key_science");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.cp_hk_exchange).findViewById(R.id.rv_foreign_exchange_list);

        // 海光信息 gains most, so it leads; its last trade was at 80.86, its next at 81.02.
        await(100, () -> "海光信息 80.86".equals(shownRow(list, 0)));
        server.playNext();
        await(100, () -> "海光信息 81.02".equals(shownRow(list, 0)));
    }

    /** Name and price of the row the list shows at position, as drawn (not bound afresh). */
    private static String shownRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        View row = holder.itemView;
        return ((TextView) row.findViewById(R.id.text_name)).getText() + " " + ((TextView) row.findViewById(R.id.text_price)).getText();
    }
}
