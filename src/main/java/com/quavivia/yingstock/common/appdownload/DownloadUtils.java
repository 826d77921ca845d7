/*
 * Decides whether a newer app version exists and gets its APK installed, either from a file
 * already saved or through DownloadService. The download URL and version are read from SpManager
 * under KEY_DOWNLOAD_APP_URL and KEY_APP_VERSION. getDownloadedApk looks for the finished
 * "<version>.apk" that DownloadService leaves after renaming its temp file. downloadInBackground
 * fetches without a notification on Wi-Fi, downloadOrInstall installs at once or downloads with
 * the given notification switch, and install goes through InstallAppActivity when the
 * install-unknown-apps permission is missing.
 */
package com.quavivia.yingstock.common.appdownload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lib.mvvm.util.Logger;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.CameraUtils;
import com.libs.core.common.utils.StorageUtils;
import java.io.File;

/**
 * description 应用更新包的下载与安装
 */
public class DownloadUtils {

    public static final String TAG = "DownloadUtils";

    public static final String KEY_DOWNLOAD_APP_URL = "DownloadUtils" + "DOWNLOAD_APP_URL";
    public static final String KEY_IGNORE_VERSION = "DownloadUtils" + "IGNORE_VERSION";
    public static final String KEY_APP_VERSION = "DownloadUtils" + "APP_VERSION";

    /**
     * 对比本地版本号和远程版本号，服务器版本号是否较新
     *
     * @param context 上下文
     * @param version 应用版本号，格式为1.0.0
     * @return 比较结果 true 较新， false 较旧
     */
    public static boolean isNewerThanInstalled(Context context, String version) {
        // Compares dot-separated parts left to right as integers and stops at the first
        // difference; e.g. installed 1.2.9 against 1.2.10 matches 1 and 2, then 9 < 10 gives true.
        // Equal versions, running out of remote parts, a part that is not a number, or a version
        // without a dot all give false, and extra trailing remote parts are ignored, so 1.2.1
        // against installed 1.2 is false.
        try {
            String installed = AppInfoUtils.getVersionName(context.getApplicationContext());
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(installed)) {
                return false;
            }
            if (version.contains(".") && installed.contains(".")) {
                String[] versions = version.split("\\.");
                String[] installeds = installed.split("\\.");
                for (int n = 0; n < installeds.length; n++) {
                    if (n > versions.length - 1) {
                        return false;
                    }
                    if (Integer.parseInt(installeds[n]) > Integer.parseInt(versions[n])) {
                        return false;
                    }
                    if (Integer.parseInt(installeds[n]) < Integer.parseInt(versions[n])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 本地应用版本号和外部apk版本比较
     *
     * @param latest 远端版本号 latest
     * @param older  本地版本号 older
     * @return latest 是否较新
     */
    public static boolean isNewer(String latest, String older) {
        // Same part-by-part rule as isNewerThanInstalled, with older in place of the installed
        // version; a null argument throws inside the try and yields false.
        try {
            if (latest.contains(".") && older.contains(".")) {
                String[] versions = latest.split("\\.");
                String[] installeds = older.split("\\.");
                for (int n = 0; n < installeds.length; n++) {
                    if (n > versions.length - 1) {
                        return false;
                    }
                    if (Integer.parseInt(installeds[n]) > Integer.parseInt(versions[n])) {
                        return false;
                    }
                    if (Integer.parseInt(installeds[n]) < Integer.parseInt(versions[n])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void install(Context context, File apk) {
        Uri apkUri = null;
        try {
            // Above API 23, on API 26 and up an app targeting 26 or more that may not request
            // installs is sent to InstallAppActivity, and nothing is installed in this call.
            // Otherwise the APK is opened with ACTION_VIEW and the package-archive MIME type.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean isInstallAllowed = context.getPackageManager().canRequestPackageInstalls();
                    Logger.error(TAG, "canRequestPackageInstalls " + isInstallAllowed);
                    if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                        if (!isInstallAllowed) {
                            // 1.检查是否开启"安装未知来源应用"的权限
                            InstallAppActivity.start(context, Manifest.permission.REQUEST_INSTALL_PACKAGES);
                            return;
                        }
                    }
                }
                apkUri = CameraUtils.getUriForFile(context, apk);
                Intent intent_1 = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets this start from the service context that DownloadService passes
                // in.
                intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //高版本需要对uri进行赋权操作
                intent_1.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(intent_1);
            } else {
                apkUri = CameraUtils.getUriForFile(context, apk);
                Intent intent_2 = new Intent(Intent.ACTION_VIEW);
                intent_2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(intent_2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "install apkUri:" + apkUri);
    }

    /**
     * Matches only the finished file, never the temp-prefixed partial one; an empty version gives
     * null.
     */
    public static File getDownloadedApk(Context context, String version) {
        if (!TextUtils.isEmpty(version)) {
            File apkDir = StorageUtils.getInstance().getStorageDir(context.getApplicationContext(), "download");
            String apkName = version + ".apk";
            File file = new File(apkDir, apkName);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * 在wifi状态下后台下载最新版本
     */
    public static void downloadInBackground(Context context) {
        // Stops early without a URL, off Wi-Fi, or when the APK for the saved version already
        // exists; otherwise it starts DownloadService with notifications off, so the finished file
        // is saved but not installed.
        String url = SpManager.getString(KEY_DOWNLOAD_APP_URL, (String) null);
        if (TextUtils.isEmpty(url)) {
            Logger.debug(TAG, "app downloadUrl is empty");
            return;
        }
        if (!AppInfoUtils.isWifiConnected(context)) {
            Logger.debug(TAG, "not wifi state, donot download");
            return; //非wifi网络
        }
        String version = SpManager.getString(KEY_APP_VERSION, "");
        File downloadApk = getDownloadedApk(context, version);
        if (downloadApk != null) {
            Logger.debug(TAG, "wifi state, apk is already downloaded");
            return;
        }
        Logger.debug(TAG, "background download app, wifi state, downloadUrl: " + url);
        DownloadService.start(context, url, false, version);
    }

    /**
     * Installs the saved APK if it exists, otherwise downloads it; forceShow is the notification
     * switch, and only a download with a notification installs itself when done. With no saved
     * version the empty default finds no APK.
     */
    public static void downloadOrInstall(Activity context, boolean forceShow) {
        String url = SpManager.getString(KEY_DOWNLOAD_APP_URL, (String) null);
        if (TextUtils.isEmpty(url)) {
            Logger.debug(TAG, "app downloadUrl is empty");
            return;
        }
        String version = SpManager.getString(KEY_APP_VERSION, "");
        File downloadApk = getDownloadedApk(context, version);
        if (downloadApk != null) {
            //已经下载好了apk
            Logger.debug(TAG, "apk is already downloaded, installing");
            install(context, downloadApk);
        } else {
            Logger.debug(TAG, "forground download app, downloadUrl: " + url);
            DownloadService.start(context, url, forceShow, version);
        }
    }

    /**
     * 替换掉一些特殊字符
     *
     * @param str 字符串
     * @return 替换后的字符串
     */
    public static String toSafeName(String str) {
        // E.g. "1.2.3" becomes "1_2_3"; a null str throws.
        return str.replace(".", "_");
    }
}
