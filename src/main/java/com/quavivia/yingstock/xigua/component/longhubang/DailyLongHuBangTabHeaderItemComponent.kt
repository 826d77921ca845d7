/*
 * Renders one sortable column header: a title plus a sort icon whose look follows the SortStatus
 * set from outside. A tap reports the bound header bean and its current status to
 * OnHeaderClickListener. The listener chooses the next status and applies it through
 * setSortStatus, since the view never changes its own status. setSupportSort(false) hides the icon
 * and makes taps do nothing.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.widget.ImageView
import android.widget.TextView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean

/**
 * 每日龙虎榜Tab头表项组件
 * 用于展示每日龙虎榜Tab头表项目
 */
class DailyLongHuBangTabHeaderItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: OnHeaderClickListener? = null

    private var headerBean: SelfStockListTabHeaderBean? = null
    private var sortStatus: SortStatus = SortStatus.NORMAL
    /**
     * Defaults to true, so a header that never receives setSupportSort reacts to taps.
     */
    private var supportSort = true

    init {
        LayoutInflater.from(context).inflate(R.layout.component_daily_longhubang_tab_header_item, this, true)
        setupListeners()
    }

    fun setSupportSort(isSupportSort: Boolean) {
        this.supportSort = isSupportSort
        // Only the icon visibility and tap handling change; the stored status and title colour are
        // kept.
        findViewById<ImageView>(R.id.iv_sort_status).setVisibility(if (isSupportSort) VISIBLE else GONE)
    }

    /**
     * 设置Tab头表数据
     */
    fun setTabHeaderData(bean: SelfStockListTabHeaderBean?) {
        headerBean = bean
        // A null bean or an empty or null title shows "--". The bean is stored either way, so a
        // null bean also makes taps do nothing.
        if (bean != null && !TextUtils.isEmpty(bean.title)) {
            findViewById<TextView>(R.id.tv_header_name)!!.text = bean.title
        } else {
            findViewById<TextView>(R.id.tv_header_name)!!.text = "--"
        }
    }

    fun setOnCallBack(listener: OnHeaderClickListener?) {
        this.listener = listener
    }

    /**
     * 设置排序状态
     * { NORMAL, ASC, DESC }
     */
    fun setSortStatus(sortStatus: SortStatus) {
        this.sortStatus = sortStatus

        var textColor: Int
        var finalSortIcon: Int

        // ASC and DESC share the red title colour and differ only in their icon; NORMAL uses grey
        // text and the default icon.
        if (this.sortStatus == SortStatus.ASC || this.sortStatus == SortStatus.DESC) {
            textColor = ContextCompat.getColor(context, R.color.color_E03C34)
            finalSortIcon = if (this.sortStatus == SortStatus.ASC) {
                R.mipmap.icon_sort_asc_icon
            } else {
                R.mipmap.icon_sort_desc_icon
            }
        } else {
            textColor = ContextCompat.getColor(context!!, R.color.color_999999)
            finalSortIcon = R.mipmap.icon_sort_default_icon
        }
        findViewById<TextView>(R.id.tv_header_name)!!.setTextColor(textColor)
        findViewById<ImageView>(R.id.iv_sort_status)!!.setImageResource(finalSortIcon)
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        setOnClickListener {
            if (!supportSort) {
                // 不支持排序，不响应点击
                return@setOnClickListener
            }
            // The listener receives the current status, not the next one. The caller chooses the
            // new state and applies it with setSortStatus. With no bean set by setTabHeaderData, a
            // click does nothing.
            val bean = headerBean ?: return@setOnClickListener
            listener?.onHeaderClick(bean, sortStatus)
        }
        // Applies the NORMAL look at construction. This works because init inflates the layout
        // first, and this call looks up the title and icon views.
        setSortStatus(SortStatus.NORMAL)
    }

    /**
     * 排序状态
     * { NORMAL, ASC, DESC }
     */
    enum class SortStatus {
        NORMAL, ASC, DESC
    }

    /**
     * 点击监听器
     */
    interface OnHeaderClickListener {
        fun onHeaderClick(bean: SelfStockListTabHeaderBean, sortStatus: SortStatus)
    }
}
