/*
 * Draws the closing prices of up to the last 60 K-line bars as one smoothed curve with a gradient
 * fill below it. The color depends on whether the last close is at or above the first.
 * setKLineData trims the list, computes the close range and the color, and posts a redraw. onDraw
 * turns the measured size and that range into an x spacing and a y ratio, and drawMainMinLine then
 * builds the path. setLongitudeTheme only stores a converted copy of its list.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.alrevel.quote2.model.KLineDataVo;
import com.quavivia.yingstock.business.quote.views.GridChartView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class KLine60DayChartWidget extends GridChartView {

    private final static String TAG = "KLine60DayChartWidget";

    private static final int MAX_TRADE_PERIOD = 60;
    private float mMainChartHeight, mMainChartBottom, mDataSpacing;
    private double mMainMaxData, mMainMinData, mMainRatio;
    /**
     * mPaintSize is the curve stroke in pixels and also the plot's top and bottom inset; mMaxDate
     * gives 60 slots, so 59 gaps span the width.
     */
    private int mMaxHeight, mMaxWidth, mMaxDate = MAX_TRADE_PERIOD, mPaintSize = 0;
    private List<KLineDataVo> mKLineList;
    /**
     * True when the first close is less than or equal to the last; it picks both the stroke color
     * and the starting color of the fill gradient.
     */
    private boolean isRed = true;

    public KLine60DayChartWidget(Context context) {
        super(context);
        init();
    }

    public KLine60DayChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KLine60DayChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int[] mLongitudeTheme;

    /**
     * Null, empty and odd-length lists are ignored and keep the earlier array. Each value is cast
     * to int, which keeps only its low 32 bits, so values outside the int range change.
     */
    public void setLongitudeTheme(List<Long> longitudeThemes) {
        if (longitudeThemes == null || longitudeThemes.isEmpty() || longitudeThemes.size() % 2 == 1) {
            return;
        }

        // long强转为int, 不考虑精度问题
        mLongitudeTheme = new int[longitudeThemes.size()];
        for (int i = 0; i < longitudeThemes.size(); i++) {
            long l = longitudeThemes.get(i);
            mLongitudeTheme[i] = (int) l;
        }
    }

    /**
     * Converts 2 pt to pixels once; the result serves as both the stroke width and the inset.
     */
    private void init() {
        mPaintSize = AutoSizeUtils.pt2px(getContext(), 2.0f);
        mMainMaxData = 0;
        mMainMinData = 0;
        mLngLatWidth = 2;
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
        // A flat or unset range draws nothing unless there is exactly one bar, which is drawn as a
        // dot; the ratio below avoids dividing by zero.
        if (mMainMaxData - mMainMinData == 0 && (mKLineList == null || mKLineList.size() != 1)) {
            return;
        }
        // The inset of one stroke width at the top and bottom keeps the thick curve inside the
        // view: height 100 with mPaintSize 4 gives a plot from y 4 to y 96. Width 590 gives a
        // spacing of 590 / 59 = 10 px.
        mMainChartHeight = mMaxHeight - mPaintSize * 2;
        mMainChartBottom = mMaxHeight - mPaintSize;
        // 计算X轴数据间隔
        mDataSpacing = mMaxWidth * 1f / (mMaxDate - 1);
        // 计算比例:y值 = mMainChartBottom - 比例*收盘价
        mMainRatio = mMainMaxData - mMainMinData == 0 ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        drawMainMinLine(canvas, mPaint);
    }

    /**
     * 画纬度线
     *
     * @param canvas Canvas
     * @param paint  Paint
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
        canvas.drawLine(0, mMaxHeight / 2f, mMaxWidth, (mMaxHeight / 2f) + mLngLatWidth, paint);
    }

    /**
     * Builds a cubic path through the closes from x 0, with each segment's control points 20
     * percent along the neighboring directions, then strokes it and fills below it.
     */
    private void drawMainMinLine(Canvas canvas, Paint paint) {
        if (mKLineList == null || mKLineList.isEmpty()) {
            return;
        }

        // 画收盘价曲线
        paint.reset();
        paint.setStrokeWidth(mPaintSize);
        paint.setAntiAlias(true);
        int index = 1;
        float currentPointX = 0;
        // 计算曲线上面的关键点坐标
        float currentPointY = (float) (mMainChartBottom - (mKLineList.get(0).getClose() - mMainMinData) * mMainRatio);
        float previousPointX = currentPointX;
        float previousPointY = currentPointY;
        float prePreviousPointX = currentPointX;
        float prePreviousPointY = currentPointY;
        paint.setColor(isRed ? Color.parseColor("#E03C34") : Color.parseColor("#1FA373"));
        // With one bar the range is zero and the ratio is 0, so the dot lands at x 0 on the plot
        // bottom.
        if (mKLineList.size() == 1) {
            // 只有一个数据时画小圆点
            canvas.drawCircle(currentPointX, currentPointY, 3, paint);
        } else {
            Path path = new Path();
            path.moveTo(currentPointX, currentPointY);

            while (index < mKLineList.size() && index < mMaxDate) {
                // 计算曲线上下一个点的坐标
                currentPointX = mDataSpacing * index;
                currentPointY = (float) (mMainChartBottom - (mKLineList.get(index).getClose() - mMainMinData) * mMainRatio);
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
            // 画阴影
            Path path2 = new Path();
            path2.addPath(path);
            path2.lineTo(currentPointX, mMainChartBottom);
            path2.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
            path2.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(50);
            // With a nonzero range this equals mMainChartBottom - mMainChartHeight, the top of the
            // plot, so the gradient runs from the line color there to a fully transparent color at
            // the view bottom.
            float bottom = (float) (mMainChartBottom - (mMainMaxData - mMainMinData) * mMainRatio);
            Shader shader = new LinearGradient(0, bottom, 0, mMaxHeight, isRed ? Color.parseColor("#E03C34") : Color.parseColor("#1FA373"),
                    Color.parseColor("#00FFFFFF"), Shader.TileMode.MIRROR);
            paint.setShader(shader);
            canvas.drawPath(path2, paint);
        }
    }

    /**
     * A null list is ignored. Longer lists are cut to their last 60 bars with subList, which
     * shares the caller's list rather than copying it. An empty list is stored, so later draws
     * show no curve, but the old range and color remain.
     */
    public void setKLineData(List<KLineDataVo> kLineList) {
        if (kLineList == null) {
            return;
        }

        if (kLineList != null && kLineList.size() > MAX_TRADE_PERIOD) {
            mKLineList = kLineList.subList(kLineList.size() - MAX_TRADE_PERIOD, kLineList.size());
        } else {
            mKLineList = kLineList;
        }
        if (mKLineList == null || mKLineList.size() <= 0) {
            return;
        }
        // Seeding max and min with the first close and then walking back from the end gives the
        // exact close range: closes 10, 14, 9 give max 14 and min 9.
        mMainMaxData = mKLineList.get(0).getClose();
        mMainMinData = mKLineList.get(0).getClose();
        int counter = 0;
        // 从末尾起最多取60个数据计算最大值和最小值
        for (int i = mKLineList.size() - 1; i >= 0; i--) {
            KLineDataVo data = mKLineList.get(i);
            counter++;
            mMainMaxData = Math.max(mMainMaxData, data.getClose());
            mMainMinData = Math.min(mMainMinData, data.getClose());
            if (counter >= MAX_TRADE_PERIOD) {
                break;
            }
        }
        isRed = mKLineList.get(0).getClose() <= mKLineList.get(mKLineList.size() - 1).getClose();


        postInvalidate();
    }

    /**
     * Touches leave the chart unchanged.
     */
    @Override
    public void onChartTouch(float evX, float evY) {
    }
}
