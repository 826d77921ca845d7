/*
 * Lists stocks with consecutive limit-up boards, where the second text column shows days and
 * boards instead of a rate. updateData stores the list and the direction and redraws all rows.
 * bind fills the text fields from the bean. When the row has a contract, bind reads the static and
 * dynamic quote caches to show the latest price, colored by its change from the previous
 * settlement or close.
 */
package com.quavivia.yingstock.xigua.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData.DetailBean
import com.quavivia.yingstock.common.utils.AppNavigator
import com.libs.core.common.utils.ColorUtils

/**
 * 今日涨停连板适配器
 */
class TodayRiseOnAdapter : RecyclerView.Adapter<TodayRiseOnAdapter.TodayRiseOnViewHolder>() {

    private var items: MutableList<DetailBean> = mutableListOf()

    /**
     * Compared only with "UP" in getStatusText; every other value gives the fall labels.
     */
    private var direction: String = "UP"

    fun updateData(list: MutableList<DetailBean>, form: String) {
        // The passed list itself is kept, so it must not be changed without another update call.
        items = list
        this.direction = form
        // Every row is redrawn because both the items and the direction shared by all labels are
        // replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayRiseOnViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_second_today_rise_on, parent, false)
        return TodayRiseOnViewHolder(view)
    }

    override fun onBindViewHolder(holder: TodayRiseOnViewHolder, position: Int) {
        holder.bind(items[position],direction)
    }

    override fun getItemCount(): Int = items.size

    inner class TodayRiseOnViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(data: DetailBean,direction:String) {
            itemView.findViewById<TextView>(R.id.item_tv_stock_name).text = data.instName
            itemView.findViewById<TextView>(R.id.item_tv_stock_code).text = "${data.exchCode}${data.instCode}"
            itemView.findViewById<TextView>(R.id.item_tv_title_status).text = getStatusText(data, direction)

            // 几天几板
            itemView.findViewById<TextView>(R.id.item_tv_title_percent).text = "${data.day}天${data.board}板"

            // Unlike the other adapters, this one checks the contract for null before it reads the
            // caches.
            val contractVo = data.contractVo
            // A row without a contract shows "--" with a zero change color and has no click action.
            if (contractVo != null) {
                val stockCacheVo = Quote.getStaticCache(contractVo.obj)
                // If either cache returns null, or the last price is not above 0, the defaults
                // "--" and 0.0 stay in place.
                val dynamicVo = Quote.getDynaCache(contractVo.obj)
                var percent = 0.0
                var priceStr = "--"

                // 最新价
                if (dynamicVo != null && stockCacheVo != null && dynamicVo.lastPrice > 0) {
                    val priceNum = stockCacheVo.priceNum
                    priceStr = FormatParser.round2StringNotZero(dynamicVo.lastPrice, priceNum)
                    // The base is the previous settlement, or the previous close when settlement
                    // is 0.0. For example, last 11.0 against a close of 10.0 gives 0.1, and a base
                    // of 0.0 gives 0.0. The result only chooses the color.
                    var baseVal = stockCacheVo.preSettlementPrice
                    if (baseVal == 0.0) {
                        baseVal = stockCacheVo.preClosePrice
                    }
                    percent = if (baseVal != 0.0) {
                        (dynamicVo.lastPrice - baseVal) / baseVal
                    } else {
                        0.0
                    }
                }

                itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice).text = priceStr
                itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice).setTextColor(ColorUtils.getRiseFallColor(percent))

                // Set on every bind, so a recycled view never keeps a stale contract.
                itemView.setOnClickListener {
                    // 跳转到合约详情页
                    AppNavigator.openContract(itemView.context, contractVo)
                }
            } else {
                itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice).text = "--"
                itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice).setTextColor(ColorUtils.getRiseFallColor(0.0))
                // Clearing the listener stops a recycled view from still opening the contract of
                // the row it showed earlier.
                itemView.setOnClickListener(null)
            }
        }

        private fun getStatusText(bean: DetailBean, direction: String): String {
            // Form codes A to D map to board-shape labels, with rise or fall wording chosen by
            // direction.
            return when (bean.form) {
                "A" -> if (direction == "UP") "一字涨停" else "一字跌停"
                "B" -> if (direction == "UP") "实体涨停" else "实体跌停"
                "C" -> if (direction == "UP") "T字涨停" else "T字跌停"
                "D" -> if (direction == "UP") "倒T涨停" else "倒T跌停"
                else -> "一字涨停"
            }
        }
    }
}
