/*
 * Thin facade over StatusBarUtils for status-bar styling and height. Most style methods are
 * aliases that end in setStatusBarMode, which makes the bar transparent with content drawn beneath
 * it and then sets the text color. The four-argument setStatusBar can tint the bar instead. The
 * height methods are aliases of getStatusBarHeight, which reports the height once, synchronously,
 * through a HeightListener.
 */
package com.lib.mvvm.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.lib.mvvm.util.StatusBarUtils;

/**
 * 状态栏样式与高度
 */
public class StatusBarHelper {

    /**
     * 收到状态栏高度（像素）
     */
    public interface HeightListener {
        /**
         * Receives the height in pixels, or 0 when the platform dimension is not found.
         */
        void setHeight(int height);
    }

    // ---------------- 样式 ----------------

    /**
     * 透明状态栏，darkText 为 true 时文字为深色
     */
    public static void setStatusBarMode(Activity activity, boolean darkText) {
        // setTransparent only adds layout flags to the decor's system UI visibility, and
        // setLightMode then sets or clears just the light-status-bar bit, so neither call undoes
        // the other.
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setLightMode(activity, darkText);
    }

    /**
     * From here down to setTransparentStatusBar, every two-argument method forwards unchanged to
     * setStatusBarMode. Despite names like setStatusBarDark or setStatusBarTranslucent, darkText
     * alone picks the text color, and the bar is always transparent.
     */
    public static void setStatusBar(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void initStatusBar(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setLightMode(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setStatusBarDark(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setStatusBarLight(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setStatusBarTranslucent(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText);
    }

    /**
     * translucent 为 true 时内容延伸到透明状态栏下面，否则状态栏着 color 色（Android 5.0 起）
     */
    public static void setStatusBar(Activity activity, boolean darkText, int color, boolean translucent) {
        // translucent takes priority: when it is true, the color argument is ignored.
        if (translucent) {
            StatusBarUtils.setTransparent(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only the color changes; system UI layout flags set earlier by setTransparent stay in
            // place.
            activity.getWindow().setStatusBarColor(color);
        }
        StatusBarUtils.setLightMode(activity, darkText);
    }

    /**
     * Alias of the four-argument setStatusBar with identical behavior.
     */
    public static void setStatusBarColor(Activity activity, boolean darkText, int color, boolean translucent) {
        setStatusBar(activity, darkText, color, translucent);
    }

    // ---------------- 高度 ----------------

    public static void getStatusBarHeight(Context context, HeightListener listener) {
        // A null listener skips the lookup; otherwise the height is delivered once, on the calling
        // thread, before this method returns.
        if (listener != null) {
            listener.setHeight(StatusBarUtils.getStatusBarHeight(context));
        }
    }

    /**
     * This method and every one below it forward to getStatusBarHeight unchanged; names like
     * observeHeight or setHeightListener register nothing and deliver a single value.
     */
    public static void fetchHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void fetchStatusBarHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void observeHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void observeStatusBarHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void requestHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void requestStatusBarHeight(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void setHeightListener(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }

    public static void setup(Context context, HeightListener listener) {
        getStatusBarHeight(context, listener);
    }
}
