/*
 * Adds a fixed gap between RecyclerView items and paints it in one solid colour. getItemOffsets
 * reserves the space around each child, and onDraw fills those same regions beneath the children,
 * so both must follow the same rules for each layout. Only vertical grids and vertical or
 * horizontal linear lists are handled; any other layout gets no gaps and no paint. The paint is
 * set up at construction from spacing and color.
 */
package com.quavivia.yingstock.xigua.select

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration {
    private var spacing: Int = 0
    private var color: Int = Color.parseColor("#DBDBDB")
    private var paint: Paint = Paint()

    constructor(gap: Int) {
        spacing = gap
        initPaint()
    }

    /**
     * Delegation runs the one-argument constructor first, which already calls initPaint with the
     * default grey. initPaint must run again after color is set, or the paint keeps the grey.
     */
    constructor(gap: Int, gapColor: Int) : this(gap) {
        spacing = gap
        color = gapColor
        initPaint()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter!!.itemCount

        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; if the order
        // were reversed, grids would fall into the linear branch.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            if (layoutManager.orientation == OrientationHelper.VERTICAL) {
                // The first row gets a top gap, every column but the last gets a right gap, and
                // every item gets a bottom gap. Each item counts as one span: with spanCount 3,
                // position 4 gets a right gap (4 % 3 = 1 < 2), but position 5 does not (5 % 3 =
                // 2).
                outRect.set(0,
                        if (position < spanCount) spacing else 0,
                        if (position % spanCount < spanCount - 1) spacing else 0,
                        spacing
                )
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == OrientationHelper.VERTICAL) {
                // Every item, the last one included, gets a bottom gap.
                outRect.set(0, 0, 0, spacing)
            } else {
                // In horizontal lists, every adapter position except the last gets a right gap.
                outRect.set(0,
                        0,
                        if (position != itemCount - 1) spacing else 0,
                        0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // onDraw runs before the children are drawn, so these rects sit in the gaps reserved by
        // getItemOffsets. The type checks mirror that method and keep the same order.
        if (parent.layoutManager is GridLayoutManager) {
            drawGridDividers(c, parent)
        } else if (parent.layoutManager is LinearLayoutManager) {
            drawLinearDividers(c, parent)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    /**
     * 绘制GridLayout分割线
     */
    private fun drawGridDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount

        if (layoutManager.orientation == OrientationHelper.VERTICAL) {
            for (i in 0 until childCount) {
                val cv = view.getChildAt(i)
                val position = view.getChildAdapterPosition(cv)
                //画顶部分割线
                if (position < spanCount) {
                    canvas.drawRect(Rect().apply {
                        left = cv.left
                        top = cv.top - spacing
                        right = cv.right
                        bottom = cv.top
                    }, paint)
                }

                //画右侧分割线
                if (position % spanCount < spanCount - 1) {
                    // The rect reaches spacing below the child as well, so the square where the
                    // right and bottom gaps meet is filled.
                    canvas.drawRect(Rect().apply {
                        left = cv.right
                        top = cv.top
                        right = cv.right + spacing
                        bottom = cv.bottom + spacing
                    }, paint)
                }
                //画底部分割线
                canvas.drawRect(Rect().apply {
                    left = cv.left
                    top = cv.bottom
                    right = cv.right
                    bottom = cv.bottom + spacing
                }, paint)
            }
        }
    }

    /**
     * 绘制LinearLayout 分割线
     */
    private fun drawLinearDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager as LinearLayoutManager

        if (layoutManager.orientation == OrientationHelper.VERTICAL) {
            //纵向
            var cv: View
            for (i in 0 until childCount) {
                cv = view.getChildAt(i)
                //画底部分割线
                canvas.drawRect(Rect().apply {
                    left = cv.left
                    top = cv.bottom
                    right = cv.right
                    // Inside apply, top already holds cv.bottom, so the rect is exactly spacing
                    // tall.
                    bottom = top + spacing
                }, paint)
            }
        } else {
            //横向
            for (i in 0 until childCount) {
                val cv = view.getChildAt(i)
                val position = view.getChildAdapterPosition(cv)
                // The last adapter position is skipped to match the zero right offset it gets in
                // getItemOffsets.
                if (position != view.adapter!!.itemCount - 1) {
                    //画右侧分割线
                    canvas.drawRect(Rect().apply {
                        left = cv.right
                        top = cv.top
                        right = left + spacing
                        bottom = cv.bottom
                    }, paint)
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
