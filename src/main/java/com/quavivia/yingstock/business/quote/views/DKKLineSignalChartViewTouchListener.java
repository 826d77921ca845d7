/*
 * Turns raw touch events on a DKKLineSignalChartView into chart actions through a small mode
 * machine held in mTouchMode. onTouch feeds the gesture detector only while the mode is NONE and
 * feeds the velocity tracker on every event. On moves it picks crosshair tracking (ADSORPTION),
 * horizontal drag or pinch zoom, calling the chart's onChartTouch, performDrag or performZoom. A
 * fast release after a drag starts a fling that computeScroll advances one step per call, decaying
 * the saved velocity and passing offsets to performFling. Tap, double tap and long press callbacks
 * from the detector reach the chart's OnChartGestureListener when one is set.
 */
package com.quavivia.yingstock.business.quote.views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

public class DKKLineSignalChartViewTouchListener<T extends DKKLineSignalChartView> extends
        MyGestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private static final String TAG = "DKKLineSignalChartViewTouchListener";

    /**
     * Touch modes for mTouchMode; this class assigns NONE, DRAG, PINCH_ZOOM, POST_ZOOM and
     * ADSORPTION, and every ACTION_UP or ACTION_CANCEL puts it back to NONE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int X_ZOOM = 2;
    private static final int Y_ZOOM = 3;
    private static final int PINCH_ZOOM = 4;
    private static final int POST_ZOOM = 5;
    private static final int ROTATE = 6;
    private static final int ADSORPTION = 7;

    private int mTouchMode = NONE;

    /**
     * Where the current gesture went down, in view coordinates; the move thresholds and the fling
     * offsets are measured from it.
     */
    private PointF mStartTouchPoint = new PointF();
    private PointF mTouchPointCenter = new PointF();

    private float mSavedXDist = 1f;
    private float mSavedDist = 1f;
    /**
     * Raw screen X of the last drag step the chart accepted; performDrag receives it as the
     * reference for the next step.
     */
    private float mMovedX = 0f;
    /**
     * Fling reference offset; zero means not yet captured, so the next computeScroll call records
     * its own offset here and later steps report distance relative to it.
     */
    private float mLastFlingDist = 0f;

    private long mDecelerationLastTime = 0;
    private PointF mDecelerationCurrentPoint = new PointF();
    /**
     * Fling velocity in pixels per second; an x of zero means no fling is running, which is how
     * stopDeceleration ends one.
     */
    private PointF mDecelerationVelocity = new PointF();

    private T mChartView;
    private MyGestureDetector mGestureDetector;
    private VelocityTracker mVelocityTracker;

    public DKKLineSignalChartViewTouchListener(T klineChartView) {
        super();
        this.mChartView = klineChartView;
        mGestureDetector = new MyGestureDetector(klineChartView.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Once a drag, zoom or crosshair mode is active the detector sees no more events, so those
        // gestures cannot also fire taps or long presses.
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }

        // The tracker is obtained before the switch, so it is never null when ACTION_UP reads it
        // below.
        obtainVelocityTracker(event);
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            releaseVelocityTracker();
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Stopping deceleration on every down means a new touch halts any fling in
                // progress.
                saveTouchStart(event);
                mMovedX = event.getRawX();
                stopDeceleration();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                ChartUtils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                // With two or fewer pointers (the lifting one included) the pinch ends in
                // POST_ZOOM, where moves neither zoom nor drag until the last finger lifts and
                // ACTION_UP restores NONE.
                if (mTouchMode == PINCH_ZOOM && event.getPointerCount() <= 2) {
                    mTouchMode = POST_ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // get the distance between the two fingers
                    mSavedXDist = ChartUtils.getXDist(event);
                    mSavedDist = ChartUtils.spacing(event);
                    // Fingers 10 px apart or closer, or a visible crosshair, leave the mode
                    // unchanged; the distances and midpoint are still saved.
                    if (mSavedDist > 10f && !mChartView.isShowCross()) {
                        mTouchMode = PINCH_ZOOM;
                    }
                    ChartUtils.midPoint(mTouchPointCenter, event);

                    mChartView.savePreZoomPosition(mTouchPointCenter);
                }
                break;
            case MotionEvent.ACTION_UP:

                final VelocityTracker mVelocityTracker = this.mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                // A unit of 1000 gives velocity in pixels per second, capped at the maximum fling
                // velocity.
                mVelocityTracker.computeCurrentVelocity(1000, ChartUtils.getMaximumFlingVelocity());
                final float velocityY = mVelocityTracker.getYVelocity(pointerId);
                final float velocityX = mVelocityTracker.getXVelocity(pointerId);
                mLastFlingDist = 0;

                // Only a release from DRAG faster than the minimum fling speed starts a fling;
                // e.g. a drag released at 2000 px/s stores that velocity and the release point,
                // and the posted animation frame leads to the first computeScroll step.
                if (Math.abs(velocityX) > ChartUtils.getMinimumFlingVelocity() && mTouchMode == DRAG) {
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    ChartUtils.postInvalidateOnAnimation(mChartView);
                }

                // In NONE mode the detector received this up event and confirms a tap itself.
                final boolean upSentToDetector = mTouchMode == NONE;
                mTouchMode = NONE;
                mChartView.invalidate();

                // Release the velocity tracker
                releaseVelocityTracker();
                // Hands interception back to the parent, which the move branches disallowed during
                // crosshair, drag and zoom.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // While the crosshair is shown, a release is reported as a single tap to the
                // listener here when the detector did not receive the up event.
                if (mChartView.isShowCross() && !upSentToDetector) {
                    onSingleTapConfirmed(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // More than 6 px from the down point with the crosshair shown switches to
                // crosshair tracking; since this runs before the drag test, any qualifying drag
                // distance (over 50 px) with the crosshair shown becomes ADSORPTION, never DRAG.
                if (mTouchMode == NONE
                        && distance(event.getX(), mStartTouchPoint.x, event.getY(), mStartTouchPoint.y) - 6f > 0
                        && mChartView.isShowCross()) {
                    mTouchMode = ADSORPTION;
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (mTouchMode == PINCH_ZOOM) {
                    // Zooming must tell the parent container not to intercept the click event.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return mChartView.performZoom(event, mSavedXDist);

                } else if (mTouchMode == NONE
                        && Math.abs(event.getX() - mStartTouchPoint.x) > 50.f
                        && Math.abs(event.getY() - mStartTouchPoint.y) < 150.f) {
                    // A move becomes a drag once it is more than 50 px sideways and under 150 px
                    // vertically from the start; e.g. 60 px right and 10 px down drags, while 60
                    // px right and 200 px down does not.
                    mTouchMode = DRAG;
                    //Drag must tell the parent container not to intercept click events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (mTouchMode == ADSORPTION) {
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (mTouchMode == DRAG) {
                    // Dragging must tell the parent container not to intercept the click event.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // mMovedX only advances when the chart applied the step, so the distance of a
                    // rejected step carries over into the next one.
                    boolean isPerform = mChartView.performDrag(event, mMovedX);
                    if (isPerform) {
                        mMovedX = event.getRawX();
                    }
                    return isPerform;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;
        }
        return true;
    }

    /**
     * Applies one step of the fling deceleration.
     */
    public void computeScroll() {

        // A zero x velocity means no fling, so calls made without one do nothing.
        if (mDecelerationVelocity.x == 0F) {
            return;
        }

        final long time = AnimationUtils.currentAnimationTimeMillis();

        // The velocity decays by 10% per call, not per unit of time, so fling length depends on
        // call frequency; from 2000 px/s it takes 73 calls to fall below 1 px/s.
        mDecelerationVelocity.x *= 0.9;

        // Seconds since the previous step, the first step measuring from the release time; e.g.
        // 1800 px/s over 16 ms moves the point 28.8 px.
        final float timeInterval = (float) (time - mDecelerationLastTime) / 1000f;
        final float distanceX = mDecelerationVelocity.x * timeInterval;
        mDecelerationCurrentPoint.x += distanceX;

        // Synthetic move event at the advanced point; only its X is read, and it is recycled right
        // after.
        final MotionEvent event = MotionEvent.obtain(
                time,
                time,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0);
        // moveDist is the total offset from the original down point; flingDist is the offset
        // gained since the first fling step, so it is 0 on that first step.
        float moveDist = event.getX() - mStartTouchPoint.x;
        if (mLastFlingDist == 0) {
            mLastFlingDist = moveDist;
        }
        float flingDist = moveDist - mLastFlingDist;
        mChartView.performFling(flingDist, moveDist);

        event.recycle();
        mDecelerationLastTime = time;

        // Below 1 px/s the fling ends; otherwise another animation frame is posted to continue it.
        if (Math.abs(mDecelerationVelocity.x) >= 1) {
            ChartUtils.postInvalidateOnAnimation(mChartView);
        } else {
            stopDeceleration();
        }
    }

    /**
     * Zeroing the velocity makes computeScroll return at once until a new release sets it again.
     */
    public void stopDeceleration() {
        mDecelerationVelocity = new PointF(0, 0);
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            // The recycled tracker must not be reused, so the field is cleared and the next event
            // obtains a fresh one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Calculating the distance between two points
     */
    private static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void saveTouchStart(MotionEvent event) {
        mStartTouchPoint.set(event.getX(), event.getY());
    }

    private void updateTouchPosition(MotionEvent event) {
        mChartView.onChartTouch(event.getX(), event.getY());
    }

    /**
     * Lets the chart move the fling reference; setting 0 makes the next computeScroll step adopt
     * its current offset as the new reference.
     */
    public void setLastFlingDist(float mLastFlingDist) {
        this.mLastFlingDist = mLastFlingDist;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mChartView.getGestureListener() != null) {
            mChartView.getGestureListener().onChartDoubleTapped(e);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // With the crosshair hidden, a long press sends the point to onChartTouch and enters
        // ADSORPTION, so later moves keep tracking it and the detector stops receiving events.
        if (!mChartView.isShowCross()) {
            updateTouchPosition(e);
            mTouchMode = ADSORPTION;
        }
        if (mChartView.getGestureListener() != null) {
            mChartView.getGestureListener().onChartLongPressed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mChartView.getGestureListener() != null) {
            mChartView.getGestureListener().onChartSingleTapped(e);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
        // With the crosshair already shown, the early press moves it to the touched point.
        if (mChartView.isShowCross()) {
            updateTouchPosition(e);
        }
    }
}
