/*
 * Lists up to three stocks for a topic detail page. Each row shows a name, code, price, change, a
 * 60-day K-line chart and an add-to-watchlist label. Rows bind fully through StockViewHolder.bind,
 * which runs three update methods. A partial rebind picks one of those methods by matching the
 * payload by identity against CommonAdapterRefreshItemType constants. Price and change come from
 * the ContractVo attached to each StockMsgBean, and the watchlist label reads SelfStockCache. Taps
 * on the row and on the label are forwarded to the OnItemActionListener set with setListener.
 */
package com.quavivia.yingstock.xigua.master.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean
import com.quavivia.yingstock.xigua.common.BindableViewHolder
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.contract.OnItemActionListener
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.widget.KLine60DayChartWidget
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.ListUtils
import quote.DynaOuterClass
import java.util.Locale

/**
 * description： : 专题详情相关股票（板块股票）
 */
class TopicStockListAdapter(private val activity: Activity,
                            private var stockList: List<StockMsgBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setListener is called. The click handlers check it on each tap, so taps before
     * then do nothing.
     */
    private var listener: OnItemActionListener<StockMsgBean>? = null
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    fun setStockList(stockList: List<StockMsgBean>?) {
        this.stockList = stockList
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemActionListener<StockMsgBean>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_topic_detail_stock_list, parent, false)
        return StockViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StockViewHolder) {
            // The !! holds because getItemCount returns 0 for a null list, so no position is
            // bound.
            holder.bind(stockList!![position], position)
        }
    }

    /**
     * Payloads are compared with ===, so only the exact constant objects trigger an update. Other
     * payloads and holders that are not StockViewHolder are ignored, and several payloads can each
     * run their update in turn.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is StockViewHolder) {
                for (payload in payloads) {
                    if (payload === CommonAdapterRefreshItemType.STOCK) {
                        holder.onRecycle()
                    } else if (payload === CommonAdapterRefreshItemType.SELFSTOCK) {
                        holder.updateSelfStockButton()
                    } else if (payload === CommonAdapterRefreshItemType.KLine60) {
                        holder.updateKLine()
                    }
                }
            }
        }
    }

    // 最多显示 3 条
    override fun getItemCount(): Int {
        // The !! calls rely on ListUtils.isEmpty returning true for a null list. A list of 5
        // stocks shows only the first 3.
        return if (ListUtils.isEmpty(stockList)) 0 else if (stockList!!.size > 3) 3 else stockList!!.size
    }

    inner class StockViewHolder(itemView: View) : BindableViewHolder<StockMsgBean>(itemView) {

        override fun bind(bean: StockMsgBean, position: Int) {
            super.bind(bean, position)

            // Each of the three calls reads data and sets only its own views, so they do not
            // depend on one another.
            updateKLine()
            onRecycle()
            updateSelfStockButton()
        }

        /**
         * Refreshes the text cells: name, code, price and change. Without a ContractVo, or without
         * both its dyna and static parts, the row shows the bean's name and "--" for price and
         * change, in the zero-change colour.
         */
        override fun onRecycle() {
            var name = data!!.name
            val code = data!!.stockid.uppercase(Locale.getDefault())
            var price = "--"
            var zdf = "--"
            var color = ColorUtils.getZdfColor(0.0)
            val contracoVo: ContractVo? = data!!.contracoVo
            if (contracoVo != null) {
                val dynaVo: DynaOuterClass.Dyna? = contracoVo.dyna
                val staticCodeVo: StaticCodeVo? = contracoVo.staticCodeVo
                if (dynaVo != null && staticCodeVo != null) {
                    // Once quotes are present, the static instrument name replaces the bean's
                    // name, and the price is always rounded to 2 decimals.
                    name = staticCodeVo.instrumentName
                    val priceNum: Int = 2
                    price = FormatParser.round2StringNotZero(dynaVo.lastPrice, priceNum)
                    // Example: a last price of 10.5 against a previous close of 10.0 gives chg 0.5
                    // and retio 0.05. That colours the row as a rise, and the change is passed on
                    // as 5 with two decimals and a percent sign.
                    val close: Double = staticCodeVo.preClosePrice
                    val chg: Double = dynaVo.lastPrice - close
                    val retio: Double = chg / close
                    color = ColorUtils.getZdfColor(retio)
                    zdf = FormatParser.parse2StringWithPercent(retio * 100, 2, true)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_stock_name).text = name
            itemView.findViewById<TextView>(R.id.tv_stock_code).text = code
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_price).text = price
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_price).setTextColor(color)

            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).text = zdf
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).setTextColor(color)
        }


        fun updateKLine() {
            val chartWidget = itemView.findViewById<KLine60DayChartWidget>(R.id.cp60DayKLineWidget)

            // Passes null to the widget when no bean is bound.
            chartWidget.setKLineData(data?.historyKLineList)
        }

        fun updateSelfStockButton() {
            val contracoVo: ContractVo? = data!!.contracoVo

            // Stocks already in the watchlist get the "已添加" label in grey, and others get "加自选" in
            // E03C34. It is recomputed on the SELFSTOCK payload, so the label follows watchlist
            // changes without a full rebind.
            val hasContains: Boolean = SelfStockCache.getInstance().containsContract(contracoVo)
            val text: String
            val colorRes: Int
            if (hasContains) {
                text = "已添加"
                colorRes = ContextCompat.getColor(activity, R.color.color_999999)
            } else {
                text = "加自选"
                colorRes = ContextCompat.getColor(activity, R.color.color_E03C34)
            }
            itemView.findViewById<TextView>(R.id.tvAddSelf).setTextColor(colorRes)
            itemView.findViewById<TextView>(R.id.tvAddSelf).text = text
        }

        init {
            // Taps on the watchlist label are reported through onItemLongClick, while taps
            // elsewhere on the row go to onItemClick, so the listener tells the two apart by
            // method. Both handlers skip when no bean or no listener is set.
            itemView.findViewById<TextView>(R.id.tvAddSelf).setOnClickListener {
                if (data != null && listener != null) {
                    listener!!.onItemLongClick(data!!, position)
                }
            }

            itemView.setOnClickListener {
                if (data != null && listener != null) {
                    listener!!.onItemClick(data!!, position)
                }
            }
        }
    }
}
