/*
 * Process-wide holder for the Application, a tag and the Endpoints supplying base and image URLs,
 * created lazily with double-checked locking; each setter returns the same instance so calls can
 * be chained. It also tells whether the current process is the main one by matching its process
 * name against the package name.
 */
package com.lib.mvvm.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.Iterator;
import java.util.List;

public class MvvmConfig implements MvvmConfigurable {
    /**
     * volatile so a thread passing the unlocked null check sees a fully constructed object.
     */
    private static volatile MvvmConfig instance = null;
    private Application application;
    private String tag;
    private Endpoints endpoints;

    private MvvmConfig() {

    }

    public static MvvmConfig getInstance() {
        if (instance == null) {
            synchronized (MvvmConfig.class) {
                if (instance == null) {
                    instance = new MvvmConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public MvvmConfig setApplication(Application application) {
        this.application = application;
        return this;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public MvvmConfig setEndpoints(Endpoints endpoints) {
        this.endpoints = endpoints;
        return this;
    }

    @Override
    public Endpoints getEndpoints() {
        return endpoints;
    }

    @Override
    public MvvmConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public boolean isMainProcess(Context context) {
        // A process named with a suffix after the package name, or a null name from the lookup,
        // gives false.
        return context.getPackageName().equals(this.getProcessName(context));
    }

    /**
     * Walks the running app processes for the entry whose pid equals this process's pid and whose
     * name is non-null; returns null when the list is null or nothing matches. "activity" is the
     * ACTIVITY_SERVICE name.
     */
    public String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        List processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        } else {
            Iterator iterator = processes.iterator();

            ActivityManager.RunningAppProcessInfo info;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                info = (ActivityManager.RunningAppProcessInfo) iterator.next();
            } while (info.pid != Process.myPid() || info.processName == null);
            return info.processName;
        }
    }

    public interface Endpoints {
        String getBaseUrl();

        String getImageUrl();
    }
}
