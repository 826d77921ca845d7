/*
 * Draws a candlestick chart with an upper price pane and a lower indicator pane, on top of a grid
 * base view, and overlays long/short (DK) segments and icons on the candles. Candle data comes in
 * through setKLineData and DK data through setDKVoData; both call matchDKKlineData to attach DK
 * values to candles and then request a redraw. onDraw recomputes the layout into chartParams and
 * runs the selected indicators to get each pane's value range. It then draws, in order, borders,
 * grid, dates, candles, DK overlays, axis labels, indicator lines, high/low tags and the cross.
 * Touch events go to mTouchListener, and the public performDrag, performFling, performZoom and
 * savePreZoomPosition move the visible window, which is chartParams.mPosition (first visible
 * index) and chartParams.mCandleNum (window size).
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.kline.IndicatorFactory;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.libs.core.common.utils.WindowUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.utils.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图表
 */
public class DKKLineChartView extends GridChartView {

    private static final String TAG = "DKKLineChartView";

    /**
     * Shared drawing state: layout metrics, the pane value ranges, the window position and size,
     * and the selected indicators. onDraw refills it every frame and passes it to the indicator
     * objects, so they draw in the same coordinates as this view.
     */
    private KLineViewHandler chartParams;
    private OnKLineListener mOnKLineListener;

    /**
     * Candles are shown left to right by list index. The field is null until setKLineData and
     * again after clearData, and most drawing steps return early while it is null.
     */
    private List<KLineDataVo> mKLineDataList;
    /**
     * Candle index under the finger when a pinch began, set by savePreZoomPosition. At -1
     * performZoom leaves mPosition unchanged and only resizes the window.
     */
    private int mTouchPosition = -1;
    /**
     * Window size when the pinch began. performZoom divides this by the current scale, so each
     * zoom step is measured from the pinch start and does not compound.
     */
    private int mTouchCandleNum = 15;
    private int mTouchStartPosition = 0; // K线开始的位置
    /**
     * Number of decimals used when formatting prices for axis labels, the cross label, legends and
     * high/low tags.
     */
    private int mDigits = 2;
    /**
     * When true, dates are formatted with hour and minute (drawTime, drawCrossLine); otherwise
     * only the day is shown.
     */
    private boolean mIsShowTime;
    /**
     * The DK list exactly as the caller passed it. It is kept so that matchDKKlineData can attach
     * it again whenever new candle data arrives.
     */
    private List<KLineDataVo.DKVo> mDkVos;
    private DKKLineChartTouchListener mTouchListener;

    /**
     * Holds the last return value of onLeftLoadMore. While it is true, scrolling back to index 0
     * does not call the listener again; setLeftLoading resets it.
     */
    private boolean mIsLeftLoading;

    /**
     * getIndicator maps a KIndexVo to the object that calculates values, updates ranges, draws
     * lines and draws the legend for that indicator.
     */
    private IndicatorFactory mRenderFactory;

    /**
     * Gap in pixels between a candle's high or low on screen and the anchor point of its DK icon.
     */
    private static final int DEFAULT_SIGN_DISTANCE = 6;
    /**
     * Both icons are decoded once in init. The width and height of this bitmap size the drawn
     * rectangle for both icons.
     */
    private Bitmap mDuoBitmap;
    private Bitmap mKongBitmap;
    /**
     * Read without a null check by drawCandleLine and drawHighLowValue. Until setKChartConfigVo is
     * called, those steps throw, and onDraw catches the exception and skips the rest of that
     * frame.
     */
    private KChartConfigVo mKChartConfigVo;

    /**
     * Each of the three constructors ends with init, so the bitmaps, metrics and touch listener
     * exist whichever constructor the layout inflater chooses.
     */
    public DKKLineChartView(Context context) {
        super(context);

        init();
    }

    public DKKLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DKKLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Sets up everything that does not depend on data: decodes the icons, converts the dp metrics
     * once, sizes the window through setCandleNum, and wires the touch and gesture callbacks. The
     * bitmap size is copied last, after decoding.
     */
    private void init() {
        mDuoBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_duo);
        mKongBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_kong);

        // 不显示十字线
        mIsShowCross = false;

        mRenderFactory = new IndicatorFactory();
        chartParams = new KLineViewHandler();
        chartParams.mContext = getContext();
        // 是否画在外面
        chartParams.mIsDrawOutside = false;
        // These pixel values are fixed here. setDrawOutside can later overwrite the main/vice gap
        // and the top spacing.
        chartParams.mMainViceSpacing = DensityUtils.dp2px(getContext(), 27F);
        chartParams.mMainTopSpacing = DensityUtils.dp2px(getContext(), 19F);
        chartParams.mMainVPadding = DensityUtils.dp2px(getContext(), 8F);
        chartParams.mTextSize = DensityUtils.dp2px(getContext(), 10F);
        chartParams.mHighLowTextSize = DensityUtils.dp2px(getContext(), 9F);
        chartParams.mTextPaint.setTextSize(chartParams.mTextSize);
        chartParams.mTextPaint.setAntiAlias(true);
        // mLngColor comes from the base view. The same color is later used for the border and all
        // grid lines.
        chartParams.mLngLatColor = mLngColor;

        // No data exists yet at this point, so setCandleNum sets mPosition to 0. It only sets the
        // three window-size values from the screen width.
        setCandleNum();

        // onTouchEvent and computeScroll forward to this listener, so gestures drive the perform*
        // methods through it.
        mTouchListener = new DKKLineChartTouchListener<DKKLineChartView>(this);
        setGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                Log.d(TAG, "onChartLongPressed");
            }

            // A double tap clears the cross flag and reports the double tap. The cross itself is
            // removed on the next redraw.
            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Log.d(TAG, "onChartDoubleTapped");
                // 双击不显示十字线
                mIsShowCross = false;
                if (mOnKLineListener != null) {
                    mOnKLineListener.onDoubleClick(DKKLineChartView.this);
                }
            }

            // A single tap while the cross is showing only closes it, reporting type 0 and
            // redrawing. Otherwise computeViewType picks the pane and reports 1 or 2. A tap
            // outside both panes (-1) is not reported.
            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d(TAG, "onChartSingleTapped");
                if (mIsShowCross) {
                    mIsShowCross = false;
                    if (mOnKLineListener != null) {
                        mOnKLineListener.onSingleClick(DKKLineChartView.this, 0);
                    }
                    invalidate();
                } else if (mOnKLineListener != null) {
                    int nType = computeViewType(me);
                    if (nType > 0) {
                        mOnKLineListener.onSingleClick(DKKLineChartView.this, nType);
                    }
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Stored in chartParams for drawDKIndex, which sizes both the duo and kong icons with
        // these dimensions.
        chartParams.bitmapWidth = mDuoBitmap.getWidth();
        chartParams.bitmapheight = mDuoBitmap.getHeight();
    }

    /**
     * Classifies a tap by its y position, using pane bounds left from the last onDraw. The main
     * pane runs from the padded top to mMainChartBottom, and the vice pane from mViceChartBottom
     * minus mViceChartHeight down to mViceChartBottom. Both bounds are exclusive, so taps on an
     * edge or in the gap between the panes give -1.
     */
    private int computeViewType(MotionEvent me) {
        float y = me.getY();

        float mainTop = chartParams.mMainTopSpacing + getBorderWidth() + getTopBorderMargin()
                + chartParams.mMainVPadding;
        float mainBottom = chartParams.mMainChartBottom;

        float viceTop = chartParams.mViceChartBottom - chartParams.mViceChartHeight;
        float viceBottom = chartParams.mViceChartBottom;
        //计算主图、副图点击位置
        if (y > mainTop && y < mainBottom) {
            return 1;
        } else if (y > viceTop && y < viceBottom) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * mTouchListener is created in init, so in practice every event goes to it and the base class
     * never sees touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null) {
            return mTouchListener.onTouch(this, event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Called from the base view with the raw touch point. Only the point is stored here;
     * drawCrossLine snaps it to a candle on the next draw.
     */
    @Override
    protected void onChartTouch(float xPos, float yPos) {
        mCrossPointF.set(xPos, yPos);
        mIsShowCross = true;
        invalidate();
    }

    // 滑动事件
    @Override
    public void computeScroll() {
        mTouchListener.computeScroll();
    }

    /**
     * The order inside this method matters. Layout comes first, then calculateMainViceIndex fills
     * the ranges, then the ratios are derived from those ranges, and only then is anything drawn.
     * The whole body is inside one try block, so any exception prints a stack trace and leaves the
     * remaining layers undrawn for that frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            chartParams.mViewWidth = getWidth();
            chartParams.mViewHeight = getHeight();
            chartParams.mBorderLeft = getLeftBorderMargin();
            chartParams.mBorderRight = getRightBorderMargin();
            chartParams.mBorderWidth = getBorderWidth();

            // Height left after the top spacing, two border widths, the margins and the gap, split
            // between the panes by mMainViewRatio. Example: a 400 px view with 19 top spacing,
            // border 1, no margins and a 27 gap leaves 352 px; a ratio of 0.75 would give 264 to
            // the main pane and 88 to the vice pane.
            chartParams.mMainViewHeight = (chartParams.mViewHeight - chartParams.mMainTopSpacing -
                    getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() -
                    chartParams.mMainViceSpacing) * chartParams.mMainViewRatio;
            chartParams.mMainViewBottom = chartParams.mMainTopSpacing + getBorderWidth() +
                    getTopBorderMargin() + chartParams.mMainViewHeight;

            // The plot area inside the main pane is inset by mMainVPadding at top and bottom, so
            // the highest and lowest prices stay clear of the border. mMainChartBottom is the
            // pixel row that maps to mMainMinData.
            chartParams.mMainChartHeight = chartParams.mMainViewHeight - chartParams.mMainVPadding * 2;
            chartParams.mMainChartBottom = chartParams.mMainTopSpacing + getBorderWidth()
                    + getTopBorderMargin() + chartParams.mMainVPadding + chartParams.mMainChartHeight;

            chartParams.mViceChartHeight = (chartParams.mViewHeight - chartParams.mMainTopSpacing -
                    getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() -
                    chartParams.mMainViceSpacing) * (1 - chartParams.mMainViewRatio);
            // The vice pane sits directly on the bottom border, and its height is the remaining
            // share from the split above.
            chartParams.mViceChartBottom = chartParams.mViewHeight - getBorderWidth() - getBottomBorderMargin();

            // 间距
            chartParams.mLngSpacing = (chartParams.mViewWidth -
                    (getBorderWidth() * 2 + getLeftBorderMargin() + getRightBorderMargin())) /
                    (chartParams.mLngNum - 1);
            // Latitude counts include both edge lines, so the height is divided into count minus 1
            // gaps.
            chartParams.mMainLatSpacing = chartParams.mMainChartHeight / (chartParams.mMainLatNum - 1);
            chartParams.mViceLatSpacing = chartParams.mViceChartHeight / (chartParams.mViceLatNum - 1);
            // Width of one candle slot. Example: 360 px of inner width with mCandleNum 22 gives
            // about 16.36 px per slot, of which drawCandleLine uses the first 75% for the body.
            chartParams.mCandleSpacing = (chartParams.mViewWidth -
                    getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin()) /
                    chartParams.mCandleNum;

            // Reset before every calculation so that ranges from the previous frame or data set do
            // not carry over. With no data they stay 0 and the ratio fallbacks below apply.
            chartParams.mMainMaxData = 0;
            chartParams.mMainMinData = 0;
            chartParams.mViceMaxData = 0;
            chartParams.mViceMinData = 0;

            // 计算指标、最大值、最小值等
            calculateMainViceIndex();

            // A zero range, from empty data or a perfectly flat window, would divide by zero. The
            // pane height is used as the ratio instead, and because every value minus the minimum
            // is then 0, all points map to the pane bottom. mMainViewDataRatio spans the full
            // pane, while mMainDataRatio spans the padded plot area that candles use.
            float mainRange = chartParams.mMainMaxData - chartParams.mMainMinData;
            if (mainRange == 0) {
                chartParams.mMainViewDataRatio = chartParams.mMainViewHeight;
            } else {
                chartParams.mMainViewDataRatio = chartParams.mMainViewHeight / mainRange;
            }
            if (mainRange == 0) {
                chartParams.mMainDataRatio = chartParams.mMainChartHeight;
            } else {
                chartParams.mMainDataRatio = chartParams.mMainChartHeight / mainRange;
            }

            // The same zero-range fallback as the main pane, applied to the vice pane.
            float viceRange = chartParams.mViceMaxData - chartParams.mViceMinData;
            if (viceRange == 0) {
                chartParams.mViceDataRatio = chartParams.mViceChartHeight;
            } else {
                chartParams.mViceDataRatio = chartParams.mViceChartHeight / viceRange;
            }


            // 画边框
            drawBolder(canvas, chartParams.mPaint);

            // 画经线
            drawLongitudes(canvas, chartParams.mPaint);
            // 画纬线
            drawLatitudes(canvas, chartParams.mPaint);

            // 横坐标：时间
            drawTime(canvas, chartParams.mTextPaint);

            // 画K线
            drawCandleLine(canvas, chartParams.mPaint);
            // Drawn after the candles so that the DK triangles and icons sit on top of them.
            drawDKIndex(canvas, chartParams.mPaint);

            // 画纵轴文字
            drawMainYAxisText(canvas, chartParams.mTextPaint, mainRange);

            drawViceYAxisText(canvas, chartParams.mTextPaint);

            // 画指标线
            drawIndexLine(canvas);
            // Indicator lines and high/low tags are drawn after the axis text, and the cross after
            // everything else, so the cross and its labels overlay all other layers.
            drawHighLowValue(canvas);

            // 画十字线
            drawCrossLine(canvas, chartParams.mPaint, chartParams.mTextPaint);

            // Without the cross, index values are shown for index mPosition + mCandleNum - 1, clamped
            // to the last candle. With the cross, drawCrossLine has already drawn them for the
            // touched candle. With no list, position 0 is passed.
            if (!mIsShowCross) {
                int position = 0;
                if (mKLineDataList != null) {
                    position = chartParams.mPosition + chartParams.mCandleNum - 1;
                    if (position >= mKLineDataList.size()) {
                        position = mKLineDataList.size() - 1;
                    }
                }
                drawIndexValue(canvas, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main pane height plus the top spacing, both taken from the last onDraw. It returns 0-based
     * layout values only after the first draw has run.
     */
    public float getMainChartHeight() {
        return chartParams.mMainViewHeight + chartParams.mMainTopSpacing;
    }

    /**
     * 画边框
     * @param canvas
     */
    private void drawBolder(Canvas canvas, Paint paint) {
        // The border is drawn only when all four sides are marked visible. Otherwise neither
        // rectangle is drawn.
        if (!(mIsLeftVisible && mIsTopVisible && mIsRightVisible && mIsBottomVisible)) {
            return;
        }

        paint.reset();
        paint.setColor(chartParams.mLngLatColor);
        paint.setStrokeWidth(chartParams.mBorderWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // The top edge is shifted down by half a border width so the stroke, which is centered on
        // the line, stays inside the view. The second rectangle starts below the gap and covers
        // the vice pane.
        canvas.drawRect(getLeftBorderMargin(), chartParams.mMainTopSpacing + getBorderWidth()/2 + getTopBorderMargin(),
                getWidth() - getRightBorderMargin(), chartParams.mMainViewBottom, paint);
        canvas.drawRect(getLeftBorderMargin(), chartParams.mMainViewBottom + chartParams.mMainViceSpacing,
                getWidth() - getRightBorderMargin(), chartParams.mViceChartBottom, paint);

    }

    /**
     * 画经线
     * @param canvas
     */
    private void drawLongitudes(Canvas canvas,Paint paint) {
        // Draws only the interior vertical lines, i from 1 to mLngNum minus 2, because the border
        // supplies the outer edges. For example, mLngNum 5 draws lines at i = 1, 2 and 3. Each
        // line is drawn twice, once per pane, so the gap between the panes stays empty.
        paint.reset();
        paint.setColor(chartParams.mLngLatColor);
        paint.setStrokeWidth(chartParams.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        float x = 0;
        float topY = 0;
        float bottomY = 0;

        for (int i = 1; i < chartParams.mLngNum - 1; i++) {
            x = getLeftBorderMargin() + i * chartParams.mLngSpacing;
            topY = getTopBorderMargin() + getBorderWidth()/2 + chartParams.mMainTopSpacing;
            bottomY = chartParams.mMainViewBottom;
            canvas.drawLine(x, topY, x, bottomY, paint);

            topY = chartParams.mMainViewBottom + chartParams.mMainViceSpacing;
            bottomY = chartParams.mViceChartBottom;
            canvas.drawLine(x, topY, x, bottomY, paint);
        }
    }

    /**
     * 画纬线
     * @param canvas
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // Draws the interior horizontal lines of both panes. Main-pane lines are offset by
        // mMainVPadding so they align with the plotted value levels used by drawMainYAxisText.
        paint.reset();
        paint.setColor(chartParams.mLngLatColor);
        paint.setStrokeWidth(chartParams.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        float y = 0;

        for (int i = 1; i < chartParams.mMainLatNum - 1; i++) {
            y = chartParams.mMainTopSpacing + getTopBorderMargin() + getBorderWidth() + chartParams.mMainLatSpacing * i;
            canvas.drawLine(getLeftBorderMargin(), y + chartParams.mMainVPadding,
                    getWidth() - getRightBorderMargin(), chartParams.mMainTopSpacing + getBorderWidth()
                            + getTopBorderMargin() + chartParams.mMainLatSpacing * i + chartParams.mMainVPadding, paint);
        }

        // Vice-pane lines are measured upward from mViceChartBottom, matching how
        // drawViceYAxisText places its labels.
        for (int i = 1; i < chartParams.mViceLatNum - 1; i++) {
            canvas.drawLine(getLeftBorderMargin(), chartParams.mViceChartBottom - chartParams.mViceLatSpacing * i,
                    getWidth() - getRightBorderMargin(), chartParams.mViceChartBottom - chartParams.mViceLatSpacing * i, paint);
        }
    }

    /**
     * 绘制横坐标：时间
     * @param canvas
     * @param paint
     */
    private void drawTime(Canvas canvas, TextPaint paint) {
        // Writes the dates of the first and last visible candles in the gap below the main pane.
        // Both stay "00:00" when there is no data or when mPosition is past the end of the list.
        // Candle times are in seconds, so they are multiplied by 1000 for formatting.
        paint.reset();
        paint.setColor(QuoteColorConfig.getInstance().colorText);
        paint.setTextSize(chartParams.mTextSize);
        paint.setAntiAlias(true);

        String leftText = "00:00";
        String rightText = "00:00";
        if (mKLineDataList != null && mKLineDataList.size() > chartParams.mPosition) {
            if (mIsShowTime) {
                leftText = TimeUtils.formatTime("yyyy/MM/dd HH:mm",
                        mKLineDataList.get(chartParams.mPosition).getTime() * 1000L);
                // The right date is the last candle in the window, or the list's last candle when
                // the window runs past the end. Example: with 100 candles and mCandleNum 60,
                // mPosition 50 gives 110 ≥ 100, so index 99 is used; mPosition 30 gives 90, so
                // index 89 is used.
                if (chartParams.mPosition + chartParams.mCandleNum >= mKLineDataList.size()) {
                    rightText = TimeUtils.formatTime("yyyy/MM/dd HH:mm",
                            mKLineDataList.get(mKLineDataList.size() - 1).getTime() * 1000L);
                } else {
                    rightText = TimeUtils.formatTime("yyyy/MM/dd HH:mm",
                            mKLineDataList.get(chartParams.mPosition + chartParams.mCandleNum - 1).getTime() * 1000L);
                }
            } else {
                leftText = TimeUtils.formatTime("yyyy/MM/dd", mKLineDataList.get(chartParams.mPosition).getTime() * 1000L);
                if (chartParams.mPosition + chartParams.mCandleNum >= mKLineDataList.size()) {
                    rightText = TimeUtils.formatTime("yyyy/MM/dd",
                            mKLineDataList.get(mKLineDataList.size() - 1).getTime() * 1000L);
                } else {
                    rightText = TimeUtils.formatTime("yyyy/MM/dd",
                            mKLineDataList.get(chartParams.mPosition + chartParams.mCandleNum - 1).getTime() * 1000L);
                }
            }
        }

        // The left text starts 2 px inside the border. The right text is measured so it ends 2 px
        // inside. The baseline of both is one text size below the main pane, which places them in
        // the gap.
        canvas.drawText(leftText, getLeftBorderMargin() + getBorderWidth() + 2,
                chartParams.mMainViewBottom + chartParams.mTextSize, paint);
        canvas.drawText(rightText, getWidth() - getRightBorderMargin() - getBorderWidth() -
                        paint.measureText(rightText) - 2,
                chartParams.mMainViewBottom + chartParams.mTextSize, paint);
    }

    /**
     * 画K线蜡烛
     * @param canvas
     */
    private void drawCandleLine(Canvas canvas, Paint paint) {
        // Draws one candle per slot for indices mPosition up to mPosition + mCandleNum - 1,
        // stopping early at the end of the list.
        if (mKLineDataList == null) {
            return;
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);

        // startX is the left edge of the current slot. endX is the slot's right edge minus 25% of
        // the spacing, so the body takes 75% of the slot and the rest is the gap. Example: with a
        // 16 px spacing the body is 12 px wide and the gap is 4 px.
        float startX = getBorderWidth() + getLeftBorderMargin();

        for (int i = chartParams.mPosition; i < mKLineDataList.size() && i <
                chartParams.mPosition + chartParams.mCandleNum; i++) {
            KLineDataVo KLineData = mKLineDataList.get(i);

            // Prices map to y as mMainChartBottom minus (price minus min) times the ratio, so a
            // higher price gives a smaller y.
            float openY = chartParams.mMainChartBottom - (float)(KLineData.getOpen() -
                    chartParams.mMainMinData) * chartParams.mMainDataRatio;
            float closeY = chartParams.mMainChartBottom - (float)(KLineData.getClose() -
                    chartParams.mMainMinData) * chartParams.mMainDataRatio;
            float highY = chartParams.mMainChartBottom - (float)(KLineData.getHighPrice() -
                    chartParams.mMainMinData) * chartParams.mMainDataRatio;
            float lowY = chartParams.mMainChartBottom - (float)(KLineData.getLowPrice() -
                    chartParams.mMainMinData) * chartParams.mMainDataRatio;

            float endX = (getBorderWidth() + getLeftBorderMargin() + chartParams.mCandleSpacing * (i -
                    chartParams.mPosition + 1) - chartParams.mCandleSpacing * 0.25F);

            // 开盘价高于收盘价
            if (openY < closeY) {
                // This branch is a falling candle (open above close on screen). A Yin style of 0
                // draws a hollow body, and any other value a filled one. The wicks are drawn only
                // from the high to the body top and from the body bottom to the low, so they never
                // cross a hollow body.
                if (mKChartConfigVo.getKlineYinStyle() == 0) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }

                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                canvas.drawRect(startX, openY, endX, closeY, paint);

                paint.setStyle(Paint.Style.FILL);
                float centerX = (endX - startX) / 2 + startX;
                canvas.drawLine(centerX, highY, centerX, openY, paint);
                canvas.drawLine(centerX, closeY, centerX, lowY, paint);
            } else if (openY > closeY){
                // 开盘价低于收盘价
                if (mKChartConfigVo.getKlineYangStyle() == 0) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }
                // A rising candle uses trend color 0 and the Yang style setting. Its body spans
                // from the close (top) to the open (bottom).
                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                canvas.drawRect(startX, closeY, endX, openY, paint);

                paint.setStyle(Paint.Style.FILL);
                float centerX = (endX - startX) / 2 + startX;
                canvas.drawLine(centerX, highY, centerX, closeY, paint);
                canvas.drawLine(centerX, openY, centerX, lowY, paint);
            } else {
                // Open equals close, so a flat line is drawn instead of a body. The color comes
                // from comparing the close with the previous candle's close; for the first candle
                // the comparison is against 0.
                double preData = 0d;
                if (i > 0) {
                    KLineDataVo preKLine = mKLineDataList.get(i - 1);
                    preData = preKLine.getClose();

                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }

                // 收盘价等于开盘价：按与前一根收盘价的比较取色
                if (KLineData.getClose() < preData) {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                } else {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }

                paint.setStyle(Paint.Style.FILL);
                canvas.drawLine(startX, openY, endX, openY, paint);

                float centerX = (endX - startX) / 2 + startX;
                canvas.drawLine(centerX, highY, centerX, lowY, paint);

            }

            // Moves to the next slot's left edge. endX is computed from i on every pass, so
            // rounding in one slot does not accumulate into later slots.
            startX = getBorderWidth() + getLeftBorderMargin() + chartParams.mCandleSpacing * (i -
                    chartParams.mPosition + 1);
        }
    }

    /**
     * 设置多空数据
     *
     * @param dkVos 多空数据
     */
    public void setDKVoData(List<KLineDataVo.DKVo> dkVos) {
        // Stores the list and attaches it to the current candles. If no candles exist yet,
        // matching is a no-op, and setKLineData repeats it once candles arrive. postInvalidate
        // allows this to be called off the UI thread.
        mDkVos = dkVos;
        matchDKKlineData();
        postInvalidate();
    }

    public List<KLineDataVo.DKVo> getDkVos() {
        return mDkVos;
    }

    /**
     * 将多空数据按交易日匹配到K线数据上，存在mKLineDataList中
     */
    private void matchDKKlineData() {
        // Aligns the DK list with the candles from the end. It first scans back from the last
        // candle for the one whose trading day is within 1 of the last DK entry's dt. From that
        // anchor it pairs DK entries and candles one for one going backwards, storing a fresh DKVo
        // on each candle, so the pairing after the anchor is by position, not by date. If no
        // anchor is found, lastIndex stays -1 and no candle is changed.
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return;
        }
        if (mDkVos == null || mDkVos.isEmpty()) {
            return;
        }

        // 取末尾K线开始匹配
        int lastIndex = -1;
        for (int i = mKLineDataList.size() - 1; i > 0; i--) {
            if (Math.abs(mKLineDataList.get(i).getTradingDay() -
                    mDkVos.get(mDkVos.size() - 1).getDt()) < 1) {

                lastIndex = i;
                break;
            }
        }

        // Example: candles for days 8, 9 and 10, with the last DK entry dated day 9. The anchor is
        // the day-9 candle, which receives the last DK entry, and the day-8 candle receives the
        // one before it.
        int lastDKIndex = mDkVos.size() - 1;
        while (lastDKIndex > 0 && lastIndex >= 0) {
            KLineDataVo klineDataVo = mKLineDataList.get(lastIndex);
            klineDataVo.setDkVo(new KLineDataVo.DKVo(mDkVos.get(lastDKIndex).getDt(),
                    mDkVos.get(lastDKIndex).getDk()));

            lastIndex--;
            lastDKIndex--;
        }
    }

    /**
     * Turns the DK values of visible candles into segments. Each run of equal dk values becomes
     * one Note, with a start point (close of the first candle), an extreme point (lowest low for
     * dk 0, highest high otherwise) and an end point (close of the latest candle). A change of
     * direction closes the running note and opens a new one marked with an icon. The first note in
     * the window gets no icon because no change was seen for it.
     */
    private List<Note> getDKPoint() {
        List<Note> notes = new ArrayList<>();

        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return notes;
        }

        Note lastNote = null;
        //0-未记录起点 1-已记录起点 2-已有后续点
        int markState = 0;

        // When the newest candle in the list has no DK value, the loop stops one candle early.
        // Example: mPosition 100 and mCandleNum 60 give count 160, or 159 in that case. A list
        // shorter than the window ends the count at the list end.
        int count = Math.min(chartParams.mPosition + chartParams.mCandleNum, mKLineDataList.size());
        if (mKLineDataList.get(mKLineDataList.size() - 1).getDkVo() == null) {
            count --;
        }
        // Candles without a DK value are skipped with continue. A run is not broken by them, so a
        // segment can span such candles.
        for (int i = chartParams.mPosition; i < count && i < mKLineDataList.size(); i++) {
            KLineDataVo klineData = mKLineDataList.get(i);
            KLineDataVo.DKVo dkVo = klineData.getDkVo();
            if (dkVo == null) {
                continue;
            }

            // cuIndex is the 1-based slot within the window. Subtracting 0.625 slots puts the
            // point 0.375 of a slot into that slot, which is the center of the 75% body. Example:
            // with spacing 16 and cuIndex 1 it lies 6 px right of the inner left edge.
            int cuIndex = i - chartParams.mPosition + 1;
            // The first DK candle seeds the note's direction, so it always takes the
            // same-direction branch below with markState 0.
            if (lastNote == null) {
                lastNote = new Note();
                lastNote.setDk(dkVo.getDk());
            }

            float startX = (float) (getBorderWidth() + getLeftBorderMargin() + chartParams.mCandleSpacing * (
                    cuIndex - 0.625));

            if (dkVo.getDk() == lastNote.getDk()) {
                // 与当前段方向相同
                if (markState == 0) {
                    lastNote.setDk(dkVo.getDk());
                    lastNote.setStartX(startX);
                    lastNote.setStartY(chartParams.mMainChartBottom -
                            (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio);
                    // markState 0 means this candle opens the segment. Its own low (dk 0) or high
                    // (other dk) is the first extreme, and markState 1 records that the start is
                    // set.
                    if (lastNote.getDk() == 0) {
                        lastNote.setLowPrice(klineData.getLowPrice());
                        lastNote.setMiddleX(startX);
                        lastNote.setMiddleY(chartParams.mMainChartBottom -
                                (float)(klineData.getLowPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                        );
                    } else {
                        lastNote.setHighPrice(klineData.getHighPrice());
                        lastNote.setMiddleX(startX);
                        lastNote.setMiddleY(chartParams.mMainChartBottom -
                                (float)(klineData.getHighPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                        );
                    }
                    markState = 1;
                } else {
                    // A later candle in the same run moves the extreme when it ties or beats it,
                    // so ties go to the later candle. The end point follows every candle, and
                    // drawTriangle is enabled once the segment has at least two points.
                    if (dkVo.getDk() == 0) {
                        if (lastNote.getLowPrice() >= klineData.getLowPrice()) {
                            lastNote.setLowPrice(klineData.getLowPrice());
                            lastNote.setMiddleX(startX);
                            lastNote.setMiddleY(chartParams.mMainChartBottom -
                                    (float)(klineData.getLowPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                            );
                        }
                    } else {
                        if (lastNote.getHighPrice() <= klineData.getHighPrice()) {
                            lastNote.setHighPrice(klineData.getHighPrice());
                            lastNote.setMiddleX(startX);
                            lastNote.setMiddleY(chartParams.mMainChartBottom -
                                    (float)(klineData.getHighPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                            );
                        }
                    }

                    lastNote.setEndX(startX);
                    lastNote.setEndY(chartParams.mMainChartBottom -
                            (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio);
                    lastNote.setDrawTriangle(true);

                    markState = 2;
                }
            } else {
                // 方向改变：结束上一段，开始新的一段
                if (lastNote.getDk() == 0) {
                    // The candle where the direction changes also closes the old segment. It takes
                    // part in the old segment's extreme check, and its close becomes the old
                    // segment's end.
                    if (lastNote.getLowPrice() >= klineData.getLowPrice()) {
                        lastNote.setLowPrice(klineData.getLowPrice());
                        lastNote.setMiddleX(startX);
                        lastNote.setMiddleY(chartParams.mMainChartBottom -
                                (float)(klineData.getLowPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                        );
                    }
                } else {
                    if (lastNote.getHighPrice() <= klineData.getHighPrice()) {
                        lastNote.setHighPrice(klineData.getHighPrice());
                        lastNote.setMiddleX(startX);
                        lastNote.setMiddleY(chartParams.mMainChartBottom -
                                (float)(klineData.getHighPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                        );
                    }
                }

                lastNote.setEndX(startX);
                lastNote.setEndY(chartParams.mMainChartBottom -
                        (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio);
                notes.add(lastNote);

                // The new segment starts at the changing candle. Its middle point is set to that
                // candle's close, while its stored extreme price is seeded from the candle's low
                // or high, so later candles in the run compare against that price.
                lastNote = new Note();
                lastNote.setDk(dkVo.getDk());
                lastNote.setStartX(startX);
                lastNote.setStartY(chartParams.mMainChartBottom -
                        (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio);
                lastNote.setSign(true);
                if (lastNote.getDk() == 0) {
                    lastNote.setLowPrice(klineData.getLowPrice());
                    lastNote.setMiddleX(startX);
                    lastNote.setMiddleY(chartParams.mMainChartBottom -
                            (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                    );

                    // The icon is 75% of a slot wide, matching the body width. drawDKIndex
                    // positions the icon from the middle sign point, using middleSignX for the
                    // center and middleSignY for the anchor.
                    float signWidth = (float) (chartParams.mCandleSpacing * 0.75);
                    // For dk 0 the anchor is DEFAULT_SIGN_DISTANCE px above the candle's high on
                    // screen. drawDKIndex draws the bitmap so that it ends at this anchor.
                    float signCenterY = chartParams.mMainChartBottom - (float)
                            (klineData.getHighPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio -
                            DEFAULT_SIGN_DISTANCE;

                    // startSignX is the slot's left edge, so middleSignX falls 37.5% of a slot
                    // into it, at the body center. Example: with a 16 px spacing it is 6 px into
                    // the slot.
                    lastNote.setStartSignX(getBorderWidth() + getLeftBorderMargin() +
                            (cuIndex - 1) * chartParams.mCandleSpacing);
                    lastNote.setStartSignY(signCenterY - signWidth / 2);

                    lastNote.setMiddleSignX(lastNote.getStartSignX() + signWidth / 2);
                    lastNote.setMiddleSignY(signCenterY);

                    lastNote.setEndSignX(lastNote.getStartSignX() + signWidth);
                    lastNote.setEndSignY(lastNote.getStartSignY());
                } else {
                    lastNote.setHighPrice(klineData.getHighPrice());
                    lastNote.setMiddleX(startX);
                    lastNote.setMiddleY(chartParams.mMainChartBottom -
                            (float)(klineData.getClose() - chartParams.mMainMinData) * chartParams.mMainDataRatio
                    );

                    float signWidth = (float) (chartParams.mCandleSpacing * 0.75);
                    // For other dk values the anchor is DEFAULT_SIGN_DISTANCE px below the
                    // candle's low on screen, and drawDKIndex draws the icon downward from this
                    // anchor.
                    float signCenterY = chartParams.mMainChartBottom - (float)
                            (klineData.getLowPrice() - chartParams.mMainMinData) * chartParams.mMainDataRatio +
                            DEFAULT_SIGN_DISTANCE;

                    lastNote.setStartSignX(getBorderWidth() + getLeftBorderMargin() +
                            (cuIndex - 1) * chartParams.mCandleSpacing);
                    lastNote.setStartSignY(signCenterY + signWidth / 2);

                    lastNote.setMiddleSignX(lastNote.getStartSignX() + signWidth / 2);
                    lastNote.setMiddleSignY(signCenterY);

                    lastNote.setEndSignX(lastNote.getStartSignX() + signWidth);
                    lastNote.setEndSignY(lastNote.getStartSignY());
                }

                markState = 1;
            }

            // On the last candle of the counted range, the running note is added unless it is
            // already in the list. Note does not override equals, so contains compares object
            // identity.
            if (i == (count - 1)) {
                if (!notes.contains(lastNote)) {
                    notes.add(lastNote);
                }
            }
        }

        return notes;
    }

    /**
     * Draws each note's filled triangle (start, extreme, end) when it has two or more points,
     * using DK color 1 for dk 0 and DK color 0 otherwise. Notes marked with a sign get the kong
     * icon above the anchor for dk 0 and the duo icon below it for other values. The null source
     * rectangle makes drawBitmap scale the whole bitmap into the target rectangle.
     */
    private void drawDKIndex(Canvas canvas, Paint paint) {
        List<Note> notes = getDKPoint();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2F));
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < notes.size(); i++) {
            Note note = notes.get(i);
            if (note.isDrawTriangle()) {
                Path path = new Path();
                path.moveTo(note.getStartX(), note.getStartY());
                path.lineTo(note.getMiddleX() + 1, note.getMiddleY());
                path.lineTo(note.getEndX(), note.getEndY());
                path.close();

                if (note.getDk() == 0) {
                    paint.setColor(QuoteColorConfig.getInstance().dkKlineTrendColors[1]);
                } else {
                    paint.setColor(QuoteColorConfig.getInstance().dkKlineTrendColors[0]);
                }

                canvas.drawPath(path, paint);
            }

            if (note.isSign()) {
                if (note.getDk() == 0) {
                    canvas.drawBitmap(mKongBitmap, null, new Rect(
                            (int) (note.getMiddleSignX() - chartParams.bitmapWidth / 2),
                            (int) (note.getMiddleSignY() - chartParams.bitmapheight),
                            (int) (note.getMiddleSignX() + chartParams.bitmapWidth / 2),
                            (int) (note.getMiddleSignY())), paint);
                } else {
                    canvas.drawBitmap(mDuoBitmap, null, new Rect(
                            (int) (note.getMiddleSignX() - chartParams.bitmapWidth / 2),
                            (int) (note.getMiddleSignY()),
                            (int) (note.getMiddleSignX() + chartParams.bitmapWidth / 2),
                            (int) (note.getMiddleSignY() + chartParams.bitmapheight)), paint);
                }
            }
        }
    }

    /**
     * 画主图纵轴的文字
     */
    private void drawMainYAxisText(Canvas canvas, TextPaint paint, float mainRange) {
        // Labels every main latitude from mMainMaxData at the top down to the minimum, in equal
        // steps of range / (count - 1). Example: max 12, min 10 and 5 lines give 12, 11.5, 11,
        // 10.5 and 10. In outside mode the labels are right-aligned 12 px left of the border;
        // otherwise they start 2 px inside it.
        if (mainRange == 0) {
            return;
        }

        paint.reset();
        paint.setColor(QuoteColorConfig.getInstance().colorText);
        paint.setTextSize(chartParams.mTextSize);
        paint.setAntiAlias(true);

        float y = chartParams.mMainMaxData;
        float latVal = mainRange / (chartParams.mMainLatNum - 1);
        float textWidth = 0;
        float textX = 0;
        float textY = 0;

        for (int i = 0; i < chartParams.mMainLatNum; i++) {
            // The baseline is half a text size below each latitude, offset by the same top spacing
            // and padding that drawLatitudes uses, so each label sits on its line.
            if (chartParams.mIsDrawOutside) {
                String yText = FormatParser.round2String(y, mDigits);
                textWidth = paint.measureText(FormatParser.round2String(y, mDigits));
                textX = getLeftBorderMargin() - getBorderWidth()/2 - 12 - textWidth;
                textY = getBorderWidth() + getTopBorderMargin() + chartParams.mTextSize / 2 +
                        chartParams.mMainLatSpacing * i + chartParams.mMainVPadding +
                        chartParams.mMainTopSpacing;

                canvas.drawText(yText, textX, textY, paint);

            } else {
                String yText = FormatParser.round2String(y, mDigits);
                textX = getBorderWidth() + getLeftBorderMargin() + 2;
                textY = getBorderWidth() + getTopBorderMargin() + chartParams.mTextSize / 2 +
                        chartParams.mMainLatSpacing * i  + chartParams.mMainTopSpacing +
                        chartParams.mMainVPadding;

                canvas.drawText(yText, textX, textY, paint);
            }

            // 数据依次减少
            y -= latVal;
        }
    }

    /**
     * 画副图纵轴文字
     */
    private void drawViceYAxisText(Canvas canvas, TextPaint paint) {
        // Labels the vice latitudes from mViceMinData at the bottom upward. Example: min 0, max
        // 300 and 4 lines give 0, 100, 200 and 300. mViceKIndexVo is read without a null check, so
        // setIndexType must have been called first. Type 21 uses the 万-scaled format with the 手
        // suffix, and other types use the general number format.
        paint.reset();
        paint.setColor(QuoteColorConfig.getInstance().colorText);
        paint.setTextSize(chartParams.mTextSize);
        paint.setAntiAlias(true);

        String yText = "";
        float y = chartParams.mViceMinData;
        float latVal = (chartParams.mViceMaxData - chartParams.mViceMinData) / (chartParams.mViceLatNum - 1);
        float textWidth = 0;
        float textX = 0;
        float textY = 0;

        if (chartParams.mIsDrawOutside) {
            for (int i = 0; i < chartParams.mViceLatNum; i++) {

                if (chartParams.mViceKIndexVo.type == 21) {
                    yText = FormatParser.round2StringWithWan(y, 2, true) + "手";
                } else {
                    yText = FormatParser.getNumberFormat().format(y);
                }
                textWidth = paint.measureText(yText);
                textX = getLeftBorderMargin() - getBorderWidth()/2 - 12 - textWidth;

                // The bottom label sits 2 px above the pane bottom and the top label is pushed
                // down by one text size, so both stay inside the pane. Middle labels are centered
                // on their lines.
                if (i == 0) {
                    // 在上面画
                    textY = chartParams.mViceChartBottom - chartParams.mViceLatSpacing * i - 2;
                } else if (i == chartParams.mViceLatNum - 1) {
                    // 在下面画
                    textY = chartParams.mViceChartBottom + chartParams.mTextSize -
                            chartParams.mViceLatSpacing * i;
                } else if (i == 1 && chartParams.mViceKIndexVo.type == 22) {
                    // 在0值的位置画0
                    yText = FormatParser.round2String(0, mDigits);
                    textX = getLeftBorderMargin() - getBorderWidth()/2 - 12 - paint.measureText(yText);
                    // In outside mode with type 22, the second label is replaced by 0 placed at
                    // the pixel row of zero. Example: min -50 with ratio 0.5 puts it 25 px above
                    // the pane bottom.
                    textY = chartParams.mViceChartBottom - (0 - chartParams.mViceMinData) * chartParams.mViceDataRatio;
                } else {
                    textY = chartParams.mViceChartBottom + chartParams.mTextSize / 2 -
                            chartParams.mViceLatSpacing * i;
                }

                canvas.drawText(yText, textX, textY, paint);

                // 数据依次增加
                y += latVal;
            }
        } else {
            for (int i = 0; i < chartParams.mViceLatNum; i++) {
                if (chartParams.mViceKIndexVo.type == 21) {
                    yText = FormatParser.round2StringWithWan(y, 2, true) + "手";
                } else {
                    yText = FormatParser.getNumberFormat().format(y);
                }
                textX = getBorderWidth() + getLeftBorderMargin() + 2;

                if (i == 0) {
                    textY = chartParams.mViceChartBottom - chartParams.mViceLatSpacing * i - 2;
                } else if (i == chartParams.mViceLatNum - 1) {
                    textY = chartParams.mViceChartBottom + chartParams.mTextSize -
                            chartParams.mViceLatSpacing * i;
                } else {
                    textY = chartParams.mViceChartBottom + chartParams.mTextSize / 2 -
                            chartParams.mViceLatSpacing * i;
                }

                canvas.drawText(yText, textX, textY, paint);

                // 数据依次增加
                y += latVal;
            }
        }
    }

    /**
     * 画十字线
     */
    private void drawCrossLine(Canvas canvas, Paint paint, TextPaint textPaint) {
        // Snaps the stored touch point to a candle and draws the cross at that candle's close. It
        // then draws the legend values for that candle, the price label at the left edge, the date
        // label at the bottom of the main pane, and for type 21 a volume label at the top of the
        // vice pane. With no data the cross flag is cleared instead.
        if (!mIsShowCross) {
            return;
        }

        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            mIsShowCross = false;

            return;
        }

        // 根据触摸点x坐标求出触碰的是第几个蜡烛图
        int touchPosition = (int) Math.floor(chartParams.mPosition + (mCrossPointF.x - (getBorderWidth() +
                getLeftBorderMargin())) / chartParams.mCandleSpacing);
        // The touch x is converted to mPosition plus the number of whole slots. Example: mPosition
        // 40, x 100, inner left 1 and spacing 16 give floor(40 + 99/16) = 46. The result is
        // clamped to the list and then to the visible window, mPosition through mPosition +
        // mCandleNum - 1.
        if (touchPosition >= mKLineDataList.size() - 1) {
            touchPosition = mKLineDataList.size() - 1;
        } else if (touchPosition <= 0) {
            touchPosition = 0;
        }

        if (touchPosition < chartParams.mPosition) {
            touchPosition = chartParams.mPosition;
        }
        if (touchPosition >= chartParams.mCandleNum + chartParams.mPosition) {
            touchPosition = chartParams.mCandleNum + chartParams.mPosition - 1;
        }

        KLineDataVo KLineData = mKLineDataList.get(touchPosition);
        // NaN marks "no previous candle". For the first candle the open is used instead, so the
        // label color then reflects the candle's own move.
        double preData = Double.NaN;
        if (touchPosition - 1 >= 0) {
            KLineDataVo preKLine = mKLineDataList.get(touchPosition - 1);
            preData = preKLine.getClose();
        }

        // The cross x is 40% into the slot, close to the body center at 37.5%. The cross y is the
        // candle's close.
        mCrossX = (getBorderWidth() + getLeftBorderMargin() + chartParams.mCandleSpacing * (touchPosition -
                chartParams.mPosition) + chartParams.mCandleSpacing * 0.4F);
        mCrossY = chartParams.mMainChartBottom - ((float)KLineData.getClose() -
                chartParams.mMainMinData) * chartParams.mMainDataRatio;
        mIsShowCross = true;

        // 文字颜色
        int color = QuoteColorConfig.getInstance().colorMuted;
        if (Double.isNaN(preData)) {
            preData = KLineData.getOpen();
        }
        if (KLineData.getClose() > preData) {
            color = QuoteColorConfig.getInstance().colorRise;
        } else if (KLineData.getClose() < preData) {
            color = QuoteColorConfig.getInstance().colorFall;
        }

        // The close and volume are rounded to mDigits and parsed back, so the labels show the
        // rounded values.
        float currentData = FormatParser.parseFloat(FormatParser.round2String(KLineData.getClose(), mDigits));
        float currentVol = FormatParser.parseFloat(
                FormatParser.round2String(KLineData.getVol().getVolume(), mDigits));

        String currentDate = TimeUtils.formatTime("yyyy/MM/dd", KLineData.getTime() * 1000L);
        if (mIsShowTime) {
            currentDate = TimeUtils.formatTime("MM/dd HH:mm", KLineData.getTime() * 1000L);
        }

        // 画文字，时间和价格
        int[] colors = new int[]{color, QuoteColorConfig.getInstance().colorText};

        // A listener exception is caught here so that the cross and labels are still drawn.
        if (mOnKLineListener != null) {
            try {
                mOnKLineListener.transferData(this, true, mCrossX, mKLineDataList, touchPosition,
                        chartParams.mViceKIndexVo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The legend is drawn for the touched candle here, which is why onDraw skips its own
        // drawIndexValue while the cross is shown.
        drawIndexValue(canvas, touchPosition);

        // 画十字线
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(QuoteColorConfig.getInstance().colorHighlightText);
        paint.setStrokeWidth(1);
        // The horizontal line spans the inner width at the close. The vertical line is drawn once
        // in each pane, skipping the gap.
        canvas.drawLine(getBorderWidth() + getLeftBorderMargin(), mCrossY, chartParams.mViewWidth -
                getBorderWidth() - getRightBorderMargin(), mCrossY, paint);
        canvas.drawLine(mCrossX, getTopBorderMargin() + getBorderWidth() + chartParams.mMainTopSpacing,
                mCrossX, chartParams.mMainViewBottom, paint);
        canvas.drawLine(mCrossX, chartParams.mMainViewBottom + chartParams.mMainViceSpacing, mCrossX,
                chartParams.mViceChartBottom, paint);

        Paint circlePaint = new Paint();
        circlePaint.setColor(QuoteColorConfig.getInstance().colorNeutralText);
        circlePaint.setAntiAlias(true);
        circlePaint.setAlpha(255);
        canvas.drawCircle(mCrossX, mCrossY, 6, circlePaint);
        //左侧价格
        textPaint.setColor(QuoteColorConfig.getInstance().colorMuted);
        float txtPadding = DensityUtils.dp2px(getContext(), 10F);
        String curText = FormatParser.round2String(currentData, mDigits);
        // The price box is text size plus 6 px tall, centered on the cross y, and clamped to stay
        // below the top border and above mMainChartBottom. Example: text 30 (box 36) with a cross
        // at y 10 and a top edge of 1 gives 10 - 18 ≤ 1, so the box is centered at 19.
        float leftY = mCrossY;
        if (mCrossY - (chartParams.mTextSize + 6) / 2 <=
                getTopBorderMargin() + getBorderWidth()) {
            leftY = getTopBorderMargin() + getBorderWidth() + (chartParams.mTextSize + 6) / 2;
        }
        if (leftY + (chartParams.mTextSize + 6) / 2 >= chartParams.mMainChartBottom) {
            leftY = chartParams.mMainChartBottom - (chartParams.mTextSize + 6) / 2;
        }
        float curTextWidth = textPaint.measureText(curText);

        // In outside mode the box ends at the left border and grows leftward into the margin.
        // Otherwise it starts at the border and grows rightward into the chart. Each box is a
        // white fill followed by a dark outline.
        if (chartParams.mIsDrawOutside) {
            // 画白色背景
            canvas.drawRoundRect(
                    new RectF(
                            getLeftBorderMargin() - getBorderWidth()/2 - curTextWidth - txtPadding,
                            leftY - (chartParams.mTextSize + 6) / 2,
                            getLeftBorderMargin() - getBorderWidth()/2,
                            leftY + (chartParams.mTextSize + 6) / 2),
                    5, 5, getWhiteRoundRectPaint(paint));
            // 画黑色描边
            canvas.drawRoundRect(
                    new RectF(
                            getLeftBorderMargin() - getBorderWidth()/2 - curTextWidth - txtPadding,
                            leftY - (chartParams.mTextSize + 6) / 2,
                            getLeftBorderMargin() - getBorderWidth()/2,
                            leftY + (chartParams.mTextSize + 6) / 2),
                    5, 5, getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[0]);
            canvas.drawText(curText,
                    getLeftBorderMargin() - getBorderWidth()/2 - curTextWidth - txtPadding / 2,
                    leftY + chartParams.mTextSize / 2 - 3,
                    textPaint);
        } else {
            // 画白色背景
            canvas.drawRoundRect(
                    new RectF(
                            getLeftBorderMargin() + getBorderWidth()/2,
                            leftY - (chartParams.mTextSize + 6) / 2,
                            getLeftBorderMargin() + getBorderWidth()/2 + curTextWidth + txtPadding,
                            leftY + (chartParams.mTextSize + 6) / 2),
                    5, 5, getWhiteRoundRectPaint(paint));
            // 画黑色描边
            canvas.drawRoundRect(
                    new RectF(
                            getLeftBorderMargin() + getBorderWidth()/2,
                            leftY - (chartParams.mTextSize + 6) / 2,
                            getLeftBorderMargin() + getBorderWidth()/2 + curTextWidth + txtPadding,
                            leftY+ (chartParams.mTextSize + 6) / 2),
                    5, 5, getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[0]);
            canvas.drawText(curText,
                    getLeftBorderMargin() + getBorderWidth()/2 +txtPadding / 2,
                    leftY  + chartParams.mTextSize / 2 - 3,
                    textPaint);
        }

        // 下面时间
        float dataTxtWidth = textPaint.measureText(currentDate);
        // The date box is centered on the cross x, clamped between the inner left and right edges,
        // and placed just above the bottom of the main pane.
        float dataLeftMargin = mCrossX - (dataTxtWidth + txtPadding) / 2;
        float dataTopMargin = chartParams.mMainViewBottom - chartParams.mTextSize - 3;
        if (dataLeftMargin <= getLeftBorderMargin() + getBorderWidth()/2) {
            dataLeftMargin = getLeftBorderMargin() + getBorderWidth()/2;
        } else if (dataLeftMargin >= getWidth() - getRightBorderMargin() - getBorderWidth()/2 -
                dataTxtWidth - txtPadding) {
            dataLeftMargin = getWidth() - getRightBorderMargin() - getBorderWidth()/2 - dataTxtWidth -
                    txtPadding;
        }

        // 画白色背景
        canvas.drawRoundRect(
                new RectF(dataLeftMargin,
                        dataTopMargin,
                        dataLeftMargin + dataTxtWidth + txtPadding,
                        chartParams.mMainViewBottom),
                5, 5, getWhiteRoundRectPaint(paint));
        // 画黑色描边
        canvas.drawRoundRect(
                new RectF(dataLeftMargin,
                        dataTopMargin,
                        dataLeftMargin + dataTxtWidth + txtPadding,
                        chartParams.mMainViewBottom),
                5, 5, getBlackRoundRectPaint(paint));

        textPaint.setColor(colors[1]);
        canvas.drawText(currentDate,
                dataLeftMargin + txtPadding / 2,
                chartParams.mMainViewBottom-4,
                textPaint);

        // 处理成交量
        if (21 == chartParams.mViceKIndexVo.type) {
            // The volume label is centered on the cross x, clamped the same way as the date box,
            // and placed at viewHeight minus mViceChartHeight, one box height tall.
            String currentTurnOver = FormatParser.round2StringWithWan(currentVol, 2, false);
            float currentTurnOverWidth = textPaint.measureText(currentTurnOver);

            dataLeftMargin = mCrossX - (currentTurnOverWidth + txtPadding) / 2;
            dataTopMargin = chartParams.mViewHeight - chartParams.mViceChartHeight;
            float dataBottomMargin = chartParams.mViewHeight - chartParams.mViceChartHeight +
                    chartParams.mTextSize + 6;

            if (dataLeftMargin <= getLeftBorderMargin() + getBorderWidth()/2) {
                dataLeftMargin = getLeftBorderMargin() + getBorderWidth()/2;
            } else if (dataLeftMargin >= getWidth() - getRightBorderMargin() -
                    getBorderWidth()/2 - currentTurnOverWidth - txtPadding) {
                dataLeftMargin = getWidth() - getRightBorderMargin() - getBorderWidth()/2 -
                        currentTurnOverWidth - txtPadding;
            }

            // 画白色背景
            canvas.drawRoundRect(
                    new RectF(dataLeftMargin,
                            dataTopMargin,
                            dataLeftMargin + currentTurnOverWidth + txtPadding,
                            dataBottomMargin),
                    5, 5, getWhiteRoundRectPaint(paint));
            // 画黑色描边
            canvas.drawRoundRect(
                    new RectF(dataLeftMargin,
                            dataTopMargin,
                            dataLeftMargin + currentTurnOverWidth + txtPadding,
                            dataBottomMargin),
                    5, 5, getBlackRoundRectPaint(paint));

            textPaint.setColor(colors[1]);
            canvas.drawText(currentTurnOver,
                    dataLeftMargin + txtPadding / 2,
                    dataTopMargin + chartParams.mTextSize,
                    textPaint);

        }
    }

    /**
     * 计算主图和副图指标的一些属性，如最大值最小值等
     */
    private void calculateMainViceIndex() {
        // Runs on every draw: both indicators recalculate over the whole list, then updateRange,
        // the only calls here that receive chartParams, fills the ranges that onDraw reset to 0
        // just before. With no data, the ranges stay 0.
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return;
        }

        // 每次绘制重新计算主图和副图指标的属性
        mRenderFactory.getIndicator(chartParams.mMainKIndexVo).calculate(mKLineDataList);
        mRenderFactory.getIndicator(chartParams.mViceKIndexVo).calculate(mKLineDataList);

        mRenderFactory.getIndicator(chartParams.mMainKIndexVo).updateRange(mKLineDataList, chartParams);
        mRenderFactory.getIndicator(chartParams.mViceKIndexVo).updateRange(mKLineDataList, chartParams);
    }

    /**
     * 画指标线
     * @param canvas
     */
    private void drawIndexLine(Canvas canvas) {
        // Skipped when the window starts at or past the end of the list, since there would be
        // nothing visible to draw.
        if (mKLineDataList == null || chartParams.mPosition >= mKLineDataList.size()) {
            return;
        }
        mRenderFactory.getIndicator(chartParams.mMainKIndexVo).drawIndicator(canvas, mKLineDataList, chartParams);
        mRenderFactory.getIndicator(chartParams.mViceKIndexVo).drawIndicator(canvas, mKLineDataList, chartParams);
    }

    /**
     * 计算默认指标值
     *
     * @param canvas
     * @param position
     */
    private void drawIndexValue(Canvas canvas, int position) {
        // 处理指标值
        mRenderFactory.getIndicator(chartParams.mMainKIndexVo).drawLegend(getContext(), canvas,
                mKLineDataList, chartParams, position, mDigits);
        mRenderFactory.getIndicator(chartParams.mViceKIndexVo).drawLegend(getContext(), canvas,
                mKLineDataList, chartParams, position, mDigits);
    }

    /**
     * 画最高、最低线
     * @param canvas
     */
    private void drawHighLowValue(Canvas canvas) {
        // Controlled by the chart config. The extreme candles and their indices (mMaxDataPosition,
        // mMinDataPosition) come from chartParams, not from this view.
        if (!mKChartConfigVo.isHighLowShow()) return;

        if (chartParams.mMaxKLineData != null) {
            drawKLineHighLowValuePaint(canvas, chartParams.mMaxKLineData, true);
        }
        if (chartParams.mMinKLineData != null) {
            drawKLineHighLowValuePaint(canvas, chartParams.mMinKLineData, false);
        }
    }

    /**
     * 画出高低值
     * @param canvas
     * @param kLineDataVo
     * @param isHigh
     */
    private void drawKLineHighLowValuePaint(Canvas canvas, KLineDataVo kLineDataVo, boolean isHigh) {
        // Draws a tag for the highest high or lowest low: a 16dp line from the candle's body
        // center to a rounded box holding the price in white. The box has 8dp padding at the sides
        // and 2dp at top and bottom.
        TextPaint highLowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highLowPaint.setTextSize(chartParams.mHighLowTextSize);
        String highValue = FormatParser.round2String(kLineDataVo.getHighPrice(), mDigits);
        String lowValue = FormatParser.round2String(kLineDataVo.getLowPrice(), mDigits);

        // 文字宽
        float valueWidth = 0;
        if (isHigh) {
            valueWidth = highLowPaint.measureText(highValue);
        } else {
            valueWidth = highLowPaint.measureText(lowValue);
        }

        // 文字高
        float valueHeight = highLowPaint.getTextSize();
        // 背景左右各留8dp
        int width = (int)(valueWidth + DensityUtils.dp2px(getContext(), 8F) * 2);
        int height = (int)(valueHeight + DensityUtils.dp2px(getContext(), 2F) * 2);
        float pointLineWidth = DensityUtils.dp2px(getContext(), 16F);

        float startY = 0;
        // 相对于起始位置的蜡烛序号
        int relativeCadneNum = isHigh ? chartParams.mMaxDataPosition - chartParams.mPosition :
                chartParams.mMinDataPosition - chartParams.mPosition;
        // 几根蜡烛图的位置
        float canleLeft = chartParams.mBorderWidth + chartParams.mBorderLeft +
                chartParams.mCandleSpacing * (relativeCadneNum);
        // The slot's left edge comes from the extreme's index relative to mPosition. Adding 0.375
        // of a slot gives the body center, the same point drawCandleLine's wicks use.
        float canleLeftCenter = canleLeft + (chartParams.mCandleSpacing * 0.75F/2);
        if (isHigh) {
            startY = chartParams.mMainChartBottom - (float)(chartParams.mMaxKLineData.getHighPrice() - chartParams.mMainMinData) *
                    chartParams.mMainDataRatio;
        } else {
            startY = chartParams.mMainChartBottom - (float)(chartParams.mMinKLineData.getLowPrice() - chartParams.mMainMinData) *
                    chartParams.mMainDataRatio;
        }

        float rectLeft = 0;
        float rectRight = 0;
        // Both branches give the same result: the box is vertically centered on the price's y.
        float rectTop = isHigh ? startY - height / 2 : startY - height / 2;
        float rectBottom = isHigh ? startY + height / 2 : startY + height / 2;
        // 终点x
        float lineEndX = 0;
        // 右侧空间足够时画在右边，否则画在左边
        if (getWidth() - getRightBorderMargin() - canleLeftCenter > pointLineWidth + width) {
            rectLeft = canleLeftCenter + pointLineWidth;
            rectRight = rectLeft + width;
            lineEndX = rectLeft;
        } else {
            rectRight = canleLeftCenter - pointLineWidth;
            rectLeft = rectRight - width;
            lineEndX = rectRight;
        }

        float textX = rectLeft + (width-valueWidth)/2;
        // Horizontally the text is centered in the box. The baseline is placed at roughly the
        // vertical middle, then lifted 3 px.
        float textY = rectTop + (height+valueHeight)/2 - 3;

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_072243));
        linePaint.setStrokeWidth(2F);
        canvas.drawLine(canleLeftCenter, startY, lineEndX, startY, linePaint);

        Paint bkPaint = new Paint();
        bkPaint.setAntiAlias(true);
        bkPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_072243));
        canvas.drawRoundRect(new RectF(rectLeft, rectTop, rectRight, rectBottom), 4.0F, 4.0F, bkPaint);

        highLowPaint.setColor(Color.WHITE);
        if (isHigh) {
            canvas.drawText(highValue, textX, textY, highLowPaint);
        } else {
            canvas.drawText(lowValue, textX, textY, highLowPaint);
        }
    }

    /**
     * 拖动时，滑动K线
     *
     * @param event 事件
     * @param x 上次x
     * @return 是否处理事件
     */
    public boolean performDrag(MotionEvent event, float x) {
        // x is the previous raw x, so lr is the finger movement in pixels. Moving at least half a
        // slot shifts the window by the whole slots moved, with a minimum of 1. Example: spacing
        // 16 and lr -40 give pos 2. The method returns true whenever that threshold is crossed,
        // even if clamping leaves mPosition unchanged.
        if (mKLineDataList == null) {
            return false;
        }

        float lr = event.getRawX() - x;
        int pos = (int) Math.abs((lr / chartParams.mCandleSpacing));
        if (pos == 0) {
            pos = 1;
        }

        // Finger moves left: the window moves toward later candles, capped so it ends at the last
        // candle. This only happens when the list fills the window.
        if (lr < 0 - chartParams.mCandleSpacing / 2) {
            if (mKLineDataList.size() >= chartParams.mCandleNum) {
                chartParams.mPosition += pos;
                if (chartParams.mPosition >= mKLineDataList.size() - chartParams.mCandleNum) {
                    chartParams.mPosition = mKLineDataList.size() - chartParams.mCandleNum;
                }
                if (chartParams.mPosition >= mKLineDataList.size()) {
                    chartParams.mPosition = mKLineDataList.size() - 1;
                }
            }
            invalidate();
            return true;
        } else if (lr > chartParams.mCandleSpacing / 2) {
            if (mKLineDataList.size() >= chartParams.mCandleNum) {
                chartParams.mPosition -= pos;
            }
            // Finger moves right: reaching 0 clamps the position and asks the listener for older
            // data once, until setLeftLoading clears mIsLeftLoading.
            if (chartParams.mPosition <= 0) {
                chartParams.mPosition = 0;
                if (mOnKLineListener != null && !mIsLeftLoading) {
                    mIsLeftLoading = mOnKLineListener.onLeftLoadMore();
                }
            }
            invalidate();
            return true;
        }

        return false;
    }

    /**
     * 松开手指后，按滑动距离移动K线
     *
     * @param x 横向滑动距离
     * @param y 交给触摸监听记录的滑动距离
     */
    public void performFling(float x, float y) {
        // Moves the window one candle per step, for |x| / spacing steps. It does nothing when the
        // list is shorter than the window or when the distance is under one slot. Example: x -50
        // with spacing 16 gives 3 steps toward later candles, stopping early at the end cap. The
        // invalidate calls only schedule a redraw, so the frame shows the final position.
        if (mKLineDataList == null) {
            return;
        }

        int count = mKLineDataList.size();
        if (count < chartParams.mCandleNum) {
            return;
        }

        if (Math.abs(x) > chartParams.mCandleSpacing) {
            mTouchListener.setLastFlingDist(y);
            int absX = (int) Math.abs((x / chartParams.mCandleSpacing));
            if (x < 0) {
                for (int i = absX - 1; i >= 0; i--) {
                    chartParams.mPosition += 1;
                    if (chartParams.mPosition >= count - chartParams.mCandleNum) {
                        chartParams.mPosition = count - chartParams.mCandleNum;
                        if (chartParams.mPosition >= count) {
                            chartParams.mPosition = count - 1;
                        }
                        invalidate();
                        break;
                    } else {
                        invalidate();
                    }
                }
            } else {
                // A positive x moves toward earlier candles. Hitting 0 stops the loop and may
                // request more history, just as in performDrag.
                for (int i = absX - 1; i >= 0; i--) {
                    chartParams.mPosition -= 1;
                    if (chartParams.mPosition <= 0) {
                        chartParams.mPosition = 0;
                        invalidate();
                        if (mOnKLineListener != null) {
                            if (!mIsLeftLoading) {
                                mIsLeftLoading = mOnKLineListener.onLeftLoadMore();
                            }
                        }
                        break;
                    } else {
                        invalidate();
                    }
                }
            }
        }
    }

    /**
     * 缩放
     *
     * @param event 事件
     * @param oldDist 旧的缩放点
     * @return
     */
    public boolean performZoom(MotionEvent event, float oldDist) {
        // Needs two pointers more than 10 px apart. scale is the current horizontal spread divided
        // by oldDist. Below 1 (pinch in) shows more candles and is refused at mMaxCandleNum; at 1
        // or above it shows fewer and is refused at mMinCandleNum. The method returns true in
        // every other case, including with one pointer.
        if (event.getPointerCount() >= 2) {
            if (ChartUtils.spacing(event) > 10f) {
                float scale = ChartUtils.getXDist(event) / oldDist;
                boolean ifIn = scale < 1 ? true : false; // 是否缩小（显示更多蜡烛）
                // 缩小时，超过最大显示根数，返回;放大时，少于最小根数，返回
                if (ifIn) {
                    if (chartParams.mCandleNum >= chartParams.mMaxCandleNum) {
                        return false;
                    }
                } else {
                    if (chartParams.mCandleNum <= chartParams.mMinCandleNum) {
                        return false;
                    }
                }
                // Keeps the anchored candle under the finger: the new start is touch minus (touch
                // - start) / scale. Example: touch 100, start 80, count 40 and scale 2 give
                // mPosition 90 and 20 candles; scale 0.5 gives mPosition 60 and 80 candles.
                if (mTouchPosition != -1) {
                    chartParams.mPosition = (int) (mTouchPosition - (mTouchPosition - mTouchStartPosition) /
                            (scale));
                }

                if (mKLineDataList != null && chartParams.mPosition >= mKLineDataList.size()) {
                    chartParams.mPosition = mKLineDataList.size() - 1;
                }
                if (chartParams.mPosition < 0) {
                    chartParams.mPosition = 0;
                }

                chartParams.mCandleNum = (int) (mTouchCandleNum / scale);
                if (chartParams.mCandleNum < chartParams.mMinCandleNum) {
                    chartParams.mCandleNum = chartParams.mMinCandleNum;
                }
                invalidate();
            }
        }
        return true;
    }

    /**
     * 缩放时保存前一次的点
     *
     * @param pointF 当前的点
     */
    public void savePreZoomPosition(PointF pointF) {
        // Snapshot taken at pinch start. performZoom scales from these values, so this must run
        // before the zoom moves of each pinch.
        mTouchPosition = calculationTouchPositionSimple(pointF);
        mTouchCandleNum = chartParams.mCandleNum;
        mTouchStartPosition = chartParams.mPosition;
    }

    public int calculationTouchPositionSimple(PointF pointF) {
        // Uses the same x-to-index mapping as drawCrossLine but clamps only to the list, not the
        // window. A null list gives 0. An empty list gives -1, which performZoom treats as "no
        // anchor".
        if (mKLineDataList == null) {
            return 0;
        }

        int touchPosition  = 0;
        float touchX = pointF.x;
        touchPosition = (int) Math.floor(chartParams.mPosition + (touchX - (getBorderWidth() +
                getLeftBorderMargin())) / chartParams.mCandleSpacing);
        if (touchPosition >= mKLineDataList.size() - 1) {
            touchPosition = mKLineDataList.size() - 1;
        } else if (touchPosition <= 0) {
            touchPosition = 0;
        }

        return touchPosition;
    }

    /**
     * 设置主图和副图之间的间距
     *
     * @param spacing 间距
     */
    public void setSpacing(float spacing) {
        // A spacing smaller than dp2px(mTextSize) is replaced by twice that value; otherwise the
        // value is used as given. The change is applied on the next draw.
        if (spacing < DensityUtils.dp2px(getContext(), chartParams.mTextSize)) {
            chartParams.mMainViceSpacing = DensityUtils.dp2px(getContext(), chartParams.mTextSize) * 2;
        } else {
            chartParams.mMainViceSpacing = spacing;
        }
    }

    /**
     * 设置K线数据
     *
     * @param KLineDataList 数据
     * @param lastPointV    是否按新增数据的数量后移起始位置
     */
    public void setKLineData(List<KLineDataVo> KLineDataList, boolean lastPointV) {
        // First data set: show the newest window (size minus mCandleNum), or start at 0 when the
        // list is shorter than the window. Later data sets: a short list goes to 0; a view at or
        // past the old or new end snaps to the new end; otherwise, with lastPointV, the start
        // moves by the number of added items so the same candles stay in view. Example: old 100,
        // new 150, window 60, mPosition 10 gives mPosition 60.
        int startPosition = (KLineDataList == null ? 0 : KLineDataList.size() - chartParams.mCandleNum);
        if (mKLineDataList == null) {
            if (startPosition <= 0) {
                chartParams.mPosition = 0;
            } else {
                chartParams.mPosition = startPosition;
            }
        } else {
            int preStartPosition = mKLineDataList.size() - chartParams.mCandleNum;
            if (startPosition <= 0) {
                chartParams.mPosition = 0;
            } else {
                if (chartParams.mPosition >= startPosition || chartParams.mPosition >= preStartPosition) {
                    chartParams.mPosition = startPosition;
                } else {
                    if (lastPointV) {
                        int temp = (KLineDataList.size() - this.mKLineDataList.size());
                        chartParams.mPosition += temp > 0 ? KLineDataList.size() - this.mKLineDataList.size() : 0;
                    }
                }
            }
        }
        // The DK values are matched onto the new candles before the redraw. postInvalidate allows
        // this to be called from a background thread.
        this.mKLineDataList = KLineDataList;
        matchDKKlineData();
        postInvalidate();
    }

    /**
     * True switches the date labels to the format with hour and minute.
     */
    public void setShowTime(boolean isMin) {
        this.mIsShowTime = isMin;
    }

    /**
     * Only the candles and the cross are cleared. mDkVos is kept, so the next setKLineData
     * attaches it again.
     */
    public void clearData() {
        mKLineDataList = null;
        mIsShowCross = false;
        invalidate();
    }

    public boolean isDrawOutside() {
        return chartParams.mIsDrawOutside;
    }

    /**
     * Inside mode uses 1 px border margins, so labels are drawn over the chart. Outside mode uses
     * the caller's margins to leave room for labels left of the border. Both modes set the gap and
     * the top spacing from the text size, then redraw.
     */
    public void setDrawOutside(boolean isDrawOutside, float leftMargin, float rightMargin) {
        chartParams.mIsDrawOutside = isDrawOutside;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        if (!chartParams.mIsDrawOutside) {
            DensityUtils.dp2px(getContext(), 12F);
            setSpacing(DensityUtils.dp2px(getContext(), 27F));
            chartParams.mMainTopSpacing = DensityUtils.dp2px(getContext(), chartParams.mTextSize) * 2;
            setRightBorderMargin(1f);
            setLeftBorderMargin(1f);
        } else {
            setSpacing(DensityUtils.dp2px(getContext(), 38F));
            chartParams.mMainTopSpacing = DensityUtils.dp2px(getContext(), chartParams.mTextSize) * 2;
            chartParams.mBorderRight = 0;
            setLeftBorderMargin(leftMargin);
            setRightBorderMargin(rightMargin);
        }
        invalidate();
    }

    public void setCandleNum() {
        // Sizes the window from the screen width minus 12dp: the default count uses 16 px per
        // candle, the maximum about 5.33 px and the minimum about 26.67 px. Example: 1044 px gives
        // 65, 195 and 39 candles. The position then jumps to the newest window, or to 0 if the
        // list is shorter.
        float screenWidth = WindowUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 12F);
        chartParams.mCandleNum = (int) (screenWidth / 16f);
        chartParams.mMaxCandleNum = (int) (screenWidth / (80f / 15f));
        chartParams.mMinCandleNum = (int) (screenWidth / (80f / 3f));
        if (mKLineDataList != null && mKLineDataList.size() >= chartParams.mCandleNum) {
            chartParams.mPosition = mKLineDataList.size() - chartParams.mCandleNum;
        } else {
            chartParams.mPosition = 0;
        }
    }

    /**
     * Must be called before data is drawn, because candle styles and the high/low switch are read
     * from it. It redraws only when data exists.
     */
    public void setKChartConfigVo(KChartConfigVo kChartConfigVo) {
        this.mKChartConfigVo = kChartConfigVo;

        if (mKLineDataList != null) {
            invalidate();
        }
    }

    /**
     * Selects the main and vice indicators used by every calculate, range, line and legend call.
     * It redraws only when data exists.
     */
    public void setIndexType(KIndexVo mainKIndexVo, KIndexVo viceKIndexVo) {
        this.chartParams.mMainKIndexVo = mainKIndexVo;
        this.chartParams.mViceKIndexVo = viceKIndexVo;
        if (mKLineDataList != null) {
            invalidate();
        }
    }

    public void setKLineListener(OnKLineListener listener) {
        mOnKLineListener = listener;
    }

    /**
     * Set to false after older data has been loaded, so that the next scroll to the left edge can
     * request more.
     */
    public void setLeftLoading(boolean isLeftLoading) {
        mIsLeftLoading = isLeftLoading;
    }

    /**
     * Callbacks raised from gestures, from drawing the cross, and from reaching the left edge
     * while scrolling.
     */
    public interface OnKLineListener {
        /**
         * 点击页面
         *
         * @param view
         * @param type 0：关闭十字线，1：K线图, 2：副图
         */
        void onSingleClick(View view, int type);

        /**
         * 双击
         *
         * @param view
         */
        void onDoubleClick(View view);

        /**
         * 传递交易数据
         *
         * @param view
         * @param isTouch
         * @param dataX
         * @param data
         * @param position
         * @param viceKIndexVo
         */
        void transferData(View view, boolean isTouch, float dataX, List<KLineDataVo> data, int position, KIndexVo viceKIndexVo);

        /**
         * Called when drag or fling reaches index 0. Returning true blocks further calls until
         * setLeftLoading(false).
         */
        boolean onLeftLoadMore();
    }

    /**
     * One DK segment in screen coordinates. Start, middle and end form the filled triangle, with
     * middle at the run's extreme price. The sign fields place the direction icon, and
     * drawTriangle is set once the run has two or more candles.
     */
    private class Note {
        float startX;
        float startY;
        float middleX;
        float middleY;
        float endX;
        float endY;

        /**
         * 0 draws with the kong color and icon above the candle; any other value uses the duo
         * color and icon below it.
         */
        int dk;

        /**
         * Best price seen in the run so far, compared against later candles: the lowest low for dk
         * 0, the highest high otherwise.
         */
        private double highPrice;
        private double lowPrice;

        /**
         * Set only on notes opened by a change of direction, so the first segment in the window
         * has no icon.
         */
        private boolean isSign;
        private float startSignX;
        private float startSignY;
        private float middleSignX;
        private float middleSignY;
        private float endSignX;
        private float endSignY;

        /**
         * Stays false for a run of a single candle, whose start and end would coincide.
         */
        private boolean drawTriangle;

        public float getStartX() {
            return startX;
        }

        public void setStartX(float startX) {
            this.startX = startX;
        }

        public float getStartY() {
            return startY;
        }

        public void setStartY(float startY) {
            this.startY = startY;
        }

        public float getMiddleX() {
            return middleX;
        }

        public void setMiddleX(float middleX) {
            this.middleX = middleX;
        }

        public float getMiddleY() {
            return middleY;
        }

        public void setMiddleY(float middleY) {
            this.middleY = middleY;
        }

        public float getEndX() {
            return endX;
        }

        public void setEndX(float endX) {
            this.endX = endX;
        }

        public float getEndY() {
            return endY;
        }

        public void setEndY(float endY) {
            this.endY = endY;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public float getStartSignX() {
            return startSignX;
        }

        public void setStartSignX(float startSignX) {
            this.startSignX = startSignX;
        }

        public float getStartSignY() {
            return startSignY;
        }

        public void setStartSignY(float startSignY) {
            this.startSignY = startSignY;
        }

        public float getMiddleSignX() {
            return middleSignX;
        }

        public void setMiddleSignX(float middleSignX) {
            this.middleSignX = middleSignX;
        }

        public float getMiddleSignY() {
            return middleSignY;
        }

        public void setMiddleSignY(float middleSignY) {
            this.middleSignY = middleSignY;
        }

        public float getEndSignX() {
            return endSignX;
        }

        public void setEndSignX(float endSignX) {
            this.endSignX = endSignX;
        }

        public float getEndSignY() {
            return endSignY;
        }

        public void setEndSignY(float endSignY) {
            this.endSignY = endSignY;
        }

        public boolean isDrawTriangle() {
            return drawTriangle;
        }

        public void setDrawTriangle(boolean drawTriangle) {
            this.drawTriangle = drawTriangle;
        }
    }

}
