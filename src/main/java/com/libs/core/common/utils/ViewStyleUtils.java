/*
 * Replaces a view's background with a rounded GradientDrawable of the same solid color.
 */
package com.libs.core.common.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * View 外观
 */
public class ViewStyleUtils {

    /**
     * 背景改为圆角（radiusDp），颜色取原纯色背景，没有时为白色
     */
    public static void setCornerRadius(View view, int radiusDp) {
        Drawable background = view.getBackground();
        // Only a ColorDrawable's color carries over; an image, gradient or null background becomes
        // white, and the old drawable's padding and states are lost.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dp2px(view.getContext(), radiusDp));
        view.setBackground(drawable);
    }
}
