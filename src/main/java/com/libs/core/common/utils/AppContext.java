/*
 * Holds the Application given to init in a process-wide singleton. Its getters return null until
 * init has been called.
 */
package com.libs.core.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 持有 Application，供没有 Context 的地方使用
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    private Application application;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Must run before SpManager or anything else that calls getContext, which otherwise returns
     * null.
     */
    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public String getVersionName() {
        // Returns "" instead of failing when init has not run.
        if (application == null) {
            return "";
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
