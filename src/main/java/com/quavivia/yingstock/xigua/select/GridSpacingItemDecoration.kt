/*
 * Sets per-item offsets for a vertical GridLayoutManager: rows after the first get rowSpacing on
 * top, and columns except the last get columnSpacing on the right. Other layouts keep the base
 * call's zero offsets.
 */
package com.quavivia.yingstock.xigua.select

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val columnSpacing: Int, private val rowSpacing: Int) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val childPosition = parent.getChildAdapterPosition(view)
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // With spanCount 3, position 4 is row 1, column 1, so it gets both top and right
                // spacing; position 5, in the last column, gets none on the right.
                outRect.set(0, if ((childPosition / spanCount) > 0) {
                    rowSpacing
                } else 0, if ((childPosition % spanCount) < spanCount - 1) columnSpacing else 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
