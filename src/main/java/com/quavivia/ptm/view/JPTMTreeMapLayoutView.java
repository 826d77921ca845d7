/*
 * Splits the view into one rectangle per adapter position, with areas proportional to the
 * adapter's area values, and paints each one by its up-down value. relayout scales the values to
 * the view's pixel area and hands them to squarify, which fills rects by position; it runs when an
 * adapter is set, when the size changes and on notifyDataSetChanged. onDraw and onTouchEvent then
 * read rects by position, so each rectangle stays tied to the adapter position it was laid out
 * for.
 */
package com.quavivia.ptm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 云图（矩形树图）：按适配器给出的面积值把视图分成矩形块，块的颜色随涨跌幅深浅变化，块内显示名称、数值和涨跌幅
 */
public class JPTMTreeMapLayoutView extends View {

    private static final int COLOR_FLAT = Color.parseColor("#8C8C8C");
    private static final int COLOR_RISE = Color.parseColor("#E03C3C");
    private static final int COLOR_FALL = Color.parseColor("#1AA34A");

    private JPTMTreeMapAdapter adapter;
    /**
     * Indexed by adapter position, not by size order; positions whose value is zero or negative
     * keep an empty RectF.
     */
    private final List<RectF> rects = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JPTMTreeMapLayoutView(Context context) {
        this(context, null);
    }

    public JPTMTreeMapLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(JPTMTreeMapAdapter adapter) {
        // Clearing the old adapter's back-reference stops its notify calls from reaching this
        // view.
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        relayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    private void relayout() {
        rects.clear();
        // Width and height are 0 before the first layout pass, so rects stays empty until
        // onSizeChanged runs relayout again.
        if (adapter != null && getWidth() > 0 && getHeight() > 0) {
            int type = adapter.getType();
            List<double[]> items = new ArrayList<>();
            double total = 0;
            for (int i = 0; i < adapter.getSize(); i++) {
                // Negative area values count as 0, and a position with 0 gets no rectangle.
                double value = Math.max(0, adapter.getCalculateAreaOfValue(type, i));
                items.add(new double[]{i, value});
                total += value;
                rects.add(new RectF());
            }
            if (total > 0) {
                // Largest first, because squarify grows each row from the items that follow until
                // the worst aspect ratio gets worse.
                Collections.sort(items, (a, b) -> Double.compare(b[1], a[1]));
                // Turns values into pixel areas: a 200x100 view with values 30 and 20 gives scale
                // 400, so the areas are 12000 and 8000 and add up to the view's area.
                double scale = getWidth() * (double) getHeight() / total;
                List<double[]> scaled = new ArrayList<>();
                for (double[] item : items) {
                    if (item[1] > 0) scaled.add(new double[]{item[0], item[1] * scale});
                }
                squarify(scaled, new RectF(0, 0, getWidth(), getHeight()));
            }
        }
        invalidate();
    }

    /**
     * 按 squarified 算法依次放置矩形：沿短边成行，行内纵横比变差时另起一行
     */
    private void squarify(List<double[]> items, RectF area) {
        int start = 0;
        while (start < items.size()) {
            // The row runs along the shorter side of what is left; area is shrunk in place as each
            // row is taken off.
            float side = Math.min(area.width(), area.height());
            int end = start + 1;
            double rowSum = items.get(start)[1];
            double worst = worst(items, start, end, rowSum, side);
            while (end < items.size()) {
                double nextSum = rowSum + items.get(end)[1];
                double nextWorst = worst(items, start, end + 1, nextSum, side);
                // With areas 12000 and 8000 in 200x100 and side 100, the first item alone scores
                // 1.2 and adding the second scores 5, so the first row holds only 12000.
                if (nextWorst > worst) break;
                rowSum = nextSum;
                worst = nextWorst;
                end++;
            }
            boolean horizontal = area.width() >= area.height();
            // Thickness is the row's area over the side: 12000 / 100 = 120 gives a 120x100 tile at
            // the left, and the 80x100 remainder then takes 8000 as a row along its top, 80 wide
            // and 100 thick; the <= 0 guards leave zero-size tiles instead of dividing by zero.
            float thickness = side <= 0 ? 0 : (float) (rowSum / side);
            float offset = 0;
            for (int i = start; i < end; i++) {
                float length = thickness <= 0 ? 0 : (float) (items.get(i)[1] / thickness);
                // item[0] carries the original position as a double, cast back to find its
                // rectangle.
                RectF r = rects.get((int) items.get(i)[0]);
                if (horizontal) {
                    r.set(area.left, area.top + offset, area.left + thickness, area.top + offset + length);
                } else {
                    r.set(area.left + offset, area.top, area.left + offset + length, area.top + thickness);
                }
                offset += length;
            }
            if (horizontal) {
                area.left += thickness;
            } else {
                area.top += thickness;
            }
            start = end;
        }
    }

    /**
     * Worst aspect ratio of items [start, end) laid along side, as the larger of side²·max/sum²
     * and sum²/(side²·min); 1 means square tiles, and larger values mean more stretched ones.
     */
    private static double worst(List<double[]> items, int start, int end, double sum, float side) {
        double max = 0;
        double min = Double.MAX_VALUE;
        for (int i = start; i < end; i++) {
            max = Math.max(max, items.get(i)[1]);
            min = Math.min(min, items.get(i)[1]);
        }
        double s2 = (double) side * side;
        double sum2 = sum * sum;
        return Math.max(s2 * max / sum2, sum2 / (s2 * min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) return;
        int type = adapter.getType();
        double boundary = adapter.getUpDownBoundaryMaxValue();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // Both bounds guard against an adapter whose size changed without notifyDataSetChanged
        // having run yet.
        for (int i = 0; i < rects.size() && i < adapter.getSize(); i++) {
            RectF r = rects.get(i);
            if (r.width() <= 0 || r.height() <= 0) continue;
            fillPaint.setColor(colorOf(adapter.getUpDownValue(type, i), boundary));
            canvas.drawRect(r, fillPaint);
            canvas.drawRect(r, linePaint);
            String[] lines = {adapter.getName(type, i), adapter.getFundsWord(type, i), adapter.getUpDownValueWord(type, i)};
            // Lines that fit by height: a 40px tile with 16px lines shows the name and funds text
            // but not the percent.
            int shown = (int) Math.min(lines.length, r.height() / lineHeight);
            // Centers the block of shown lines; subtracting ascent, which is negative, moves the
            // first baseline down from the block's top.
            float y = r.centerY() - lineHeight * shown / 2f - fm.ascent;
            for (int j = 0; j < shown; j++) {
                // A line wider than the tile is left out, but y still advances so the other lines
                // keep their places.
                if (lines[j] != null && textPaint.measureText(lines[j]) <= r.width()) {
                    canvas.drawText(lines[j], r.centerX(), y, textPaint);
                }
                y += lineHeight;
            }
        }
    }

    /**
     * 涨为红、跌为绿，涨跌幅越接近边界值颜色越深，平盘为灰
     */
    static int colorOf(double upDown, double boundary) {
        if (upDown == 0 || Double.isNaN(upDown)) return COLOR_FLAT;
        // The shade grows with distance from 0: with boundary 10, a value of 5 gives ratio 0.5,
        // halfway from gray to red; 15 clamps to 1, and a boundary of 0 or below gives full color
        // for any nonzero value.
        double ratio = boundary <= 0 ? 1 : Math.min(1, Math.abs(upDown) / boundary);
        int target = upDown > 0 ? COLOR_RISE : COLOR_FALL;
        return Color.rgb(mix(Color.red(COLOR_FLAT), Color.red(target), ratio),
                mix(Color.green(COLOR_FLAT), Color.green(target), ratio),
                mix(Color.blue(COLOR_FLAT), Color.blue(target), ratio));
    }

    private static int mix(int from, int to, double ratio) {
        return (int) Math.round(from + (to - from) * ratio);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) return super.onTouchEvent(event);
        // Claims the gesture on down so that the up event is delivered here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The first rectangle that contains the up point wins; empty rectangles never contain
            // a point.
            for (int i = 0; i < rects.size(); i++) {
                if (rects.get(i).contains(event.getX(), event.getY())) {
                    adapter.onItemClick(adapter.getType(), i);
                    performClick();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 云图数据：面积值、文字和涨跌幅都按 (type, position) 取
     */
    public abstract static class JPTMTreeMapAdapter {
        /**
         * Package-private back-reference set by setAdapter, which the notify calls go through.
         */
        JPTMTreeMapLayoutView view;
        /**
         * Read through getType once per layout or draw pass and passed to each data call.
         */
        protected int type;

        public int getType() {
            return type;
        }

        public abstract int getSize();

        public abstract double getCalculateAreaOfValue(int type, int position);

        public abstract String getFundsWord(int type, int position);

        public abstract double getUpDownValue(int type, int position);

        public abstract String getUpDownValueWord(int type, int position);

        public abstract String getName(int type, int position);

        public abstract void onItemClick(int type, int position);

        public abstract double getUpDownBoundaryMaxValue();

        /**
         * 数据整体变化：重新排布并重绘
         */
        public void notifyDataSetChanged() {
            if (view != null) view.relayout();
        }

        /**
         * 单块涨跌变化：面积不变，只重绘颜色和文字
         */
        public void notifyItemChanged(int position) {
            // position is not used: the whole view redraws, and area values are not read again
            // until notifyDataSetChanged.
            if (view != null) view.invalidate();
        }
    }
}
