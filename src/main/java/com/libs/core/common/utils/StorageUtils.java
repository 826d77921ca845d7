/*
 * Finds the app's cache and files directories, preferring external storage and falling back to
 * internal storage when none is mounted, and creates named subdirectories on demand. getStorageDir
 * is an instance method reached through getInstance, while the cache helpers are static.
 */
package com.libs.core.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用的存储目录
 */
public class StorageUtils {

    private static final StorageUtils instance = new StorageUtils();

    public static StorageUtils getInstance() {
        return instance;
    }

    /**
     * 外部缓存目录，没有外部存储时用内部缓存目录
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 缓存目录下的 images 目录
     */
    public static File getImageDir(Context context) {
        File dir = new File(getCacheDirectory(context), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 外部文件目录（没有时用内部文件目录）下的 name 目录，不存在时创建
     */
    public File getStorageDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        // mkdirs creates every missing level, so a name containing slashes yields nested
        // directories.
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
