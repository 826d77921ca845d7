/*
 * Draws an intraday minute chart: a price line with a shaded area and an average-price line in the
 * upper (main) band, per-minute volume bars in the lower (vice) band, a dashed grid, time labels
 * built from a session theme, and a touch crosshair with value callouts. Data comes in through
 * setMinData and is kept in fields; every onDraw first recomputes the layout (row height, band
 * bottoms, point spacing, value-to-pixel ratios) and then runs the draw steps in a fixed order.
 * drawLongitudes writes mMaxDate, and onDraw reads it at the start of the next frame to space the
 * points. Touches store a raw point; drawCrossLine snaps it to the nearest data index and reports
 * that index to OnMinListener. setDrawVol and setDrawViceChart both rewrite the main/vice row
 * split, so whichever is called last decides it.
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
import android.text.TextUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 分时图
 *
 */

public class MinChartView extends GridChartView {

    private static final String TAG = "MinChartView";
    /**
     * Only the starting value of mMaxDate; once a longitude theme is set, drawLongitudes replaces
     * it with the theme's total minutes.
     */
    private static final int MAX_TRADE_PERIOD = 241; //最大交易分钟数
    /**
     * Height of one horizontal grid row, recomputed in onDraw. The main rows and vice rows always
     * add up to DEF_LAT_NUM (4+2 or 6+0), so this value alone fixes both band heights.
     */
    private float mLatSpacing;
    /**
     * Gap between grid lines; only the single-session branch of drawLongitudes sets it.
     */
    private float mLngSpacing;
    /**
     * Minute points for the day, in drawing order. Index i is drawn at x = left margin + border +
     * 1 + i * mDataSpacing. Becomes null after clean(), and every draw step that reads it returns
     * early in that case.
     */
    private List<MinDataVo> mMinDataList;
    private float mMainMinData; //主图最小分时数据
    private float mMainMaxData; //主图最大分时数据
    private float mViceMinData; //副图最小成交量
    private float mViceMaxData; //副图最大成交量
    private float mMainRatio; //主图比率
    private float mViceRatio; //副图比率
    /**
     * Horizontal pixels between neighbouring minute points. With a plot width of 1072 px and
     * mMaxDate 241, it is (1072 - 2) / 240 ≈ 4.46, so the last slot lands 1 px inside the right
     * edge.
     */
    private float mDataSpacing; //数据之间的间距
    /**
     * Gates the volume ratio, the vice grid lines, the volume axis labels, and the vice parts of
     * the crosshair. setDrawVol also uses it to choose the row split.
     */
    private boolean mIsDrawVol;

    /**
     * Vertical gap between the bottom of the main band and the top of the vice band. The x-axis
     * time labels sit in this gap; when it is zero they go to the bottom of the view instead.
     */
    private float mMainViceSpacing; //主图副图 Y坐标刻度值之间的间距
    /**
     * Divisor for the row height. It must equal the sum of mMainLatNum and mViceLatNum, so that
     * both bands plus the gap fill the view height.
     */
    private static final int DEF_LAT_NUM = 6;
    private static final int DEF_LNG_NUM = 1;
    private static final int DEF_MAIN_LAT_NUM = 4;     //主图 y方向的grid个数
    private static final int DEF_VICE_LAT_NUM = 2;    //副图 同上
    private int mMainLatNum = DEF_MAIN_LAT_NUM;
    private int mViceLatNum = DEF_VICE_LAT_NUM;
    /**
     * Number of interior time grid lines. drawLongitudes rewrites it on every pass, either from
     * the session count or from the 6-hour rule.
     */
    private int mLngNum;
    /**
     * Number of minute slots across the plot. It bounds the point, volume and crosshair loops; any
     * data beyond it is not drawn.
     */
    private int mMaxDate = MAX_TRADE_PERIOD;
    private float mMainChartHeight; //主图高度
    private float mViceChartHeight; //副图高度

    private float mMainChartBottom; //主图bottom
    private float mViceChartBottom; //副图bottom
    /**
     * Decimal places used for the price labels on the main axis and in the crosshair callout.
     */
    private int mDigits = 2;

    /**
     * Base for the percent labels on the main axis, and the comparison value for the first volume
     * bar's colour. When it is 0, the percent values stay at 0.
     */
    private float mPreClose; //昨日收盘
    /**
     * Stroke width of each volume bar: the plot width divided by mMaxDate, capped at 2 px so that
     * neighbouring bars do not merge.
     */
    private float mViceColumnWidth;

    /**
     * Session theme as begin/end pairs of HHMM integers. A negative value means that time on the
     * previous day. For example, [930, 1130, 1300, 1500] describes two two-hour sessions.
     */
    private int[] mLongitudeTheme;//分时经度的自定义参数 （列1） （列2) ~
    /**
     * Absolute HHMM values parallel to mLongitudeTheme, with the sign removed. computeTotalTimes
     * fills this array, and drawLongitudes reads it for the labels.
     */
    private int[] mLongitudeTimes = new int[0];//经线的时间值

    /**
     * Receives every touch from onTouchEvent; it calls back into onChartTouch and the gesture
     * listener set in init.
     */
    private MinChartTouchListener mTouchListener;

    /**
     * When false, onDraw skips the volume bars, the volume axis labels and the cover block. The
     * band layout itself comes from mMainLatNum and mViceLatNum.
     */
    private boolean mDrawViceChart = true;

    private OnMinListener mOnMinListener;

    /**
     * When true, volume labels drop the "手" suffix, the zero label is empty, and values are
     * formatted with the unit flag set to false.
     */
    private boolean isTD;

    /**
     * Each constructor defers to the parent view and then runs init(), so every view starts with
     * the same grid flags, gap and gesture handling.
     */
    public MinChartView(Context context) {
        super(context);
        init();
    }

    public MinChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 经线主题设置
     * 需要设置为偶数个数据
     *
     * @param longitudeTheme ...
     */
    public void setLongitudeTheme(List<Long> longitudeTheme) {
        // Rejects null, empty or odd-length lists and returns without touching the current theme,
        // because the values must come in begin/end pairs.
        if (null == longitudeTheme || longitudeTheme.isEmpty()) {
            return;
        }
        if (longitudeTheme.size() % 2 == 1) {
            return;
        }
        // Each long is narrowed to int; an HHMM value, including a negative previous-day one, fits
        // easily.
        mLongitudeTheme = new int[longitudeTheme.size()];
        for (int i = 0; i < longitudeTheme.size(); i++) {
            long time = longitudeTheme.get(i);
            mLongitudeTheme[i] = (int) time;
        }
    }

    /**
     * Only affects the volume labels: it controls the unit suffix, the formatting flag and the
     * zero label.
     */
    public void setTD(boolean TD) {
        isTD = TD;
    }

    private void init() {
        // Sets the default grid, the hidden crosshair and the gap between bands. The gap uses the
        // text size the parent holds at construction time.
        Logger.debug(TAG, "----init()");
        mIsDrawLng = true;
        mIsDrawLat = true;
        mLngNum = DEF_LNG_NUM;
        mIsShowCross = false;
        mIsDrawOutside = false;
        mMainMaxData = 0;
        mViceMaxData = 0;
        mMainViceSpacing = mTextSize * 2;
        if (null != getParent()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The touch listener is created before the gesture listener is attached. onTouchEvent
        // sends every event to it.
        mTouchListener = new MinChartTouchListener(this);
        setGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartLongPressed(MotionEvent me) {
                Log.d(TAG, "onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

                Log.d(TAG, "onChartDoubleTapped");
                // A double tap hides the crosshair, first reports isMove(false) with the last
                // crosshair x, then reports onDoubleClick.
                mIsShowCross = false;
                invalidate();

                if (mOnMinListener != null) {
                    mOnMinListener.isMove(MinChartView.this, false, mCrossX);
                    mOnMinListener.onDoubleClick(MinChartView.this);
                }
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d(TAG, "onChartSingleTapped");

                // onSingleClick fires on every single tap. The crosshair is hidden, and
                // isMove(false) sent, only if it was showing.
                if (mOnMinListener != null) {
                    mOnMinListener.onSingleClick(MinChartView.this);
                }

                if (mIsShowCross) {
                    mIsShowCross = false;
                    invalidate();
                    if (mOnMinListener != null) {
                        mOnMinListener.isMove(MinChartView.this, false, mCrossX);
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
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                Log.d(TAG, "onChartLongPressed");
            }
        });
    }

    /**
     * All touch handling goes through mTouchListener. The parent class's handling is used only if
     * that listener is absent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != mTouchListener) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the raw touch point and requests a redraw. drawCrossLine later snaps the point to a
     * data index, so this method does no clamping.
     */
    @Override
    public void onChartTouch(float x, float y) {
        mCrossPointF.set(x, y);
        mIsShowCross = true;
        invalidate();
    }

    /**
     * 是否绘制副图
     *
     * @param drawViceChart ...
     */
    public void setDrawViceChart(boolean drawViceChart) {
        // Writes the same row-count fields as setDrawVol, so whichever of the two is called last
        // decides the main/vice split.
        mDrawViceChart = drawViceChart;
        //如果不绘制副图，重新设置主图数和 副图数
        if (mDrawViceChart) {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            mMainLatNum = DEF_LAT_NUM;
            mViceLatNum = 0;
        }
    }

    /**
     * Recomputes the whole layout from the current size and margins on every frame, then draws:
     * border, time grid, value grid, price lines, main labels, volume, volume labels, cover block,
     * crosshair. The crosshair is drawn last so it sits on top of everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.debug(TAG, "----onDraw()");

        // With no gap between bands, drawXAxisTime puts the time labels at the bottom of the view,
        // so one text height is reserved there as bottom margin.
        if (0 == mMainViceSpacing) {
            setBottomBorderMargin(mTextSize);
        }
        // Example: height 600, border 2, gap 40, top and bottom margins 10 give (600 - 4 - 40 -
        // 20) / 6 ≈ 89.3 per row. The main bottom is then 4 * 89.3 + 12 ≈ 369.3, the vice bottom
        // is 588, and the vice top is 588 - 178.7 = 369.3 + 40.
        mLatSpacing = (getHeight() - 2 * getBorderWidth() - mMainViceSpacing - getTopBorderMargin() - getBottomBorderMargin()) / DEF_LAT_NUM;
        mMainChartHeight = mMainLatNum * mLatSpacing;
        mMainChartBottom = mMainLatNum * mLatSpacing + getTopBorderMargin() + getBorderWidth();
        mViceChartHeight = mViceLatNum * mLatSpacing;
        mViceChartBottom = getHeight() - getBottomBorderMargin() - getBorderWidth();
        // This and mDataSpacing use the mMaxDate left by the previous frame, because
        // drawLongitudes, which recomputes it, runs later in this pass.
        mViceColumnWidth = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin()) / mMaxDate;

        if (mViceColumnWidth > 2) {
            mViceColumnWidth = 2;
        }
        mDataSpacing = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin() - 2) / (mMaxDate - 1);
        // This is pixels per price unit. A price maps to y = main bottom - (value - min) * ratio.
        // If max equals min the ratio is 0, so every point sits on the bottom.
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        // Pixels per volume unit. A bar of volume v rises v * mViceRatio above the vice bottom. It
        // is only updated while volume drawing is on.
        if (mIsDrawVol) {
            mViceRatio = mViceChartHeight / (mViceMaxData - mViceMinData);
        }
        // Every draw helper below shares mPaint and mTextPaint; most of them reset or set the
        // paint state they rely on before drawing.
        drawBolder(canvas, mPaint);
        drawLongitudes(canvas, mPaint, mTextPaint);
        drawLatitudes(canvas, mPaint);
        drawMainMinLine(canvas, mPaint);
        drawMainYAxisText(canvas, mTextPaint);
        if (mDrawViceChart) {
            drawViceVolumeChart(canvas, mPaint);
        }
        if (mDrawViceChart) {
            drawViceYAxisText(canvas, mTextPaint);
        }
        if (mDrawViceChart) {
            drawViceCoverChart(canvas, mPaint);
        }
        drawCrossLine(canvas, mPaint);
    }

    /**
     * 绘制边框
     *
     * @param canvas ...
     * @param paint  ...
     */
    private void drawBolder(Canvas canvas, Paint paint) {
        // Draws nothing unless all four border sides are visible. It then outlines the main band
        // and the vice band as two rectangles, leaving the gap between them open.
        if (!mIsLeftVisible || !mIsTopVisible || !mIsRightVisible || !mIsBottomVisible) {
            return;
        }
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        float startX = getLeftBorderMargin();
        float startY = getTopBorderMargin() + getBorderWidth() / 2;
        float stopX = getWidth() - getRightBorderMargin();
        float stopY = mMainChartBottom;
        canvas.drawRect(startX, startY, stopX, stopY, paint);
        startX = getLeftBorderMargin();
        startY = mMainChartBottom + mMainViceSpacing;
        stopX = getWidth() - getRightBorderMargin();
        stopY = mViceChartBottom;
        canvas.drawRect(startX, startY, stopX, stopY, paint);
    }

    /**
     * 绘制经线
     *
     * @param canvas    ...
     * @param paint     ...
     * @param textPaint ...
     */
    private void drawLongitudes(Canvas canvas, Paint paint, TextPaint textPaint) {
        // Builds the vertical time grid and its labels from mLongitudeTheme and sets mMaxDate to
        // the theme's total minutes. The paint is configured before the theme check, so with no
        // theme the method returns after only changing the paint.
        if (!mIsDrawLng) {
            return;
        }
        paint.reset();
        paint.setColor(mLngColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        float lineWidth = getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin() - 2;

        // Without a theme, mMaxDate keeps its earlier value (241 at first) and no time labels are
        // drawn.
        if (null == mLongitudeTheme || mLongitudeTheme.length == 0) {
            return;
        }
        //经线标签
        List<String> xLabels = new ArrayList<>();
        float totalTime = 0;
        //经线x坐标的位置 currentTime为每个分割点距离起点的时间
        float[] lngPointF;

        //每段交易时长(小时)
        float[] result = computeTotalTimes(mLongitudeTheme);

        // Several sessions: one grid line at each boundary between sessions, placed in proportion
        // to elapsed session time. For [930, 1130, 1300, 1500], the sessions are 2 h and 2 h, so
        // one line falls at half the width and mMaxDate becomes 240.
        if (mLongitudeTheme.length != 2) {
            mLngNum = result.length - 1;

            //总计时间
            for (float aResult : result) {
                totalTime += aResult;
            }
            // x坐标的计算要 减去x轴两边的空白部分(见上面)
            lngPointF = new float[result.length - 1];
            for (int i = 0; i < result.length - 1; i++) {
                //累计总时间
                float currentTime = 0;
                //取得起点到该点的累计时间
                for (int m = 0; m <= i; m++) {
                    currentTime = currentTime + result[m];
                }
                // Offset from the plot's left edge. With a line width of 1000, a total of 4 h and
                // a cumulative 2 h, the line sits 500 px in.
                lngPointF[i] = lineWidth / totalTime * currentTime;
            }

            //绘制经线
            for (int i = 0; i < mLngNum; i++) {
                // Each line is drawn twice, once over the main band and once over the vice band,
                // so the gap between the bands stays clear.
                canvas.drawLine(getLeftBorderMargin() + getBorderWidth() / 2 + lngPointF[i], getTopBorderMargin() + getBorderWidth(),
                        getLeftBorderMargin() + getBorderWidth() / 2 + lngPointF[i], mMainChartBottom, paint);
                canvas.drawLine(getLeftBorderMargin() + getBorderWidth() / 2 + lngPointF[i],
                        mViceChartBottom - mLatSpacing * mViceLatNum,
                        getLeftBorderMargin() + getBorderWidth() / 2 + lngPointF[i],
                        mViceChartBottom, paint);
            }
            //标签时间格式化
            DecimalFormat df = new DecimalFormat("00");
            // With times [930, 1130, 1300, 1500], the labels are "09:30", "11:30/13:00" and
            // "15:00". The extra i++ consumes the start of the next session, so each inner
            // boundary yields one combined label.
            for (int i = 0; i < mLongitudeTimes.length; i++) {
                int min = Math.abs(mLongitudeTimes[i] % 100);
                int hour = Math.abs(mLongitudeTimes[i] / 100);
                //第一个和最后一个标签只显示一个时间，中间标签显示 结束/开始 两个时间
                if (i == 0 || i == mLongitudeTimes.length - 1) {
                    xLabels.add(df.format(hour) + ":" + df.format(min));
                } else {
                    xLabels.add(df.format(hour) + ":" + df.format(min) + "/" + df.format(mLongitudeTimes[i + 1] / 100) + ":" + df.format(mLongitudeTimes[i + 1] % 100));
                    i++;
                }
            }
        } else {
            //只有一段交易时间 每6小时一条经线
            //总时长
            totalTime = result[0];
            //分割数 除去起点与终点
            mLngNum = result[0] > 6 ? ((int) (result[0] / 6)) - 1 : 0;
            //间距
            mLngSpacing = lineWidth / (mLngNum + 1);
            // A single session gets a line every 6 hours, counting only interior lines. For the
            // pair [-2100, 2100], the session is 24 h, so mLngNum = 4 - 1 = 3 and the lines sit at
            // quarters of the width. A session of 6 h or less gets no lines.
            for (int i = 1; i <= mLngNum; i++) {
                canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                        getTopBorderMargin() + getBorderWidth(),
                        getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                        mMainChartBottom, paint);
                canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                        mViceChartBottom - mLatSpacing * mViceLatNum,
                        getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                        mViceChartBottom, paint);
            }

            //标签时间格式化
            DecimalFormat df = new DecimalFormat("00");
            // The labels step by 6 hours from the start time and wrap at 24. For 21:00 they read
            // 21:00, 03:00, 09:00, 15:00, and then the end label.
            int min = Math.abs(mLongitudeTimes[0] % 100);
            int hour = Math.abs(mLongitudeTimes[0] / 100);
            xLabels.add(df.format(hour) + ":" + df.format(min));
            for (int i = 0; i < mLngNum; i++) {
                hour = hour + 6;
                if (hour >= 24) {
                    hour = hour - 24;
                }
                xLabels.add(df.format(hour) + ":" + df.format(min));

            }
            // The last label is always the session end time, whatever the 6-hour steps reached.
            min = Math.abs(mLongitudeTimes[1] % 100);
            hour = Math.abs(mLongitudeTimes[1] / 100);
            xLabels.add(df.format(hour) + ":" + df.format(min));

            // These offsets exclude the left margin, which drawXAxisTime adds back. Middle label k
            // is centred on entry k - 1.
            lngPointF = new float[mLngNum];
            for (int i = 1; i <= mLngNum; i++) {
                lngPointF[i - 1] = getBorderWidth() / 2 + mLngSpacing * i;
            }
        }

        // Labels are drawn before mMaxDate changes. The new slot count (total hours * 60) affects
        // point spacing only from the next frame, but it bounds the line loops later in this
        // frame.
        drawXAxisTime(canvas, textPaint, lngPointF, xLabels);

        //分时图最大交易时间
        mMaxDate = (int) (totalTime * 60);

    }


    /**
     * 分时中每段时间(小时)
     *
     * @param longitudeTheme ...
     */
    private float[] computeTotalTimes(int[] longitudeTheme) {

        //时间的分段数为（longitudeTheme.length/2）
        float[] result = new float[longitudeTheme.length / 2];
        // Converts each begin/end pair into a duration in hours, anchored to today's date. As a
        // side effect it fills mLongitudeTimes, which drawLongitudes must not read before this
        // call.
        mLongitudeTimes = new int[longitudeTheme.length];

        Calendar beginTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        for (int i = 0, num = 0; i < longitudeTheme.length - 1; i = i + 2, num++) {
            // Both calendars are reset to the current date for each pair, so one session's
            // previous-day shift does not carry over to the next.
            beginTime.setTime(new Date());
            endTime.setTime(new Date());
            //隔夜的时间处理：负值表示前一天
            if (longitudeTheme[i] < 0) {
                // A negative value moves that endpoint back one day, so a session from -2100 to
                // 0230 spans 5.5 h across midnight instead of coming out negative.
                beginTime.set(Calendar.DATE, beginTime.get(Calendar.DATE) - 1);
            }
            beginTime.set(Calendar.HOUR_OF_DAY, Math.abs(longitudeTheme[i]) / 100);
            beginTime.set(Calendar.MINUTE, Math.abs(longitudeTheme[i]) % 100);
            if (longitudeTheme[i + 1] < 0) {
                endTime.set(Calendar.DATE, endTime.get(Calendar.DATE) - 1);
            }
            endTime.set(Calendar.HOUR_OF_DAY, Math.abs(longitudeTheme[i + 1]) / 100);
            endTime.set(Calendar.MINUTE, Math.abs(longitudeTheme[i + 1]) % 100);
            //时间段差值(分钟单位)
            long time = (endTime.getTimeInMillis() - beginTime.getTimeInMillis()) / 1000 / 60;
            // Whole minutes become fractional hours. For example, 09:30 to 11:30 gives 120 / 60f =
            // 2.0.
            result[num] = Long.valueOf(time).intValue() / 60f;
            // The stored values are read back from the calendars as positive HHMM numbers, which
            // is the form the label code expects.
            mLongitudeTimes[i] = beginTime.get(Calendar.HOUR_OF_DAY) * 100 + beginTime.get(Calendar.MINUTE);
            mLongitudeTimes[i + 1] = endTime.get(Calendar.HOUR_OF_DAY) * 100 + endTime.get(Calendar.MINUTE);
        }
        return result;
    }


    /**
     * 绘制纬线
     *
     * @param canvas ...
     * @param paint  ...
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // Draws the dashed horizontal lines inside each band; the band edges come from drawBolder.
        // Main lines are counted down from the top, vice lines up from the bottom.
        if (!mIsDrawLat) {
            return;
        }
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        for (int i = 1; i < mMainLatNum; i++) {
            canvas.drawLine(getLeftBorderMargin(), getTopBorderMargin() + getBorderWidth() + i * mLatSpacing,
                    getWidth() - getRightBorderMargin(), getTopBorderMargin() + getBorderWidth() + i * mLatSpacing, paint);
        }
        // The interior vice lines are drawn only when volume drawing is on. With two vice rows
        // that is a single middle line.
        if (mIsDrawVol) {
            for (int i = 1; i < mViceLatNum; i++) {
                canvas.drawLine(getLeftBorderMargin(), getHeight() - getBorderWidth() - getBottomBorderMargin() - i * mLatSpacing,
                        getWidth() - getRightBorderMargin(), getHeight() - getBorderWidth() - getBottomBorderMargin() - i * mLatSpacing, paint);
            }
        }
    }

    /**
     * 绘制主图分时线和均价线
     *
     * @param canvas ...
     * @param paint  ...
     */
    private void drawMainMinLine(Canvas canvas, Paint paint) {
        // Draws the price line as a smoothed curve with a faint fill down to the main bottom, then
        // the average-price line as straight segments. Points from mMaxDate onward are not drawn.
        if (null == mMinDataList || mMinDataList.isEmpty()) {
            return;
        }
        paint.reset();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        float startX = getLeftBorderMargin() + getBorderWidth() + 1;
        // Price to pixel: y = main bottom - (close - min) * mMainRatio, so the minimum price sits
        // on the bottom line and the maximum on the top.
        float startY = (float) (mMainChartBottom - (mMinDataList.get(0).getClose() - mMainMinData) * mMainRatio);
        int color = QuoteColorConfig.getInstance().colorBlue;
        paint.setColor(color);
        //size = 1 时候
        float lastX = 0;
        // A single point cannot form a path, so it is drawn as a dot of radius 3 instead.
        if (mMinDataList.size() == 1) {
            canvas.drawCircle(startX, startY, 3, paint);
        } else {
            float controlX1;
            float controlY1;
            float controlX2;
            float controlY2;
            float stopX;
            float stopY;
            //上一段的起点，用于计算第一个控制点
            float beforeX = startX;
            float beforeY = startY;
            Path path = new Path();
            path.moveTo(startX, startY);
            // Each step adds a cubic Bézier curve from the previous point to the next one. beforeX
            // and beforeY keep the point before that, so the first control point can continue the
            // previous direction.
            for (int i = 1; i < mMinDataList.size() && i < mMaxDate; i++) {
                stopX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
                stopY = (float) (mMainChartBottom - (mMinDataList.get(i).getClose() - mMainMinData) * mMainRatio);
                // The first control point extends the previous segment by 20%, and the second
                // pulls back 20% along the current chord. For the first segment, before equals
                // start, so the first control point is the start itself. Example: from (10, 100)
                // to (14.47, 80), the second control point is (13.57, 84).
                controlX1 = startX + (startX - beforeX) * (float) 0.2;
                controlY1 = startY + (startY - beforeY) * (float) 0.2;
                controlX2 = stopX - (stopX - startX) * (float) 0.2;
                controlY2 = stopY - (stopY - startY) * (float) 0.2;
                path.cubicTo(controlX1, controlY1, controlX2, controlY2, stopX, stopY);
                beforeX = startX;
                beforeY = startY;
                startX = stopX;
                startY = stopY;
                lastX = stopX;
            }

            // The open curve is stroked before the closing edges are added, so the outline covers
            // only the price line and not the baseline edges.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);

            // The same path is then closed down to the main bottom and back to the left edge. It
            // is filled at alpha 13 out of 255, which gives the light shading under the line.
            path.lineTo(lastX, mMainChartBottom);
            path.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
            path.close();

            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(13);
            canvas.drawPath(path, paint);
        }
        // setColor replaces the whole ARGB value, so the alpha of 13 left by the fill does not
        // carry over to the average line.
        color = QuoteColorConfig.getInstance().colorAmber;
        paint.setColor(color);
        float stopX;
        float lastStopY;
        startX = getLeftBorderMargin() + getBorderWidth() + 1;
        startY = (float) (mMainChartBottom - (mMinDataList.get(0).getStockMeanLine() - mMainMinData) * mMainRatio);
        if (mMinDataList.size() == 1) {
            canvas.drawCircle(startX, startY, 2, paint);
        } else {
            // Plain line segments between the average-price values, using the same x spacing and
            // the same y mapping as the price line.
            for (int i = 1; i < mMinDataList.size() && i < mMaxDate; i++) {
                stopX = getBorderWidth() + getLeftBorderMargin() + 1 + mDataSpacing * i;
                lastStopY = (float) (mMainChartBottom - (mMinDataList.get(i).getStockMeanLine() - mMainMinData) * mMainRatio);
                canvas.drawLine(startX, startY, stopX, lastStopY, paint);
                startX = stopX;
                startY = lastStopY;
            }
        }

    }

    /**
     * 绘制主图 Y 轴相关信息(value&percent)
     * 内点  外点绘制不同
     *
     * @param canvas    ...
     * @param textPaint ...
     */
    private void drawMainYAxisText(Canvas canvas, TextPaint textPaint) {
        // Writes mMainLatNum + 1 price labels, stepping down from the maximum, each paired with
        // its percent change from the previous close.
        textPaint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        int textCount;
        textPaint.setAntiAlias(true);
        if (mIsDrawOutside) {
            textCount = mMainLatNum;
        } else {
            textCount = mMainLatNum;
        }
        // Example: max 10.5, min 9.5, four rows and previous close 10 give a step of 0.25. The
        // labels read 10.50, 10.25, 10.00, 9.75 and 9.50, with percents of 5, 2.5, 0, -2.5 and -5.
        float tempDif = (mMainMaxData - mMainMinData) / textCount;
        float MinData = mMainMaxData;
        float MinDif = 0;
        if (0 != mPreClose) {
            MinDif = (MinData - mPreClose) / mPreClose * 100;
        }

        for (int i = 0; i < mMainLatNum + 1; i++) {
            //分时涨跌幅 小数点以后两位

            String minDif = FormatParser.formatZdfString(MinDif);
            // The row at index mMainLatNum / 2 (2 for four rows, 3 for six) takes the neutral
            // label colour; the rows on either side take the two other colours.
            if (i > (mMainLatNum / 2)) {
                textPaint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else if (i < (mMainLatNum / 2)) {
                textPaint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else {
                textPaint.setColor(QuoteColorConfig.getInstance().colorLabelText);
            }
            String minData = FormatParser.round2String(MinData, mDigits);
            // Outside mode puts the price 12 px left of the plot, right-aligned, and the percent
            // 12 px right of it. The top label is lowered by one text height and the bottom one
            // raised 2 px so that both stay inside the band; middle labels are centred on their
            // lines.
            if (mIsDrawOutside) {
                if (i == 0) {
                    canvas.drawText(minData, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(minData),
                            getTopBorderMargin() + getBorderWidth() + mTextSize + i * mLatSpacing, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + i * mLatSpacing, textPaint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(minData, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(minData),
                            getBorderWidth() + getTopBorderMargin() + i * mLatSpacing - 2, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + i * mLatSpacing - 2, textPaint);
                } else {
                    canvas.drawText(minData, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(minData),
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + i * mLatSpacing, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + i * mLatSpacing, textPaint);
                }

            } else {
                // Inside mode puts the price 2 px inside the left edge and right-aligns the
                // percent 2 px inside the right edge, using the same vertical rules as outside
                // mode.
                if (i == 0) {
                    canvas.drawText(minData, getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + i * mLatSpacing, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - textPaint.measureText(minDif) - 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + i * mLatSpacing, textPaint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(minData, getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * mMainLatNum - 2, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - textPaint.measureText(minDif) - 2,
                            getBorderWidth() + getTopBorderMargin() + i * mLatSpacing - 2, textPaint);
                } else {
                    canvas.drawText(minData, getBorderWidth() + getLeftBorderMargin() + 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + i * mLatSpacing, textPaint);
                    canvas.drawText(minDif, getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - textPaint.measureText(minDif) - 2,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + i * mLatSpacing, textPaint);
                }
            }

            // The percent is recomputed only when there is a previous close; otherwise the value
            // stays 0 for every row.
            MinData = MinData - tempDif;
            if (0 != mPreClose) {
                MinDif = (MinData - mPreClose) / mPreClose * 100;
            }
        }
    }

    /**
     * 绘制副图交易量
     *
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawViceVolumeChart(Canvas canvas, Paint paint) {
        // One vertical stroke per minute, rising from the vice bottom. Drawing stops at the list
        // size or at mMaxDate, whichever comes first.
        if (null == mMinDataList) {
            return;
        }
        paint.setStrokeWidth(mViceColumnWidth);
        paint.setAntiAlias(true);
        for (int i = 0; i < mMinDataList.size() && i < mMaxDate; i++) {
            float Vol = (float) mMinDataList.get(i).getVolume();
            // Minutes with zero or negative volume get no bar at all.
            if (Vol <= 0) {
                continue;
            }
            double compareCompose;
            // Each bar's colour comes from comparing its close with the previous minute's close.
            // The first minute is compared with the previous day's close.
            if (i > 0) {
                compareCompose = mMinDataList.get(i - 1).getClose();
            } else {
                compareCompose = mPreClose;
            }

            if (mMinDataList.get(i).getClose() > compareCompose) {
                paint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else if (mMinDataList.get(i).getClose() < compareCompose) {
                paint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else {
                paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
            }
            // A bar shares its x position with the price point of the same index, so the bar and
            // the crosshair line up.
            float startX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
            float startY = mViceChartBottom;
            float stopX = startX;
            // Example: with mViceRatio 0.01, a volume of 5000 draws a bar 50 px tall.
            float stopY = mViceChartBottom - Vol * mViceRatio;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    /**
     * 绘制副图相关数据的 Y坐标轴
     *
     * @param canvas    ...
     * @param textPaint ...
     */
    private void drawViceYAxisText(Canvas canvas, TextPaint textPaint) {
        // Writes mViceLatNum + 1 volume labels from the vice minimum at the bottom upward. It
        // returns early when volume drawing is off.
        int textCount;
        if (!mIsDrawVol) {
            return;
        }
        textPaint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        textPaint.setAntiAlias(true);
        if (mIsDrawOutside) {
            textCount = mViceLatNum;
        } else {
            textCount = mViceLatNum;
        }
        // Example: min 0, max 20000 and two rows give a step of 10000. The labels are "0手" at the
        // bottom, then 10000 and 20000 in the formatter's units.
        float tempDif = (mViceMaxData - mViceMinData) / textCount;
        float VolData = mViceMinData;
        for (int i = 0; i < mViceLatNum + 1; i++) {
            if (mIsDrawOutside) {
                if (i == mViceLatNum) {
                    // The top label's baseline is pushed down one text height so the label sits
                    // below the band's top edge. The suffix is added only when isTD is false.
                    String Vol = Parse.getInstance().parse2CNStringWan(VolData, 2, !isTD)+(isTD ? "" : "手");
                    // The right-alignment width is measured on the value formatted with false and
                    // without the suffix, so only that text decides the left position.
                    canvas.drawText(Vol, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(Parse.getInstance().parse2CNStringWan(VolData, 2, false)),
                            mViceChartBottom + mTextSize - i * mLatSpacing, textPaint);
                } else if (i == 0) {
                    // The bottom label is always a fixed zero ("0手", or empty in isTD mode),
                    // whatever the vice minimum is.
                    String Vol = isTD ? "" : "0手";
                    canvas.drawText(Vol, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText("0"),
                            mViceChartBottom - i * mLatSpacing - 2, textPaint);
                } else {
                    String Vol = Parse.getInstance().parse2CNStringWan(VolData, 2, !isTD)+(isTD ? "" : "手");
                    canvas.drawText(Vol, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(Parse.getInstance().parse2CNStringWan(VolData, 2, false)),
                            mViceChartBottom + mTextSize / 2 - i * mLatSpacing, textPaint);
                }

            } else {
                if (i == mViceLatNum) {
                    String Vol = Parse.getInstance().parse2CNStringWan(VolData, 2, !isTD)+(isTD ? "" : "手");
                    canvas.drawText(Vol, getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom + mTextSize - i * mLatSpacing, textPaint);
                } else if (i == 0) {
                    String Vol = isTD ? "" : "0手";
                    canvas.drawText(Vol, getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom - i * mLatSpacing - 2, textPaint);
                } else {
                    String Vol = Parse.getInstance().parse2CNStringWan(VolData, 2, !isTD)+(isTD ? "" : "手");
                    canvas.drawText(Vol, getBorderWidth() + getLeftBorderMargin() + 2,
                            mViceChartBottom + mTextSize / 2 - i * mLatSpacing, textPaint);
                }
            }

            VolData = VolData + tempDif;
        }

    }


    /**
     * 绘制X轴坐标
     *
     * @param canvas    ...
     * @param textPaint ...
     * @param lngPointF x经线的坐标
     * @param xLabels   标签
     */
    private void drawXAxisTime(Canvas canvas, TextPaint textPaint, float[] lngPointF, List<String> xLabels) {
        // Needs xLabels.size() - 2 to be no more than lngPointF.length, because middle label i
        // reads lngPointF[i - 1].
        if (xLabels.isEmpty()) {
            return;
        }
        textPaint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        textPaint.setAntiAlias(true);
        float startY = getHeight();
        // With a gap between bands, the labels sit one text height below the main bottom, inside
        // the gap. Without one, the baseline is the view's bottom edge.
        if (mMainViceSpacing > 0) {
            startY = mMainChartBottom + mTextSize;
        }
        for (int i = 0; i < xLabels.size(); i++) {
            String xLabel = xLabels.get(i);
            if (TextUtils.isEmpty(xLabel)) {
                continue;
            }
            //第一个 最后一个 标签的x坐标保持不变
            if (i == 0) {
                // The first label is left-aligned to the plot start and the last is right-aligned
                // to the plot end, so neither one spills past the edges.
                canvas.drawText(xLabel, getLeftBorderMargin() + getBorderWidth() + 2, startY, textPaint);
            } else if (i == xLabels.size() - 1) {
                canvas.drawText(xLabel, getWidth() - getBorderWidth() - getRightBorderMargin() - 2 - textPaint.measureText(xLabel), startY, textPaint);
            } else {
                //中间的经线标签以经线为中心
                if (lngPointF.length > 0) {

                    // Middle labels are centred on their grid line. They are skipped when there
                    // are no line positions.
                    canvas.drawText(xLabel, getBorderWidth() / 2 + getLeftBorderMargin() + lngPointF[i - 1] - textPaint.measureText(xLabel) / 2, startY, textPaint);
                }
            }
        }
    }

    /**
     * 绘制十字线
     *
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawCrossLine(Canvas canvas, Paint paint) {
        // Snaps the touch point to the nearest data index, draws crosshair lines with a gap around
        // the point, and shows callouts for price, percent change, time and volume. It also
        // reports the index to the listener on every draw. With no data, the crosshair is turned
        // off.
        if (!mIsShowCross) {
            return;
        }
        if (null == mMinDataList || mMinDataList.isEmpty()) {
            mIsShowCross = false;
            return;
        }
        // Example: touch x 100, plot start 4 and spacing 4.4667 give 96 / 4.4667 ≈ 21.49, which
        // rint rounds to index 21.
        int event = (int) Math.rint((mCrossPointF.x - (getLeftBorderMargin() + getBorderWidth() + 1)) / mDataSpacing);

        // The index is clamped to the list first: touches left of the plot give 0, and touches
        // right of the last point give size - 1.
        if (event >= mMinDataList.size() - 1) {
            event = mMinDataList.size() - 1;
        } else if (event <= 0) {
            event = 0;
        }
        // Points from mMaxDate on are not drawn, so the crosshair stays on the last drawn point
        // when the list holds more than mMaxDate points.
        if (event >= mMaxDate) {
            event = mMaxDate - 1;
        }
        mIsShowCross = true;
        MinDataVo minDataVo = mMinDataList.get(event);
        // The crosshair is placed on the data point itself, not on the finger, so the callouts
        // always match one minute.
        mCrossX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * event;
        mCrossY = (float) (mMainChartBottom - (minDataVo.getClose() - mMainMinData) * mMainRatio);
        float minuteData = (float) minDataVo.getClose();
        float minuteDif = (float) minDataVo.getZdf();
        float minuteVolume = (float) minDataVo.getVolume();
        // getTime() is multiplied by 1000 before formatting, so it is taken to be in seconds.
        String time = TimeUtils.formatTime("HH:mm", minDataVo.getTime() * 1000L);
        int textColor = QuoteColorConfig.getInstance().colorText;
        // Price and percent text take the rise colour for a positive change and the fall colour
        // for a negative one. Zero change, time and volume use the plain text colour.
        if (minuteDif > 0) {
            textColor = QuoteColorConfig.getInstance().colorRise;
        } else if (minuteDif < 0) {
            textColor = QuoteColorConfig.getInstance().colorFall;
        }
        int[] colors = {textColor, textColor, QuoteColorConfig.getInstance().colorText};
        // The listener is called on every frame in which the crosshair is drawn, not only when the
        // index changes.
        if (mOnMinListener != null) {
            mOnMinListener.listener(MinChartView.this, mMinDataList, event);
            mOnMinListener.isMove(MinChartView.this, mIsShowCross, mCrossX);
        }

        paint.setStrokeWidth(1);
        paint.setColor(QuoteColorConfig.getInstance().colorHighlightText);
        paint.setAntiAlias(true);
        // The horizontal and vertical lines stop 12 px short of the point on each side, clamped to
        // the main band's edges. This leaves room for the dot.
        canvas.drawLine(getLeftBorderMargin() + getBorderWidth(), mCrossY, mCrossX - 12 >= getLeftBorderMargin() + getBorderWidth() ? mCrossX - 12 : getLeftBorderMargin() + getBorderWidth(), mCrossY, paint);
        canvas.drawLine(mCrossX + 12 <= getWidth() - getBorderWidth() - getRightBorderMargin() ? mCrossX + 12 : getWidth() - getBorderWidth() - getRightBorderMargin(), mCrossY, getWidth() - getBorderWidth() - getRightBorderMargin(), mCrossY, paint);
        canvas.drawLine(mCrossX, getBorderWidth() + getTopBorderMargin(), mCrossX, mCrossY - 12 >= getBorderWidth() + getTopBorderMargin() ? mCrossY - 12 : getBorderWidth() + getTopBorderMargin(), paint);
        canvas.drawLine(mCrossX, mCrossY + 12 <= mMainChartBottom ? mCrossY + 12 : mMainChartBottom, mCrossX, mMainChartBottom, paint);
        if (mIsDrawVol) {
            // The vertical line continues through the whole vice band when volume drawing is on.
            canvas.drawLine(mCrossX, mViceChartBottom - mViceChartHeight, mCrossX, getHeight() - getBorderWidth() - getBottomBorderMargin(), paint);
        }

        Paint tempPaint = new Paint();
        tempPaint.setColor(QuoteColorConfig.getInstance().colorNeutralText);
        tempPaint.setAntiAlias(true);
        tempPaint.setAlpha(255);
        // A separate Paint is used for the dot, so the shared paint's state does not affect it.
        canvas.drawCircle(mCrossX, mCrossY, 6, tempPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(QuoteColorConfig.getInstance().colorMuted);
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        String minData = FormatParser.round2String(minuteData, mDigits);
        String minDif = FormatParser.formatZdfString(minuteDif);
        if (mIsDrawOutside) {
            float Y;
            // The label centre Y follows the crosshair but is kept at least half a box height,
            // (mTextSize + 6) / 2, inside the top and bottom of the main band.
            if (mCrossY - (mTextSize + 6) / 2 <= getTopBorderMargin() + getBorderWidth()) {
                Y = getTopBorderMargin() + getBorderWidth() + (mTextSize + 6) / 2;
            } else {
                Y = mCrossY;
            }
            if (Y + (mTextSize + 6) / 2 >= mMainChartBottom) {
                Y = mMainChartBottom - (mTextSize + 6) / 2;
            }

            // 10 dp of padding split between the two sides of each callout box. The box width is
            // the text width plus this padding.
            float btn_padding = DensityUtils.dp2px(getContext(), 10);
            float minDataWidth = textPaint.measureText(minData);
            // Each box is drawn twice with the same rectangle, first with getWhiteRoundRectPaint
            // and then with getBlackRoundRectPaint. The price box sits to the left of the plot in
            // outside mode.
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - minDataWidth - btn_padding + 1, Y - (mTextSize + 6) / 2, getLeftBorderMargin() - getBorderWidth() / 2, Y + (mTextSize + 6) / 2), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - minDataWidth - btn_padding + 1, Y - (mTextSize + 6) / 2, getLeftBorderMargin() - getBorderWidth() / 2, Y + (mTextSize + 6) / 2), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[0]);
            canvas.drawText(minData, getLeftBorderMargin() - getBorderWidth() / 2 - minDataWidth - btn_padding / 2, Y + mTextSize / 2 - 3, textPaint);

            textPaint.setColor(colors[2]);
            float minDifWidth = textPaint.measureText(minDif);
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin(), Y - (mTextSize + 6) / 2, getWidth() - getRightBorderMargin() + minDifWidth + btn_padding, Y + (mTextSize + 6) / 2 - 1), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin(), Y - (mTextSize + 6) / 2, getWidth() - getRightBorderMargin() + minDifWidth + btn_padding, Y + (mTextSize + 6) / 2 - 1), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[1]);
            canvas.drawText(minDif, getWidth() - getRightBorderMargin() + btn_padding / 2, Y + mTextSize / 2 - 3, textPaint);
            textPaint.setColor(colors[2]);
            float timeWidth = textPaint.measureText(time);
            // The time box is pinned to the bottom of the main band and centred on the crosshair
            // x, but clamped so that it never extends past the left or right plot edge.
            float minuteVolumeY = mMainChartBottom - mTextSize / 2 - 3;
            float timeX = mCrossX - (timeWidth + btn_padding) / 2;
            if (timeX <= getLeftBorderMargin() + getBorderWidth() / 2) {
                timeX = getLeftBorderMargin() + getBorderWidth() / 2;
            } else if (timeX >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - btn_padding) {
                timeX = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - btn_padding;
            }

            canvas.drawRoundRect(new RectF(timeX, minuteVolumeY - mTextSize / 2 - 3, timeX + timeWidth + btn_padding, mMainChartBottom), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(timeX, minuteVolumeY - mTextSize / 2 - 3, timeX + timeWidth + btn_padding, mMainChartBottom), 5, 5, getBlackRoundRectPaint(paint));
            canvas.drawText(time, timeX + btn_padding / 2, minuteVolumeY + mTextSize / 2, textPaint);


            // The volume box uses the same centring and clamping, pinned to the vice bottom.
            if (mIsDrawVol) {
                String minVolume = Parse.getInstance().parse2CNStringWan(minuteVolume, 2, false);
                float minuteVolumeWidth = textPaint.measureText(minVolume);
                minuteVolumeY = mViceChartBottom - mTextSize / 2 - 3;
                float minuteVolumeX = mCrossX - (minuteVolumeWidth + btn_padding) / 2;
                if (minuteVolumeX <= getLeftBorderMargin() + getBorderWidth() / 2) {
                    minuteVolumeX = getLeftBorderMargin() + getBorderWidth() / 2;
                } else if (minuteVolumeX >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minuteVolumeWidth - btn_padding) {
                    minuteVolumeX = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minuteVolumeWidth - btn_padding;
                }

                canvas.drawRoundRect(new RectF(minuteVolumeX, minuteVolumeY - mTextSize / 2 - 3, minuteVolumeX + minuteVolumeWidth + btn_padding, mViceChartBottom), 5, 5, getWhiteRoundRectPaint(paint));
                canvas.drawRoundRect(new RectF(minuteVolumeX, minuteVolumeY - mTextSize / 2 - 3, minuteVolumeX + minuteVolumeWidth + btn_padding, mViceChartBottom), 5, 5, getBlackRoundRectPaint(paint));
                canvas.drawText(minVolume, minuteVolumeX + btn_padding / 2, minuteVolumeY + mTextSize / 2, textPaint);
            }

        } else {
            // Inside mode uses the same Y clamping and boxes as outside mode, but puts the price
            // box just inside the left edge and the percent box just inside the right edge.
            float Y;
            if (mCrossY - (mTextSize + 6) / 2 <= getTopBorderMargin() + getBorderWidth()) {
                Y = getTopBorderMargin() + getBorderWidth() + (mTextSize + 6) / 2;
            } else {
                Y = mCrossY;
            }
            if (Y + (mTextSize + 6) / 2 >= mMainChartBottom) {
                Y = mMainChartBottom - (mTextSize + 6) / 2;
            }

            float btn_padding = DensityUtils.dp2px(getContext(), 10);
            float minDataWidth = textPaint.measureText(minData);
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2 + 1, Y - (mTextSize + 6) / 2, getLeftBorderMargin() + getBorderWidth() / 2 + minDataWidth + btn_padding, Y + (mTextSize + 6) / 2), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2 + 1, Y - (mTextSize + 6) / 2, getLeftBorderMargin() + getBorderWidth() / 2 + minDataWidth + btn_padding, Y + (mTextSize + 6) / 2), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[0]);
            canvas.drawText(minData, getLeftBorderMargin() + getBorderWidth() / 2 + btn_padding / 2, Y + mTextSize / 2 - 3, textPaint);
            textPaint.setColor(colors[2]);
            float minDifWidth = textPaint.measureText(minDif);
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minDifWidth - btn_padding, Y - (mTextSize + 6) / 2, getWidth() - getBorderWidth() / 2 - getRightBorderMargin() - 1, Y + (mTextSize + 6) / 2), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minDifWidth - btn_padding, Y - (mTextSize + 6) / 2, getWidth() - getBorderWidth() / 2 - getRightBorderMargin() - 1, Y + (mTextSize + 6) / 2), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[1]);
            canvas.drawText(minDif, getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minDifWidth - btn_padding / 2, Y + mTextSize / 2 - 3, textPaint);
            textPaint.setColor(colors[2]);
            float timeWidth = textPaint.measureText(time);
            float minuteVolumeY = mMainChartBottom - mTextSize / 2 - 3;
            float timeX = mCrossX - (timeWidth + btn_padding) / 2;
            if (timeX <= getLeftBorderMargin() + getBorderWidth() / 2) {
                timeX = getLeftBorderMargin() + getBorderWidth() / 2;
            } else if (timeX >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - btn_padding) {
                timeX = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - timeWidth - btn_padding;
            }

            canvas.drawRoundRect(new RectF(timeX, minuteVolumeY - mTextSize / 2 - 3, timeX + timeWidth + btn_padding, mMainChartBottom), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(timeX, minuteVolumeY - mTextSize / 2 - 3, timeX + timeWidth + btn_padding, mMainChartBottom), 5, 5, getBlackRoundRectPaint(paint));
            canvas.drawText(time, timeX + btn_padding / 2, minuteVolumeY + mTextSize / 2, textPaint);

            if (mIsDrawVol) {
                float minuteVolumeX;
                minuteVolumeY = mViceChartBottom - mTextSize / 2 - 3;
                String minVolume = Parse.getInstance().parse2CNStringWan(minuteVolume, 2, false);
                float minVolumeWidth = textPaint.measureText(minVolume);
                minuteVolumeX = mCrossX - (minVolumeWidth + btn_padding) / 2;
                if (minuteVolumeX <= getLeftBorderMargin() + getBorderWidth() / 2) {
                    minuteVolumeX = getLeftBorderMargin() + getBorderWidth() / 2;
                } else if (minuteVolumeX >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minVolumeWidth - btn_padding) {
                    minuteVolumeX = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - minVolumeWidth - btn_padding;
                }

                canvas.drawRoundRect(new RectF(minuteVolumeX, minuteVolumeY - mTextSize / 2 - 3, minuteVolumeX + minVolumeWidth + btn_padding, mViceChartBottom), 5, 5, getWhiteRoundRectPaint(paint));
                canvas.drawRoundRect(new RectF(minuteVolumeX, minuteVolumeY - mTextSize / 2 - 3, minuteVolumeX + minVolumeWidth + btn_padding, mViceChartBottom), 5, 5, getBlackRoundRectPaint(paint));
                canvas.drawText(minVolume, minuteVolumeX + btn_padding / 2, minuteVolumeY + mTextSize / 2, textPaint);
            }

        }
    }

    /**
     * 绘制副图覆盖数据的矩形块
     *
     * @param canvas 画布
     * @param paint  画笔
     */
    public void drawViceCoverChart(Canvas canvas, Paint paint) {
        // Runs only when mIsDrawVolCover is set. It draws a border-coloured line just above the
        // vice band, then a white block from there past the view bottom. Because onDraw runs it
        // after the volume bars and labels, the block covers them; the crosshair is drawn later
        // and stays visible.
        if (!mIsDrawVolCover) {
            return;
        }

        paint.reset();
        paint.setStrokeWidth(getBorderWidth());
        paint.setColor(getBorderColor());
        paint.setAntiAlias(true);
        float startX = getLeftBorderMargin();
        // The line's y is measured from the view height minus the vice height and border, minus 4
        // px, rather than from mViceChartBottom.
        float startY = getHeight() - mViceChartHeight
                - getBorderWidth() - 4;
        float stopX = getWidth() - getRightBorderMargin();
        float stopY = getHeight() - mViceChartHeight
                - getBorderWidth() - 4;
        canvas.drawLine(startX, startY, stopX, stopY, paint);

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The white block starts at x = 0, so it covers the left margin as well.
        startX = 0;
        startY = getHeight() - mViceChartHeight - getBorderWidth() - 3;
        stopX = getWidth() - getRightBorderMargin();
        stopY = getHeight() + getBorderWidth();
        canvas.drawRect(startX, startY, stopX, stopY, paint);
    }

    /**
     * 设置是否在外侧绘制坐标系
     *
     * @param drawOutside 是否在外侧绘制坐标系
     * @param leftMargin  左侧外间距
     * @param rightMargin 右侧外间距
     */
    public void setDrawOutside(boolean drawOutside, float leftMargin, float rightMargin) {
        // Outside mode takes the given margins, which must be wide enough for the axis labels.
        // Inside mode uses 1 px margins, and the labels are drawn inside the plot.
        this.mIsDrawOutside = drawOutside;
        if (mIsDrawOutside) {
            setLeftBorderMargin(leftMargin);
            setRightBorderMargin(rightMargin);
        } else {
            setLeftBorderMargin(1);
            setRightBorderMargin(1);
        }
    }

    /**
     * 绘制分时数据
     *
     * @param minEvent minEvent
     */
    public void setMinData(MinEvent minEvent) {
        //绘制当日周期的图表
        mMinDataList = minEvent.getTodayMinDataList();
        // Stores the data references and the value ranges from the event. The ranges decide the y
        // scales on the next draw, so they should cover all values in the list.
        mMainMaxData = minEvent.getUpMaxData();
        mMainMinData = minEvent.getUpMinData();
        mViceMaxData = minEvent.getDownMaxData();
        mViceMinData = minEvent.getDownMinData();
        mPreClose = minEvent.getPreClose();
        if (null != mMinDataList) {
            Logger.debug(TAG, "mMinDataList:" + mMinDataList.size());
        }

        Logger.debug(TAG, "mMainMaxData:" + mMainMaxData + ",mMainMinData:" + mMainMinData);
        // postInvalidate lets this setter be called from a non-UI thread; the redraw then happens
        // on the UI thread.
        postInvalidate();
    }

    /**
     * 是否绘制成交量
     *
     * @param drawVol ...
     */
    public void setDrawVol(boolean drawVol) {
        // Turning volume on splits the rows 4/2. Turning it off gives the main band all six rows
        // and the vice band none, which also hides the vice grid lines.
        mIsDrawVol = drawVol;
        //如果绘制副图，重新设置主图数和 副图数
        if (mIsDrawVol) {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            mMainLatNum = DEF_LAT_NUM;
            mViceLatNum = 0;
        }
    }

    /**
     * 设置分时监听
     *
     * @param OnMinListener OnMinListener
     */
    public void setOnMinListener(OnMinListener OnMinListener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.mOnMinListener = OnMinListener;
    }

    /**
     * 绘制分时数据清空
     */
    public void clean() {
        // After this, every data-drawing step returns early. The crosshair is hidden, but the grid
        // and labels still draw.
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }

    /**
     * 分时监听
     *
     */
    public interface OnMinListener {
        /**
         * 十字线位置回调
         *
         * @param view        ...
         * @param mDataVo     ...
         * @param moveToPosit ...
         */
        void listener(View view, List<MinDataVo> mDataVo, int moveToPosit);

        /**
         * 十字线显示状态回调
         *
         * @param view     ...
         * @param isMove   ...
         * @param position ...
         */
        void isMove(View view, boolean isMove, float position);

        /**
         * onSingleClick and onDoubleClick come from the gesture listener in init; listener and
         * isMove are also sent from drawCrossLine.
         */
        void onSingleClick(View v);

        void onDoubleClick(View v);
    }

}
