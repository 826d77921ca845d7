/*
 * A TextView that shows its content collapsed to a line limit and switches to full height when
 * tapped, reporting each change through a listener. The expanded state lives in the view's tag as
 * a Boolean, where true means expanded. setData sets the first state, and each click runs
 * setExpand and then the listener's onClick. A separate touch listener maps a touch to a character
 * offset and fires any ClickableSpan there itself. That listener returns false, so tapping a span
 * also reaches the click handler and can toggle the view.
 */
package com.quavivia.yingstock.xigua.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * <pre>
 * desc   : 文本内容展开收缩功能封装
 * </pre>
 */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mMaxLines = 3

    private var mListener: OnExpandOrCollapseListener? = null

    fun setDefaultMaxLines(maxLines: Int) {
        // A negative limit becomes 0. The new value only applies at the next collapse or setData.
        val maxL = maxLines.coerceAtLeast(0)
        mMaxLines = maxL
    }

    fun setData(content: SpannableStringBuilder?, isExpand: Boolean) {
        if (TextUtils.isEmpty(content)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = content
        if (!isExpand) {
            tag = false
            maxLines = mMaxLines
        } else {
            // In TextView, setting a maximum height replaces the line-count cap, so the text can
            // grow up to one screen height.
            maxHeight = resources.displayMetrics.heightPixels
            tag = true
        }
    }

    init {
        setOnTouchListener { v, event ->
            v as TextView
            val action = event.action
            // Spans are looked up on both DOWN and UP, but onClick fires only on UP, so one tap
            // triggers one span click.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val touchedIndex = getTouchedIndex(v, event)
                val clickableSpanByIndex = getClickableSpanByIndex(v, touchedIndex)

                if (clickableSpanByIndex != null) {
                    if (action == MotionEvent.ACTION_UP) {
                        clickableSpanByIndex.onClick(v)
                    }
                }
            }
            return@setOnTouchListener false
        }
    }


    private fun setExpand() {
        // The tag must always hold a Boolean, and the later init block sets it to false.
        if (tag as Boolean) {
            // 页面全部展示
            tag = false
            maxLines = mMaxLines
            mListener?.onExpand(false)
        } else {
            // 全部展开
            val ellipsisCount: Int = layout.getEllipsisCount(lineCount - 1)
            if (ellipsisCount <= 0) {
                return
            }
            maxHeight = resources.displayMetrics.heightPixels
            tag = true
            mListener?.onExpand(true)
        }
    }

    init {
        tag = false
        setOnClickListener {
            setExpand()
            mListener?.onClick()
        }
    }

    fun setOnExpandOrCollapseListener(listener: OnExpandOrCollapseListener) {
        this.mListener = listener
    }

    interface OnExpandOrCollapseListener {

        /**
         * 展开或收起
         *
         * @param isHasExpand true 展开 false 收起
         */
        fun onExpand(isHasExpand: Boolean)

        /** 点击事件 */
        fun onClick()
    }

    /**
     * 获取触摸位置
     */
    private fun getTouchedIndex(widget: TextView?, event: MotionEvent?): Int {
        if (widget == null || event == null) {
            return -1
        }
        var x = event.x.toInt()
        var y = event.y.toInt()


        // Touch coordinates are turned into layout coordinates. For example, x=50 with
        // totalPaddingLeft=16 and scrollX=0 gives x=34.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        // A touch outside the text bounds of its line, such as the empty space after a short line,
        // maps to no character.
        if (x < layout.getLineLeft(line) ||
                x > layout.getLineRight(line) ||
                y < layout.getLineTop(line) ||
                y > layout.getLineBottom(line)
        ) {
            // 点击区域没有文本直接返回
            return -1
        }

        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // 点击区域没有文本直接返回
        if (off > widget.text.length - layout.getEllipsisCount(line)) {
            return -1
        }
        // getOffsetForHorizontal returns the nearest character boundary. If that boundary lies
        // right of the touch, the touched character is the one before it.
        if (layout.getPrimaryHorizontal(off) > x) {
            return off - 1
        }
        return off
    }

    private fun getClickableSpanByIndex(widget: TextView?, index: Int): ClickableSpan? {
        if (widget == null || index < 0) {
            return null
        }

        val text = widget.text
        if (text is Spanned) {
            // This looks up spans that cover the single character [index, index+1), and the first
            // one found wins.
            val arr = text.getSpans<ClickableSpan>(index, index + 1, ClickableSpan::class.java)
            return if (arr?.isNotEmpty() == true) {
                arr[0]
            } else null
        }
        return null
    }
}
