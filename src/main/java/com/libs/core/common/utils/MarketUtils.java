/*
 * Splits a security code into its number and market in either form. A dot separates the code from
 * a suffix market. Otherwise, a leading letter with a length over two marks a two-letter prefix
 * market.
 */
package com.libs.core.common.utils;

import java.util.Locale;

/**
 * 拆分带市场的证券代码："600000.SH" 或 "sh600000"
 */
public class MarketUtils {

    public static String getCode(String contract) {
        if (contract == null) {
            return "";
        }
        int dot = contract.indexOf('.');
        if (dot >= 0) {
            return contract.substring(0, dot);
        }
        // e.g. "sz000001" gives "000001", "600000" stays as is, and "SH" (length 2) is returned
        // whole.
        return contract.length() > 2 && Character.isLetter(contract.charAt(0)) ? contract.substring(2) : contract;
    }

    /**
     * 小写市场，如 "sh"；没有市场时返回 ""
     */
    public static String getMarket(String contract) {
        if (contract == null) {
            return "";
        }
        int dot = contract.indexOf('.');
        if (dot >= 0) {
            // Everything after the first dot is lowercased with Locale.US, e.g. "600000.SH" gives
            // "sh".
            return contract.substring(dot + 1).toLowerCase(Locale.US);
        }
        return contract.length() > 2 && Character.isLetter(contract.charAt(0))
                ? contract.substring(0, 2).toLowerCase(Locale.US) : "";
    }
}
