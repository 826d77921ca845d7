/*
 * Adapter for a list of stocks, one per row, where each row is a JPLStockItemComponent bound with
 * the shared column headers. The setters only store values and do not notify, so the caller must
 * refresh the adapter afterwards. Each bound holder is recorded in holders, and the caller reaches
 * it through viewHolders() to copy a header scroll to every row. A newly bound row also scrolls to
 * the provider's current offset after layout. A row's onTap hands the stock's contract to the
 * click listener.
 */
package com.quavivia.plhb.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.pbase.widget.JPBSyncHScrollView
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DepartmentStockListBinding
import com.quavivia.plhb.component.JPLStockItemComponent
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock
import com.quavivia.plhb.mvp.model.entity.JPContractVo

/**
 * 营业部上榜股票列表：每行一个 JPLStockItemComponent，列与表头一一对应
 */
class SelfStockListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title: String = ""
    /**
     * Null means no rows, because getItemCount then returns 0.
     */
    private var dataList: List<DragonTigerTopDepartmentStock>? = null
    private var headers: List<JPLStockListTabHeaderBean>? = null
    private var stockClickListener: OnStockClickListener? = null
    private var scrollXCallBack: JPBSyncHScrollView.OnSyncScrollChangedListener.OnScrollXCallBack? = null
    private var scrollXProvider: ScrollXProvider? = null

    /**
     * Every holder bound so far, so the header scroll can be mirrored to each row.
     */
    private val holders: MutableList<StockViewHolder> = mutableListOf()

    interface OnStockClickListener {
        fun onStockClick(stock: JPContractVo)
    }

    /**
     * Supplies the current horizontal offset that new rows should start at.
     */
    interface ScrollXProvider {
        fun provideScrollX(): Int
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Stores the list without notifying. The caller must trigger a refresh for rows to change.
     */
    fun setData(list: List<DragonTigerTopDepartmentStock>?) {
        dataList = list
    }

    fun setHeaders(headers: List<JPLStockListTabHeaderBean>?) {
        this.headers = headers
    }

    fun setOnStockClickListener(listener: OnStockClickListener?) {
        stockClickListener = listener
    }

    fun setOnScrollXCallBack(callBack: JPBSyncHScrollView.OnSyncScrollChangedListener.OnScrollXCallBack?) {
        scrollXCallBack = callBack
    }

    fun setScrollXProvider(provider: ScrollXProvider?) {
        scrollXProvider = provider
    }

    /**
     * Returns the same list object, so it grows as new holders are bound.
     */
    fun viewHolders(): List<StockViewHolder> = holders

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StockViewHolder(DepartmentStockListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates StockViewHolder, so this cast holds.
        holder as StockViewHolder
        // Recycled holders rebound to another position are already present, and contains keeps a
        // single entry for each.
        if (!holders.contains(holder)) holders.add(holder)
        // Safe to assert non-null: binding only happens for positions below getItemCount, which is
        // 0 when dataList is null.
        holder.bind(dataList!![position])
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    inner class StockViewHolder(binding: DepartmentStockListBinding) : RecyclerView.ViewHolder(binding.root) {
        val stockItem: JPLStockItemComponent = binding.cpSelfStockListItem
        private var stock: DragonTigerTopDepartmentStock? = null

        fun bind(stock: DragonTigerTopDepartmentStock) {
            this.stock = stock
            stockItem.bind(stock, headers)
            // A row bound after the header has scrolled starts at the header's offset.
            stockItem.syncHScrollView.post {
                // Posted so it runs after the row is laid out, when scrollTo can take effect.
                // Example: header at 120 px, so a newly bound row moves to 120. With no provider
                // it moves to 0.
                stockItem.syncHScrollView.scrollTo(scrollXProvider?.provideScrollX() ?: 0, 0)
            }
        }

        fun onTap() {
            // Nothing happens if no stock is bound yet, its contract is null, or no listener is
            // set.
            stock?.contractVO?.let { stockClickListener?.onStockClick(it) }
        }
    }
}
