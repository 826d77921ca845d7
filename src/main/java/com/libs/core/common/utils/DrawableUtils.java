/*
 * Builds GradientDrawable backgrounds in code: rounded solid fills, fills with a stroke, and
 * two-color linear gradients. Each richer variant starts from a simpler one and adds a property.
 * Every call returns a new drawable, so giving results to several views shares no mutable state.
 */
package com.libs.core.common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的纯色、描边和渐变背景
 */
public class DrawableUtils {

    /**
     * 圆角纯色背景
     */
    public static GradientDrawable createRoundDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(int color, int radius) {
        // The int radius is only widened. GradientDrawable radii and stroke widths are in pixels,
        // so convert dp values first, e.g. with DensityUtils.dp2px.
        return createRoundDrawable(color, (float) radius);
    }

    public static GradientDrawable createRoundRectDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundedDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    /**
     * 圆角纯色背景加描边
     */
    public static GradientDrawable createGradientDrawable(int fillColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = createRoundDrawable(fillColor, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 从 startColor 到 endColor 的线性渐变
     */
    public static GradientDrawable createGradientDrawable(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // The colors run in the given order along the orientation; e.g. LEFT_RIGHT puts startColor
        // at the left edge.
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    /**
     * 从左到右的渐变
     */
    public static GradientDrawable createGradient(int startColor, int endColor) {
        return createGradientDrawable(startColor, endColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * 从左到右的圆角渐变
     */
    public static GradientDrawable createGradient(int startColor, int endColor, float radius) {
        // The corner radius is applied after the gradient is created, so the gradient is clipped
        // to the rounded shape.
        GradientDrawable drawable = createGradient(startColor, endColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
