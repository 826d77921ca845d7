/*
 * Follows one touch gesture to decide whether a horizontally scrolling view or its parent should
 * own it. ACTION_DOWN records the raw start point, and each move compares horizontal with vertical
 * distance from it to block or allow the parent's interception. Once a move has been horizontal,
 * moved keeps later moves with the view. trackTouch only adjusts the parent, while dispatchTouch
 * also returns a mode telling the caller whether to handle the event.
 */
package com.quavivia.yingstock.xigua.common;

import android.view.MotionEvent;
import android.view.View;

import com.lib.mvvm.util.Logger;

public class RecyclerTouchHelper {

    public static final int MODE_IGNORE = 0;

    public static final int MODE_CONSUME = 1;

    public static final int MODE_SUPER = 2;

    float startX;
    float startY;

    /**
     * Set by the first horizontal-dominant move and cleared only in dispatchTouch's default
     * branch, such as ACTION_UP or ACTION_CANCEL.
     */
    boolean moved;

    public static RecyclerTouchHelper create() {
        return new RecyclerTouchHelper();
    }

    public void trackTouch(View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN://按压
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE://移动
                float dX = Math.abs(startX - event.getRawX());
                float dY = Math.abs(startY - event.getRawY());
                // A tie counts as vertical. E.g. down at (100,100), move to (130,110): dX 30 > dY
                // 10, so the parent is told not to intercept.
                if (dX > dY) {
                    moved = true;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (moved) view.getParent().requestDisallowInterceptTouchEvent(true);
                    else view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger keeps the gesture with the view whatever the direction.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
    }

    public int dispatchTouch(View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN://按压
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE://移动
                float dX = Math.abs(startX - event.getRawX());
                float dY = Math.abs(startY - event.getRawY());
                Logger.error("dispatchTouchEventRecycler ", "dX= " + dX + " dY= " + dY + " isMove= " + moved);

                if (dX > dY) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    moved = true;
                    // Returned after every horizontal-dominant move, so the caller passes the
                    // event on to the view.
                    return MODE_SUPER;
                } else {

                    if (moved) view.getParent().requestDisallowInterceptTouchEvent(true);
                    else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        // E.g. down at (100,100), then a first move to (105,140): dX 5 < dY 40 and
                        // no earlier horizontal move, so the parent may intercept and the caller
                        // skips the event.
                        return MODE_IGNORE;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                moved = false;
                break;
        }
        return MODE_SUPER;
    }
}
