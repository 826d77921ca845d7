/*
 * Color ints parsed once, when the class loads, from fixed hex strings, for shared use as text and
 * accent colors.
 */
package com.quavivia.yingstock.xigua.select;

import android.graphics.Color;

public class StockColors {
    public static final int colorTextDark = Color.parseColor("#333333");
    public static final int colorOrangeRed = Color.parseColor("#FF3D00");
    public static final int colorGreen = Color.parseColor("#4CAF50");
    public static final int colorBlue = Color.parseColor("#2979FF");
    public static final int colorGray = Color.parseColor("#666666");
}
