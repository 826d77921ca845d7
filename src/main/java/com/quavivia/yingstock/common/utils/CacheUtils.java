/*
 * Reports external storage capacity, measures and formats the app's cache size, and deletes app
 * data directories through FileUtils.deleteRecursively. Storage queries return -1 when external
 * storage is not mounted. The size and cache-clearing helpers catch exceptions and fall back to 0,
 * "0K" or false. getCacheSize feeds formatCacheSize, which picks the smallest unit from K upward
 * that keeps the value below 1024.
 */
package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;

/**
 * @describe 存储空间与缓存清理工具
 */
public class CacheUtils {
    private static final String TAG = "b";


    /*
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts. A read-only mount returns false, so the storage queries
        // below then report -1.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
      * 获取手机存储大小
      * @return 存储大小
     */
    public static long getTotalExternalStorage() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            return stat.getTotalBytes();
        } else {
            return -1;
        }
    }

    /**
     * 获取手机空余存储大小
     * @return 存储大小
     */
    public static long getFreeExternalStorage() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            return stat.getFreeBytes();
        } else {
            return -1;
        }

    }


    /**
     * @describe 判断手机是否还有剩余空间
     * @return 返回boolean值
     */
    public static boolean hasFreeSpace(long neededSpace) {
        // An unmounted card reports -1 free bytes, so the result is false for any neededSpace of
        // -1 or more, including 0.
        return (getFreeExternalStorage() > neededSpace);
    }



    /**
     * @describe 删除cache目录内部的缓存 /data/data/包名/cache/
     * @return 返回boolean值
     */
    public static boolean clearInternalCache(Context context) {
        return FileUtils.deleteRecursively(context.getCacheDir());
    }

    /**
     * @describe 删除file目录内部的缓存 /data/data/包名/file/
     * @return 返回boolean值
     */
    public static boolean clearFilesDir(Context context) {
        return FileUtils.deleteRecursively(context.getFilesDir());
    }

    /**
     * @describe 删除database目录内部的缓存 /data/data/包名/databases/
     * @return 返回boolean值
     */
    public static boolean clearDatabases(Context context) {
        // The databases and shared_prefs directories are built as siblings of the files directory,
        // inside its parent app data directory.
        File fileDatabase = new File(context.getFilesDir().getParent() + File.separator + "databases");
        return FileUtils.deleteRecursively(fileDatabase);
    }

    /**
     * @describe 删除数据库
     * @param name 数据库名称
     */
    public static boolean deleteDatabase(Context context, String name) {
        // Goes through Context.deleteDatabase, which removes the named database's files. It
        // returns false when nothing was deleted.
        return context.deleteDatabase(name);
    }

    /**
     * @describe 删除shared_prefs目录内部的缓存 /data/data/包名/shared_prefs/
     * @return 返回boolean值
     */
    public static boolean clearSharedPrefs(Context context) {
        File fileSp = new File(context.getFilesDir().getParent() + File.separator + "shared_prefs");
        return FileUtils.deleteRecursively(fileSp);
    }

    /**
     * @describe 删除外部存储缓存 /外置存储/Android/data/[包名]/cache
     * @return 返回boolean值
     */
    public static boolean clearExternalCache(Context context) {
        if (isExternalStorageMounted()) {
            return FileUtils.deleteRecursively(context.getExternalCacheDir());
        }
        return false;
    }

    /**
     * @describe 格式化缓存文件大小
     * @return 返回文件大小的字符串
     */
    public static String formatCacheSize(Context context) {
        try {
            long cacheSize = getCacheSize(context);
            // Example: 1,572,864 bytes is 1536 K, which is not below 1024. It is 1.5 M, which is,
            // so the result is "1.50M". Zero bytes matches no branch and returns "0K".
            double cacheKSize = (double) cacheSize / 1024;
            double cacheMSize = cacheKSize / 1024;
            double cacheGSize = cacheMSize / 1024;
            double cacheTSize = cacheGSize / 1024;

            if (cacheKSize > 0 && cacheKSize < 1024) {
                return new BigDecimal(Double.toString(cacheKSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "K";
            } else if (cacheMSize > 0 && cacheMSize < 1024) {
                return new BigDecimal(Double.toString(cacheMSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "M";
            } else if (cacheGSize > 0 && cacheGSize < 1024) {
                return new BigDecimal(Double.toString(cacheGSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "G";
            } else if (cacheTSize > 0) {
                return new BigDecimal(Double.toString(cacheTSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "T";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0K";
    }


    /**
     * @describe 计算磁盘缓存大小
     * @return 返回文件大小
     */
    public static long getCacheSize(Context context) {
        try {
            // The external cache is added only while external storage is mounted.
            long cacheSize =  FileUtils.getFileSize(context.getCacheDir());
            if (isExternalStorageMounted()){
                cacheSize += FileUtils.getFileSize(context.getExternalCacheDir());
            }
            return cacheSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @describe 清除内部与外部缓存目录
     * @return 返回清除结果
     */
    public static boolean clearAllCache(Context context) {
        // An exception from either deletion returns false, even if the other deletion had already
        // succeeded.
        boolean clearCacheSuccess = false;
        try {
            // | evaluates both operands, so both caches are deleted; the result is true if either
            // deletion returns true.
            if(FileUtils.deleteRecursively(context.getCacheDir()) | FileUtils.deleteRecursively(context.getExternalCacheDir())){
                clearCacheSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return clearCacheSuccess;
    }

}
