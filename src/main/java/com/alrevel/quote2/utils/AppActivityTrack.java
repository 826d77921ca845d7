/*
 * Registers itself once with the Application and keeps a count of activities that have started but
 * not yet stopped. Only start and stop events change the count; the other lifecycle callbacks are
 * empty. isForeground reports whether that count is above zero. Every method that touches the
 * count is synchronized, so callbacks and queries see a consistent value.
 */
package com.alrevel.quote2.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities, so the quote module can tell whether the app is in the
 * foreground.
 */
public class AppActivityTrack implements Application.ActivityLifecycleCallbacks {
    private static final AppActivityTrack INSTANCE = new AppActivityTrack();
    /**
     * Example: A starts, then B starts, so the count is 2. A stops and the count is 1, so the app
     * still counts as foreground.
     */
    private int startedCount;
    /**
     * Prevents a second registration, which would deliver each event twice and double the count.
     */
    private boolean registered;

    private AppActivityTrack() {
    }

    public static AppActivityTrack getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        // A null app is ignored. Activities started before registration are never counted.
        if (app != null && !registered) {
            app.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Floored at zero, so a stop whose start came before registration cannot push the count
        // negative.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
