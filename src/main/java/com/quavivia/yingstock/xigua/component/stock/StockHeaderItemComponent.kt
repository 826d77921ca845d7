/*
 * Draws one column header cell of a stock list, with a label and a sort icon; a click cycles the
 * sort state and reports it to a listener. bindHeaderItemData must run before any click that
 * reaches a listener, because the click handler dereferences headerItemData with !!.
 * applySortStatus is the one place that sets sortStatus together with the text colour and icon, so
 * the click path and outside callers go through it. The setters return the component so calls can
 * be chained, as the list component does.
 */
package com.quavivia.yingstock.xigua.component.stock

import android.widget.ImageView
import android.widget.TextView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quavivia.yingstock.R

/**
 * 类似股票列表的那个表头部分
 */
class StockHeaderItemComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private var sortStatus = StockHeaderSortStatus.NORMAL

    private var sortEnabled = true

    init {
        LayoutInflater.from(context).inflate(R.layout.component_stock_header_item, this, true)

        // Each click moves NORMAL to DESC, DESC to ASC and ASC back to NORMAL; while sorting is
        // disabled the click is ignored and the state stays as it is.
        setOnClickListener {
            if (!sortEnabled) {
                return@setOnClickListener
            }
            sortStatus = when (sortStatus) {
                StockHeaderSortStatus.NORMAL -> StockHeaderSortStatus.DESC
                StockHeaderSortStatus.DESC -> StockHeaderSortStatus.ASC
                else -> StockHeaderSortStatus.NORMAL
            }
            applySortStatus(sortStatus)
            listener?.run {
                onHeaderSort(headerItemData!!, sortStatus)
            }
        }
        applySortStatus(StockHeaderSortStatus.NORMAL)
    }

    private var listener: HeaderSortListener? = null

    var headerItemData: HeaderItem? = null
        private set

    fun getHeaderSortStatus() = sortStatus

    fun setListener(listener: HeaderSortListener): StockHeaderItemComponent {
        this.listener = listener
        return this
    }

    fun setSortEnabled(enabled: Boolean): StockHeaderItemComponent {
        this.sortEnabled = enabled
        findViewById<ImageView>(R.id.iv_sort_status).visibility = if (enabled) View.VISIBLE else View.GONE
        return this
    }

    fun bindHeaderItemData(headerItemData: HeaderItem): StockHeaderItemComponent {
        this.headerItemData = headerItemData
        // TextUtils.isEmpty is true for a null or empty label, and such a label shows as "--".
        if (TextUtils.isEmpty(headerItemData.getLabel())){
            findViewById<TextView>(R.id.tv_header_name).text = "--"
        } else {
            findViewById<TextView>(R.id.tv_header_name).text = this.headerItemData?.getLabel()
        }
        return this
    }

    fun applySortStatus(sortStatus: StockHeaderSortStatus): StockHeaderItemComponent {
        this.sortStatus = sortStatus
        var textColor = 0
        var iconRes = 0
        when (sortStatus) {
            StockHeaderSortStatus.ASC,
            StockHeaderSortStatus.DESC -> {
                textColor = ContextCompat.getColor(context, R.color.color_E03C34)
                iconRes = if (this.sortStatus == StockHeaderSortStatus.ASC) R.mipmap.icon_sort_asc_icon else R.mipmap.icon_sort_desc_icon
            }
            StockHeaderSortStatus.NORMAL -> {
                textColor = ContextCompat.getColor(context, R.color.color_999999)
                iconRes = R.mipmap.icon_sort_default_icon
            }
        }
        findViewById<TextView>(R.id.tv_header_name).setTextColor(textColor)
        // The text colour changes even when sorting is disabled, but the icon is only replaced
        // while it is enabled, since setSortEnabled hides the icon otherwise.
        if (sortEnabled) {
            findViewById<ImageView>(R.id.iv_sort_status).setImageResource(iconRes)
        }
        return this
    }
}
