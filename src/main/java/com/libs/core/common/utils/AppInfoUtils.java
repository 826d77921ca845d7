/*
 * Static helpers that read package metadata, version, device, process, network and asset
 * information. The metadata, version and asset readers catch exceptions and return "", 0 or null
 * instead. getProcessName and isWifiConnected do not catch exceptions.
 */
package com.libs.core.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 应用信息
 */
public class AppInfoUtils {

    /**
     * AndroidManifest 中 application 的 meta-data，没有时返回 ""
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Metadata values may be numbers or booleans and are rendered with String.valueOf; an
            // integer 5 gives "5".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMetaValue(Context context, String key) {
        return getMetaData(context, key);
    }

    public static String getChannel(Context context) {
        // Reads the channel from the manifest metadata key shown; it returns "" when the key is
        // absent.
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static String getAppChannel(Context context) {
        return getChannel(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getClientVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * 当前进程名，取不到时返回 ""
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Finds this process by matching its own pid in the running process list.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when there is an active, connected network whose legacy type is Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 读取 assets 下的文本文件，读不到时返回 ""
     */
    public static String readAsset(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = context.getAssets().open(name);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Joins lines with "\n". readLine strips "\r\n" and "\n", and the trailing newline
                // is dropped. Leading blank lines vanish because nothing is appended while the
                // buffer is empty, so "\nb" gives "b".
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (Exception e) {
            // Any read failure discards partial content and returns "".
            return "";
        }
        return sb.toString();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request only basic package info; a failure returns null, which both version
            // getters handle.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
