/*
 * Extends the AppBarLayout behavior to stop a running fling when the user touches down, and to
 * stop a non-touch nested scroll once the bar's offset is 0. Each intercepted touch goes through
 * abortFlingOnTouch, which reaches a private scroller by reflection on ACTION_DOWN before using
 * the normal intercept logic.
 */
package com.quavivia.yingstock.xigua.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FlingBehavior extends AppBarLayout.Behavior {

    private boolean flinging;
    private static final int MAX_FLING_COUNT = 3;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return abortFlingOnTouch(parent, child, ev);
    }

    public FlingBehavior() {
    }

    /**
     * CoordinatorLayout calls this constructor, with a Context and an AttributeSet, when the
     * behavior is named in a layout attribute.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // At offset 0 the target's fling-driven nested scroll is stopped. super still handles this
        // step.
        if (type == ViewCompat.TYPE_NON_TOUCH && (getTopAndBottomOffset() == 0)) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    public boolean abortFlingOnTouch(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object scrollerObj = getPrivateField(this, "scroller");
            if (scrollerObj != null) {
                if (scrollerObj instanceof OverScroller) {
                    final OverScroller scroller = (OverScroller) scrollerObj;
                    scroller.abortAnimation();
                }
            }
        }
        // The abort only halts motion; the result always comes from the superclass intercept.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    // reads a private field declared three superclasses up from this object's class
    private Object getPrivateField(Object obj, String fieldName) {

        Object field = null;
        try {
            // Any failure is caught and yields null, such as a missing field or a class chain too
            // short for three getSuperclass calls. The caller then skips the abort.
            Field declaredField = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            field = declaredField.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return field;

    }

}
