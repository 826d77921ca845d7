/*
 * Base for floating windows drawn inside an activity. The static show creates an instance by
 * reflection from the intent's class, attaches its view as the top layer of the activity's content
 * area, and records it in one static list shared by all activities. attach calls the hooks in this
 * order: onCreate, onCreateView, initFloatingViewLayoutParams, and finally onViewCreated once the
 * view is added. detach removes the view, drops it from the list and calls onDestroy. Position is
 * kept as view translation: it is restored per tag from SharedPreferences on attach and saved
 * after each drag.
 */
package com.elvemex.floating.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvemex.floating.model.FloatingIntent;
import com.elvemex.floating.model.FloatingViewLayoutParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面内的悬浮窗：加在 Activity 的内容区上层，可拖动（canDrag），位置按标识保存
 */
public abstract class FloatingView {

    /**
     * Keys are the tag plus "_x" or "_y". Windows sharing a tag therefore share one saved
     * position, across activities.
     */
    private static final String SP_NAME = "floating_location";
    /**
     * 正在显示的悬浮窗
     */
    private static final List<FloatingView> showing = new ArrayList<>();

    private Activity activity;
    private FloatingIntent intent;
    /**
     * Null before attach and after detach; saveLocationToSp and onMove check it.
     */
    private FloatingFrameLayout rootView;
    private final FloatingViewLayoutParams layoutParams = new FloatingViewLayoutParams();
    /**
     * Translation at attach or at the end of the last drag. onMove adds the gesture offset to
     * these, so each drag continues from where the previous one stopped.
     */
    private int downX;
    private int downY;

    public abstract void onCreate(Context context);

    public abstract View onCreateView(Context context, FrameLayout container);

    public abstract void onViewCreated(FrameLayout rootView);

    public void onDestroy() {
    }

    /**
     * Read once in attach. Returning false installs no touch listener, so the window stays where
     * it was placed.
     */
    public boolean canDrag() {
        return true;
    }

    /**
     * 设置大小和初始位置
     */
    public void initFloatingViewLayoutParams(FloatingViewLayoutParams params) {
    }

    /**
     * 拖动中：位置为按下时的位置加上偏移
     */
    public void onMove(int x, int y, int dx, int dy) {
        // Example: a window at translation (100, 200) dragged 30 right and 10 up moves to (130,
        // 190). The raw x and y arguments are not used here.
        if (rootView != null) {
            rootView.setTranslationX(downX + dx);
            rootView.setTranslationY(downY + dy);
        }
    }

    /**
     * 松手，x、y 为悬浮窗当前位置
     */
    public void onUp(int x, int y) {
        // Storing the final translation makes the next drag's offsets start from here rather than
        // from the attach position.
        downX = x;
        downY = y;
    }

    /**
     * 保存当前位置，下次显示同一标识的悬浮窗时使用
     */
    public void saveLocationToSp() {
        // Also returns early after detach, because detach clears rootView.
        if (rootView == null || activity == null) {
            return;
        }
        // apply writes in the background. The keys match the ones attach reads back.
        getLocationSp().edit()
                .putInt(getTag() + "_x", (int) rootView.getTranslationX())
                .putInt(getTag() + "_y", (int) rootView.getTranslationY())
                .apply();
    }

    private SharedPreferences getLocationSp() {
        return activity.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public Bundle getBundle() {
        return intent == null ? null : intent.getBundle();
    }

    public String getTag() {
        // Falls back to the class name only while no intent is set; FloatingIntent itself also
        // defaults its tag to the class name.
        return intent == null ? getClass().getName() : intent.getTag();
    }

    FloatingIntent getIntent() {
        return intent;
    }

    /**
     * 从页面移除
     */
    public void detach() {
        // Calling detach twice leaves the list and view unchanged the second time, but onDestroy
        // runs again.
        showing.remove(this);
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        onDestroy();
        rootView = null;
    }

    public void dismiss() {
        detach();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attach(Activity activity, FloatingIntent intent) {
        // activity and intent are set before onCreate so subclass hooks can already use
        // getActivity, getBundle and getTag.
        this.activity = activity;
        this.intent = intent;
        onCreate(activity);
        rootView = new FloatingFrameLayout(activity);
        View content = onCreateView(activity, rootView);
        // A view that already has a parent makes addView throw.
        rootView.addView(content);
        initFloatingViewLayoutParams(layoutParams);
        SharedPreferences sp = getLocationSp();
        // A saved position overrides the default from initFloatingViewLayoutParams. For example, a
        // default of (0, 0) with a saved x of 240 starts the window at x 240.
        int x = sp.getInt(getTag() + "_x", layoutParams.x);
        int y = sp.getInt(getTag() + "_y", layoutParams.y);
        // A width or height of 0 or less becomes WRAP_CONTENT. Position is applied as translation
        // rather than margins, so the view is laid out at the container origin and then shifted.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                layoutParams.width > 0 ? layoutParams.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                layoutParams.height > 0 ? layoutParams.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setTranslationX(x);
        rootView.setTranslationY(y);
        downX = x;
        downY = y;
        if (canDrag()) {
            // Movement within the system touch slop counts as a tap, so a short press does not
            // move the window.
            final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            rootView.setOnTouchListener(new View.OnTouchListener() {
                private float startRawX;
                private float startRawY;
                private boolean dragging;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            startRawX = event.getRawX();
                            startRawY = event.getRawY();
                            dragging = false;
                            // The press is left unconsumed; only movement beyond the slop is taken
                            // as a drag.
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            // Offsets use raw screen coordinates from the press point, so they
                            // stay correct while the view itself is being moved.
                            int dx = (int) (event.getRawX() - startRawX);
                            int dy = (int) (event.getRawY() - startRawY);
                            // Once started, dragging stays on for the rest of the gesture even if
                            // the finger returns inside the slop. For example, with a slop of 24,
                            // dx 10 is ignored and dx 30 starts the drag.
                            if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                                dragging = true;
                                onMove((int) event.getRawX(), (int) event.getRawY(), dx, dy);
                                return true;
                            }
                            return false;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled drag is saved like a finished one; a tap that never left
                            // the slop saves nothing.
                            if (dragging) {
                                onUp((int) rootView.getTranslationX(), (int) rootView.getTranslationY());
                                saveLocationToSp();
                                return true;
                            }
                            return false;
                        default:
                            return false;
                    }
                }
            });
        }
        // Adding to android.R.id.content places the window above the activity's own layout, inside
        // the activity's window.
        ViewGroup container = activity.findViewById(android.R.id.content);
        container.addView(rootView, params);
        // The view is listed before onViewCreated runs, so show's duplicate check and
        // globalIntents already see it during that hook.
        showing.add(this);
        onViewCreated(rootView);
    }

    // ---------------- 显示与移除 ----------------

    /**
     * 在 activity 上显示 intent 指定的悬浮窗；同一页面上已有同一标识的悬浮窗时不再显示
     */
    public static FloatingView show(Activity activity, FloatingIntent intent) {
        if (activity == null || intent == null) {
            return null;
        }
        // A window with the same activity instance and the same tag is returned as it is, with no
        // new instance or onCreate. The same tag on another activity still creates a new window.
        for (FloatingView view : showing) {
            if (view.activity == activity && view.getTag().equals(intent.getTag())) {
                return view;
            }
        }
        try {
            // newInstance needs an accessible no-argument constructor. Failures there or inside
            // attach are rethrown as IllegalStateException.
            FloatingView view = intent.getFloatingClass().newInstance();
            view.attach(activity, intent);
            return view;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + intent.getFloatingClass(), e);
        }
    }

    /**
     * 移除所有页面上该类的悬浮窗
     */
    public static void dismiss(Class<? extends FloatingView> floatingClass) {
        // Iterates a copy because detach removes entries from showing. The exact-class match means
        // subclasses of floatingClass are left shown.
        for (FloatingView view : new ArrayList<>(showing)) {
            if (view.getClass() == floatingClass) {
                view.detach();
            }
        }
    }

    /**
     * 页面销毁时移除该页面上的悬浮窗
     */
    public static void detachAll(Activity activity) {
        Iterator<FloatingView> iterator = new ArrayList<>(showing).iterator();
        while (iterator.hasNext()) {
            FloatingView view = iterator.next();
            // Matches by activity identity; windows on other activities are untouched.
            if (view.activity == activity) {
                view.detach();
            }
        }
    }

    /**
     * 正在显示的全局悬浮窗的 intent
     */
    public static List<FloatingIntent> globalIntents() {
        List<FloatingIntent> intents = new ArrayList<>();
        for (FloatingView view : showing) {
            // FloatingIntent does not override equals, so this keeps one entry per intent object;
            // one intent shown on several activities appears once.
            if (view.intent != null && view.intent.getMode() == FloatingIntent.MODE_GLOBAL && !intents.contains(view.intent)) {
                intents.add(view.intent);
            }
        }
        return intents;
    }
}
