/*
 * Date and time helpers built on SimpleDateFormat and Calendar, all in the device's default locale
 * and time zone. Formatters are created on each call rather than shared. Many helpers catch
 * failures and return null, -1, the input string or a marker string instead of throwing. The
 * helpers build on one another: todayStartMillis and todayEndMillis go through formatNow and
 * parseDate, hourDiff and minuteDiff each extend the one before, and formatRelativeTime combines
 * dayDiff, hourDiff, minuteDiff and convertDateFormat.
 */
package com.quavivia.pbase.util;

import com.libs.core.common.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * comment : 时间的通用工具类
 */
public class DateUtils {

    //"yyyy-MM-dd HH:mm:ss"
    public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    //"yyyy-MM-dd"
    public static final String dateFormat = "yyyy-MM-dd";
    //yyyy/MM/dd
    public static final String slashDateFormat = "yyyy/MM/dd";
    //"yyyy-MM"
    public static final String yearMonthFormat = "yyyy-MM";
    //"yyyy"
    public static final String yearFormat = "yyyy";
    //"yyyy-MM-dd HH:mm"
    public static final String dateTimeNoSecondsFormat = "yyyy-MM-dd HH:mm";
    //"MM-dd HH:mm"
    public static final String shortDateTimeFormat = "MM-dd HH:mm";
    //"MM/dd"
    public static final String slashMonthDayFormat = "MM/dd";
    //"MM-dd" 比如：06-09
    public static final String monthDayFormat = "MM-dd";
    //"HH:mm:ss"
    public static final String timeFormat = "HH:mm:ss";
    //"HH:mm"
    public static final String hourMinuteFormat = "HH:mm";
    // 分：秒
    public static final String minuteSecondFormat = "mm:ss";
    //"MM月dd日"
    public static final String chineseMonthDayFormat = "MM月dd日";
    //"yyyy年MM月dd日 HH:mm"
    public static final String chineseDateTimeFormat = "yyyy年MM月dd日 HH:mm";
    //"yyyy年MM月dd日"
    public static final String chineseDateFormat = "yyyy年MM月dd日";
    /**
     * getAmPm returns the first marker for hours before 12 and the second from 12 on.
     */
    public static final String amMarker = "AM";
    public static final String pmMarker = "PM";

    /**
     * 比如："2011-12-11 11:04:33", "yyyy-MM-dd HH:mm:ss"
     *
     * @param dateTime
     * @param format
     * @return
     */
    public static Date parseDate(String dateTime, String format) {
        // The formatter is built outside the try, so an invalid pattern throws to the caller,
        // while text that does not match gives null. The formatter is lenient by default, so
        // out-of-range fields roll over; this is how todayEndMillis's 24:00:00 becomes the next
        // midnight.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format,
                Locale.getDefault());
        Date date = null;
        try {
            date = dateFormatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 在给定日期的基础上，按field增加amount的时间量
     *
     * @param currentDate
     * @param field 字段
     * @param amount 数值
     * @return
     */
    public Date addToDate(Date currentDate, int field, int amount) {
        // Unlike the other helpers this is an instance method. If setTime or add throws, the
        // calendar is returned as it stands, which is the current time when setTime failed.
        Calendar cal = new GregorianCalendar();
        try {
            cal.setTime(currentDate);
            cal.add(field, amount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cal.getTime();
    }

    /**
     * 在给定的日期的基础上，增加amount的时间量
     *
     * @param dateTime String
     * @param parseFormat String
     * @param field int
     * @param amount int
     * @return String
     */
    public static String shiftParsedDate(String dateTime, String parseFormat,
                                         int field, int amount) {
        // Parses and formats with the same parseFormat, so "2011-12-31", "yyyy-MM-dd",
        // Calendar.DATE, 1 gives "2012-01-01". Only ParseException is caught, and it gives null.
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat, Locale.getDefault());

            calendar.setTime(sdf.parse(dateTime));
            calendar.add(field, amount);
            returnString = sdf.format(calendar.getTime());
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return returnString;
    }

    /**
     * 在给定的日期的基础上，增加amount的时间量
     *
     * @param currentDate
     * @param parseFormat String
     * @param field int
     * @param amount int
     * @return String
     */
    public static String shiftDateString(Date currentDate,
                                         String parseFormat, int field, int amount) {
        // Does the same shift as shiftParsedDate but starts from a Date. Any exception, including
        // one from an invalid pattern, gives null.
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat, Locale.getDefault());
            calendar.setTime(currentDate);

            calendar.add(field, amount);
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnString;
    }

    /**
     * 指定格式下将日期格式化为字符串
     *
     * @param date
     * @param dateStringFormat
     * @return
     */
    public static String formatDate(Date date, String dateStringFormat) {
        // An invalid pattern throws to the caller, because the formatter is built before the try.
        // A failure while formatting gives null.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateStringFormat
                , Locale.getDefault());
        String result = null;
        try {
            result = dateFormatter.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 把yyyy-MM-dd HH:mm:ss格式的时间转换成指定的dateStringFormat格式的时间
     *
     * @param dateTime
     * @param dateStringFormat
     * @return
     */
    public static String convertDateFormat(String dateTime,
                                           String dateStringFormat) {
        // The input must follow dateTimeFormat: "2011-12-11 11:04:33" converted to
        // hourMinuteFormat gives "11:04". Any failure gives null.
        String fromDateFormat = dateTimeFormat;
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(fromDateFormat,
                    Locale.getDefault());
            calendar.setTime(sdf.parse(dateTime));
            sdf = new SimpleDateFormat(dateStringFormat, Locale.getDefault());
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * Formats a time in milliseconds into a string in the specified format
     *
     * @param timeInMillis a long representing the milliseconds to be formatted
     * @param dateFormat String
     * @return String
     */
    public static String formatMillis(long timeInMillis, String dateFormat) {
        String returnString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat,
                    Locale.getDefault());
            // DateFormat.format accepts a Number as epoch milliseconds, so the long is boxed and
            // formatted without building a Date.
            returnString = sdf.format(timeInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * Formats the current system time in the specified format
     *
     * @param formatString String
     * @return String
     */
    public static String formatNow(String formatString) {
        String returnString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString,
                    Locale.getDefault());
            Calendar calendar = new GregorianCalendar();
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * Formats the current time +/- the specified number in the field specified
     * See Calendar class for possible Calendar field
     */
    public static String formatShiftedNow(String formatString, int field,
                                          int numberToAdd) {
        String returnString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString,
                    Locale.getDefault());
            Calendar calendar = new GregorianCalendar();
            // field is a Calendar constant such as Calendar.DATE. A negative numberToAdd moves
            // back in time, and add carries over into larger fields.
            calendar.add(field, numberToAdd);
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * @param milsecond
     * @return 返回"X分X秒"、"X秒"或"X毫秒"形式的字符串
     */
    public static String formatDuration(long milsecond) {
        // Exactly 1000 ms stays in milliseconds. Above that, minutes appear only from 2 whole
        // minutes on: 150000 gives "2分30秒", while 90000 gives "90秒".
        if (milsecond > 1000) {
            long second = milsecond / 1000;
            long minute = second / 60;
            if (minute > 1) {
                return minute + "分" + (second % 60) + "秒";
            } else {
                return second + "秒";
            }
        } else {
            return milsecond + "毫秒";
        }
    }

    /**
     * 获取两个日期直接相差天数
     *
     * @return
     */
    public static int dayDiff(long startTime, long endTime) {
        // Returns startTime's calendar day minus endTime's, counted in local dates rather than
        // 24-hour spans, so the result is positive when startTime is the later one. Times of 23:59
        // and 00:01 on the next day differ by one.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(startTime);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(endTime);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        if (year1 > year2) {
            // 跨年时加上较早日期起至较晚年份之前各年的天数
            int days = day1 - day2;
            // Adds the length of each year from endTime's year up to the year before startTime's,
            // with leap years counted through getActualMaximum. For 2021-01-01 minus 2020-12-31
            // this is 1 - 366 + 366 = 1.
            for (; cal2.get(Calendar.YEAR) < year1; cal2.add(Calendar.YEAR, 1))
                days += cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
            return days;
        } else if (year1 < year2) { // 如果年份不等说明跨年
            int days = day1 - day2;
            // This is the mirror case: it subtracts the lengths of the years from startTime's year
            // up to the year before endTime's, which gives a negative count.
            for (; cal1.get(Calendar.YEAR) < year2; cal1.add(Calendar.YEAR, 1))
                days -= cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            return days;
        } else {
            return day1 - day2;
        }
    }

    /**
     * 获取两个日期直接相差小时
     *
     * @return
     */
    public static int hourDiff(long startTime, long endTime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(startTime);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(endTime);

        int h1 = cal1.get(Calendar.HOUR_OF_DAY);
        int h2 = cal2.get(Calendar.HOUR_OF_DAY);

        int dayDiff = dayDiff(startTime, endTime);
        // Adds the hour-of-day difference to 24 per calendar day, so minutes are ignored: 10:00
        // and 10:59 on the same day differ by 0 hours.
        return h1 - h2 + 24 * dayDiff;
    }

    /**
     * 获取两个日期直接相差分钟
     *
     * @return
     */
    public static int minuteDiff(long startTime, long endTime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(startTime);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(endTime);

        int m1 = cal1.get(Calendar.MINUTE);
        int m2 = cal2.get(Calendar.MINUTE);

        int hourDiff = hourDiff(startTime, endTime);

        // Adds the minute difference to 60 per hour from hourDiff in the same way, so seconds are
        // ignored.
        return m1 - m2 + 60 * hourDiff;
    }

    /**
     * 获取本周星期一的日期
     *
     * @param parseFormat
     * @return
     */
    public static String formatWeekMonday(String parseFormat) {
        return formatWeekDay(parseFormat, Calendar.MONDAY);
    }

    public static String formatWeekSunday(String parseFormat){
    	return formatWeekDay(parseFormat, Calendar.SUNDAY);
    }
    /**
     * 按parseFormat格式返回本周指定星期day的日期
     *
     * @param parseFormat
     * @param day
     *            Calendar中的星期值
     * @return
     */
    private static String formatWeekDay(String parseFormat, int day) {
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat,
                    Locale.getDefault());

            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. The branches below treat a week as
            // Monday through Sunday.
            int nowWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (nowWeek == day) {
                returnString = sdf.format(calendar.getTime());
            } else {
                // From Wednesday (4) to Monday (2) this gives -2, which is two days back.
                int betweenDays = day - nowWeek;
                // On a Sunday, Monday through Saturday lie in the past six days: for Monday, 2 - 1
                // - 7 = -6.
                if (nowWeek == Calendar.SUNDAY)
                    betweenDays -= 7;
                // For Sunday requested on another weekday the count is negative, and 7 -
                // |betweenDays| moves forward to the coming Sunday. From Wednesday, 1 - 4 = -3, so
                // the date moves 4 days ahead.
                if (day == Calendar.SUNDAY)
                    calendar.add(Calendar.DAY_OF_MONTH, 7 - Math.abs(betweenDays));
                else
                    calendar.add(Calendar.DAY_OF_MONTH, betweenDays); // 这是相差的天数
                returnString = sdf.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnString;
    }

    public static boolean isLeapYear(int year) {
        // This is the Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400.
        // So 1900 is not a leap year and 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 获取当前月的月初
     *
     * @param parseFormat
     *            日期格式
     * @return
     */
    public static String formatMonthStart(String parseFormat) {
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat,
                    Locale.getDefault());

            calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * 获取当前月的月末
     *
     * @param parseFormat
     *            日期格式
     * @return
     */
    public static String formatMonthEnd(String parseFormat) {
        String returnString = null;
        try {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat,
                    Locale.getDefault());

            calendar.set(Calendar.DATE, 1);
            // roll changes only the day field without carrying into the month, so rolling day 1
            // back by one wraps to the last day of the month, such as 29 in a leap February.
            calendar.roll(Calendar.DATE, -1);
            returnString = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * 获取今天零点的时间戳
     *
     * @return
     */
    public static long todayStartMillis() {
        long startTime = -1;
        try {
            // Today's date text gets a midnight time and is parsed back, which yields local
            // midnight. If parsing fails, the null from parseDate throws here and -1 is returned.
            String todayTime = formatNow(dateFormat);
            todayTime += " 00:00:00";
            Date date = parseDate(todayTime, dateTimeFormat);
            startTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * 获取今天24点的时间戳
     *
     * @return
     */
    public static long todayEndMillis() {
        long endTime = -1;
        try {
            String todayTime = formatNow(dateFormat);
            // The lenient formatter turns 24:00:00 into 00:00:00 of the next day, so the result is
            // the start of tomorrow.
            todayTime += " 24:00:00";
            Date date = parseDate(todayTime, dateTimeFormat);
            endTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Gets the relative time from the specified time in the format specified
     *
     * @param time
     * @param format
     * @return
     */
    public static String formatRelativeTime(String time, String format) {
        // time must follow yyyy-MM-dd HH:mm:ss. Only same-day times get relative text. An earlier
        // clock hour gives "今天" plus HH:mm, the same hour with earlier minutes gives "N分钟前", and
        // the same minute gives "刚刚". Anything else, including other days and future times, goes
        // through convertDateFormat with format. The input is returned unchanged when
        // StringUtils.isEmpty accepts that result or an exception occurs.
        DateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        Calendar d1 = Calendar.getInstance();
        try {
            d1.setTime(sf.parse(time));
            cal.setTime(new Date());
            // 刚刚
            if (DateUtils.dayDiff(cal.getTimeInMillis(),
                    d1.getTimeInMillis()) == 0) {
                int hourDiff = hourDiff(cal.getTimeInMillis(),
                        d1.getTimeInMillis());
                if (hourDiff > 0) {
                    // 今天 HH:mm
                    return "今天"
                            + convertDateFormat(time, hourMinuteFormat);
                } else if (hourDiff == 0) {
                    int minuteDiff = DateUtils.minuteDiff(
                            cal.getTimeInMillis(), d1.getTimeInMillis());
                    if (minuteDiff > 0) {
                        return minuteDiff + "分钟前";
                    } else if (minuteDiff == 0) {
                        return "刚刚";
                    }
                }
            }
            // 其余情况按指定格式显示
            String tempTime = convertDateFormat(time, format);
            if (!StringUtils.isEmpty(tempTime)) {
                return tempTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 解析错误，返回原来的time
        return time;
    }

    /**
     * 根据字符串获取中文的星期
     *
     * @param time
     * @param dateFormat
     * @return
     */
    public static String getChineseWeekday(String time, String dateFormat) {
        // Text that cannot be parsed gives "错误". DAY_OF_WEEK - 1 maps Sunday to 0 through Saturday
        // to 6, so a parsed date always hits a case.
        String chineseWeekday = "";
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            calendar.setTime(sf.parse(time));
        } catch (Exception e) {
            return "错误";
        }
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (week) {
            case 0:
                chineseWeekday = "星期日";
                break;
            case 1:
                chineseWeekday = "星期一";
                break;
            case 2:
                chineseWeekday = "星期二";
                break;
            case 3:
                chineseWeekday = "星期三";
                break;
            case 4:
                chineseWeekday = "星期四";
                break;
            case 5:
                chineseWeekday = "星期五";
                break;
            case 6:
                chineseWeekday = "星期六";
                break;
            default:
                break;
        }
        return chineseWeekday;
    }

    /**
     * 根据字符串获取中文的星期（简写）
     *
     * @param time
     * @param dateFormat
     * @return
     */
    public static String getChineseWeekdayShort(String time, String dateFormat) {
        // Uses the same mapping as getChineseWeekday, with the shorter 周 names.
        String chineseWeekday = "";
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            calendar.setTime(sf.parse(time));
        } catch (Exception e) {
            return "错误";
        }
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (week) {
            case 0:
                chineseWeekday = "周日";
                break;
            case 1:
                chineseWeekday = "周一";
                break;
            case 2:
                chineseWeekday = "周二";
                break;
            case 3:
                chineseWeekday = "周三";
                break;
            case 4:
                chineseWeekday = "周四";
                break;
            case 5:
                chineseWeekday = "周五";
                break;
            case 6:
                chineseWeekday = "周六";
                break;
            default:
                break;
        }
        return chineseWeekday;
    }

    /**
     * 根据时间字符串，返回PM/AM
     *
     * @param time
     * @return
     */
    public static String getAmPm(String time, String timeFormat) {
        String amPm = amMarker;
        Date date = parseDate(time, timeFormat);
        if (date == null) {
            return "错误";
        }
        // Date.getHours reads the hour in the default time zone, and 12:00 or later counts as PM.
        int hours = date.getHours();
        if (hours >= 12) {
            amPm = pmMarker;
        }
        return amPm;
    }

    public static void main(String[] args) {
        // SimpleDateFormat parsing accepts fewer digits than the pattern letters, so this text
        // with one-digit fields still parses.
        String timeString = "2012-3-2 12:2:20";
        String relativeTime = formatRelativeTime(timeString, chineseMonthDayFormat + "  " + hourMinuteFormat);
        System.out.println(relativeTime);
    }

    /**
     * 截取日期字符串中第一个空格及之前的部分
     *
     * @param date
     * @return
     */
    public static String getDatePart(String date) {
        // The result keeps the trailing space, so "2011-12-11 11:04:33" gives "2011-12-11 ". With
        // no space, indexOf returns -1 and the result is empty.
        return date.substring(0, date.indexOf(" ") + 1);
    }

    /**
     * 比较2个日期的大小
     *
     * @param date
     * @param date2
     * @return date大于等于date2返回true
     */
    public static boolean isDateAfterOrEqual(String date, String date2) {
        DateFormat sf = null;
        Date d1 = null, d2 = null;
        try {
            // Both strings must follow yyyy-MM-dd HH:mm:ss. A parse failure in either one returns
            // false, the same answer as when date is earlier.
            sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            d1 = sf.parse(date);
            d2 = sf.parse(date2);
            long diff = d1.getTime() - d2.getTime();
            if (diff >= 0) {
                return true;
            }
        } catch (Exception e1) {
            return false;
        }
        return false;
    }

    /**
     * 获取时分秒
     */

    public static String hoursPart(long msec) {
        // These three helpers divide by 3600 and 60, so they read the argument as a count of
        // seconds: 3725 gives "01", "02" and "05". Hours are padded only below 10, so values of
        // 100 or more print in full.
        long secTemp = msec / 3600;
        return secTemp < 10 ? "0" + secTemp : "" + secTemp;
    }

    public static String minutesPart(long msec) {
        // Takes the remainder within the hour, then the whole minutes in it.
        long secTemp = msec % 3600;
        long minutes = secTemp / 60;
        return minutes < 10 ? "0" + minutes : "" + minutes;
    }

    public static String secondsPart(long msec) {
        long seconds = msec % 60;
        return seconds < 10 ? "0" + seconds : "" + seconds;
    }

    /**
     * @param timeStr 格式为yyyy-MM-dd HH:mm:ss或者为yyyy-MM-dd
     * @param pattern 1是yyyy-MM-dd HH:mm:ss 其他是yyyy-MM-dd
     * @return 返回时间字符串的毫秒数,如果失败默认返回当前系统时间的毫秒数
     */
    public static long parseToMillis(String timeStr, int pattern) {
        SimpleDateFormat sim = null;
        // Any pattern value other than 1 selects the date-only form.
        if (pattern == 1) {
            sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            sim = new SimpleDateFormat("yyyy-MM-dd");
        }
        // Starts as the current time, which is returned when parsing fails.
        Date date = new Date();
        try {
            date = sim.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

}
