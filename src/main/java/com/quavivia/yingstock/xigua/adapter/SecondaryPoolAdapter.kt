/*
 * Shows plate-stock entries with each stock name masked down to its first and last characters,
 * plus one click callback shared by every row. setItems replaces the list and redraws all rows.
 * onBindViewHolder binds inside a try block, so an exception raised while binding is printed and
 * the row is skipped without crashing. Every row click invokes onItemClick with no argument, so
 * the callback is not told which row was tapped.
 */
package com.quavivia.yingstock.xigua.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo

class SecondaryPoolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DiagnoseMasterListVo.PlateStockListBean>? = listOf<DiagnoseMasterListVo.PlateStockListBean>()

    /**
     * Read when a click happens, not when the row is bound, so setting it after rows are shown
     * still takes effect; while null, clicks do nothing.
     */
    var onItemClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_new_organ_master_pool_secret_second, parent, false)
        return SecondaryPoolViewHolder(itemView)
    }

    /**
     * Null and empty lists both count as zero rows.
     */
    override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is SecondaryPoolViewHolder) {
                // Positions outside the current list are skipped rather than indexed.
                if (!items.isNullOrEmpty() && position >= 0 && position < items?.size!!) {
                    holder.bind(items!![position])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItems(items: List<DiagnoseMasterListVo.PlateStockListBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class SecondaryPoolViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(bean: DiagnoseMasterListVo.PlateStockListBean?) {
            // A null bean returns before any view or listener is touched.
            if (bean == null) {
                return
            }
            try {
                if (!bean.stock.isNullOrEmpty() && (bean.stock.length > 1)) {
                    // Only the first and last characters are shown around two asterisks, e.g.
                    // "ABCD" becomes "A**D". Empty or one-character names clear the view text.
                    itemView.findViewById<TextView>(R.id.tv_stock_name).text = "${bean.stock.substring(0, 1)}**${bean.stock.substring(bean.stock.length - 1, bean.stock.length)}"
                } else {
                    itemView.findViewById<TextView>(R.id.tv_stock_name).text = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Set on every non-null bind, including when the name was cleared or masking threw.
            itemView.setOnClickListener {
                onItemClick?.invoke()
            }

        }
    }
}
