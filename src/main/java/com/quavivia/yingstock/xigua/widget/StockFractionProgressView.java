/*
 * Draws a 0 to 100 score either as a horizontal pill-shaped bar or as a ring, with a grey track
 * under a red filled part. setModel and setCurrentFraction store the state and invalidate. onDraw
 * reads both and computes every shape from the current width and height.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;

/**
 * 诊股分数(0-100)的进度: 详情页是横条, 个股页是圆环
 */
public class StockFractionProgressView extends View {

    public enum ProgressModel {
        MODEL_DETAIL,
        MODEL_RING
    }

    private static final int MAX_FRACTION = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Bar mode until setModel is called.
     */
    private ProgressModel model = ProgressModel.MODEL_DETAIL;
    private int fraction;

    public StockFractionProgressView(Context context) {
        this(context, null);
    }

    public StockFractionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockFractionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModel(ProgressModel model) {
        this.model = model;
        invalidate();
    }

    /**
     * Scores outside 0 to 100 are clamped.
     */
    public void setCurrentFraction(int fraction) {
        this.fraction = Math.max(0, Math.min(MAX_FRACTION, fraction));
        invalidate();
    }

    public void setRingCurrentFraction(int fraction) {
        // Same clamp and redraw as setCurrentFraction; the ring reads the same field.
        setCurrentFraction(fraction);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int background = ContextCompat.getColor(getContext(), R.color.color_CCCCCC);
        int foreground = ContextCompat.getColor(getContext(), R.color.color_E03C34);
        if (model == ProgressModel.MODEL_RING) {
            // For a 200 by 100 view the stroke is 10 and the circle's box is 90, spanning 55,5 to
            // 145,95; the stroke is taken off because half of it lies outside the path.
            float stroke = Math.min(width, height) / 10f;
            float size = Math.min(width, height) - stroke;
            rect.set((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(background);
            // A full grey circle serves as the track.
            canvas.drawArc(rect, 0, 360, false, paint);
            paint.setColor(foreground);
            // The ring starts at twelve o'clock and runs clockwise.
            canvas.drawArc(rect, -90, 360f * fraction / MAX_FRACTION, false, paint);
        } else {
            // A corner radius of half the height gives rounded ends.
            float radius = height / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(background);
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(foreground);
            // The fill width scales with the score: a view 300 px wide at a score of 40 gives 120
            // px.
            rect.set(0, 0, width * (float) fraction / MAX_FRACTION, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
