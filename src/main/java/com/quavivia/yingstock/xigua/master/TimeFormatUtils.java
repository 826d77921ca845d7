/*
 * Static helpers that turn durations and timestamps into display text. formatDuration pads hours,
 * minutes and seconds into HH:MM:SS. The three timestamp helpers measure the gap to the current
 * clock, choosing relative text for recent times and an absolute date for older ones.
 * formatUpdateTime and formatChatTime accept either seconds or milliseconds and treat values of
 * ten digits or fewer as seconds.
 */
package com.quavivia.yingstock.xigua.master;

import com.libs.core.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class TimeFormatUtils {
    /**
     * Integer division drops any fraction of a second. For example, 3725000 ms is 3725 s, which
     * gives hour 1 with 125 s left, then minutes 2 and second 5, producing "01:02:05". Hours above
     * 99 print all their digits.
     */
    public static String formatDuration(long milliseconds) {

        int seconds = (int) (milliseconds / 1000);
        int hour = 0;
        int minutes = 0;
        int second = 0;

        if (60 * 60 <= seconds) {

            hour = (seconds / (60 * 60));
            seconds = (seconds - (hour * 60 * 60));
        }
        if (60 <= seconds) {
            minutes = (seconds / 60);
            seconds = (seconds - (minutes * 60));
        }
        if (0 <= seconds) {
            second = seconds;
        }


        StringBuilder builder = new StringBuilder();
        // Each unit below 10 gets a leading zero, so every field is at least two digits wide.
        if (hour < 10) {
            builder.append("0");
            builder.append(hour);
            builder.append(":");
        } else {
            builder.append(hour);
            builder.append(":");
        }
        if (minutes < 10) {
            builder.append("0");
            builder.append(minutes);
            builder.append(":");
        } else {
            builder.append(minutes);
            builder.append(":");
        }

        if (second < 10) {
            builder.append("0");
            builder.append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * The gap is made absolute, so future times are treated like past ones. Under an hour it shows
     * whole minutes, with 0 raised to 1; under a day it shows whole hours, so 150 minutes gives 2.
     * If parsing throws, the empty initial text is returned, because finally returns
     * createTimeText.
     */
    public static String formatUpdateTimeRelative(String time) {
        long createTime = 0;
        String createTimeText = "";
        try {
            createTime = TimeUtils.parseTime(time);
            DateTime dateTime = DateTime.now();
            if (Math.abs(dateTime.getMillis() - createTime) < 24 * 60 * 60 * 1000) {
                if (Math.abs(dateTime.getMillis() - createTime) < 60 * 60 * 1000) {
                    createTimeText = (Math.abs(dateTime.getMillis() - createTime) / (60 * 1000)) + "分钟前更新";
                    if (Math.abs(dateTime.getMillis() - createTime) / (60 * 1000) == 0) {
                        createTimeText = "1分钟前更新";
                    }
                } else {
                    createTimeText = (Math.abs(dateTime.getMillis() - createTime) / (60 * 60 * 1000)) + "小时前更新";
                }
            } else {
                // older than a day: the original text is shown as is
                createTimeText = time;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return createTimeText;
        }
    }


    public static String formatUpdateTime(long time) {

        try {
            // A value of ten digits or fewer is taken as seconds and scaled to milliseconds, so a
            // 10-digit value is multiplied by 1000 while a 13-digit value is kept.
            if(String.valueOf(time).length()<=10){
                time = time*1000;
            }
            Date dateTime = new Date(time);
            Date nowDate = new Date();
            long cha = Math.abs(nowDate.getTime() - dateTime.getTime());

            String createTimeText = "";
            if (cha < 1000 * 60 * 60) {
                int min = (int) (cha / 60 / 1000);
                createTimeText = min == 0 ? "1分钟前更新" : min + "分钟前更新";
            } else if (cha < 1000 * 60 * 60 * 24) {
                int hour = (int) (cha / 60 / 60 / 1000);
                createTimeText = hour + "小时前更新";
            } else {
                // A gap of a day or more is shown as the full date and time through
                // TimeUtils.formatTime.
                createTimeText = TimeUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss");
            }
            return createTimeText;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String formatChatTime(long timeMillis){
        try {
            if(String.valueOf(timeMillis).length()<=10){
                timeMillis = timeMillis*1000;
            }
            Date dateTime = new Date(timeMillis);
            String createTimeText = "";
            Date nowDate = new Date();
            long dayCha = nowDate.getTime() - dateTime.getTime();
            // The difference is not made absolute here, so any future time also falls into this
            // branch.
            if (dayCha < 10 * 60 * 1000) {//10分钟内
                createTimeText = "刚刚";
            }else {
                DateTime nowDateTime = DateTime.now();
                DateTime dateTime1 = new DateTime(timeMillis);
                // Anything after today's midnight in the default time zone counts as today and
                // shows only HH:mm. Otherwise the years are compared as text to choose between
                // MM-dd HH:mm and the full date.
                if(dateTime1.isAfter(nowDateTime.withTimeAtStartOfDay())){//今天
                    SimpleDateFormat format_time = new SimpleDateFormat("HH:mm");
                    createTimeText = format_time.format(dateTime);
                }else {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                    String year1 = simpleDateFormat.format(nowDate);
                    String year2 = simpleDateFormat.format(dateTime);
                    if(year1.equals(year2)){
                        SimpleDateFormat format_time = new SimpleDateFormat("MM-dd HH:mm");
                        createTimeText = format_time.format(dateTime);
                    }else {
                        SimpleDateFormat format_time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        createTimeText = format_time.format(dateTime);

                    }

                }


            }

            return createTimeText;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        return "";
    }

}
