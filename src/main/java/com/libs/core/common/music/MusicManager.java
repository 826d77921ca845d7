/*
 * Ties the shared MusicPlayer to the app's activity lifecycle. init registers one
 * ActivityLifecycleCallbacks on the Application. That callback pauses playback whenever an
 * activity whose class is in the given list resumes. release stops and frees the player and
 * unregisters the callback. Because init calls release first, calling init again replaces the old
 * callback instead of adding a second one, but it also stops any current audio.
 */
package com.libs.core.common.music;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * 音频播放的生命周期：进入 init 时给出的页面（如启动页）时暂停播放，App 退出时释放播放器
 */
public class MusicManager {

    private static final MusicManager instance = new MusicManager();

    private Application application;
    /**
     * Activity classes that pause playback on resume; matched by exact class, so subclasses of a
     * listed class do not match.
     */
    private List<Class<?>> pauseOn;
    private Application.ActivityLifecycleCallbacks callbacks;

    private MusicManager() {
    }

    public static MusicManager getInstance() {
        return instance;
    }

    public void init(Context context, Class<?>[] pauseActivities) {
        // Unregisters any earlier callback and releases the player before the new setup.
        release();
        application = (Application) context.getApplicationContext();
        // A null array becomes an empty list, so the callback then never pauses anything.
        pauseOn = Arrays.asList(pauseActivities == null ? new Class<?>[0] : pauseActivities);
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Uses List.contains, so the check is Class equality against each listed entry.
                if (pauseOn.contains(activity.getClass())) {
                    MusicPlayer.getInstance().pause();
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
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 停止播放、释放播放器，不再跟踪页面
     */
    public void release() {
        MusicPlayer.getInstance().release();
        // Before init has run there is nothing to unregister, and only the player is released.
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        // application and pauseOn are kept; only the callback reference is dropped.
        callbacks = null;
    }
}
