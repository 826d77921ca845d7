/*
 * Reports app metadata and version name by delegating to AppInfoUtils. It also checks whether one
 * fixed package is installed by asking PackageManager for its info.
 */
package com.libs.core.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息与已安装应用
 */
public class AppUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static String getMetaData(Context context, String key) {
        return AppInfoUtils.getMetaData(context, key);
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    /**
     * Installed means getPackageInfo returned normally. Only NameNotFoundException maps to false;
     * any other exception propagates to the caller.
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }
}
