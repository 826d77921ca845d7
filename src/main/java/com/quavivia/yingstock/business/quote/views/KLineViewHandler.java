/*
 * Holds the layout, scale and drawing state of a candlestick chart that has a main area and a
 * secondary area. The state is kept as public mutable fields, which callers read and write either
 * directly or through paired getters and setters. No method here computes anything, because each
 * accessor copies exactly one field. Derived values such as spacings, bottoms, heights and data
 * ratios therefore keep whatever the last caller stored, and that caller must refresh them
 * whenever the view size, candle count or data range changes. The constructor creates the two
 * paints shared by whoever draws with this object.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.alrevel.quote2.model.KLineDataVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

/**
 * K线图配置类
 *
 */
public class KLineViewHandler {
    /**
     * These private defaults repeat the literal starting values given to the matching fields below
     * (1.5, 60, 1.0, 5, 5, 0.75, 3), so editing a constant alone does not change what a new
     * instance starts with.
     */
    private static final float DEF_BORDER_WIDTH = 1.5F;
    private static final int DEF_CANDLE_NUM = 60;
    private static final float DEF_LNG_LAT_WIDTH = 1.0F;
    private static final int DEF_LNG_NUM = 5;
    private static final int DEF_MAIN_LAT_NUM = 5;
    private static final float DEF_MAIN_VIEW_RATIO = 0.75F;
    private static final int DEF_VICE_LAT_NUM = 3;
    //矩形宽高
    public float mViewWidth;
    public float mViewHeight;
    //k线折线图部分
    public float mMainViewRatio = 0.75f;
    //竖轴线
    public int mLngNum = 5;
    //主图 横轴线
    public int mMainLatNum = 5;
    //副图 横轴线
    public int mViceLatNum = 3;
    //每个主图柱状图之间的间距、副图对比主图的高度间距
    public float mLngSpacing, mMainLatSpacing, mViceLatSpacing,mMainViceSpacing;
    //边框、柱状图、文字字体 颜色/粗细
    public int mLngLatColor;//经纬线颜色
    public float mBorderWidth = 1.5f;
    public float mLngLatWidth = 1.0f;//经纬线宽度
    public float mTextSize;
    //柱状图矩形的底部
    public float mMainChartBottom;
    public float mViceChartBottom;
    public float mMainChartHeight;//主图矩形高度
    public float mViceChartHeight;//副图矩形高度
    //主,副图最大、最小值、上,下边框值
    public float mMainMaxData;
    public float mMainMinData;
    public float mViceMaxData;
    public float mViceMinData;
    //数据规定显示范围内、最大最小数据间的DataRatio
    public float mMainDataRatio;
    public float mViceDataRatio;
    //显示多少个画柱状图的区域
    public int mCandleNum = 60;
    //最多、最少显示多少个画柱状图的区域
    public int mMinCandleNum = 60;
    public int mMaxCandleNum = 480;
    /**
     * Exposed through getDataSpacing and setDataSpacing, not through accessors named after
     * candles.
     */
    public float mCandleSpacing;
    //定位画布点位置
    public int mPosition;
    //主画笔、文字画笔
    public Paint mPaint;
    public TextPaint mTextPaint;
    //最高、最低价文字大小
    public float mHighLowTextSize;
    //画折线图使用参数
    public float mBorderRight;
    public float mBorderLeft;
    public float mMainViewBottom;
    public float mMainViewHeight;//主图区域高度
    public float mMainTopSpacing;//主图上方留白
    public float mMainVPadding;
    public float mMainViewDataRatio;
    public int[] mMainColors;
    public int[] mViceColors;
    /**
     * Bitmap sizes are whole pixels, unlike the float view sizes; the accessor names keep the
     * lowercase "height" of this field.
     */
    public int bitmapheight;
    public int bitmapWidth;
    public int mMaxDataPosition;
    public int mMinDataPosition;
    public boolean mIsDrawOutside;
    public KIndexVo mMainKIndexVo;
    public KLineDataVo mMaxKLineData;
    public KLineDataVo mMinKLineData;
    public KIndexVo mViceKIndexVo;

    public Context mContext;


    /**
     * Only the two paints are created; the context, colour arrays and index or data objects stay
     * null until assigned, so any reader must set them up first.
     */
    public KLineViewHandler() {
        mPaint = new Paint();
        mTextPaint = new TextPaint();
    }

    public float getViewHeight() {
        return mViewHeight;
    }

    /**
     * Setters store their argument without checks, so a zero or negative size is accepted as is
     * and flows into any later layout arithmetic.
     */
    public void setViewHeight(float mViewHeight) {
        this.mViewHeight = mViewHeight;
    }

    public float getViewWidth() {
        return mViewWidth;
    }

    public void setViewWidth(float mViewWidth) {
        this.mViewWidth = mViewWidth;
    }

    public int getMainLatNum() {
        return mMainLatNum;
    }

    public void setMainLatNum(int mMainLatNum) {
        this.mMainLatNum = mMainLatNum;
    }

    public int getViceLatNum() {
        return mViceLatNum;
    }

    public void setViceLatNum(int mViceLatNum) {
        this.mViceLatNum = mViceLatNum;
    }

    public int getLngNum() {
        return mLngNum;
    }

    public void setLngNum(int mLngNum) {
        this.mLngNum = mLngNum;
    }

    public float getMainLatSpacing() {
        return mMainLatSpacing;
    }

    public void setMainLatSpacing(float mMainLatSpacing) {
        this.mMainLatSpacing = mMainLatSpacing;
    }

    public float getViceLatSpacing() {
        return mViceLatSpacing;
    }

    public void setViceLatSpacing(float mViceLatSpacing) {
        this.mViceLatSpacing = mViceLatSpacing;
    }

    public float getLngSpacing() {
        return mLngSpacing;
    }

    public void setLngSpacing(float mLngSpacing) {
        this.mLngSpacing = mLngSpacing;
    }

    public float getMainViceSpacing() {
        return mMainViceSpacing;
    }

    public void setMainViceSpacing(float mMainViceSpacing) {
        this.mMainViceSpacing = mMainViceSpacing;
    }

    public int getLngLatColor() {
        return mLngLatColor;
    }

    public void setLngLatColor(int mLngLatColor) {
        this.mLngLatColor = mLngLatColor;
    }

    public float getLngLatWidth() {
        return mLngLatWidth;
    }

    public void setLngLatWidth(float mLngLatWidth) {
        this.mLngLatWidth = mLngLatWidth;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public float getMainChartBottom() {
        return mMainChartBottom;
    }

    public void setMainChartBottom(float mMainChartBottom) {
        this.mMainChartBottom = mMainChartBottom;
    }

    public float getViceChartBottom() {
        return mViceChartBottom;
    }

    public void setViceChartBottom(float mViceChartBottom) {
        this.mViceChartBottom = mViceChartBottom;
    }

    public float getMainChartHeight() {
        return mMainChartHeight;
    }

    public void setMainChartHeight(float mMainChartHeight) {
        this.mMainChartHeight = mMainChartHeight;
    }

    public float getViceChartHeight() {
        return mViceChartHeight;
    }

    public void setViceChartHeight(float mViceChartHeight) {
        this.mViceChartHeight = mViceChartHeight;
    }

    public float getMainViewRatio() {
        return mMainViewRatio;
    }

    public void setMainViewRatio(float mMainViewRatio) {
        this.mMainViewRatio = mMainViewRatio;
    }

    public float getMainMaxData() {
        return mMainMaxData;
    }

    public void setMainMaxData(float mMainMaxData) {
        this.mMainMaxData = mMainMaxData;
    }

    public float getMainMinData() {
        return mMainMinData;
    }

    public void setMainMinData(float mMainMinData) {
        this.mMainMinData = mMainMinData;
    }

    public float getViceMaxData() {
        return mViceMaxData;
    }

    public void setViceMaxData(float mViceMaxData) {
        this.mViceMaxData = mViceMaxData;
    }

    public float getViceMinData() {
        return mViceMinData;
    }

    public void setViceMinData(float mViceMinData) {
        this.mViceMinData = mViceMinData;
    }

    public float getMainDataRatio() {
        return mMainDataRatio;
    }

    public void setMainDataRatio(float mMainDataRatio) {
        this.mMainDataRatio = mMainDataRatio;
    }

    public float getViceDataRatio() {
        return mViceDataRatio;
    }

    public void setViceDataRatio(float mViceDataRatio) {
        this.mViceDataRatio = mViceDataRatio;
    }

    public int getCandleNum() {
        return mCandleNum;
    }

    /**
     * No clamping to mMinCandleNum or mMaxCandleNum happens here; setCandleNum(1000) stores 1000,
     * so a zooming caller has to keep the count inside the range itself.
     */
    public void setCandleNum(int mCandleNum) {
        this.mCandleNum = mCandleNum;
    }

    public int getMaxCandleNum() {
        return mMaxCandleNum;
    }

    public void setMaxCandleNum(int mMaxCandleNum) {
        this.mMaxCandleNum = mMaxCandleNum;
    }

    public int getMinCandleNum() {
        return mMinCandleNum;
    }

    public void setMinCandleNum(int mMinCandleNum) {
        this.mMinCandleNum = mMinCandleNum;
    }

    /**
     * Returns mCandleSpacing; despite the name there is no separate data-spacing field.
     */
    public float getDataSpacing() {
        return mCandleSpacing;
    }

    public void setDataSpacing(float mCandleSpacing) {
        this.mCandleSpacing = mCandleSpacing;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * Replaces the shared paint instance rather than copying its settings into the existing one;
     * the text paint has no setter and can only be swapped through the public field.
     */
    public void setPaint(Paint mPaint) {
        this.mPaint = mPaint;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public int getBitmapheight() {
        return bitmapheight;
    }

    public void setBitmapheight(int bitmapheight) {
        this.bitmapheight = bitmapheight;
    }
}
