/*
 * Shows one row per plate-stock entry, naming the top-rising instrument of that entry's sector as
 * read from the quote dynamic cache. setItems swaps the list and redraws every row, and
 * onBindViewHolder hands the bean at the bound position to PoolViewHolder.bind. bind looks up the
 * cache under the bean's code with the "INSTPOOL" market and writes the leader's exchange and name
 * back into the bean. It then fills the name and change views and sets a click that opens that
 * leader's contract.
 */
package com.quavivia.yingstock.xigua.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.Parse
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.libs.core.common.utils.ColorUtils

class PoolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable so setItems can store null; every reader treats null the same as an empty list.
     */
    private var items: List<DiagnoseMasterListVo.PlateStockListBean>? = listOf<DiagnoseMasterListVo.PlateStockListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_new_organ_master_pool_secret, parent, false)
        return PoolViewHolder(itemView)
    }

    /**
     * Null or empty both give 0, so the !! only runs on a non-empty list.
     */
    override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PoolViewHolder) {
            // Binds only when the position falls inside the current list; any other position
            // leaves the holder as it was.
            if (!items.isNullOrEmpty() && position >= 0 && position < items?.size!!) {
                holder.bind(items!![position])
            }
        }
    }

    fun setItems(items: List<DiagnoseMasterListVo.PlateStockListBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class PoolViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(bean: DiagnoseMasterListVo.PlateStockListBean?) {
            val dynaCache = Quote.getDynaCache(Quote.getCodeMarket(bean!!.code, "INSTPOOL"))
            if (dynaCache == null
                || dynaCache.sectorSortData == null) {
                // 未获取到数据
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = itemView.context.getString(R.string.null_price)
                // Both views get the same placeholder string when no sector data is cached.
                itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = itemView.context.getString(R.string.null_price)
                // Colored as for zero change, since there is no value to judge rise or fall by.
                itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(ColorUtils.getRiseFallColor(0.0))
            } else {
                // 获取到龙头
                bean.exchang = dynaCache.sectorSortData.maxUpExchang
                bean.instruName = dynaCache.sectorSortData.maxUpInstruName
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = dynaCache.sectorSortData.maxUpInstruName

                // The fraction is scaled by 100 before formatting, so 0.0523 is passed as 5.23.
                itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = Parse.getInstance().parse2StringWithPercent(dynaCache.sectorSortData.maxUpValue * 100, 2, true)
                // Color is picked from the unscaled fraction, whose sign is the same as the scaled
                // value's.
                itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(ColorUtils.getRiseFallColor(dynaCache.sectorSortData.maxUpValue))

                // 进合约
                val contract = ContractVo(dynaCache.sectorSortData.maxUpInstru, dynaCache.sectorSortData.maxUpExchang)
                // This listener is attached only when cache data is present.
                itemView.setOnClickListener {
                    AppNavigator.openContract(itemView.context, contract)
                }
            }

            // 设置数字字体
            var typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            // Applied after both branches, so the change text uses this font whether or not data
            // was found.
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).typeface = typeface

        }
    }
}
