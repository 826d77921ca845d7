/*
 * Binds BkNewsData items into item_bk_news rows showing title, stock name, publish time, an
 * optional source and the stock's percent change worked out from the Quote static and dynamic
 * caches. setNewsList replaces the whole list and refreshes every row, while setType only stores
 * the type and calls no refresh, so it shows from the next bind. Tapping a row opens a news web
 * page, and tapping the stock area opens the contract screen.
 */
package com.quavivia.yingstock.business.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.BkNewsData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.libs.core.business.http.UrlBuilder
import com.libs.core.common.utils.ColorUtils

class BkNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var newsList: List<BkNewsData>? = null
    /**
     * Null until setType is called, and onBindViewHolder then falls back to "bk_affiche".
     */
    private var type: String? = null

    fun setNewsList(newsList: List<BkNewsData>) {
        this.newsList = newsList
        notifyDataSetChanged()
    }

    fun setType(type: String) {
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BkNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bk_news, parent, false))

    override fun getItemCount(): Int {
        return newsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BkNewsViewHolder) {
            newsList?.run {
                // Binds only when the position falls inside the current list, so an out-of-range
                // position leaves the recycled row unchanged.
                if (this.isNotEmpty() && position > -1 && position < this.size) {
                    holder.bind(this[position], type ?: "bk_affiche")
                }
            }
        }
    }


    class BkNewsViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(data: BkNewsData, type: String) {
            try {
                itemView.findViewById<TextView>(R.id.tv_title).text = data.title
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = data.ext.name

                itemView.findViewById<TextView>(R.id.tv_time).text = data.pubTime
                // Only the "bk_news" type shows a source, and other types blank the field so a
                // recycled row keeps no old text.
                itemView.findViewById<TextView>(R.id.tv_source).text = if (type == "bk_news") data.source else ""

                var stockPriceRadio = 0.toDouble()
                // Both caches are looked up by contractVO.obj, and if either has no entry, or the
                // last price is not above zero, the price text is cleared instead.
                val staticCodeVo = Quote.getStaticCache(data.contractVO.obj)
                val dynamicCodeVo = Quote.getDynaCache(data.contractVO.obj)

                if (dynamicCodeVo != null && staticCodeVo != null && dynamicCodeVo.lastPrice > 0) {
                    val priceNum = staticCodeVo.priceNum
                    FormatParser.round2StringNotZero(dynamicCodeVo.lastPrice, priceNum)

                    // Fall back to the previous close when there is no previous settlement price
                    var preClosePrice = staticCodeVo.preSettlementPrice
                    if (preClosePrice == 0.0) {
                        preClosePrice = staticCodeVo.preClosePrice
                    }

                    // For example, lastPrice 10.5 against a previous price of 10.0 gives 0.05,
                    // which is shown as 5.00 with a percent sign after times(100), and a previous
                    // price of 0 yields 0.0.
                    stockPriceRadio = if (preClosePrice != 0.0) {
                        (dynamicCodeVo.lastPrice - preClosePrice) / preClosePrice
                    } else {
                        0.0
                    }
                    itemView.findViewById<TextView>(R.id.tv_stock_price).text = FormatParser.parse2StringWithPercent(stockPriceRadio.times(100), 2, true)

                    // The text color is picked by ColorUtils from the sign of the same ratio.
                    itemView.findViewById<TextView>(R.id.tv_stock_price).setTextColor(ColorUtils.getRiseFallColor(stockPriceRadio))
                } else {
                    itemView.findViewById<TextView>(R.id.tv_stock_price).text = ""
                }

                itemView.setOnClickListener {
                   // A tp of 1 builds the link with getTypeOneNewsUrl, and a null or any other tp
                   // uses getNewsUrl, both from the contract's exch and inst and the item's ID.
                   if (data.tp != null && data.tp == 1) {
                       AppNavigator.openWeb(itemView.context, UrlBuilder.getTypeOneNewsUrl(data.ext.exch,data.ext.inst, data.getID()))
                   } else {
                       AppNavigator.openWeb(itemView.context, UrlBuilder.getNewsUrl(data.ext.exch,data.ext.inst, data.getID()))
                   }
                }

                // The stock area has its own listener, so a tap there opens the contract rather
                // than the news page.
                itemView.findViewById<ConstraintLayout>(R.id.layout_stock).setOnClickListener {
                    AppNavigator.openContract(itemView.context, data.contractVO)
                }

            } catch (e: Exception) {
                // Any exception during binding is printed and dropped, so the fields and listeners
                // set up to that point stay as they are.
                e.printStackTrace()
            }
        }
    }
}
