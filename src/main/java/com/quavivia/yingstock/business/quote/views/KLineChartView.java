package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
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

import java.util.List;

/**
 * Fields used here but not declared here, such as mIsShowCross, mCrossPointF, mCrossX, mCrossY,
 * mLngColor, mDashPathEffect and the visibility flags, are inherited from GridChartView, as are
 * the border and margin getters.
 */
public class KLineChartView extends GridChartView {

    private static final String TAG = "KLineChartView";

    /**
     * May stay null; every use checks for null first, so the chart draws and scrolls with no
     * listener attached.
     */
    private OnKLineListener mOnKLineListener;

    /**
     * Maps each KIndexVo to an object that calculates indicator values, updates value ranges,
     * draws lines and draws legends; the main and vice panes each look up their own.
     */
    private IndicatorFactory mRenderFactory;//指标渲染工厂

    private List<KLineDataVo> mKLineDataList;

    /**
     * Set by savePreZoomPosition at the start of a pinch; -1 means no snapshot yet, and
     * performZoom then leaves mPosition unchanged.
     */
    private int mTouchPosition = -1;
    /**
     * Candle count captured at pinch start; performZoom divides this snapshot by the scale, not
     * the current count, so the zoom does not compound on every move event.
     */
    private int mTouchCandleNum = 15;
    /**
     * Window start captured at pinch start and used with mTouchPosition to keep the touched candle
     * in place while zooming.
     */
    private int mTouchStartPosition = 0;
    /**
     * Number of decimals for every price label, the crosshair values and the legends.
     */
    private int mDigits = 2;
    /**
     * Shared geometry, range and window state; onDraw fills it and the indicator objects read it
     * and write into it.
     */
    private KLineViewHandler viewHandler;
    private KLineChartTouchListener mTouchListener;
    /**
     * When true, volume axis labels drop the "手" suffix and pass false as the last argument of
     * round2StringWithWan.
     */
    private boolean isTD;
    /**
     * Chooses minute-level time formats over date-only formats for the axis labels and the
     * crosshair label.
     */
    private boolean mIsShowTime;
    /**
     * Supplies the hollow or filled style for falling and rising candles and the switch for the
     * high/low markers; drawing reads it without a null check.
     */
    private KChartConfigVo mKChartConfigVo;
    /**
     * Holds the value returned by onLeftLoadMore; while true, reaching the left edge again does
     * not call the listener.
     */
    private boolean mIsLeftLoading;

    /**
     * Every constructor runs init after the superclass is set up, so getContext is already
     * available for the dp conversions.
     */
    public KLineChartView(Context context) {
        super(context);
        init();
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Stores the flag only; the new suffix rule shows up on the next redraw.
     */
    public void setTD (boolean isTD) { this.isTD = isTD; }

    /** 初始化 */
    private void init() {

        // 默认不显示十字线
        mIsShowCross = false;

        // The factory and handler must exist before setCandleNum runs at the end of init, because
        // it writes the candle counts into viewHandler.
        mRenderFactory = new IndicatorFactory();

        viewHandler = new KLineViewHandler();
        // The handler keeps its own context so the indicator objects can resolve resources and
        // sizes from it.
        viewHandler.mContext = getContext();

        viewHandler.mIsDrawOutside = false;
        // These spacings are converted from dp once here; onDraw reads them every frame to lay out
        // the panes, and setDrawOutside or setSpacing can overwrite them later.
        viewHandler.mMainViceSpacing = DensityUtils.dp2px(getContext(), 27f);
        viewHandler.mMainTopSpacing = DensityUtils.dp2px(getContext(), 19f);
        viewHandler.mMainVPadding = DensityUtils.dp2px(getContext(), 8f);
        viewHandler.mTextSize = DensityUtils.dp2px(getContext(), 10f);

        // The high/low markers use their own smaller text size, applied to a fresh TextPaint in
        // drawKLineHighLowValuePaint.
        viewHandler.mHighLowTextSize = DensityUtils.dp2px(getContext(), 9f);

        viewHandler.mTextPaint.setTextSize(viewHandler.mTextSize);
        viewHandler.mTextPaint.setAntiAlias(true);
        // The grid and border color comes from the superclass's longitude color.
        viewHandler.mLngLatColor = mLngColor;

        // At this point there is no data yet, so setCandleNum also sets mPosition to 0.
        setCandleNum();

        // onTouchEvent forwards every event to this listener, which calls back into performDrag,
        // performFling and performZoom on this view.
        mTouchListener = new KLineChartTouchListener<>(this);
        // Only the double-tap and single-tap callbacks change state; the long-press callback only
        // logs, and the rest are empty.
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

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Log.d(TAG, "onChartDoubleTapped");
                // Clears the crosshair flag and notifies the listener; the view is not invalidated
                // here, so the crosshair stays on screen until something else triggers a redraw.
                mIsShowCross = false;
                if (mOnKLineListener != null) {
                    mOnKLineListener.onDoubleClick(KLineChartView.this);
                }
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d(TAG, "onChartSingleTapped");
                // A first tap while the crosshair is showing only dismisses it and reports
                // viewType 0. Otherwise the tap reports the pane hit: 1 for the main pane, 2 for
                // the vice pane.
                if (mIsShowCross) {
                    mIsShowCross = false;
                    if (mOnKLineListener != null) {
                        mOnKLineListener.onSingleClick(KLineChartView.this, 0);
                    }
                    invalidate();
                } else if (mOnKLineListener != null) {
                    int viewType = computeViewType(me);
                    // computeViewType returns -1 outside both panes, and such taps are not
                    // reported.
                    if (viewType > 0)
                        mOnKLineListener.onSingleClick(KLineChartView.this, viewType);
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
    }

    /**
     * Classifies a tap by its y alone, using bounds stored by the last onDraw. For example, with
     * topSpacing 19, border 1, top margin 0 and padding 8, mainTop is 28; a y of 100 with
     * mMainChartBottom 300 returns 1. The comparisons are strict, so taps exactly on a bound, in
     * the padding or in the gap between panes return -1.
     */
    private int computeViewType(MotionEvent me) {
        float y = me.getY();

        float mainTop = viewHandler.mMainTopSpacing + getBorderWidth() + getTopBorderMargin() + viewHandler.mMainVPadding;
        float mainBottom = viewHandler.mMainChartBottom;
        float viceTop = viewHandler.mViceChartBottom - viewHandler.mViceChartHeight;
        float viceBottom = viewHandler.mViceChartBottom;
        if (y > mainTop && y < mainBottom) {
            return 1;
        } else if (y > viceTop && y < viceBottom) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * When the touch listener exists it consumes the event completely and its result is returned;
     * the superclass handler runs only if the listener is null.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the raw touch point and turns the crosshair on; drawCrossLine later snaps this x to a
     * visible candle and ignores the y.
     */
    @Override
    protected void onChartTouch(float x, float y) {
        mCrossPointF.set(x, y);
        mIsShowCross = true;
        invalidate();
    }

    /**
     * Delegates scroll stepping to the touch listener; mTouchListener is created in init, so this
     * call assumes init has already run.
     */
    @Override
    public void computeScroll() {
        mTouchListener.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Geometry is recomputed on every frame from the current size and margins, so a resize
            // or a margin change needs no separate layout step.
            viewHandler.mViewWidth = getWidth(); //view宽
            viewHandler.mViewHeight = getHeight(); //view高
            viewHandler.mBorderLeft = getLeftBorderMargin();
            viewHandler.mBorderRight = getRightBorderMargin();
            viewHandler.mBorderWidth = getBorderWidth();

            //主图K线图表高度
            viewHandler.mMainViewHeight = (viewHandler.mViewHeight - viewHandler.mMainTopSpacing - getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() - viewHandler.mMainViceSpacing) * viewHandler.mMainViewRatio;
            // The height left after the top spacing, both borders, the top and bottom margins and
            // the gap between panes is split by mMainViewRatio. For example, 800 − 57 − 2 − 81 =
            // 660 px with a ratio of 0.75 gives a main pane of 495 and a vice pane of 165.
            viewHandler.mMainViewBottom = viewHandler.mMainTopSpacing + getBorderWidth() + getTopBorderMargin() + viewHandler.mMainViewHeight;

            /**主图绘图区部分*（去VPadding） */
            viewHandler.mMainChartHeight = viewHandler.mMainViewHeight - viewHandler.mMainVPadding * 2;
            // The plotting area is the main pane minus mMainVPadding at the top and bottom;
            // candles, the crosshair and the high/low markers all map prices into this narrower
            // band.
            viewHandler.mMainChartBottom = viewHandler.mMainTopSpacing + getBorderWidth() + getTopBorderMargin() + viewHandler.mMainVPadding + viewHandler.mMainChartHeight;

            //副图K线图表高度
            viewHandler.mViceChartHeight = (viewHandler.mViewHeight - viewHandler.mMainTopSpacing - getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() - viewHandler.mMainViceSpacing) * (1 - viewHandler.mMainViewRatio);
            // The vice pane's bottom is pinned to the view bottom, and its top is this bottom
            // minus mViceChartHeight, as computeViewType derives it.
            viewHandler.mViceChartBottom = viewHandler.mViewHeight - getBorderWidth() - getBottomBorderMargin();

            // Spacing between vertical grid lines is the inner width divided into mLngNum − 1
            // equal gaps, so mLngNum counts both edges.
            viewHandler.mLngSpacing = (viewHandler.mViewWidth - (getBorderWidth() * 2 + getLeftBorderMargin() + getRightBorderMargin())) / (viewHandler.mLngNum - 1);

            // Horizontal grid spacing, in the same way; the main axis labels step by this amount,
            // one label per line including both edges.
            viewHandler.mMainLatSpacing = viewHandler.mMainChartHeight / (viewHandler.mMainLatNum - 1);
            viewHandler.mViceLatSpacing = viewHandler.mViceChartHeight / (viewHandler.mViceLatNum - 1);

            // Each candle gets an equal slot of the inner width. For example, 1076 px of inner
            // width over 67 candles gives a slot of about 16.06 px, and panning or zooming changes
            // only mPosition or mCandleNum.
            viewHandler.mCandleSpacing = (viewHandler.mViewWidth - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin()) / viewHandler.mCandleNum;

            //调用数据计算类，并为相关属性赋值
            viewHandler.mMainMaxData = 0;
            // The ranges are zeroed every frame so that, with no data (calculateMainViceIndex
            // returns early), the spans below come out as 0 and the fallback ratios apply.
            viewHandler.mMainMinData = 0;
            viewHandler.mViceMaxData = 0;
            viewHandler.mViceMinData = 0;

            //计算主副指标的最大最小值
            calculateMainViceIndex();

            // The ratio is pixels per price unit. For example, max 12.5 and min 10.5 with a 400 px
            // chart height give 200 px per unit, so a close of 11 lands 100 px above
            // mMainChartBottom. A zero span uses the height itself to avoid dividing by zero.
            float mainDataSpacing = viewHandler.mMainMaxData - viewHandler.mMainMinData;
            if (0f == mainDataSpacing) {
                viewHandler.mMainViewDataRatio = viewHandler.mMainViewHeight;
            } else {
                viewHandler.mMainViewDataRatio = (viewHandler.mMainViewHeight) / mainDataSpacing;
            }

            if (0f == mainDataSpacing) {
                // A second ratio is based on the padded chart height; the candles, the crosshair
                // and the high/low markers in this class use this one, not mMainViewDataRatio.
                viewHandler.mMainDataRatio = viewHandler.mMainChartHeight;
            } else {
                viewHandler.mMainDataRatio = (viewHandler.mMainChartHeight) / mainDataSpacing;
            }

            // The vice pane is scaled the same way; a zero span, such as an all-equal volume,
            // falls back to the pane height.
            float mViceDataSpacing = viewHandler.mViceMaxData - viewHandler.mViceMinData;
            if (0f == mViceDataSpacing) {
                viewHandler.mViceDataRatio = viewHandler.mViceChartHeight;
            } else {
                viewHandler.mViceDataRatio = (viewHandler.mViceChartHeight) / mViceDataSpacing;
            }

            // Each step draws over the previous ones, so the crosshair and the legends come last
            // and sit on top of the candles and grid.
            drawBolder(canvas, viewHandler.mPaint);//边框
            drawLongitudes(canvas, viewHandler.mPaint);//经线(竖线)
            drawLatitudes(canvas, viewHandler.mPaint);//纬线（横线）
            drawTime(canvas, viewHandler.mTextPaint);//上下的时间打点
            drawCandleLine(canvas, viewHandler.mPaint);//绘KLine蜡烛图
            drawMainYAxisText(canvas, viewHandler.mTextPaint, mainDataSpacing);//主图Y轴
            drawViceYAxisText(canvas, viewHandler.mTextPaint);//副图Y轴
            drawIndexLine(canvas);//主副指标线

            // The high/low markers rely on mMaxKLineData and mMinKLineData, which are read from
            // viewHandler after calculateMainViceIndex has run above.
            drawHighLowValue(canvas);//最大最小值

            // When the crosshair is shown, this call also draws the top legend for the crosshair
            // candle, which is why the block below runs only without it.
            drawCrossLine(canvas, viewHandler.mPaint, viewHandler.mTextPaint);//当前数据点显示

            // drawCrossLine already draws the top values for the cross candle, so this branch
            // handles only the no-cross case. It uses the last visible index, mPosition +
            // mCandleNum - 1, while the window ends inside the list, otherwise the last item.
            // With no list it passes 0.
            if (!mIsShowCross) {
                // 无十字线时，顶部指标值显示可见区域末端的数据
                if(mKLineDataList == null) { // 数据为空
                    drawIndexValue(canvas, 0);
                } else if ((viewHandler.mPosition + viewHandler.mCandleNum) >= mKLineDataList.size()) { // 显示到数据末尾时取最后一个点
                    drawIndexValue(canvas, mKLineDataList.size() - 1);
                } else {
                    drawIndexValue(canvas, viewHandler.mPosition + viewHandler.mCandleNum - 1);
                }
            }
        } catch (Exception e) {
            // Any exception stops the rest of this frame; the parts already painted stay on screen
            // and the next invalidate tries again.
            e.printStackTrace();
        }
    }


    /** 画边框 */
    private void drawBolder(Canvas canvas, Paint paint) {
        // The frame is drawn only when all four sides are visible; any hidden side skips both pane
        // rectangles entirely.
        if (mIsLeftVisible && mIsTopVisible && mIsRightVisible && mIsBottomVisible) {
            paint.reset();
            paint.setColor(viewHandler.mLngLatColor);
            paint.setStrokeWidth(viewHandler.mBorderWidth);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            //画主图视图的边框
            canvas.drawRect(getLeftBorderMargin(), getTopBorderMargin() + getBorderWidth() / 2 + viewHandler.mMainTopSpacing, getWidth() - getRightBorderMargin(), viewHandler.mMainViewBottom, paint);

            //画副图视图的边框
            canvas.drawRect(getLeftBorderMargin(), viewHandler.mMainViewBottom + viewHandler.mMainViceSpacing, getWidth() - getRightBorderMargin(), viewHandler.mViceChartBottom, paint);
        }
    }

    /** 画经线（竖线） */
    private void drawLongitudes(Canvas canvas, Paint paint) {
        // The paint is shared across all drawing steps, so each step resets it first; otherwise a
        // dash effect or fill style from an earlier step would carry over.
        paint.reset();
        paint.setColor(viewHandler.mLngLatColor);
        paint.setStrokeWidth(viewHandler.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        // Starts at 1 and stops before mLngNum − 1 because the outer frame already covers both
        // edges. For example, mLngNum 5 draws the inner lines i = 1, 2 and 3 in each pane.
        for (int i = 1; i < viewHandler.mLngNum - 1; i++) {
            //画主图视图
            canvas.drawLine(getLeftBorderMargin() + i * viewHandler.mLngSpacing, getTopBorderMargin() + getBorderWidth() / 2 + viewHandler.mMainTopSpacing, getLeftBorderMargin() + i * viewHandler.mLngSpacing, viewHandler.mMainViewBottom, paint);

            //画副图视图
            canvas.drawLine(getLeftBorderMargin() + i * viewHandler.mLngSpacing, viewHandler.mMainViewBottom + viewHandler.mMainViceSpacing, getLeftBorderMargin() + i * viewHandler.mLngSpacing, viewHandler.mViceChartBottom, paint);
        }
    }

    /** 画纬线（横线） */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // The horizontal grid lines in both panes also skip their outer edges; the main pane's
        // lines are offset by the top spacing and the padding.
        paint.reset();
        paint.setColor(viewHandler.mLngLatColor);
        paint.setStrokeWidth(viewHandler.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        //画主图视图 纬线,i从1开始，忽略顶部的外框
        for (int i = 1; i < viewHandler.mMainLatNum - 1; i++) {
            //去掉上下Padding 标题底部算起
            canvas.drawLine(getLeftBorderMargin(), viewHandler.mMainLatSpacing * i + getBorderWidth() + getTopBorderMargin() + viewHandler.mMainTopSpacing + viewHandler.mMainVPadding, getWidth()
                    - getRightBorderMargin(), viewHandler.mMainLatSpacing * i + getBorderWidth() + getTopBorderMargin() + viewHandler.mMainTopSpacing + viewHandler.mMainVPadding, paint);
        }

        //画副图视图 纬线,i从1开始，忽略底部的外框
        for (int i = 1; i < viewHandler.mViceLatNum - 1; i++) {
            // Vice lines are measured upward from the vice pane's bottom, matching the vice
            // labels, which also count up from the bottom.
            canvas.drawLine(getLeftBorderMargin(), viewHandler.mViceChartBottom - viewHandler.mViceLatSpacing * i, getWidth()
                    - getRightBorderMargin(), viewHandler.mViceChartBottom - viewHandler.mViceLatSpacing * i, paint);
        }
    }

    /** 在经线底部标注时间 */
    private void drawTime(Canvas canvas, TextPaint textPaint) {
        // Prints the first and last visible candle times just under the main pane, aligned to its
        // left and right edges.
        textPaint.reset();
        textPaint.setColor(QuoteColorConfig.getInstance().colorText);
        textPaint.setTextSize(viewHandler.mTextSize);
        textPaint.setAntiAlias(true);

        // These placeholders stay when there is no list or mPosition lies past its end.
        String startTime = "00:00";
        String endTime = "00:00";

        if (mKLineDataList != null && mKLineDataList.size() > viewHandler.mPosition) {
            if (mIsShowTime) { // 显示到分钟
                // getTime is multiplied by 1000 before formatting, so it is treated as seconds and
                // converted to milliseconds.
                startTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", (mKLineDataList.get(viewHandler.mPosition).getTime())*1000L);

                // Uses the last visible index unless the window runs past the data. For example,
                // with size 100, position 40 and 67 candles, endPos is 107 and the label uses
                // index 99.
                int endPos = viewHandler.mPosition + viewHandler.mCandleNum;
                if (endPos >= mKLineDataList.size()) {
                    int maxPos = mKLineDataList.size() - 1;
                    endTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", (mKLineDataList.get(maxPos).getTime())*1000L);
                } else {
                    int firPos = viewHandler.mPosition + (viewHandler.mCandleNum - 1);
                    endTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", (mKLineDataList.get(firPos).getTime()*1000L));
                }
                
            } else {
                // Without mIsShowTime only the date is shown; the end-index rule is the same as in
                // the minute branch.
                startTime = TimeUtils.formatTime("yyyy/MM/dd", (mKLineDataList.get(viewHandler.mPosition).getTime())*1000L);

                int endPos = viewHandler.mPosition + viewHandler.mCandleNum;
                if (endPos >= mKLineDataList.size()) {
                    int maxPos = mKLineDataList.size() - 1;
                    endTime = TimeUtils.formatTime("yyyy/MM/dd", (mKLineDataList.get(maxPos).getTime() *1000L));
                } else {
                    int firPos = viewHandler.mPosition + (viewHandler.mCandleNum - 1);
                    endTime = TimeUtils.formatTime("yyyy/MM/dd", (mKLineDataList.get(firPos).getTime()*1000L));
                }
            }
        }

        //显示第一个时间
        canvas.drawText(startTime, getLeftBorderMargin() + getBorderWidth() + 2,
                viewHandler.mMainViewBottom + viewHandler.mTextSize, textPaint);

        //显示最后一个时间
        canvas.drawText(endTime,
                getWidth() - getRightBorderMargin() - getBorderWidth() - textPaint.measureText(endTime) - 2,
                viewHandler.mMainViewBottom + viewHandler.mTextSize, textPaint);
    }

    /**
     * 画蜡烛图（开盘价、收盘价、最高价、最低价）
     */
    private void drawCandleLine(Canvas canvas, Paint paint) {
        // With no list, nothing is drawn; an empty list makes the loop below run zero times.
        if (mKLineDataList == null) {
            return;
        }

        paint.reset();
        paint.setAntiAlias(true);
        //蜡烛图正体的画笔宽度
        paint.setStrokeWidth(2);
        // Left edge of the current slot; the body spans from here to `right`, and the slot
        // advances at the bottom of the loop.
        float left = getBorderWidth() + getLeftBorderMargin();
        float top;
        float right;
        float bottom;
        float middle;
        float middleTop;
        float middleLeft;
        float middleBottom;
        // i walks the data from mPosition while j counts slots from 0, and the loop stops at
        // whichever ends first: the list or the window.
        for (int i = viewHandler.mPosition, j = 0; i < mKLineDataList.size() && i < viewHandler.mPosition + viewHandler.mCandleNum; i++, j++) {
            KLineDataVo candleData = mKLineDataList.get(i);

            // Screen y grows downward, so a higher price gives a smaller y. top comes from the
            // open, bottom from the close, and middleTop and middleBottom from the high and low.
            top = viewHandler.mMainChartBottom - (float) (candleData.getOpen() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
            bottom = viewHandler.mMainChartBottom - (float) (candleData.getClose() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
            middleTop = viewHandler.mMainChartBottom - (float) (candleData.getHighPrice() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
            middleBottom = viewHandler.mMainChartBottom - (float) (candleData.getLowPrice() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;

            // The body ends a quarter slot before the next slot's start, leaving a gap. For
            // example, with a 16 px slot and j = 0, the body spans 12 px and the wick sits 6 px
            // from the left.
            right = getBorderWidth() + getLeftBorderMargin() + (viewHandler.mCandleSpacing) * (j + 1) - viewHandler.mCandleSpacing * 0.25f;
            // The wick x is the body's center, 0.375 of a slot in; the crosshair and the high/low
            // markers use nearly the same offset.
            middleLeft = left + (right - left) / 2;

            // A smaller open y means the open is above the close, so the candle fell; falling
            // candles use klineTrendColors[1].
            if (top < bottom) { // 开盘价 > 收盘价 为阴线
                //实心或空心由配置决定
                if (mKChartConfigVo.getKlineYinStyle() == 0) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                canvas.drawRect(left, top, right, bottom, paint);

                // The wicks are always filled lines. The upper one runs from the high down to the
                // body top (the open), and the lower one runs from the body bottom (the close)
                // down to the low.
                paint.setStyle(Paint.Style.FILL);

                //上下影线跟蜡烛图一样变色
                middle = middleLeft;
                canvas.drawLine(middle, middleTop, middle, top, paint);
                canvas.drawLine(middle, bottom, middle, middleBottom, paint);
            } else if (top > bottom) { // 收盘价 > 开盘价 为阳线
                //实心或空心由配置决定
                if (mKChartConfigVo.getKlineYangStyle() == 0) {
                    // Rising candles follow the same hollow-or-filled rule, using their own config
                    // value.
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                // For a rising candle the close is above the open, so the rectangle runs from the
                // close y down to the open y, and the wicks attach to those ends.
                canvas.drawRect(left, bottom, right, top, paint);

                paint.setStyle(Paint.Style.FILL);

                //上下影线跟蜡烛图一样变色
                middle = middleLeft;
                canvas.drawLine(middle, middleTop, middle, bottom, paint);
                canvas.drawLine(middle, top, middle, middleBottom, paint);
            } else { // 一字线： 收盘价 == 开盘价
                // A flat candle takes its color from the previous close. For the first item
                // preClose stays 0, so any close at or above 0 gets the rise color.
                double preClose = 0;
                if(i > 0) {
                    preClose = mKLineDataList.get(i-1).getClose();
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }

                // A close below the previous close uses the fall color; an equal or higher close
                // uses the rise color.
                if(candleData.getClose() < preClose) {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                } else {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }
                paint.setStyle(Paint.Style.FILL);
                // The body is a horizontal line at the shared open and close y, and a single wick
                // spans from the high to the low.
                canvas.drawLine(left, top, right, top, paint);

                middle = middleLeft;
                canvas.drawLine(middle, middleTop, middle, middleBottom, paint);
            }

            // The next slot starts exactly one slot width further; the quarter-slot gap comes only
            // from how `right` is computed.
            left = getBorderWidth() + getLeftBorderMargin() + viewHandler.mCandleSpacing*(j+1);
        }
    }

    /** 画主图Y轴 */
    private void drawMainYAxisText(Canvas canvas, TextPaint textPaint, float spacingData) {
        //数据区间为0时不绘制
        if (0f == spacingData) {
            // With a zero span the ratio fallback would place every label at the same value, so no
            // labels are drawn.
            return;
        }

        textPaint.reset();
        textPaint.setColor(QuoteColorConfig.getInstance().colorText);

        textPaint.setTextSize(viewHandler.mTextSize);
        textPaint.setAntiAlias(true);
        // Labels step down from the max by an equal share of the span. For example, max 12, min 10
        // and mMainLatNum 5 give a step of 0.5 and the labels 12, 11.5, 11, 10.5 and 10 from top
        // to bottom.
        float df = spacingData / (viewHandler.mMainLatNum - 1);
        float mLngDataOffy = viewHandler.mMainMaxData;
        for (int i = 0; i < viewHandler.mMainLatNum; i++) {
            // Outside mode right-aligns each label just left of the border using measureText;
            // inside mode starts it 2 px inside the left border. Both vertically center it on the
            // grid line.
            if (viewHandler.mIsDrawOutside) {
                canvas.drawText(FormatParser.round2String(Float.valueOf(mLngDataOffy), mDigits), getLeftBorderMargin() - getBorderWidth() / 2 - 12
                                - textPaint.measureText(FormatParser.round2String(Float.valueOf(mLngDataOffy), mDigits)),
                        getBorderWidth() + getTopBorderMargin() + viewHandler.mTextSize / 2 + viewHandler.mMainLatSpacing * i + viewHandler.mMainVPadding + viewHandler.mMainTopSpacing,
                        textPaint);
            } else {
                canvas.drawText(FormatParser.round2String(Float.valueOf(mLngDataOffy), mDigits), getBorderWidth() + getLeftBorderMargin() + 2,
                        getBorderWidth() + getTopBorderMargin() + viewHandler.mTextSize / 2 + viewHandler.mMainLatSpacing * i + viewHandler.mMainTopSpacing + viewHandler.mMainVPadding,
                        textPaint);
            }

            // Repeated float subtraction can drift slightly, but each label is rounded to mDigits
            // before it is drawn.
            mLngDataOffy -= df;
        }
    }

    /** 画副图Y轴 */
    private void drawViceYAxisText(Canvas canvas, TextPaint textPaint) {
        textPaint.reset();
        textPaint.setColor(QuoteColorConfig.getInstance().colorText);
        textPaint.setTextSize(viewHandler.mTextSize);
        textPaint.setAntiAlias(true);
        // The vice labels count upward from the min at the bottom line (i = 0) to the max at the
        // top line.
        float mLatDataOffy = viewHandler.mViceMinData;
        // The step is an equal share of the vice span; it is 0 when the range is flat, so every
        // label repeats the min.
        float df = (viewHandler.mViceMaxData - viewHandler.mViceMinData) / (viewHandler.mViceLatNum - 1);
        if (viewHandler.mIsDrawOutside) {
            for (int i = 0; i < viewHandler.mViceLatNum; i++) {
                String tmpValue = null;
                // Type 21 is formatted as volume, with a "手" suffix unless isTD; every other type
                // uses the shared number format.
                if (21 == viewHandler.mViceKIndexVo.type) {
                    tmpValue = FormatParser.round2StringWithWan(Float.valueOf(mLatDataOffy), 2, !isTD) + (isTD ? "" : "手");
                } else {
                    tmpValue = FormatParser.getNumberFormat().format(mLatDataOffy);
                }

                // The bottom label is lifted 2 px above the pane's bottom and the top label is
                // pushed down by a text height, so both stay inside the pane; the middle labels
                // are centered on their lines.
                if (i == 0) {
                    canvas.drawText(tmpValue, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(tmpValue), viewHandler.mViceChartBottom - viewHandler.mViceLatSpacing * i - 2, textPaint);
                } else if (i == (viewHandler.mViceLatNum - 1)) {
                    canvas.drawText(tmpValue, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(tmpValue), viewHandler.mViceChartBottom + viewHandler.mTextSize - viewHandler.mViceLatSpacing * i, textPaint);
                } else if (i==1 && 22 == viewHandler.mViceKIndexVo.type) { // 额外画零刻度
                    // For type 22, in outside mode only, the second label is replaced by "0" at
                    // the y where zero maps. For example, min −2 with a ratio of 20 places it 40
                    // px above the bottom; the loop still adds the step afterward.
                    String mLngOffy = FormatParser.round2String(Integer.valueOf(0),mDigits);
                    float y = viewHandler.mViceChartBottom - (0 - viewHandler.mViceMinData) * viewHandler.mViceDataRatio;
                    canvas.drawText(mLngOffy, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(mLngOffy), y, textPaint);
                } else {
                    canvas.drawText(tmpValue, getLeftBorderMargin() - getBorderWidth() / 2 - 12 - textPaint.measureText(tmpValue), viewHandler.mViceChartBottom + viewHandler.mTextSize / 2 - viewHandler.mViceLatSpacing * i, textPaint);
                }
                mLatDataOffy += df;
            }
        } else {
            // Inside mode uses the same vertical rules, but each label starts 2 px inside the left
            // border and there is no zero-label case.
            for (int i = 0; i < viewHandler.mViceLatNum; i++) {
                String tmpValue = null;
                if (21 == viewHandler.mViceKIndexVo.type) {
                    tmpValue = FormatParser.round2StringWithWan(Float.valueOf(mLatDataOffy), 2, !isTD) + (isTD ? "" : "手");
                } else {
                    tmpValue = FormatParser.getNumberFormat().format(mLatDataOffy);
                }

                if (i == 0) {
                    canvas.drawText(tmpValue, getBorderWidth() + getLeftBorderMargin() + 2, viewHandler.mViceChartBottom - viewHandler.mViceLatSpacing * i - 2,
                            textPaint);
                } else if (i == (viewHandler.mViceLatNum - 1)) {
                    canvas.drawText(tmpValue, getBorderWidth() + getLeftBorderMargin() + 2, viewHandler.mViceChartBottom + viewHandler.mTextSize - viewHandler.mViceLatSpacing * i,
                            textPaint);
                } else {
                    canvas.drawText(tmpValue, getBorderWidth() + getLeftBorderMargin() + 2, viewHandler.mViceChartBottom + viewHandler.mTextSize / 2 - viewHandler.mViceLatSpacing * i,
                            textPaint);
                }

                mLatDataOffy += df;
            }

        }
    }


    /** 绘画定点十字线(当前数据点) */
    private void drawCrossLine(Canvas canvas, Paint paint, TextPaint indexLabelPaint) {
        // Runs only while the crosshair is on, which onChartTouch sets.
        if (!mIsShowCross) {
            return;
        }

        // With no data the flag is switched off, so the crosshair does not come back when data
        // arrives later.
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            mIsShowCross = false;
            return;
        }

        //当前蜡烛图下标
        int candleIndex = (int) Math.floor(viewHandler.mPosition+ ((mCrossPointF.x
                - (getBorderWidth() + getLeftBorderMargin())) / viewHandler.mCandleSpacing));

        // The index is floor(mPosition + (x − left edge) / slot); for example, position 40, an
        // offset of 50 px and a 16 px slot give 43. It is clamped to the list first and then into
        // the visible window [mPosition, mPosition + mCandleNum − 1].
        if (candleIndex >= mKLineDataList.size() - 1) {
            candleIndex = mKLineDataList.size() - 1;
        } else if (candleIndex <= 0) {
            candleIndex = 0;
        }

        if (candleIndex < viewHandler.mPosition) {
            candleIndex = viewHandler.mPosition;
        }

        if(candleIndex >= (viewHandler.mCandleNum+viewHandler.mPosition)) {
            candleIndex = viewHandler.mCandleNum+viewHandler.mPosition-1;
        }

        // The crosshair x set below sits 0.4 of a slot into this candle's slot, close to the wick
        // at 0.375, and its y is this candle's close mapped with the candle ratio.
        KLineDataVo currentBar = mKLineDataList.get(candleIndex);
        // NaN marks the first item, which has no previous close.
        double previousClose = candleIndex - 1 >= 0 ? mKLineDataList.get(candleIndex - 1).getClose() : Double.NaN;
        //蜡烛垂直中点X座标
        mCrossX = getBorderWidth() + getLeftBorderMargin() + ((viewHandler.mCandleSpacing) * (candleIndex-viewHandler.mPosition)) + viewHandler.mCandleSpacing*0.4f;
        //收盘价Y座标
        mCrossY = viewHandler.mMainChartBottom - ((float) currentBar.getClose() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;

        mIsShowCross = true;
        //设置指标的十字线颜色(默认灰色)
        int crossColor = QuoteColorConfig.getInstance().colorMuted;
        // The candle is compared with the previous close, or with its own open for the first item:
        // higher uses the rise color, lower the fall color, and equal the muted color.
        double close = !Double.isNaN(previousClose)?previousClose:currentBar.getOpen();
        if(currentBar.getClose() > close){
            //设置指标的十字线颜色(红色)
            crossColor = QuoteColorConfig.getInstance().colorRise;
        }else if(currentBar.getClose() < close){
            //设置指标的十字线颜色(绿色)
            crossColor = QuoteColorConfig.getInstance().colorFall;
        }

        // Close and volume are rounded to mDigits by formatting and parsing them back, so the
        // labels show the rounded values.
        float close2 = FormatParser.parseFloat(FormatParser.round2String(Double.valueOf(currentBar.getClose()), mDigits));
        float volume = FormatParser.parseFloat(FormatParser.round2String(Double.valueOf(currentBar.getVol().getVolume()), mDigits));
        String currentTimeStr = (TimeUtils.formatTime("yyyy/MM/dd", currentBar.getTime()*1000L));
        // With mIsShowTime the label drops the year and adds hours and minutes.
        if(mIsShowTime) {
            currentTimeStr = (TimeUtils.formatTime("MM/dd HH:mm", currentBar.getTime()*1000L));
        }

        // Slot 0 colors the price label by direction; slot 1 is the plain text color for the time
        // and volume labels.
        int[] colorInts = {crossColor,QuoteColorConfig.getInstance().colorText};

        // The listener receives the candle index and the whole list on every crosshair frame; an
        // exception thrown there is printed and drawing continues.
        if(mOnKLineListener != null) {
            try {
                mOnKLineListener.transferData(this, true, mCrossX, mKLineDataList, candleIndex, viewHandler.mViceKIndexVo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 显示顶线指示值
        drawIndexValue(canvas, candleIndex);

        // The shared paint is not reset here; only the style, color and width are set, so other
        // settings left by earlier steps stay in effect.
        paint.setStyle(Paint.Style.FILL);
        //十字线横线、竖线显示
        paint.setColor(QuoteColorConfig.getInstance().colorHighlightText);
        paint.setStrokeWidth(1);
        //十字线横线显示
        canvas.drawLine(getBorderWidth() + getLeftBorderMargin(), mCrossY, viewHandler.mViewWidth - getBorderWidth() - getRightBorderMargin(), mCrossY, paint);

        //十字线竖线显示
        canvas.drawLine(mCrossX, getTopBorderMargin() + getBorderWidth() + viewHandler.mMainTopSpacing, mCrossX, viewHandler.mMainViewBottom, paint);
        // The vertical line is drawn as two segments, one per pane, leaving the gap between the
        // panes clear.
        canvas.drawLine(mCrossX, viewHandler.mMainViewBottom + viewHandler.mMainViceSpacing, mCrossX, viewHandler.mViceChartBottom, paint);
        // A 6 px dot marks the close price on the crosshair line.
        Paint circlePaint = new Paint();
        circlePaint.setColor(QuoteColorConfig.getInstance().colorNeutralText);
        circlePaint.setAntiAlias(true);//抗锯齿
        circlePaint.setAlpha(255);
        canvas.drawCircle(mCrossX, mCrossY, 6, circlePaint);

        indexLabelPaint.setColor(QuoteColorConfig.getInstance().colorMuted);
        float hPadding = DensityUtils.dp2px(getContext(), 10);
        String label = FormatParser.round2String(Float.valueOf(close2), mDigits);

        // The label's y follows the close but is clamped so its box, textSize + 6 tall, stays
        // between the top border and mMainChartBottom. For example, textSize 30 keeps its center
        // at least 18 px from each limit.
        float position = mCrossY;
        if ((mCrossY - (viewHandler.mTextSize + 6) / 2) <= (getTopBorderMargin() + getBorderWidth())) {
            position = getTopBorderMargin() + getBorderWidth() + (viewHandler.mTextSize + 6) / 2;

        }
        if ((position + (viewHandler.mTextSize + 6) / 2) >= viewHandler.mMainChartBottom) {
            position = viewHandler.mMainChartBottom - (viewHandler.mTextSize + 6) / 2;
        }

        // The price box sits at the left edge, outside the border in outside mode and inside it
        // otherwise; each box is painted twice, once with each paint helper, before the text.
        float labelWidth = indexLabelPaint.measureText(label);
        //Left
        if (viewHandler.mIsDrawOutside) {
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding, position - (viewHandler.mTextSize + 6) / 2,
                    getLeftBorderMargin() - getBorderWidth() / 2, position + (viewHandler.mTextSize + 6) / 2), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding, position - (viewHandler.mTextSize + 6) / 2,
                    getLeftBorderMargin() - getBorderWidth() / 2, position + (viewHandler.mTextSize + 6) / 2), 5, 5, getBlackRoundRectPaint(paint));
            //Text
            indexLabelPaint.setColor(colorInts[0]);
            canvas.drawText(label, getLeftBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding / 2
                    , position + viewHandler.mTextSize / 2 - 3, indexLabelPaint);
        } else {
            //Left
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2, position - (viewHandler.mTextSize + 6) / 2,
                    getLeftBorderMargin() + getBorderWidth() / 2 + labelWidth + hPadding, position + (viewHandler.mTextSize + 6) / 2), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2, position - (viewHandler.mTextSize + 6) / 2,
                    getLeftBorderMargin() + getBorderWidth() / 2 + labelWidth + hPadding, position + (viewHandler.mTextSize + 6) / 2), 5, 5, getBlackRoundRectPaint(paint));
            //Text
            indexLabelPaint.setColor(colorInts[0]);
            canvas.drawText(label, getLeftBorderMargin() + getBorderWidth() / 2 + hPadding / 2, position + viewHandler.mTextSize / 2 - 3, indexLabelPaint);
        }

        //底部日期时间
        label = currentTimeStr;
        labelWidth = indexLabelPaint.measureText(label);

        // The time label is centered on the crosshair x and then clamped so the whole box stays
        // between the left and right borders.
        position = mCrossX - (labelWidth + hPadding) / 2;

        if (position <= (getLeftBorderMargin() + getBorderWidth() / 2)) {
            position = getLeftBorderMargin() + getBorderWidth() / 2;
        } else if (position >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding) {
            position = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding;
        }

        // The box ends exactly at the main pane's bottom, over the place where drawTime prints its
        // labels.
        canvas.drawRoundRect(new RectF(position, viewHandler.mMainViewBottom - viewHandler.mTextSize - 3,
                position + labelWidth + hPadding, viewHandler.mMainViewBottom), 5, 5, getWhiteRoundRectPaint(paint));
        canvas.drawRoundRect(new RectF(position, viewHandler.mMainViewBottom - viewHandler.mTextSize - 3,
                position + labelWidth + hPadding, viewHandler.mMainViewBottom), 5, 5, getBlackRoundRectPaint(paint));
        //Text
        indexLabelPaint.setColor(colorInts[1]);
        canvas.drawText(label, position + hPadding / 2, viewHandler.mMainViewBottom - 4, indexLabelPaint);

        // Only a type 21 vice indicator gets a volume label, placed with the same centering and
        // clamping as the time label.
        if(21 == viewHandler.mViceKIndexVo.type) { // 副图指标为成交量，十字线需显示副图刻度
            //副图顶部的成交量标签
            label = FormatParser.round2StringWithWan(volume, 2, false);
            labelWidth = indexLabelPaint.measureText(label);

            position = mCrossX - (labelWidth + hPadding) / 2;

            if (position <= (getLeftBorderMargin() + getBorderWidth() / 2)) {
                position = getLeftBorderMargin() + getBorderWidth() / 2;
            } else if (position >= getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding) {
                position = getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - labelWidth - hPadding;
            }

            canvas.drawRoundRect(new RectF(position, viewHandler.mViewHeight - viewHandler.mViceChartHeight,
                    position + labelWidth + hPadding, viewHandler.mViewHeight - viewHandler.mViceChartHeight + viewHandler.mTextSize + 6), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(position, viewHandler.mViewHeight - viewHandler.mViceChartHeight,
                    position + labelWidth + hPadding, viewHandler.mViewHeight - viewHandler.mViceChartHeight + viewHandler.mTextSize + 6), 5, 5, getBlackRoundRectPaint(paint));
            indexLabelPaint.setColor(colorInts[1]);
            canvas.drawText(label, position + hPadding / 2, viewHandler.mViewHeight - viewHandler.mViceChartHeight + viewHandler.mTextSize, indexLabelPaint);
        }
    }

    /** 计算主副指标值,最大值、最小值 */
    private void calculateMainViceIndex() {
        // With no data the ranges keep the zeros set by onDraw.
        if(mKLineDataList == null || mKLineDataList.isEmpty()) {
            return;
        }

        // Both indicators calculate over the whole list, not just the window, before either range
        // is updated.
        mRenderFactory.getIndicator(viewHandler.mMainKIndexVo).calculate(mKLineDataList);
        mRenderFactory.getIndicator(viewHandler.mViceKIndexVo).calculate(mKLineDataList);

        // 主图指标最大最小值计算
        mRenderFactory.getIndicator(viewHandler.mMainKIndexVo).updateRange(mKLineDataList, viewHandler);
        // 副图指标最大最小值计算
        mRenderFactory.getIndicator(viewHandler.mViceKIndexVo).updateRange(mKLineDataList, viewHandler);
    }

    /** 绘制主副指标线 */
    private void drawIndexLine(Canvas canvas) {
        // A window start at or past the list end draws no indicator lines, while the legends are
        // still drawn.
        if (mKLineDataList == null || viewHandler.mPosition >= mKLineDataList.size()) {
            return;
        }

        // 主图指标绘线方法
        mRenderFactory.getIndicator(viewHandler.mMainKIndexVo).drawIndicator(canvas, mKLineDataList, viewHandler);

        // 副图指标绘线方法
        mRenderFactory.getIndicator(viewHandler.mViceKIndexVo).drawIndicator(canvas, mKLineDataList, viewHandler);
    }

    /** 绘制主副指标顶部数据 */
    private void drawIndexValue(Canvas canvas, int position) {
        // 主图指标绘方法
        mRenderFactory.getIndicator(viewHandler.mMainKIndexVo).drawLegend(getContext(), canvas, mKLineDataList, viewHandler, position, mDigits);

        // 副图指标绘方法
        mRenderFactory.getIndicator(viewHandler.mViceKIndexVo).drawLegend(getContext(), canvas, mKLineDataList, viewHandler, position, mDigits);
    }

    /**
     * Markers appear only when the config enables them, and each side is skipped when its data
     * item in viewHandler is null.
     */
    private void drawHighLowValue(Canvas canvas) {
        if(!mKChartConfigVo.isHighLowShow()) {
            return;
        }

        if(null != viewHandler.mMaxKLineData) {
            drawKLineHighLowValuePaint(canvas, viewHandler.mMaxKLineData,true);
        }

        if(null != viewHandler.mMinKLineData) {
            drawKLineHighLowValuePaint(canvas, viewHandler.mMinKLineData,false);
        }
    }

    /**
     * Draws a short horizontal leader line from the extreme candle's wick and the price text at
     * its end; the box sizes are used only to place the text and are not painted.
     */
    private void drawKLineHighLowValuePaint(Canvas canvas,KLineDataVo klineData,boolean isMax) {
        //标记值的画笔
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(viewHandler.mHighLowTextSize);
        textPaint.setFakeBoldText(true);
        //标记最大值最小值
        String highPrice = FormatParser.round2String(Double.valueOf(klineData.getHighPrice()), mDigits);
        String lowPrice = FormatParser.round2String(Double.valueOf(klineData.getLowPrice()), mDigits);
        float textWidth = 0f;
        if(isMax) {
            textWidth = textPaint.measureText(highPrice);
        } else {
            textWidth = textPaint.measureText(lowPrice);
        }

        float texrHeight = textPaint.getTextSize();

        // The text box is padded by 8 dp horizontally and 2 dp vertically, with the result
        // truncated to whole pixels.
        int rectWidth = (int) (textWidth + DensityUtils.dp2px(getContext(),8f)*2);
        int rectHeight = (int) (texrHeight + DensityUtils.dp2px(getContext(),2f)*2);

        float lineSpace = DensityUtils.dp2px(getContext(),16);

        // startBorder is the left edge of the extreme candle's slot relative to the window, and
        // startX adds 0.375 of a slot, which is the wick's x in drawCandleLine.
        float startBorder = viewHandler.mBorderLeft + viewHandler.mBorderWidth + viewHandler.mCandleSpacing*(isMax?viewHandler.mMaxDataPosition-viewHandler.mPosition:viewHandler.mMinDataPosition-viewHandler.mPosition);
        float startX = startBorder + viewHandler.mCandleSpacing*0.75f/2;
        //标记值的背景框的左、顶坐标
        float left = 0f;
        float top = 0f;
        float lineEndX;

        float startY = 0f;
        // The y is taken from the high of the max item or the low of the min item, using the same
        // mapping as the candles.
        if(isMax){
            startY = viewHandler.mMainChartBottom - (float) (viewHandler.mMaxKLineData.getHighPrice() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
        } else {
            startY = viewHandler.mMainChartBottom - (float) (viewHandler.mMinKLineData.getLowPrice() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
        }

        // The line extends 16 dp to the right when the line and box fit before the right margin;
        // otherwise it goes left and the box ends where the line ends. For example, a 200 px box
        // near the right edge flips to the left.
        if((getWidth() - getRightBorderMargin() - startX) > lineSpace + rectWidth) {
            lineEndX = startX + lineSpace;
            if(isMax) {
                top = startY - rectHeight/2;
            } else {
                top = startY - rectHeight/2;
            }
            left = lineEndX;
        } else {
            lineEndX = startX - lineSpace;
            if(isMax) {
                left = lineEndX - rectWidth;
                top = startY - rectHeight/2;
            } else {
                left = lineEndX - rectWidth;
                top = startY - rectHeight/2;
            }
        }

        // 内容文字x,y坐标
        float contentX = left + ((rectWidth - textWidth)/2);
        // The baseline is placed so the text sits vertically centered in the box, with a 3 px
        // upward nudge.
        float contentY = top + ((rectHeight + texrHeight)/2) - 3;

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        linePaint.setStrokeWidth(2f);
        canvas.drawLine(startX,startY,lineEndX,startY,linePaint);

        //标记的值的文字
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        if(isMax) {
            canvas.drawText(highPrice, contentX, contentY, textPaint);
        } else {
            canvas.drawText(lowPrice, contentX, contentY, textPaint);
        }
    }

    /** 周期内ACTION_MOVE拖动K线 */
    public boolean performDrag(MotionEvent event, float distance) {
        // swipeDis is the raw x minus the given distance, and its sign gives the direction. The
        // candle count moved is |swipeDis| / slot, but at least 1. For example, −50 px with a 16
        // px slot moves 3 candles.
        if (mKLineDataList == null)
            return false;
        //判断手指从右向左还是从左向右
        float swipeDis = event.getRawX() - distance;
        int count = (int) Math.abs(swipeDis / viewHandler.mCandleSpacing);
        if (count == 0) {
            count = 1;
        }

        //从右向左滑动
        if (swipeDis < (0 - viewHandler.mCandleSpacing / 2)) {
            // With less than a full screen of data nothing moves, yet the view still redraws and
            // the event counts as handled.
            if (mKLineDataList.size() >= viewHandler.mCandleNum) {
                viewHandler.mPosition += count;

                // The window stops at the last full screen, size − mCandleNum; the next check also
                // keeps the index inside the list.
                if (viewHandler.mPosition >= mKLineDataList.size() - viewHandler.mCandleNum) {
                    viewHandler.mPosition = mKLineDataList.size() - viewHandler.mCandleNum;
                }

                if (viewHandler.mPosition >= mKLineDataList.size()) {
                    viewHandler.mPosition = mKLineDataList.size() - 1;
                }

            }

            invalidate();
            return true;
        }//从左向右滑动
        else if (swipeDis > (viewHandler.mCandleSpacing / 2)) {
            // Moving toward older data uses the same guard for a full screen of data.
            if (mKLineDataList.size() >= viewHandler.mCandleNum) {

                viewHandler.mPosition -= count;
            }

            // At the left edge the position is pinned to 0 and older data is requested unless a
            // request is pending; the listener's return value decides whether further requests
            // wait.
            if (viewHandler.mPosition <= 0) {
                viewHandler.mPosition = 0;
                if(mOnKLineListener != null && !mIsLeftLoading) { // 滑动到最左边，且不在等前一次左边加载，则加载更早的数据
                    mIsLeftLoading = mOnKLineListener.onLeftLoadMore();
                }
            }
            invalidate();
            return true;
        }

        // A move within half a slot in either direction changes nothing and reports the event as
        // not handled.
        return false;
    }

    /** ACTION_UP返回速率，开始滑动 */
    public void performFling(float velocityX, float distanceX) {
        // Both a null list and a list shorter than one screen skip the fling entirely.
        if(mKLineDataList == null) {
            return;
        }

        int size = mKLineDataList.size();
        if( size < viewHandler.mCandleNum
                ) {
            return;
        }

        // Velocity is measured against the slot width, and each whole slot becomes one step. For
        // example, a velocity of −400 with a 16 px slot gives 25 steps.
        if (Math.abs(velocityX) > viewHandler.mCandleSpacing) {//表示滑动大于1个蜡烛
            // The fling distance is handed to the touch listener before any steps are applied.
            mTouchListener.setLastFlingDist(distanceX);
            //判断是向左还是向右滑
            int count = (int) Math.abs(velocityX / viewHandler.mCandleSpacing);
            // Negative velocity moves toward newer data one candle per step and stops early at the
            // last full screen. The invalidate calls inside the loop only request a redraw, so the
            // whole jump appears on the next frame.
            if (velocityX < 0) {
                //向左滑，从右向左滑动，即查看右面的蜡烛图,mPosition需要加1
                for (int i = 0 ; i < count; i++) {
                    viewHandler.mPosition+=1;

                    if (viewHandler.mPosition >= size - viewHandler.mCandleNum) {
                        viewHandler.mPosition = size - viewHandler.mCandleNum;
                        if(viewHandler.mPosition >= size){
                            viewHandler.mPosition = size - 1;
                        }
                        invalidate();
                        break;
                    }
                    invalidate();
                }
            } else {
                //向右滑，从左向右滑动，即查看左面的蜡烛图,mPosition需要减1
                for (int i = 0 ; i < count; i++) {
                    // Positive velocity moves toward older data and, on reaching 0, requests more
                    // data under the same pending guard used by performDrag.
                    viewHandler.mPosition-= 1;
                    if (viewHandler.mPosition  <= 0) {//滑动到最左边
                        viewHandler.mPosition = 0;
                        invalidate();

                        if(mOnKLineListener != null && !mIsLeftLoading) { // 滑动到最左边，且不在等前一次左边加载，则加载更早的数据
                            mIsLeftLoading = mOnKLineListener.onLeftLoadMore();
                        }
                        break;
                    }
                    invalidate();
                }
            }
        }
    }

    /**
     * Uses the same slot formula as the crosshair but clamps only to the list, not to the visible
     * window, so a touch past the last visible candle can map beyond it. A null list gives 0.
     */
    public int calculationTouchPositionSimple(PointF pointF) {
        if(mKLineDataList == null) {
            return 0;
        }

        int touchPosition = 0;
        float controlVariable = pointF.x;

        int index = (int) Math.floor(viewHandler.mPosition + ((controlVariable - (getBorderWidth() + getLeftBorderMargin())) / viewHandler.mCandleSpacing));
        if (index >= mKLineDataList.size() - 1) {
            index = mKLineDataList.size() - 1;
        } else if (index <= 0) {
            index = 0;
        }

        touchPosition = index;
        return touchPosition;
    }

    /**
     * Must run when a pinch starts; performZoom computes the new window from these three values
     * rather than from the live ones.
     */
    public void savePreZoomPosition(PointF pointF) {
        mTouchPosition = calculationTouchPositionSimple(pointF);
        mTouchCandleNum = viewHandler.mCandleNum;
        mTouchStartPosition = viewHandler.mPosition;
    }

    /**
     * A scale below 1 (fingers closing) shows more candles and a scale above 1 shows fewer. Each
     * direction is refused once the count is already at its maximum or minimum.
     */
    public boolean performZoom(MotionEvent event, float distance) {
        // Acts only with at least two pointers more than 10 px apart; otherwise it falls through
        // and still returns true.
        if (event.getPointerCount() >= 2 && ChartUtils.spacing(event) > 10) {
            float newDist = ChartUtils.getXDist(event);
            float mScaleX = newDist / distance;
            boolean isScaleSmaller;

            isScaleSmaller = mScaleX < 1;
            if (isScaleSmaller) {//手指捏合，缩小蜡烛图
                if (viewHandler.mCandleNum >= viewHandler.mMaxCandleNum) {
                    return false;
                }

            } else {//张开，放大蜡烛图
                if (viewHandler.mCandleNum <= viewHandler.mMinCandleNum) {
                    return false;
                }
            }

            if (mTouchPosition != -1) {
                // Keeps the touched candle under the fingers. For example, touch 60, start 40 and
                // scale 2 give 60 − 20 / 2 = 50, and the count becomes 67 / 2 = 33.
                viewHandler.mPosition = (int) (mTouchPosition - (mTouchPosition - mTouchStartPosition) / mScaleX);
            }

            //需要大于数据总量的时候，移动到后面
            if (mKLineDataList != null && viewHandler.mPosition >= mKLineDataList.size()) {
                viewHandler.mPosition = mKLineDataList.size() - 1;
            }

            if (viewHandler.mPosition < 0) {
                viewHandler.mPosition = 0;
            }

            // The count comes from the snapshot divided by the scale and is raised to
            // mMinCandleNum when it falls below it.
            viewHandler.mCandleNum = (int) (mTouchCandleNum / mScaleX);
            if (viewHandler.mCandleNum < viewHandler.mMinCandleNum) {
                viewHandler.mCandleNum = viewHandler.mMinCandleNum;
            }

            //刷新
            invalidate();
        }

        return true;
    }

    /**
     * The threshold is dp2px applied to mTextSize; a smaller spacing is replaced by twice that
     * value. The view is not redrawn here.
     */
    public void setSpacing(float spacing) {
        float textSpacing = DensityUtils.dp2px(getContext(),viewHandler.mTextSize);
        if(spacing < textSpacing) {
            viewHandler.mMainViceSpacing = DensityUtils.dp2px(getContext(), viewHandler.mTextSize)*2;
        } else {
            viewHandler.mMainViceSpacing = spacing;
        }
    }

    /**
     * Chooses the new window start before swapping the list. maxPosition is the start of the last
     * full screen of the new data and is 0 for a null list.
     */
    public void setKLineData(List<KLineDataVo> dataList, boolean isAdd) {
        int maxPosition = dataList == null ? 0 : dataList.size() - viewHandler.mCandleNum;//最后一屏的起始index
        int preListMaxPosition = this.mKLineDataList == null ? maxPosition : this.mKLineDataList.size() - viewHandler.mCandleNum;
        // On the first data the chart opens on the last screen, or at 0 when there is less than
        // one screen.
        if (this.mKLineDataList == null) {
            if (maxPosition <= 0) {
                viewHandler.mPosition = 0;
            } else {
                viewHandler.mPosition = maxPosition;
            }
        } else {
            if (maxPosition <= 0) {
                viewHandler.mPosition = 0;
            } else if (viewHandler.mPosition >= maxPosition || viewHandler.mPosition >= preListMaxPosition) {
                viewHandler.mPosition = maxPosition;
            } else if (isAdd) {
                int deltaLength = dataList.size() - this.mKLineDataList.size();
                viewHandler.mPosition += (deltaLength > 0 ? deltaLength : 0);
            }
        }

        // postInvalidate can be called from any thread, so new data may be passed from a
        // background callback.
        this.mKLineDataList = dataList;
        //刷新
        postInvalidate();
    }

    public void setShowTime(boolean isShowTime) { this.mIsShowTime = isShowTime; }

    /**
     * Dropping the list also hides the crosshair; the next frame shows placeholder times and no
     * candles.
     */
    public void clearData() {
        mKLineDataList = null;
        mIsShowCross = false;
        invalidate();
    }

    public boolean isDrawOutside() {
        return viewHandler.mIsDrawOutside;
    }

    /**
     * Outside mode widens the pane gap to 38 dp and takes the caller's margins, leaving room for
     * the labels drawn left of the border. Inside mode uses 27 dp and 1 px margins.
     */
    public void setDrawOutside(boolean drawOutside,float left, float right) {
        viewHandler.mIsDrawOutside = drawOutside;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        if (!viewHandler.mIsDrawOutside) {
            float mLabelWidth = DensityUtils.dp2px(getContext(),12);
            setSpacing(DensityUtils.dp2px(getContext(), 27f));
            // Both modes set the top spacing to twice the dp-converted text size, which replaces
            // the 19 dp value set in init.
            viewHandler.mMainTopSpacing = DensityUtils.dp2px(getContext(), viewHandler.mTextSize)*2;

            setLeftBorderMargin(1);
            setRightBorderMargin(1);
        } else {
            setSpacing(DensityUtils.dp2px(getContext(), 38f));
            viewHandler.mMainTopSpacing = DensityUtils.dp2px(getContext(), viewHandler.mTextSize)*2;
            viewHandler.mBorderRight = 0;

            setLeftBorderMargin(left);
            setRightBorderMargin(right);
        }
        invalidate();
    }

    //显示默认蜡烛图根数
    public void setCandleNum() {
        // Counts come from the screen width minus 12 dp, not the view width, divided by fixed
        // pixel sizes per candle. For example, 1044 px gives 65 default, 195 maximum and 17
        // minimum candles.
        float mViewWidth = WindowUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(),12);

        viewHandler.mCandleNum = (int)(mViewWidth/ 16.0F);

        viewHandler.mMaxCandleNum = (int)(mViewWidth/ 5.3333335F);

        viewHandler.mMinCandleNum = (int)(mViewWidth/ 61.333332F);

        //数据足够一屏时显示最后一屏
        if (mKLineDataList != null && mKLineDataList.size() >= viewHandler.mCandleNum) {
            viewHandler.mPosition = mKLineDataList.size() - viewHandler.mCandleNum;
        } else {
            viewHandler.mPosition = 0;
        }

    }

    /**
     * Redraws only when data is present, since without data the style and marker settings have no
     * visible effect.
     */
    public void setKChartConfigVo(KChartConfigVo kChartConfigVo) {
        mKChartConfigVo = kChartConfigVo;
        if(mKLineDataList != null) {
            invalidate();
        }
    }

    /**
     * The same KIndexVo objects are used as keys into the factory on every frame; the first redraw
     * recalculates both indicators.
     */
    public void setIndexType(KIndexVo mainKIndexVo, KIndexVo viceKIndexVo) {
        viewHandler.mMainKIndexVo = mainKIndexVo;
        viewHandler.mViceKIndexVo = viceKIndexVo;

        if (mKLineDataList != null) {
            invalidate();
        }
    }

    public void setKLineListener(OnKLineListener mOnKLineListener) {
        this.mOnKLineListener = mOnKLineListener;
    }
    /**
     * onSingleClick reports 0 when a tap dismisses the crosshair, 1 for the main pane and 2 for
     * the vice pane. transferData is called on every crosshair frame.
     */
    public interface OnKLineListener {
        void onSingleClick(View view,int viewType);
        void onDoubleClick(View view);

        /**
         * viewshow is always true in this class; crossX is the crosshair's screen x, and position
         * is the data index under it.
         */
        void transferData(View view,boolean viewshow, float crossX,List<KLineDataVo> kLineDataList,int position,KIndexVo mViceKIndexVo);

        /**
         * 滚动到新的可展示最左侧，告知容器加载前边数据
         */
        boolean onLeftLoadMore();
    }

    /**
     * Setting this back to false lets the next arrival at the left edge call onLeftLoadMore again.
     */
    public void setLeftLoading(boolean isLoading) { this.mIsLeftLoading = isLoading; }

}
