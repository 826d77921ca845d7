/*
 * Draws a five-day intraday chart with two areas. The upper area shows a smoothed close-price
 * curve with a faint fill under it and a straight mean line. The optional lower area shows one
 * volume bar per point. setMinData supplies the points, price and volume bounds and the previous
 * close. setLongitudeTheme and setLongitudesTime supply session boundaries and column date labels.
 * Each onDraw pass recomputes the layout from the view size and draws grid, border, curves,
 * labels, volume and crosshair in a fixed order. A touch position stored by onChartTouch is
 * snapped to the nearest point when drawn, and OnMinListener is told about it.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Layout values such as the spacings, bottoms and ratios are rewritten on every onDraw before the
 * draw helpers read them. The helpers must therefore only be called from onDraw, after that setup.
 */
public class MinChartView5Day extends GridChartView {
    private String TAG = "MinChartView5Day";
    private List<MinDataVo> mMinDataList;      // 分时数据
    private List<String> mDateList;// 五日日期
    /**
     * Session start/end pairs as HHmm integers, where a negative value marks a time on the
     * previous day (see computeTotalTimes). Only an even, non-empty list is accepted.
     */
    private int[] mLongitudeTheme;

    private MinChartTouchListener mTouchListener;
    private float mMainMaxData;     // 主图最大值
    private float mMainMinData;     // 主图最小值
    private float mViceMaxData;     // 副图最大值
    private float mViceMinData;     // 副图最小值
    /**
     * Pixels per price unit: a price v is drawn at y = mMainChartBottom - (v - mMainMinData) *
     * mMainRatio, so the minimum lands on the bottom line and the maximum on the top.
     */
    private float mMainRatio;
    /**
     * Pixels per volume unit, measured up from mViceChartBottom; it is only recomputed in onDraw
     * while mIsDrawVol is set.
     */
    private float mViceRatio;
    private float mMainViceSpacing; // 主副图间距
    private float mMainChartHeight; // 主图高度
    private float mViceChartHeight; // 副图高度

    private float mMainChartBottom; // 主图底部
    private float mViceChartBottom; // 副图底部
    private float mLatSpacing;       // 纬度线间隔

    /**
     * Horizontal distance between consecutive data points; point i sits at left margin + border +
     * 1 + mDataSpacing * i, and the crosshair inverts this to find an index.
     */
    private float mDataSpacing;     // 数据间隔
    private float mLngSpacing;     // 经度线间隔
    private float mViceColumnWidth; // 副图列宽

    private boolean mIsDrawVol;     //是否绘制成交量
    private OnMinListener mOnMinListener;
    private float mPreClose;

    private boolean isTD;

    /**
     * Four inner vertical lines split the width into five equal columns, one per day label in
     * drawXAxisTime.
     */
    private static final int DEF_LNG_NUM = 4;
    /**
     * Total number of grid rows. With a lower area it is split four rows above and two below,
     * otherwise all six rows go to the price area.
     */
    private static final int DEF_LAT_NUM = 6;
    private static final int DEF_MAIN_LAT_NUM = 4;
    private static final int DEF_VICE_LAT_NUM = 2;
    /**
     * Starting point count, used until drawLongitudes has a session list and replaces mMaxDate
     * with the five-day minute total.
     */
    private static final int MAX_TRADE_PERIOD = 240;
    private int mMainLatNum = DEF_MAIN_LAT_NUM;
    private int mViceLatNum = DEF_VICE_LAT_NUM;
    /**
     * Maximum number of points drawn and the divisor for point spacing. drawLongitudes overwrites
     * it with session hours * 60 * 5, so it ends up as the five-day minute count.
     */
    private int mMaxDate = MAX_TRADE_PERIOD;   // 一天的交易时间 分钟数量
    /**
     * Decimal places used for the price labels on the axis and the crosshair tag.
     */
    private int mDigits = 2;
    /**
     * Number of inner vertical grid lines. It also sets the column width in drawLongitudes as
     * width / (mLngNum + 1).
     */
    private int mLngNum;

    private boolean mDrawViceChart = true;

    public MinChartView5Day(Context context) {
        super(context);
        init();
    }

    public MinChartView5Day(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinChartView5Day(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @param longitudesTheme 交易时间段（起止成对）
     */
    public void setLongitudeTheme(List<Long> longitudesTheme) {
        // Rejects null, empty and odd-length lists, so each start value always has a matching end.
        // The previous array is then kept unchanged.
        if (null == longitudesTheme || longitudesTheme.isEmpty() || longitudesTheme.size() % 2 == 1) return;
        mLongitudeTheme = new int[longitudesTheme.size()];
        for (int i = 0; i < longitudesTheme.size(); i++) {
            long time = longitudesTheme.get(i);
            // Values are narrowed to int; HHmm values such as 930 or -2100 fit easily.
            mLongitudeTheme[i] = (int) time;
        }
    }

    public void setLongitudesTime(List<String> longitudesTime) {
        // Keeps the caller's list itself. Later changes to it show up on the next draw, which does
        // not happen until something invalidates the view.
        mDateList = longitudesTime;
    }

    public void setTD(boolean TD) {
        isTD = TD;
        // With a single grid line the width becomes two columns. drawXAxisTime then centres only
        // the last date on that line. Passing false leaves mLngNum as it was.
        if (isTD) mLngNum = 1;
    }

    private void init() {
        mIsDrawLng = true;
        mIsDrawLat = true;
        mLngNum = DEF_LNG_NUM;
        mIsShowCross = false;
        mIsDrawOutside = false;
        mMainMaxData = 0;
        mViceMaxData = 0;
        // Room between the price area and the volume area. drawXAxisTime places the date labels
        // inside this gap when it is positive.
        mMainViceSpacing = mTextSize * 2;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every touch event is routed to this listener from onTouchEvent; the gesture callbacks
        // below only react to taps, the rest just log.
        mTouchListener = new MinChartTouchListener(this);
        setGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartLongPressed(MotionEvent me) {
                Log.d(TAG, "onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Log.d(TAG, "onChartDoubleTapped");
                // A double tap always hides the crosshair and reports it hidden at the last
                // crosshair x before forwarding the double-click.
                mIsShowCross = false;
                invalidate();
                if (null != mOnMinListener) {
                    mOnMinListener.isMove(MinChartView5Day.this, false, mCrossX);
                    mOnMinListener.onDoubleClick(MinChartView5Day.this);
                }
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d(TAG, "onChartSingleTapped");
                // A single tap only acts when a crosshair is showing; it then hides it and reports
                // the new hidden state.
                if (mIsShowCross) {
                    mIsShowCross = false;
                    invalidate();
                    if (null != mOnMinListener) {
                        mOnMinListener.isMove(MinChartView5Day.this, mIsShowCross, mCrossX);
                    }
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                Log.d(TAG, "onChartFling");
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                Log.d(TAG, "onChartScale");
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                Log.d(TAG, "onChartLongPressed");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != mTouchListener) {
            // init always creates mTouchListener and nothing else assigns it, so in practice every
            // event is consumed by it and the super call is never reached.
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onChartTouch(float px, float py) {
        // Only the raw touch point is stored here; snapping to a data index and clamping happen in
        // drawCrossLine on the invalidated draw.
        mCrossPointF.set(px, py);
        mIsShowCross = true;
        invalidate();
    }

    public void setDrawViceChart(boolean drawViceChart) {
        mDrawViceChart = drawViceChart;
        // Shares mMainLatNum and mViceLatNum with setDrawVol, so whichever of the two setters is
        // called last decides the 4+2 or 6+0 row split.
        if (mDrawViceChart) {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            mMainLatNum = DEF_LAT_NUM;
            mViceLatNum = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a gap between the areas, the bottom margin is raised to one text height so the
        // date labels drawn at the view's bottom still have room.
        if (mMainViceSpacing == 0) {
            setBottomBorderMargin(mTextSize);
        }
        // 尺寸计算：除去间隔、边界线宽后按网格总条数均分
       mLatSpacing = (getHeight() - getBorderWidth() * 2 - mMainViceSpacing - getTopBorderMargin() - getBottomBorderMargin()) / DEF_LAT_NUM;// 纬度间隔

        // Example: height 600, border 1, gap 40, top and bottom margins 10 give a row height of
        // (600 - 2 - 40 - 10 - 10) / 6 ≈ 89.7. The price area is then ≈ 358.7 high and ends at y ≈
        // 369.7.
        mMainChartHeight = mLatSpacing * mMainLatNum;   // 主图高度
        mMainChartBottom = getTopBorderMargin() + mLatSpacing * mMainLatNum + getBorderWidth();
        mViceChartHeight = mLatSpacing * mViceLatNum;   // 副图高度
        mViceChartBottom = getHeight() - getBottomBorderMargin() - getBorderWidth(); // 副图底部
        // One volume bar per point across the plot width, capped at 2 px so bars on wide views
        // never touch; e.g. 996 px / 1200 points ≈ 0.83 px.
        mViceColumnWidth = (getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin()) / mMaxDate;
        if (mViceColumnWidth > 2.0f) {
            mViceColumnWidth = 2.0f;
        }
        // Example: 996 px plot width and mMaxDate 1200 give (996 - 2) / 1199 ≈ 0.829 px per point,
        // and 2.5 times that in TD mode. The mMaxDate read here is still the value set by
        // drawLongitudes on the previous pass.
        mDataSpacing = (getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin() - 2.0f) / (mMaxDate - 1) * (isTD ? 2.5f : 1f);// 数据间隔
        // If max equals min the ratio is 0, so every point sits on the bottom. The result is used to
        // map price to y as bottom - (value - min) * ratio.
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        // The volume scale is only refreshed while the volume area is enabled. Otherwise the value
        // from an earlier pass is kept.
        if (mIsDrawVol) {
            mViceRatio = mViceChartHeight / (mViceMaxData - mViceMinData);
        }

        // 绘制
        drawLongitudes(canvas, mPaint); // 绘制经度线
        // drawLongitudes, called just before, updates mMaxDate and mLngSpacing and also draws the
        // date labels. The point limits in the curve and bar drawing below use that new mMaxDate.
        drawLatitudes(canvas, mPaint);  // 绘制纬度线
        drawBolder(canvas, mPaint);     // 绘制边框线
        drawMainMinLine(canvas, mPaint);        // 分时图
        drawMainYAxisText(canvas, mTextPaint);        // 左右轴
        if (mDrawViceChart)
            drawViceVolumeChart(canvas, mPaint);    // 绘制副图(成交量)
        if (mDrawViceChart)
            drawViceYAxisText(canvas, mTextPaint);        // 左右轴
        if (mDrawViceChart)
            drawViceCoverChart(canvas, mPaint);
        // Drawn last so the crosshair and its tags sit on top of everything, including the white
        // cover; it also fires the OnMinListener callbacks.
        drawCrossLine(canvas, mPaint);        // 绘制十字线


    }

    private void drawBolder(Canvas canvas, Paint paint) {
        // Borders are drawn only when all four sides are flagged visible; a single hidden side
        // suppresses both rectangles.
        if (!mIsLeftVisible || !mIsTopVisible || !mIsRightVisible || !mIsBottomVisible)
            return;

        paint.reset();
        // Both rectangles are drawn with the latitude colour at a fixed 1.5 px stroke, independent
        // of mLngLatWidth.
        paint.setColor(mLatColor);
        paint.setStrokeWidth(1.5F);
        paint.setAntiAlias(true);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        // 主图边框线
        canvas.drawRect(getLeftBorderMargin(),
                getTopBorderMargin() + getBorderWidth() / 2, // 需加上边框线宽的一半
                getWidth() - getRightBorderMargin(),
                mMainChartBottom,
                paint);
        // 副图边框线
        canvas.drawRect(getLeftBorderMargin(),
                mMainChartBottom + mMainViceSpacing,
                getWidth() - getRightBorderMargin(),
                mViceChartBottom,
                paint);
    }

    private void drawLongitudes(Canvas canvas, Paint paint) {
        // If longitude drawing is off, nothing below runs, so the date labels are not drawn and
        // mMaxDate and mLngSpacing keep their old values.
        if (!mIsDrawLng) return;
        paint.reset();
        paint.setColor(mLngColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        float width = getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin() - 2.0f;
        // Without a session list the method also returns before drawing the date labels and before
        // updating mMaxDate.
        if (null == mLongitudeTheme || mLongitudeTheme.length == 0) return;
        float allTime = 0;
        float[] times = computeTotalTimes(mLongitudeTheme);
        // For one session the total is its own length; otherwise the lengths of all sessions are
        // summed, so breaks between sessions add no width.
        boolean isOneSession = mLongitudeTheme.length == 2;
        if (isOneSession) {
            allTime = times[0];
        } else {
            for (float time : times) {
                allTime += time;
            }
        }
        // Example: 994 px of width with four lines gives columns 198.8 px wide and lines at 198.8,
        // 397.6, 596.4 and 795.2 px from the left edge.
        mLngSpacing = width / (mLngNum + 1);
        // Session hours become minutes for five days: sessions 09:30–11:30 and 13:00–15:00 total 4
        // h, giving 4 * 60 * 5 = 1200 points.
        mMaxDate = (int) (allTime * 60 * 5);
        for (int i = 0; i < mLngNum; i++) {
            canvas.drawLine(
                    mLngSpacing * (i + 1) + getBorderWidth() + getLeftBorderMargin(),
                    getBorderWidth() + getTopBorderMargin(),
                    mLngSpacing * (i + 1) + getBorderWidth() + getLeftBorderMargin(),
                    mLatSpacing * mMainLatNum + getBorderWidth() + getTopBorderMargin(), paint);
            // The same x is drawn again in the lower area, from its bottom up by its row count.
            // When the lower area has no rows this line has zero length.
            canvas.drawLine(
                    mLngSpacing * (i + 1) + getBorderWidth() + getLeftBorderMargin(),
                    mViceChartBottom,
                    mLngSpacing * (i + 1) + getBorderWidth() + getLeftBorderMargin(),
                    mViceChartBottom - mLatSpacing * mViceLatNum,
                    paint);
        }
        // Date labels are drawn from here, so they need both longitude drawing and a session list,
        // and they use the mLngSpacing just computed.
        drawXAxisTime(canvas, mTextPaint);
    }

    private float[] computeTotalTimes(int[] dataTimeTheme) {
        // Returns one entry per start/end pair, holding the session length in hours.
        float[] result = new float[dataTimeTheme.length / 2];
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        for (int i = 0, j = 0; i < dataTimeTheme.length - 1; i += 2, j++) {
            c1.setTime(new Date());
            c2.setTime(new Date());
            // A negative value means the time is on the previous day, so that calendar is moved
            // back one day before the hour and minute are applied.
            if (dataTimeTheme[i] < 0) {
                c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
            }
            // HHmm is split with /100 and %100 after dropping the sign, e.g. -2100 becomes 21:00
            // on the previous day.
            c1.set(Calendar.HOUR_OF_DAY, Math.abs(dataTimeTheme[i]) / 100);
            c1.set(Calendar.MINUTE, Math.abs(dataTimeTheme[i]) % 100);
            if (dataTimeTheme[i + 1] < 0) {
                c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) - 1);
            }
            c2.set(Calendar.HOUR_OF_DAY, Math.abs(dataTimeTheme[i + 1]) / 100);
            c2.set(Calendar.MINUTE, Math.abs(dataTimeTheme[i + 1]) % 100);
            // The millisecond difference is cut to whole minutes, then turned into hours: -2100 to
            // 230 is 330 minutes, which gives 5.5 h.
            result[j] = Long.valueOf((c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000 / 60).intValue() / 60f;
        }
        return result;
    }

    private void drawLatitudes(Canvas canvas, Paint paint) {
        if (!mIsDrawLat) return;
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        // Only the inner lines are drawn, starting at row 1; the outer edges come from drawBolder.
        for (int i = 1; i < mMainLatNum; i++) {
            canvas.drawLine(
                    getLeftBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    getWidth() - getRightBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    paint);
        }

        // Lower-area lines are measured up from the view's bottom edge and are drawn only while
        // volume drawing is on.
        if (mIsDrawVol) {
            for (int i = 1; i < mViceLatNum; i++) {
                canvas.drawLine(
                        getLeftBorderMargin(),
                        getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                        getWidth() - getRightBorderMargin(),
                        getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                        paint);
            }
        }

    }

    /**
     * 绘制分时图
     */
    private void drawMainMinLine(Canvas canvas, Paint paint) {
        // With no points neither the curve nor the mean line is drawn.
        if (null == mMinDataList || mMinDataList.isEmpty()) return;
        paint.reset();
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);

        float startX = getLeftBorderMargin() + getBorderWidth() + 1.0f;
        // Point 0 is placed 1 px right of the border. Its y comes from the price-to-pixel mapping
        // set up in onDraw.
        float startY = (float) (mMainChartBottom - ((mMinDataList.get(0).getClose() - mMainMinData) * mMainRatio));

        paint.setColor(QuoteColorConfig.getInstance().colorBlue);
        // A single point cannot form a path, so it is shown as a dot of radius 3.
        if (mMinDataList.size() == 1) {
            canvas.drawCircle(startX, startY, 3, paint);
        } else {
            float stopX = 0;
            Path path = new Path();
            path.moveTo(startX, startY);
            float preX = startX;
            float preY = startY;
            for (int i = 1; i < mMinDataList.size(); i++) {
                // At most mMaxDate points are drawn, so a list longer than the session length
                // cannot run past the right edge.
                if (i >= mMaxDate) break;    // 防止损坏数据，控制最多 mMaxDate 个点
                stopX = getLeftBorderMargin() + getBorderWidth() + 1.0f + mDataSpacing * i;
                // The control points below make a cubic curve. The first extends the previous
                // segment by 20% beyond the start, and the second sits 20% back from the stop
                // toward the start. With prev (0,100), start (10,90) and stop (20,95), they come
                // out as (12,88) and (18,94).
                float stopY = (float) (mMainChartBottom - ((mMinDataList.get(i).getClose() - mMainMinData) * mMainRatio));

                // 三阶贝塞尔取点
                float controllPoint1X = (startX - preX) * 0.2f + startX;
                float controllPoint1Y = startY + (startY - preY) * 0.2f;
                float controllPoint2X = stopX - (stopX - startX) * 0.2f;
                float controllPoint2Y = stopY - (stopY - startY) * 0.2f;
                path.cubicTo(controllPoint1X,
                        controllPoint1Y,
                        controllPoint2X,
                        controllPoint2Y,
                        stopX,
                        stopY);
                // The old start becomes the previous point so the next segment's first control
                // point follows this segment's direction; on the first segment prev equals start,
                // making that control point the start itself.
                preX = startX;
                preY = startY;
                startX = stopX;
                startY = stopY;

            }

            // The outline is drawn fully opaque first, then reused as the top edge of the fill.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);

            // The fill closes the curve down to the bottom line at the last x, back to the left
            // edge, and up to the start.
            Path shadow = new Path();
            shadow.addPath(path);
            shadow.lineTo(stopX, mMainChartBottom);
            shadow.lineTo((getBorderWidth() + getLeftBorderMargin() + 1), mMainChartBottom);
            shadow.close();
            paint.setStyle(Paint.Style.FILL);
            // An alpha of 13 out of 255 leaves the fill at about 5% opacity. It must be set after
            // setColor, which also replaces the alpha.
            paint.setAlpha(13);
            canvas.drawPath(shadow, paint);
        }

        // setColor here also resets the alpha left at 13 by the fill to the colour's own alpha.
        paint.setColor(QuoteColorConfig.getInstance().colorAmber);

        startX = getLeftBorderMargin() + getBorderWidth() + 1.0f;
        startY = (float) (mMainChartBottom - ((mMinDataList.get(0).getStockMeanLine() - mMainMinData) * mMainRatio));
        if (mMinDataList.size() == 1) {
            canvas.drawCircle(startX, startY, 2, paint);
        } else {
            float stopX;
            float stopY;
            // The mean line uses straight segments between the same x positions as the curve and
            // the same mMaxDate cap.
            for (int i = 1; i < mMinDataList.size(); i++) {
                if (i >= mMaxDate) break;    // 防止损坏数据
                stopX = getBorderWidth() + getLeftBorderMargin() + 1.0f + mDataSpacing * i;
                stopY = (float) (mMainChartBottom - ((mMinDataList.get(i).getStockMeanLine() - mMainMinData) * mMainRatio));
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                startX = stopX;
                startY = stopY;
            }
        }
    }

    private void drawMainYAxisText(Canvas canvas, TextPaint paint) {
        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);
        // Labels run from the maximum at the top down to the minimum at the bottom, one per grid
        // line, so there are mMainLatNum + 1 of them.
        float currentValue = mMainMaxData;
        float pre = mPreClose;
        float rate = 0;
        // The right-hand labels are percent change against the previous close. With no previous
        // close they all stay 0.
        if (pre != 0) rate = (mMainMaxData - mPreClose) / pre * 100;
        // Example: max 10.5, min 9.5, previous close 10 and 4 rows give steps of 0.25. Prices 10.5
        // to 9.5 pair with rates 5%, 2.5%, 0, -2.5% and -5%.
        float deltaValue = (mMainMaxData - mMainMinData) / mMainLatNum;
        for (int i = 0; i < (mMainLatNum + 1); i++) { // 绘制坐标文字
            String rateStr = FormatParser.formatZdfString(rate);
            // Colour is picked by row index. With 4 rows, rows 0–1 use colorDown, row 2 uses the
            // label colour and rows 3–4 use colorUp.
            if (i > mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else if (i < mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else {
                paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
            }

            String currencyStr = FormatParser.round2String(currentValue, mDigits);
            // In outside mode the text sits in the side margins 12 px from the border; otherwise
            // it sits just inside the plot area.
            if (mIsDrawOutside) {
                if (i == 0) {
                    canvas.drawText(currencyStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(currencyStr),
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + mLatSpacing * i,
                            paint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(currencyStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(currencyStr),
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2,
                            paint);
                } else {
                    canvas.drawText(currencyStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(currencyStr),
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                }
            } else {
                // The top label's baseline is pushed down one text height so it stays inside. The
                // bottom label sits 2 px above the line, and the others are centred on their line
                // by half a text height.
                if (i == 0) {
                    canvas.drawText(currencyStr,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(rateStr) - 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + mLatSpacing * i,
                            paint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(currencyStr,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * mMainLatNum - 2,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(rateStr) - 2,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2,
                            paint);
                } else {
                    canvas.drawText(currencyStr,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                    canvas.drawText(rateStr,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(rateStr) - 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                }
            }
            // The next row's value and rate are prepared at the end so each row's text, formatted
            // at the loop top, matches its own line.
            currentValue -= deltaValue;
            if (pre!=0)
            rate = (currentValue - pre) / pre * 100;
        }
    }

    /**
     * 画副图（成交量）
     */
    private void drawViceVolumeChart(Canvas canvas, Paint paint) {
        // Only a null list returns early; an empty list draws nothing through the loop.
        if (null == mMinDataList) return;
        paint.setStrokeWidth(mViceColumnWidth);
        paint.setAntiAlias(true);
        for (int i = 0; i < mMinDataList.size(); i++) {
            if (i >= mMaxDate) break;    // 防止损坏数据，控制最多 mMaxDate 个点
            float value = (float) (mMinDataList.get(i).getVolume());
            double currentPrice = mMinDataList.get(i).getClose();
            double perPrice;
            // The first bar is compared with the previous close, and each later bar with the close
            // before it.
            if (i > 0)
                perPrice = mMinDataList.get(i - 1).getClose();
            else
                perPrice = mPreClose;
            // Bars with zero or negative volume are skipped, but their close is still used as the
            // comparison base for the next bar.
            if (value <= 0) {  // 当前成交量为0， 不绘制
                continue;
            }
            // A close higher than its base uses colorDown, a lower one uses colorUp, and an
            // unchanged one uses the label colour.
            if (currentPrice > perPrice) {     // 上升
                paint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else if (currentPrice < perPrice) {   // 下降
                paint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else {        // 平
                paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
            }
            float startX = getLeftBorderMargin() + getBorderWidth() + 1.0f + mDataSpacing * i;
            float startY = mViceChartBottom;
            float stopX = startX;
            // Bar height is volume * mViceRatio, drawn upward from the lower area's bottom as a
            // line whose stroke width is the column width.
            float stopY = mViceChartBottom - value * mViceRatio;
           canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    private void drawViceYAxisText(Canvas canvas, TextPaint paint) {
        // Unlike the bars, these labels depend on mIsDrawVol, not only on the vice-chart flag
        // checked by onDraw.
        if (!mIsDrawVol) return;  // 不绘制副图数据

        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);


        float currentValue = mViceMinData;
        // Labels go from the minimum at the bottom upward. With a range of 0 to 20000 and 2 rows,
        // the bottom shows "0手", the middle 10000 and the top 20000.
        float deltaValue = (mViceMaxData - mViceMinData) / mViceLatNum;
        for (int i = 0; i < (mViceLatNum + 1); i++) {
            if (mIsDrawOutside) {
                // The top label is pushed down one text height to stay inside, and the bottom one
                // sits 2 px above the line. In TD mode the bottom label is empty and the unit
                // suffix is dropped.
                if (i == mViceLatNum) {
                    canvas.drawText(
                            Parse.getInstance().parse2CNStringWan(currentValue, 2, !isTD) + (isTD ? "" :"手"),
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(Parse.getInstance().parse2CNStringWan(currentValue, 2, false)),
                            mViceChartBottom + mTextSize - mLatSpacing * i,
                            paint);
                } else if (i == 0) {
                    canvas.drawText(
                            (isTD ? "" :"0手"),
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText("0"),
                            mViceChartBottom - mLatSpacing * i - 2,
                            paint);
                } else {
                    canvas.drawText(
                            Parse.getInstance().parse2CNStringWan(currentValue, 2, !isTD) + (isTD ? "" :"手"),
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(Parse.getInstance().parse2CNStringWan(currentValue, 2, false)),
                            mViceChartBottom + mTextSize / 2 - mLatSpacing * i,
                            paint);
                }
            } else {
                if (i == mViceLatNum) {
                    canvas.drawText(
                            Parse.getInstance().parse2CNStringWan(currentValue, 2, !isTD) + (isTD ? "" :"手"),
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom + mTextSize - mLatSpacing * i,
                            paint);
                } else if (i == 0) {
                    canvas.drawText(
                            (isTD ? "" :"0手"),
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom - mLatSpacing * i - 2,
                            paint);
                } else {
                    canvas.drawText(
                            Parse.getInstance().parse2CNStringWan(currentValue, 2, !isTD) + (isTD ? "" :"手"),
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom + mTextSize / 2 - mLatSpacing * i,
                            paint);
                }
            }
            currentValue += deltaValue;
        }
    }

    private void drawXAxisTime(Canvas canvas, TextPaint paint) {
        // Nothing is drawn without date labels; this is reached only through drawLongitudes.
        if (null == mDateList || mDateList.isEmpty()) return;
        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);

        float baseLine;
        // The baseline is at the view's bottom when there is no gap, otherwise one text height
        // below the price area inside the gap.
        if (mMainViceSpacing <= 0)
            baseLine = getHeight();   // 无主副图间距时，放在视图最底部
        else
            baseLine = mMainChartBottom + mTextSize;    // 有主副图间距时，处于主副图之间
        // In TD mode only the last date is shown, centred on the single vertical line.
        if (isTD) {
            float startX = mLngSpacing + getBorderWidth() + getLeftBorderMargin() - paint.measureText(mDateList.get(mDateList.size() - 1)) / 2;
            canvas.drawText(mDateList.get(mDateList.size() - 1), startX, baseLine, paint);
        } else {
            // Each date is centred in its column. With 198.8 px columns and 60 px text, column 0
            // starts at 69.4 px past the left edge.
            for (int i = 0; i < mDateList.size(); i++) {
                float startX = mLngSpacing * i + getBorderWidth() + getLeftBorderMargin() + (mLngSpacing - paint.measureText(mDateList.get(i))) / 2;
                canvas.drawText(mDateList.get(i), startX, baseLine, paint);
            }
        }

    }

    private void drawCrossLine(Canvas canvas, Paint paint) {
        // The touch point snaps to the nearest point by rounding (x - origin) / mDataSpacing. With
        // origin 2, spacing 0.829 and a touch at x 100, this gives 118.
        if (!mIsShowCross) return; // 不绘制十字线
        // Touching an empty chart clears the crosshair flag so later draws skip it until the next
        // touch.
        if (null == mMinDataList || mMinDataList.isEmpty()) {
            mIsShowCross = false;
            return;
        }
        int index = (int) Math.rint((mCrossPointF.x - (getLeftBorderMargin() + getBorderWidth() + 1)) / (mDataSpacing));
        // The index is clamped to the list, so touches left of the first point or right of the
        // last one stick to the end points.
        if (index >= (mMinDataList.size() - 1)) {  // 如果超出右边界防止越界
            index = (mMinDataList.size() - 1);
        } else if (index <= 0) {    // 如果超出左边界防止越界
            index = 0;
        }
        // After the clamp above this only triggers when the list holds more than mMaxDate + 1
        // points, hiding the crosshair beyond the drawn curve.
        if (index > mMaxDate) {
            mIsShowCross = false;
            return;
        }
        mIsShowCross = true;

        MinDataVo currentData = mMinDataList.get(index);

        // The crosshair is placed on the point itself, not on the raw touch, using the same x and
        // y formulas as the curve.
        mCrossX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * index;
        mCrossY = (float) (mMainChartBottom - ((currentData.getClose() - mMainMinData) * mMainRatio));

        float currentPrice = (float) currentData.getClose();
        float rate = (float) currentData.getZdf();
        float vol = (float) currentData.getVolume();
        String time = TimeUtils.formatTime("HH:mm", currentData.getTime() * 1000L);

        // Tag colours follow the point's change field: rise colour when positive, fall colour when
        // negative, muted when zero. Price and change tags use this colour, while time and volume
        // use muted.
        int upColor = QuoteColorConfig.getInstance().colorMuted;
        if (rate > 0) {
            upColor = QuoteColorConfig.getInstance().colorRise;
        } else if (rate < 0) {
            upColor = QuoteColorConfig.getInstance().colorFall;
        }
        int[] colors = new int[]{upColor, upColor, QuoteColorConfig.getInstance().colorMuted};

        // The listener is called on every draw while the crosshair is shown, not only when the
        // index changes.
        if (null != mOnMinListener) {
            mOnMinListener.listener(this, mMinDataList, index);
            mOnMinListener.isMove(this, mIsShowCross, mCrossX);
        }

        paint.setStrokeWidth(1f);
        paint.setColor(QuoteColorConfig.getInstance().colorHighlightText);
        paint.setAntiAlias(true);
        int crossSpace = 12;
        // The horizontal line leaves a 12 px gap on each side of the point, clamped so neither
        // half crosses the plot edges.
        canvas.drawLine(getLeftBorderMargin() + getBorderWidth(),
                mCrossY, (mCrossX - crossSpace < getLeftBorderMargin() + getBorderWidth()) ? (getLeftBorderMargin() + getBorderWidth()) : (mCrossX - crossSpace),
                mCrossY, paint);
        canvas.drawLine((mCrossX + crossSpace > getWidth() - getBorderWidth() - getRightBorderMargin()) ? (getWidth() - getBorderWidth() - getRightBorderMargin()) : (mCrossX + crossSpace), mCrossY,
                getWidth() - getBorderWidth() - getRightBorderMargin(), mCrossY, paint);

        // The vertical line also leaves a 12 px gap around the point and is limited to the price
        // area; the volume area gets a full-height line below.
        canvas.drawLine(mCrossX,
                getBorderWidth() + getTopBorderMargin(),
                mCrossX,
                (mCrossY - crossSpace < getBorderWidth() + getTopBorderMargin()) ? (getBorderWidth() + getTopBorderMargin()) : (mCrossY - crossSpace),
                paint);
        canvas.drawLine(mCrossX, (mCrossY + crossSpace > mMainChartBottom) ? (mMainChartBottom) : (mCrossY + crossSpace),
                mCrossX,
                mMainChartBottom, paint);

        if (mIsDrawVol)
            canvas.drawLine(mCrossX, mViceChartBottom - mViceChartHeight,
                    mCrossX, getHeight() - getBorderWidth() - getBottomBorderMargin(), paint);

        Paint pointPaint = new Paint();
        pointPaint.setColor(QuoteColorConfig.getInstance().colorNeutralText);
        pointPaint.setAntiAlias(true);
        pointPaint.setAlpha(255);
        // Solid dot of radius 6 marking the snapped point.
        canvas.drawCircle(mCrossX,
                mCrossY,
                6,
                pointPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(QuoteColorConfig.getInstance().colorMuted);
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        String currentStr = FormatParser.round2String(currentPrice, mDigits);
        String rateStr = FormatParser.formatZdfString(rate);
        if (mIsDrawOutside) {
            // The tag is centred on the point's y, but shifted so a box mTextSize + 6 tall never
            // sticks out of the top or bottom of the price area.
            float baseLine = (mCrossY - (mTextSize + 6) / 2 <= getTopBorderMargin() + getBorderWidth()) ? (getTopBorderMargin() + getBorderWidth() + (mTextSize + 6) / 2) : (mCrossY);
            baseLine = (baseLine + (mTextSize + 6) / 2 >= mMainChartBottom) ? (mMainChartBottom - (mTextSize + 6) / 2) : (baseLine);
            float spaceW = DensityUtils.dp2px(getContext(), 10);

            float currentWidth = textPaint.measureText(currentStr);
            // Each tag rectangle is painted with getWhiteRoundRectPaint and then again with
            // getBlackRoundRectPaint, so the second fill is drawn over the first.
            canvas.drawRoundRect(
                    new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - currentWidth - spaceW + 1,
                            baseLine - (mTextSize + 6) / 2,
                            getLeftBorderMargin() - getBorderWidth() / 2,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(
                    new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - currentWidth - spaceW + 1,
                            baseLine - (mTextSize + 6) / 2,
                            getLeftBorderMargin() - getBorderWidth() / 2,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[0]);
            canvas.drawText(currentStr,
                    getLeftBorderMargin() - getBorderWidth() / 2 - currentWidth - spaceW / 2,
                    baseLine + mTextSize / 2 - 3,
                    textPaint);

            // In outside mode the price tag ends at the left border inside the left margin, and
            // the change tag starts at the right border inside the right margin.
            textPaint.setColor(colors[2]);
            float rateWidth = textPaint.measureText(rateStr);
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin(),
                            baseLine - (mTextSize + 6) / 2,
                            getWidth() - getRightBorderMargin() + rateWidth + spaceW,
                            baseLine + (mTextSize + 6) / 2 - 1),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin(),
                            baseLine - (mTextSize + 6) / 2,
                            getWidth() - getRightBorderMargin() + rateWidth + spaceW,
                            baseLine + (mTextSize + 6) / 2 - 1),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[1]);
            canvas.drawText(rateStr, getWidth() - getRightBorderMargin() + spaceW / 2, baseLine + mTextSize / 2 - 3, textPaint);

            // 十字线处
            textPaint.setColor(colors[2]);
            float timeWidth = textPaint.measureText(time);
            float timebaseLineBottom = mMainChartBottom - mTextSize / 2 - 3;
            float timeLeft;
            // The time tag is centred on the crosshair x and clamped to the plot. With x 20, text
            // 40 and padding 30, the left edge would be -15, so it is pinned to the left border.
            timeLeft = mCrossX - (timeWidth + spaceW) / 2;
            if (timeLeft <= getLeftBorderMargin() + getBorderWidth() / 2) {
                timeLeft = getLeftBorderMargin() + getBorderWidth() / 2;
            } else if (timeLeft >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - spaceW) {
                timeLeft = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - spaceW;
            }
            canvas.drawRoundRect(new RectF(
                            timeLeft,
                            timebaseLineBottom - mTextSize / 2 - 3,
                            timeLeft + timeWidth + spaceW,
                            mMainChartBottom),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(new RectF(
                            timeLeft,
                            timebaseLineBottom - mTextSize / 2 - 3,
                            timeLeft + timeWidth + spaceW,
                            mMainChartBottom),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            canvas.drawText(time,
                    timeLeft + spaceW / 2,
                    timebaseLineBottom + mTextSize / 2, textPaint);

            // The volume tag is placed like the time tag, but at the bottom of the lower area, and
            // only when volume drawing is on.
            if (mIsDrawVol) {
                String volStr = Parse.getInstance().parse2CNStringWan(vol, 2, false);
                float volWidth = textPaint.measureText(volStr);
                float baseLineVolBottom = mViceChartBottom - mTextSize / 2 - 3;
                float volLeft;

                volLeft = mCrossX - (volWidth + spaceW) / 2;
                if (volLeft <= getLeftBorderMargin() + getBorderWidth() / 2) {
                    volLeft = getLeftBorderMargin() + getBorderWidth() / 2;
                } else if (volLeft >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volWidth - spaceW) {
                    volLeft = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volWidth - spaceW;
                }

                canvas.drawRoundRect(new RectF(
                                volLeft,
                                baseLineVolBottom - mTextSize / 2 - 3,
                                volLeft + volWidth + spaceW,
                                mViceChartBottom),
                        5, 5,
                        getWhiteRoundRectPaint(paint));

                canvas.drawRoundRect(new RectF(
                                volLeft,
                                baseLineVolBottom - mTextSize / 2 - 3,
                                volLeft + volWidth + spaceW,
                                mViceChartBottom),
                        5, 5,
                        getBlackRoundRectPaint(paint));

                canvas.drawText(volStr,
                        volLeft + spaceW / 2,
                        baseLineVolBottom + mTextSize / 2, textPaint);
            }
        } else {
            // Inside mode uses the same vertical clamping, but the price and change tags are drawn
            // just inside the left and right plot edges.
            float baseLine = (mCrossY - (mTextSize + 6) / 2 <= getTopBorderMargin() + getBorderWidth()) ? (getTopBorderMargin() + getBorderWidth() + (mTextSize + 6) / 2) : (mCrossY);
            baseLine = (baseLine + (mTextSize + 6) / 2 >= mMainChartBottom) ? (mMainChartBottom - (mTextSize + 6) / 2) : (baseLine);
            float spaceW = DensityUtils.dp2px(getContext(), 10);

            float currentWidth = textPaint.measureText(currentStr);
            canvas.drawRoundRect(
                    new RectF(getLeftBorderMargin() + getBorderWidth() / 2 + 1,
                            baseLine - (mTextSize + 6) / 2,
                            getLeftBorderMargin() + getBorderWidth() / 2 + currentWidth + spaceW,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(
                    new RectF(getLeftBorderMargin() + getBorderWidth() / 2 + 1,
                            baseLine - (mTextSize + 6) / 2,
                            getLeftBorderMargin() + getBorderWidth() / 2 + currentWidth + spaceW,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[0]);
            canvas.drawText(currentStr,
                    getLeftBorderMargin() + getBorderWidth() / 2 + spaceW / 2,
                    baseLine + mTextSize / 2 - 3,
                    textPaint);

            textPaint.setColor(colors[2]);
            float rateWidth = textPaint.measureText(rateStr);
            // The change tag is right-aligned by subtracting its measured width and padding from
            // the inner right edge.
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - rateWidth - spaceW,
                            baseLine - (mTextSize + 6) / 2,
                            getWidth() - getBorderWidth() / 2 - getRightBorderMargin() - 1,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - rateWidth - spaceW,
                            baseLine - (mTextSize + 6) / 2,
                            getWidth() - getBorderWidth() / 2 - getRightBorderMargin() - 1,
                            baseLine + (mTextSize + 6) / 2),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[1]);
            canvas.drawText(rateStr, getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - rateWidth - spaceW / 2, baseLine + mTextSize / 2 - 3, textPaint);

            // 十字线处
            textPaint.setColor(colors[2]);
            float timeWidth = textPaint.measureText(time);
            float timebaseLineBottom = mMainChartBottom - mTextSize / 2 - 3;
            float timeLeft;
            timeLeft = mCrossX - (timeWidth + spaceW) / 2;
            if (timeLeft <= getLeftBorderMargin() + getBorderWidth() / 2) {
                timeLeft = getLeftBorderMargin() + getBorderWidth() / 2;
            } else if (timeLeft >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - spaceW) {
                timeLeft = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - spaceW;
            }
            canvas.drawRoundRect(new RectF(
                            timeLeft,
                            timebaseLineBottom - mTextSize / 2 - 3,
                            timeLeft + timeWidth + spaceW,
                            mMainChartBottom),
                    5, 5,
                    getWhiteRoundRectPaint(paint));

            canvas.drawRoundRect(new RectF(
                            timeLeft,
                            timebaseLineBottom - mTextSize / 2 - 3,
                            timeLeft + timeWidth + spaceW,
                            mMainChartBottom),
                    5, 5,
                    getBlackRoundRectPaint(paint));

            canvas.drawText(time,
                    timeLeft + spaceW / 2,
                    timebaseLineBottom + mTextSize / 2, textPaint);

            // Same centring and edge clamping as the outside-mode volume tag.
            if (mIsDrawVol) {
                float baseLineVolBottom = mViceChartBottom - mTextSize / 2 - 3;
                String volStr = Parse.getInstance().parse2CNStringWan(vol, 2, false);
                float volWidth = textPaint.measureText(volStr);
                float volLeft;
                volLeft = mCrossX - (volWidth + spaceW) / 2;
                if (volLeft <= getLeftBorderMargin() + getBorderWidth() / 2) {
                    volLeft = getLeftBorderMargin() + getBorderWidth() / 2;
                } else if (volLeft >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volWidth - spaceW) {
                    volLeft = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volWidth - spaceW;
                }

                canvas.drawRoundRect(new RectF(
                                volLeft,
                                baseLineVolBottom - mTextSize / 2 - 3,
                                volLeft + volWidth + spaceW,
                                mViceChartBottom),
                        5, 5,
                        getWhiteRoundRectPaint(paint));

                canvas.drawRoundRect(new RectF(
                                volLeft,
                                baseLineVolBottom - mTextSize / 2 - 3,
                                volLeft + volWidth + spaceW,
                                mViceChartBottom),
                        5, 5,
                        getBlackRoundRectPaint(paint));

                canvas.drawText(volStr,
                        volLeft + spaceW / 2,
                        baseLineVolBottom + mTextSize / 2, textPaint);
            }
        }

    }

    public void drawViceCoverChart(Canvas canvas, Paint paint) {
        // Runs only when the base class flag for the cover is set. It then hides the lower area
        // behind a white block, which is why onDraw calls it after the volume bars and labels.
        if (!mIsDrawVolCover) return;
        paint.reset();
        paint.setStrokeWidth(getBorderWidth());
        paint.setColor(getBorderColor());
        paint.setAntiAlias(true);
        // Separator line in the border colour, 4 px above the lower area's top, measured from the
        // view's full height rather than from its bottom margin.
        canvas.drawLine(getLeftBorderMargin(), getHeight() - mViceChartHeight - getBorderWidth() - 4, getWidth() - getRightBorderMargin(), getHeight() - mViceChartHeight - getBorderWidth() - 4, paint);
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The white block spans from x 0 to the right margin and down past the bottom, covering
        // any bars and labels drawn earlier.
        canvas.drawRect(0, getHeight() - mViceChartHeight - getBorderWidth() - 3, getWidth() - getRightBorderMargin(), getHeight() + getBorderWidth(), paint);
    }

    public void setDrawOutside(boolean b, float lSpace, float rSpace) {
        // Outside mode reserves the given side margins for labels; inside mode shrinks them to 1
        // px. The new margins take effect on the next onDraw, which this method does not request.
        mIsDrawOutside = b;
        if (mIsDrawOutside) {
            setLeftBorderMargin(lSpace);
            setRightBorderMargin(rSpace);
        } else {
            setLeftBorderMargin(1);
            setRightBorderMargin(1);
        }
    }

    public void setMinData(MinEvent minData) {
        // The list is used as returned, not copied; the price bounds and previous close drive the
        // mapping in onDraw and the axis rates.
        mMinDataList = minData.getAllMinDataList();

        // NaN price bounds are replaced with 0; when both end up equal, onDraw sets the ratio to 0
        // and everything sits on the bottom line.
        mMainMaxData = !Float.isNaN(minData.getAllUpMaxData()) ? minData.getAllUpMaxData() : 0;
        mMainMinData = !Float.isNaN(minData.getAllUpMinData()) ? minData.getAllUpMinData() : 0;

        // Volume bounds are taken without a NaN check.
        mViceMaxData = minData.getAllDownMaxData();
        mViceMinData = minData.getAllDownMinData();
        mPreClose = minData.getPreClose();
        Logger.debug(TAG, "mMainMaxData:" + mMainMaxData + ",mMainMinData:" + mMainMinData);
        // postInvalidate lets this be called off the UI thread; the new data is laid out on the
        // next draw.
        postInvalidate();
    }

    public void setDrawVol(boolean bool) {
        // Also resets the row split shared with setDrawViceChart, so call order between the two
        // decides the final layout.
        mIsDrawVol = bool;
        if (mIsDrawVol) {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            mMainLatNum = DEF_LAT_NUM;
            mViceLatNum = 0;
        }
    }

    public void setOnMinListener(OnMinListener l) {
        this.mOnMinListener = l;
    }

    /**
     * Only the list and the crosshair flag are cleared; bounds and previous close stay until the
     * next setMinData.
     */
    public void clean() {
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }

    /**
     * Callbacks fired from drawing and tap handling for whoever shows details of the selected
     * point.
     */
    public interface OnMinListener {
        /**
         * Receives the full list and the snapped index on every draw while the crosshair is shown.
         */
        void listener(View v, List<MinDataVo> list, int pos);

        /**
         * Reports whether the crosshair is visible, with its x in view pixels; taps that hide it
         * also send false.
         */
        void isMove(View v, boolean isShow, float x);

        /**
         * Called after a double tap has already hidden the crosshair.
         */
        void onDoubleClick(View v);
    }
}
