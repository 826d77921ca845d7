/*
 * Shows up to nine hot stocks in a three-column grid inside a FrameLayout that inflates its own
 * layout, and handles taps on them and on a "more" link. Data passed to setData goes to a single
 * adapter created on first use, which binds each SelfSearchVo to a holder showing its name and
 * code. Tapping a stock sends a tracking event, opens a detail page chosen by the flag from
 * setSearchSource, and hides the soft keyboard. The flag is read only at click time, so
 * setSearchSource must be called before the user taps.
 */
package com.quavivia.yingstock.xigua.component.search

import android.widget.TextView

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.CommonActivity
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.utils.KeyboardUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Locale

/**
 * 搜索页-热门股票 组件
 */
class SearchPageHotStockComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when a stock is tapped; null, like any flag not handled specially, leads to the
     * default contract page.
     */
    private var searchSource: CommonActivity.SearchPageFlag? = null

    init {
        // attachToRoot is true, so the layout's views become children of this component and the
        // findViewById calls in initViews can find them; initViews must therefore run after
        // inflation.
        LayoutInflater.from(context).inflate(R.layout.component_search_page_hot_stock, this, true)
        initViews()
    }

    /**
     * 设置数据
     */
    fun setData(dataList: List<SelfSearchVo>?) {
        setAdapter(dataList)
    }

    /**
     * 设置搜索来源(Activity的标识flag)
     */
    fun setSearchSource(source: CommonActivity.SearchPageFlag?) {
        this.searchSource = source
    }

    private fun initViews() {
        // 查看更多
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            // Rapid repeat taps return here, before any event is tracked or any page is launched.
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            trackEvent("前往热股淘金")
            ActivityLauncher.launchHotStock(context)
        }
        // 股票列表
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = GridLayoutManager(context, 3)
        // Draws 1pt gaps, converted to pixels for the current screen, in a fixed divider colour
        // between grid cells.
        findViewById<RecyclerView>(R.id.rvStockList).addItemDecoration(
            GridGapDecoration(
                AutoSizeUtils.pt2px(context, 1f),
                ContextCompat.getColor(context, R.color.color_dbdbdb)
            )
        )
    }

    private fun setAdapter(dataList: List<SelfSearchVo>?) {
        // The first call creates the adapter; later calls reuse it and swap in the new list, so
        // the RecyclerView keeps one adapter instance.
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvStockList).adapter = StockListAdapter(dataList)
        } else {
            (findViewById<RecyclerView>(R.id.rvStockList).adapter as StockListAdapter).apply {
                updateStockList(dataList)
            }
        }
    }

    /**
     * 单个股票的ViewHolder
     */
    private inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in bind, and a holder is only shown after it has been bound, so the click
         * listener reads an initialised value.
         */
        private lateinit var mData: SelfSearchVo
        private var position = 0

        init {
            itemView.setOnClickListener {
                trackEvent("前往行情详情页")
                jumpToStockDetail(mData.contracoVo)
                // The cast requires the component's context to be an Activity.
                KeyboardUtils.hideSoftInput(context as Activity)
            }
        }

        fun bind(data: SelfSearchVo, position: Int) {
            this.mData = data
            this.position = position
            itemView.findViewById<TextView>(R.id.tvStockName).text = data.stockName
            // Codes are shown upper-cased using the device's default locale.
            itemView.findViewById<TextView>(R.id.tvStockCode).text = data.stockCode.uppercase(Locale.getDefault())
        }
    }

    /**
     * 适配器
     */
    private inner class StockListAdapter(var stockList: List<SelfSearchVo>?) :
        RecyclerView.Adapter<StockViewHolder>() {

        fun updateStockList(stockList: List<SelfSearchVo>?) {
            this.stockList = stockList
            // A full refresh: every visible cell is rebound, whatever changed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            return StockViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_search_page_hot_stock, parent, false)
            )
        }

        override fun getItemCount(): Int {
            // Caps the grid at nine cells: 12 stocks give 9, 4 give 4, and a null list gives 0.
            return stockList?.size?.let { minOf(9, it) } ?: 0
        }

        override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
            // The list is non-null here, because a null list reports zero items and no cell is
            // bound. The position stays below the capped count.
            val data = stockList!![position]
            holder.bind(data, position)
        }
    }

    private fun jumpToStockDetail(vo: ContractVo) {
        when (searchSource) {
            // Both stock-change flags open the single-stock transaction detail page; any other
            // flag, or null, opens the contract page through AppNavigator.
            CommonActivity.SearchPageFlag.FLAG_STOCK_CHANGE, CommonActivity.SearchPageFlag.FLAG_SINGLE_STOCK_CHANGE -> {    //单个股票交易详情页
                ActivityLauncher.launchSingleStockTransactionDetail(context, vo)
            }
            else -> {
                AppNavigator.openContract(context, vo)
            }
        }
    }

    private fun trackEvent(label: String){
        // Every event carries the same page and module names, and only the event name changes with
        // the label.
        EventTracker.create()
            .newEvent()
            .eventName(label)
            .pageName("搜索页")
            .moduleName("热门股票")
            .send()
    }
}
