/*
 * Shows a watched stock's news and announcements in a RecyclerView, one row per BkNewsData item. A
 * caller hands in the list with setNewsList, which redraws every row, and may set the type string
 * that decides whether the source column is filled. Each bound row reads a read flag from KvStore
 * to grey or darken the title and computes the stock's change from the quote caches. On tap it
 * opens the article, stores the read flag and then calls clickListener with the row position. A
 * string payload lets the host grey one title without a full rebind.
 */
package com.quavivia.yingstock.xigua.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.BkNewsData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.helper.KvStore
import com.libs.core.business.http.UrlBuilder
import com.libs.core.common.utils.ColorUtils

/**
 * description: 自选资讯列表（资讯与公告）
 */
class SelfChoiceNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setNewsList is called; until then getItemCount reports 0 and onBindViewHolder
     * returns early.
     */
    private var newsList: List<BkNewsData>? = null
    /**
     * Only compared against "bk_news" in bind, where it decides whether the source text is shown.
     * When null, onBindViewHolder passes "bk_affiche", which leaves the source blank.
     */
    private var type: String? = null
    /**
     * Receives the adapter position of a tapped row after the read flag has been stored, so a
     * refresh triggered from it already sees the row as read.
     */
    var clickListener: ((Int) -> Unit)? = null

    fun setNewsList(newsList: List<BkNewsData>) {
        this.newsList = newsList
        // notifyDataSetChanged rebinds every row; no item diffing is done.
        this.notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their source text until they are
     * rebound. Call it before setNewsList for it to apply at once.
     */
    fun setType(typ: String) {
        this.type = typ
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_master_self_choice_news, parent, false
        )

        return NewsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list: List<BkNewsData> = newsList ?: return
        if (holder is NewsViewHolder) {
            // The bounds check skips out-of-range positions instead of throwing, which leaves the
            // holder's previous contents in place.
            if (list.isNotEmpty() && position > -1 && position < list.size) {
                holder.bind(list[position], type?:"bk_affiche")
            }
        }
    }

    /**
     * Handles partial updates. Each payload equal to the string "MasterSelfChoiceNewsFragment"
     * only greys that row's title. An empty payload list falls back to a full bind through the
     * two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else {
            for (payload in payloads) {
                if (payload == "MasterSelfChoiceNewsFragment") {
                    if (holder is NewsViewHolder)
                        holder.dimTitle()
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (newsList != null) newsList!!.size else 0
    }

    inner class NewsViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(data: BkNewsData, type: String) {

            try {

                itemView.findViewById<TextView>(R.id.tv_title).text = data.title
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = data.ext.name
                itemView.findViewById<TextView>(R.id.tv_time).text = data.pubTime
                itemView.findViewById<TextView>(R.id.tv_source).text =if (type=="bk_news") data.source else ""
                // A tp of 1 marks a news item; any other value, including null, is treated as an
                // announcement. The read key is the prefix plus the item id, the same key the
                // click handler writes, so a row tapped once shows 999999 grey instead of 333333
                // from then on.
                if (data.tp != null && data.tp == 1) {
                    if (KvStore.getBool("bk_news" + data.id)) {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.color_999999))
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.color_333333))
                    }

                } else {
                    //公告
                    if (KvStore.getBool("bk_affiche" + data.id)) {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.color_999999))
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.color_333333))
                    }

                }

                // If either cache is empty or lastPrice is 0 or less, tv_stock_price is
                // cleared.
                val staticCodeVo = Quote.getStaticCache(data.contractVO.obj)
                val dynaVo = Quote.getDynaCache(data.contractVO.obj)

                if (dynaVo != null && staticCodeVo != null && dynaVo.lastPrice > 0) {
                    val priceNum = staticCodeVo.priceNum

                    //价格
                    FormatParser.round2StringNotZero(dynaVo.lastPrice, priceNum)

                    //涨幅比例
                    var preSettlementPrice = staticCodeVo.preSettlementPrice
                    // A zero settlement price falls back to the previous close. If that is also
                    // zero, the change stays 0.0 rather than dividing by zero. Example: a last
                    // price of 10.5 over a reference of 10.0 gives 0.05, passed on as 5 with two
                    // decimals.
                    if (preSettlementPrice == 0.0) {
                        preSettlementPrice = staticCodeVo.preClosePrice
                    }
                    val percent: Double = if (preSettlementPrice != 0.0) {
                        (dynaVo.lastPrice - preSettlementPrice) / preSettlementPrice
                    } else {
                        0.0
                    }
                    itemView.findViewById<TextView>(R.id.tv_stock_price).text =FormatParser.parse2StringWithPercent(percent * 100, 2, true)
                    itemView.findViewById<TextView>(R.id.tv_stock_price).setTextColor(ColorUtils.getChangeColor(percent))
                } else {
                    itemView.findViewById<TextView>(R.id.tv_stock_price).text = ""
                }

                //  先确定事件，任何页面进入新闻和公告后，本地标记为已读，再触发回调，刷新当前数据
                itemView.setOnClickListener {
                    // The flag is written after openWeb starts the page, and the listener runs
                    // last.
                    if (data.tp != null && data.tp == 1) {
                        //新闻
                        AppNavigator.openWeb(itemView.context,
                                UrlBuilder.buildNewsUrl(data.ext.exch, data.ext.inst, data.id))
                        KvStore.putBool("bk_news" + data.id, true)
                    } else {
                        //公告
                        AppNavigator.openWeb(itemView.context,
                                UrlBuilder.buildAfficheUrl(data.ext.exch, data.ext.inst, data.id))
                        KvStore.putBool("bk_affiche" + data.id, true)
                    }
                    clickListener?.invoke(adapterPosition)
                }

                // Tapping the stock block opens the contract screen instead of the article, so it
                // does not set a read flag.
                itemView.findViewById<ConstraintLayout>(R.id.layout_stock).setOnClickListener {
                    AppNavigator.openContract(itemView.context, data.contractVO)
                }

            } catch (e: Exception) {
                // Any exception while binding is only logged, so a failing row can be left partly
                // filled with values from its previous binding.
                e.printStackTrace()
            }

        }

        /**
         * Greys the title the same way a read item is coloured, without touching the stored flag.
         */
        fun dimTitle(){
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.color_999999))
        }
    }
}
