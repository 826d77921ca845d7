/*
 * Screen metric helpers built on the system Resources' display metrics: dp and px conversion,
 * screen width and height, density and dpi. Status bar and navigation bar heights are looked up by
 * framework dimen name and fall back to 0. getRealScreenHeight returns the full physical height
 * through getRealMetrics on API 17 and later, and through a reflective call below that. Because
 * values come from Resources.getSystem(), they reflect the system configuration rather than
 * app-level resource overrides.
 */
package com.quavivia.yingstock.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;

/**
 * 屏幕大小
 * <p>
 */

public class ScreenUtils {

    /**
     * dip转pix
     *
     * @param dpValue
     * @return
     */
    public static float dpToPx(float dpValue) {
        // density is pixels per dp. At density 3.0, 16 dp gives 48 px, and pxToDp(48) gives 16
        // back.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * px转dp
     *
     * @param pxValue
     * @return
     */
    public static float pxToDp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * 屏幕宽度
     *
     * @return 宽
     */
    public static int getScreenWidth() {
        // Resources.getSystem() 还可以获取系统的一些资源
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度
     *
     * @return 高
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取真实屏幕高度，包含底部虚拟按钮等的高度
     *
     * @param activity 上下文
     * @return 高
     */
    public static int getRealScreenHeight(@Nonnull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//(API 17) 4.2
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            return dm.heightPixels;
        } else {
            return getRealHeightLegacy(activity);
        }
    }

    private static int getRealHeightLegacy(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dpm = new DisplayMetrics();
        int heightPixels = 0;
        try {
            // On older devices that carry the method, the reflective call fills dpm. If the lookup
            // or the call fails, the exception is printed and 0 is returned.
            Class<?> dpClass = Class.forName("android.view.Display");
            Method method = dpClass.getMethod("getRealMetrics", new Class[] { DisplayMetrics.class });
            method.invoke(display, dpm);
            heightPixels = dpm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return heightPixels;
    }

    /**
     * 获取density
     *
     * @return 密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 获取Dpi
     *
     * @return Dpi
     */
    public static int getDensityDpi() {
        // Related to density by a factor of 160. For example, density 3.0 corresponds to 480 dpi.
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the framework lacks the dimen, and the height then stays 0.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取导航栏高度
     *
     * @return 导航栏高
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        // Same lookup as for the status bar. A missing resource yields 0.
        int resourceId = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
