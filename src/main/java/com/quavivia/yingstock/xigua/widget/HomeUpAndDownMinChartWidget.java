/*
 * Draws two smoothed intraday series from a list of TodayUpAndDownVo values, UpNum and DownNum, on
 * one shared vertical scale, each with a faint fill beneath it, then a dashed horizontal line
 * across the middle. setMinData stores the list, derives the common max and min and posts a
 * redraw. onDraw then turns the size saved in onMeasure and that range into an x spacing and a y
 * ratio that both series use. Touch events go to a MinChartTouchListener, and onChartTouch records
 * a cross point and redraws.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quavivia.yingstock.business.quote.views.GridChartView;
import com.quavivia.yingstock.business.quote.views.MinChartTouchListener;
import com.quavivia.yingstock.business.quote.vo.TodayUpAndDownVo;
import com.lib.mvvm.util.Logger;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeUpAndDownMinChartWidget extends GridChartView {

    private final static String TAG = "MinChartWidget";

    /**
     * 主图经度线的数量
     */
    private static final int DEF_MAIN_LAT_NUM = 4;
    /**
     * 副区经度线的数量
     */
    private static final int DEF_VICE_LAT_NUM = 2;
    /**
     * 纬度线的数量
     */
    private static final int DEF_LAT_NUM = 3;
    /**
     * 默认经度线的数量(等间隔)
     */
    private static final int DEF_LNG_NUM = 1;

    /**
     * 一天中最大分时数量
     */
    private static final int MAX_TRADE_PERIOD = 241;

    /**
     * 主区经度线的数量
     */
    private int mMainLatNum = DEF_MAIN_LAT_NUM;
    /**
     * 副区经度线的数量
     */
    private int mViceLatNum = DEF_VICE_LAT_NUM;
    /**
     * 主图区域高度
     */
    private float mMainChartHeight, mMainChartBottom;
    /**
     * 主图区域内的最大值和最小值
     */
    private float mMainMaxData, mMainMinData;

    private MinChartTouchListener mTouchListener;
    private int mDigits = 2, mLngNum;
    private float mMainRatio, mViceRatio, mDataSpacing;
    /**
     * mMaxWidth and mMaxHeight come from onMeasure and size every draw; mMaxDate caps the points
     * per series, and 241 points span 240 equal gaps across the width.
     */
    private int mMaxHeight, mMaxWidth, mMaxDate = MAX_TRADE_PERIOD;

    public HomeUpAndDownMinChartWidget(Context context) {
        super(context);
        init();
    }

    public HomeUpAndDownMinChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeUpAndDownMinChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors: it turns on the grid lines, keeps the cross hidden until a
     * touch and sets a grid stroke of 2.
     */
    private void init() {
        Logger.debug(TAG, "----init()");
        mIsDrawLng = true;
        mIsDrawLat = true;
        mLngNum = DEF_LNG_NUM;
        mIsShowCross = false;
        mIsDrawOutside = false;
        mMainMaxData = 0;
        mLngLatWidth = 2;
        // Has an effect only if a parent is already set when the constructor runs; it asks that
        // parent not to intercept touch events.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mTouchListener = new MinChartTouchListener<>(this);
    }

    /**
     * Every touch goes to the listener built in init; the super call is only a fallback for a null
     * listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Records the touch position as the cross point, shows the cross and asks for a redraw.
     */
    @Override
    public void onChartTouch(float evX, float evY) {
        mCrossPointF.set(evX, evY);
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


        // The series use the whole measured height, so y runs from 0 at the top of the view to
        // mMaxHeight at its bottom.
        mMainChartHeight = mMaxHeight;
        mMainChartBottom = mMaxHeight;
        // 计算X轴数据间隔
        mDataSpacing = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin() - 2) * 1f / (mMaxDate - 1);
        // 计算比例:y值 = mMainChartBottom - 比例*数据值
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        // Example: width 500 with zero borders and margins gives (500 - 2) / 240 = 2.075 px per
        // point, and height 200 with a range of -10 to 30 gives a ratio of 5, so a value of 10
        // sits at y = 200 - (10 + 10) * 5 = 100. A zero range gives a ratio of 0 and puts every
        // point on the bottom edge. The up series is drawn first, the down series over it, and the
        // dashed line last.
        drawMainMinLineUp(canvas, mPaint);
        drawMainMinLineDown(canvas, mPaint);
        drawLatitudes(canvas, mPaint);
    }

    /**
     * 画纬度线
     *
     * @param canvas Canvas
     * @param paint  Paint
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // The paint is reset first because the series draws leave their style, alpha and stroke on
        // the shared mPaint.
        if (!mIsDrawLat) {
            return;
        }
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        canvas.drawLine(0, mMaxHeight / 2f, mMaxWidth, mMaxHeight / 2f, paint);
    }

    private List<TodayUpAndDownVo> mMinDataList;

    /**
     * Builds one path through the UpNum values, strokes it, then reuses it to fill the area down
     * to the chart bottom; point 0 sits at the left inner edge and each later point steps right by
     * mDataSpacing.
     */
    private void drawMainMinLineUp(Canvas canvas, Paint paint) {
        if (mMinDataList == null) {
            return;
        }

        // 画分时线
        paint.reset();
        paint.setStrokeWidth(AutoSizeUtils.pt2px(getContext(), 1.5f));
        paint.setAntiAlias(true);
        int index = 1;
        float currentPointX = getLeftBorderMargin() + getBorderWidth() + 1;
        // 计算分时线上面的关键点坐标
        float currentPointY = mMainChartBottom - (mMinDataList.get(0).UpNum - mMainMinData) * mMainRatio;
        // Seeding the previous and pre-previous points with the first point makes the first
        // segment's leading control point equal to that point.
        float previousPointX = currentPointX;
        float previousPointY = currentPointY;
        float prePreviousPointX = currentPointX;
        float prePreviousPointY = currentPointY;
        paint.setColor(Color.parseColor("#E03C34"));
        // A single entry has no segment to draw, so a dot of radius 3 marks it instead.
        if (mMinDataList.size() == 1) {
            // 画小圆点,表示当前分时为第一个交易
            canvas.drawCircle(currentPointX, currentPointY, 3, paint);
        } else {
            Path path = new Path();
            path.moveTo(currentPointX, currentPointY);

            // Stops at the end of the list or after 241 points, whichever comes first.
            while (index < mMinDataList.size() && index < mMaxDate) {
                // 计算分时线上下一个点的坐标
                currentPointX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * index;
                currentPointY = mMainChartBottom - (mMinDataList.get(index).UpNum - mMainMinData) * mMainRatio;
                // 贝塞尔曲线画法
                float controlPoint01X = (previousPointX + (previousPointX - prePreviousPointX) * 0.2f);
                float controlPoint01Y = (previousPointY + (previousPointY - prePreviousPointY) * 0.2f);
                float controlPoint02X = (currentPointX - (currentPointX - previousPointX) * 0.2f);
                float controlPoint02Y = (currentPointY - (currentPointY - previousPointY) * 0.2f);
                path.cubicTo(controlPoint01X, controlPoint01Y, controlPoint02X, controlPoint02Y, currentPointX, currentPointY);
                prePreviousPointX = previousPointX;
                prePreviousPointY = previousPointY;
                previousPointX = currentPointX;
                previousPointY = currentPointY;
                index++;
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);
            // 画分时阴影
            Path path2 = new Path();
            path2.addPath(path);
            // After the loop, currentPointX holds the last point, so the fill drops from there to
            // the bottom, runs back to the left inner edge and closes.
            path2.lineTo(currentPointX, mMainChartBottom);
            path2.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
            path2.close();
            paint.setStyle(Paint.Style.FILL);
            // Alpha 7 of 255 keeps the fill very faint under the fully opaque stroke.
            paint.setAlpha(7);
            canvas.drawPath(path2, paint);
        }
    }

    /**
     * Builds its path the same way as drawMainMinLineUp but reads DownNum, with a 2 pt stroke and
     * its own color. It runs second, so its stroke and fill lie over the up series.
     */
    private void drawMainMinLineDown(Canvas canvas, Paint paint) {
        if (mMinDataList == null) {
            return;
        }

        // 画分时线
        paint.reset();
        paint.setStrokeWidth(AutoSizeUtils.pt2px(getContext(), 2f));
        paint.setAntiAlias(true);
        int index = 1;
        float currentPointX = getLeftBorderMargin() + getBorderWidth() + 1;
        // 计算分时线上面的关键点坐标
        float currentPointY = mMainChartBottom - (mMinDataList.get(0).DownNum - mMainMinData) * mMainRatio;
        float previousPointX = currentPointX;
        float previousPointY = currentPointY;
        float prePreviousPointX = currentPointX;
        float prePreviousPointY = currentPointY;
        paint.setColor(Color.parseColor("#1EA373"));
        if (mMinDataList.size() == 1) {
            // 画小圆点,表示当前分时为第一个交易
            canvas.drawCircle(currentPointX, currentPointY, 3, paint);
        } else {
            Path path = new Path();
            path.moveTo(currentPointX, currentPointY);

            while (index < mMinDataList.size() && index < mMaxDate) {
                // 计算分时线上下一个点的坐标
                currentPointX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * index;
                currentPointY = mMainChartBottom - (mMinDataList.get(index).DownNum - mMainMinData) * mMainRatio;
                // 贝塞尔曲线画法
                float controlPoint01X = (previousPointX + (previousPointX - prePreviousPointX) * 0.2f);
                float controlPoint01Y = (previousPointY + (previousPointY - prePreviousPointY) * 0.2f);
                float controlPoint02X = (currentPointX - (currentPointX - previousPointX) * 0.2f);
                float controlPoint02Y = (currentPointY - (currentPointY - previousPointY) * 0.2f);
                path.cubicTo(controlPoint01X, controlPoint01Y, controlPoint02X, controlPoint02Y, currentPointX, currentPointY);
                prePreviousPointX = previousPointX;
                prePreviousPointY = previousPointY;
                previousPointX = currentPointX;
                previousPointY = currentPointY;
                index++;
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);
            // 画分时阴影
            Path path2 = new Path();
            path2.addPath(path);
            path2.lineTo(currentPointX, mMainChartBottom);
            path2.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
            path2.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(7);
            canvas.drawPath(path2, paint);
        }
    }

    /**
     * Null or empty input is ignored, and the earlier list and range stay in place; postInvalidate
     * allows a call from a thread other than the UI thread.
     */
    public void setMinData(List<TodayUpAndDownVo> minDataList) {
        if (minDataList == null || minDataList.size() == 0) {
            return;
        }

        mMinDataList = minDataList;
        int[] maxAndMinData = getMaxAndMinData();
        mMainMaxData = maxAndMinData[0];
        mMainMinData = maxAndMinData[1];
        postInvalidate();
    }

    /**
     * Scans both UpNum and DownNum so the two series share one scale. Starting from {0, 0} means
     * the range always includes zero: values 5 to 12 give max 12 and min 0, while values -3 to 4
     * give max 4 and min -3.
     */
    private int[] getMaxAndMinData() {
        int[] maxAndMin = new int[]{0, 0};
        for (TodayUpAndDownVo vo : mMinDataList) {
            if (vo.UpNum > maxAndMin[0]) {
                maxAndMin[0] = vo.UpNum;
            }
            if (vo.DownNum > maxAndMin[0]) {
                maxAndMin[0] = vo.DownNum;
            }
            if (maxAndMin[1] > vo.UpNum) {
                maxAndMin[1] = vo.UpNum;
            }
            if (maxAndMin[1] > vo.DownNum) {
                maxAndMin[1] = vo.DownNum;
            }
        }
        return maxAndMin;
    }

    /**
     * Drops the data and hides the cross, so the next draw returns early from both series draws.
     */
    public void clean() {
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }


}
