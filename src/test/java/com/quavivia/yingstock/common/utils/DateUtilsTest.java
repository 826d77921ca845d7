/*
 * Checks DateUtils' formatting, parsing and week-name helpers with the JVM default time zone
 * pinned to Asia/Shanghai, so the results do not depend on the machine's zone. The before and
 * after methods share original to put the previous default back. date builds local-midnight dates
 * from a cleared Calendar.
 */
package com.quavivia.yingstock.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The date texts the quote lists, the calendar and the chat build from second timestamps. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Holds the default from before each test. It is restored afterwards because
     * TimeZone.setDefault changes the zone for the whole JVM.
     */
    private TimeZone original;

    @Before
    public void useBeijingTime() {
        original = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(original);
    }

    @Test
    public void tradeDaysInSecondsFormatInLocalTime() {
        // 2021-03-01 00:30 Beijing time is still 2021-02-28 in UTC.
        long tradeDay = 1614529800L;
        // The helpers take milliseconds, so the seconds timestamp is multiplied by 1000.
        assertEquals("21/03/01", DateUtils.format(tradeDay * 1000L, "yy/MM/dd"));
        assertEquals("03-01", DateUtils.formatTime(tradeDay * 1000L, "MM-dd"));
        assertEquals("2021年03月01日", DateUtils.getStringByFormat(tradeDay * 1000L, "yyyy年MM月dd日"));
    }

    @Test
    public void previousMonthCrossesYearsAndShortMonths() {
        assertEquals("2020年12月", DateUtils.getPreMonth(date(2021, Calendar.JANUARY, 15), "yyyy年MM月"));
        // March 31 has no counterpart in February, and the expected text shows the result stays in
        // February 2021.
        assertEquals("2021年02月", DateUtils.getPreMonth(date(2021, Calendar.MARCH, 31), "yyyy年MM月"));
    }

    @Test
    public void parseGivesNullForTextThatDoesNotMatch() {
        // 3723000 ms is 1 h 2 min 3 s: 3600 + 120 + 3 = 3723 s.
        assertEquals(date(2021, Calendar.MARCH, 1).getTime() + 3723000L,
                DateUtils.parse("2021-03-01 01:02:03", "yyyy-MM-dd HH:mm:ss").getTime());
        // Empty and null text give null rather than an exception.
        assertNull(DateUtils.parse("", "yyyy-MM-dd HH:mm:ss"));
        assertNull(DateUtils.parse(null, "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void weekNamesFollowCalendarDayOfWeek() {
        // Takes Calendar constants, where SUNDAY is 1 and SATURDAY is 7.
        assertEquals("星期日", DateUtils.getWeekName(Calendar.SUNDAY));
        assertEquals("星期六", DateUtils.getWeekName(Calendar.SATURDAY));
        // 2021-03-01 was a Monday.
        assertEquals("星期一", DateUtils.getWeekName(date(2021, Calendar.MARCH, 1)));
        Calendar calendar = Calendar.getInstance();
        // March 7 is six days after Monday March 1, so a Sunday.
        calendar.setTime(date(2021, Calendar.MARCH, 7));
        assertEquals("星期日", DateUtils.getWeekday(calendar));
    }

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the hour, minute, second and millisecond, so the date is local midnight and
        // the parse test can add an exact offset.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
