/*
 * Gathers device identifiers and build details. getDeviceId falls back from IMEI to ANDROID_ID to
 * an app-generated UUID. The UUID is stored in a private preferences file and cached in a static
 * field, so it stays fixed across calls and launches until app data is cleared. Lookups that can
 * fail return "" rather than throwing.
 */
package com.libs.core.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    private static final String PREF_NAME = "device_info";
    private static final String KEY_UUID = "device_uuid";

    private static String uuid;

    public static String getAndroidId(Context context) {
        try {
            // Any exception from the resolver lookup becomes "", so callers test for emptiness,
            // never null.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * IMEI，没有权限或取不到时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getRawImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId requires phone-state permission. A SecurityException when that
            // permission is absent is caught below and yields "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * IMEI，取不到时用 ANDROID_ID 代替
     */
    public static String getImei(Context context) {
        String imei = getRawImei(context);
        // TextUtils.isEmpty covers both null and "", though getRawImei only ever returns "" for a
        // missing value.
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    /**
     * 设备标识：IMEI，其次 ANDROID_ID，最后是本机保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String id = getImei(context);
        return TextUtils.isEmpty(id) ? getGuid(context) : id;
    }

    public static String getDeviceNo(Context context) {
        return getDeviceId(context);
    }

    /**
     * 首次调用时生成并保存的 UUID，之后一直不变
     */
    public static String getGuid(Context context) {
        // Only the first call touches SharedPreferences. Later calls return the static field even
        // when a different context is passed.
        if (uuid == null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String saved = sp.getString(KEY_UUID, null);
            if (TextUtils.isEmpty(saved)) {
                saved = UUID.randomUUID().toString();
                // apply writes to disk asynchronously, but the value is already held in memory, so
                // this process sees it at once.
                sp.edit().putString(KEY_UUID, saved).apply();
            }
            uuid = saved;
        }
        return uuid;
    }

    public static String getUuid() {
        Context context = AppContext.getInstance().getContext();
        // Returns "" when AppContext holds no context yet, instead of failing.
        return context == null ? "" : getGuid(context);
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getDeviceType(Context context) {
        return "android";
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    /**
     * 去掉版本名中的非数字字符，例如 "2.41.0" 得到 "2410"
     */
    public static String formatVersion(String version) {
        // e.g. "1.10.2-beta" gives "1102", and null gives "".
        return version == null ? "" : version.replaceAll("[^0-9]", "");
    }
}
