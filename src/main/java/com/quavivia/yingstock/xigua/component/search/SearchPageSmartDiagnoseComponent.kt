/*
 * Shows up to three stocks in a fixed horizontal row on the search page, plus a "more" link that
 * opens the star diagnose list. setData passes the list to setAdapter, which creates a
 * StockListAdapter on the first call and swaps its list on later calls. Each StockItemHolder keeps
 * the stock it last bound, so its click listener, set once when the holder is created, opens the
 * diagnosis page for whichever row it currently shows. Both click paths do nothing when
 * ClickThrottle.isRapidClick() is true, and otherwise send a tracking event under page "搜索页" and
 * module "智能诊股" before navigating.
 */
package com.quavivia.yingstock.xigua.component.search

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.SuperStockVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.tracking.EventTracker
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchPageSmartDiagnoseComponent @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(mContext, attrs, defStyle) {

    /**
     * The layout is inflated and attached to this view before initViews runs, because initViews
     * finds tvMore and rvStockList by id and needs them to exist.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.component_search_page_smart_diagnose, this, true)
        initViews()
    }

    fun setData(dataList: List<SuperStockVo>?) {
        setAdapter(dataList)
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            trackEvent("前往诊股明星榜")
            ActivityLauncher.launchStarDiagnose(context)
        }
        findViewById<RecyclerView>(R.id.rvStockList).apply {
            // Horizontal scrolling is turned off, so the row cannot be scrolled by the user and
            // only the items that fit its width can be seen.
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false){
                override fun canScrollHorizontally(): Boolean {
                    //横向滚动禁止
                    return false
                }
            }
            // Nested scrolling is off so the list does not take part in scrolling with an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
            // The decoration gets a gap of 24pt, converted to pixels for this screen by
            // AutoSizeUtils, and the white colour.
            addItemDecoration(
                ItemGapDecoration(
                    AutoSizeUtils.pt2px(context, 24f),
                    ContextCompat.getColor(context, R.color.white)
                )
            )
        }
    }

    private fun setAdapter(dataList: List<SuperStockVo>?) {
        findViewById<RecyclerView>(R.id.rvStockList).run {
            // Only the first call builds an adapter; later calls reuse it and updateData replaces
            // the whole list and refreshes every row.
            if (adapter == null) {
                adapter = StockListAdapter(dataList)
            } else {
                (adapter as StockListAdapter).updateData(dataList)
            }
        }
    }

    private fun trackEvent(buttonText: String) {
        EventTracker.create()
            .clickEvent().button(buttonText).page("搜索页").module("智能诊股").send()
    }

    private inner class StockListAdapter(var stockList: List<SuperStockVo>?) : RecyclerView.Adapter<StockItemHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): StockItemHolder {
            return StockItemHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_page_smart_diagnose, parent, false)
            )
        }

        fun updateData(stockList: List<SuperStockVo>?) {
            this.stockList = stockList
            notifyDataSetChanged()
        }

        /**
         * With five stocks this returns 3, with two it returns 2, and with a null list it returns
         * 0.
         */
        override fun getItemCount(): Int {
            // 最多展示3条
            return Math.min(3, stockList?.size ?: 0)
        }

        override fun onBindViewHolder(holder: StockItemHolder, position: Int) {
            holder.run {
                // getItemCount is 0 while the list is null, so rows are bound only while a list is
                // set; position is below the capped count and so within the list.
                bindStock(stockList!![position], position)
            }
        }
    }

    private inner class StockItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind; a click listener reads it, so a row must be bound before it can be
         * clicked.
         */
        private lateinit var stockData: SuperStockVo
        private var position: Int = 0

        init {
            itemView.setOnClickListener {
                if (ClickThrottle.isRapidClick()) return@setOnClickListener
                trackEvent("前往诊股详情页")
                // The context is cast to Activity, so this component must be created with an
                // Activity context.
                AppNavigator.openDiagnosis(context as Activity, stockData.stockCode)
            }
        }

        fun bindStock(data: SuperStockVo, position: Int) {
            stockData = data
            this.position = position
            itemView.findViewById<TextView>(R.id.tvStockName).text =
                if (!TextUtils.isEmpty(stockData.stockName)) stockData.stockName else ""
            itemView.findViewById<TextView>(R.id.tvStockCode).text =
                if (!TextUtils.isEmpty(stockData.stockCode)) stockData.stockCode.toUpperCase() else "--"
            itemView.findViewById<TextView>(R.id.tvFraction).text =
                if (stockData.score < 0) "--" else stockData.score.toInt().toString()
        }
    }
}
