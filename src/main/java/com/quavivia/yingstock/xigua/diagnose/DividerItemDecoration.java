/*
 * Reserves space beside and below RecyclerView items and paints a divider into the space to the
 * right of each child. The divider is the theme's list divider drawable with a rectangle of the
 * given color drawn over it. getItemOffsets uses the item's adapter position and the grid's span
 * count to decide whether the item ends a row or a column, and leaves out the bottom or right gap
 * accordingly. The gap sizes come from the drawable's intrinsic size, while dividerSize only
 * shortens the drawn strip at its top and bottom. onDraw paints only the vertical strips;
 * drawHorizontal is a separate public entry point.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration  extends RecyclerView.ItemDecoration {

        /**
         * Theme attribute read in the constructor; index 0 of the resulting TypedArray is
         * android:listDivider.
         */
        private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

        private Drawable divider;

        private Paint paint;

        /**
         * Inset, in pixels, taken off the top and bottom of each vertical strip in drawVertical;
         * it does not change the offsets set in getItemOffsets.
         */
        private int dividerSize = 2;


        /**
         * Reads the divider drawable from the calling context's theme, so its intrinsic width and
         * height decide both the reserved gaps and the strip thickness. The TypedArray is recycled
         * only after the drawable has been taken from it.
         */
        public DividerItemDecoration( Context context, int dividerColor,int dividerSize) {
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            // Anti-aliased paint filled with dividerColor; both draw methods paint it over the
            // drawable's bounds, so an opaque color hides the drawable itself.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(dividerColor);
            this.dividerSize = dividerSize;
            a.recycle();
        }

        /**
         * Runs before the children are drawn, into the gaps reserved by getItemOffsets, so a strip
         * shows only where it lies outside the child's bounds.
         */
        @Override
        public void onDraw(  Canvas c,  RecyclerView parent,  RecyclerView.State state) {

            drawVertical(c, parent);

        }

        /**
         * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, and -1 for
         * any other layout manager; with -1 the row and column checks fall through to false, so
         * every item gets both gaps.
         */
        private int getSpanCount(RecyclerView parent) {
            // 类型判断
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager)
                        .getSpanCount();
            }
            return spanCount;
        }

        /**
         * Paints a strip under each attached child, from the outer edge of its left margin to past
         * its right margin by the drawable's width, so it also fills the corner where it meets the
         * vertical strip; its height is the drawable's intrinsic height.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin
                        + divider.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null)
                    c.drawRect(left, top, right, bottom, paint);
            }
        }

        /**
         * Walks only the children currently attached to the RecyclerView, so items off screen get
         * no strip.
         */
        public void drawVertical(Canvas c, RecyclerView parent) {

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child spanning 100 to 200 with dividerSize 2 gets a strip from 102 to
                // 198.
                final int top = child.getTop() + dividerSize;
                final int bottom = child.getBottom() - dividerSize;
                // The strip starts at the outer edge of the right margin and is as wide as the
                // drawable, matching the right offset that getItemOffsets reserves.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicWidth();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        /**
         * Decides from the position alone, as if each item took one span. For a GridLayoutManager
         * with span 3, positions 2, 5 and 8 end their rows; vertical staggered grids use the same
         * rule.
         */
        private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                        return true;
                    }
                } else {
                    // Takes off the items of the final column, which may be full. Example: 10 items
                    // with span 3 give 9, so position 9 counts as the last column.
                    childCount = childCount - ((childCount - 1) % spanCount + 1);
                    // 如果是最后一列，则不需要绘制右边
                    if (pos >= childCount)
                        return true;
                }
            }
            return false;
        }

        /**
         * Mirrors isLastColumn with the axes swapped: grids and vertical staggered grids use the
         * rounded-down item count, and horizontal staggered grids use the (pos + 1) % spanCount
         * rule.
         */
        private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                                             int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Example: 7 items with span 3 round down to 6, so only position 6 counts as the
                // last row. With 6 items positions 3 to 5 qualify.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                    return true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager)
                        .getOrientation();
                // StaggeredGridLayoutManager 且纵向滚动
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    childCount = childCount - ((childCount - 1) % spanCount + 1);
                    // 如果是最后一行，则不需要绘制底部
                    if (pos >= childCount)
                        return true;
                } else {// StaggeredGridLayoutManager 且横向滚动

                    // 如果是最后一行，则不需要绘制底部
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Uses the adapter's item count, so an adapter must be set. The last-row test runs first,
         * so an item that ends both a row and a column keeps its right gap. Example with a
         * GridLayoutManager, span 3 and 7 items: position 6 gets the right gap only, positions 2
         * and 5 get the bottom gap only, and the rest get both.
         */
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition,
                                   RecyclerView parent) {
            int spanCount = getSpanCount(parent);
            int childCount = parent.getAdapter().getItemCount();
            if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(),
                        divider.getIntrinsicHeight());
            }
        }
    }
