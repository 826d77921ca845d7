/*
 * Binds daily ranking rows to a RecyclerView, each row backed by a stock list item component. A
 * holder hands the headers and a scroll-offset provider to its component when the holder is built.
 * The offset is read through positionProvider at call time, so rows created later still line up
 * with the current horizontal scroll. Bound holders are collected in itemHolders, and row clicks
 * report the row's data and position through the ItemBinder.
 */
package com.quavivia.plhb.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.pbase.widget.JPBSyncHScrollView
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.LongHuBangStockListItemBinding
import com.quavivia.plhb.callback.ItemBinder
import com.quavivia.plhb.component.JPLDailyLongHuBangStockListItemComponent

class DailyLongHuBangAdapter(
    var context: Context,
    val listener:ItemBinder<JPLBaseServiceBean.DailyLongHuBangBean>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headers: List<JPLStockListTabHeaderBean>? = null
    var dataList: List<JPLBaseServiceBean.DailyLongHuBangBean>? = null
    var scrollCallBack: JPBSyncHScrollView.OnSyncScrollChangedListener.OnScrollXCallBack? = null
    var positionProvider: PositionProvider? = null
    var sortIndex: Int = 0
    /**
     * Each holder is added on its first bind and never removed here, so this grows to the number
     * of distinct holders the RecyclerView creates.
     */
    val itemHolders: MutableList<ItemViewHolder> = mutableListOf()

    interface PositionProvider{
        fun getPosition(): Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LongHuBangStockListItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // dataList is asserted non-null; getItemCount returns 0 for null, so binding only happens
        // once a list has been set.
        if (!itemHolders.contains(holder))itemHolders.add(holder)
        holder.bind(holder,dataList!![position],position)
    }

    override fun getItemCount(): Int = dataList?.size ?:0

    inner class ItemViewHolder(itemViewBinding: LongHuBangStockListItemBinding): RecyclerView.ViewHolder(itemViewBinding.root){
        var binding: LongHuBangStockListItemBinding = itemViewBinding
        private var itemData: JPLBaseServiceBean.DailyLongHuBangBean? = null
        private var position: Int = 0
        init {
            // headers are read only when the holder is constructed, so they must be set before the
            // first holder is created. The offset falls back to 0 when no positionProvider is set.
            binding.component.setStockHeaders(headers).setCallBack(object :
                JPLDailyLongHuBangStockListItemComponent.ScrollOffsetProvider {
                override fun getScrollOffset(): Int {
                    return positionProvider?.getPosition() ?: 0
                }
            })
        }
        fun bind(holder: ItemViewHolder, itemData: JPLBaseServiceBean.DailyLongHuBangBean, position: Int) {
            this.itemData = itemData
            this.position = position
            binding.component.setItemData(itemData)
        }

        /**
         * Does nothing before the first bind, because itemData is still null.
         */
        fun onItemClick(){
            itemData?.let { listener.bind(it,position) }
        }
    }
}
