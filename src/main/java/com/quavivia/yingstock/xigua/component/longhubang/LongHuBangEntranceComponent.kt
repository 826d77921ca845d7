/*
 * Shows up to six daily ranking entries in a three-column grid, along with a formatted trade date.
 * The component is hidden (GONE) until setData receives a non-empty list, and a null or empty list
 * hides it again. setData trims the list and passes it to an inner adapter. The adapter is created
 * on the first call and reused through updateData on later calls. Each ItemViewHolder keeps its
 * bound item so that a row tap opens a detail screen for that item's contractVo, while tapping the
 * title container opens the full list screen.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.TimeUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * 龙虎榜入口组件
 */
class LongHuBangEntranceComponent @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_longhubang_entrance, this, true)
        initViews()
    }

    private fun initViews() {
        findViewById<ConstraintLayout>(R.id.cpTitleContainer).setOnClickListener {
            ActivityLauncher.launchLongHuBang(context)
        }

        findViewById<RecyclerView>(R.id.rvDataList).run {
            layoutManager = GridLayoutManager(context, 3)
        }

        // Adds spacing between grid cells, converted from 22pt to pixels, drawn in white.
        findViewById<RecyclerView>(R.id.rvDataList).addItemDecoration(GridGapDecoration(AutoSizeUtils.pt2px(context, 22f), ContextCompat.getColor(context, R.color.white)))

        // The component starts hidden, so it takes no space before any data arrives.
        setEnable(false)
    }

    private fun setEnable(isEnable: Boolean) {
        visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    fun setData(dataList: List<BaseServiceBean.DailyLongHuBangBean>?) {
        // A null or empty list hides the component. Otherwise only the first six items are kept:
        // 10 items become items 0 through 5, and 4 items are all shown.
        if (dataList.isNullOrEmpty()) {
            setEnable(false)
            return
        }

        // 最多6条
        setAdapter(dataList.subList(0, min(dataList.size, 6)))
        setEnable(true)
    }

    fun setTradeDay(tradeDay: Long) {
        // 不超过10位视为秒，转换为毫秒
        var timestamp = tradeDay
        // The digit count decides the unit. A 10-digit value such as 1700000000 is treated as
        // seconds and multiplied by 1000, while a 13-digit millisecond value is left unchanged.
        if (tradeDay.toString().length <= 10) timestamp *= 1000
        findViewById<TextView>(R.id.tvTradeDay).text = TimeUtils.formatDate(timestamp, "yyyy-MM-dd")
    }

    private fun setAdapter(dataList: List<BaseServiceBean.DailyLongHuBangBean>) {
        // The first call creates the adapter. Later calls swap in the new list on the existing
        // adapter, which redraws every row through notifyDataSetChanged.
        if (findViewById<RecyclerView>(R.id.rvDataList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvDataList).adapter = DataListAdapter(context, dataList)
        } else {
            (findViewById<RecyclerView>(R.id.rvDataList).adapter as DataListAdapter).updateData(dataList)
        }
    }

    /**
     * The list may be null, in which case getItemCount reports 0. Binding is therefore only
     * reached while the list is non-null, which the !! in bindItemViewHolder depends on.
     */
    inner class DataListAdapter(var context: Context, var dataList: List<BaseServiceBean.DailyLongHuBangBean>?) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            bindItemViewHolder(holder, position)
        }

        open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_longhubang_entrance_list, parent, false)
            return ItemViewHolder(itemView)
        }

        open fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(dataList!![position], position)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        fun updateData(dataList: List<BaseServiceBean.DailyLongHuBangBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The click listener is attached once in init and reads this field at tap time. Because of
         * that, a recycled holder opens whichever item it was most recently bound to, and a tap
         * before the first bind does nothing.
         */
        private var item: BaseServiceBean.DailyLongHuBangBean? = null
        private var position: Int = 0

        init {
            itemView.setOnClickListener {
                item?.let {
                    ActivityLauncher.launchLongHuBangStock(itemView.context, it.contractVo)
                }
            }
        }

        fun bind(itemData: BaseServiceBean.DailyLongHuBangBean, position: Int) {
            this.item = itemData
            this.position = position

            // 股票名称
            itemView.findViewById<TextView>(R.id.tvStockName).text = if (TextUtils.isEmpty(itemData.instName)) "--" else itemData.instName

            // 涨跌幅
            val zdfStr = FormatParser.parse2StringWithPercent(itemData.upDown * 100, 2, true)
            // upDown is multiplied by 100 before formatting, so 0.0523 is shown as a percentage
            // with two decimals. Its sign picks the colour: positive uses rise, negative uses
            // fall, and exactly zero uses neutral.
            val zdfColor =
                when {
                    itemData.upDown > 0.0 -> ColorUtils.rise
                    itemData.upDown < 0.0 -> ColorUtils.fall
                    else -> ColorUtils.neutral
                }
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.stockZdf).text = zdfStr
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.stockZdf).setTextColor(zdfColor)

            // 净买卖
            val isNetBuy = itemData.netBuy > 0.0
            // Unlike the change colour, there is no neutral case here. A netBuy of exactly 0.0 is
            // shown as a net sell with the fall colour.
            val buyOrSellBgColor = ContextCompat.getColor(context, if (isNetBuy) R.color.color_FBEBEA else R.color.color_E8F5F1)
            val buyOrSellBgText = if (isNetBuy) "净买" else "净卖"
            // The amount is formatted from the absolute value with zero decimals, so the buy or
            // sell direction is conveyed only by the label and colour.
            val buyOrSellFundsText = FormatParser.round2StringWithChinese(abs(itemData.netBuy), 0)
            val buyOrSellColor = if (isNetBuy) ColorUtils.rise else ColorUtils.fall

            itemView.findViewById<TextView>(R.id.tvBuyOrSellFlag).text = buyOrSellBgText
            itemView.findViewById<TextView>(R.id.tvBuyOrSellFlag).setBackgroundColor(buyOrSellBgColor)
            itemView.findViewById<TextView>(R.id.tvBuyOrSellFlag).setTextColor(buyOrSellColor)

            itemView.findViewById<StockPriceOrZdfTextView>(R.id.buyOrSellFunds).text = buyOrSellFundsText
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.buyOrSellFunds).setTextColor(buyOrSellColor)

        }
    }
}
