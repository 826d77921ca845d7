/*
 * Formats epoch milliseconds with the given pattern and the China locale, creating a new
 * SimpleDateFormat on each call.
 */
package com.quavivia.yingstock.xigua.tracking;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(String pattern, long dateTime ) {
        Date slotDate = new Date(dateTime);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(slotDate);
    }
}
