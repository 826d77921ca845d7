/*
 * Ties floating windows to the app's activity lifecycle. init registers one set of callbacks on
 * the Application. From then on, every resumed activity gets each currently shown global window,
 * and a destroyed activity has all its windows detached. show only adds optional logging before
 * delegating to FloatingView.show. That call returns the existing view when the same activity
 * already shows that tag, so re-showing globals on each resume does not stack copies.
 */
package com.elvemex.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.elvemex.floating.core.FloatingView;
import com.elvemex.floating.model.FloatingIntent;

/**
 * 悬浮窗入口：init 后跟踪页面，全局悬浮窗随页面切换显示，页面销毁时移除其悬浮窗
 */
public class FloatingManager {

    private static final String TAG = "FloatingManager";

    private static boolean debug;
    private static Application.ActivityLifecycleCallbacks callbacks;

    public static void setDebug(boolean debug) {
        FloatingManager.debug = debug;
    }

    public static void init(Application application) {
        // Later init calls return here, so the callbacks are registered once and any later
        // Application argument is ignored.
        if (callbacks != null) {
            return;
        }
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A global window survives only while some live activity still shows it. For
                // example, with A showing it and B opened, B's resume adds a copy, so destroying A
                // later keeps the window on B. globalIntents returns a fresh list, so views added
                // by show during this loop do not disturb the iteration.
                for (FloatingIntent intent : FloatingView.globalIntents()) {
                    FloatingView.show(activity, intent);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Detaching on destroy removes the dead activity's views from FloatingView's
                // static list, which would otherwise keep referencing them.
                FloatingView.detachAll(activity);
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static FloatingView show(Activity activity, FloatingIntent intent) {
        // debug only gates this log line; show behaves the same either way.
        if (debug) {
            Log.d(TAG, "show " + intent.getTag() + " on " + activity.getClass().getName());
        }
        return FloatingView.show(activity, intent);
    }
}
