/*
 * Static getters return identifying fields of android.os.Build and Build.VERSION unchanged, so
 * callers can read hardware, build and OS version details without touching Build directly. Nothing
 * is cached or computed, and the class holds no state; each call reads the platform constant.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.os.Build;

public final class DeviceInfo {
    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getId() {
        return Build.ID;
    }

    public static String getType() {
        return Build.TYPE;
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }
}
