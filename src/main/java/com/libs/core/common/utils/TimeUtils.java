/*
 * Formats millisecond times and Date objects with SimpleDateFormat patterns, converts date strings
 * between patterns, parses them and compares days. Every call builds a new SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between threads, and all work uses the device's default
 * time zone. Many public methods are aliases that differ only in name or argument order and end in
 * formatWith.
 */
package com.libs.core.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化。时间参数都是毫秒。
 */
public class TimeUtils {

    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String TIME = "HH:mm";

    private static String formatWith(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    // ---------------- 按格式 ----------------

    public static String format(String pattern, long millis) {
        return formatWith(pattern, new Date(millis));
    }

    public static String formatTime(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatTime(long millis, String pattern) {
        return format(pattern, millis);
    }

    public static String formatDate(long millis, String pattern) {
        return format(pattern, millis);
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 的时间串换成 pattern 格式，解析不了时原样返回
     */
    public static String formatDate(String time, String pattern) {
        long millis = parseTime(time);
        // parseTime returns -1 on failure, so an unparsable or null time comes back unchanged
        // instead of being formatted as a time near the epoch.
        return millis < 0 ? time : format(pattern, millis);
    }

    /**
     * 把 fromPattern 格式的时间串换成 toPattern 格式，解析不了时原样返回
     */
    public static String reformat(String time, String fromPattern, String toPattern) {
        try {
            // Any exception, including from a null time or an invalid pattern, returns time
            // unchanged.
            return formatWith(toPattern, new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    // ---------------- 固定格式 ----------------

    /**
     * yyyy-MM-dd
     */
    public static String format(Date date) {
        return formatWith(DATE, date);
    }

    public static String formatDate(Date date) {
        return formatWith(DATE, date);
    }

    public static String formatDate(long millis) {
        return format(DATE, millis);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long millis) {
        return format(DATE_MINUTE, millis);
    }

    /**
     * HH:mm
     */
    public static String formatTime(long millis) {
        return format(TIME, millis);
    }

    public static String formatMMdd(long millis) {
        return format("MM-dd", millis);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String currentTime() {
        return formatWith(DATE_TIME, new Date());
    }

    /**
     * 当前时间 yyyyMMddHHmmss
     */
    public static String getCurrentTime() {
        return formatWith("yyyyMMddHHmmss", new Date());
    }

    public static String getCurrentTime(String pattern) {
        return formatWith(pattern, new Date());
    }

    /**
     * 今天 yyyyMMdd
     */
    public static String getToday() {
        return formatWith("yyyyMMdd", new Date());
    }

    // ---------------- 解析与比较 ----------------

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"，得到毫秒；解析不了时返回 -1
     */
    public static long parseTime(String time) {
        if (time == null) {
            return -1;
        }
        // DATE_TIME is tried first because parse reads only a leading prefix. With DATE first, a
        // full date-time string would parse as midnight and lose its clock part, while DATE_TIME
        // on a date-only string fails and falls through to DATE.
        for (String pattern : new String[]{DATE_TIME, DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /**
     * 时间串所在日期的 yyyyMMdd 数值，用于比较先后。type 1 的时间串为 "yyyy-MM-dd HH:mm:ss"，
     * 其它为 "yyyy-MM-dd"。解析不了时返回 0。
     */
    public static int getTimeIndex(String time, int type) {
        try {
            Date date = new SimpleDateFormat(type == 1 ? DATE_TIME : DATE, Locale.CHINA).parse(time);
            // yyyyMMdd as an integer is eight digits that follow calendar order, so days compare
            // with plain integer comparison. The clock part of a type 1 string is dropped, and the
            // 0 for failure sorts before any real day.
            return Integer.parseInt(formatWith("yyyyMMdd", date));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = toCalendar(millis1);
        Calendar c2 = toCalendar(millis2);
        // The year must match as well, since day-of-year alone would equate the same date in
        // different years.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar toCalendar(long millis) {
        // Uses the default time zone, so the same millis can fall on different days on devices in
        // different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * Calendar.DAY_OF_WEEK：周日为 1，周六为 7
     */
    public static int getDayOfWeek(long millis) {
        return toCalendar(millis).get(Calendar.DAY_OF_WEEK);
    }
}
