/*
 * Draws an eleven-column bar chart of counts taken from a MarketOverviewBean. The columns run from
 * the limit-up bucket through the rising ranges, then a zero column and the falling ranges, to the
 * limit-down bucket, and each column has a label under it and its value over it.
 * setMarketOverviewData stores the bean, puts the largest of the eleven counts into mMaxValue and
 * schedules a redraw. onDraw then derives the layout from the measured size and, for each column,
 * draws the label, the bar and the value in that order. Bar height scales each count against
 * mMaxValue, so the tallest count fills all of mMaxChartViewHeight.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavivia.yingstock.xigua.bean.MarketOverviewBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MarketOverviewChartView extends View {

    /**
     * Picks a column's colours: UP uses the red bar and red value text, DOWN uses the green ones,
     * and NONE uses the gray bar with dark text.
     */
    enum Type {
        UP,
        DOWN,
        NONE,
    }

    // 宽（最大宽度）
    private int mViewWidth;
    // 高（整个View的高）
    private int mViewHeight;
    // 柱的默认高度
    private int mDefaultChartViewHeight;
    // 文字和表格的间隙
    private int mTextSpace;
    // 可用于绘制表格的最大高度
    private int mMaxChartViewHeight;
    // 每个表格的最大宽度
    private int mSingleChartViewMaxWidth;
    // 表格宽度
    private int mChartViewWidth;
    // 字体的大小
    private int textSize;

    private Paint mTextPaint;
    private Paint mRedPaint;
    private Paint mGreenPaint;
    private Paint mGrayPaint;

    /**
     * Largest of the eleven counts, set only by getMaxValue; it is 0 when there is no bean, which
     * leaves every bar at its default height.
     */
    private double mMaxValue;

    private MarketOverviewBean mBean;
    private Context mContext;

    public MarketOverviewChartView(Context context) {
        super(context);
        init(context);
    }

    public MarketOverviewChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketOverviewChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Sizes are converted from AutoSize pt units to pixels once, at construction, and reused
        // on every draw.
        mChartViewWidth = AutoSizeUtils.pt2px(getContext(), 34);
        textSize = AutoSizeUtils.pt2px(getContext(), 20);
        mTextSpace = AutoSizeUtils.pt2px(getContext(), 8);

        mDefaultChartViewHeight = AutoSizeUtils.pt2px(getContext(), 12);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // 红色画笔
        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(Color.parseColor("#E03C34"));
        mRedPaint.setStyle(Paint.Style.FILL);
        // 绿色画笔
        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(Color.parseColor("#1EA373"));
        mGreenPaint.setStyle(Paint.Style.FILL);

        // 灰色画笔
        mGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayPaint.setColor(Color.parseColor("#999999"));
        mGrayPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBean == null) {
            return;
        }

        // Layout is recomputed on every draw from the measured size, so a resize needs no extra
        // handling. Example: a height of 200px, 20px text, an 8px gap and a 12px default bar leave
        // 200 - 40 - 16 - 12 = 132px for the scaled bar height.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        // 表格最大高度，为整个View的高减去 2 * 文字高度的距离 和 2 * 间隙 和 默认高度
        mMaxChartViewHeight = mViewHeight - 2 * textSize - 2 * mTextSpace - mDefaultChartViewHeight;

        // 11个表格
        mSingleChartViewMaxWidth = (int) (mViewWidth * 1.0f / 11);

        // Each column is 1/11 of the width, cast down to int, so a 660px view gives 60px columns
        // and any remainder stays empty at the right. Each column's label is drawn before its
        // value because onDrawBottomWord sets mTextPaint back to dark after onDrawTopWord has
        // recoloured it.
        onDrawBottomWord(canvas, "涨停", 0);
        onDrawChartView(canvas, mBean.getNumTop(), Type.UP, 0);
        onDrawTopWord(canvas, mBean.getNumTop(), Type.UP, 0);

        onDrawBottomWord(canvas, ">7", 1);
        onDrawChartView(canvas, mBean.getNump4(), Type.UP, 1);
        onDrawTopWord(canvas, mBean.getNump4(), Type.UP, 1);

        onDrawBottomWord(canvas, "5-7", 2);
        onDrawChartView(canvas, mBean.getNump3(), Type.UP, 2);
        onDrawTopWord(canvas, mBean.getNump3(), Type.UP, 2);

        onDrawBottomWord(canvas, "3-5", 3);
        onDrawChartView(canvas, mBean.getNump2(), Type.UP, 3);
        onDrawTopWord(canvas, mBean.getNump2(), Type.UP, 3);

        onDrawBottomWord(canvas, "0-3", 4);
        onDrawChartView(canvas, mBean.getNump1(), Type.UP, 4);
        onDrawTopWord(canvas, mBean.getNump1(), Type.UP, 4);

        onDrawBottomWord(canvas, "0", 5);
        // The zero column uses NONE, so it is drawn gray with dark text whatever its count.
        onDrawChartView(canvas, mBean.getNum0(), Type.NONE, 5);
        onDrawTopWord(canvas, mBean.getNum0(), Type.NONE, 5);

        onDrawBottomWord(canvas, "0-3", 6);
        onDrawChartView(canvas, mBean.getNumm1(), Type.DOWN, 6);
        onDrawTopWord(canvas, mBean.getNumm1(), Type.DOWN, 6);

        onDrawBottomWord(canvas, "3-5", 7);
        onDrawChartView(canvas, mBean.getNumm2(), Type.DOWN, 7);
        onDrawTopWord(canvas, mBean.getNumm2(), Type.DOWN, 7);

        onDrawBottomWord(canvas, "5-7", 8);
        onDrawChartView(canvas, mBean.getNumm3(), Type.DOWN, 8);
        onDrawTopWord(canvas, mBean.getNumm3(), Type.DOWN, 8);

        onDrawBottomWord(canvas, ">7", 9);
        onDrawChartView(canvas, mBean.getNumm4(), Type.DOWN, 9);
        onDrawTopWord(canvas, mBean.getNumm4(), Type.DOWN, 9);

        onDrawBottomWord(canvas, "跌停", 10);
        onDrawChartView(canvas, mBean.getNumDown(), Type.DOWN, 10);
        onDrawTopWord(canvas, mBean.getNumDown(), Type.DOWN, 10);
    }

    /**
     * 绘制顶部的文字
     * @param canvas canvas
     * @param cNum 对应值
     */
    private void onDrawTopWord(Canvas canvas, int cNum, Type enu, int i) {
        // 表格的高
        int chartHeight = getChartViewHeight(cNum);

        // 文字绘制的起始X坐标
        int baseX = i * mSingleChartViewMaxWidth + mSingleChartViewMaxWidth / 2;
        // 文字绘制的起始Y坐标
        int baseY = mViewHeight - 2 * mTextSpace - textSize - mDefaultChartViewHeight - chartHeight;
        // The baseline sits mTextSpace above the bar's top edge. With the numbers above and a
        // count of half the maximum (66px), the bar top is 172 - 66 - 12 = 94 and the baseline is
        // 86. mTextPaint is shared, so its colour is set here for each value.
        int color;
        if (enu == Type.NONE) {
            color = Color.parseColor("#333333");
        }else {
            color = Color.parseColor(enu == Type.UP ? "#E03C34" : "#1EA373");
        }
        mTextPaint.setColor(color);
        // 文字
        canvas.drawText(cNum + "", baseX, baseY, mTextPaint);
    }

    /**
     * 绘制表格
     * @param canvas canvas
     * @param cNum 对应值
     */
    private void onDrawChartView(Canvas canvas, int cNum, Type enu, int i) {
        // 表格的高
        int chartHeight = getChartViewHeight(cNum);

        // The bar is centred in its column: with 60px columns and a 34px bar, column 3 starts at
        // 180 + 13 = 193. Its base sits one text height plus one gap above the bottom, leaving
        // room for the label. It always extends mDefaultChartViewHeight beyond the scaled height,
        // so a zero count still shows a stub.
        int left = i * mSingleChartViewMaxWidth + (mSingleChartViewMaxWidth - mChartViewWidth) / 2;
        int right = left + mChartViewWidth;
        int bottom = mViewHeight - mTextSpace - textSize;
        int top = bottom - chartHeight - mDefaultChartViewHeight;

        Paint paint;
        if (enu == Type.NONE) {
            paint = mGrayPaint;
        }else {
            paint = enu == Type.UP ? mRedPaint : mGreenPaint;
        }
        canvas.drawRect(new Rect(left, bottom, right, top), paint);
    }

    /**
     * 绘制底部的文字
     * @param canvas canvas
     * @param word 文字
     */
    private void onDrawBottomWord(Canvas canvas, String word, int i) {
        mTextPaint.getFontMetricsInt();
        // 绘制文字的基线（baseline）计算
        int baseX = i * mSingleChartViewMaxWidth + mSingleChartViewMaxWidth / 2;
        // The baseline is lifted by the descent so the label's lowest glyph parts end at the
        // view's bottom edge; x is the column centre because the paint is centre-aligned.
        int baseY = (int) (mViewHeight - mTextPaint.descent());
        // 设置字体颜色
        mTextPaint.setColor(Color.parseColor("#333333"));
        // 绘制文字
        canvas.drawText(word, baseX, baseY, mTextPaint);
    }

    // 计算最大值，需要根据最大值计算绘制表格的高度
    private void getMaxValue() {
        // Without a bean the maximum is 0, which getChartViewHeight treats as no scaling.
        if (mBean == null) {
            mMaxValue = 0;
            return;
        }
        // Starts from the first count and folds in the other ten, so the maximum covers all eleven
        // columns drawn by onDraw.
        mMaxValue = mBean.getNumTop();
        mMaxValue = Math.max(mMaxValue, mBean.getNump1());
        mMaxValue = Math.max(mMaxValue, mBean.getNump2());
        mMaxValue = Math.max(mMaxValue, mBean.getNump3());
        mMaxValue = Math.max(mMaxValue, mBean.getNump4());
        mMaxValue = Math.max(mMaxValue, mBean.getNumDown());
        mMaxValue = Math.max(mMaxValue, mBean.getNumm1());
        mMaxValue = Math.max(mMaxValue, mBean.getNumm2());
        mMaxValue = Math.max(mMaxValue, mBean.getNumm3());
        mMaxValue = Math.max(mMaxValue, mBean.getNumm4());
        mMaxValue = Math.max(mMaxValue, mBean.getNum0());
    }

    // 根据可用高度和当前值所占比例，计算表格高度
    private int getChartViewHeight(int cNum) {
        // A zero maximum returns 0 so there is no division by zero. Otherwise the height is the
        // count's share of the maximum, truncated: 30 against a maximum of 60 with 132px available
        // gives 66px. A negative count gives a negative height.
        if (mMaxValue == 0) {
            return 0;
        }
        return (int) (mMaxChartViewHeight * cNum / mMaxValue);
    }

    /**
     * The maximum is recomputed here because onDraw only reads it; postInvalidate lets this be
     * called off the UI thread. A null bean blanks the chart, since onDraw then returns before
     * drawing.
     */
    public void setMarketOverviewData(MarketOverviewBean bean) {
        mBean = bean;
        getMaxValue();
        postInvalidate();
    }

}
