/*
 * Shows history stocks one per row: the name as given, a fixed "--%" placeholder in a bold font
 * and color_333333, and a row tap that passes the record's contract to AppNavigator.openContract.
 * setItems stores the list and rebinds everything; onBindViewHolder skips out-of-range positions
 * and hands the record to HistoryViewHolder.bind.
 */
package com.quavivia.yingstock.xigua.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.HistoryStockData
import com.quavivia.yingstock.common.utils.AppNavigator

class HistoryStockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null and empty both yield zero rows.
     */
    private var items: List<HistoryStockData>? = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_stock, parent, false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            items?.let {
                // Out-of-range positions return without binding.
                if (position < 0 || it.isEmpty() || position >= it.size) return
                val b = it[position]
                holder.bind(b)
            }

        }
    }

    /**
     * Keeps the caller's list reference and refreshes every row.
     */
    fun setItems(items: List<HistoryStockData>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(b: HistoryStockData?) {
            if (b == null) return
            val stockName = b.stockName
            itemView.findViewById<TextView>(R.id.tv_history_stock_name).text = stockName
            val codeVo = b.contractVO?.staticCodeVo
            var upDown = ContextCompat.getColor(itemView.context, R.color.color_333333)
            b.contractVO?.dyna?.apply {

            }
            // Every row gets the same placeholder text and color.
            itemView.findViewById<TextView>(R.id.tv_history_stock_price).text = "--%"
            itemView.findViewById<TextView>(R.id.tv_history_stock_price).setTextColor(upDown)
            val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.tv_history_stock_price).typeface = typeface
            // The listener captures this bind's record, so a recycled holder opens the contract it
            // now shows; a null contract is passed on as is.
            itemView.setOnClickListener {
                AppNavigator.openContract(itemView.context, b?.contractVO)
            }
        }
    }
}
