/*
 * A singleton whose instance methods each forward to the FormatParser static of the same rule. The
 * one-argument parse2String fixes the precision at two decimal places. The class holds no state of
 * its own.
 */
package com.alrevel.quote2.utils;

/**
 * 行情数字格式化的实例入口，各方法按 FormatParser 的同名规则格式化
 */
public class Parse {

    private static final Parse INSTANCE = new Parse();

    public static Parse getInstance() {
        return INSTANCE;
    }

    /**
     * 转换成中文单位表示，如 999万；isRound 时先除以 100（股转手）
     */
    public String parse2CNStringWan(Object data, int count, boolean isRound) {
        return FormatParser.round2StringWithChinese(data, count, isRound);
    }

    /**
     * Same as parse2String(data, 2).
     */
    public String parse2String(Object data) {
        return FormatParser.round2String(data, 2);
    }

    public String parse2String(Object data, int count) {
        return FormatParser.round2String(data, count);
    }

    public String parse2String(Object data, int count, boolean isShowPlus) {
        return FormatParser.round2String(data, count, isShowPlus);
    }

    public String parse2StringWithPercent(Object data, int count, boolean isShowPlus) {
        return FormatParser.parse2StringWithPercent(data, count, isShowPlus);
    }

    public double parseDouble(Object data, String format) {
        return FormatParser.parseDouble(data, format);
    }
}
