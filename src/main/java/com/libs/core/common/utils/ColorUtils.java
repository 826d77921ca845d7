/*
 * Maps the sign of a change value to rise, fall or neutral colors. Zero, negative zero and NaN all
 * count as neutral, because neither comparison holds for them. getBackgroundColor and
 * getPercentLevel apply the same three-way sign test to backgrounds and to the levels 1, -1 and 0.
 */
package com.libs.core.common.utils;

import android.graphics.Color;

/**
 * 涨跌颜色：正数为涨（红），负数为跌（绿），0 为平（灰）
 */
public class ColorUtils {

    /**
     * Parsed once at class load and public, so callers can reuse or compare against the same int
     * values.
     */
    public static final int rise = Color.parseColor("#F04848");
    public static final int fall = Color.parseColor("#1DB465");
    public static final int neutral = Color.parseColor("#999999");

    /**
     * 涨跌状态页背景色
     */
    private static final int RISE_BACKGROUND = Color.parseColor("#FFF0F0");
    private static final int FALL_BACKGROUND = Color.parseColor("#EDF9F2");
    private static final int NEUTRAL_BACKGROUND = Color.parseColor("#F5F5F5");

    /**
     * 按涨跌值取文字颜色
     */
    public static int getUpDownColor(double value) {
        if (value > 0) {
            return rise;
        } else if (value < 0) {
            return fall;
        }
        return neutral;
    }

    /**
     * Every color method from here through formatColor returns exactly getUpDownColor's result, so
     * changing the palette there changes all of them. This includes getNeutralColor, which
     * likewise returns rise or fall for nonzero values.
     */
    public static int getChangeColor(double value) {
        return getUpDownColor(value);
    }

    /**
     * The float is widened to double, so the result matches the double overload for the same
     * value.
     */
    public static int getChangeColor(float value) {
        return getUpDownColor(value);
    }

    public static int getChangeColorOrDefault(double value) {
        return getUpDownColor(value);
    }

    public static int getChangeTextColor(double value) {
        return getUpDownColor(value);
    }

    public static int getColor(double value) {
        return getUpDownColor(value);
    }

    public static int getColorByValue(double value) {
        return getUpDownColor(value);
    }

    public static int getDefaultColor(double value) {
        return getUpDownColor(value);
    }

    public static int getIncrementColor(double value) {
        return getUpDownColor(value);
    }

    public static int getNeutralColor(double value) {
        return getUpDownColor(value);
    }

    public static int getQuoteColor(double value) {
        return getUpDownColor(value);
    }

    public static int getRateColor(double value) {
        return getUpDownColor(value);
    }

    public static int getRiseColor(double value) {
        return getUpDownColor(value);
    }

    public static int getRiseFallColor(double value) {
        return getUpDownColor(value);
    }

    public static int getTextColor(double value) {
        return getUpDownColor(value);
    }

    public static int getTrendColor(double value) {
        return getUpDownColor(value);
    }

    public static int getZdfColor(double value) {
        return getUpDownColor(value);
    }

    public static int formatColor(double value) {
        return getUpDownColor(value);
    }

    /**
     * 按涨跌值取背景色
     */
    public static int getBackgroundColor(double value) {
        // Uses the same sign test as getUpDownColor, so the text color and background color for
        // one value always agree in direction; e.g. -0.3 gives FALL_BACKGROUND.
        if (value > 0) {
            return RISE_BACKGROUND;
        } else if (value < 0) {
            return FALL_BACKGROUND;
        }
        return NEUTRAL_BACKGROUND;
    }

    /**
     * 涨跌级别：涨为 1，跌为 -1，平为 0
     */
    public static int getPercentLevel(double value) {
        // e.g. 0.01 gives 1, -2.5 gives -1, and 0 or NaN give 0.
        if (value > 0) {
            return 1;
        } else if (value < 0) {
            return -1;
        }
        return 0;
    }
}
