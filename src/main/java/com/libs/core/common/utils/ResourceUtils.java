/*
 * Reads strings, colors and dp sizes through the context held by AppContext, and checks whether
 * notifications are enabled. It also keeps a persisted flag in SpManager recording whether the
 * notification tip was confirmed.
 */
package com.libs.core.common.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.libs.core.common.manager.SpManager;

/**
 * 通过 AppContext 读取资源
 */
public class ResourceUtils {

    private static final String KEY_NOTIFICATION_TIP_CONFIRMED = "key_notification_tip_confirmed";

    /**
     * Every resource method depends on AppContext holding a context before it is called.
     */
    private static Context context() {
        return AppContext.getInstance().getContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(context(), dp);
    }

    public static boolean isNotificationEnabled(Context context) {
        try {
            // Any exception from the check counts as notifications disabled.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 开启通知的提示在用户确认之前每次都显示
     */
    public static boolean shouldShowNotificationTip() {
        // The default of false means the tip shows until onNotificationTipConfirmed stores true.
        return !SpManager.getBoolean(KEY_NOTIFICATION_TIP_CONFIRMED, false);
    }

    public static void onNotificationTipConfirmed() {
        SpManager.putBoolean(KEY_NOTIFICATION_TIP_CONFIRMED, true);
    }
}
