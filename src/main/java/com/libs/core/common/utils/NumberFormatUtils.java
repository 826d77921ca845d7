/*
 * Formats amounts and counts with Chinese 万 and 亿 units. The unit is chosen by absolute value, so
 * negative numbers scale like positive ones.
 */
package com.libs.core.common.utils;

import java.util.Locale;

/**
 * 金额、数量的中文单位格式：亿、万
 */
public class NumberFormatUtils {

    /**
     * 金额保留两位小数，达到万、亿时换成对应单位，例如 123456789 得到 "1.23亿"
     */
    public static String format(double value) {
        double abs = Math.abs(value);
        if (abs >= 1e8) {
            // e.g. -25000 gives "-2.50万", and 9999.5 stays below the threshold, giving "9999.50".
            return String.format(Locale.CHINA, "%.2f亿", value / 1e8);
        } else if (abs >= 1e4) {
            return String.format(Locale.CHINA, "%.2f万", value / 1e4);
        }
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    /**
     * 数量：不足一万原样显示，否则保留一位小数，例如 12345 得到 "1.2万"
     */
    public static String formatCount(long count) {
        if (Math.abs(count) >= 100000000L) {
            // Uses floating division, so 150000000 gives "1.5亿". Counts below 10000, such as 9999
            // or -42, print unchanged.
            return String.format(Locale.CHINA, "%.1f亿", count / 1e8);
        } else if (Math.abs(count) >= 10000L) {
            return String.format(Locale.CHINA, "%.1f万", count / 1e4);
        }
        return String.valueOf(count);
    }
}
