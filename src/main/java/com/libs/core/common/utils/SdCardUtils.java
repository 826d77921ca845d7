/*
 * Reports whether the external storage volume has at least the given number of free bytes, and
 * answers false when the volume cannot be queried.
 */
package com.libs.core.common.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 外部存储空间
 */
public class SdCardUtils {

    /**
     * 外部存储的可用空间是否不少于 bytes
     */
    public static boolean hasEnoughSpace(long bytes) {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes() >= bytes;
        } catch (Exception e) {
            return false;
        }
    }
}
