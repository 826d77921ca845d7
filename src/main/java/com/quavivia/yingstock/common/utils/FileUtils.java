/*
 * Static helpers for reading bundled asset text and for checking, sizing, naming, deleting and
 * creating files and directories. The size and delete helpers recurse through listFiles. The name
 * helpers only split the path string at the last File.separator and last dot, without touching the
 * disk. The asset reader, the size helper and createDirectory print or log errors instead of
 * throwing.
 */
package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.lib.mvvm.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * Reads an asset as UTF-8 line by line. On an IOException it returns whatever was read before
     * the failure, which may be empty.
     */
    public static String readAssetText(Context context, String fileName) {
        StringBuilder content = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line endings and nothing is added back, so "a\nb" comes back as
                // "ab".
                content.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content.toString();
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileExists(String strFile) {
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        return fileExists(new File(strFile));
    }

    /**
     * 判断文件是否存在
     *
     * @param file
     * @return
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 递归删除文件或目录下的所有文件
     *
     * @param strPath
     * @return
     */
    public static boolean deleteRecursively(String strPath) {
        return deleteRecursively(new File(strPath));
    }

    /**
     * 递归删除文件或目录下的所有文件
     *
     * @param pathFile 文件或目录
     * @return
     */
    public static boolean deleteRecursively(File pathFile) {
        // A null or missing path returns false.
        if (pathFile == null || !pathFile.exists()) {
            return false;
        }

        // Only plain files are deleted. For a directory the recursion removes the files inside,
        // but the directory and its subdirectories stay.
        if (pathFile.isFile()) {
            return pathFile.delete();
        }

        if (pathFile.isDirectory()) {
            File[] files = pathFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // Stops at the first failed deletion and returns false, leaving the remaining
                    // entries untouched.
                    if (!deleteRecursively(file)) {
                        return false;
                    }
                }
            }
        }

        // Also returned for an empty directory or one whose listFiles gave null.
        return true;
    }

    /**
     * 获取文件大小
     *
     * @param strFile
     * @return
     */
    public static long getFileSize(String strFile) {
        return getFileSize(new File(strFile));
    }

    /**
     * 获取文件或目录的大小
     *
     * @param file 文件或目录
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            // A file adds its length and a directory adds the sizes of everything below it. A
            // missing path or null gives 0.
            if (file != null && file.isFile()) {
                size = file.length();
            }
            if (file != null && file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File afile : files) {
                        size += getFileSize(afile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static String getFileName(File file) {
        return file == null ? null : getFileName(file.getPath());
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            // Null or empty input comes back as given.
            return path;
        } else {
            int slashPosition = path.lastIndexOf(File.separator);
            // Keeps the text after the last separator, e.g. "/a/b.txt" gives "b.txt" and "/dir/"
            // gives "".
            return slashPosition != NOT_FOUND ? path.substring(slashPosition + 1) : path;
        }
    }

    public static String getFileNameWithoutExtension(File file) {
        return file == null ? null : getFileNameWithoutExtension(file.getPath());
    }

    public static String getFileNameWithoutExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        } else {
            int extensionPosition = path.lastIndexOf('.');
            int lastSlashPosition = path.lastIndexOf(File.separator);
            if (lastSlashPosition == -1) {
                // With no separator, everything before the last dot is kept, e.g. "b.tar.gz" gives
                // "b.tar".
                return extensionPosition != -1 ? path.substring(0, extensionPosition) : path;
            } else {
                // A dot counts only when it lies after the last separator, e.g. "/a.d/b" gives "b"
                // and "/a/b.txt" gives "b".
                return extensionPosition != -1 && lastSlashPosition <= extensionPosition ? path.substring(lastSlashPosition + 1, extensionPosition) : path.substring(lastSlashPosition + 1);
            }
        }
    }

    public static String getFileExtension(File file) {
        return file == null ? null : getFileExtension(file.getPath());
    }

    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        } else {
            int extensionPosition = path.lastIndexOf('.');
            int lastSlashPosition = path.lastIndexOf(File.separator);
            // Returns "" when there is no dot after the last separator, e.g. "/a.d/b" gives "" and
            // "/a/b.txt" gives "txt".
            return extensionPosition != -1 && lastSlashPosition < extensionPosition ? path.substring(extensionPosition + 1) : "";
        }
    }

    /**
     * Matches the -1 that lastIndexOf returns when nothing is found.
     */
    private static final int NOT_FOUND = -1;

    public static void createDirectory(String path) {
        try {
            File cacheFile = new File(path);
            if (!cacheFile.exists()) {
                // mkdirs also creates any missing parent directories; its boolean result is not
                // checked.
                cacheFile.mkdirs();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

}
