/*
 * Sorts quote lists with Collections.sort, so equal elements keep their order, and each public
 * method leaves a null list alone. The price, change-rate and turnover sorts give sortByValue a
 * ValueOf that pulls one Double from a contract. sortByValue and sortByRate pass pairs to
 * compareValues, which puts missing values last in both directions and flips the sign only for
 * present ones. Names go through a Chinese Collator instead.
 */
package com.quavivia.yingstock.common.utils;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import quote.DynaOuterClass;

/**
 * 行情列表的排序, 都在原列表上排
 */
public class SortUtils {

    private SortUtils() {
    }

    /**
     * 股池: 按入池以来的涨跌幅从高到低. A stock whose zdf was never set keeps -100 and so sorts last.
     */
    public static void sort(List<StockVo> stocks) {
        if (stocks == null) return;
        Collections.sort(stocks, new Comparator<StockVo>() {
            @Override
            public int compare(StockVo o1, StockVo o2) {
                // Arguments are swapped to sort high to low: for zdf 3.1 against 5.2 this returns
                // 1, so 5.2 comes first.
                return Double.compare(o2.getZdf(), o1.getZdf());
            }
        });
    }

    /**
     * 按名称, 中文按拼音序.
     */
    public static void sortByName(List<ContractVo> contracts, final boolean ascending) {
        if (contracts == null) return;
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(contracts, new Comparator<ContractVo>() {
            @Override
            public int compare(ContractVo o1, ContractVo o2) {
                // Null titles compare as empty strings, so they come first ascending and last
                // descending.
                int result = collator.compare(nullToEmpty(o1.getTitle()), nullToEmpty(o2.getTitle()));
                return ascending ? result : -result;
            }
        });
    }

    /**
     * 按最新价. Contracts without a quote yet always go last.
     */
    public static void sortByPrice(List<ContractVo> contracts, boolean ascending) {
        sortByValue(contracts, ascending, new ValueOf() {
            @Override
            public Double of(ContractVo contract) {
                // Only a missing Dyna counts as missing; a last price of 0 still sorts as a value.
                DynaOuterClass.Dyna dyna = contract.getDyna();
                return dyna == null ? null : dyna.getLastPrice();
            }
        });
    }

    /**
     * 按涨跌幅: (最新价 - 昨收) / 昨收. Contracts without a quote or a previous close go last.
     */
    public static void sortByChangeRate(List<ContractVo> contracts, boolean descending) {
        // descending is inverted into the ascending flag that sortByValue takes.
        sortByValue(contracts, !descending, new ValueOf() {
            @Override
            public Double of(ContractVo contract) {
                DynaOuterClass.Dyna dyna = contract.getDyna();
                StaticCodeVo staticCode = contract.getStaticCodeVo();
                // A zero previous close would divide by zero, so it is treated as missing and
                // sorts last. Last 11.0 with previous close 10.0 gives 0.1.
                if (dyna == null || staticCode == null || staticCode.getPreClosePrice() == 0) {
                    return null;
                }
                return (dyna.getLastPrice() - staticCode.getPreClosePrice()) / staticCode.getPreClosePrice();
            }
        });
    }

    /**
     * 按换手率. Contracts without a quote go last.
     */
    public static void sortByTurnoverRate(List<ContractVo> contracts, boolean descending) {
        sortByValue(contracts, !descending, new ValueOf() {
            @Override
            public Double of(ContractVo contract) {
                DynaOuterClass.Dyna dyna = contract.getDyna();
                return dyna == null ? null : dyna.getTurnoverRate();
            }
        });
    }

    /**
     * 涨跌停明细按涨跌幅, descending puts the highest rate first. A missing rate goes last.
     */
    public static void sortByRate(List<TodayRiseFallData.DetailBean> details, final boolean descending) {
        if (details == null) return;
        Collections.sort(details, new Comparator<TodayRiseFallData.DetailBean>() {
            @Override
            public int compare(TodayRiseFallData.DetailBean o1, TodayRiseFallData.DetailBean o2) {
                // A null detail counts as a missing rate, so it sorts last too.
                Double r1 = o1 == null ? null : o1.getRate();
                Double r2 = o2 == null ? null : o2.getRate();
                return compareValues(r1, r2, !descending);
            }
        });
    }

    /**
     * Pulls the sort key from a contract, or null when it has none.
     */
    private interface ValueOf {
        Double of(ContractVo contract);
    }

    private static void sortByValue(List<ContractVo> contracts, final boolean ascending, final ValueOf valueOf) {
        if (contracts == null) return;
        Collections.sort(contracts, new Comparator<ContractVo>() {
            @Override
            public int compare(ContractVo o1, ContractVo o2) {
                // Keys are recomputed on every comparison rather than cached.
                return compareValues(valueOf.of(o1), valueOf.of(o2), ascending);
            }
        });
    }

    /**
     * Missing values sort after present ones in either direction.
     */
    private static int compareValues(Double v1, Double v2, boolean ascending) {
        if (v1 == null || v2 == null) {
            // null against 2.5 gives 1 and 2.5 against null gives -1; returning before the flip
            // below keeps that order for descending sorts too.
            return v1 == null ? (v2 == null ? 0 : 1) : -1;
        }
        int result = Double.compare(v1, v2);
        // Negating reverses the order: 1.0 against 2.0 gives -1 ascending and 1 descending.
        return ascending ? result : -result;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
