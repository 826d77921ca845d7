/*
 * RecyclerView decoration that reserves and paints a one-pixel line after items: below each item
 * in VERTICAL mode, and to its right otherwise. hasDivider decides for each child. getItemOffsets
 * and onDraw both use it, so space is reserved exactly where a line is painted. The last item is
 * skipped unless setDrawLastDivider(true) is called, and setShowDivider(false) removes every line.
 */
package com.libs.core.common.adapter.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：1px 浅灰线，默认不画最后一项之后的线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Fixed at one pixel and not scaled by density, so on a 3x screen the line is a third as thick
     * as 1dp.
     */
    private final int size = 1;
    private boolean drawLastDivider;
    private boolean showDivider = true;

    /**
     * Any orientation value other than VERTICAL, not only HORIZONTAL, selects the right-side line.
     */
    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The colour is parsed once here, and this one paint draws every line.
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        if (!showDivider) {
            return false;
        }
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, the child at position 4 is the last one. A null adapter means no child
        // counts as last.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        // Children whose adapter position is NO_POSITION, such as items being removed, get neither
        // space nor a line.
        return position != RecyclerView.NO_POSITION && (drawLastDivider || !last);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            // Zeroes the offset explicitly, so a child without a line takes no extra space.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // Space is reserved under the item, matching the line onDraw paints from the child's
            // bottom edge.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so lines are drawn for laid-out items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // The line runs across the parent's width inside its left and right padding, from
                // the child's bottom edge into the one pixel reserved below it.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                // Same idea turned sideways: from the child's right edge, within the parent's top
                // and bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
