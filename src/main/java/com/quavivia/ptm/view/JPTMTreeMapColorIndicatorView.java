/*
 * Draws the legend for the tree map: a gradient bar built from JPTMTreeMapLayoutView.colorOf
 * between two percent labels, with a description line below. setData and updateMaxAndMinValue
 * store the bounds and request a redraw, and onDraw lays everything out from the current width and
 * the text paint's font metrics.
 */
package com.quavivia.ptm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 云图颜色图例：绿到红的色条，两端标出最小、最大涨跌幅（百分数），下方为说明文字
 */
public class JPTMTreeMapColorIndicatorView extends View {

    private double maxValue;
    private double minValue;
    private String description = "";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JPTMTreeMapColorIndicatorView(Context context) {
        this(context, null);
    }

    public JPTMTreeMapColorIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#666666"));
        // 11 is multiplied by scaledDensity so the labels follow the user's font size setting,
        // like sp units.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(double maxValue, double minValue, String description) {
        // A null description is stored as empty, so onDraw has a string to draw.
        this.description = description == null ? "" : description;
        updateMaxAndMinValue(maxValue, minValue);
    }

    public void updateMaxAndMinValue(double maxValue, double minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // Two decimals and a percent sign, so -3.456 becomes -3.46%.
        String minText = String.format(Locale.CHINA, "%.2f%%", minValue);
        String maxText = String.format(Locale.CHINA, "%.2f%%", maxValue);
        float left = textPaint.measureText(minText) + 8;
        // The bar fills the gap between the labels with 8px on each side: width 300 with both
        // labels 40px wide gives left 48 and right 252.
        float right = getWidth() - textPaint.measureText(maxText) - 8;
        float barHeight = lineHeight * 0.6f;
        // When the labels leave no room the bar is skipped, while the labels are still drawn and
        // may overlap.
        if (right > left) {
            // The three stops match what a tile gets at full fall, flat and full rise, because
            // boundary 1 with values -1 and 1 gives ratio 1, and 0 gives the flat color.
            barPaint.setShader(new LinearGradient(left, 0, right, 0,
                    new int[]{JPTMTreeMapLayoutView.colorOf(-1, 1), JPTMTreeMapLayoutView.colorOf(0, 1), JPTMTreeMapLayoutView.colorOf(1, 1)},
                    null, Shader.TileMode.CLAMP));
            canvas.drawRect(left, (lineHeight - barHeight) / 2, right, (lineHeight + barHeight) / 2, barPaint);
        }
        // A baseline at -ascent puts the top of the labels at y 0; the description sits one line
        // height lower.
        canvas.drawText(minText, 0, -fm.ascent, textPaint);
        canvas.drawText(maxText, getWidth() - textPaint.measureText(maxText), -fm.ascent, textPaint);
        canvas.drawText(description, 0, lineHeight - fm.ascent, textPaint);
    }
}
