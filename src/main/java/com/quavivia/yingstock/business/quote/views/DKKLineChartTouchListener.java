/*
 * Drives a K-line chart view from raw touch events by moving through a small set of modes: idle,
 * drag, pinch zoom and adsorption, where the chart's crosshair follows the finger. While idle,
 * events also go to a gesture detector whose callbacks report taps, double taps and long presses
 * to the chart's gesture listener. Each event feeds a velocity tracker; when a fast horizontal
 * drag ends, the release point and velocity are stored. The chart must then call computeScroll on
 * each redraw to step a decaying fling through performFling until the speed drops below 1.
 */
package com.quavivia.yingstock.business.quote.views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

public class DKKLineChartTouchListener<T extends DKKLineChartView>
        extends MyGestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    private final static String TAG = "KLineChartTouchListener";
    /*触摸模式*/
    private final static int NONE = 0;
    private final static int DRAG = 1;
    private final static int X_ZOOM = 2;
    private final static int Y_ZOOM = 3;
    private final static int PINCH_ZOOM = 4;
    private final static int POST_ZOOM = 5;
    private final static int ROTATE = 6;
    private final static int ADSORPTION = 7;
    private MyGestureDetector mGestureDetector;
    /**
     * Selects which ACTION_MOVE branch runs; every ACTION_UP and ACTION_CANCEL resets it to NONE.
     */
    private int mTouchMode = NONE;

    private T mChartView;


    private VelocityTracker mVelocityTracker;   // 滑动速度监测工具

    private PointF mStartTouchPoint = new PointF();
    private PointF mTouchPointCenter = new PointF();
    /**
     * Finger gaps captured at the second pointer down; mSavedXDist is the horizontal baseline
     * handed to performZoom.
     */
    private float mSavedXDist = 1f;
    private float mSavedDist = 1f;
    /**
     * Raw X of the last accepted drag step, the reference for performDrag; it advances only when a
     * drag step reports success.
     */
    private float mMovedX = 0;


    public DKKLineChartTouchListener(T klineChartView) {
        this.mChartView = klineChartView;
        mGestureDetector = new MyGestureDetector(mChartView.getContext(), this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) {
            // The detector sees events only while idle, so it does not fire taps or long presses
            // in the middle of a drag or zoom.
            mGestureDetector.onTouchEvent(event);
        }
        // Every event, including a cancelled one, is recorded before the tracker is released, so
        // the ACTION_UP branch always has a tracker.
        obtainVelocityTracker(event);// 获取加速度监听工具对象
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            releaseVelocityTracker();// 加速度监测工具销毁
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    //保存水平方向距离
                    mSavedXDist = ChartUtils.getXDist(event);
                    //保存两点之间的距离
                    mSavedDist = ChartUtils.spacing(event);
                    // Pinch zoom needs the fingers more than 10 px apart and the crosshair hidden;
                    // the midpoint is still saved either way.
                    if (mSavedDist > 10f && !mChartView.isShowCross()) {
                        mTouchMode = PINCH_ZOOM;
                    }
                    // 计算两点之间的中点
                    ChartUtils.midPoint(mTouchPointCenter, event);
                    //保存两点之间的中点
                    mChartView.savePreZoomPosition(mTouchPointCenter);

                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ChartUtils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                break;
            case MotionEvent.ACTION_DOWN:
                // A new press records the start point, resets the drag reference and halts any
                // fling still running.
                saveTouchStart(event);
                mMovedX = event.getRawX();
                stopDeceleration();
                break;
            case MotionEvent.ACTION_MOVE:

                if (mTouchMode == NONE) {
                    float movedDist = distance(event.getX(), mStartTouchPoint.x, event.getY(), mStartTouchPoint.y);
                    // With the crosshair shown, moving more than 6 px from the start enters
                    // ADSORPTION. This check runs before the drag test below, so in that state a
                    // drag never begins.
                    if (Math.abs(movedDist) - 6f > 0 && mChartView.isShowCross()) {
                        mTouchMode = ADSORPTION;
                        updateTouchPosition(event);
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mTouchMode == PINCH_ZOOM) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return mChartView.performZoom(event, mSavedXDist);
                }

                // Drag starts once horizontal travel exceeds 50 px while vertical travel stays
                // under 150 px: dx 60, dy 20 becomes DRAG; dy 200 stays idle and the parent may
                // still scroll.
                if (mTouchMode == NONE
                        && Math.abs(event.getX() - mStartTouchPoint.x) > 50
                        && Math.abs(event.getY() - mStartTouchPoint.y) < 150) {
                    mTouchMode = DRAG;
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (mTouchMode == ADSORPTION) {
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (mTouchMode == DRAG) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    boolean isDraged = mChartView.performDrag(event, mMovedX);
                    if (isDraged) {
                        mMovedX = event.getRawX();
                    }
                    return isDraged;
                }
                break;
            case MotionEvent.ACTION_UP:

                final VelocityTracker velocityTracker = mVelocityTracker;
                final int pointerId = event.getPointerId(0);
                velocityTracker.computeCurrentVelocity(1000, ChartUtils.getMaximumFlingVelocity()); //获取带有时间维度的加速度（1000 时间间隔）
                final float velocityY = velocityTracker.getYVelocity(pointerId); //垂直方向
                final float velocityX = velocityTracker.getXVelocity(pointerId); //水平方向

                // Cleared so the first fling frame in computeScroll takes its own offset as the
                // baseline.
                mLastFlingDist = 0;

                // 速度太小则不进行减速处理
                if ((Math.abs(velocityX) > ChartUtils.getMinimumFlingVelocity()) && mTouchMode == DRAG) {

                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    ChartUtils.postInvalidateOnAnimation(mChartView);  // 通知开始滚动
                }

                // In NONE mode the detector received this up event and confirms a tap itself.
                final boolean upSentToDetector = mTouchMode == NONE;
                mTouchMode = NONE;
                mChartView.invalidate();
                releaseVelocityTracker();
                // Lets the parent intercept touches again once the gesture is over.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // While the crosshair is shown, lifting the finger is reported as a single tap
                // here when the detector did not receive the up event.
                if (mChartView.isShowCross() && !upSentToDetector) {
                    onSingleTapConfirmed(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;
        }
        return true;
    }

    private long mDecelerationLastTime = 0; // 最后一次滑动时间
    private PointF mDecelerationCurrentPoint = new PointF();   // 当前x、y
    private PointF mDecelerationVelocity = new PointF();   // 减速滑动的速度

    /**
     * 进行一次基于速度的移动
     * 每次调用时mDecelerationVelocity衰减，速度小于1时停止滑动。
     */
    public void computeScroll() {
        if (mDecelerationVelocity.x == 0) {
            return; // 停止滑动
        }

        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Speed decays by 10% per frame, so 1000 px/s falls below 1 after 66 calls and the fling
        // stops.
        mDecelerationVelocity.x *= 0.9; // 越来越慢
        // Elapsed seconds since the previous frame; at 900 px/s and 16 ms the point moves 14.4 px.
        final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000f;

        float distanceX = mDecelerationVelocity.x * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        final MotionEvent event = MotionEvent.obtain(currentTime
                , currentTime,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0);

        // Offset of the simulated finger from the original touch start. mLastFlingDist is fixed on
        // the first frame and changed afterwards only through setLastFlingDist, so dx is measured
        // from that stored value.
        final float value = event.getX() - mStartTouchPoint.x;
        if (mLastFlingDist == 0) {
            mLastFlingDist = value;
        }
        float dx=value - mLastFlingDist;
        mChartView.performFling(dx, value);
        event.recycle();
        mDecelerationLastTime = currentTime;


        // Keeps posting frames while the speed is at least 1 px/s.
        if (Math.abs(mDecelerationVelocity.x) >= 1) {
            ChartUtils.postInvalidateOnAnimation(mChartView);
        } else {
            stopDeceleration();
        }
    }

    public void stopDeceleration() {
        // A zero horizontal velocity makes computeScroll return at once.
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
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }


    private static float distance(float x, float sx, float y, float sy) {
        float dx = x - sx;
        float dy = y - sy;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void saveTouchStart(MotionEvent event) {
        mStartTouchPoint.set(event.getX(), event.getY());
    }

    private void updateTouchPosition(MotionEvent event) {
        mChartView.onChartTouch(event.getX(), event.getY());
    }

    private float mLastFlingDist = 0;

    public void setLastFlingDist(float lastFlingDist) {
        mLastFlingDist = lastFlingDist;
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
        if (mChartView.isShowCross()) {
            updateTouchPosition(e);
        }
    }
}
