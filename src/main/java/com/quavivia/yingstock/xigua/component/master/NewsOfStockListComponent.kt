/*
 * Shows up to two stocks in a horizontal list, each with its name and a colored change rate, and
 * hides the whole view when there is nothing to show. setData switches visibility and then either
 * creates the adapter or hands the existing one a new list. refresh rebinds the current list so
 * changed quote values appear. Each row works out its rate from the contract's last price against
 * its pre-close price. A tap on a row fires the callback first and then opens the quote detail
 * screen.
 */
package com.quavivia.yingstock.xigua.component.master

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.bean.PublicStockDataBean
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils


import me.jessyan.autosize.utils.AutoSizeUtils

class NewsOfStockListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: StockListAdapter? = null

    interface OnItemCallback {
        fun onItemCallBack()
    }

    /**
     * This is invoked just before the quote detail launch. setTrackCallBack writes the same field,
     * so either way of setting it replaces the other.
     */
    var callback: OnItemCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_news_of_stock_list, this, true)
        setupRecyclerView()
    }

    /**
     * A null or empty list only hides the view. The adapter keeps its old list, so a later refresh
     * would still bind those old items.
     */
    fun setData(stockList: List<PublicStockDataBean>?) {
        if (stockList == null || stockList.isEmpty()) {
            setContentVisible(false)
            return
        } else {
            setContentVisible(true)
        }
        setAdapter(stockList)
    }

    fun refresh() {
        adapter?.refresh()
    }

    /**
     * The decoration count check stops gaps from stacking if the decoration is added again. The
     * view starts hidden until setData receives a non-empty list.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (findViewById<RecyclerView>(R.id.rvStockList).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.rvStockList).addItemDecoration(ItemGapDecoration(AutoSizeUtils.pt2px(context, 24f), ContextCompat.getColor(context, R.color.white)))
        }
        setContentVisible(false)
    }

    private fun setContentVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The first call builds the adapter and attaches it. Later calls reuse that adapter, so the
     * RecyclerView keeps the same adapter instance.
     */
    private fun setAdapter(stockList: List<PublicStockDataBean>?) {
        if (adapter == null) {
            adapter = StockListAdapter(stockList)
            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        } else {
            adapter?.updateData(stockList)
        }
    }

    fun setTrackCallBack(callback: OnItemCallback?) {
        this.callback = callback
    }

    private inner class StockListAdapter(stockList: List<PublicStockDataBean>?)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

        private var items: List<PublicStockDataBean>? = stockList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): StockItemViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_news_of_stock_list, parent, false)

            return StockItemViewHolder(view)
        }

        /**
         * The count is capped at two: a list of 5 shows 2, a list of 1 shows 1, and a null list
         * shows 0.
         */
        override fun getItemCount(): Int {
            val size = items?.size ?: 0
            return Math.min(2, size)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemViewHolder(holder as StockItemViewHolder, position)
        }

        private fun bindItemViewHolder(holder: StockItemViewHolder, position: Int) {
            holder.bindData(items?.get(position))
        }

        fun updateData(items: List<PublicStockDataBean>?) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * This rebinds the same list without replacing it, so quote values updated inside the
         * beans are redrawn.
         */
        fun refresh() {
            notifyDataSetChanged()
        }
    }

    private inner class StockItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The click listener is set once in init and reads this field, so a click always acts on
         * the item most recently bound to this holder.
         */
        private var stockData: PublicStockDataBean? = null

        init {
            itemView.setOnClickListener {
                openContract(stockData?.contractVO)
            }
        }

        fun bindData(data: PublicStockDataBean?) {
            stockData = data
            if (data == null) {
                return
            }
            var name: String? = data.name
            // This is the color for zero change, and it is kept when quote data is missing or the
            // pre-close price is zero.
            var zdfColor: Int? = ColorUtils.getUpDownColor(0.0)
            // 股票涨跌幅
            val zdf: String
            // The name from the bean is used unless both dyna and static data exist, in which case
            // the instrument name replaces it.
            val bean = data.contractVO
            val dyna = bean.dyna
            val staticInfo = bean.staticCodeVo
            if (dyna != null && staticInfo != null) {
                name = staticInfo.instrumentName
                val preClosePrice = staticInfo.preClosePrice
                // This guard avoids dividing by a zero pre-close price and shows "--" instead.
                if (preClosePrice.toDouble() != 0.0) {
                    // Example: a last price of 10.5 and a pre-close of 10.0 give a rate of 0.05,
                    // which becomes 5.0 after the ×100 and is formatted to two decimals.
                    val zdfRate = (dyna.lastPrice - preClosePrice) / preClosePrice
                    zdfColor = ColorUtils.getUpDownColor(zdfRate)
                    zdf = FormatParser.parse2StringWithPercent(zdfRate * 100.0, 2, true)
                } else {
                    zdf = "--"
                }
            } else {
                zdf = "--"
            }

            itemView.findViewById<TextView>(R.id.tvStockName).text = name
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).text = zdf
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).setTextColor(zdfColor!!)
        }

        /**
         * A null contract means neither the callback nor the launch happens, so taps on rows
         * without a contract do nothing.
         */
        private fun openContract(contract: ContractVo?) {
            if (contract == null) {
                return
            }
            callback?.onItemCallBack()
            ActivityLauncher.launchQuoteDetailDefault(context, contract)
        }

    }
}
