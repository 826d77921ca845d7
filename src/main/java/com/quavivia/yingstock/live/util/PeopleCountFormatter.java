/*
 * Formats head counts, e.g. 9999 as 9999人 and 12345 as 1.2万人.
 */
package com.quavivia.yingstock.live.util;

public class PeopleCountFormatter {

    public static String format(int num ){
        return num < 10000
                ? num + "人"
                : String.format("%.1f万人",num / 10000f);
    }
}
