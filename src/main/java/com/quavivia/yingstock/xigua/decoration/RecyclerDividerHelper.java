/*
 * Builds list spacing only through DividerBuilder. getItemOffsets reserves the space around each
 * item, either grid style or linear style. onDraw asks getItemOffsets again for every visible
 * child and paints exactly those strips, so what is painted always matches the space reserved. A
 * color of 0 means the gaps are reserved but never painted.
 */
package com.quavivia.yingstock.xigua.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔: 线性列表在相邻两项之间留 size 像素(横向列表是左右, 纵向是上下), 网格在行列之间都留;
 * 设了颜色就把间隔涂成该颜色
 */
public class RecyclerDividerHelper extends RecyclerView.ItemDecoration {

    private final int size;
    private final int color;
    private final boolean showLastDivider;
    private final boolean showEdge;
    private final Paint paint = new Paint();

    private RecyclerDividerHelper(DividerBuilder builder) {
        this.size = builder.size;
        this.color = builder.color;
        this.showLastDivider = builder.showLastDivider;
        this.showEdge = builder.showEdge;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Children with no adapter position, such as items being removed, get no offsets.
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so no position counts as last.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid case has to be tested first
        // or grids would be spaced as plain lists.
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column formula treats every item as one span wide.
            int column = position % spanCount;
            // Each column gives up an equal share so that all cells keep the same width.
            if (showEdge) {
                // With size 12 and 3 columns, left/right are 12/4, 8/8 and 4/12, so each cell
                // gives up 16 and inner gaps are 12. Integer division can make the shares differ
                // by a pixel.
                outRect.left = size - column * size / spanCount;
                outRect.right = (column + 1) * size / spanCount;
                // Only the first row gets a top gap, while every row gets a bottom gap, so all
                // rows are spaced by size and both outer edges get size too.
                if (position < spanCount) outRect.top = size;
                outRect.bottom = size;
            } else {
                // With size 12 and 3 columns, left/right are 0/8, 4/4 and 8/0, so each cell gives
                // up 8 and adjacent columns add up to 12.
                outRect.left = column * size / spanCount;
                outRect.right = size - (column + 1) * size / spanCount;
                if (position >= spanCount) outRect.top = size;
            }
            return;
        }
        // Any manager that is not a LinearLayoutManager falls into the vertical case.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        boolean last = position == count - 1;
        // Example: with both flags false, every item gets size after it except the last, which
        // gets 0.
        int after = !last || showLastDivider || showEdge ? size : 0;
        // The leading gap goes on the first item only, and only when edges are on.
        int before = showEdge && position == 0 ? size : 0;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Transparent gaps need no drawing.
        if (color == 0) return;
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets.setEmpty();
            // offsets.setEmpty is needed first, because getItemOffsets leaves some sides
            // untouched.
            getItemOffsets(offsets, child, parent, state);
            if (grid) {
                // The top and bottom strips reach over the side gaps, so corners are painted too;
                // the side strips only cover the child's height.
                c.drawRect(child.getLeft() - offsets.left, child.getTop() - offsets.top, child.getRight() + offsets.right, child.getTop(), paint);
                c.drawRect(child.getLeft() - offsets.left, child.getBottom(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
                c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            } else if (horizontal) {
                // Horizontal lists paint only the strip to the right of each child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            } else {
                // Vertical lists paint only the strip below each child.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
            }
        }
    }

    public static class DividerBuilder {
        /**
         * Unset fields stay 0 or false, so a bare build() reserves no space and paints nothing.
         */
        private int size;
        private int color;
        private boolean showLastDivider;
        private boolean showEdge;

        public static DividerBuilder create() {
            return new DividerBuilder();
        }

        /**
         * The gap in pixels.
         */
        public DividerBuilder size(int size) {
            this.size = size;
            return this;
        }

        public DividerBuilder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Also leaves the gap after the last item.
         */
        public DividerBuilder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        /**
         * Also leaves the gap before the first and after the last item (and round a grid).
         */
        public DividerBuilder setShowEdge(boolean showEdge) {
            this.showEdge = showEdge;
            return this;
        }

        public RecyclerDividerHelper build() {
            return new RecyclerDividerHelper(this);
        }
    }
}
