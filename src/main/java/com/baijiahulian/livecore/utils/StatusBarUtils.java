/*
 * Finds the status bar height in pixels.
 */
package com.baijiahulian.livecore.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

public class StatusBarUtils {
    /**
     * ScreenUtils is tried first. A zero result falls back to the Context lookup.
     */
    public static int getStatusBarHeight(Activity activity) {
        // A zero result from ScreenUtils falls through to the Context lookup.
        int result = ScreenUtils.getStatusBarHeight(activity);
        if (result != 0) {
            return result;
        }
        return getStatusBarHeight((Context) activity);
    }

    public static int getStatusBarHeight(Context context) {
        // A 25dp fallback, kept whenever the lookup below fails.
        int result = ScreenUtils.dipToPx(context, 25.0F);
        try {
            // Reads the status_bar_height resource id from the internal R$dimen class by
            // reflection. Any exception leaves the 25dp default and prints a stack trace.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();

            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }
}
