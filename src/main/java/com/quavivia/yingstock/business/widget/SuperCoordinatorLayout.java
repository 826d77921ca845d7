/*
 * CoordinatorLayout that can be told to take over move gestures: while the flag set by
 * setNeedIntercept is true, each ACTION_MOVE is intercepted before the children see it. The
 * nested-scroll callbacks only delegate to the parent class.
 */
package com.quavivia.yingstock.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lib.mvvm.util.Logger;

public class SuperCoordinatorLayout extends CoordinatorLayout {
    public SuperCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public SuperCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts false, so the layout behaves as a normal CoordinatorLayout until a caller turns the
     * flag on.
     */
    private boolean needIntercept = false;

    public void setNeedIntercept(boolean needInterceptTouch) {
        this.needIntercept = needInterceptTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once this returns true for a move, Android sends the children ACTION_CANCEL and routes
        // the rest of the gesture to this layout's own touch handling. Down and up events always
        // go through the parent logic.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Logger.debug("home_scroll", needIntercept+"");

                if (needIntercept) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }
}
