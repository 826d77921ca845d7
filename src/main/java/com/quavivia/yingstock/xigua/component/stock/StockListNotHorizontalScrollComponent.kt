/*
 * Shows a stock list as a row of weighted header cells above a vertical RecyclerView, with both
 * driven by a StockListDataSource. setAdapter registers this view as the source's observer, builds
 * one header cell per column and creates the adapter. If the source names an initial column,
 * setAdapter also marks that column descending. A header click goes through headerListener, which
 * resets every other header to NORMAL before it forwards the event to the outside listener. The
 * source's notify calls come back through onRefresh and onItemClick, which refresh all rows or
 * rebind one row.
 */
package com.quavivia.yingstock.xigua.component.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView

/**
 * 股票列表相关 Recycler View
 */
class StockListNotHorizontalScrollComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), StockListListener {

    private var dataSource: StockListDataSource? = null

    private var adapter: StockListRecyclerAdapter? = null

    private var headerClickListener: HeaderSortListener? = null

    private var headerItems: MutableList<HeaderItem> = mutableListOf()


    /**
     * Rebinds only this row by sending changePayload, which the payload overload of
     * onBindViewHolder turns into a bindRow call.
     */
    override fun onItemClick(index: Int) {
        adapter?.apply {
            notifyItemChanged(index, changePayload)
        }
    }

    override fun onRefresh() {
        adapter?.notifyDataSetChanged()
    }

    private val headerListener = object : HeaderSortListener {
        override fun onHeaderSort(bean: HeaderItem?, sortStatus: StockHeaderSortStatus) {
            // Passing false leaves the clicked header in the state it chose for itself and only
            // sets the others to NORMAL, so one column shows a sort at a time.
            refreshHeaderSort(bean!!, false)
            headerClickListener?.onHeaderSort(bean, sortStatus)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_stock_list_not_horizontal_scroll, this, true)
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context)

    }

    fun setHeaderClickListener(headerClickListener: HeaderSortListener): StockListNotHorizontalScrollComponent {
        this.headerClickListener = headerClickListener
        return this
    }

    fun setAdapter(adapter: StockListDataSource) {
        this.dataSource = adapter.apply {
            setObserver(this@StockListNotHorizontalScrollComponent)
        }
        rebuildHeaders()
        ensureAdapter()
        // The initial column shows DESC at once, while the outside listener hears of it after 1000
        // ms. The lambda reads headerClickListener when it runs, so a listener set within that
        // delay still receives the call.
        adapter.initialItem?.apply {
            refreshHeaderSort(this, true)
            postDelayed({ headerClickListener?.onHeaderSort(this, StockHeaderSortStatus.DESC) }, 1000)
        }

    }

    fun getRecyclerView() = findViewById<RecyclerView>(R.id.rvStockList) as RecyclerView

    /**
     * Clears and rebuilds both headerItems and the header views from the source, keeping them in
     * the same order; each cell gets weight 1 so the columns share the width.
     */
    private fun rebuildHeaders() {
        dataSource?.apply {
            headerItems.clear()
            findViewById<LinearLayout>(R.id.llStockHeaderContainer).removeAllViews()
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            for (i in 0 until getHeaderCount()) {
                headerItems.add(getItem(i))
                val header = StockHeaderItemComponent(getContext())
                        .setSortEnabled(true)
                        .bindHeaderItemData(getItem(i))
                        .applySortStatus(StockHeaderSortStatus.NORMAL)
                        .setListener(headerListener)
                findViewById<LinearLayout>(R.id.llStockHeaderContainer).addView(header, layoutParams)
            }
        }
    }

    private fun refreshHeaderSort(item: HeaderItem, descending: Boolean = false) {
        if (findViewById<LinearLayout>(R.id.llStockHeaderContainer).childCount > 0) {
            // The range includes childCount itself; getChildAt returns null for that index, and
            // the null check skips it.
            for (index in 0..findViewById<LinearLayout>(R.id.llStockHeaderContainer).childCount) {
                val headerItem = findViewById<LinearLayout>(R.id.llStockHeaderContainer).getChildAt(index) as StockHeaderItemComponent?

                if (headerItem != null) {
                    // Headers are matched to item with equals, not by index.
                    if (headerItem.headerItemData != item) {
                        headerItem.applySortStatus(StockHeaderSortStatus.NORMAL)
                    } else {
                        if (descending) {
                            headerItem.applySortStatus(StockHeaderSortStatus.DESC)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter is created on the first call only, and it keeps the data source passed to it at
     * that time.
     */
    private fun ensureAdapter() {
        if (null == adapter) {
            adapter = StockListRecyclerAdapter(dataSource)
            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        }
    }

    inner class StockListRecyclerAdapter(var dataSource: StockListDataSource? = null)
        : RecyclerView.Adapter<StockListRecyclerAdapter.StockListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockListViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_list_not_horizontal_scroll, parent, false)
            return StockListViewHolder(view)
        }

        override fun onBindViewHolder(holder: StockListViewHolder, position: Int) {
            holder.bindRow(position)
        }

        /**
         * An empty payload list falls back to a full bind through super, which calls the
         * two-argument onBindViewHolder; otherwise only changePayload triggers bindRow, once per
         * matching payload.
         */
        override fun onBindViewHolder(holder: StockListViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            }
            payloads.forEach {
                if (it == changePayload) {
                    holder.bindRow(position)
                }
            }
        }

        override fun getItemCount(): Int = dataSource?.getRowCount() ?: 0

        inner class StockListViewHolder(itemView: View)
            : RecyclerView.ViewHolder(itemView) {

            private var rowPosition = 0
            init {
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvLastPrice).visibility = VISIBLE
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvUpDown).visibility = VISIBLE
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvVariableValue).visibility = VISIBLE
                // Value views are hidden by column count when the holder is created: one column
                // leaves only tvLastPrice, two columns also show tvUpDown, and three or more show
                // all three.
                when {
                    headerItems.size < 2 -> {
                        itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvUpDown).visibility = GONE
                        itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvVariableValue).visibility = GONE
                    }
                    headerItems.size < 3 -> {
                        itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvVariableValue).visibility = GONE
                    }
                }
                // The click reports rowPosition, which is the position from the most recent
                // bindRow.
                itemView.setOnClickListener {
                    dataSource?.onItemBound(rowPosition)
                }
            }


            fun bindRow(position: Int) {
                this.rowPosition = position
                dataSource?.apply {
                    bindNameView(itemView.findViewById(R.id.tvStockName), itemView.findViewById(R.id.tvMarketCode), position)
                }
                this@StockListNotHorizontalScrollComponent.headerItems.forEachIndexed { index, headerItem ->
                    val textView: TextView
                    // Column 0 goes to tvLastPrice and column 1 to tvUpDown; every later column
                    // binds into tvVariableValue, so with four columns the fourth column's binding
                    // is written last.
                    when (index) {
                        0 -> {
                            textView = itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvLastPrice)
                        }
                        1 -> {
                            textView = itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvUpDown)
                        }
                        else -> {
                            textView = itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvVariableValue)
                        }
                    }
                    dataSource?.apply {
                        bindPriceView(textView, headerItem, position)
                    }
                }
            }
        }
    }

    /**
     * Payload marker shared by onItemClick and the adapter's payload check.
     */
    private var changePayload = 1

    // Supplies columns through getItem and getHeaderCount, and rows through getRowCount. It
    // holds one observer, and its notify calls do nothing until setAdapter attaches one.
    abstract class StockListDataSource {
        /**
         * When non-null, setAdapter marks this column as sorted descending on attach.
         */
        open val initialItem: HeaderItem?
            get() = null
        private var observer: StockListListener? = null
        fun setObserver(observer: StockListListener) {
            this.observer = observer
        }

        fun notifyDataChanged() {
            observer?.onRefresh()
        }

        /**
         * Called with a row's position when that row is clicked; the default does nothing.
         */
        open fun onItemBound(position: Int) {

        }

        /**
         * Reaches the observer's onItemClick, which rebinds only this row.
         */
        fun notifyItemChanged(position: Int) {
            observer?.onItemClick(position)
        }

        abstract fun getItem(position: Int): HeaderItem

        abstract fun getHeaderCount(): Int

        abstract fun bindPriceView(priceView: TextView, item: HeaderItem, position: Int)

        abstract fun bindNameView(nameView: AppCompatTextView, codeView: TextView, position: Int)

        abstract fun getRowCount(): Int
    }
}
