/*
 * Draws a candlestick chart with a main price pane and a lower sub-pane: grid, date labels, axis
 * labels, indicator lines and legends from IndicatorFactory, optional direction icons and
 * triangles, and an optional tappable signal marker with an animated GIF beside it. Each onDraw
 * first writes layout sizes and value ranges into the shared KLineViewHandler vp, and the draw
 * helpers then read them from vp, so those fields are only valid after the first draw. Candles
 * arrive through setKLineData and dk entries through setDKVoData; matchDKKlineData attaches a DKVo
 * to matching candles, and getDKPoint or getMMPoint turns those into Note segments for
 * drawDKIndex. onTouchEvent hands all touches to DKKLineSignalChartViewTouchListener, while the
 * public performDrag, performFling, savePreZoomPosition and performZoom change vp.mPosition (first
 * visible candle) and vp.mCandleNum (visible count).
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.kline.IndicatorFactory;
import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.utils.WindowUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Relies on GridChartView for border margins and widths, the cross state (mIsShowCross,
 * mCrossPointF, mCrossX, mCrossY), mDashPathEffect, mLngColor and the two round-rect paint helpers
 * used by the cross labels.
 */
public class DKKLineSignalChartView extends GridChartView {

    private static final String TAG = "DKKLineSignalChartView";

    /**
     * Shared state for one frame: view and pane sizes, spacings, value ranges, the scroll window
     * (mPosition, mCandleNum) and the selected main and sub indicators. The same object is passed
     * to every indicator's calculate, updateRange, drawIndicator and drawLegend, so fields written
     * there are what the draw helpers here read.
     */
    private KLineViewHandler vp;

    /**
     * Icon drawn for notes whose dk is not 0; drawDKIndex places it below the anchor point. Its
     * width and height are copied into vp in init and used as the drawn size for both icons.
     */
    private Bitmap mDuoBitmap;
    /**
     * Icon drawn for notes whose dk is 0; drawDKIndex places it above the anchor point, at the
     * size taken from mDuoBitmap.
     */
    private Bitmap mKongBitmap;

    /**
     * The caller's list is kept by reference, not copied. matchDKKlineData and
     * clearMatchDKKlineData call setDkVo on its elements, so the caller's KLineDataVo objects
     * carry the matched dk values afterwards.
     */
    private List<KLineDataVo> mKLineDataList;
    /**
     * Raw dk entries as last given to setDKVoData. In DK mode the last entry's date anchors the
     * match, and in MM mode the list is walked from its last entry backwards, so newer entries are
     * expected at the end.
     */
    private List<KLineDataVo.DKVo> mDkVos;

    /**
     * Looks up an indicator object per KIndexVo on each call; both vp.mMainKIndexVo and
     * vp.mViceKIndexVo must be set before the first draw with data.
     */
    private IndicatorFactory mRenderFactory;
    private Bitmap signalBitmap;
    /**
     * Tap target around the signal marker. drawSignalPoint replaces it with an empty Rect at the
     * start of every call, so an early return there leaves nothing tappable until the next
     * successful draw.
     */
    private Rect dkTouchRec;
    /**
     * Receives taps that land inside the signal tap target; such taps end single-tap handling
     * without notifying mOnKLineListener.
     */
    private OnClickListener dkClickListener;

    public void setDkClickListener(OnClickListener dkClickListener) {
        this.dkClickListener = dkClickListener;
    }

    //主视图touch的线的实际位置
    private int mTouchPosition = -1;
    /**
     * Visible candle count when the current pinch began; performZoom divides this snapshot, not
     * the live count, by the zoom factor.
     */
    private int mTouchCandleNum = 15;
    /**
     * First visible candle when the current pinch began, used with mTouchPosition to keep the
     * touched candle under the fingers while zooming.
     */
    private int mTouchStartPosition = 0;
    /**
     * Set from onLeftLoadMore's return value. While true, reaching the left edge by drag or fling
     * does not ask the listener again; the caller clears it through setLeftLoading once loading
     * ends.
     */
    private boolean mIsLeftLoading;
    //设置价格精度
    private int mDigits = 2;
    /**
     * Selects both the matching rule in matchDKKlineData and the Note builder in drawDKIndex; any
     * value other than POINT_TYPE_DK takes the MM path.
     */
    private int pointType = 0;
    /**
     * Compared by value with pointType; setPointType accepts these two constants.
     */
    public static int POINT_TYPE_DK = 0;
    public static int POINT_TYPE_MM = 1;
    /**
     * Created once in init and never replaced in this class; onTouchEvent and computeScroll both
     * forward to it.
     */
    private DKKLineSignalChartViewTouchListener mTouchListener;
    //是否显示时间
    private boolean mIsShowTime;
    /**
     * Gates drawSignalPoint. When false, getDkTouchRect hands back an empty rectangle, so taps
     * never reach dkClickListener.
     */
    private boolean isShowSignal = false;
    /**
     * Gates drawDKIndex and the re-matching inside setKLineData. setIsShowDk only stores the flag,
     * with no redraw or matching.
     */
    private boolean isShowDK = false;
    /**
     * Trading day of the signal marker. A value of 0 or less, including the initial -1, hides the
     * marker. It is compared with KLineDataVo.getTradingDay by |difference| < 1, which for long
     * values means equality, so both must use the same units.
     */
    private long recentlyTradeDate = -1;
    /**
     * Optional; every use in this class is preceded by a null check.
     */
    private OnKLineListener mOnKLineListener;
    /**
     * Gap in raw pixels, not dp, between a candle's high or low and the anchor point of its
     * direction icon.
     */
    private static final int DEFAULT_SIGN_DISTANCE = 6;
    /**
     * Must be set before the first draw. drawCandleLine and drawHighLowValue call it without a
     * null check, and a failure there is caught by onDraw, which then skips the rest of that
     * frame.
     */
    private KChartConfigVo mKChartConfigVo;

    /**
     * All three constructors call init after the superclass constructor, so every creation path
     * gets the same bitmaps, sizes, gesture listener and GIF.
     */
    public DKKLineSignalChartView(Context context) {
        super(context);
        init();
    }

    public DKKLineSignalChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DKKLineSignalChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Decodes the icons, then builds vp and fills its sizes. vp must exist before setCandleNum
     * writes counts into it, and mDuoBitmap must be decoded before its size is copied into vp near
     * the end.
     */
    private void init() {
        mDuoBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_duo);
        mKongBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_kong);
        signalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_signal);
        // 不显示十字线
        mIsShowCross = false;
        // One factory for the view's lifetime; its indicators receive vp and the candle list on
        // every draw.
        mRenderFactory = new IndicatorFactory();
        vp = new KLineViewHandler();
        vp.mContext = getContext();
        vp.mIsDrawOutside = false;
        // All sizes are stored in pixels: the gap between the two panes, the band above the main
        // pane, the padding inside the main pane, and the text sizes.
        vp.mMainViceSpacing = DensityUtils.dp2px(getContext(), 27F);
        vp.mMainTopSpacing = DensityUtils.dp2px(getContext(), 19F);
        vp.mMainVPadding = DensityUtils.dp2px(getContext(), 8F);
        vp.mTextSize = DensityUtils.dp2px(getContext(), 10F);
        vp.mHighLowTextSize = DensityUtils.dp2px(getContext(), 9F);
        vp.mTextPaint.setTextSize(vp.mTextSize);
        vp.mTextPaint.setAntiAlias(true);
        // The grid colour is copied from the base class once, here; later changes to mLngColor are
        // not picked up by vp.
        vp.mLngLatColor = mLngColor;
        // mKLineDataList is still null at this point, so setCandleNum leaves vp.mPosition at 0.
        setCandleNum();

        // The listener is given this view so it can call back into the drag, fling and zoom
        // methods.
        mTouchListener = new DKKLineSignalChartViewTouchListener<>(this);

        // Only double taps and single taps do anything; the other gesture callbacks are empty.
        OnChartGestureListener gestureListener = new OnChartGestureListener() {

            @Override
            public void onChartLongPressed(MotionEvent me) {
                Log.d(TAG, "onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Log.d(TAG, "onChartDoubleTapped");
                // Hides the cross but does not call invalidate itself, so the cross stays on
                // screen until something else triggers a redraw.
                mIsShowCross = false;
                if (mOnKLineListener != null) {
                    mOnKLineListener.onDoubleClick(DKKLineSignalChartView.this);
                }
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d(TAG, "onChartSingleTapped");
                // Checked before the cross logic, so a tap on the signal marker never hides the
                // cross or reports a pane click. The bounds test is inclusive on all four edges,
                // and it returns even when dkClickListener is null.
                Rect dkTouchRect = getDkTouchRect();
                if (dkTouchRect.left <= me.getX() && dkTouchRect.right >= me.getX() && dkTouchRect.top <= me.getY() && dkTouchRect.bottom >= me.getY()) {
                    if(dkClickListener !=null){
                        dkClickListener.onClick(DKKLineSignalChartView.this);
                    }
                    return;
                }

                // While the cross is shown, a tap only hides it and reports type 0. Otherwise the
                // tap reports 1 for the main pane, 2 for the sub-pane, and nothing when it hits
                // neither.
                if (mIsShowCross) {
                    mIsShowCross = false;
                    if (mOnKLineListener != null) {
                        mOnKLineListener.onSingleClick(DKKLineSignalChartView.this, 0);
                    }
                    invalidate();
                }else{
                     if(mOnKLineListener == null){
                       return;
                     }

                    int viewType = computeViewType(me);
                    if (viewType > 0) {
                        mOnKLineListener.onSingleClick(DKKLineSignalChartView.this, viewType);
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
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }


            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        };

        setGestureListener(gestureListener);


        vp.bitmapWidth = mDuoBitmap.getWidth();
        vp.bitmapheight = mDuoBitmap.getHeight();

        setMovieResource(R.raw.sign_gif);
    }

    /**
     * Classifies a tap by y alone, using geometry from the last onDraw. Example: with
     * mMainTopSpacing 57, border 1, top margin 0 and mMainVPadding 24, the main area starts at y
     * 82; a tap at y 82 itself is outside because both bounds are strict. The band above it, the
     * gap between panes and the padding strips return -1.
     */
    private int computeViewType(MotionEvent me) {
        float mainTopSpacing = vp.mMainTopSpacing;
        float y = me.getY();
        float mainTop = mainTopSpacing + getBorderWidth() + getTopBorderMargin() + vp.mMainVPadding;
        float mainBottom = vp.mMainChartBottom;
        float viceTop = vp.mViceChartBottom - vp.mViceChartHeight;
        float viceBottom = vp.mViceChartBottom;

        if (y > mainTop && y < mainBottom) {
            return 1;
        }
        if (y > viceTop && y < viceBottom) {
            return 2;
        }

        return -1;
    }

    /**
     * Every touch goes to mTouchListener. init always sets it and no shown code clears it, so the
     * superclass handler is not reached in practice.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != mTouchListener) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the raw touch point only; drawCrossLine snaps it to a candle and clamps it to the
     * visible window on the next draw.
     */
    @Override
    protected void onChartTouch(float x, float y) {
        mCrossPointF.set(x, y);
        mIsShowCross = true;
        invalidate();
    }

    /**
     * Forwards scroll animation steps to the touch listener without calling super, and relies on
     * mTouchListener being set in init.
     */
    @Override
    public void computeScroll() {
        mTouchListener.computeScroll();
    }

    /**
     * Description: 执行绘制
     * Params:
     * @param canvas 画布
     * Return
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Layout values are refreshed on every frame, so a resize or a margin change takes
            // effect on the next draw without extra calls.
            vp.mViewWidth = getWidth();
            vp.mViewHeight = getHeight();
            vp.mBorderLeft = getLeftBorderMargin();
            vp.mBorderRight = getRightBorderMargin();
            vp.mBorderWidth = getBorderWidth();

            // Usable height is the view height minus the top band, two border widths, both margins
            // and the pane gap; the main pane gets mMainViewRatio of it and the sub-pane the rest.
            // Example: height 600, band 50, border 1, margins 0, gap 70 gives 478; a ratio of 0.75
            // gives 358.5 for the main pane and 119.5 for the sub-pane.
            vp.mMainViewHeight = (vp.mViewHeight - vp.mMainTopSpacing - getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() - vp.mMainViceSpacing) * vp.mMainViewRatio;
            vp.mMainViewBottom = vp.mMainTopSpacing + getBorderWidth() + getTopBorderMargin() + vp.mMainViewHeight;
            // Candles use the main height minus padding at top and bottom; with padding 20, a main
            // pane of 358.5 leaves 318.5 for prices.
            vp.mMainChartHeight = vp.mMainViewHeight - 2 * vp.mMainVPadding;
            vp.mMainChartBottom = vp.mMainTopSpacing + getBorderWidth() + getTopBorderMargin() + vp.mMainVPadding + vp.mMainChartHeight;
            vp.mViceChartHeight = (vp.mViewHeight - vp.mMainTopSpacing - getBorderWidth() * 2 - getTopBorderMargin() - getBottomBorderMargin() - vp.mMainViceSpacing) * (1 - vp.mMainViewRatio);
            vp.mViceChartBottom = vp.mViewHeight - getBorderWidth() - getBottomBorderMargin();

            // Grid gaps split the inner width and the pane heights into N−1 intervals, so mLngNum,
            // mMainLatNum and mViceLatNum must each be at least 2.
            vp.mLngSpacing = (vp.mViewWidth - (getBorderWidth() * 2 + getLeftBorderMargin() + getRightBorderMargin())) / (vp.mLngNum - 1);
            vp.mMainLatSpacing = vp.mMainChartHeight / (vp.mMainLatNum - 1);
            vp.mViceLatSpacing = vp.mViceChartHeight / (vp.mViceLatNum - 1);


            // Width of one candle slot. Example: width 1080, border 1, margins 1 each leaves 1076;
            // with 67 candles each slot is about 16.06 px, of which drawCandleLine fills 75% with
            // the body.
            vp.mCandleSpacing = (vp.mViewWidth - (getBorderWidth() * 2 + getLeftBorderMargin() + getRightBorderMargin())) / vp.mCandleNum;

            // Ranges restart at 0 each frame. With no candles calculateMainViceIndex returns at
            // once, both ranges stay 0, and the ratio fallbacks below apply.
            vp.mMainMaxData = 0;
            vp.mMainMinData = 0;
            vp.mViceMaxData = 0;
            vp.mViceMinData = 0;
            // Runs both indicators' calculate and updateRange with vp, so the max and min values
            // read below are those present in vp after that call.
            calculateMainViceIndex();
            float rang = vp.mMainMaxData - vp.mMainMinData;
            // Pixels per price unit. A zero range would divide by zero, so the full height is used
            // instead. Example: chart height 318.5 with max 12 and min 10 gives 159.25 px per
            // unit.
            vp.mMainViewDataRatio = (rang == 0f) ? vp.mMainViewHeight : vp.mMainViewHeight / rang;

            vp.mMainDataRatio = (rang == 0f) ? vp.mMainChartHeight : vp.mMainChartHeight / rang;

            float vRang = vp.mViceMaxData - vp.mViceMinData;
            vp.mViceDataRatio = (vRang == 0f) ? vp.mViceChartHeight : vp.mViceChartHeight / vRang;


            // Order sets layering: frame and grid first, then labels and candles, DK markers over
            // candles, the cross over indicator lines, and the high and low tags on top.
            drawBolder(canvas, vp.mPaint);
            drawLongitudes(canvas, vp.mPaint);
            drawLatitudes(canvas, vp.mPaint);
            drawTime(canvas, vp.mTextPaint);
            drawCandleLine(canvas, vp.mPaint);
            if (isShowDK) {
                drawDKIndex(canvas, vp.mPaint);
            }
            // The range is passed along so the main axis labels are skipped when all prices are
            // equal.
            drawMainYAxisText(canvas, vp.mTextPaint, rang);
            drawViceYAxisText(canvas, vp.mTextPaint);
            drawIndexLine(canvas);
            drawCrossLine(canvas, vp.mPaint, vp.mTextPaint);
            if (isShowSignal) {
                drawSignalPoint(canvas, vp.mPaint);
            }
            drawHighLowValue(canvas);
            //未显示十字线时，绘制当前位置所有指标值
            if (!mIsShowCross) {
                // drawCrossLine draws values for the crossed candle itself, so this runs only
                // without a cross. Past the data end the last candle is used; otherwise the index
                // is the last visible candle, mPosition + mCandleNum - 1, e.g. 10 + 20 - 1 = 29
                // with 50 candles. With no list it stays 0.
                int showIndexPos = 0;
                if (mKLineDataList != null) {
                    if (vp.mPosition + vp.mCandleNum >= mKLineDataList.size()) {
                        // 确保当前索引在K线数据范围内
                        showIndexPos = mKLineDataList.size() - 1;
                    } else {
                        showIndexPos = vp.mPosition + vp.mCandleNum - 1;
                    }
                }

                drawIndexValue(canvas, showIndexPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Height from the top of the band to the bottom of the main pane, excluding top border and
     * margin, as computed by the last onDraw.
     */
    public float getMainChartHeight() {
        return vp.mMainViewHeight + vp.mMainTopSpacing;
    }

    public float getMainChartHeightWithOutTop() {
        return vp.mMainViewHeight;
    }

    public float getMainTopSpacing() {
        return vp.mMainTopSpacing;
    }

    /**
     * Description: 绘制边框
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawBolder(Canvas canvas, Paint paint) {
        // The frame is drawn only when all four sides are visible; it is two rectangles, one per
        // pane, with the pane gap left open between them.
        if (mIsLeftVisible && mIsTopVisible && mIsRightVisible && mIsBottomVisible) {
            paint.reset();
            paint.setColor(vp.mLngLatColor);
            paint.setStrokeWidth(vp.mBorderWidth);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            //求出边框的中心线的 Y坐标值
            canvas.drawRect(getLeftBorderMargin(), vp.mMainTopSpacing + getBorderWidth() / 2f + getTopBorderMargin(), getWidth() - getRightBorderMargin(), vp.mMainViewBottom, paint);
            canvas.drawRect(getLeftBorderMargin(), vp.mMainViewBottom + vp.mMainViceSpacing, getWidth() - getRightBorderMargin(), vp.mViceChartBottom, paint);
        }
    }

    /**
     * Description: 绘制经度
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawLongitudes(Canvas canvas, Paint paint) {
        // Only interior vertical lines are drawn: i runs from 1 to mLngNum−2, so mLngNum 5 gives
        // three dashed lines at one, two and three quarters of the width.
        paint.reset();
        paint.setColor(vp.mLngLatColor);
        paint.setStrokeWidth(vp.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        for (int i = 1; i < vp.mLngNum - 1; i++) {
            // x is measured from the left margin without adding the border width, unlike candle
            // positions, which start after the border.
            float x = (i * vp.mLngSpacing) + getLeftBorderMargin();
            float startY = vp.mMainTopSpacing + getBorderWidth() / 2f + getTopBorderMargin();
            float stopY = vp.mMainViewBottom;
            canvas.drawLine(x, startY, x, stopY, paint);
            // The same x is repeated in the sub-pane, skipping the gap between panes.
            canvas.drawLine(x, vp.mMainViewBottom + vp.mMainViceSpacing, x, vp.mViceChartBottom, paint);
        }
    }

    /**
     * Description: 绘制纬度
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // Interior horizontal lines only. Main-pane lines are offset by the padding so their
        // spacing lines up with the price labels, and sub-pane lines are measured up from the
        // sub-pane bottom.
        paint.reset();
        paint.setColor(vp.mLngLatColor);
        paint.setStrokeWidth(vp.mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        for (int i = 1; i < vp.mMainLatNum - 1; i++) {
            //求出边框的中心线的 Y坐标值
            float startY = i * vp.mMainLatSpacing + getBorderWidth() + getTopBorderMargin() + vp.mMainTopSpacing;
            canvas.drawLine(getLeftBorderMargin(), startY + vp.mMainVPadding, getWidth() - getRightBorderMargin(), (i * vp.mMainLatSpacing + getBorderWidth() + getTopBorderMargin() + vp.mMainTopSpacing) + vp.mMainVPadding, paint);
        }
        for (int i = 1; i < vp.mViceLatNum - 1; i++) {
            canvas.drawLine(getLeftBorderMargin(), vp.mViceChartBottom - i * vp.mViceLatSpacing, getWidth() - getRightBorderMargin(), vp.mViceChartBottom - i * vp.mViceLatSpacing, paint);
        }
    }

    /**
     * Description: 绘制时间
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawTime(Canvas canvas, TextPaint paint) {
        // Writes the first and last visible candle dates just under the main pane. "00:00" is
        // shown when there is no data or the position lies past the list end.
        paint.reset();
        int colorText = QuoteColorConfig.getInstance().colorText;
        paint.setColor(colorText);
        paint.setTextSize(vp.mTextSize);
        paint.setAntiAlias(true);
        String firstTime = "00:00";
        String lastTime = "00:00";
        if ((mKLineDataList != null) && (mKLineDataList.size() > vp.mPosition)) {
            // mIsShowTime chooses date plus hour and minute; otherwise only the date is shown.
            // Times are in seconds and are multiplied by 1000 for formatting.
            if (mIsShowTime) {
                firstTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", mKLineDataList.get(vp.mPosition).getTime() * 1000L);
                // The last label uses the last visible candle, capped at the list end. Example: 50
                // candles, position 40, 20 visible gives index 49.
                if (vp.mPosition + vp.mCandleNum >= mKLineDataList.size()) {
                    lastTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", mKLineDataList.get(mKLineDataList.size() - 1).getTime() * 1000L);
                } else {
                    lastTime = TimeUtils.formatTime("yyyy/MM/dd HH:mm", mKLineDataList.get(vp.mPosition + vp.mCandleNum - 1).getTime() * 1000L);
                }
            } else {
                firstTime = TimeUtils.formatTime("yyyy/MM/dd", mKLineDataList.get(vp.mPosition).getTime() * 1000L);
                if (vp.mPosition + vp.mCandleNum >= mKLineDataList.size()) {
                    lastTime = TimeUtils.formatTime("yyyy/MM/dd", mKLineDataList.get(mKLineDataList.size() - 1).getTime() * 1000L);
                } else {
                    lastTime = TimeUtils.formatTime("yyyy/MM/dd", mKLineDataList.get(vp.mPosition + vp.mCandleNum - 1).getTime() * 1000L);
                }
            }
        }
        // The left label sits 2 px inside the border, and the right one is right-aligned using its
        // measured width.
        canvas.drawText(firstTime, getLeftBorderMargin() + getBorderWidth() + 2f, vp.mMainViewBottom + vp.mTextSize, paint);
        canvas.drawText(lastTime, getWidth() - getRightBorderMargin() - getBorderWidth() - paint.measureText(lastTime) - 2f, vp.mMainViewBottom + vp.mTextSize, paint);
    }

    /**
     * Draws one candle per visible slot, from vp.mPosition for at most vp.mCandleNum candles. Each
     * price maps to y = mMainChartBottom − (price − mMainMinData)·mMainDataRatio; with bottom
     * 377.5, min 10 and ratio 159.25, a price of 11 lands at y 218.25.
     */
    private void drawCandleLine(Canvas canvas, Paint paint) {
        if (mKLineDataList == null) {
            return;
        }

        // 重置画笔
        paint.reset();
        //抗锯齿
        paint.setAntiAlias(true);
        // Stroke width 2 px sets the width of both the wick lines and the hollow body outline.
        paint.setStrokeWidth(2);
        float x = getBorderWidth() + getLeftBorderMargin();
        for (int i = vp.mPosition, j = 0; i < mKLineDataList.size() && i < vp.mPosition + vp.mCandleNum; i++, j++) {
            KLineDataVo data = mKLineDataList.get(i);
            float startY = vp.mMainChartBottom - (float) (data.getOpen() - vp.mMainMinData) * vp.mMainDataRatio;
            float endY = vp.mMainChartBottom - (float) (data.getClose() - vp.mMainMinData) * vp.mMainDataRatio;
            float maxY = vp.mMainChartBottom - (float) (data.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio;
            float minY = vp.mMainChartBottom - (float) (data.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio;
            // The body fills the first 75% of the slot, leaving a gap before the next candle;
            // wicks run through the body's centre.
            float right = getBorderWidth() + getLeftBorderMargin() + j * vp.mCandleSpacing + vp.mCandleSpacing * 0.75f;

            // Screen y grows downward, so startY < endY means the open is above the close in
            // price: a falling candle, drawn with colour index 1 and the yin style.
            if (startY < endY) {//跌
                // Style 0 draws a hollow body; any other value fills it. Wicks are always drawn
                // with FILL.
                if (mKChartConfigVo.getKlineYinStyle() == 0) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }

                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                canvas.drawRect(x, startY, right, endY, paint);
                paint.setStyle(Paint.Style.FILL);
                // Upper wick from the high to the body top (the open when falling), lower wick
                // from the close to the low.
                canvas.drawLine((right - x) / 2 + x, maxY, (right - x) / 2 + x, startY, paint);
                canvas.drawLine((right - x) / 2 + x, endY, (right - x) / 2 + x, minY, paint);
            } else if (startY > endY) {//涨
                if (mKChartConfigVo.getKlineYangStyle() == 0) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }

                paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                canvas.drawRect(x, endY, right, startY, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawLine((right - x) / 2 + x, maxY, (right - x) / 2 + x, endY, paint);
                canvas.drawLine((right - x) / 2 + x, startY, (right - x) / 2 + x, minY, paint);

            } else {//持平
                // Open equals close: a horizontal tick plus a full high-to-low wick. Colour comes
                // from the previous close: below it uses index 1, otherwise index 0. The first
                // candle is compared against 0.
                double lastClose = 0;
                if (i > 0) {
                    lastClose = mKLineDataList.get(i - 1).getClose();
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }


                if (data.getClose() < lastClose) {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[1]);
                } else {
                    paint.setColor(QuoteColorConfig.getInstance().klineTrendColors[0]);
                }

                paint.setStyle(Paint.Style.FILL);
                canvas.drawLine(x, startY, right, startY, paint);
                canvas.drawLine((right - x) / 2 + x, maxY, (right - x) / 2 + x, minY, paint);
            }
            // The next left edge is recomputed from the slot index instead of accumulated, so each
            // candle starts exactly j+1 slots from the inner left.
            x = getBorderWidth() + getLeftBorderMargin() + (j + 1) * vp.mCandleSpacing;
        }
    }

    /**
     * 设置店可代数据
     *
     * @param dkVos
     */
    public void setDKVoData(List<KLineDataVo.DKVo> dkVos) {
        // Matching runs at once whether or not DK display is on, and postInvalidate queues a
        // redraw.
        mDkVos = dkVos;
        matchDKKlineData();
        postInvalidate();
    }

    public List<KLineDataVo.DKVo> getDkVos() {
        return mDkVos;
    }

    /**
     * Removes matched dk values from every held candle; also used by matchDKKlineData so results
     * from an earlier dk list do not survive.
     */
    public void clearMatchDKKlineData() {
        if (mKLineDataList == null) {
            return;
        }
        for (KLineDataVo kLineDataVo : mKLineDataList) {
            kLineDataVo.setDkVo(null);
        }
        postInvalidate();

    }

    /**
     * 将kline数据和店可代数据匹配
     */
    private void matchDKKlineData() {
        // Clearing first means candles not matched in this pass end up with no dk value, even when
        // the early return below is taken.
        clearMatchDKKlineData();
        if (mKLineDataList == null || mKLineDataList.isEmpty() || mDkVos == null || mDkVos.isEmpty()) {
            return;
        }

        if (pointType == POINT_TYPE_DK) { //正式点图
            // DK mode scans from the newest candle down to index 1 for the candle whose trading
            // day equals the last dk entry's date. If none matches, the index stays -1 and the
            // pairing loop below stops at its first step, so nothing is attached.
            int kLineBeginIndex = -1;
            //定位与最后一条dk数据日期相同的kline
            for (int i = mKLineDataList.size() - 1; i > 0; i--) {
                long tradingDay1 = mKLineDataList.get(i).getTradingDay();
                long dt1 = mDkVos.get(mDkVos.size() - 1).getDt();
                if (Math.abs(tradingDay1 - dt1) < 1) {
                    kLineBeginIndex = i;
                    break;
                }
            }

            // From that anchor, dk entries are paired with candles by position, walking both lists
            // backwards one step at a time without comparing more dates. Example: 10 candles,
            // anchor at index 8 and 5 dk entries give dk[4]→8, dk[3]→7, dk[2]→6, dk[1]→5,
            // dk[0]→4.
            for (int i = mDkVos.size() - 1; i >= 0; i--) {
                int kLineIndex = kLineBeginIndex--;
                if (kLineIndex < 0) {
                    break;
                }
                // Each candle gets its own DKVo built from dt and dk, so it does not share the
                // entry object from mDkVos.
                mKLineDataList.get(kLineIndex).setDkVo(new KLineDataVo.DKVo(mDkVos.get(i).getDt(), mDkVos.get(i).getDk()));
            }

        } else { //mm点图数据
            // MM mode walks both lists from the end, moving to the next older dk entry only when a
            // candle's day equals it. Example: candle days [1,2,3,5] with dk days [2,4,5]: day 5
            // matches; day 4 then never matches, so days 3 and 2 are not matched either; only one
            // candle gets a value.
            int j = mDkVos.size() - 1;
            for (int i = mKLineDataList.size() - 1; i > 0; i--) {
                if (j < 0) {
                    break;
                }
                if (Math.abs(mKLineDataList.get(i).getTradingDay() - mDkVos.get(j).getDt()) < 1) {
                    mKLineDataList.get(i).setDkVo(new KLineDataVo.DKVo(mDkVos.get(j).getDt(), mDkVos.get(j).getDk()));
                    j--;
                }
            }
        }
    }

    /**
     * 获取画mm线点
     */
    private List<Note> getMMPoint() {
        List<Note> notes = new ArrayList<>();
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return notes;
        }

        // 开始
        int kLineBeginIndex = vp.mPosition;
        // 结束
        int kLineEndIndex = vp.mPosition + vp.mCandleNum;
        // When the newest candle has no dk value the range shrinks by one. The end is not capped
        // at the list size here, so when the window extends past the list the size check inside
        // the loop is what stops the walk.
        if (mKLineDataList.get(mKLineDataList.size() - 1).getDkVo() == null) {
            kLineEndIndex--;
        }

        Note note = null;

        float drawX;
        int status = 0;//0表示空，1表示start 2表示end
        for (int i = kLineBeginIndex; i < kLineEndIndex; i++) {
            if (i >= mKLineDataList.size()) {
                break;
            }
            KLineDataVo kLineDataVo = mKLineDataList.get(i);
            if (kLineDataVo.getDkVo() == null) {
                continue;
            }

            // 1-based slot of this candle in the window. drawX = inner left + (slot −
            // 0.625)·spacing is the centre of the 75%-wide body; slot 3 at spacing 16 gives 38 px
            // from the inner left.
            int kLineCandleNo = i - vp.mPosition + 1;

            drawX = (float) (getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 0.625) * vp.mCandleSpacing);
            int currentDK = kLineDataVo.getDkVo().getDk();
            if ((note != null) && (currentDK == note.getDk())) {
                if (status == 0) {
                    note.setDk(kLineDataVo.getDkVo().getDk());
                    note.setStartX(drawX);
                    note.setStartY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                    if (note.getDk() == 0) {
                        note.setLowPrice(kLineDataVo.getLowPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    } else {
                        note.setHighPrice(kLineDataVo.getHighPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                    status = 1;
                } else {
                    if (kLineDataVo.getDkVo().getDk() == 0) {
                        if (note.getLowPrice() >= kLineDataVo.getLowPrice()) {
                            note.setLowPrice(kLineDataVo.getLowPrice());
                            note.setMiddleX(drawX);
                            note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                        }
                    } else {
                        if (note.getHighPrice() <= kLineDataVo.getHighPrice()) {
                            note.setHighPrice(kLineDataVo.getHighPrice());
                            note.setMiddleX(drawX);
                            note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                        }
                    }
                    note.setEndX(drawX);
                    note.setEndY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                    note.setDrawTriangle(true);
                    status = 2;
                }
            } else {
                if (note == null) {
                    note = new Note();
                    note.setDk(kLineDataVo.getDkVo().getDk());
                }
                // The note being closed tracks its extreme: the lowest low when its dk is 0,
                // otherwise the highest high, and its middle point moves to that candle.
                if (note.getDk() == 0) {
                    if (note.getLowPrice() >= kLineDataVo.getLowPrice()) {
                        note.setLowPrice(kLineDataVo.getLowPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                } else {
                    if (note.getHighPrice() <= kLineDataVo.getHighPrice()) {
                        note.setHighPrice(kLineDataVo.getHighPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                }
                note.setEndX(drawX);
                note.setEndY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                // The old note ends at this candle's close and is stored. The new note starts at
                // the same candle, so adjacent segments share that point.
                notes.add(note);
                note = new Note();
                note.setDk(currentDK);
                note.setStartX(drawX);
                note.setStartY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                note.setSign(true);
                if (note.getDk() == 0) {
                    //mm 点
                    note.setLowPrice(kLineDataVo.getLowPrice());
                    note.setMiddleX(drawX);
                    note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);

                    // Same icon anchor geometry as getDKPoint: a 0.75-slot marker set
                    // DEFAULT_SIGN_DISTANCE px beyond the candle's high for dk 0, or beyond its
                    // low otherwise.
                    float len = (float) (vp.mCandleSpacing * 0.75);
                    float h = len;
                    float middleSignY = vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio - DEFAULT_SIGN_DISTANCE;
                    float startSignY = middleSignY - h / 2;
                    float endSignY = startSignY;
                    note.setStartSignX(getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 1) * vp.mCandleSpacing);
                    note.setStartSignY(startSignY);
                    note.setMiddleSignX(note.getStartSignX() + h / 2);
                    note.setMiddleSignY(middleSignY);
                    note.setEndSignX(note.getStartSignX() + len);
                    note.setEndSignY(endSignY);
                } else {
                    note.setHighPrice(kLineDataVo.getHighPrice());
                    note.setMiddleX(drawX);
                    note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);

                    float len = (float) (vp.mCandleSpacing * 0.75);
                    float h = len;
                    float middleSignY = vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio + DEFAULT_SIGN_DISTANCE;
                    float startSignY = middleSignY + h / 2;
                    float endSignY = startSignY;
                    note.setStartSignX(getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 1) * vp.mCandleSpacing);
                    note.setStartSignY(startSignY);
                    note.setMiddleSignX(note.getStartSignX() + h / 2);
                    note.setMiddleSignY(middleSignY);
                    note.setEndSignX(note.getStartSignX() + len);
                    note.setEndSignY(endSignY);
                }
                status = 1;
            }
        }

        // Adds the note still open at the end. contains compares by identity, since Note does not
        // override equals, so the same object is never added twice.
        if (note != null && !notes.contains(note)) {
            notes.add(note);
        }

        return notes;
    }

    /**
     * Builds the Notes for DK mode over the visible window. Consecutive candles with the same dk
     * extend one note; a change of dk closes it at that candle and opens a signed note there.
     * Example for dk 1,1,0,0,0,1: note A spans slots 1–3 (peak at its highest high), note B spans
     * slots 3–6 with its lowest low as the middle, and note C starts at slot 6 with only an icon.
     */
    private List<Note> getDKPoint() {
        List<Note> notes = new ArrayList<>();
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return notes;
        }

        // 开始
        int kLineBeginIndex = vp.mPosition;
        // 结束: the window end, or the list end when fewer candles than the window are held
        int kLineEndIndex = Math.min(vp.mPosition + vp.mCandleNum, mKLineDataList.size());


        // Applied even when the window does not reach the newest candle. Example: 50 candles,
        // position 30, 20 visible gives an end of 50, reduced to 49.
        if (mKLineDataList.get(mKLineDataList.size() - 1).getDkVo() == null) { //如果最末尾的日K线没有数据
            kLineEndIndex--;
        }

        Note note = null;

        float drawX;
        int status = 0;//0表示空，1表示start 2表示end
        for (int i = kLineBeginIndex; i < kLineEndIndex; i++) {
            if (i >= mKLineDataList.size()) {
                break;
            }
            KLineDataVo kLineDataVo = mKLineDataList.get(i);


            if (kLineDataVo.getDkVo() == null) {
                continue;
            }

            // Created lazily with the first matched candle's dk, so that candle takes the equal-dk
            // branch and becomes the start of the first note.
            if (note == null) {
                note = new Note();
                note.setDk(kLineDataVo.getDkVo().getDk());
            }

            int kLineCandleNo = i - vp.mPosition + 1;

            drawX = (float) (getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 0.625) * vp.mCandleSpacing);
            int currentDK = kLineDataVo.getDkVo().getDk();
            if (currentDK != note.getDk()) { //f(t)与f(t-1)的dk不相等,认为是一段转折线的终点
                if (note.getDk() == 0) {
                    if (note.getLowPrice() >= kLineDataVo.getLowPrice()) {
                        note.setLowPrice(kLineDataVo.getLowPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                } else {
                    if (note.getHighPrice() <= kLineDataVo.getHighPrice()) {
                        note.setHighPrice(kLineDataVo.getHighPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                }
                // The closing note ends at this candle's close, the same point where the next note
                // starts.
                note.setEndX(drawX);
                note.setEndY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                notes.add(note);
                note = new Note();
                note.setDk(currentDK);
                note.setStartX(drawX);
                note.setStartY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                // Only notes opened at a change of dk carry an icon; the first note in the window
                // does not.
                note.setSign(true);
                if (note.getDk() == 0) {
                    //mm 点
                    note.setLowPrice(kLineDataVo.getLowPrice());
                    note.setMiddleX(drawX);
                    note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);

                    float len = (float) (vp.mCandleSpacing * 0.75);
                    float h = len;
                    // The anchor sits DEFAULT_SIGN_DISTANCE px above the high's y for dk 0, and
                    // below the low's y otherwise. drawDKIndex hangs the dk-0 bitmap above this
                    // anchor and the other one below it, so the icons land on opposite sides of
                    // the candle. Only middleSignX and middleSignY are read when drawing.
                    float middleSignY = vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio - DEFAULT_SIGN_DISTANCE;
                    float startSignY = middleSignY - h / 2;
                    float endSignY = startSignY;
                    note.setStartSignX(getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 1) * vp.mCandleSpacing);
                    note.setStartSignY(startSignY);
                    note.setMiddleSignX(note.getStartSignX() + h / 2);
                    note.setMiddleSignY(middleSignY);
                    note.setEndSignX(note.getStartSignX() + len);
                    note.setEndSignY(endSignY);
                } else {
                    note.setHighPrice(kLineDataVo.getHighPrice());
                    note.setMiddleX(drawX);
                    note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);

                    float len = (float) (vp.mCandleSpacing * 0.75);
                    float h = len;
                    float middleSignY = vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio + DEFAULT_SIGN_DISTANCE;
                    float startSignY = middleSignY + h / 2;
                    float endSignY = startSignY;
                    note.setStartSignX(getBorderWidth() + getLeftBorderMargin() + (kLineCandleNo - 1) * vp.mCandleSpacing);
                    note.setStartSignY(startSignY);
                    note.setMiddleSignX(note.getStartSignX() + h / 2);
                    note.setMiddleSignY(middleSignY);
                    note.setEndSignX(note.getStartSignX() + len);
                    note.setEndSignY(endSignY);
                }
                status = 1;
            } else { //dk相等
                if (status == 0) { //该段转折线的起点
                    note.setDk(kLineDataVo.getDkVo().getDk());
                    note.setStartX(drawX);
                    note.setStartY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                    if (note.getDk() == 0) {
                        note.setLowPrice(kLineDataVo.getLowPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    } else {
                        note.setHighPrice(kLineDataVo.getHighPrice());
                        note.setMiddleX(drawX);
                        note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                    }
                    status = 1;
                } else { //不是起点
                    if (kLineDataVo.getDkVo().getDk() == 0) {
                        if (note.getLowPrice() >= kLineDataVo.getLowPrice()) {
                            note.setLowPrice(kLineDataVo.getLowPrice());
                            note.setMiddleX(drawX);
                            note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                        }
                    } else {
                        if (note.getHighPrice() <= kLineDataVo.getHighPrice()) {
                            note.setHighPrice(kLineDataVo.getHighPrice());
                            note.setMiddleX(drawX);
                            note.setMiddleY(vp.mMainChartBottom - (float) (kLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio);
                        }
                    }
                    note.setEndX(drawX);
                    note.setEndY(vp.mMainChartBottom - (float) (kLineDataVo.getClose() - vp.mMainMinData) * vp.mMainDataRatio);
                    // A triangle is flagged once a note covers two or more candles; a note opened
                    // at the last candle keeps only its icon.
                    note.setDrawTriangle(true);
                    status = 2;
                }
            }
            // Reached only when the window's last candle has a dk value, because the null check
            // near the top of the loop skips past it otherwise.
            if (i == kLineEndIndex - 1) {//最后一个点
                if (!notes.contains(note)) {
                    notes.add(note);
                }
            }
        }

        return notes;
    }

    /**
     * 绘制店可代指标
     *
     * @param canvas
     * @param paint
     */
    private void drawDKIndex(Canvas canvas, Paint paint) {

        // Chooses the Note builder by point type; both read the matched DKVo on visible candles,
        // so matching must already have run.
        List<Note> notes;
        if (pointType == POINT_TYPE_DK) {
            notes = getDKPoint();
        } else {
            notes = getMMPoint();
        }

        float startX;
        float startY;
        float middleX;
        float middleY;
        float endX;
        float endY;
        int dk;
        //绘制线
        paint.reset();
        paint.setAntiAlias(true);
        // The 2 dp stroke width is set, but paths are painted with FILL, so triangles appear as
        // filled areas.
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2F));
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < notes.size(); i++) {
            Note item = notes.get(i);

            // Triangles are drawn only in DK mode and only for notes spanning two or more candles;
            // the path joins start, extreme and end points.
            if (item.isDrawTriangle() && pointType == POINT_TYPE_DK) {
                Path path = new Path();
                startX = item.getStartX();
                startY = item.getStartY();
                middleX = item.getMiddleX();
                middleY = item.getMiddleY();
                endX = item.getEndX();
                endY = item.getEndY();

                path.moveTo(startX, startY);
                // The extreme vertex is shifted one pixel right of its candle centre.
                path.lineTo(middleX + 1, middleY);
                path.lineTo(endX, endY);
                path.close();

                dk = item.getDk();
                // dk 0 uses dkKlineTrendColors[1]; any other value uses index 0.
                if (dk == 0) {
                    paint.setColor(QuoteColorConfig.getInstance().dkKlineTrendColors[1]);
                } else {
                    paint.setColor(QuoteColorConfig.getInstance().dkKlineTrendColors[0]);
                }
                canvas.drawPath(path, paint);
            }

            //绘制图片
            if (item.isSign()) {
                if (item.getDk() == 0) {
                    canvas.drawBitmap(mKongBitmap, null, new Rect((int) (item.getMiddleSignX() - vp.bitmapWidth / 2), (int) (item.getMiddleSignY() - vp.bitmapheight), (int) (item.getMiddleSignX() + vp.bitmapWidth / 2), (int) (item.getMiddleSignY())), paint);
                } else {
                    canvas.drawBitmap(mDuoBitmap, null, new Rect((int) (item.getMiddleSignX() - vp.bitmapWidth / 2), (int) (item.getMiddleSignY()), (int) (item.getMiddleSignX() + vp.bitmapWidth / 2), (int) (item.getMiddleSignY() + vp.bitmapheight)), paint);
                }
            }

        }

    }

    /**
     * Description: 绘制Y轴文本
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawMainYAxisText(Canvas canvas, TextPaint paint, float rang) {
        // One label per horizontal grid line, from max downward in steps of range/(N−1); max 12,
        // min 10 and five lines give 12, 11.5, 11, 10.5, 10. Outside mode right-aligns them 12 px
        // left of the frame; inside mode left-aligns them 2 px inside it.
        if (rang == 0) {
            return;
        }
        paint.reset();
        int colorText = QuoteColorConfig.getInstance().colorText;
        paint.setColor(colorText);
        paint.setTextSize(vp.mTextSize);
        paint.setAntiAlias(true);
        float topData = vp.mMainMaxData;
        //Y轴数据矫正
        float yDataLen = rang / (vp.mMainLatNum - 1);
        for (int i = 0; i < vp.mMainLatNum; i++) {
            if (vp.mIsDrawOutside) {
                canvas.drawText(FormatParser.round2String(topData, mDigits), getLeftBorderMargin() - getBorderWidth() / 2f - 12 - paint.measureText(FormatParser.round2String(topData, mDigits)), getBorderWidth() + getTopBorderMargin() + vp.mTextSize / 2f + i * vp.mMainLatSpacing + vp.mMainVPadding + vp.mMainTopSpacing, paint);
            } else {
                canvas.drawText(FormatParser.round2String(topData, mDigits), getBorderWidth() + getLeftBorderMargin() + 2f, getBorderWidth() + getTopBorderMargin() + vp.mTextSize / 2f + i * vp.mMainLatSpacing + vp.mMainTopSpacing + vp.mMainVPadding, paint);
            }
            topData -= yDataLen;
        }
    }

    /**
     * Description: 绘制Y轴文本
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * Return
     */
    private void drawViceYAxisText(Canvas canvas, TextPaint paint) {
        // Sub-pane labels run from min upward, one per grid line. Type 21 is formatted with
        // FormatParser.round2StringWithWan plus the 手 suffix, other types with the number format.
        // The bottom label is lifted 2 px, the top one pushed down by the text size, and the rest
        // centred on their lines. vp.mViceKIndexVo must be non-null.
        paint.reset();
        int colorText = QuoteColorConfig.getInstance().colorText;
        paint.setColor(colorText);
        paint.setTextSize(vp.mTextSize);
        paint.setAntiAlias(true);
        float bottomData = vp.mViceMinData;
        //Y轴数据矫正
        float yDataLen = (vp.mViceMaxData - vp.mViceMinData) / (vp.mViceLatNum - 1);
        if (vp.mIsDrawOutside) {
            for (int i = 0; i < vp.mViceLatNum; i++) {

                String str = "";
                if (vp.mViceKIndexVo.type == 21) {
                    str = FormatParser.round2StringWithWan(bottomData, 2, true) + "手";
                } else {
                    str = FormatParser.getNumberFormat().format(bottomData);
                }

                if (i == 0) {
                    canvas.drawText(str, getLeftBorderMargin() - getBorderWidth() / 2f - 12 - paint.measureText(str), vp.mViceChartBottom - i * vp.mViceLatSpacing - 2f, paint);
                } else if (i == vp.mViceLatNum - 1) {
                    canvas.drawText(str, getLeftBorderMargin() - getBorderWidth() / 2f - 12 - paint.measureText(str), vp.mViceChartBottom + vp.mTextSize - i * vp.mViceLatSpacing, paint);
                } else {
                    // In outside mode, for type 22 the second label becomes 0 placed at the zero
                    // value's y instead of on its grid line.
                    if (i == 1 && vp.mViceKIndexVo.type == 22) {
                        String roundStr = FormatParser.round2String(0, mDigits);
                        // Zero maps to bottom − (0 − min)·ratio; min −2, max 2 and a height of 100
                        // give ratio 25, so 0 sits 50 px above the bottom.
                        float y = vp.mViceChartBottom - (0.f - vp.mViceMinData) * vp.mViceDataRatio;
                        canvas.drawText(roundStr, getLeftBorderMargin() - getBorderWidth() / 2f - 12 - paint.measureText(roundStr), y, paint);
                    } else {
                        canvas.drawText(str, getLeftBorderMargin() - getBorderWidth() / 2f - 12 - paint.measureText(str), vp.mViceChartBottom + vp.mTextSize / 2 - i * vp.mViceLatSpacing, paint);
                    }
                }

                bottomData += yDataLen;
            }
        } else {
            for (int i = 0; i < vp.mViceLatNum; i++) {
                String str = "";

                if (vp.mViceKIndexVo.type == 21) {
                    str = FormatParser.round2StringWithWan(bottomData, 2, true) + "手";
                } else {
                    str = FormatParser.getNumberFormat().format(bottomData);
                }

                if (i == 0) {
                    canvas.drawText(str, getBorderWidth() + getLeftBorderMargin() + 2f, vp.mViceChartBottom - i * vp.mViceLatSpacing - 2f, paint);
                } else if (i == vp.mViceLatNum - 1) {
                    canvas.drawText(str, getBorderWidth() + getLeftBorderMargin() + 2f, vp.mViceChartBottom + vp.mTextSize - i * vp.mViceLatSpacing, paint);
                } else {
                    canvas.drawText(str, getBorderWidth() + getLeftBorderMargin() + 2f, vp.mViceChartBottom + vp.mTextSize / 2 - i * vp.mViceLatSpacing, paint);
                }
                bottomData += yDataLen;
            }
        }
    }

    /**
     * Description: 绘制十字线
     * Params:
     * @param canvas 画布
     * @param paint 画笔
     * @param textPaint 文本画笔
     * Return
     */
    private void drawCrossLine(Canvas canvas, Paint paint, TextPaint textPaint) {
        // Draws the cross for the candle under the stored touch point, the price and date labels
        // for that candle, and its legend values. An empty list turns the cross off.
        if (!mIsShowCross) {
            return;
        }
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            mIsShowCross = false;
            return;
        }

        // Touch x becomes a candle index: position + (x − inner left)/spacing, floored. Position
        // 10, spacing 16 and x 42 with 2 px of border and margin give 10 + 2.5, floored to 12.
        int index = (int) Math.floor(vp.mPosition + (mCrossPointF.x - (getBorderWidth() + getLeftBorderMargin())) / vp.mCandleSpacing);
        // Clamped first to the list and then to the visible window, so the cross never lands on an
        // off-screen candle.
        if (index >= mKLineDataList.size() - 1) {
            index = mKLineDataList.size() - 1;
        } else if (index <= 0) {
            index = 0;
        }

        if (index < vp.mPosition) {
            index = vp.mPosition;
        }

        if (index >= vp.mCandleNum + vp.mPosition) {
            index = vp.mCandleNum + vp.mPosition - 1;
        }


        KLineDataVo data = mKLineDataList.get(index);
        // The first candle has no previous close, so its own open is used below to pick the rise
        // or fall colour.
        double preClose = Double.NaN;
        if ((index - 1) >= 0) {
            preClose = mKLineDataList.get(index - 1).getClose();
        }

        // The vertical line is at 40% of the slot and the horizontal line at the close price.
        mCrossX = getBorderWidth() + getLeftBorderMargin() + (index - vp.mPosition) * vp.mCandleSpacing + vp.mCandleSpacing * 0.4f;
        mCrossY = vp.mMainChartBottom - ((float) data.getClose() - vp.mMainMinData) * vp.mMainDataRatio;
        mIsShowCross = true;

        int trendColor = QuoteColorConfig.getInstance().colorMuted;
        //涨跌色
        if (Double.isNaN(preClose)) {
            // 确保趋势色不为空白
            preClose = data.getOpen();
        }

        if (data.getClose() > preClose) {
            trendColor = QuoteColorConfig.getInstance().colorRise;
        } else if (data.getClose() < preClose) {
            trendColor = QuoteColorConfig.getInstance().colorFall;
        }

        // The close is rounded to mDigits and parsed back, and the label shows that rounded value.
        float currentValue = FormatParser.parseFloat(FormatParser.round2String(data.getClose(), mDigits));
        // data.getVol() is called without a null check, so every candle needs a volume object for
        // the cross to draw.
        float bottomValue = FormatParser.parseFloat(FormatParser.round2String(data.getVol().getVolume(), mDigits));
        String date = TimeUtils.formatTime("yyyy/MM/dd", data.getTime() * 1000L);
        //显示时间时同时展示时分
        if (mIsShowTime) {
            date = TimeUtils.formatTime("MM/dd HH:mm", data.getTime() * 1000L);
        }

        int[] colors = new int[]{trendColor, QuoteColorConfig.getInstance().colorText};
        // The listener gets the candle index on every frame that shows a cross; its exceptions are
        // caught so the cross still draws.
        if (mOnKLineListener != null) {
            try {
                mOnKLineListener.transferData(this, true, mCrossX, mKLineDataList, index, vp.mViceKIndexVo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //显示指定位置上所有指标值
        drawIndexValue(canvas, index);

        // The horizontal line spans the inner width; the vertical line is drawn in both panes,
        // leaving the gap between them empty.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(QuoteColorConfig.getInstance().colorHighlightText);
        paint.setStrokeWidth(1f);
        canvas.drawLine(getBorderWidth() + getLeftBorderMargin(), mCrossY, vp.mViewWidth - getBorderWidth() - getRightBorderMargin(), mCrossY, paint);
        canvas.drawLine(mCrossX, getTopBorderMargin() + getBorderWidth() + vp.mMainTopSpacing, mCrossX, vp.mMainViewBottom, paint);
        canvas.drawLine(mCrossX, vp.mMainViewBottom + vp.mMainViceSpacing, mCrossX, vp.mViceChartBottom, paint);
        // A new Paint is made on each frame for the 6 px dot at the close point.
        Paint mPaint = new Paint();
        mPaint.setColor(QuoteColorConfig.getInstance().colorNeutralText);
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(255);
        canvas.drawCircle(mCrossX, mCrossY, 6, mPaint);
        textPaint.setColor(QuoteColorConfig.getInstance().colorMuted);
        float roundRectPadding = DensityUtils.dp2px(getContext(), 10F);
        //绘制Y轴对应的当前显示值
        String showPrice = FormatParser.round2String(currentValue, mDigits);
        float yAxisY = mCrossY;
        //校验可绘制范围
        if (((mCrossY - (vp.mTextSize + 6) / 2) <= (getTopBorderMargin() + getBorderWidth()))) {
            yAxisY = (getTopBorderMargin() + getBorderWidth() + (vp.mTextSize + 6) / 2);
        }
        if ((((vp.mTextSize + 6) / 2) + yAxisY) >= (vp.mMainChartBottom)) {
            yAxisY = (vp.mMainChartBottom - (vp.mTextSize + 6) / 2);
        }

        float bottomValuePaintLength = textPaint.measureText(showPrice);
        // Each box is painted twice, first with getWhiteRoundRectPaint and then with
        // getBlackRoundRectPaint; outside mode puts the box left of the frame, inside mode just
        // inside it.
        if (vp.mIsDrawOutside) {
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2f - bottomValuePaintLength - roundRectPadding, yAxisY - (vp.mTextSize + 6) / 2, getLeftBorderMargin() - getBorderWidth() / 2f, (vp.mTextSize + 6) / 2 + yAxisY), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() - getBorderWidth() / 2f - bottomValuePaintLength - roundRectPadding, yAxisY - (vp.mTextSize + 6) / 2, getLeftBorderMargin() - getBorderWidth() / 2f, (vp.mTextSize + 6) / 2 + yAxisY), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[0]);
            canvas.drawText(showPrice, getLeftBorderMargin() - getBorderWidth() / 2f - bottomValuePaintLength - roundRectPadding / 2f, yAxisY + vp.mTextSize / 2 - 3, textPaint);
        } else {
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2f, yAxisY - (vp.mTextSize + 6) / 2, getLeftBorderMargin() + getBorderWidth() / 2f + bottomValuePaintLength + roundRectPadding, (vp.mTextSize + 6) / 2 + yAxisY), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(getLeftBorderMargin() + getBorderWidth() / 2f, yAxisY - (vp.mTextSize + 6) / 2, getLeftBorderMargin() + getBorderWidth() / 2f + bottomValuePaintLength + roundRectPadding, (vp.mTextSize + 6) / 2 + yAxisY), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[0]);
            canvas.drawText(showPrice, getLeftBorderMargin() + getBorderWidth() / 2f + roundRectPadding / 2f, yAxisY + vp.mTextSize / 2 - 3, textPaint);
        }

        String showDate = date;
        float showDateLength = textPaint.measureText(date);
        // The date box is centred on the cross and clamped between the left and right frame edges,
        // then drawn just above the main pane bottom.
        float xAxisX = mCrossX - (showDateLength + roundRectPadding) / 2;
        //校验可绘制范围
        if (xAxisX <= (getLeftBorderMargin() + getBorderWidth() / 2)) {
            xAxisX = (getLeftBorderMargin() + getBorderWidth() / 2);
        } else if (xAxisX >= (getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - showDateLength - roundRectPadding)) {
            xAxisX = (getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - showDateLength - roundRectPadding);
        }
        canvas.drawRoundRect(new RectF(xAxisX, vp.mMainViewBottom - vp.mTextSize - 3, xAxisX + showDateLength + roundRectPadding, vp.mMainViewBottom), 5, 5, getWhiteRoundRectPaint(paint));
        canvas.drawRoundRect(new RectF(xAxisX, vp.mMainViewBottom - vp.mTextSize - 3, xAxisX + showDateLength + roundRectPadding, vp.mMainViewBottom), 5, 5, getBlackRoundRectPaint(paint));
        textPaint.setColor(colors[1]);
        canvas.drawText(showDate, xAxisX + roundRectPadding / 2f, vp.mMainViewBottom - 4, textPaint);

        // For type 21 a volume box is centred on the cross at y = view height − sub-pane height,
        // with the same horizontal clamping as the date box.
        if (21 == vp.mViceKIndexVo.type) {
            String volumeStr = FormatParser.round2StringWithWan(bottomValue, 2, false);
            float volumePaintLength = textPaint.measureText(volumeStr);
            float centerX = mCrossX - (volumePaintLength + roundRectPadding) / 2;

            if (centerX <= (getLeftBorderMargin() + getBorderWidth() / 2)) {
                centerX = (getLeftBorderMargin() + getBorderWidth() / 2);
            } else if (centerX >= (getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volumePaintLength - roundRectPadding)) {
                centerX = (getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - volumePaintLength - roundRectPadding);
            }
            canvas.drawRoundRect(new RectF(centerX, vp.mViewHeight - vp.mViceChartHeight, centerX + volumePaintLength + roundRectPadding, vp.mViewHeight - vp.mViceChartHeight + vp.mTextSize + 6), 5, 5, getWhiteRoundRectPaint(paint));
            canvas.drawRoundRect(new RectF(centerX, vp.mViewHeight - vp.mViceChartHeight, centerX + volumePaintLength + roundRectPadding, vp.mViewHeight - vp.mViceChartHeight + vp.mTextSize + 6), 5, 5, getBlackRoundRectPaint(paint));
            textPaint.setColor(colors[1]);
            canvas.drawText(volumeStr, centerX + roundRectPadding / 2f, vp.mViewHeight - vp.mViceChartHeight + vp.mTextSize, textPaint);
        }
    }

    /**
     * description: 计算主图和副图指标数据
     */
    private void calculateMainViceIndex() {
        // Both indicators calculate over the whole list on every draw, not just the visible
        // window, before updating ranges with vp.
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return;
        }
        //计算主图指标数据
        mRenderFactory.getIndicator(vp.mMainKIndexVo).calculate(mKLineDataList);
        //计算副图指标数据
        mRenderFactory.getIndicator(vp.mViceKIndexVo).calculate(mKLineDataList);

        mRenderFactory.getIndicator(vp.mMainKIndexVo).updateRange(mKLineDataList, vp);
        mRenderFactory.getIndicator(vp.mViceKIndexVo).updateRange(mKLineDataList, vp);
    }

    /**
     * description: 指标线绘制
     */
    private void drawIndexLine(Canvas canvas) {
        // Indicator lines are skipped when there is no list or the position lies past its end.
        if (mKLineDataList == null || vp.mPosition >= mKLineDataList.size()) {
            return;
        }
        //绘制主图指标线
        mRenderFactory.getIndicator(vp.mMainKIndexVo).drawIndicator(canvas, mKLineDataList, vp);
        //绘制副图指标线
        mRenderFactory.getIndicator(vp.mViceKIndexVo).drawIndicator(canvas, mKLineDataList, vp);
    }

    /**
     * description: 显示指定位置上指标数据值
     */
    private void drawIndexValue(Canvas canvas, int index) {
        // Draws each indicator's legend values for the given candle index; onDraw passes the last
        // visible candle and drawCrossLine passes the crossed one.
        mRenderFactory.getIndicator(vp.mMainKIndexVo).drawLegend(getContext(), canvas, mKLineDataList, vp, index, mDigits);
        mRenderFactory.getIndicator(vp.mViceKIndexVo).drawLegend(getContext(), canvas, mKLineDataList, vp, index, mDigits);
    }

    /**
     * desc 蜡烛线的最高最低值绘制
     *
     * @param canvas
     */
    private void drawHighLowValue(Canvas canvas) {
        // The tags are drawn only when the config flag is set; vp.mMaxKLineData and
        // vp.mMinKLineData are read from vp, and a null entry skips that tag.
        if (!mKChartConfigVo.isHighLowShow()) {
            return;
        }
        //绘制最高值
        if (vp.mMaxKLineData != null) {
            drawKLineHighLowValuePaint(canvas, vp.mMaxKLineData, true);
        }

        //绘制最低值
        if (vp.mMinKLineData != null) {
            drawKLineHighLowValuePaint(canvas, vp.mMinKLineData, false);
        }
    }


    /**
     * desc 绘制最近交易日的信号标记及其连线，并记录可点击区域
     *
     * @param canvas
     * @param paint
     */
    private void drawSignalPoint(Canvas canvas, Paint paint) {
        // Reset before any check, so each early return below leaves an empty tap target.
        dkTouchRec = new Rect();
        if (recentlyTradeDate <= 0) {
            return;
        }

        if(mKLineDataList == null || mKLineDataList.size() ==0){
            return;
        }

        KLineDataVo recentlyKLineDataVo = null;
        int index = 0;
        // Linear search from the oldest candle; the first candle whose trading day equals
        // recentlyTradeDate is used.
        for (int i = 0; i < mKLineDataList.size(); i++) {
            if (Math.abs(mKLineDataList.get(i).getTradingDay() - recentlyTradeDate) < 1) {
                recentlyKLineDataVo = mKLineDataList.get(i);
                index = i;
                break;
            }
        }

        if (recentlyKLineDataVo == null) {
            return;
        }

        // Sizes are in typographic points (1/72 inch) via TypedValue, plus 0.5 px.
        float dkSignalTextPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 28, getContext().getResources().getDisplayMetrics()) + 0.5f;
        float dkSignalTextPadding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 56, getContext().getResources().getDisplayMetrics()) + 0.5f;
        float lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 64, getContext().getResources().getDisplayMetrics()) + 0.5f;
        float signalImageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 40, getContext().getResources().getDisplayMetrics()) + 0.5f;

        //绘制线
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2F));
        paint.setStyle(Paint.Style.FILL);

        // Skipped when the signal candle lies before the first visible candle.
        if (index - vp.mPosition < 0) {
            return;
        }

        // x of the candle body's centre: slot start plus half of the 75% body width.
        float stopX = getBorderWidth() + getLeftBorderMargin() + (index - vp.mPosition) * vp.mCandleSpacing + vp.mCandleSpacing * 0.75f / 2;
        int imageX;
        Paint signalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        signalPaint.setStyle(Paint.Style.STROKE);
        signalPaint.setStrokeWidth(2);
        signalPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_4785FF));

        float startX = stopX;
        float startY = vp.mMainChartBottom - (float) (recentlyKLineDataVo.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio;
        // When there is enough room left of the candle, the horizontal leg runs left and the GIF
        // sits left of it; otherwise the leg runs right and the GIF starts at its end. The
        // vertical leg always runs from a fixed y down to the candle's high.
        if (startX - dkSignalTextPadding2 - lineHeight >= 0) {
            imageX = (int) (startX - lineHeight - AutoSizeUtils.pt2px(getContext(), 40));
            dkTouchRec.set((int) (startX - lineHeight - signalImageHeight - signalImageHeight / 2), (int) (100 - signalImageHeight / 2), (int) ((int) startX - lineHeight + signalImageHeight / 2), (int) (100 + signalImageHeight + signalImageHeight / 2));
            canvas.drawLine(startX, 100 + dkSignalTextPadding / 2, startX,
                    startY, signalPaint);
            canvas.drawLine(startX, 100 + dkSignalTextPadding / 2, startX - lineHeight, 100 + dkSignalTextPadding / 2, signalPaint);
        } else {
            stopX = startX + lineHeight;
            imageX = (int) stopX;
            dkTouchRec.set((int) (stopX - signalImageHeight / 2), (int) (100 - signalImageHeight / 2), (int) ((int) startX + lineHeight + signalImageHeight + signalImageHeight / 2), (int) (100 + signalImageHeight + signalImageHeight / 2));
            canvas.drawLine(startX, 100 + dkSignalTextPadding / 2, startX,
                    startY, signalPaint);
            canvas.drawLine(startX, 100 + dkSignalTextPadding / 2, stopX, 100 + dkSignalTextPadding / 2, signalPaint);

        }


        // While not paused, each frame advances the clock, draws the GIF frame and requests
        // another frame through invalidateView, so the whole view keeps redrawing while the marker
        // is shown.
        if (mMovie != null) {
            if (!mPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas, imageX, 84);
                invalidateView();
            } else {
                drawMovieFrame(canvas, imageX, 84);
            }
        }

    }

    /**
     * Returns an empty rectangle when the signal is hidden or not yet drawn. Otherwise it returns
     * the field itself, so a caller that changes it affects hit tests until the next draw.
     */
    public Rect getDkTouchRect() {
        if (dkTouchRec == null || !isShowSignal) {
            dkTouchRec = new Rect(0, 0, 0, 0);
        }

        return dkTouchRec;
    }

    /**
     * desc 绘制最高或最低打值
     *
     * @param canvas
     * @param kLineDataVo
     * @param isHigh      true ：最高       false：最低
     */
    private void drawKLineHighLowValuePaint(Canvas canvas, KLineDataVo kLineDataVo, boolean isHigh) {
        // Draws the value label and a 2 px leader line for the highest high or lowest low. The box
        // is text width plus 2×8 dp wide and text height plus 2×2 dp high, and is centred
        // vertically on the price. Only the line and the text are painted.
        TextPaint mPaints = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaints.setTextSize(vp.mHighLowTextSize);
        mPaints.setFakeBoldText(true);
        String valueHigh = FormatParser.round2String(kLineDataVo.getHighPrice(), mDigits);
        String valueLow = FormatParser.round2String(kLineDataVo.getLowPrice(), mDigits);

        float textWidth = isHigh ? mPaints.measureText(valueHigh) : mPaints.measureText(valueLow);
        float textHeight = mPaints.getTextSize();

        int roundWidth = (int) (textWidth + DensityUtils.dp2px(getContext(), 8F) * 2);
        int roundHeight = (int) (textHeight + DensityUtils.dp2px(getContext(), 2F) * 2);

        float roundMargin = DensityUtils.dp2px(getContext(), 16F);

        int pos = isHigh ? vp.mMaxDataPosition : vp.mMinDataPosition;  //最大值或最小值下标

        // Converts the list index to a slot in the window. Slot 5 with spacing 16 and 2 px of
        // border and margin gives startX = 2 + 80 + 6 = 88 at the body centre.
        pos = pos - vp.mPosition;  //转化成屏幕上的下标

        float startX = vp.mBorderWidth + vp.mBorderLeft + pos * vp.mCandleSpacing;
        startX = startX + vp.mCandleSpacing * 0.75f / 2;  //linAxis 的x坐标

        float startY;
        if (isHigh) {
            startY = vp.mMainChartBottom - (float) (vp.mMaxKLineData.getHighPrice() - vp.mMainMinData) * vp.mMainDataRatio;
            //最高的圆角矩形中心点的Y轴位置
        } else {
            startY = vp.mMainChartBottom - (float) (vp.mMinKLineData.getLowPrice() - vp.mMainMinData) * vp.mMainDataRatio;
            //最低的圆角矩形中心点的Y轴位置
        }

        float roundLeft = 0.0f;
        float roundTop = 0.0f;
        // The label goes right of the candle when the space to the right frame exceeds the 16 dp
        // margin plus the box width; otherwise it goes left. The leader runs 16 dp from the candle
        // centre toward the box.
        if ((getWidth() - getRightBorderMargin() - startX) > (roundMargin + roundWidth)) {
            //线在左，矩形在右
            roundLeft = startX + roundMargin;
            roundTop = isHigh ? (startY - roundHeight / 2) : (startY - roundHeight / 2);
        } else {
            //线在右，矩形在左
            roundLeft = isHigh ? (startX - roundMargin - roundWidth) : (startX - roundMargin - roundWidth);
            roundTop = isHigh ? (startY - roundHeight / 2) : (startY - roundHeight / 2);
        }


        //矩形中的值
        float textLeft = 0.0f;
        float textTop = 0.0f;
        float lineEndX = startX - roundMargin;
        if (isHigh) {
            if ((getWidth() - getRightBorderMargin() - startX) <= (roundMargin + roundWidth)) {
                textLeft = roundLeft + (roundWidth - textWidth) / 2;
                lineEndX = startX - roundMargin;
            } else {
                textLeft = roundLeft + (roundWidth - textWidth) / 2;
                lineEndX = startX + roundMargin;
            }
            textTop = roundTop + (roundHeight + textHeight) / 2 - 3;
        } else {
            if ((getWidth() - getRightBorderMargin() - startX) <= (roundMargin + roundWidth)) {
                textLeft = roundLeft + (roundWidth - textWidth) / 2;
                lineEndX = startX - roundMargin;
            } else {
                textLeft = roundLeft + (roundWidth - textWidth) / 2;
                lineEndX = startX + roundMargin;
            }
            textTop = roundTop + (roundHeight + textHeight) / 2 - 3;

        }

        Paint linepaint = new Paint();
        linepaint.setAntiAlias(true);
        linepaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        linepaint.setStrokeWidth(2);
        canvas.drawLine(startX, startY, lineEndX, startY, linepaint);

        mPaints.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        if (isHigh) {
            canvas.drawText(valueHigh, textLeft, textTop, mPaints);   //最高
        } else {
            canvas.drawText(valueLow, textLeft, textTop, mPaints);  //最低

        }

    }


    /**
     * Description: 处理移动事件
     * @param event 移动事件
     * @param downX event 按下的X坐标
     * @return true：本次事件已处理；否则，未处理
     */
    public boolean performDrag(MotionEvent event, float downX) {
        // Moves by whole candles, counted from the raw x distance since downX, at least 1, and
        // only after more than half a slot. Example: spacing 16 and scroll −50 give a count of 3.
        // A leftward finger move shows newer candles, capped at size − mCandleNum.
        if (mKLineDataList == null) {
            return false;
        }
        float scrollX = event.getRawX() - downX;
        int changeCount = (int) Math.abs(scrollX / vp.mCandleSpacing);
        changeCount = changeCount == 0 ? 1 : changeCount;
        if (scrollX < 0f - vp.mCandleSpacing / 2) {//左移，过滤小于半个宽度的距离
            //左移
            if (mKLineDataList.size() >= vp.mCandleNum) {
                vp.mPosition += changeCount;
                if (vp.mPosition >= mKLineDataList.size() - vp.mCandleNum) {
                    vp.mPosition = mKLineDataList.size() - vp.mCandleNum;
                }

                if (vp.mPosition >= mKLineDataList.size()) {
                    vp.mPosition = mKLineDataList.size() - 1;
                }
            }
            invalidate();
            return true;
        } else if (scrollX > vp.mCandleSpacing / 2) {
            //右移，过滤小于半个宽度的距离
            if (mKLineDataList.size() >= vp.mCandleNum) {
                // A rightward move shows older candles. Reaching index 0 asks for more data unless
                // a load is already in progress.
                vp.mPosition -= changeCount;
            }
            if (vp.mPosition <= 0) {
                vp.mPosition = 0;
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
     * Description: 处理快速滑动事件
     * @param velocityX x轴方向的速度
     */
    public void performFling(float velocityX, float velocityY) {
        // Does nothing for lists shorter than the window or speeds below one slot per unit. Step
        // count is |velocityX|/spacing, so −80 at spacing 16 gives 5. The position moves one
        // candle at a time and stops at either bound.
        if (mKLineDataList == null) {
            return;
        }
        int size = mKLineDataList.size();
        if (size < vp.mCandleNum) {
            return;
        }
        if (Math.abs(velocityX) > vp.mCandleSpacing) {
            mTouchListener.setLastFlingDist(velocityY);
            int step = (int) Math.abs(velocityX / vp.mCandleSpacing);
            if (velocityX < 0f) {//左移
                for (int i = step - 1; i >= 0; i--) {
                    vp.mPosition++;
                    if (vp.mPosition < size - vp.mCandleNum) {
                        invalidate();
                        continue;
                    } else {
                        vp.mPosition = size - vp.mCandleNum;
                    }
                    if (vp.mPosition >= size) {
                        vp.mPosition = size - 1;
                    }
                    invalidate();
                    break;
                }
            } else {//右移
                for (int i = step - 1; i >= 0; i--) {
                    vp.mPosition--;
                    if (vp.mPosition > 0) {
                        invalidate();
                        continue;
                    } else {
                        vp.mPosition = 0;
                    }
                    invalidate();

                    // Reaching the oldest candle by fling asks for more data, guarded by the same
                    // loading flag as performDrag.
                    if (mOnKLineListener != null && !mIsLeftLoading) {
                        mIsLeftLoading = mOnKLineListener.onLeftLoadMore();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Description: 保存缩放前的X轴位置，用于记录本次缩放的位置
     */
    public void savePreZoomPosition(PointF pointF) {
        // Must be called when the pinch starts, before performZoom, because zoom scales from these
        // snapshots. With no list the touched index is 0.
        mTouchPosition = calculationTouchPositionSimple(pointF);
        mTouchCandleNum = vp.mCandleNum;
        mTouchStartPosition = vp.mPosition;
    }

    /**
     * Description: 缩放
     * @param event 事件参数
     * @param downDistance 按下时的两点距离
     */
    public boolean performZoom(MotionEvent event, float downDistance) {
        // Events with one pointer, or fingers 10 px apart or closer, are consumed but change
        // nothing.
        if (event.getPointerCount() < 2) {
            return true;
        }
        float newDistance = ChartUtils.spacing(event);
        if (newDistance <= 10) {
            return true;
        }
        // Zoom factor is the current x spread over the spread at touch-down, which must be
        // non-zero; f below 1 shows more candles.
        float f = ChartUtils.getXDist(event) / downDistance;
        // Limits are checked against the current count only, so one event can still push the new
        // count past mMaxCandleNum; below mMinCandleNum it is held at that minimum. false is
        // returned only once a limit is already reached.
        boolean isSmall = f < 1;
        if (isSmall) {
            if (vp.mCandleNum < vp.mMaxCandleNum) {
                //缩小
            } else {
                return false;
            }
        } else {
            if (vp.mCandleNum > vp.mMinCandleNum) {
                //放大
            } else {
                return false;
            }
        }
        if (mTouchPosition != -1) {
            // Keeps the touched candle fixed: new position = touch − (touch − start)/f. Touch 100,
            // start 80 and f 2 give 90, and the count becomes half the snapshot count.
            vp.mPosition = (int) (mTouchPosition - (mTouchPosition - mTouchStartPosition) / f);
        }
        if (mKLineDataList != null && vp.mPosition >= mKLineDataList.size()) {
            vp.mPosition = mKLineDataList.size() - 1;
        }
        if (vp.mPosition < 0) {
            vp.mPosition = 0;
        }
        //放大或缩小K线数量
        vp.mCandleNum = (int) (mTouchCandleNum / f);
        if (vp.mCandleNum < vp.mMinCandleNum) {
            vp.mCandleNum = vp.mMinCandleNum;
        }
        invalidate();
        return true;
    }

    /**
     * Description: 根据坐标简单计算此处X轴是在第几个
     * @param floatPoint 坐标位置
     */
    public int calculationTouchPositionSimple(PointF floatPoint) {
        // Same floor formula as the cross index, but clamped only to the list, not to the visible
        // window; a null list gives 0.
        if (mKLineDataList == null) {
            return 0;
        }
        int index = (int) Math.floor(vp.mPosition + (floatPoint.x - (getBorderWidth() + getLeftBorderMargin())) / vp.mCandleSpacing);
        if (index >= mKLineDataList.size() - 1) {
            index = mKLineDataList.size() - 1;
        } else if (index > 0) {
        } else {
            index = 0;
        }
        return index;
    }

    /**
     * Description: 设置柱间隙，目前用于主副图间隙
     */
    public void setSpacing(float spacing) {
        // The threshold is dp2px applied to vp.mTextSize. Below it the gap becomes twice that
        // value; for example density 3 and text size 30 give a threshold of 90 and a gap of 180.
        float minSpacing = DensityUtils.dp2px(getContext(), vp.mTextSize);
        if (spacing < minSpacing) {
            vp.mMainViceSpacing = DensityUtils.dp2px(getContext(), vp.mTextSize) * 2;
        } else {
            vp.mMainViceSpacing = spacing;
        }
    }

    /**
     * Description: 设置K线数据
     * @param datas K线数据
     * @param isReset 是否按新增数据的数量后移当前位置
     */
    public void setKLineData(List<KLineDataVo> datas, boolean isReset) {
        // Start index that shows the newest full window: 100 candles with 60 visible gives 40; 0
        // or less means the data does not fill the chart.
        int curPosition = datas == null ? 0 : datas.size() - vp.mCandleNum;   //获取最新原始数据中，能放下蜡烛图数量的起始下标
        if (mKLineDataList == null) {
            //为空，第一次加载
            if (curPosition <= 0) {
                vp.mPosition = 0;
            } else {
                vp.mPosition = curPosition;
            }
        } else {
            // A short list shows from 0. A view already at the new or old newest window jumps to
            // the new newest one. With isReset the position moves forward by the number of added
            // items. Otherwise it is left as is.
            int preDataCount = mKLineDataList.size();
            int preCurPosition = preDataCount - vp.mCandleNum;
            if (curPosition <= 0) {
                //新的数据不能填充图表，显示全部
                vp.mPosition = 0;
            } else if (vp.mPosition >= curPosition || vp.mPosition >= preCurPosition) {
                //显示正在最新的数据
                vp.mPosition = curPosition;
            } else if (isReset) {
                //加上新增数据的数量
                int dv = datas.size() - mKLineDataList.size();
                if (dv > 0) {
                    vp.mPosition += dv;
                }
            }
        }
        // Held by reference, so later changes the caller makes to this list are seen on the next
        // draw.
        mKLineDataList = datas;

        // Re-matching runs only while DK display is on; turning it on later does not re-match by
        // itself.
        if (isShowDK) {
            matchDKKlineData();
        }

        postInvalidate();
    }

    /**
     * Description: 获取K线对象
     */
    public List<KLineDataVo> getKLineData() {
        return mKLineDataList;
    }

    /**
     * Description: 是否显示时间
     */
    public void setShowTime(boolean showTime) {
        mIsShowTime = showTime;
    }

    /**
     * Description: 清除数据，包括显示数据
     */
    public void clearData() {
        // Leaves mDkVos, vp.mPosition and the candle count unchanged, so the next setKLineData is
        // treated as a first load.
        mKLineDataList = null;
        mIsShowCross = false;
        invalidate();
    }

    /**
     * desc 指标外侧显示文字
     */
    public boolean isDrawOutside() {
        return vp.mIsDrawOutside;
    }

    /**
     * Inside mode uses a 27 dp pane gap and 1 px margins, so labels draw within the frame. Outside
     * mode uses a 38 dp gap and the given margins, which must leave room for labels drawn left of
     * the frame. Both set the top band to twice dp2px(vp.mTextSize).
     */
    public void setDrawOutside(boolean drawLive, float leftBorderMargin, float rightBorderMargin) {
        vp.mIsDrawOutside = drawLive;
        int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        if (!vp.mIsDrawOutside) {
            //内侧
            DensityUtils.dp2px(getContext(), 12F);
            setSpacing(DensityUtils.dp2px(getContext(), 27));
            vp.mMainTopSpacing = DensityUtils.dp2px(getContext(), vp.mTextSize) * 2;
            setLeftBorderMargin(1);
            setRightBorderMargin(1);
        } else {
            //外侧
            setSpacing(DensityUtils.dp2px(getContext(), 38));
            vp.mMainTopSpacing = DensityUtils.dp2px(getContext(), vp.mTextSize) * 2;
            vp.mBorderRight = 0;
            setLeftBorderMargin(leftBorderMargin);
            setRightBorderMargin(rightBorderMargin);
        }

        invalidate();
    }

    /**
     * description: 设置K线蜡烛显示个数
     */
    public void setCandleNum() {
        // Counts come from the screen width minus 12 dp: a default of 16 px per candle, a maximum
        // of 16/3 px and a minimum of 80/3 px. A width of 1080 minus 36 gives 1044, so 65 default,
        // 195 maximum and 39 minimum candles.
        float mScreenWidth = WindowUtils.getScreenWidth(getContext());
        float rightRemainSpace = DensityUtils.dp2px(getContext(), 12F);
        int candleNum = (int) ((mScreenWidth - rightRemainSpace) / 16f);   //屏幕内k线的个数
        vp.mCandleNum = candleNum;
        vp.mMaxCandleNum = (int) ((mScreenWidth - rightRemainSpace) / (16f / 3));    //最大
        vp.mMinCandleNum = (int) ((mScreenWidth - rightRemainSpace) / (16f * 5 / 3));      //最小
        // With enough data the view jumps to the newest window; otherwise it starts at 0.
        if (mKLineDataList != null && mKLineDataList.size() >= candleNum) {
            //设置开始点
            vp.mPosition = mKLineDataList.size() - candleNum;   //起始下标
        } else {
            vp.mPosition = 0;
        }
    }

    /**
     * description: 设置K线图配置信息
     */
    public void setKChartConfigVo(KChartConfigVo KChartConfigVo) {
        // The config is stored, but a redraw is requested only when data exists.
        mKChartConfigVo = KChartConfigVo;

        if (mKLineDataList != null) {
            invalidate();
        }
    }

    /**
     * description: 设置主副图不同指标
     */
    public void setIndexType(KIndexVo mainK, KIndexVo viceK) {
        // Both indicators must be set before the first draw with data; a redraw is requested only
        // when data exists.
        vp.mMainKIndexVo = mainK;
        vp.mViceKIndexVo = viceK;
        if (mKLineDataList != null) {
            invalidate();
        }
    }

    /**
     * 设置是否显示打桩
     *
     * @param isShowSignal
     */
    public void setIsShowSignal(boolean isShowSignal) {
        this.isShowSignal = isShowSignal;
        invalidate();
    }

    /**
     * 设置最近的交易日期
     *
     * @param timestamp
     */
    public void setRecentlyTradeDate(long timestamp) {
        // Stores the date without redrawing; the marker moves on the next draw.
        this.recentlyTradeDate = timestamp;
    }

    public void setIsShowDk(boolean isShowDK) {
        this.isShowDK = isShowDK;
    }


    /**
     * Description: 设置K线监听器
     * @param listener K线监听器
     */
    public void setKLineListener(OnKLineListener listener) {
        mOnKLineListener = listener;
    }


    /**
     * 设置加载更多框是否显示，解决不能重复加载的问题。
     *
     * @param isLeftLoading
     */
    public void setLeftLoading(boolean isLeftLoading) {
        // The caller clears this after a load finishes so that later left-edge scrolls can request
        // more data.
        this.mIsLeftLoading = isLeftLoading;
    }

    /**
     * 设置画图类型
     *
     * @param type
     */
    public void setPointType(int type) {
        // Matching and drawing read this value, so it should be set before setDKVoData; it does
        // not re-match or redraw on its own.
        this.pointType = type;
    }


    private Movie mMovie;
    /**
     * 0 means the animation clock has not started; updateAnimationTime sets it on the first frame.
     */
    private long mMovieStart;
    private int mCurrentAnimationTime;
    private float mLeft;
    private float mTop;
    private float mScale;
    private int mGifId;
    private int mMeasuredMovieWidth;
    private int mMeasuredMovieHeight;
    private boolean mVisible = true;
    /**
     * volatile, so a value written on another thread is seen by the drawing code.
     */
    private volatile boolean mPaused;


    /**
     * Reads the whole raw resource into memory, decodes it as a Movie and requests layout.
     */
    public void setMovieResource(int movieResId) {
        mGifId = movieResId;
        byte[] giftBytes = getGiftBytes();
        mMovie = Movie.decodeByteArray(giftBytes, 0, giftBytes.length);
        requestLayout();
    }

    public void setMovie(Movie movie) {
        mMovie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return mMovie;
    }

    public void setMovieTime(int time) {
        mCurrentAnimationTime = time;
        invalidate();
    }

    /**
     * Resuming rebases the start time so the animation continues from the frame shown at pause:
     * now 5000 and current 300 give a start of 4700.
     */
    public void setPaused(boolean paused) {
        mPaused = paused;
        if (!paused) {
            mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
        }
        invalidate();
    }

    public boolean isPaused() {
        return mPaused;
    }


    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Centres the movie box and refreshes the visibility flag that gates animation redraws.
        super.onLayout(changed, left, top, right, bottom);
        mLeft = (getWidth() - mMeasuredMovieWidth) / 2f;
        mTop = (getHeight() - mMeasuredMovieHeight) / 2f;
        mVisible = getVisibility() == VISIBLE;
    }

    /**
     * Only redraws while visible; on Jelly Bean and later it posts the redraw for the next
     * animation frame.
     */
    private void invalidateView() {
        if (mVisible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * Frame time is the elapsed time modulo the duration, with 1000 ms used for a zero duration.
     * Start 1000, now 3500 and duration 1200 give 100.
     */
    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int dur = mMovie.duration();
        if (dur == 0) {
            dur = DEFAULT_MOVIE_DURATION;
        }
        mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
    }


    private static final int DEFAULT_MOVIE_DURATION = 1000;

    /**
     * The canvas state is saved and restored around the movie draw, so the movie cannot change
     * state for later draws.
     */
    private void drawMovieFrame(Canvas canvas, float left, float top) {
        mMovie.setTime(mCurrentAnimationTime);

        canvas.save();
        mMovie.draw(canvas, left, top);
        canvas.restore();
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen off stops the animation redraw loop, and turning the screen back on restarts it.
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }

    /**
     * Copies the raw resource in 1 KB chunks; an IOException is printed and whatever bytes were
     * read are returned.
     */
    private byte[] getGiftBytes() {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        InputStream inputStream = getResources().openRawResource(mGifId);
        int len = 0;
        byte[] buffer = new byte[1024];
        try {
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outStream.toByteArray();
    }

    /**
     * description: K线监听事件
     */
    public interface OnKLineListener {
        /**
         * description: 左滑加载更多监听事件，加载完毕后需重绘(返回值true启动)
         */
        boolean onLeftLoadMore();

        /**
         * description: 双击监听事件
         */
        void onDoubleClick(View view);

        /**
         * description: 单击监听事件
         */
        void onSingleClick(View view, int type);

        /**
         * description: 传递蜡烛图数据信息
         */
        void transferData(View view, boolean isShow, float clickX, List<KLineDataVo> data, int position, KIndexVo viceK);
    }

    /**
     * One DK or MM segment: start, extreme and end points in view pixels, the dk direction, the
     * running high or low, and the icon anchor used when isSign is set.
     */
    private class Note {

        /**
         * 三角形起点的x坐标
         */
        float startX;
        /**
         * 三角形起点的y坐标
         */
        float startY;

        /**
         * 三角形极值点的x坐标
         */
        float middleX;
        /**
         * 三角形极值点的y坐标
         */
        float middleY;

        /**
         * 三角形终点的x坐标
         */
        float endX;

        /**
         * 三角形终点的y坐标
         */
        float endY;
        /**
         * 多空方向，0表示空
         */
        int dk;


        /**
         * 区间最高价
         */
        private double highPrice;

        /**
         * 区间最低价
         */
        private double lowPrice;

        /**
         * 是否画图片
         */
        private boolean isSign;
        /**
         * 画d或k时，三角形的x坐标
         */
        private float startSignX;
        /**
         * 画d或k时，三角形的y坐标
         */
        private float startSignY;
        /**
         * 画d或k时，三角形的顶部的中心点x坐标
         */
        private float middleSignX;
        /**
         * 画d或k时，中心点y坐标
         */
        private float middleSignY;
        /**
         * 画d或k时，三角形的x坐标
         */
        private float endSignX;
        /**
         * 画d或k时，三角形的y坐标
         */
        private float endSignY;
        /**
         * 是否画三角形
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
