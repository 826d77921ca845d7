/*
 * Tracks the activities of one Android application through lifecycle callbacks, which only start
 * arriving after register is called on the Application. Created activities are pushed onto a stack
 * and removed when destroyed, so the stack holds the live activities in creation order. A counter
 * of started activities drives the foreground flag, and a soft reference remembers the currently
 * resumed activity.
 */
package com.libs.core.common.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lib.mvvm.util.Logger;

import java.lang.ref.SoftReference;
import java.util.Stack;

/**
 * activity 管理
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ActivityStackManager instance;

    // app 前后台状态显示
    private boolean foreground;

    // number of started activities
    private int startedCount;

    // app started 时间
    private long startTime;

    // 当前的Activity
    private SoftReference<Activity> resumedRef;

    private Stack<Activity> activities = new Stack<>();

    private ActivityStackManager() {}

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    // 注册
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    // 是否是前台运行状态
    public boolean isForeground() {
        return foreground;
    }

    // 获取栈内 activity 的数量
    public int getActivityCount() {
        return activities.size();
    }

    public Activity getTopActivity() {
        if (getActivityCount() == 0) {
            return null;
        }

        // Returns the most recently created live activity, which need not be the resumed one.
        return activities.lastElement();
    }

    public Activity getResumedActivity() {
        SoftReference<Activity> ref = resumedRef;
        // Reads the field once, so a pause that nulls it cannot slip between the check and get;
        // this yields null after a pause or once the activity is reclaimed.
        return null != ref ? ref.get() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        try {
            activities.push(activity);
        } catch (Exception e) {
            Logger.error(this, "e:" + e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs when the count goes from 0 to 1, such as on first launch or on return from
        // background.
        if (startedCount == 0) {
            // first activity started
            startTime = System.currentTimeMillis();
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
        resumedRef = new SoftReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedRef = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The next activity starts before the previous one stops, so the count reaches 0 only when
        // the app leaves the foreground.
        if (--startedCount == 0) {
            // app in background
            foreground = false;
            // how long the user stayed in this session
            startTime = System.currentTimeMillis() - startTime;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Removes the matching entry wherever it sits in the stack, not only at the top.
            activities.remove(activity);
        } catch (Exception e) {
            Logger.error(this, "e:" + e);
        }
    }
}
