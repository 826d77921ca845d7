package com.quavivia.yingstock.business.quote.fragment;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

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
 * stock's name and price from the quote engine, and follow the price it pushes; switched to
 * another ranking, the rows show that ranking's own figure under its column's name.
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

        // 主力净流入 ranks the same stocks anew; each row shows its inflow under that header.
        RecyclerView tabs = page.requireView().findViewById(R.id.rvTabList);
        tabs.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tvOption).performClick();
        TextView header = page.requireView().findViewById(R.id.cp_hk_exchange).findViewById(R.id.tv_custom);
        assertEquals("主力净流入", header.getText().toString());
        await(100, () -> list.getAdapter().getItemCount() == 10 && "700.00万".equals(shownText(list, 0, R.id.text_custom)));
        assertEquals(right(header), right(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_custom)));
    }

    private static int right(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] + view.getWidth();
    }

    private static String shownText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Name and price of the row the list shows at position, as drawn (not bound afresh). */
    private static String shownRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        View row = holder.itemView;
        return ((TextView) row.findViewById(R.id.text_name)).getText() + " " + ((TextView) row.findViewById(R.id.text_price)).getText();
    }
}
