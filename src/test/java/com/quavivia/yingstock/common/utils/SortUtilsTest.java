/*
 * Checks SortUtils' orderings on small lists whose codes are single letters, read back as one
 * string by codes. quoted builds ContractVo subclasses whose quote and previous close are fixed in
 * the test, so change rate and turnover follow from the given numbers. A null last price gives a
 * contract with no quote. pooled builds a StockVo with a set zdf. Each sort works in place on the
 * list passed in.
 */
package com.quavivia.yingstock.common.utils;

import static org.junit.Assert.assertEquals;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.home.vo.StockVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quote.DynaOuterClass;

/** The orders of the stock pool, the constituent list and the limit-up lists. */
@RunWith(RobolectricTestRunner.class)
public class SortUtilsTest {

    /** A contract whose quote is given here instead of coming from the quote cache. */
    private static ContractVo quoted(final String code, final Double lastPrice, final double preClose, final double turnover) {
        return new ContractVo(code, code, "SH") {
            @Override
            public DynaOuterClass.Dyna getDyna() {
                // A null last price gives a null dyna, which is the unquoted case the tests expect
                // last.
                return lastPrice == null ? null
                        : DynaOuterClass.Dyna.newBuilder().setLastPrice(lastPrice).setTurnoverRate(turnover).build();
            }

            @Override
            public StaticCodeVo getStaticCodeVo() {
                // The previous close is the base of the change rate: a at 11.0 over 10 gives +10%.
                return new StaticCodeVo().setPreClosePrice(preClose);
            }
        };
    }

    private static String codes(List<? extends ContractVo> list) {
        StringBuilder builder = new StringBuilder();
        // "cadb" reads as c, then a, then d, then b.
        for (ContractVo contract : list) builder.append(contract.getCode());
        return builder.toString();
    }

    private static StockVo pooled(String name, double zdf) {
        StockVo stock = new StockVo(name, name);
        stock.setZdf(zdf);
        return stock;
    }

    @Test
    public void poolPutsTheBiggestGainFirstAndUnquotedLast() {
        // A stock without a quote keeps its starting zdf of -100.
        List<StockVo> pool = new ArrayList<>(Arrays.asList(pooled("a", 0.05), new StockVo("b", "b"), pooled("c", 0.12), pooled("d", -0.3)));
        // 0.12 > 0.05 > -0.3 > -100, hence c, a, d, b.
        SortUtils.sort(pool);
        assertEquals("cadb", codes(pool));
    }

    @Test
    public void namesSortInPinyinOrderBothWays() {
        // Each code is the pinyin initial of its name, so ascending by pinyin gives G, W, Z.
        List<ContractVo> list = new ArrayList<>(Arrays.asList(
                new ContractVo("中国平安", "Z", "SH"),
                new ContractVo("万科A", "W", "SZ"),
                new ContractVo("贵州茅台", "G", "SH")));
        SortUtils.sortByName(list, true);
        assertEquals("GWZ", codes(list));
        SortUtils.sortByName(list, false);
        assertEquals("ZWG", codes(list));
    }

    @Test
    public void quotedValuesOrderTheListAndUnquotedContractsStayLast() {
        // Change rates: a +10%, b -5%, c +2%; turnover: a 1, b 3, c 2.
        List<ContractVo> list = new ArrayList<>(Arrays.asList(
                quoted("n", null, 10, 0), quoted("a", 11.0, 10, 1), quoted("b", 9.5, 10, 3), quoted("c", 10.2, 10, 2)));

        // true puts the largest first: a +10%, c +2%, b -5%. The unquoted n stays last in both
        // directions.
        SortUtils.sortByChangeRate(list, true);
        assertEquals("acbn", codes(list));
        SortUtils.sortByChangeRate(list, false);
        // false puts the smallest first: b, c, a, with n still last.
        assertEquals("bcan", codes(list));

        SortUtils.sortByTurnoverRate(list, true);
        // true gives the highest turnover first: b 3, c 2, a 1.
        assertEquals("bcan", codes(list));

        SortUtils.sortByPrice(list, true);
        // For price, true gives the lowest first: b 9.5, c 10.2, a 11.0.
        assertEquals("bcan", codes(list));
        SortUtils.sortByPrice(list, false);
        // false gives the highest price first, with n still last.
        assertEquals("acbn", codes(list));
    }
}
