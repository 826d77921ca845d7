/*
 * Draws one bar split into rising, unchanged and falling shares, in red, grey and green from left
 * to right. setData clamps and stores the three counts and invalidates. onDraw turns the counts
 * into edge positions.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;

/**
 * 涨平跌家数比例条: 从左到右依次是上涨(红)、平盘(灰)、下跌(绿), 宽度按家数分
 */
public class UpDownBalProportionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These counts are never negative once set through setData.
     */
    private int upNum;
    private int downNum;
    private int balNum;

    public UpDownBalProportionView(Context context) {
        this(context, null);
    }

    public UpDownBalProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpDownBalProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int upNum, int downNum, int balNum) {
        // Negative counts become 0 so they cannot shrink the total.
        this.upNum = Math.max(0, upNum);
        this.downNum = Math.max(0, downNum);
        this.balNum = Math.max(0, balNum);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = upNum + downNum + balNum;
        int width = getWidth();
        int height = getHeight();
        // With no counts the whole bar is grey.
        if (total == 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        // The float casts avoid integer division: a width of 300 with 2 up, 1 flat and 3 down
        // gives red to 100, grey to 150 and green to 300.
        float upRight = width * (float) upNum / total;
        float balRight = upRight + width * (float) balNum / total;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_E03C34));
        canvas.drawRect(0, 0, upRight, height, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
        canvas.drawRect(upRight, 0, balRight, height, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_1fab79));
        // Green always runs to the full width, so rounding in the earlier edges leaves no gap.
        canvas.drawRect(balRight, 0, width, height, paint);
    }
}
