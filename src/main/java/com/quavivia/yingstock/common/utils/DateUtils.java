package com.quavivia.yingstock.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化, 时间一律为毫秒, 按本机时区
 */
public class DateUtils {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    /**
     * Formats a time in milliseconds with the pattern, e.g. 0 with "yyyy-MM-dd" in UTC+8 gives
     * "1970-01-01".
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    public static String formatTime(long milliseconds, String format) {
        return getStringByFormat(milliseconds, format);
    }

    public static String format(long milliseconds, String format) {
        return getStringByFormat(milliseconds, format);
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(System.currentTimeMillis(), format);
    }

    /**
     * The month before the given date, e.g. 2021-03-31 with "yyyy年MM月" gives "2021年02月".
     */
    public static String getPreMonth(Date date, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        return getStringByFormat(calendar.getTimeInMillis(), format);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parse(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * dayOfWeek is a Calendar.DAY_OF_WEEK value: Calendar.SUNDAY (1) gives "星期日", Calendar.MONDAY
     * (2) gives "星期一".
     */
    public static String getWeekName(int dayOfWeek) {
        return WEEK_NAMES[(dayOfWeek - 1) % 7];
    }

    public static String getWeekName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getWeekday(calendar);
    }

    public static String getWeekday(Calendar calendar) {
        return getWeekName(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
