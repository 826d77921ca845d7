/*
 * Binds a list of daily rows to item views, each holding a DailyLongHuBangStockListItemComponent
 * that shares the adapter's header list and horizontal scroll offset. Each item receives the
 * header list when its holder is created, while it reads the scroll offset from scrollListener
 * whenever it asks for it. Every holder bound at least once is remembered in holders.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.common.BindableViewHolder
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents


class StockListAdapter(mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerList: List<SelfStockListTabHeaderBean>? = null;
    var dailyDataList: List<BaseServiceBean.DailyLongHuBangBean>? = null
    var context: Context = mContext;

    var scrollCallback: OnSyncScrollChangedListener.OnScrollXCallBack? = null;

    /**
     * Each holder is added on its first bind and never removed, so the list ends up with every
     * distinct holder the RecyclerView has bound.
     */
    val holders: MutableList<StockListViewHolder> = ArrayList<StockListViewHolder>();

    /**
     * Read lazily by each item's ScrollOffsetProvider; while it is null, the items get offset 0.
     */
    var scrollListener: DepartmentStockEvents.ScrollXProvider? = null;
    var scrollOffset: Int = 0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StockListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_longhubang_stock_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var stockHolder = holder as StockListViewHolder;
        if(!holders.contains(holder)){
            holders.add(holder)
        }
        // The !! cannot fail for bound positions, since getItemCount reports 0 when dailyDataList
        // is null.
        stockHolder.bind(holder, dailyDataList!![position], position);
    }

    override fun getItemCount(): Int {
        return dailyDataList?.size?:0;
    }

    inner class StockListViewHolder(itemView: View) : BindableViewHolder<BaseServiceBean.DailyLongHuBangBean?>(itemView){

        init {
            // Headers are read at holder creation, so headerList must be set before the first rows
            // are laid out; later changes do not reach holders already created.
            itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer).setTabHeaders(headerList)
                    .setCallBack(object : DailyLongHuBangStockListItemComponent.ScrollOffsetProvider{
                        override fun getScrollOffset(): Int {
                            return scrollListener?.getScrollX()?:0;
                        }
                    })
        }

        fun bind(holder: StockListViewHolder, itemData: BaseServiceBean.DailyLongHuBangBean, i: Int) {
            super.bind(itemData, i)
            itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer).setItemData(itemData);
        }

        /**
         * Opens the detail screen for the bound row's contractVo; while data is null, nothing is
         * launched.
         */
        fun openContractDetail(){
            data?.also {
                ActivityLauncher.launchLongHuBangStock(context, it.contractVo)
            }
        }
    }

}
