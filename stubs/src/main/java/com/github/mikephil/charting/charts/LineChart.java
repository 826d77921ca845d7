// Stand-in for MPAndroidChart: a line chart that draws its data sets as plain lines over two value axes and an x axis (no touch zoom or highlight).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each visible data set as a path over the left and right value axes and the x axis, with
 * label values spaced evenly between each range's ends rather than at MPAndroidChart's rounded
 * intervals; no legend, description, value texts, highlights or markers are drawn and no touch
 * input is handled.
 */
public class LineChart extends Chart<LineData> {

    private YAxis mAxisLeft;
    private YAxis mAxisRight;
    private boolean mDrawGridBackground = false;
    /**
     * The drag, scale, pinch and auto-scale flags are stored but never read, so their setters
     * change nothing, unlike MPAndroidChart, where they steer touch zoom and panning.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mAutoScaleMinMaxEnabled = false;
    private boolean mPinchZoomEnabled = false;
    private Paint mLabelPaint;
    private Paint mAxisPaint;
    private Paint mLinePaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint.setColor(Color.BLACK);
        mLabelPaint.setTextSize(dp(10f));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dp(1f));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float[] left = yRange(YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);

        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float offset = dp(5f);
        float cl = getPaddingLeft() + offset;
        float ct = getPaddingTop() + offset;
        float cr = getWidth() - getPaddingRight() - offset;
        float cb = getHeight() - getPaddingBottom() - offset;
        if (showsLabels(mAxisLeft)) {
            cl += maxLabelWidth(mAxisLeft, left) + offset;
        }
        if (showsLabels(mAxisRight)) {
            cr -= maxLabelWidth(mAxisRight, right) + offset;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        // TOP_INSIDE and BOTTOM_INSIDE are treated like TOP and BOTTOM, with labels outside the
        // plot, whereas MPAndroidChart draws them inside it.
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                || pos == XAxis.XAxisPosition.BOTH_SIDED;
        if (showsLabels(mXAxis)) {
            if (xTop) {
                ct += textHeight + offset;
            }
            if (xBottom) {
                cb -= textHeight + offset;
            }
        }
        if (cr <= cl || cb <= ct) {
            return;
        }
        if (mDrawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(cl, ct, cr, cb, bg);
        }

        // value axes: grid, line, labels
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        float[] gridRange = gridAxis == mAxisLeft ? left : right;
        // Only one axis's grid is drawn, the left's when it is enabled; MPAndroidChart draws grid
        // lines for each enabled value axis.
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            for (float v : labelValues(gridAxis, gridRange[0], gridRange[1])) {
                float y = toY(v, gridRange, ct, cb);
                canvas.drawLine(cl, y, cr, y, mAxisPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, left, cl, ct, cb, offset, true);
        drawYAxis(canvas, mAxisRight, right, cr, ct, cb, offset, false);

        // x axis: grid, line, labels
        if (mXAxis.isEnabled()) {
            float[] xv = labelValues(mXAxis, xMin, xMax);
            for (float v : xv) {
                float x = cl + (v - xMin) / (xMax - xMin) * (cr - cl);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, ct, x, cb, mAxisPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    String label = mXAxis.getFormattedLabel(v);
                    float w = mLabelPaint.measureText(label);
                    float lx = x - w / 2f;
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        lx = Math.max(cl, Math.min(cr - w, lx));
                    }
                    if (xTop) {
                        canvas.drawText(label, lx, ct - offset - fm.descent, mLabelPaint);
                    }
                    if (xBottom) {
                        canvas.drawText(label, lx, cb + offset - fm.ascent, mLabelPaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                if (xTop) {
                    canvas.drawLine(cl, ct, cr, ct, mAxisPaint);
                }
                if (xBottom) {
                    canvas.drawLine(cl, cb, cr, cb, mAxisPaint);
                }
            }
        }

        // the lines
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            Path path = new Path();
            float px = 0f;
            float py = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = cl + (e.getX() - xMin) / (xMax - xMin) * (cr - cl);
                float y = toY(e.getY(), range, ct, cb);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    float mid = (px + x) / 2f;
                    path.cubicTo(mid, py, mid, y, x, y);
                }
                px = x;
                py = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float firstX = cl + (set.getEntryForIndex(0).getX() - xMin) / (xMax - xMin) * (cr - cl);
                fill.lineTo(px, cb);
                fill.lineTo(firstX, cb);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(cl + (e.getX() - xMin) / (xMax - xMin) * (cr - cl),
                            toY(e.getY(), range, ct, cb), dp(4f), mLinePaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float x, float ct, float cb,
                           float offset, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, ct, x, cb, mAxisPaint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        float[] values = labelValues(axis, range[0], range[1]);
        int count = axis.isDrawTopYLabelEntryEnabled() ? values.length : values.length - 1;
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            String label = axis.getFormattedLabel(values[i]);
            float y = toY(values[i], range, ct, cb) - (fm.ascent + fm.descent) / 2f;
            float lx = leftSide ? x - offset - mLabelPaint.measureText(label) : x + offset;
            canvas.drawText(label, lx, y, mLabelPaint);
        }
    }

    private boolean showsLabels(com.github.mikephil.charting.components.AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(YAxis axis, float[] range) {
        float max = 0f;
        for (float v : labelValues(axis, range[0], range[1])) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return max;
    }

    /** The range of the entries on an axis (the other axis's when it has none), with 10% space above and below. */
    private float[] yRange(YAxis.AxisDependency axis, YAxis.AxisDependency other) {
        float min = mData.getYMin(axis);
        float max = mData.getYMax(axis);
        if (min > max) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        float space = (max - min) * 0.1f;
        if (space == 0f) {
            space = Math.abs(max) * 0.1f + 1f;
        }
        return new float[]{min - space, max + space};
    }

    /** Evenly spaced label values from min to max, as many as the axis's label count. */
    private float[] labelValues(com.github.mikephil.charting.components.AxisBase axis, float min, float max) {
        int n = axis.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + (max - min) * i / (n - 1);
        }
        return values;
    }

    private float toY(float value, float[] range, float ct, float cb) {
        return cb - (value - range[0]) / (range[1] - range[0]) * (cb - ct);
    }
}
