/*
 * Shows a list of stocks with name, code, last price, percent change, a 60-day K-line and a
 * watchlist button, limited to three rows until expanded. A full bind fills all three parts of a
 * row. A payload bind refreshes only quotes, watchlist status or the K-line. Each holder keeps the
 * stock and position it was last bound to, so its click listeners can pass them to the callBack.
 * setStockList and setExpanded reset the whole list.
 */
package com.quavivia.yingstock.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.ExpressVo
import com.quavivia.yingstock.business.topbar.ItemAdapter
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.widget.KLine60DayChartWidget
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils
import java.util.Locale

class ExpressStockAdapter(private val context: Context, private var stockList: List<ExpressVo.Stock>?) : RecyclerView.Adapter<ExpressStockAdapter.StockViewHolder>() {

    private var callBack: ItemAdapter<ExpressVo.Stock>? = null
    /**
     * Starts collapsed, so getItemCount caps rows at three until setExpanded(true).
     */
    private var expanded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_news_detail_stock_list, parent, false)
        return StockViewHolder(view)
    }

    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this runs only when stockList is non-null and
        // position is below its size.
        holder.bind(stockList!![position], position)
    }

    /**
     * For example, five stocks show three rows collapsed and five expanded, while two stocks show
     * two rows either way.
     */
    override fun getItemCount(): Int {
        return if (stockList == null || stockList!!.isEmpty()) {
            0
        } else if (expanded) {
            stockList!!.size
        } else {
            Math.min(stockList!!.size, 3)
        }
    }


    /**
     * Payloads are matched by identity (===), so only the exact CommonAdapterRefreshItemType
     * constants trigger a refresh, and any other payload is ignored. With no payloads, super
     * delegates to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: StockViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (CommonAdapterRefreshItemType.STOCK === payload) {
                    //刷新行情信息
                    holder.bindTexts()
                    continue
                }
                if (CommonAdapterRefreshItemType.SELFSTOCK === payload) {
                    //刷新自选状态
                    holder.bindSelfStatus()
                    continue
                }
                if (CommonAdapterRefreshItemType.KLine60 === payload) {
                    //刷新K线
                    holder.bindKLine()
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setCallBack(callBack: ItemAdapter<ExpressVo.Stock>) {
        this.callBack = callBack
    }

    /**
     * The row count switches between min(size, 3) and size, so the whole list is refreshed rather
     * than single items.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        this.notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setStockList(stockList: List<ExpressVo.Stock>?) {
        this.stockList = stockList
        this.notifyDataSetChanged()
    }


    inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var stock: ExpressVo.Stock? = null
        /**
         * Captured at bind time and passed to onItemUpdate when the watchlist button is clicked.
         */
        private var position = 0

        init {
            // A row tap opens the quote detail for the bound contract, then reports the stock to
            // callBack with index 0 instead of the row position.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ActivityLauncher.launchQuoteDetailDefault(context, stock!!.contractVo)
                    callBack?.onItemBind(stock, 0)
                }

            })
            val tvAddSelf: StockPriceOrZdfTextView = itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvAddSelf)
            tvAddSelf.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    callBack?.onItemUpdate(stock, position)
                }
            })
        }

        fun bind(stock: ExpressVo.Stock?, position: Int) {
            this.stock = stock
            this.position = position
            // A null stock is still stored, but the views keep whatever they showed from the
            // previous bind.
            if (stock == null) {
                return
            }
            bindKLine()
            bindTexts()
            bindSelfStatus()
        }

        fun bindTexts() {
            val contractVo = stock!!.contractVo
            // The neutral color from a change of 0.0 and the "--" placeholders stay in place when
            // the contract or its dyna or static data is missing.
            var updnColor: Int = ColorUtils.getChangeColor(0.0)
            var sName = stock!!.name
            var sZdf = "--"
            var sCode = stock!!.stockid.uppercase(Locale.getDefault())
            var sPrice = "--"
            if (contractVo != null) {
                val dynVo = contractVo.dyna
                val statVo = contractVo.staticCodeVo
                if (dynVo == null || statVo == null) {
                } else {
                    sName = statVo.instrumentName
                    sPrice = FormatParser.round2StringNotZero(dynVo.lastPrice, 2)
                    // The change ratio is taken against the previous close. For example, last 10.5
                    // and previous close 10.0 give 0.05, which is formatted from 5.0 with two
                    // decimals and colored by the sign of the ratio.
                    val zdfValue = (dynVo.lastPrice - statVo.preClosePrice) / statVo.preClosePrice
                    updnColor = ColorUtils.getChangeColor(zdfValue)
                    sZdf = FormatParser.parse2StringWithPercent(zdfValue * 100, 2, true)
                }
            }

            itemView.findViewById<TextView>(R.id.tv_stock_name).text = sName
            itemView.findViewById<TextView>(R.id.tv_stock_code).text = sCode
            itemView.findViewById<TextView>(R.id.tv_stock_price).text = sPrice
            itemView.findViewById<TextView>(R.id.tv_stock_price).setTextColor(updnColor)
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).text = sZdf
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).setTextColor(updnColor)
        }

        fun bindKLine() {
            val view = itemView.findViewById<KLine60DayChartWidget>(R.id.cp60DayKLineWidget)
            // The safe call passes a null list to the chart when no stock is bound.
            view.setKLineData(stock?.historyKLineList)
        }

        fun bindSelfStatus() {
            val contract = stock!!.contractVo
            // Watchlist membership comes from the shared SelfStockCache: grey "已添加" when the
            // contract is already held, red "加自选" otherwise.
            val isSelf = SelfStockCache.getInstance().containsContract(contract)
            var sText = if (isSelf) "已添加" else "加自选"
            var att = if (isSelf) ContextCompat.getColor(context, R.color.color_999999) else ContextCompat.getColor(context, R.color.color_E03C34)
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvAddSelf).setTextColor(att)
            val view = itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvAddSelf)
            view.setText(sText)
        }

    }
}
