/*
 * Checks the stock-cloud adapter against a three-stock sample. Each test builds
 * StockCloudTreeMapAdapter with a filter type and an order direction, then reads the size, names,
 * tile areas, labels and changes by (0, index). updateFilter both switches the filter and takes
 * new data. The tests call it on one adapter to check the rebuilt tile list and the recomputed
 * colour bound.
 */
package com.quavivia.yingstock.xigua.stockcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The plate cloud's rules: which tiles a filter keeps, how big a tile is, the label on the first
 * tile, and the change shown when no live quote has arrived.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockCloudTreeMapAdapterTest {

    /**
     * Every sample stock is on market SH and is named N plus its code, so a name such as N600002
     * shows which stock landed at an index.
     */
    private static StockCloudBean.ItemsBean item(String code, double inflow, double upDown, double marketValue) {
        StockCloudBean.ItemsBean item = new StockCloudBean.ItemsBean();
        item.setName("N" + code);
        item.setCode(code);
        item.setMarket("SH");
        item.setCapitalInflow(inflow);
        item.setUpDown(upDown);
        item.setMarketValue(marketValue);
        return item;
    }

    /** Three stocks: a net inflow, a net outflow and one with no flow and no market value. */
    private static StockCloudBean cloud() {
        List<StockCloudBean.ItemsBean> items = new ArrayList<>();
        items.add(item("600001", 3e8, 0.02, 5e9));
        items.add(item("600002", -2e8, -0.03, 4e9));
        // Each filter tried in these tests leaves this all-zero stock out.
        items.add(item("600003", 0, 0, 0));
        StockCloudBean bean = new StockCloudBean();
        bean.setItems(items);
        return bean;
    }

    @Test
    public void aFundsFilterKeepsOneDirectionAndDropsTheZeroFlowInBoth() {
        StockCloudTreeMapAdapter adapter = new StockCloudTreeMapAdapter(cloud(), StockCloudFilterType.DAY5FUNDS,
                StockCloudOrderDirection.INFLOW, null);
        // Of 3e8, -2e8 and 0, only the positive inflow passes an INFLOW filter, so one tile
        // remains.
        assertEquals(1, adapter.getSize());
        assertEquals("N600001", adapter.getName(0, 0));
        // The tile area is the inflow itself, 3e8, compared with zero tolerance.
        assertEquals(3e8, adapter.getCalculateAreaOfValue(0, 0), 0);

        // Switching to the same-day funds filter with OUTFLOW on fresh data keeps only the -2e8
        // stock.
        adapter.updateFilter(StockCloudFilterType.THATDAYFUNDS, StockCloudOrderDirection.OUTFLOW, cloud());
        assertEquals(1, adapter.getSize());
        assertEquals("N600002", adapter.getName(0, 0));
        // An outflow sizes its tile by its magnitude.
        assertEquals(2e8, adapter.getCalculateAreaOfValue(0, 0), 0);
        assertTrue(adapter.getFundsWord(0, 0).startsWith("净流出: "));
    }

    @Test
    public void theMarketValueFilterDropsStocksWithoutValueAndLabelsOnlyTheFirstTile() {
        StockCloudTreeMapAdapter adapter = new StockCloudTreeMapAdapter(cloud(), StockCloudFilterType.MARKETVALUE,
                StockCloudOrderDirection.HIGHTOLOW, null);
        // 600003 has a market value of 0 and is dropped, which leaves 600001 and 600002.
        assertEquals(2, adapter.getSize());
        assertTrue(adapter.getFundsWord(0, 0).startsWith("市值: "));
        // Only the tile at index 0 carries the market-value caption; the label at index 1 lacks
        // it.
        assertFalse(adapter.getFundsWord(0, 1).contains("市值"));
    }

    @Test
    public void withoutLiveQuotesTheChangeIsTheDaysOwnExceptInTheFiveDayView() {
        StockCloudTreeMapAdapter adapter = new StockCloudTreeMapAdapter(cloud(), StockCloudFilterType.MARKETVALUE,
                StockCloudOrderDirection.HIGHTOLOW, null);
        // High to low by market value puts 600002 (4e9) at index 1, after 600001 (5e9). With null
        // as the last argument, the change read back is its own upDown, -0.03.
        assertEquals(-0.03, adapter.getUpDownValue(0, 1), 0);

        adapter.updateFilter(StockCloudFilterType.DAY5UPDOWNFLOAT, StockCloudOrderDirection.DOWN, cloud());
        assertEquals(1, adapter.getSize());
        assertEquals("N600002", adapter.getName(0, 0));
        // In the five-day change view the same stock reads 0.0 instead of -0.03.
        assertEquals(0.0, adapter.getUpDownValue(0, 0), 0);
    }

    @Test
    public void newDataScalesTheColoursByItsOwnLargestChange() {
        StockCloudTreeMapAdapter adapter = new StockCloudTreeMapAdapter(cloud(), StockCloudFilterType.MARKETVALUE,
                StockCloudOrderDirection.HIGHTOLOW, null);
        // The bound is the largest absolute change in the data: max(|0.02|, |-0.03|, |0|) = 0.03.
        assertEquals(0.03, adapter.getUpDownBoundaryMaxValue(), 0);

        StockCloudBean calmer = cloud();
        calmer.getItems().get(1).setUpDown(-0.01);
        adapter.updateFilter(StockCloudFilterType.MARKETVALUE, StockCloudOrderDirection.HIGHTOLOW, calmer);
        // With 600002 eased to -0.01 the largest magnitude becomes 0.02, so updateFilter
        // recomputes the bound from the new data rather than keeping 0.03.
        assertEquals(0.02, adapter.getUpDownBoundaryMaxValue(), 0);
    }
}
