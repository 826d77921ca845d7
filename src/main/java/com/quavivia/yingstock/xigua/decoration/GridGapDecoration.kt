/*
 * Adds a fixed gap between the cells of a vertical grid and paints it in one color. getItemOffsets
 * reserves gapSize pixels to the right of each cell outside the last column and below each cell
 * outside the last row. drawGridDividers runs from onDraw, beneath the items, and fills those
 * strips with the shared paint. Both methods use the same column and last-row tests, so each
 * painted strip lands in space that was reserved. Other layout managers and horizontal grids get
 * no offsets and no drawing.
 */
package com.quavivia.yingstock.xigua.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridGapDecoration: RecyclerView.ItemDecoration {

    /**
     * Pixel width of each gap, used both as the offset and as the thickness of the painted strip.
     */
    private var gapSize: Int = 0
    private var gapColor: Int = 0

    private val paint: Paint = Paint()

    /**
     * Falls back to a light gray gap color.
     */
    constructor(gapPx: Int) {
        gapSize = gapPx
        gapColor = Color.parseColor("#DBDBDB")
        setupPaint()
    }

    /**
     * Runs the one-argument constructor first, which sets up the paint with the gray default, so
     * setupPaint is called again here to apply the given color.
     */
    constructor(gapPx: Int,gapColor:Int) : this(gapPx) {
        this.gapSize = gapPx
        this.gapColor = gapColor
        setupPaint()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter!!.itemCount
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                val left = 0
                val top = 0
                // Position modulo spanCount is taken as the column, and only the last column gets
                // no right gap: with spanCount 3, positions 2, 5 and 8 get a right offset of 0.
                val right = if (itemPosition % spanCount < spanCount - 1) gapSize else 0
                // Items in the last row get no bottom gap. With 9 items and spanCount 3, these are
                // positions 6–8.
                val bottom = if (itemPosition >= ((itemCount - 1) / spanCount) * spanCount) 0 else gapSize
                outRect.set(left, top, right, bottom)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        when {
            parent.layoutManager is GridLayoutManager -> {
                // 应用于网格布局的方向线
                drawGridDividers(c, parent)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    // 绘制布局网格方向的分割线
    private fun drawGridDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val itemCount = view.adapter!!.itemCount
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            // Only attached children are visited, so strips are drawn for on-screen cells only.
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                val childAdapterPosition = view.getChildAdapterPosition(childView)// 当前条目位置
                // 右分割线
                if (childAdapterPosition % spanCount < spanCount - 1) {
                    // The strip reaches gapSize below the cell so it also fills the corner where
                    // this right gap meets the bottom gap.
                    val rightRect = Rect()
                    rightRect.left = childView.right
                    rightRect.top = childView.top
                    rightRect.right = childView.right + gapSize
                    rightRect.bottom = childView.bottom + gapSize
                    canvas.drawRect(rightRect, paint)
                }
                // 下分割线
                if (childAdapterPosition < ((itemCount - 1) / spanCount) * spanCount) {
                    // Uses the same last-row test as getItemOffsets, so no strip is painted where
                    // no bottom offset was reserved.
                    val bottomRect = Rect()
                    bottomRect.left = childView.left
                    bottomRect.top = childView.bottom
                    bottomRect.right = childView.right
                    bottomRect.bottom = childView.bottom + gapSize
                    canvas.drawRect(bottomRect, paint)
                }
            }
        }
    }

    /**
     * Copies gapColor into the shared paint, so any later color change takes effect only after
     * this runs again.
     */
    private fun setupPaint() {
        paint.color = gapColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = gapSize.toFloat()
    }

}
