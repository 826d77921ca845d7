/*
 * Converts between dp and pixels using the display density of the context's resources, and reads
 * the screen width in pixels.
 */
package com.libs.core.common.utils;

import android.content.Context;

/**
 * dp、px 换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
