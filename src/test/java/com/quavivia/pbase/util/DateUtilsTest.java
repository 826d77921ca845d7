package com.quavivia.pbase.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** getAmPm on times that do and don't match the format. */
public class DateUtilsTest {

    @Test
    public void getAmPmReadsTheHourAndReportsATimeThatDoesNotParse() {
        assertEquals("AM", DateUtils.getAmPm("09:30", DateUtils.hourMinuteFormat));
        assertEquals("PM", DateUtils.getAmPm("14:05", DateUtils.hourMinuteFormat));
        assertEquals("错误", DateUtils.getAmPm("下午两点", DateUtils.hourMinuteFormat));
    }
}
