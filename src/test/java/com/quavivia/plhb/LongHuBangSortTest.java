/*
 * Checks the order that each sortable column gives on two fixed lists of three rows. The
 * department page's twelve comparators, one ascending and one descending per column, sort stocks
 * a, b and c. The daily list's StockComparator sorts rows x, y and z; it is built from a header
 * whose code picks the column and from a SortStatus. Each case sorts a fresh copy and reads the
 * result back as a string of row codes, so an expected order such as "bac" names the rows from
 * first to last.
 */
package com.quavivia.plhb;

import static org.junit.Assert.assertEquals;

import com.quavivia.plhb.activity.BuyAmountAscComparator;
import com.quavivia.plhb.activity.BuyAmountDescComparator;
import com.quavivia.plhb.activity.ClosePriceAscComparator;
import com.quavivia.plhb.activity.ClosePriceDescComparator;
import com.quavivia.plhb.activity.NetAmountAscComparator;
import com.quavivia.plhb.activity.NetAmountDescComparator;
import com.quavivia.plhb.activity.SaleAmountAscComparator;
import com.quavivia.plhb.activity.SaleAmountDescComparator;
import com.quavivia.plhb.activity.TradeDayAscComparator;
import com.quavivia.plhb.activity.TradeDayDescComparator;
import com.quavivia.plhb.activity.UpDownAscComparator;
import com.quavivia.plhb.activity.UpDownDescComparator;
import com.quavivia.plhb.bean.JPLBaseServiceBean.DailyLongHuBangBean;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;
import com.quavivia.plhb.component.JPLDailyLongHuBangStockListComponent.StockComparator;
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent.SortStatus;
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Each column's order: the department page's stock comparators and the daily list's header sort. */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangSortTest {

    /**
     * Sets the code and the five values that the department columns sort on. No net value is set,
     * so the expected net order (b -70, a +5, c +30) holds only if it is derived from buy minus
     * sale, as a gives 10 - 5 = +5.
     */
    private static DragonTigerTopDepartmentStock stock(String code, long day, double upDown, double close, double buy, double sale) {
        DragonTigerTopDepartmentStock s = new DragonTigerTopDepartmentStock();
        s.setInstrumentID(code);
        s.setTradeDay(day);
        s.setUpDown(upDown);
        s.setClosePrice(close);
        s.setBuySum(buy);
        s.setSaleSum(sale);
        return s;
    }

    // a: oldest, net +5; b: net -70; c: newest, net +30
    private final List<DragonTigerTopDepartmentStock> stocks = Arrays.asList(
            stock("a", 1718164800L, 0.02, 12.5, 10, 5),
            stock("b", 1718251200L, -0.05, 7.1, 30, 100),
            stock("c", 1718337600L, 0.10, 8.0, 50, 20));

    /**
     * Copies the fixed list before sorting because Arrays.asList is backed by its array. Sorting
     * it in place would carry one call's order into the next call within the same test, so this
     * way every call starts from a, b, c.
     */
    private String order(Comparator<DragonTigerTopDepartmentStock> comparator) {
        List<DragonTigerTopDepartmentStock> list = new ArrayList<>(stocks);
        list.sort(comparator);
        StringBuilder codes = new StringBuilder();
        for (DragonTigerTopDepartmentStock s : list) codes.append(s.getInstrumentID());
        return codes.toString();
    }

    @Test
    public void departmentStockComparatorsOrderEachColumnBothWays() {
        assertEquals("abc", order(new TradeDayAscComparator()));
        assertEquals("cba", order(new TradeDayDescComparator()));
        // Up/down ascending is b -0.05, a 0.02, c 0.10, and the net column gives the same order
        // from -70, +5, +30.
        assertEquals("bac", order(new UpDownAscComparator()));
        assertEquals("cab", order(new UpDownDescComparator()));
        // Close price ascending is b 7.1, c 8.0, a 12.5.
        assertEquals("bca", order(new ClosePriceAscComparator()));
        assertEquals("acb", order(new ClosePriceDescComparator()));
        assertEquals("bac", order(new NetAmountAscComparator()));
        assertEquals("cab", order(new NetAmountDescComparator()));
        assertEquals("abc", order(new BuyAmountAscComparator()));
        assertEquals("cba", order(new BuyAmountDescComparator()));
        // Sale ascending is a 5, c 20, b 100, unlike buy ascending, which is a 10, b 30, c 50.
        assertEquals("acb", order(new SaleAmountAscComparator()));
        assertEquals("bca", order(new SaleAmountDescComparator()));
    }

    private static DailyLongHuBangBean daily(String code, double upDown, double buy, double buyRatio, double sale, double saleRatio) {
        DailyLongHuBangBean b = new DailyLongHuBangBean();
        b.setInstrumentID(code);
        b.setUpDown(upDown);
        b.setTotalBuySum(buy);
        b.setBuyRatio(buyRatio);
        b.setTotalSaleSum(sale);
        b.setSalRatio(saleRatio);
        return b;
    }

    /**
     * No two rows tie in any column, and neighbouring columns give different orders, such as buy
     * 40, 20, 60 against buy ratio 0.20, 0.05, 0.10.
     */
    private final List<DailyLongHuBangBean> day = Arrays.asList(
            daily("x", 0.10, 40, 0.20, 10, 0.05),
            daily("y", -0.03, 20, 0.05, 90, 0.30),
            daily("z", 0.05, 60, 0.10, 50, 0.15));

    /**
     * Reads the result back the same way as the department helper, but the comparator comes from a
     * header bean that carries only the column code, plus the requested direction.
     */
    private String order(String column, SortStatus status) {
        JPLStockListTabHeaderBean header = new JPLStockListTabHeaderBean();
        header.setCode(column);
        List<DailyLongHuBangBean> list = new ArrayList<>(day);
        list.sort(new StockComparator(header, status));
        StringBuilder codes = new StringBuilder();
        for (DailyLongHuBangBean b : list) codes.append(b.getInstrumentID());
        return codes.toString();
    }

    @Test
    public void dailyListHeaderSortsByItsColumnAndLeavesTheReasonColumnAlone() {
        assertEquals("xzy", order("1", SortStatus.DESC));  // 涨跌幅
        assertEquals("yzx", order("1", SortStatus.ASC));
        assertEquals("xzy", order("2", SortStatus.DESC));  // 净买入 = buy - sell: 30, -70, 10
        assertEquals("yzx", order("2", SortStatus.ASC));
        // Buy amount descending is z 60, x 40, y 20. The buy ratio column next to it gives xzy
        // (0.20, 0.10, 0.05), so reading the wrong field fails one of the two.
        assertEquals("zxy", order("4", SortStatus.DESC));  // 买入额
        assertEquals("xzy", order("5", SortStatus.DESC));  // 买占总额比
        assertEquals("yzx", order("6", SortStatus.DESC));  // 卖出额
        // Sell ratio ascending is x 0.05, z 0.15, y 0.30.
        assertEquals("xzy", order("7", SortStatus.ASC));   // 卖占总额比
        // List.sort is stable, so a comparator that treats every pair in this column as equal
        // keeps the input order xyz. Any reordering fails here.
        assertEquals("xyz", order("3", SortStatus.DESC));  // 上榜原因: no order
    }
}
