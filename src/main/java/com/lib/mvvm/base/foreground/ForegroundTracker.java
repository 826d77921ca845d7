/*
 * Tracks whether the app has a visible activity by listening to every activity lifecycle callback
 * of the Application passed to init. init must run first, because it builds the single instance
 * and registers it, and getInstance returns null until then. A count of started activities marks
 * where a foreground stretch begins and ends. Resumes set the foreground flag, and the flag clears
 * only when that count drops back to zero.
 */
package com.lib.mvvm.base.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks
{
    private static final long TIMEOUT_MS = 300000L;
    private static ForegroundTracker INSTANCE;
    private Application application;
    private boolean foreground;
    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    private int startedCount;
    // Start time while activities are started; once all have stopped, the time spent in the foreground
    private long stampMs;

    private ForegroundTracker(Application paramApplication)
    {
        this.application = paramApplication;
        paramApplication.registerActivityLifecycleCallbacks(this);
    }

    public static ForegroundTracker getInstance()
    {
        return INSTANCE;
    }

    public static void init(Application paramApplication)
    {
        INSTANCE = new ForegroundTracker(paramApplication);
    }

    public boolean isForeground()
    {
        return this.foreground;
    }

    @Override
    public void onActivityCreated(Activity paramActivity, Bundle paramBundle)
    {
    }

    @Override
    public void onActivityDestroyed(Activity paramActivity)
    {
    }

    @Override
    public void onActivityPaused(Activity paramActivity)
    {
    }

    @Override
    public void onActivityResumed(Activity paramActivity)
    {
        this.foreground = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle)
    {
    }

    @Override
    public void onActivityStarted(Activity paramActivity)
    {
        // Only the first start of a stretch records the start time.
        if (this.startedCount == 0)
            this.stampMs = System.currentTimeMillis();
        ++this.startedCount;
    }

    @Override
    public void onActivityStopped(Activity paramActivity)
    {
        boolean bool = true;
        int i = -1 + this.startedCount;
        this.startedCount = i;
        // On the last stop, clear the flag and turn stampMs into the elapsed foreground time.
        if (i == 0)
            this.foreground = false;
        else
            bool = false;
        if (bool)
            this.stampMs = (System.currentTimeMillis() - this.stampMs);
    }
}
