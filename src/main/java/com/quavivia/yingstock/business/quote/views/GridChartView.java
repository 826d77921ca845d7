/*
 * Abstract base View for grid charts that keeps shared drawing settings: border visibility, width,
 * margins and color, grid line colors and width, a dashed path effect, a text paint and crosshair
 * state. Each constructor runs init, which takes default colors from QuoteColorConfig and converts
 * the text size and dash length from dp to pixels. Subclasses implement onChartTouch, which the
 * touch listeners call with touch coordinates, while the listeners read isShowCross and
 * getGestureListener to choose modes and forward taps.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.libs.core.common.utils.DensityUtils;

/**
 * Description: 网格图表基类
 */
public abstract class GridChartView extends View {

    /**
     * Shared paint for subclasses; the round-rect helpers below reconfigure whichever paint they
     * are given.
     */
    protected Paint mPaint = new Paint();

    protected TextPaint mTextPaint = new TextPaint();


    /**
     * Defaults in pixels except DEF_TEXT_SIZE, which init treats as dp; DEF_LNG_LAT_WIDTH also
     * serves as the lower bound checked by the width and margin setters.
     */
    protected static final float DEF_LNG_LAT_WIDTH = 1f;
    protected static final float DEF_BORDER_WIDTH = 1.5f;
    protected static final float DEF_MARGIN = 0;
    protected static final float DEF_TEXT_SIZE = 9f;

    /**
     * 是否显示外边框
     */
    protected boolean mIsDrawOutside;

    /**
     * 是否画经纬线
     */
    protected boolean mIsDrawLng, mIsDrawLat;

    /**
     * 外边框的线条粗度
     */
    protected float mBorderWidth;

    /**
     * 外边框颜色
     */
    protected int mBorderColor;

    /**
     * 是否显示左边界
     */
    protected boolean mIsLeftVisible;

    /**
     * 是否显示上边界
     */
    protected boolean mIsTopVisible;
    /**
     * 是否显示右边界
     */
    protected boolean mIsRightVisible;
    /**
     * 是否显示下边界
     */
    protected boolean mIsBottomVisible;

    /**
     * 左边距
     */
    private float mLeftBorderMargin;

    /**
     * 右边距
     */
    private float mRightBorderMargin;

    /**
     * 上边距
     */
    private float mTopBorderMargin;

    /**
     * 底边距
     */
    private float mBottomBorderMargin;

    /**
     * 经线颜色
     */
    protected int mLngColor;

    /**
     * 纬线颜色
     */
    protected int mLatColor;

    /**
     * 经纬线的线条粗度
     */
    protected float mLngLatWidth;

    /**
     * X轴位置
     */
    protected float mCrossX;

    /**
     * Y轴位置
     */
    protected float mCrossY;

    /**
     * 是否显示十字线
     */
    protected boolean mIsShowCross;

    /**
     * Crosshair point available to subclasses, starting at the origin.
     */
    protected PointF mCrossPointF = new PointF(0, 0);
    /**
     * 虚线点划比配方式
     */
    protected DashPathEffect mDashPathEffect;

    /**
     * 是否绘制底部的量能覆盖物
     */
    protected boolean mIsDrawVolCover;

    /**
     * 文字大小
     */
    protected float mTextSize;

    /**
     * May stay null; the touch listeners check for null before forwarding gestures.
     */
    private OnChartGestureListener mGestureListener;

    /**
     * Called by the touch listeners with view coordinates while the crosshair follows a finger, on
     * long press and on an early press.
     */
    abstract protected void onChartTouch(float x, float y);

    public GridChartView(Context context) {
        super(context);
        init();
    }

    public GridChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so each instance starts with all four borders visible, zero
     * margins, a 1.5 px border and a 1 px grid line width.
     */
    private void init() {
        mIsLeftVisible = true;
        mIsTopVisible = true;
        mIsRightVisible = true;
        mIsBottomVisible = true;
        mLeftBorderMargin = DEF_MARGIN;
        mTopBorderMargin = DEF_MARGIN;
        mRightBorderMargin = DEF_MARGIN;
        mBottomBorderMargin = DEF_MARGIN;
        mBorderWidth = DEF_BORDER_WIDTH;
        mBorderColor = QuoteColorConfig.getInstance().colorAxisAlt;
        mLngColor = QuoteColorConfig.getInstance().colorAxis;
        mLatColor = QuoteColorConfig.getInstance().colorAxisAlt;
        mLngLatWidth = DEF_LNG_LAT_WIDTH;
        // Dashes and gaps are both 1.5 dp, converted to pixels with the density of the current
        // context.
        mDashPathEffect = new DashPathEffect(new float[]{DensityUtils.dp2px(getContext(), 1.5f), DensityUtils.dp2px(getContext(), 1.5f)}, 0);
        mTextSize = DensityUtils.dp2px(getContext(), DEF_TEXT_SIZE);
        // Reset clears any earlier text paint state before the size and bold typeface are applied.
        mTextPaint.reset();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        // Widths under 1 fall back to the default 1.5; e.g. 0.5f stores 1.5f, while 1f is kept as
        // given.
        if (borderWidth < DEF_LNG_LAT_WIDTH) {
            borderWidth = DEF_BORDER_WIDTH;
        }
        mBorderWidth = borderWidth;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
    }

    public void setLeftBorderVisible(boolean visible) {
        this.mIsLeftVisible = visible;
    }

    public void setRightBorderVisible(boolean visible) {
        this.mIsRightVisible = visible;
    }

    public void setTopBorderVisible(boolean visible) {
        this.mIsTopVisible = visible;
    }

    public void setBottomBorderVisible(boolean visible) {
        this.mIsBottomVisible = visible;
    }

    public float getLeftBorderMargin() {
        return mLeftBorderMargin;
    }

    public void setLeftBorderMargin(float leftBorderMargin) {
        // Margins under 1 are treated as zero; e.g. 0.8f stores 0, while 1.2f is kept. The other
        // three margin setters apply the same rule.
        if (leftBorderMargin < DEF_LNG_LAT_WIDTH) {
            leftBorderMargin = DEF_MARGIN;
        }
        mLeftBorderMargin = leftBorderMargin;
    }

    public float getTopBorderMargin() {
        return mTopBorderMargin;
    }

    public void setTopBorderMargin(float topBorderMargin) {
        if (topBorderMargin < DEF_LNG_LAT_WIDTH) {
            topBorderMargin = DEF_MARGIN;
        }
        mTopBorderMargin = topBorderMargin;
    }

    public float getRightBorderMargin() {
        return mRightBorderMargin;
    }

    public void setRightBorderMargin(float rightBorderMargin) {
        if (rightBorderMargin < DEF_LNG_LAT_WIDTH) {
            rightBorderMargin = DEF_MARGIN;
        }
        mRightBorderMargin = rightBorderMargin;
    }

    public float getBottomBorderMargin() {
        return mBottomBorderMargin;
    }

    public void setBottomBorderMargin(float bottomBorderMargin) {
        if (bottomBorderMargin < DEF_LNG_LAT_WIDTH) {
            bottomBorderMargin = DEF_MARGIN;
        }
        mBottomBorderMargin = bottomBorderMargin;
    }


    /**
     * 设置白色填充效果的paint
     *
     * @param paint 画笔
     * @return 设置后的画笔
     */
    protected Paint getWhiteRoundRectPaint(Paint paint) {
        // Mutates and returns the same paint, so the caller's paint keeps these settings and calls
        // can be chained.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * 设置框架线条的paint
     *
     * @param paint 画笔
     * @return 设置后的画笔
     */
    protected Paint getBlackRoundRectPaint(Paint paint) {
        // The color comes from app resources; stroke style draws only the outline.
        paint.setColor(getResources().getColor(R.color.color_2e3033));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /**
     * The touch listeners read this to choose between crosshair tracking and drag or pinch zoom.
     */
    public boolean isShowCross() {
        return mIsShowCross;
    }

    public void setShowCross(boolean showCross) {
        mIsShowCross = showCross;
    }

    public OnChartGestureListener getGestureListener() {
        return mGestureListener;
    }

    public void setGestureListener(OnChartGestureListener gestureListener) {
        mGestureListener = gestureListener;
    }
}
