/*
 * Thin wrapper over StatusBarUtils. setStatusBarMode can make the status bar transparent and then
 * always sets the text colour mode. getStatusBarHeight hands the height to a callback
 * synchronously and does nothing when the listener is null.
 */
package com.quavivia.pbase.util;

import android.app.Activity;

import com.lib.mvvm.util.StatusBarUtils;

/**
 * 状态栏样式与高度
 */
public class StatusBarUtil {

    public interface OnStatusBarHeightListener {
        void setHeight(int height);
    }

    /**
     * 透明状态栏；darkText 为 true 时文字为深色。transparent 为 false 时只改文字颜色。
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, boolean transparent) {
        // Transparency is applied before the light/dark mode.
        if (transparent) {
            StatusBarUtils.setTransparent(activity);
        }
        StatusBarUtils.setLightMode(activity, darkText);
    }

    public static void getStatusBarHeight(Activity activity, OnStatusBarHeightListener listener) {
        if (listener != null) {
            listener.setHeight(StatusBarUtils.getStatusBarHeight(activity));
        }
    }
}
