/*
 * Mutable description of a floating window to show: the class to instantiate, a mode
 * (activity-only unless changed), a tag and an optional Bundle. FloatingView.show uses the tag to
 * find an existing window on the same activity, and subclasses read the bundle through getBundle.
 */
package com.elvemex.floating.model;

import android.os.Bundle;

import com.elvemex.floating.core.FloatingView;

/**
 * 要显示的悬浮窗：悬浮窗类、显示方式、标识和参数
 */
public class FloatingIntent {

    /**
     * 在之后打开的每个页面上都显示，直到被移除
     */
    public static final int MODE_GLOBAL = 1;
    /**
     * 只在指定的页面上显示
     */
    public static final int MODE_ACTIVITY = 2;

    private final Class<? extends FloatingView> floatingClass;
    private int mode = MODE_ACTIVITY;
    private String tag;
    private Bundle bundle;

    public FloatingIntent(Class<? extends FloatingView> floatingClass) {
        this.floatingClass = floatingClass;
        // The default tag is the class name, so two intents for the same class match in the
        // duplicate check unless one sets another tag. A null class throws here.
        this.tag = floatingClass.getName();
    }

    public Class<? extends FloatingView> getFloatingClass() {
        return floatingClass;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
