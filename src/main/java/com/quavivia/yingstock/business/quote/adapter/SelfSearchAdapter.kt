/*
 * Lists SelfSearchVo search results in empty_stock_item rows with the stock name, the percent
 * change from the contract's static and dynamic quote, and an add-to-watchlist icon. setItems
 * copies the list without notifying the RecyclerView, so the rows change only once the view is
 * refreshed. Tapping the add area flips the item's isAdd flag and calls
 * SelfSearchListener.onStockChanged, and the icon is redrawn from that flag on the next bind.
 * Tapping anywhere else in the row opens the contract screen.
 */
package com.quavivia.yingstock.business.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo
import com.quavivia.yingstock.common.utils.AppNavigator

class SelfSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the list, while the SelfSearchVo objects inside it are shared with
     * the caller.
     */
    private var items: MutableList<SelfSearchVo> = arrayListOf()
    private var listener: SelfSearchListener? = null

    fun setListener(listener: SelfSearchListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelfSearchViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.empty_stock_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are skipped, which leaves the recycled row's old content in
        // place.
        if (holder is SelfSearchAdapter.SelfSearchViewHolder && position >= 0 && position < items.size) {
            holder.bind(items[position])
        }
    }

    fun setItems(items: List<SelfSearchVo>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter.
        this.items = items.toMutableList()
    }

    inner class SelfSearchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: SelfSearchVo) {
            itemView.findViewById<TextView>(R.id.smart_stock_title).text = data.stockName
            // Only the quote section is guarded, so a failure here still lets the icon and the
            // click listeners be set.
            try {
                val staticCodeVo = data.contracoVo.staticCodeVo
                val dyna = data.contracoVo.dyna
                if (dyna != null && staticCodeVo != null) {
                    // For example, lastPrice 9.5 against preClosePrice 10.0 gives -0.05, which is
                    // shown as -5.00 with a percent sign.
                    val stockPriceRadio = (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                    val stockPrice = FormatParser.parse2StringWithPercent(stockPriceRadio * 100, 2, true)
                    itemView.findViewById<TextView>(R.id.smart_stock_code).text = stockPrice

                    // A ratio of exactly zero takes the same R.color.color_E03C34 color as a rise,
                    // and only a negative ratio uses R.color.color_62c5a1.
                    val color = if (stockPriceRadio >= 0) {
                        ContextCompat.getColor(itemView.context, R.color.color_E03C34)
                    } else {
                        ContextCompat.getColor(itemView.context, R.color.color_62c5a1)
                    }
                    itemView.findViewById<TextView>(R.id.smart_stock_code).setTextColor(color)
                } else {
                    // Without quote data, the text is cleared and its color is set to grey.
                    itemView.findViewById<TextView>(R.id.smart_stock_code).text = ""
                    itemView.findViewById<TextView>(R.id.smart_stock_code).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 刷新加自选图标
            if (data.isAdd()) {
                // The icon follows isAdd each time the row is bound, so a toggle shows only after
                // the row is rebound.
                itemView.findViewById<ImageView>(R.id.iv_add_stock_new)
                        .setImageResource(R.mipmap.icon_stock_choosed)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_add_stock_new)
                        .setImageResource(R.mipmap.icon_stock_un_choosed)
            }

            //股票列表点击
            itemView.setOnClickListener {
                // Opens the contract screen for this row's contracoVo.
                AppNavigator.openContract(itemView.context, data.contracoVo)
            }

            //个股加自选
            itemView.findViewById<View>(R.id.view_add_stock_new)
                    .setOnClickListener {
                        // Changes the shared SelfSearchVo in place, so the caller's objects see
                        // the new flag before onStockChanged runs.
                        data.isAdd = !data.isAdd
                        listener?.onStockChanged()
                    }
        }
    }


    /**
     * Implemented by the owner of the adapter, and called with no arguments after any watchlist
     * flag changes.
     */
    interface SelfSearchListener {
        fun onStockChanged()
    }
}
