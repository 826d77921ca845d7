/*
 * Checks the ranking's rules at three levels. SHSZRankComponent's adapter is built by hand on 12,
 * 3 and 0 beans, and its item counts and view types are checked; type 0 is a stock row and type 1
 * is the "more" row. RankDetailActivity is opened for the Shenzhen market ranked by amplitude, and
 * the 涨跌幅 header is tapped three times. A gain callback is captured on the market page, and the
 * 跌幅榜 tab is picked. The old callback is then fed a late answer, and the shown list must not
 * change. rankCodes and headerTitle read the adapter's stock list and a header's title.
 */
package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData.RankBean;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankComponent;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankStockListComponent;
import com.quavivia.yingstock.xigua.quote.activity.RankDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ranking's rules: the market page shows at most ten rows and a "more" row, and on the detail
 * page a column tapped again sorts the other way, then falls back to the page's own ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class RankRulesTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void marketPageRankingShowsTenRowsAtMostAndAMoreRowOnlyAfterRows() {
        // Only created, not started: the adapters below are built by hand and only need the
        // component.
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class).create().get();
        SHSZRankComponent rank = new SHSZRankComponent(host);
        List<RankBean> beans = new ArrayList<>();
        // Twelve beans with codes 600000 to 600011, padded to two digits by %02d.
        for (int i = 0; i < 12; i++) beans.add(new RankBean("UPDOWN", String.valueOf(i), new ContractVo(String.format("6000%02d", i), "SH")));

        // StockListAdapter is an inner class, so it needs the rank instance.
        SHSZRankComponent.StockListAdapter twelve = rank.new StockListAdapter("UPDOWN", beans);
        // 12 beans give 10 stock rows plus the "more" row: positions 0 to 9 are type 0, and
        // position 10 is type 1.
        assertEquals(11, twelve.getItemCount());
        assertEquals(0, twelve.getItemViewType(9));
        assertEquals(1, twelve.getItemViewType(10));

        SHSZRankComponent.StockListAdapter three = rank.new StockListAdapter("UPDOWN", beans.subList(0, 3));
        // Fewer than ten beans are all shown: 3 rows plus "more" at position 3.
        assertEquals(4, three.getItemCount());
        assertEquals(1, three.getItemViewType(3));

        // With no beans there is no "more" row either.
        assertEquals(0, rank.new StockListAdapter("UPDOWN", new ArrayList<RankBean>()).getItemCount());
    }

    @Test
    public void aColumnTappedAgainSortsTheOtherWayThenFallsBackToThePagesRanking() throws Exception {
        // The Shenzhen market ranked by amplitude.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("marketType", "STOCK.SZ").putExtra("headerTyp", "AMPLITUDE");
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        SHSZRankStockListComponent list = detail.findViewById(R.id.cpStockList);
        RecyclerView rows = list.findViewById(R.id.rvStockList);
        // The list gets its adapter with the server's answer.
        await(() -> rows.getAdapter() != null && "[000858, 300750, 000001]".equals(MarketJobsTest.codes(rows)));

        // The page's own column moves to third place.
        ViewGroup headers = list.findViewById(R.id.llTabHeaderContainer);
        // The header container's children are in display order, so the index is the column's
        // place.
        assertEquals("振幅", headerTitle(headers, 2));
        assertEquals("换手率", headerTitle(headers, 4));

        // 涨跌幅: largest first, then smallest first, then back to the amplitude ranking.
        MarketJobsTest.header(list, "涨跌幅").performClick();
        // First tap: largest change first.
        await(() -> "[000858, 000001, 300750]".equals(MarketJobsTest.codes(rows)));
        MarketJobsTest.header(list, "涨跌幅").performClick();
        await(() -> "[300750, 000001, 000858]".equals(MarketJobsTest.codes(rows)));
        MarketJobsTest.header(list, "涨跌幅").performClick();
        // The third tap restores the page's amplitude order, the same order as the first answer.
        await(() -> "[000858, 300750, 000001]".equals(MarketJobsTest.codes(rows)));
    }

    @Test
    public void aGainRankingAnsweredAfterTheLossTabWasPickedIsNotShown() throws Exception {
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class).setup().get();
        SHSZRankComponent rank = MarketJobsTest.marketPage(host).findViewById(R.id.cpSHSZRank);
        RecyclerView ranking = rank.findViewById(R.id.rvRankList);
        // Six items are five stocks plus the "more" row; rankCodes reads only the stocks.
        await(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() == 6);
        String gains = rankCodes(ranking);

        // A gain request is still out when the user picks 跌幅榜, whose answer comes first.
        SHSZRankComponent.RankDataCallback gain = new SHSZRankComponent.RankDataCallback("UPDOWN",
                ReflectionHelpers.getField(rank, "selectedMarket"), rank);
        // Row 1 of the type options is picked here as 跌幅榜.
        MarketJobsTest.row(rank.findViewById(R.id.rvTypeOptions), 1).itemView.findViewById(R.id.tvOption).performClick();
        // Waits until the loss ranking has replaced the gains in the list.
        await(() -> !gains.equals(rankCodes(ranking)));
        String losses = rankCodes(ranking);

        // A late answer with one instrument and its sort value, unlike the loss list, so any
        // change to the list would show.
        InstrumentResultData late = new InstrumentResultData();
        late.setInstrumentData(Arrays.asList("600519.SH"));
        InstrumentResultData.InstSortFieldValueDataBean values = new InstrumentResultData.InstSortFieldValueDataBean();
        values.setValue(Arrays.asList("0.05"));
        late.setInstSortFieldValueData(values);
        gain.onSuccess(late, null);
        // The gain callback's answer is dropped because 跌幅榜 is now the selected type.
        assertEquals(losses, rankCodes(ranking));
    }

    private static String rankCodes(RecyclerView ranking) {
        List<String> codes = new ArrayList<>();
        // Reads the adapter's stock list rather than its rows, so the "more" row is not counted.
        for (RankBean bean : ((SHSZRankComponent.StockListAdapter) ranking.getAdapter()).getStockList()) codes.add(bean.getContractVo().getCode());
        return codes.toString();
    }

    private static String headerTitle(ViewGroup headers, int index) {
        return ((TextView) headers.getChildAt(index).findViewById(R.id.tv_header_name)).getText().toString();
    }
}
