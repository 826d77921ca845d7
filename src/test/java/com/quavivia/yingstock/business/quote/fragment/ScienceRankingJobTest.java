package com.quavivia.yingstock.business.quote.fragment;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.data.Quote;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListItemComponent;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubs.quote.QuoteServer;

/**
 * The 科创 page's ranking against the API and quote stand-ins: the rows the list shows hold each
 * stock's name and price from the quote engine, and follow the price it pushes; switched to
 * another ranking, the rows show that ranking's own figure under its column's name. An index's row
 * shows how many of its stocks rose and fell, and the rising share.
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

    @Test
    public void anIndexRowShowsItsRisingAndFallingCountsAndTheirRatio() throws Exception {
        QuoteServer server = QuoteTestServer.connected();
        server.rewind();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ScienceContractVoData index = new ScienceContractVoData();
        index.setStockCode("000688");
        index.setStockMarket("SH");
        Quote.subscribeDyna("science-row", index.getContractVO()).test();
        // 科创50 counts the market's stocks: 9 up, 4 down and none flat, so 69.23% of them rose.
        // The engine may hand on what it cached from an earlier test before the server's answer.
        await(100, () -> index.getContractVO().getDyna() != null && index.getContractVO().getDyna().getZ() == 9
                && index.getContractVO().getDyna().getD() == 4);
        ScienceStockListItemComponent row = LayoutInflater.from(activity).inflate(R.layout.item_science_stock_list, null)
                .findViewById(R.id.cp_self_stock_list_item);
        row.setData(index, Arrays.asList(new SelfStockListTabHeaderBean("shangzhangjiashu", "上涨家数"),
                new SelfStockListTabHeaderBean("xiadiejiashu", "下跌家数"), new SelfStockListTabHeaderBean("zhanggubi", "涨股比")));
        ViewGroup cells = row.findViewById(R.id.ll_stock_data_container);
        assertEquals("9 4 69.23%", ((TextView) cells.getChildAt(0)).getText() + " " + ((TextView) cells.getChildAt(1)).getText()
                + " " + ((TextView) cells.getChildAt(2)).getText());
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
