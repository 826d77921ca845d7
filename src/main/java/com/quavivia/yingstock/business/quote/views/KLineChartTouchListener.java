/*
 * Turns touch events on a KLineChartView into scrolling, pinch zoom, crosshair tracking and fling,
 * with mTouchMode recording which gesture owns the current touch sequence. Events reach the
 * gesture detector only while no mode is set; the velocity tracker sees all of them, and ACTION_UP
 * uses its horizontal speed to decide whether a drag continues as a fling. computeScroll advances
 * that fling on each call, scaling the velocity by 0.9 and passing offsets to performFling until
 * the speed drops below 1 px/s. Detector callbacks for taps, double taps and long presses reach
 * the chart's OnChartGestureListener if one is set.
 */
package com.quavivia.yingstock.business.quote.views;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

public class KLineChartTouchListener<T extends KLineChartView> extends
        MyGestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

   @SuppressWarnings("unused")
   private static final String TAG = "KLineChartTouchListener";
   
    /**
     * Modes for mTouchMode; this class sets only NONE, DRAG, PINCH_ZOOM and ADSORPTION, and
     * ACTION_UP and ACTION_CANCEL always restore NONE.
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
     * Down point of the current gesture; the drag and crosshair thresholds and the fling offsets
     * are measured from it.
     */
    private PointF mStartTouchPoint = new PointF();
    private PointF mTouchPointCenter = new PointF();
    
    /**
     * Horizontal gap and straight distance between the first two fingers when the second went
     * down; mSavedXDist is passed to performZoom on every zoom move.
     */
    private float mSavedXDist = 1f;
    private float mSavedDist = 1f;
    /**
     * Raw screen X of the last drag step the chart accepted.
     */
    private float mMovedX = 0f;
    /**
     * Fling reference offset; 0 means the next computeScroll call adopts its own offset as the
     * reference.
     */
    private float mLastFlingDist = 0f;

    private long mDecelerationLastTime = 0;
    private PointF mDecelerationCurrentPoint = new PointF();
    /**
     * Fling velocity in pixels per second; a zero x means no fling is running.
     */
    private PointF mDecelerationVelocity = new PointF();

    private T mChartView;
    private MyGestureDetector mGestureDetector;
    private VelocityTracker mVelocityTracker;

    public KLineChartTouchListener(T klineChartView) {
        super();
        this.mChartView = klineChartView;
        mGestureDetector = new MyGestureDetector(klineChartView.getContext(), this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // While a drag, zoom or crosshair mode holds, taps and long presses cannot be recognized.
        if (mTouchMode == NONE) {//如果不存在手势
            mGestureDetector.onTouchEvent(event);
        }
        //松开手指后惯性滑动，需要记录滑动的速度
        //点击事件处理
        obtainVelocityTracker(event);
        // On cancel the tracker is recycled before the switch resets the mode, so the next gesture
        // starts with an empty velocity history.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            releaseVelocityTracker();
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //按下事件
            case MotionEvent.ACTION_DOWN:
                //记录第一次按下的位置,用来识别触摸的类型 长按，单击，惯性滑动
                saveTouchStart(event);
                mMovedX = event.getRawX();
                stopDeceleration();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The mode is left unchanged, so after one of two fingers lifts, moves keep going
                // to performZoom until the last finger lifts.
                ChartUtils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                //多手指按下
                if (event.getPointerCount() >= 2) {
                    mSavedXDist = ChartUtils.getXDist(event);
                    mSavedDist = ChartUtils.spacing(event);
                    if (mSavedDist > 10f && !mChartView.isShowCross()) {//可以多点缩放
                        mTouchMode = PINCH_ZOOM;
                    }
                    // The midpoint is saved to the chart whether or not zoom mode was entered.
                    ChartUtils.midPoint(mTouchPointCenter, event);
                    mChartView.savePreZoomPosition(mTouchPointCenter);
                }
                break;
            case MotionEvent.ACTION_UP:
                //竖直方向和水平方向 滑动速度
                final VelocityTracker mVelocityTracker = this.mVelocityTracker;
                // Velocity is read for the first pointer still present in the up event.
                final int pointerId = event.getPointerId(0);
                //每秒滑动速度计算
                mVelocityTracker.computeCurrentVelocity(1000, ChartUtils.getMaximumFlingVelocity());
                final float velocityY = mVelocityTracker.getYVelocity(pointerId);
                final float velocityX = mVelocityTracker.getXVelocity(pointerId);
                // Cleared so the first step of any new fling becomes the reference.
                mLastFlingDist = 0;
                //速度超过一个阀值

                if (Math.abs(velocityX) > ChartUtils.getMinimumFlingVelocity() && mTouchMode == DRAG) {
                    // Only a drag released faster than the minimum fling velocity starts a fling;
                    // e.g. a release at 1500 px/s stores that velocity with the release point as
                    // the fling start.
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    //惯性滑动的起点
                    mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                    //动画施加的速率
                    mDecelerationVelocity = new PointF(velocityX, velocityY);
                    //动画时间取决于用户滑动力度
                    ChartUtils.postInvalidateOnAnimation(mChartView);
                }

                // In NONE mode the detector received this up event and confirms a tap itself.
                final boolean upSentToDetector = mTouchMode == NONE;
                // The mode is reset only after the flag above has captured whether the detector
                // saw this up event.
                mTouchMode = NONE;
                mChartView.invalidate();

                //释放VelocityTracker
                releaseVelocityTracker();
                //允许父View拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // While the crosshair is shown, a release is reported as a single tap here when
                // the detector did not receive the up event.
                if (mChartView.isShowCross() && !upSentToDetector) {
                    // With the crosshair shown and a release that ended a drag, zoom or crosshair
                    // move, the detector never saw the up event, so the tap is reported to the
                    // gesture listener here.
                    onSingleTapConfirmed(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //判断滑动模式
                if (mTouchMode == NONE
                        && distance(event.getX(), mStartTouchPoint.x, event.getY(), mStartTouchPoint.y) - 6f > 0
                        && mChartView.isShowCross()) {
                    //十字线跟随手指
                    mTouchMode = ADSORPTION;
                    // Updating at once lets the crosshair jump to the finger on the same move that
                    // crosses the 6 px threshold.
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (mTouchMode == PINCH_ZOOM) {
                    //标记拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //实行缩放
                    return mChartView.performZoom(event, mSavedXDist);

                } else if (mTouchMode == NONE
                        && Math.abs(event.getX() - mStartTouchPoint.x) > 50.f
                        && Math.abs(event.getY() - mStartTouchPoint.y) < 150.f) {
                    // Reached only with the crosshair hidden, since with it shown any move over 50
                    // px already exceeded 6 px and became ADSORPTION above; e.g. 80 px right and
                    // 20 px up starts a drag, 80 px right and 160 px down does not.
                    mTouchMode = DRAG;
                    //拦截父View的滑动
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (mTouchMode == ADSORPTION) {
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (mTouchMode == DRAG) {
                    //标记不要抢
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //执行滑动
                    boolean isPerform = mChartView.performDrag(event, mMovedX);
                    // On false mMovedX stays, so the next step measures from the last accepted
                    // position.
                    if (isPerform) {
                        mMovedX = event.getRawX();
                    }
                    return isPerform;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;

            default:
                break;
        }
        return true;
    }

    //惯性滑动的每一帧计算
    public void computeScroll() {

        // Zero velocity means no fling, so calls made without one do nothing.
        if (mDecelerationVelocity.x == 0) {
            return;
        }

        final long time = AnimationUtils.currentAnimationTimeMillis();
        //速度衰减系数
        mDecelerationVelocity.x *= 0.9;
        //距离计算
        final float timeInterval = (float) (time - mDecelerationLastTime) / 1000f;
        // E.g. a velocity of 1000 px/s decays to 900, and with 20 ms since the last step the point
        // advances 18 px.
        final float distanceX = mDecelerationVelocity.x * timeInterval;
        mDecelerationCurrentPoint.x += distanceX;
        //生成MotionEvent对象用作事件回调
        final MotionEvent event = MotionEvent.obtain(
                time,
                time,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0);
        //计算移动的距离
        float moveDist = event.getX() - mStartTouchPoint.x;
        // On the first step after a release the reference equals the current offset, giving
        // flingDist 0; later steps report the growth since that step.
        if (mLastFlingDist == 0) {
            mLastFlingDist = moveDist;
        }
        float flingDist = moveDist - mLastFlingDist;
        //模拟回调滑动方法
        mChartView.performFling(flingDist, moveDist);

        // The event obtained above is recycled once its X has been read.
        event.recycle();

        //更新上次滑动的时间
        mDecelerationLastTime = time;

        // Frames keep being posted until the speed is under 1 px/s; from 1000 px/s that takes 66
        // calls, since the decay is per call.
        if (Math.abs(mDecelerationVelocity.x) >= 1) {
            ChartUtils.postInvalidateOnAnimation(mChartView);
        } else {
            stopDeceleration();
        }

    }

    /**
     * Also runs on every ACTION_DOWN, so a new touch halts a running fling.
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
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    //计算两个点之间的距离
    private static float distance(float eventX, float startX, float eventY, float startY) {
        // Straight-line distance; e.g. an offset of 3 px across and 4 px down gives 5 px.
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    //保存按下点
    private void saveTouchStart(MotionEvent event) {
        mStartTouchPoint.set(event.getX(), event.getY());
    }

    //更新选中位置方法
    private void updateTouchPosition(MotionEvent event) {
        mChartView.onChartTouch(event.getX(), event.getY());
    }

    /**
     * Lets the chart move the fling reference during a fling; 0 makes the next step adopt its own
     * offset.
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
        // ADSORPTION, so following moves track the finger and the detector stops receiving events.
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
        // Also called directly from ACTION_UP when the crosshair is shown, so the listener can
        // receive taps the detector did not see.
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
