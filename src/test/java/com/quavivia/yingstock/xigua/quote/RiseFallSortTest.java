/*
 * Checks the orders the limit-up lists sort their rows into. Each test builds single-letter rows
 * with bean(), sorts them, and compares the joined names from names(). The time order runs through
 * RiseFallFragment.sortDetails itself. The rate and day orders load each fragment's private nested
 * comparator by reflection and hand it to Collections.sort.
 */
package com.quavivia.yingstock.xigua.quote;

import static org.junit.Assert.assertEquals;

import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The orders of the limit-up lists: by time either way with untimed rows at the end they sort to,
 * by rate highest first, and by consecutive days most first.
 */
@RunWith(RobolectricTestRunner.class)
public class RiseFallSortTest {

    /**
     * Sets only the four fields the sorts read; each test gives a fixed value (null time, 0.0
     * rate, or day 1) to the fields its sort ignores.
     */
    private static DetailBean bean(String name, Double time, Double rate, int day) {
        DetailBean bean = new DetailBean();
        bean.setInstName(name);
        bean.setTime(time);
        bean.setRate(rate);
        bean.setDay(day);
        return bean;
    }

    /**
     * Joining one-letter names turns an order into a short string such as "cadb".
     */
    private static String names(List<DetailBean> list) {
        StringBuilder names = new StringBuilder();
        for (DetailBean bean : list) names.append(bean.getInstName());
        return names.toString();
    }

    /** The fragment's own private comparator class, as its sort uses it. */
    @SuppressWarnings("unchecked")
    private static Comparator<DetailBean> comparator(String fragment, String name) throws Exception {
        // A nested class's binary name joins its outer class with "$". getDeclaredConstructor()
        // needs a no-argument constructor, and setAccessible lets the test call it on a private
        // class.
        Constructor<?> constructor = Class.forName("com.quavivia.yingstock.xigua.quote." + fragment + "$" + name)
                .getDeclaredConstructor();
        constructor.setAccessible(true);
        return (Comparator<DetailBean>) constructor.newInstance();
    }

    @Test
    public void timeSortPutsUntimedRowsLastWhenDescendingAndFirstWhenAscending() {
        List<DetailBean> list = new ArrayList<>(Arrays.asList(
                bean("a", 93500.0, 0.0, 1), bean("b", null, 0.0, 1), bean("c", 100200.0, 0.0, 1), bean("d", 93000.0, 0.0, 1)));
        RiseFallFragment fragment = new RiseFallFragment();

        // Descending: c 100200 > a 93500 > d 93000, and the null-timed b goes last, giving "cadb".
        fragment.sortDetails(list, true);
        assertEquals("cadb", names(list));

        // Sorts the list just left as "cadb". Ascending puts null-timed b first, then d 93000, a
        // 93500, c 100200.
        fragment.sortDetails(list, false);
        assertEquals("bdac", names(list));
    }

    @Test
    public void rateSortPutsTheHighestRateFirstAndKeepsTiesInOrder() throws Exception {
        for (String fragment : new String[]{"TodayRiseFallFragment", "TodayLimitUpFragment"}) {
            List<DetailBean> list = new ArrayList<>(Arrays.asList(
                    bean("a", null, 1.5, 1), bean("b", null, 3.2, 1), bean("c", null, 1.5, 1), bean("d", null, -0.4, 1)));
            // b 3.2 leads and d -0.4 ends. a and c tie at 1.5 and keep their input order because
            // Collections.sort is stable.
            Collections.sort(list, comparator(fragment, "RateComparator"));
            assertEquals(fragment, "bacd", names(list));
        }
    }

    @Test
    public void daySortPutsTheLongestStreakFirst() throws Exception {
        List<DetailBean> list = new ArrayList<>(Arrays.asList(
                bean("a", null, 0.0, 2), bean("b", null, 0.0, 5), bean("c", null, 0.0, 1), bean("d", null, 0.0, 2)));
        // b's 5 days lead and c's 1 ends; a and d tie at 2 and stay in input order.
        Collections.sort(list, comparator("ConsecutiveLimitUpFragment", "DayDescComparator"));
        assertEquals("badc", names(list));
    }
}
