/*
 * Status-bar helpers for an immersive layout. setTransparent clears the bar and lets the layout
 * extend beneath it, setLightMode toggles dark status text, and the View overload sizes a
 * placeholder view to the bar height and paints it a color darkened by an alpha. Many public
 * methods are pure aliases of these, and getStatusBarHeight reads the platform dimension.
 */
package com.lib.mvvm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 沉浸式状态栏：内容延伸到状态栏下面，状态栏透明；页面用一个占位 View 填出状态栏高度并着色
 */
public class StatusBarUtils {

    /**
     * 透明状态栏、深色文字
     */
    public static void setStatusBar(Activity activity) {
        // This always asks for dark text, so a page with a dark header needs
        // setLightMode(activity, false) afterwards.
        setTransparent(activity);
        setLightMode(activity, true);
    }

    /**
     * This method through setImmersive are aliases of setStatusBar(Activity) that differ only in
     * name.
     */
    public static void setup(Activity activity) {
        setStatusBar(activity);
    }

    public static void init(Activity activity) {
        setStatusBar(activity);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void apply(Activity activity) {
        setStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        setStatusBar(activity);
    }

    public static void setImmersive(Activity activity) {
        setStatusBar(activity);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面，不改变文字颜色
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // On API 21 and later, clearing FLAG_TRANSLUCENT_STATUS and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself, here fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // ORing keeps existing flags such as the light-status-bar bit; LAYOUT_FULLSCREEN draws
            // content under the bar, and LAYOUT_STABLE keeps insets steady when bars change.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Before API 21, the window falls back to the translucent-status flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * This method and the next two are aliases of setTransparent and leave the text color
     * untouched.
     */
    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    /**
     * darkText 为 true 时状态栏文字和图标为深色（Android 6.0 起）
     */
    public static void setLightMode(Activity activity, boolean darkText) {
        // A null activity, or an API below 23, makes this a no-op, because
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR arrived in API 23.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The read-modify-write changes only the light bit, so layout flags from setTransparent
        // stay set.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * These are aliases; despite its name, setStatusBarDark(activity, true) means dark text, not a
     * dark bar.
     */
    public static void setStatusBarLightMode(Activity activity, boolean darkText) {
        setLightMode(activity, darkText);
    }

    public static void setStatusBarDark(Activity activity, boolean darkText) {
        setLightMode(activity, darkText);
    }

    public static void setStatusBarMode(Activity activity, boolean darkText) {
        setLightMode(activity, darkText);
    }

    /**
     * 透明状态栏、深色文字，并把 statusBarView 的高度设为状态栏高度，背景为 colorRes 颜色
     * 叠加 alpha（0-255）的黑色；colorRes 为 0 时背景透明
     */
    public static void setStatusBar(Activity activity, View statusBarView, int colorRes, int alpha) {
        // The window is configured even when statusBarView is null.
        setStatusBar(activity);
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // A view without layout params keeps its height and only receives the color.
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            statusBarView.setLayoutParams(params);
        }
        // A colorRes of 0 gives a transparent base, which calculateColor keeps at alpha 0, so the
        // view stays invisible whatever alpha is passed.
        int color = colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes);
        statusBarView.setBackgroundColor(calculateColor(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, View statusBarView, int colorRes, int alpha) {
        setStatusBar(activity, statusBarView, colorRes, alpha);
    }

    public static void setStatusBarColor(Activity activity, View statusBarView, int colorRes) {
        // An alpha of 0 leaves the resource color undarkened.
        setStatusBar(activity, statusBarView, colorRes, 0);
    }

    public static void setStatusBarView(Activity activity, View statusBarView, int colorRes, int alpha) {
        setStatusBar(activity, statusBarView, colorRes, alpha);
    }

    public static void setupStatusBar(Activity activity, View statusBarView, int colorRes, int alpha) {
        setStatusBar(activity, statusBarView, colorRes, alpha);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing dimension yields id 0, so the height falls back to 0 pixels.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 颜色叠加 alpha 的黑色
     */
    static int calculateColor(int color, int alpha) {
        // A zero or negative alpha returns the color unchanged.
        if (alpha <= 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, alpha 51 gives a
        // factor of 0.8, so red 200 becomes 160; the original alpha channel is kept.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
