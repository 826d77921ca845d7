/*
 * Lazily created singleton that starts the JPush SDK, but only when the calling pid belongs to the
 * app's main process. It also stores a report flag for callers to set and read. It can report the
 * device manufacturer as an analytics event.
 */
package com.quavivia.yingstock.jpush;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.quavivia.yingstock.live.AppStackManager;
import com.libs.core.business.analytics.EventReporter;
import com.lib.mvvm.util.Logger;

/**
 * @DESC 极光推送管理
 */
public class JPushManager {

    public static final String LOG_TAG = "com.quavivia.yingstock.jpush.b";

    private static JPushManager instance;

    private boolean reportEnabled;

    private JPushManager() {
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null. The inner
     * check keeps two racing threads from both creating an instance.
     */
    public static JPushManager getInstance() {
        if (instance == null) {
            synchronized (JPushManager.class) {
                if (instance == null) {
                    instance = new JPushManager();
                }
            }
        }
        return instance;

    }

    public void init(Context context) {
        // In any other process of the app this call does nothing.
        if (AppStackManager.getInstance().isMainProcess(context, android.os.Process.myPid())) {
            Logger.debug(PushConstants.LOG_TAG, "=========== APP 初始化=============");
            // SDK debug logging is switched off before init runs.
            JPushInterface.setDebugMode(false);
            JPushInterface.init(context);
        }

    }

    private void prepareDevice(Context context) {

    }

    private void releaseDevice(Context context) {

    }


    private void reportDeviceInfo(Context context) {
        EventReporter.report("get_deviceinfo", getManufacturer());

    }

    /**
     * Reads Build.MANUFACTURER. If reading it throws, only a log line is written and an empty
     * string is returned.
     */
    public String getManufacturer() {
        String type = "";
        try {
            type = Build.MANUFACTURER;
        } catch (Exception e) {
            Logger.debug(LOG_TAG, "获取手机品牌失败");
        }
        return type;
    }

    /**
     * The flag is only stored here and read back through isReportEnabled.
     */
    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }
}
