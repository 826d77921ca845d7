/*
 * A clickable column header that shows a title, a sort icon and a text colour for one of three
 * sort states, and reports clicks to a listener. A click hands the stored bean and the state held
 * at that moment to the listener, but the component never changes its own state. The owner decides
 * the next state and must call setSortStatus to show it. setSupportSort hides the icon and makes
 * clicks do nothing, while the current colour stays as it is.
 */
package com.quavivia.plhb.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quavivia.plhb.R
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLonghubangTabHeaderItemBinding

class JPLDailyLongHuBangTabHeaderItemComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the header layout becomes the only child of this
     * FrameLayout.
     */
    private val viewBinding =DailyLonghubangTabHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var tabHeaderBean: JPLStockListTabHeaderBean? = null
    private var callback: OnHeaderClickListener? = null
    private var sortStatus = SortStatus.NORMAL
    private var supportSort = true

    init {
        bindClickListener()
        // Runs once at construction, so the grey text and the default icon show before any caller
        // sets a state.
        setSortStatus(SortStatus.NORMAL)
    }

    fun setSupportSort(isSupportSort: Boolean) {
        this.supportSort = isSupportSort
        // Only the icon and the click handling change here. The text colour from the last
        // setSortStatus call stays.
        viewBinding.sortStatusIcon.visibility = if (isSupportSort) View.VISIBLE else View.GONE
    }

    fun setTabHeaderData(beanJPL: JPLStockListTabHeaderBean?) {
        this.tabHeaderBean = beanJPL
        // The bean is stored even when it is null. Passing null therefore both shows "--" and
        // makes later clicks do nothing.
        if (beanJPL == null || TextUtils.isEmpty(beanJPL.title)) {
            viewBinding.headerName.text = "--"
        } else {
            viewBinding.headerName.text = beanJPL.title
        }
    }

    fun setOnCallBack(callBack: OnHeaderClickListener?) {
        this.callback = callBack
    }

    fun setSortStatus(status: SortStatus) {
        this.sortStatus = status
        val textColor: Int
        val iconId: Int
        // ASC and DESC share the highlight colour and differ only in their icon. NORMAL gets the
        // grey colour and the default icon.
        if (status == SortStatus.ASC || status == SortStatus.DESC) {
            textColor = ContextCompat.getColor(context, R.color.jpb_color_E03C34)
            iconId = if (status == SortStatus.ASC) {
                R.mipmap.jpl_pb_icon_sort_asc_icon
            } else {
                R.mipmap.jpl_pb_icon_sort_desc_icon
            }
        } else {
            textColor = ContextCompat.getColor(context, R.color.jpb_color_999999)
            iconId = R.mipmap.jpl_pb_icon_sort_default_icon
        }
        viewBinding.headerName.setTextColor(textColor)
        viewBinding.sortStatusIcon.setImageResource(iconId)
    }

    private fun bindClickListener() {
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clicks are ignored when this column does not support sorting
                if (!supportSort) {
                    return
                }
                val cb = callback ?: return
                // Passes the status before the click, not the next one. With no bean set, a click
                // does nothing.
                val bean = tabHeaderBean ?: return
                cb.onHeaderClick(bean, sortStatus)
            }
        })
    }

    /**
     * Receives the bean of the clicked header and the sort state it showed before the click.
     */
    interface OnHeaderClickListener {
        fun onHeaderClick(bean: JPLStockListTabHeaderBean, status: SortStatus)
    }

    enum class SortStatus {
        NORMAL, ASC, DESC
    }
}
