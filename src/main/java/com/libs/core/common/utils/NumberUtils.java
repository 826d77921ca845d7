/*
 * Rounds half-up on the decimal string form of a double, so 2.675 at scale 2 becomes 2.68 rather
 * than the 2.67 that binary arithmetic gives.
 */
package com.libs.core.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值运算
 */
public class NumberUtils {

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        // NaN and infinities have no BigDecimal form, so they pass through unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
