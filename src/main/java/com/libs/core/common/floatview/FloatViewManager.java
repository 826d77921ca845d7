/*
 * One shared manager moves a single round button into the content view of whichever registered
 * activity is resumed. init builds the button and hooks Application lifecycle callbacks.
 * onActivityResumed attaches the button for classes added by register, and onActivityDestroyed
 * removes it when its current host is destroyed. register may be called before or after init,
 * because the set is checked on each resume.
 */
package com.libs.core.common.floatview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * 悬浮入口：在 register 过的页面右下角显示一个圆形按钮，点击回调 init 时给的监听
 */
public class FloatViewManager {

    private static final FloatViewManager instance = new FloatViewManager();

    /**
     * 悬浮按钮，init 之后才有
     */
    public View floatView;

    /**
     * Matched by exact class, so subclasses of a registered activity are not included.
     */
    private final Set<Class<?>> activities = new HashSet<>();
    private Application application;
    private Application.ActivityLifecycleCallbacks callbacks;

    private FloatViewManager() {
    }

    public static FloatViewManager getInstance() {
        return instance;
    }

    public void register(Class<?> activityClass) {
        activities.add(activityClass);
    }

    public void init(Context context, View.OnClickListener listener) {
        Context appContext = context.getApplicationContext();
        float density = appContext.getResources().getDisplayMetrics().density;
        // Built on the application context so the view holds no activity and can move between
        // activities.
        TextView view = new TextView(appContext);
        view.setText("群聊");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#E03C34"));
        view.setBackground(background);
        view.setOnClickListener(listener);
        // The button is 52dp square, placed 16dp from the right edge and 80dp from the bottom,
        // with pixel values truncated.
        int size = (int) (52 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, (int) (16 * density), (int) (80 * density));
        view.setLayoutParams(params);
        // Removes any previous button from its parent before replacing it, so a second init leaves
        // no stale button on screen.
        detach();
        floatView = view;

        // Unregisters the callbacks from an earlier init so events are not handled twice.
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = (Application) appContext;
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activities.contains(activity.getClass())) {
                    attach(activity);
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
                // Trace: moving from A to B, B's resume moves the button into B. When A is later
                // destroyed, the parent belongs to B, so nothing is removed.
                if (floatView != null && floatView.getParent() instanceof View
                        && ((View) floatView.getParent()).getContext() == activity) {
                    detach();
                }
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        // Covers an activity that is already resumed when init runs, since its onResume callback
        // has already passed.
        if (context instanceof Activity && activities.contains(context.getClass())) {
            attach((Activity) context);
        }
    }

    private void attach(Activity activity) {
        if (floatView == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || floatView.getParent() == content) {
            return;
        }
        // A view can have only one parent, and addView throws if it still has one, so the button
        // is first removed from the previous activity.
        detach();
        content.addView(floatView);
    }

    private void detach() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }
}
