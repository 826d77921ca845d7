/*
 * Draws one vertical bar per entry of a value list, red for positive values and green for zero or
 * negative, with each bar's height scaled so the largest absolute value fills the available
 * height. setDataList copies the entries, finds that largest magnitude and posts a redraw.
 * onMeasure must run before onDraw, because it stores the size and the bar height limit that
 * drawing uses. onDraw splits the width into six equal column slots and stacks, from the bottom, a
 * label row, a baseline and then each bar with its value text above it. A finger lift reports the
 * tapped column slot to an optional listener.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.BarChartBean;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 头寸
 */
public class BarChartView extends View {

    /**
     * Measured size cached in onMeasure, used by both onDraw and onTouchEvent.
     */
    private int height;
    private int width;

    private int mCharWidth;
    /**
     * Tallest bar in pixels: the height minus two text rows, the baseline stroke and two text
     * gaps.
     */
    private int mMaxCharHeight;

    private int textSize;
    private int lineHeight;
    private int mTextSpace;

    private Paint mTextPaint;
    private Paint mRedPaint, mGreenPaint;
    private Paint mLinePaint;

    private List<BarChartBean> chartData;

    /**
     * Largest absolute value in chartData, 0 when empty; the divisor for every bar height.
     */
    private double mMaxFunds;
    private float mHeightScale;

    private OnCharClickListener mListener;


    public BarChartView(Context context) {
        super(context);
        init();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        chartData = new ArrayList<>();
        mCharWidth = AutoSizeUtils.pt2px(getContext(), 50);
        textSize = AutoSizeUtils.pt2px(getContext(), 20);
        lineHeight = AutoSizeUtils.pt2px(getContext(), 2);
        mTextSpace = AutoSizeUtils.pt2px(getContext(), 6);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#FF333333"));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(Color.parseColor("#FFD93A32"));
        mRedPaint.setStyle(Paint.Style.FILL);

        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(Color.parseColor("#FF1EA373"));
        mGreenPaint.setStyle(Paint.Style.FILL);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_f5f5f5));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(lineHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        System.out.println(">>>123");
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Example with height 400, textSize 20, lineHeight 2, mTextSpace 6: 400 - 40 - 2 - 12 =
        // 346 pixels for the tallest bar.
        mMaxCharHeight = height - (textSize * 2) - lineHeight - mTextSpace * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                int index;
                float move = event.getX();
                // Slots are hit-tested over all six columns, whatever the data size. With width
                // 600 each slot is 100 px wide: x 250 gives index 2. Both ends are inclusive and
                // the loop runs upward, so x 200 resolves to index 1.
                int colWidth = width / mMultiple;
                for (index = 0; index < mMultiple; index++) {
                    if (move >= (colWidth * index) && move <= (colWidth * (index + 1))) {
                        mListener.onClick(index);
                        return true;
                    }
                }
                return true;
            }
        }
        return true;
    }

    public void setDataList(List<BarChartBean> chartData) {
        // The view keeps its own list, so later changes to the caller's list are not seen; null or
        // empty input leaves it empty.
        this.chartData.clear();
        if (chartData != null && chartData.size() > 0) {
            this.chartData.addAll(chartData);
        }
        // The maximum must be recomputed before the redraw, because getCharHeight divides by it.
        getMaxFunds();
        postInvalidate();
    }

    private static final int mMultiple = 6;

    @Override
    protected void onDraw(Canvas canvas) {
        if(ListUtils.isEmpty(chartData)){
            return;
        }
        int startLineX;
        int startLineY;
        int stopLineX;
        int stopLineY;
        // Example: width 600 gives colWidth 100; with mCharWidth 50 the bar in column 2 spans x
        // 225 to 275.
        int colWidth = width / mMultiple;

        // Bottom edge of each bar, just above the baseline stroke, the text gap and the label row;
        // 372 for height 400.
        int bottomY = height  - textSize - mTextSpace - lineHeight;

        int index = 0;
        int dataListSize = chartData.size();
        while (index < dataListSize) {
            int left = colWidth * index;
            BarChartBean bean = chartData.get(index);
            String xdes = bean.getxLableName();
            try {
                // Labels longer than six characters are cut to their first six plus "...".
                if (xdes.length() > 6) {
                    xdes = xdes.substring(0, 6) + "...";
                }
            } catch (Exception e) {
                //解析错误则说明数据有问题
            }
            mTextPaint.setColor(Color.parseColor("#FF333333"));
            // Label centred in its column; the baseline sits half the glyph height above the
            // view's bottom edge.
            canvas.drawText(xdes, colWidth / 2 + left, height - Math.abs((int) (mTextPaint.descent() + mTextPaint.ascent())) / 2, mTextPaint);
            startLineX = (colWidth - mCharWidth) / 2;
            startLineY = height - textSize - mTextSpace - lineHeight;
            // The baseline runs from the first bar's left inset to the same inset from the right
            // edge, and is redrawn on every pass.
            stopLineX = width - (colWidth - mCharWidth) / 2;
            stopLineY = height - textSize - mTextSpace - lineHeight;

            canvas.drawLine(startLineX, startLineY, stopLineX, stopLineY, mLinePaint);

            // Example: value -50 with mMaxFunds 200 and mMaxCharHeight 346 gives 50 * 346 / 200 =
            // 86.5, truncated to 86 px.
            int charHeight = getCharHeight(bean.getValue());    // 计算柱状图的高度
            int leftBound = left + (colWidth - mCharWidth) / 2;
            int rightBound = leftBound + mCharWidth;
            int topBound = bottomY - charHeight;

            boolean isInput = isFundsInput(bean.getValue());
            Paint paint = isInput ? mRedPaint : mGreenPaint;
            canvas.drawRect(new Rect(leftBound, topBound, rightBound, bottomY), paint);

            int textY = topBound - mTextSpace;

            // Value text takes the bar's colour, so the shared text paint is reset to dark grey
            // before each label.
            mTextPaint.setColor(Color.parseColor(isInput ? "#FFD93A32" : "#FF1EA373"));
            canvas.drawText(bean.getValueStr(),colWidth/2+left,textY,mTextPaint);
            index ++;
        }
    }

    private void getMaxFunds() {
        if (chartData == null || chartData.size() == 0) {
            mMaxFunds = 0;
            return;
        }
        // Seeded with the first entry's magnitude, so negative values count by their size; [-300,
        // 120] gives 300.
        mMaxFunds = Math.abs(chartData.get(0).getValue());
        for (BarChartBean funds : chartData) {
            double maxFunds = Math.abs(funds.getValue());
            mMaxFunds = mMaxFunds < maxFunds ? maxFunds : mMaxFunds;
        }
    }


    private int getCharHeight(double moneyNum) {
        double result = Math.abs(moneyNum) * mMaxCharHeight / mMaxFunds;
        return (int) result;
    }

    public void setOnClickListener(OnCharClickListener listener) {
        mListener = listener;
    }

    public interface OnCharClickListener {
        void onClick(int index);
    }

    private boolean isFundsInput(double input) {
        // Strictly positive values are red; zero falls through to green.
        return input > 0 ? true : false;
    }

}
