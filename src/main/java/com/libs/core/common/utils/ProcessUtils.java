/*
 * Checks whether a service with the given fully qualified class name appears among the running
 * services that ActivityManager reports. The match is exact.
 */
package com.libs.core.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 进程与服务
 */
public class ProcessUtils {

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry. On Android 8 and later, the system returns only
        // the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // serviceClassName must be non-null, since equals is called on it.
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
