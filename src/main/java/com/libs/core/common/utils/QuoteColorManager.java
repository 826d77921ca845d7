/*
 * Parses a signed or percent change string into a double for the sign-based color lookups, using
 * one shared instance.
 */
package com.libs.core.common.utils;

/**
 * 把行情字段中的涨跌值（如 "+1.23"、"-0.5%"）换成用于取涨跌颜色的数值
 */
public class QuoteColorManager {

    private static final QuoteColorManager instance = new QuoteColorManager();

    public static QuoteColorManager getInstance() {
        return instance;
    }

    /**
     * 解析不了时返回 0（平）
     */
    public double getColorRes(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // e.g. " +1.23% " gives 1.23 and "-0.5%" gives -0.5. "" or "--" throw
            // NumberFormatException and yield 0.
            return Double.parseDouble(value.replace("%", "").replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
