/*
 * Gives grid items an even gap and paints that gap in a single fill color. getItemOffsets reserves
 * spacing to the right of every column except the last and below every row except the last.
 * drawDividers fills those same strips with the paint set up by initPaint, so the offset rules and
 * the drawing rules must stay matched. Only a vertical GridLayoutManager is handled, and other
 * layout managers get no offsets and no drawing.
 */
package com.quavivia.pbase.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * <p>
 *  类描述：均分网格的分割线
 *  </p>
 * */
class GridSpacingDecoration(gapPx: Int): RecyclerView.ItemDecoration() {

    // 分割线的宽度和高度都为 spacing
    private var spacing = gapPx

    // 分隔线的颜色，默认为浅灰色
    private var color = Color.parseColor("#DBDBDB")
    private var paint = Paint()

    init {
        initPaint()
    }

    /**
     * The primary init runs first, so this constructor sets the color and then calls initPaint
     * again so the paint picks up the given color.
     */
    constructor(gapPx: Int, gapColor: Int) : this(gapPx) {
        this.spacing = gapPx
        this.color = gapColor
        initPaint()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)   // item position
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount
        // 获取RecyclerView 管理器
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            val cols = gridLayoutManager.spanCount
            val orientation = gridLayoutManager.orientation

            if (orientation == GridLayoutManager.VERTICAL) {
                val left = 0
                val top = 0
                // Only columns before the last get a right gap. With 3 columns, items at positions
                // 0 and 1 modulo 3 get spacing, and the item at position 2 gets 0.
                val right = if ((itemPosition % cols) < cols - 1) spacing else 0
                // Items in the last row get no bottom gap. With 9 items and 3 columns, positions
                // 6 to 8 get 0.
                val bottom = if (itemPosition >= ((itemCount - 1) / cols) * cols) 0 else spacing

                outRect.set(left,top,right,bottom)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            drawDividers(c, parent)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    /**
     * @param view      RecyclerView
     * @param canvas    画布
     */
    private fun drawDividers(canvas: Canvas, view: RecyclerView) {
        // childCount counts only the views currently laid out, so only visible items are painted,
        // while their positions still come from the adapter.
        val itemCount = view.childCount
        val gridLayoutManager = view.layoutManager as GridLayoutManager
        val cols: Int = gridLayoutManager.spanCount // 列数
        val orientation = gridLayoutManager.orientation
        val adapter = view.adapter!!
        val adapterCount = adapter.itemCount //数据总数
        if (orientation == GridLayoutManager.VERTICAL) {
            for (i in 0 until itemCount) {
                
                val child = view.getChildAt(i)
                val itemPosition = view.getChildAdapterPosition(child)

                if ((itemPosition % cols) < cols - 1) {
                    Rect().apply {
                        left = child.right
                        top = child.top

                        // The right strip also extends spacing below the child, which covers the
                        // corner where the right gap and the bottom gap meet.
                        right = child.right + spacing
                        bottom = child.bottom + spacing
                    }.let {
                        canvas.drawRect(it, paint)
                    }
                }
                // This uses the same last-row rule as getItemOffsets, so a bottom strip is drawn
                // only where a bottom gap was reserved.
                if (itemPosition < ((adapterCount - 1) / cols) * cols) {  // 非最后一行
                    Rect().apply {
                        left = child.left
                        top = child.bottom

                        right = child.right
                        bottom = child.bottom + spacing
                    }.let {
                        canvas.drawRect(it, paint)
                    }
                }
            }
        }
    }

    private fun initPaint() {
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = spacing.toFloat()
    }
}
