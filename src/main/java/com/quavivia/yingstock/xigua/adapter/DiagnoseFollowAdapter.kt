/*
 * Binds stock records into rows showing a masked name and a colored percent change, and forwards
 * taps on two regions of each row to an optional listener. setItems triggers a full rebind,
 * onBindViewHolder range-checks the position, and FollowViewHolder.bind fills the row. The percent
 * comes from the live price against the previous close when both exist, otherwise from the
 * record's applies value, otherwise a dash. All rows share one listener, read at click time, so it
 * may be set after binding.
 */
package com.quavivia.yingstock.xigua.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData

class DiagnoseFollowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null and empty both give zero rows; the list is kept as passed, not copied.
     */
    private var items: List<ThreeGoldStockData.ThreeGoldStockDataList>? = ArrayList()
    private var listener: OnItemActionListener? = null
    fun setListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_diagnose_follow_master, parent, false)
        return FollowViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowViewHolder) {
            items?.let {
                // Positions outside the current list return without binding.
                if (position < 0 || it.isEmpty() || position >= it.size) return
                val b = it[position]
                holder.bind(b)
            }

        }
    }

    /**
     * Stores the reference and rebinds every row, with no diffing.
     */
    fun setItems(items: List<ThreeGoldStockData.ThreeGoldStockDataList>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class FollowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(b: ThreeGoldStockData.ThreeGoldStockDataList?) {
            if (b == null) return
            val stockName = b.stockName
            val dyna = b.contractVO?.dyna
            // Keeps the first and last character: length 4 gets two stars, length 5 three, any
            // other length one, so "ABCDEF" becomes "A*F" and "AB" becomes "A*B".
            stockName?.apply {
                val level = length
                val star = when (level) {
                    4 -> substring(0, 1) + "**" + substring(level - 1, level)
                    5 -> substring(0, 1) + "***" + substring(level - 1, level)
                    else -> substring(0, 1) + "*" + substring(level - 1, level)
                }
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = star
            }
            val codeVo = b.contractVO?.staticCodeVo
            // These defaults stay when no branch below assigns a value.
            var upDown = "--%"
            var upDownColor = ContextCompat.getColor(itemView.context, R.color.color_333333)
            dyna?.apply {
                this.lastPrice.toString()
                codeVo?.let {
                    // Fractional change from the previous close: lastPrice 11 and preClosePrice 10
                    // give 0.1, formatted as 10.0 with two decimals, and zero or above takes
                    // color_E03C33.
                    val h = (this.lastPrice - it.preClosePrice) / it.preClosePrice.toDouble()
                    upDown = FormatParser.parse2StringWithPercent(h * 100, 2, true)
                    upDownColor = if (h >= 0) ContextCompat.getColor(itemView.context, R.color.color_E03C33)
                    else ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                } ?: run {
                    // With live data but no static code data, applies is treated as an already
                    // fractional change and scaled by 100; if applies is null too, the text is a
                    // bare "--" in color_666666.
                    b.applies?.apply {
                        val h = this.toDouble()
                        upDown = FormatParser.parse2StringWithPercent(h * 100, 2, true)
                        upDownColor = if (h >= 0) {
                            ContextCompat.getColor(itemView.context, R.color.color_E03C33)
                        } else {
                            ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                        }
                    } ?: run {
                        upDown = "--"
                        upDownColor = ContextCompat.getColor(itemView.context, R.color.color_666666)
                    }
                }
            } ?: run {
                //动态数据为空
                try {
                    // Without live data only applies is used, the non-negative color here is
                    // color_d93a32, and an exception from conversion or formatting is printed
                    // instead of propagating.
                    b.applies?.apply {
                        val h = this.toDouble()
                        h.apply {
                            upDown = FormatParser.parse2StringWithPercent(this * 100, 2, true)
                            upDownColor = if (this >= 0) {
                                ContextCompat.getColor(itemView.context, R.color.color_d93a32)
                            } else {
                                ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                            }
                        }

                    } ?: run {
                        //动态数据为空
                        upDown = "--"
                        upDownColor = ContextCompat.getColor(itemView.context, R.color.color_666666)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = upDown
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(upDownColor)
            // Loads the bold font from assets on each bind and applies it only to the percent
            // text.
            val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).typeface = typeface

            val vo = ContractVo()
            vo.code = b.getStockNo()
            vo.market = b.getStockMarket()
            // The row itself gets a listener that does nothing, so taps act only through the
            // reason and stock regions.
            itemView.setOnClickListener(NoOpClickListener)
            itemView.findViewById<ConstraintLayout>(R.id.layout_view_reason).setOnClickListener {
                listener?.apply {
                    // A null reason is sent as an empty string.
                    this.onReasonClicked(b.reason ?: "")
                }
            }
            itemView.findViewById<ConstraintLayout>(R.id.layout_view_stock).setOnClickListener {
                listener?.apply {
                    onStockClicked()

                }
            }

        }
    }

    /**
     * Nothing happens on tap when no listener has been set.
     */
    interface OnItemActionListener {
        fun onStockClicked();
        fun onReasonClicked(thinkStr: String);
    }
}
