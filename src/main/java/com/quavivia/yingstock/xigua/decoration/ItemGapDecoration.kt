/*
 * Adds a gap around list and grid items and paints it in one color. In a vertical grid,
 * getItemOffsets reserves a gap above the first row, to the right of each cell outside the last
 * column and below every cell. A vertical list gets a gap below each item, and a horizontal list
 * gets a gap after each item except the last. onDraw picks drawGridDividers or drawLinearDividers,
 * which paint those same strips beneath the items with the shared paint. GridLayoutManager is a
 * subclass of LinearLayoutManager, so both dispatches test for the grid first; swapping the order
 * would send grids down the list path.
 */
package com.quavivia.yingstock.xigua.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个位置增加间隔
 */
class ItemGapDecoration : RecyclerView.ItemDecoration {
    private var gapSize: Int = 0
    private var gapColor: Int = 0

    private val paint: Paint = Paint()

    constructor(gapPx: Int) {
        gapSize = gapPx
        gapColor = Color.parseColor("#DBDBDB")
        setupPaint()
    }

    /**
     * Delegates to the one-argument constructor, which applies the gray default, then reruns
     * setupPaint so the paint takes the given color.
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
                // Only the first row gets a top gap, while every row gets a bottom gap. With
                // spanCount 2 and 5 items, positions 0 and 1 get a top offset, positions 0, 2 and
                // 4 get a right offset, and all five get a bottom offset.
                val top = if (itemPosition < spanCount) gapSize else 0
                val right = if (itemPosition % spanCount < spanCount - 1) gapSize else 0
                val bottom = gapSize
                outRect.set(left, top, right, bottom)
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                // Every item, the last one included, gets a bottom gap.
                outRect.set(0, 0, 0, gapSize)
            } else {
                // The last item gets no trailing gap: with 4 items, positions 0 to 2 get a right
                // offset and position 3 gets none.
                outRect.set(0, 0, if (itemPosition != itemCount - 1) gapSize else 0, 0)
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
            parent.layoutManager is LinearLayoutManager -> {
                // 应用于线性布局的分隔线
                drawLinearDividers(c, parent)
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
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            // Only attached children are visited, so strips are drawn for visible items only.
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                val childAdapterPosition = view.getChildAdapterPosition(childView)// 当前条目位置
                // 上分割线
                if (childAdapterPosition < spanCount) {
                    // Fills the reserved space above a first-row cell, from top minus gapSize down
                    // to the cell's top edge.
                    val topRect = Rect()
                    topRect.left = childView.left
                    topRect.top = childView.top - gapSize
                    topRect.right = childView.right
                    topRect.bottom = childView.top
                    canvas.drawRect(topRect, paint)
                }
                // 右分割线
                if (childAdapterPosition % spanCount < spanCount - 1) {
                    // Reaches gapSize below the cell to fill the corner between the right and
                    // bottom gaps.
                    val rightRect = Rect()
                    rightRect.left = childView.right
                    rightRect.top = childView.top
                    rightRect.right = childView.right + gapSize
                    rightRect.bottom = childView.bottom + gapSize
                    canvas.drawRect(rightRect, paint)
                }
                // 下分割线
                val bottomRect = Rect()
                // Drawn for every cell, matching the bottom offset that every grid item receives.
                bottomRect.left = childView.left
                bottomRect.top = childView.bottom
                bottomRect.right = childView.right
                bottomRect.bottom = childView.bottom + gapSize
                canvas.drawRect(bottomRect, paint)
            }
        }
    }

    // 绘制线性布局的分隔线（垂直或者水平）
    private fun drawLinearDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        if (orientation == RecyclerView.VERTICAL) {
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                // The strip sits in the bottom offset directly under each child.
                val rect = Rect()
                rect.left = childView.left
                rect.top = childView.bottom
                rect.right = childView.right
                rect.bottom = rect.top + gapSize
                canvas.drawRect(rect, paint)
            }
        } else {
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                val childAdapterPosition = view.getChildAdapterPosition(childView)// 当前条目位置
                // Skips the last adapter position, matching the missing trailing offset in
                // getItemOffsets.
                if (childAdapterPosition != view.adapter!!.itemCount - 1) {
                    val rect = Rect()
                    rect.left = childView.right
                    rect.top = childView.top
                    rect.right = rect.left + gapSize
                    rect.bottom = childView.bottom
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }

    /**
     * Copies gapColor into the shared paint, so it must run again whenever gapColor changes.
     */
    private fun setupPaint() {
        paint.color = gapColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = gapSize.toFloat()
    }

}
