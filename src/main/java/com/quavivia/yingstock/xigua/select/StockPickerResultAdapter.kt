/*
 * Shows stock-picker conditions as rows: setItems replaces the list and refreshes everything, and
 * each bound row fills four condition labels from the item's condition entries by type. Tapping
 * the edit area forwards the row to the optional itemClickListener. Tapping elsewhere on the row
 * passes the item's id to ActivityLauncher.launchStockPickerFilterResult.
 */
package com.quavivia.yingstock.xigua.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.helper.ActivityLauncher

class StockPickerResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed to setItems itself, not a copy, so outside changes to that list reach
     * the adapter.
     */
    private var items: MutableList<FCustomerStockPickerDetailBean> = mutableListOf()
    /**
     * Receives the bound position, the row view and its data when the edit area is tapped; when
     * null, taps on that area do nothing.
     */
    var itemClickListener: ((Int, View, FCustomerStockPickerDetailBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.f_item_pick_stock_result, parent,
            false)

        return ResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ResultViewHolder) {
            holder.bind(items[position], position)
        }
    }

    fun setItems(dataList: MutableList<FCustomerStockPickerDetailBean>) {
        items = dataList
        notifyDataSetChanged()
    }

    inner class ResultViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(data: FCustomerStockPickerDetailBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_stock_picker_name).text = data.title
            // Labels start at the "无" placeholder, so recycled rows drop old text and categories
            // with no condition stay filled.
            itemView.findViewById<TextView>(R.id.tv_stock_index_index_name).text = "无"
            itemView.findViewById<TextView>(R.id.tv_stock_finance_index_name).text = "无"
            itemView.findViewById<TextView>(R.id.tv_stock_technique_index_name).text = "无"
            itemView.findViewById<TextView>(R.id.tv_stock_k_index_name).text = "无"
            // Entries of any other type are skipped, and a later entry of the same type overwrites
            // an earlier one: FIN with text followed by FIN with a null describe ends as the
            // placeholder.
            data.condition.forEach {
                when (it.type) {
                    "BASE" -> {
                        itemView.findViewById<TextView>(R.id.tv_stock_index_index_name).text = it.describe ?: "无"
                    }
                    "FIN" -> {
                        itemView.findViewById<TextView>(R.id.tv_stock_finance_index_name).text = it.describe ?: "无"
                    }
                    "TECH" -> {
                        itemView.findViewById<TextView>(R.id.tv_stock_technique_index_name).text = it.describe ?: "无"
                    }
                    "KLINE" -> {
                        itemView.findViewById<TextView>(R.id.tv_stock_k_index_name).text = it.describe ?: "无"
                    }
                }
            }

            itemView.findViewById<View>(R.id.layout_edit).setOnClickListener { v ->
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                itemClickListener?.invoke( position,itemView, data)
            }

            itemView.setOnClickListener {
                ActivityLauncher.launchStockPickerFilterResult(itemView.context, data.id)
            }
        }
    }
}
