/*
 * Draws a compact intraday line chart from the change-percent values in a MinEvent, on top of the
 * grid chart base class. setMinData stores the points, widens the stored value range and schedules
 * a redraw. onDraw then derives the point spacing and the pixels-per-unit scale from the measured
 * size, draws a smoothed curve through the points and adds one dashed midline. Touches go to a
 * MinChartTouchListener, which can call onChartTouch to place and show a crosshair. clean removes
 * the data but keeps the range.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.quavivia.yingstock.business.quote.views.GridChartView;
import com.quavivia.yingstock.business.quote.views.MinChartTouchListener;
import com.lib.mvvm.util.Logger;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeMinChartWidget extends GridChartView {

    private static final String TAG = "MinChartWidget";

    private static final int DEF_MAIN_LAT_NUM = 4;
    private static final int DEF_VICE_LAT_NUM = 2;
    private static final int DEF_LNG_NUM = 1;
    private static final int DEF_LAT_NUM = 3;
    /**
     * Sets the number of points the x axis is scaled for; drawing stops at this count even if more
     * points arrive.
     */
    private static final int MAX_TRADE_PERIOD = 241;

    private int mMainLatNum = DEF_MAIN_LAT_NUM;
    private int mViceLatNum = DEF_VICE_LAT_NUM;
    private int mLngNum;
    private int mMaxDate = MAX_TRADE_PERIOD;
    private int mDigits = 2;
    private float mMainChartBottom;
    private float mMainChartHeight;
    private float mDataSpacing;
    private float mMainMinData;
    private float mMainMaxData;
    private float mViceMaxData;
    private float mViceMinData;
    private float mMainRatio;

    private float mViceRatio;

    private List<MinDataVo> mMinDataList;
    private float mPreClose;
    private OnMinListener mOnMinListener;
    private int[] mLongitudeTheme;

    private MinChartTouchListener mTouchListener;

    public HomeMinChartWidget(Context context) {
        super(context);
        init();
    }

    public HomeMinChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeMinChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置App端横坐标时间轴
     *
     * @param longList 坐标数据
     */
    public void setLongitudeTheme(List<Long> longList) {
        if (longList == null || longList.isEmpty()) {
            //不画横坐标
            return;
        }
        // A list of odd length is ignored entirely, which leaves any earlier axis data in place;
        // each value is narrowed to int.
        if (longList.size() % 2 == 1) {
            return;
        }
        mLongitudeTheme = new int[longList.size()];
        for (int i = 0; i < longList.size(); i++) {
            long aLong = longList.get(i);
            mLongitudeTheme[i] = (int) aLong;
        }
    }

    private int mMaxWidth;
    private int mMaxHeight;

    private void init() {
        Logger.debug(TAG, "----init()");
        // The defaults turn grid lines on, hide the crosshair until a touch and start the main
        // range at zero.
        mIsDrawLng = true;
        mIsDrawLat = true;
        mLngNum = DEF_LNG_NUM;
        mIsShowCross = false;
        mIsDrawOutside = false;
        mMainMaxData = 0;
        mViceMaxData = 0;
        mLngLatWidth = 2f;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every constructor runs init, so touches always go to this listener rather than to the
        // base class's handling.
        mTouchListener = new MinChartTouchListener<HomeMinChartWidget>(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != mTouchListener) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onChartTouch(float x, float y) {
        //move
        mCrossPointF.set(x, y);
        // Moves the crosshair to the touch point and shows it; clean hides it again.
        mIsShowCross = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMaxWidth = getMeasuredWidth();
        mMaxHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mMainChartHeight = mMaxHeight;
        mMainChartBottom = mMaxHeight;
        // Spreads mMaxDate points across the width left after the borders, the margins and a
        // one-pixel inset on each side, so 241 points always give 240 equal gaps regardless of how
        // many points exist.
        mDataSpacing = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin() - 2) / (mMaxDate - 1);
        // Gives pixels per unit of change; a flat range gives zero, which puts every point on the
        // bottom edge. For example, max 2, min -1 and height 300 give 100, so a value of 0.5 sits
        // at y = 300 - 1.5 × 100 = 150.
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        // The curve is drawn before the midline, so the dashed line is painted over it.
        drawMainMinLine(canvas, mPaint);
        drawLatitudes(canvas, mPaint);
    }

    /**
     * 画纬线
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        if (!mIsDrawLat) {
            return;
        }

        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        // The line is horizontal through the middle.
        canvas.drawLine(0, mMaxHeight / 2f, mMaxWidth, mMaxHeight / 2f, paint);
    }

    /**
     * 画分时折线
     *
     * @param canvas
     */
    private void drawMainMinLine(Canvas canvas, Paint paint) {
        if (null == mMinDataList || mMinDataList.isEmpty()) {
            return;
        }

        paint.reset();
        paint.setStrokeWidth(AutoSizeUtils.pt2px(getContext(), 1.5f));
        paint.setAntiAlias(true);

        // The first point uses the same mapping as the loop: x sits one pixel past the left margin
        // and border, and y rises from the bottom by (value - min) × ratio.
        float preX = getLeftBorderMargin() + getBorderWidth() + 1;
        float preStartY = (float) (mMainChartBottom - (mMinDataList.get(0).getZdf() - mMainMinData) * mMainRatio);
        paint.setColor(Color.parseColor("#4785FF"));
        if (mMinDataList.size() == 1) {//分时只有1个点,无法画折现
            canvas.drawCircle(preX, preStartY, 3, paint);
        } else {
            float preEndY = preStartY;
            float prePreX = preX;

            Path path = new Path();
            path.moveTo(preX, preStartY);
            // The bound on mMaxDate stops points beyond the scaled width from being drawn.
            for (int i = 1; i < mMinDataList.size() && i < mMaxDate; i++) {//注意mMaxDate
                float curX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
                float curEndY = (float) (mMainChartBottom - (mMinDataList.get(i).getZdf() - mMainMinData) * mMainRatio);
                // Each control point lies 20% of the way along the previous or current segment,
                // which turns the polyline into cubic curves. On the first step prePreX equals
                // preX, so the first control point is the start point itself. With preX 10 and
                // curX 12, the second control x is 11.6.
                float conX1 = preX + (preX - prePreX) * 0.2f;
                float conY1 = preStartY + (preStartY - preEndY) * 0.2f;
                float conX2 = curX - (curX - preX) * 0.2f;
                float conY2 = curEndY - (curEndY - preStartY) * 0.2f;
                path.cubicTo(conX1, conY1, conX2, conY2, curX, curEndY);

                // Shifts the window forward, so the point just drawn becomes the previous point
                // for the next curve's tangent.
                preEndY = preStartY;
                prePreX = preX;
                preX = curX;
                preStartY = curEndY;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);
        }
    }

    public void setMinData(MinEvent data) {
        if (null == data || data.getTodayMinDataList() == null) {
            return;
        }

        mMinDataList = data.getTodayMinDataList();
        for (MinDataVo dataVo : mMinDataList) {
            // The bounds start at zero and are never reset, so the range always includes zero and
            // only widens across calls.
            mMainMaxData = Math.max(mMainMaxData, (float) dataVo.getZdf());
            mMainMinData = Math.min(mMainMinData, (float) dataVo.getZdf());
        }
        mViceMaxData = data.getDownMaxData();
        mViceMinData = data.getDownMinData();
        mPreClose = data.getPreClose();
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    public void setOnMinListener(OnMinListener listener) {
        this.mOnMinListener = listener;
    }

    public void clean() {
        // Without data, the next draw shows only the midline; the range bounds are kept.
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }

    public interface OnMinListener {
        void listener(View view, List<MinDataVo> list, int position);

        void onSingleClick(View view);

        void onDoubleClick(View view);

        void isMove(View view, boolean isHorizontal, float deltaX);
    }
}
