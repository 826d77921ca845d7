/*
 * Draws a horizontal bar with a background rectangle and an overlay whose width is progress
 * divided by max. Both setters clamp their input and redraw.
 */
package com.quavivia.yingstock.live.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 答题倒计时进度条：按 progress / max 的比例填充
 */
public class ProgressComponent extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public ProgressComponent(Context context) {
        this(context, null);
    }

    public ProgressComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(Color.parseColor("#FF9800"));
    }

    public void setMax(int max) {
        // A zero or negative max becomes 1, which keeps the division in onDraw defined.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..max, so setProgress(500) with max 350 stores 350.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // The float cast avoids integer division. With width 200, progress 175 and max 350, the
        // bar is 100 px.
        canvas.drawRect(0, 0, getWidth() * (float) progress / max, getHeight(), progressPaint);
    }
}
