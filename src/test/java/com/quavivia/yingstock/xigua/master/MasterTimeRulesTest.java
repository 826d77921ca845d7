/*
 * Tests how TimeFormatUtils prints update times and play lengths, and how ClickThrottle guards
 * repeated taps. Input times are built from the current clock, so the expected wording stays the
 * same on every run. at() turns a millisecond instant into the text form that
 * formatUpdateTimeRelative parses. ClickThrottle keeps its state statically, so the throttle test
 * begins by waiting out any earlier tap.
 */
package com.quavivia.yingstock.xigua.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavivia.yingstock.xigua.media.ClickThrottle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The times the master feeds, radio and video pages print (update time, play length) and the
 * 600 ms guard their play and follow buttons share.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterTimeRulesTest {

    private static String at(long millis) {
        // Formats in the JVM's default time zone, the same zone the relative formatter compares
        // against.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    @Test
    public void feedUpdateTimeIsMinutesOrHoursWithinADayAndTheTextItselfAfter() {
        long now = System.currentTimeMillis();
        // Twenty seconds ago still reads as one minute, so anything under a minute is shown as one
        // minute.
        assertEquals("1分钟前更新", TimeFormatUtils.formatUpdateTimeRelative(at(now - 20_000)));
        // 25 minutes 5 seconds reads as 25 minutes: the seconds are dropped, not rounded.
        assertEquals("25分钟前更新", TimeFormatUtils.formatUpdateTimeRelative(at(now - 25 * 60_000 - 5_000)));
        // 90 minutes counts as one hour.
        assertEquals("1小时前更新", TimeFormatUtils.formatUpdateTimeRelative(at(now - 90 * 60_000)));
        // A time ahead of the clock reads the same as one behind it.
        assertEquals("3小时前更新", TimeFormatUtils.formatUpdateTimeRelative(at(now + 3 * 3_600_000 + 60_000)));
        // Three days back is past the one-day limit, so the input text comes back unchanged.
        String old = at(now - 3 * 24 * 3_600_000L);
        assertEquals(old, TimeFormatUtils.formatUpdateTimeRelative(old));
        // A date without a time is also returned as given.
        assertEquals("2024-05-08", TimeFormatUtils.formatUpdateTimeRelative("2024-05-08"));
    }

    @Test
    public void numericUpdateTimesUpToTenDigitsAreSeconds() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Here the input is seconds (ten digits): 5 minutes 10 seconds ago prints as 5 minutes.
        assertEquals("5分钟前更新", TimeFormatUtils.formatUpdateTime(nowSeconds - 5 * 60 - 10));
        // Multiplying by 1000 gives a millisecond value longer than ten digits, which is read as
        // milliseconds: 2 hours 10 seconds ago prints as 2 hours.
        assertEquals("2小时前更新", TimeFormatUtils.formatUpdateTime((nowSeconds - 2 * 3600 - 10) * 1000));
    }

    @Test
    public void aNumericUpdateTimeAheadOfTheClockReadsAsMinutesAgo() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // A time 5 minutes 10 seconds ahead prints the same as one that far behind.
        assertEquals("5分钟前更新", TimeFormatUtils.formatUpdateTime(nowSeconds + 5 * 60 + 10));
    }

    @Test
    public void playLengthIsHoursMinutesSecondsWithoutCap() {
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s.
        assertEquals("01:02:05", TimeFormatUtils.formatDuration(3_725_000));
        // 59,999 ms drops the part of a second and shows 59.
        assertEquals("00:00:59", TimeFormatUtils.formatDuration(59_999));
        // 360,000,000 ms is 100 hours, and the hours field widens to three digits.
        assertEquals("100:00:00", TimeFormatUtils.formatDuration(360_000_000L));
        // A negative length prints as zero.
        assertEquals("00:00:00", TimeFormatUtils.formatDuration(-4_000));
    }

    @Test
    public void aSecondTapWithin600MsIsRapidAndEachTapRestartsTheWindow() throws InterruptedException {
        // Waiting longer than the 600 ms window first clears any tap left by an earlier test.
        Thread.sleep(650);
        assertFalse(ClickThrottle.isRapidClick());
        assertTrue(ClickThrottle.isRapidClick());
        Thread.sleep(400);
        // 400 ms after the last tap, not after the first.
        assertTrue(ClickThrottle.isRapidClick());
        // 650 ms after the last tap is past the window, so the next tap is not rapid.
        Thread.sleep(650);
        assertFalse(ClickThrottle.isRapidClick());
    }
}
