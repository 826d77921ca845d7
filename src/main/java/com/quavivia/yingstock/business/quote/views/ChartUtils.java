/*
 * Static helpers shared by the chart touch handling: pointer distances and midpoints for
 * two-finger gestures, frame-synced invalidation, and fling velocity limits in pixels per second.
 * All pointer helpers read pointer indices 0 and 1 of the event they are given.
 */
package com.quavivia.yingstock.business.quote.views;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class ChartUtils {

    /**
     * Upper cap passed to computeCurrentVelocity; the minimum is the speed a drag must exceed to
     * start a fling.
     */
    private static int mMaximumFlingVelocity = 8000;
    private static int mMinimumFlingVelocity = 50;

    public static void postInvalidateOnAnimation(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Posts the redraw for the next animation frame; older platforms get a 10 ms delayed
            // invalidate instead.
            v.postInvalidateOnAnimation();
        } else {
            v.postInvalidateDelayed(10);
        }
    }

    /** 计算两点之间的距离 */
    public static float spacing(MotionEvent event) {
        // With one pointer there is no second index to read, so 0 is returned rather than a
        // distance.
        if (event.getPointerCount() < 2) {
            return 0f;
        }

        try {
            float x = Math.abs(event.getX(0) - event.getX(1));
            float y = Math.abs(event.getY(0) - event.getY(1));
            // Euclidean distance; fingers at (0,0) and (30,40) give 50.
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            return 0f;
        }

    }

    public static void midPoint(PointF point, MotionEvent event) {
        // Average of the first two pointers; the caller must ensure two pointers are down.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public static float getXDist(MotionEvent e) {
        return Math.abs(e.getX(0) - e.getX(1));
    }


    public static void velocityTrackerPointerUpCleanUpIfNecessary(MotionEvent ev, VelocityTracker tracker) {
        // Velocities in pixels per second, each axis capped at 8000.
        tracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);

        final int upIndex = ev.getActionIndex();
        final int id1 = ev.getPointerId(upIndex);
        final float x1 = tracker.getXVelocity(id1);
        final float y1 = tracker.getYVelocity(id1);
        int pointerCount = ev.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            if (i == upIndex) {
                continue;
            }

            final int id2 = ev.getPointerId(i);
            // The dot product of the lifted pointer's velocity with each remaining pointer's
            // velocity is negative when they move in opposed directions, e.g. (300,0) and (-200,0)
            // give -60000. The tracker is then cleared so the conflicting motion does not yield a
            // fling speed.
            final float x = x1 * tracker.getXVelocity(id2);
            final float y = y1 * tracker.getYVelocity(id2);
            final float dot = x + y;
            if (dot < 0) {
                tracker.clear();
                break;
            }
        }
    }

    public static int getMaximumFlingVelocity() {
        return mMaximumFlingVelocity;
    }

    public static int getMinimumFlingVelocity() {
        return mMinimumFlingVelocity;
    }
}
