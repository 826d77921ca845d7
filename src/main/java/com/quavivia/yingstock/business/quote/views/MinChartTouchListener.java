/*
 * Turns raw touches on a GridChartView into crosshair tracking and chart gesture callbacks.
 * onTouch feeds events to MyGestureDetector only while the mode is NONE. It switches to ADSORPTION
 * once the crosshair is showing and the finger has moved more than 6 pixels from the down point,
 * or on a long press while the crosshair is hidden. In that mode each move goes to the chart's
 * onChartTouch, and the parent is told not to intercept. Double tap, long press and confirmed
 * single tap are forwarded to the chart's gesture listener when one is set.
 */
package com.quavivia.yingstock.business.quote.views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class MinChartTouchListener<T extends GridChartView> extends MyGestureDetector.SimpleOnGestureListener implements View.OnTouchListener{

    private static final String TAG = "MinChartTouchListener";

    private static final int NONE         = 0;//什么都没做
    private static final int DRAG         = 1;//拖动
    private static final int X_ZOOM       = 2;//X缩放
    private static final int Y_ZOOM       = 3;//Y缩放
    private static final int PINCH_ZOOM   = 4;//双指触摸屏幕
    private static final int POST_ZOOM    = 5;
    private static final int ROTATE       = 6;//旋转
    private static final int ADSORPTION   = 7;//十字线跟随触摸点

    private T mChartView;

    private MyGestureDetector mGestureDetector;

    private int mTouchMode = NONE;

    private PointF mStartTouchPoint = new PointF();

    public MinChartTouchListener(T mChartView) {
        this.mChartView = mChartView;
        this.mGestureDetector = new MyGestureDetector(mChartView.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Once tracking starts, the gesture detector stops receiving events, so the tracking drag
        // does not drive its callbacks.
        if(mTouchMode == NONE){
            mGestureDetector.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger after tracking, with the crosshair shown, is reported to the
                // chart as a single tap.
                if(mTouchMode != NONE && mChartView.isShowCross()){
                    onSingleTapConfirmed(event);
                }
                mTouchMode = NONE;
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_DOWN:
                saveTouchStart(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if(mTouchMode == NONE){
                    // 移动超过6像素且十字线已显示时，开始跟随
                    float distance = Math.abs(distance(event.getX(),mStartTouchPoint.x,event.getY(),mStartTouchPoint.y));
                    // For a down point at (100,100), a move to (104,104) is about 5.66 pixels and
                    // starts nothing, while (105,105) is about 7.07 pixels and begins tracking.
                    if((distance - 6.0F > 0) && mChartView.isShowCross()){
                        mTouchMode = ADSORPTION;
                        updateTouchPosition(event);
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                }else if(mTouchMode == ADSORPTION){
                    updateTouchPosition(event);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            default:
                break;
        }


        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The arguments are ordered as both x values and then both y values, not as two points.
     */
    private static float distance(float x1,float x2,float y1,float y2){
        float x = x1 - x2;
        float y = y1 - y2;

        return (float)Math.sqrt(x * x + y * y);
    }


    private void saveTouchStart(MotionEvent event){
        mStartTouchPoint.set(event.getX() , event.getY());
    }

    private void updateTouchPosition(MotionEvent event){
        mChartView.onChartTouch(event.getX(),event.getY());
    }



    @Override
    public boolean onDoubleTap(MotionEvent event) {

        if(this.mChartView.getGestureListener() != null){
            this.mChartView.getGestureListener().onChartDoubleTapped(event);
        }
        return super.onDoubleTap(event);
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // A long press with the crosshair hidden moves the crosshair to the finger and enters
        // tracking, so following moves drag it without the 6-pixel threshold.
        if (!mChartView.isShowCross())
        {
            updateTouchPosition(event);
            mTouchMode = ADSORPTION;
        }

        if(this.mChartView.getGestureListener() != null){
            this.mChartView.getGestureListener().onChartLongPressed(event);
        }
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if(this.mChartView.getGestureListener() != null){
            this.mChartView.getGestureListener().onChartSingleTapped(event);
        }
        return super.onSingleTapConfirmed(event);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
        // A press that is held briefly jumps the crosshair to the finger only when the crosshair
        // is already visible.
        if (mChartView.isShowCross()) {
            updateTouchPosition(e);
        }
    }



}
