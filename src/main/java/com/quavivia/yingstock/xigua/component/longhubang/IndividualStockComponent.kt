/*
 * Shows a tabbed panel of stock lists, with one list view per tab type stacked in a shared
 * container, a grid of tab buttons above it and an optional clickable title row. setData records
 * the listener, builds the tabs and their selection, then rebuilds one list component per tab
 * keyed by its type, and setStockList routes page results to the component whose key matches. A
 * tab click updates the selection, shows only the matching list and asks the listener to load a
 * page if that list is still empty. Sort events from any list are reported to the listener under
 * the currently selected tab type.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent.SortStatus
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.min

class IndividualStockComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Tab beans from the last setData; their isSelected flags are rewritten in place by
     * setTypeSelected.
     */
    private var typeList: List<LongHuBangTabTypeBean>? = null

    /**
     * List components keyed by tab type; if two tabs share a type, both views are added to the
     * container but only the later one stays here.
     */
    private val stockListComponents = mutableMapOf<String, IndividualStockStockListComponent>()

    private var listener: OnTabActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_sales_department_statistics, this, true)
        initTitleView()
    }

    /**
     * Must be called before setStockList or setSwitchPage do anything, since both ignore types
     * with no component here.
     */
    fun setData(typeList: List<LongHuBangTabTypeBean>, defaultSelectedTypeCode: String, headerList: List<SelfStockListTabHeaderBean>, limitMode: Boolean, defaultSortTypeCode: String, defaultSortDirection: SortStatus, pageSize: Int, listener: OnTabActionListener?) {
        this.listener = listener
        setTabs(typeList, defaultSelectedTypeCode)

        // Old list views and map entries are dropped together so the container and the map always
        // hold the same components.
        findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
        stockListComponents.clear()
        // Reads the typeList just stored by setTabs, so every tab passed in gets its own list
        // component with the same headers and default sort.
        this.typeList?.let {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.forEach { bean ->
                val component = IndividualStockStockListComponent(context)
                component.bindHeaders(headerList, limitMode, defaultSortTypeCode, defaultSortDirection, pageSize, sortListener)
                findViewById<FrameLayout>(R.id.flContainer).addView(component, layoutParams)
                stockListComponents[bean.type] = component
            }
        }
    }

    fun setRefreshEnable(isRefreshEnable: Boolean) {
        stockListComponents.forEach { it.value.setRefreshEnable(isRefreshEnable) }
    }

    /**
     * Hiding the title widens the tab grid padding from 12pt to 24pt on top and bottom to fill the
     * space.
     */
    fun setTitleViewEnable(isEnable: Boolean) {
        val titleLayout = findViewById<ConstraintLayout>(R.id.clTitleContainer)
        titleLayout.visibility = if (isEnable) View.VISIBLE else View.GONE
        val pt = AutoSizeUtils.pt2px(context, if (isEnable) 12f else 24f)
        val tabListView = findViewById<RecyclerView>(R.id.rvTabList)
        tabListView.setPadding(tabListView.paddingLeft, pt, tabListView.paddingRight, pt)
    }

    fun setTitleWord(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * Results for a range with no matching component are dropped silently.
     */
    fun setStockList(page: Int, range: String, stockList: List<BaseServiceBean.IndividualStockBean>?) {
        if (stockListComponents.containsKey(range)) {
            stockListComponents[range]!!.updatePageData(page, stockList)
        }
    }

    /**
     * Unknown types are ignored, leaving the current visibility unchanged.
     */
    fun setSwitchPage(type: String) {
        if (stockListComponents.containsKey(type)) {
            stockListComponents.forEach {
                it.value.visibility = if (it.key == type) View.VISIBLE else View.GONE
            }

            // Request the current page only when the shown list has no data yet
            val component = stockListComponents[type]!!
            if (!component.hasData()) {
                listener?.loadPage(component.getCurrentPageNum(), type, component.getSortType(), component.getSortDirection())
            }
        }
    }

    /**
     * TAB
     */
    private var selectedType: String = ""

    /**
     * Selection flags are set before the adapter gets the list so the first bind already shows the
     * selected style.
     */
    private fun setTabs(tabs: List<LongHuBangTabTypeBean>, selectedTypeCode: String) {
        this.typeList = tabs
        initTabRecyclerView()
        setTypeSelected(selectedTypeCode)
        setTabOptionAdapter(tabs)
    }

    private fun initTabRecyclerView() {
        this.typeList?.let {
            if (findViewById<RecyclerView>(R.id.rvTabList).layoutManager == null && it.isNotEmpty()) {
                // Column count is capped at 4: 3 tabs give 3 columns, 6 tabs give 4 columns over 2
                // rows. The manager is only created while none is set, so the first non-empty tab
                // count fixes the columns and gap.
                findViewById<RecyclerView>(R.id.rvTabList).layoutManager = GridLayoutManager(context, min(it.size, 4))
                if (findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount > 0) {
                    for (index in findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount - 1..0) findViewById<RecyclerView>(R.id.rvTabList).removeItemDecorationAt(index)
                }

                // The gap is 24pt for fewer than 4 tabs and 18pt otherwise, so 3 tabs get 3
                // columns with 24pt gaps.
                val gap = AutoSizeUtils.pt2px(context, if (it.size < 4) 24f else 18f)
                findViewById<RecyclerView>(R.id.rvTabList).addItemDecoration(GridGapDecoration(gap, ContextCompat.getColor(context, R.color.white)))
            }
        }
    }

    private fun setTabOptionAdapter(dataList: List<LongHuBangTabTypeBean>) {
        // The adapter is reused on later setData calls, with updateData swapping its list and
        // rebinding every row.
        if (findViewById<RecyclerView>(R.id.rvTabList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvTabList).adapter = TabOptionAdapter(dataList)
        } else {
            (findViewById<RecyclerView>(R.id.rvTabList).adapter as TabOptionAdapter).updateData(dataList)
        }
    }

    /**
     * Every tab is compared with typeCode, so at most the last match stays in selectedType; if
     * none matches, selectedType keeps its previous value.
     */
    private fun setTypeSelected(typeCode: String) {
        this.typeList?.forEach {
            it.isSelected = TextUtils.equals(it.type, typeCode)
            if (it.isSelected) {
                this.selectedType = it.type
            }
        }
    }

    /**
     * TITLE
     */
    private fun initTitleView() {
        // The listener field is read at click time, so a listener passed to setData later still
        // receives title clicks.
        findViewById<ConstraintLayout>(R.id.clTitleContainer).setOnClickListener {
            listener?.onTitleClick()
        }
        // Runs during construction, so the title starts visible with 12pt tab padding.
        setTitleViewEnable(true)
    }

    /**
     * LISTENER
     */
    private val sortListener = object : IndividualStockStockListComponent.OnSortChangedListener {

        // headerItemData must be non-null, as its code is read with a non-null assertion; pageSize
        // is not forwarded.
        override fun onSortChangedWithPage(page: Int, pageSize: Int, headerItemData: SelfStockListTabHeaderBean?, sortDirection: SortStatus) {
            listener?.onSortHeaderClick(page, this@IndividualStockComponent.selectedType, headerItemData!!.code, sortDirection)
        }

        // Both headerItemData and sortDirection must be non-null here or the call throws.
        override fun onSortRequested(page: Int, headerItemData: SelfStockListTabHeaderBean?, sortDirection: SortStatus?) {
            listener?.onSortHeaderAltClick(page, this@IndividualStockComponent.selectedType, headerItemData!!.code, sortDirection!!)
        }
    }

    inner class TabOptionAdapter(private var dataList: List<LongHuBangTabTypeBean>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun getDataList() = dataList

        /**
         * Unlike updateData, this swaps the list without notifying, so rows keep their old content
         * until the next rebind.
         */
        fun setDataList(dataList: List<LongHuBangTabTypeBean>?) {
            this.dataList = dataList
        }

        fun updateData(dataList: List<LongHuBangTabTypeBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val contentView = LayoutInflater.from(context).inflate(R.layout.item_daily_long_hu_bang_tab, parent, false)
            return TabOptionViewHolder(contentView)
        }

        override fun getItemCount() = dataList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TabOptionViewHolder
            viewHolder.bind(dataList?.get(position), position)
        }

        inner class TabOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Set on each bind and read by the click handler; before the first bind it is null and
             * clicks do nothing.
             */
            private var bean: LongHuBangTabTypeBean? = null

            private var position: Int = 0

            init {
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    bean?.let {
                        // Clicking the tab that is already selected does nothing, so no reload is
                        // requested.
                        if (!it.isSelected) {
                            setTypeSelected(it.type)
                            // Every row is rebound because the previously selected tab also
                            // changed its style.
                            this@TabOptionAdapter.notifyDataSetChanged()
                            setSwitchPage(it.type)
                        }
                    }
                }
            }

            fun bind(bean: LongHuBangTabTypeBean?, position: Int) {
                this.bean = bean
                this.position = position

                bean?.let {
                    itemView.findViewById<TextView>(R.id.tvOption).text = it.name
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(ContextCompat.getColor(context, if (it.isSelected) R.color.white else R.color.color_333333))
                    itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(if (it.isSelected) R.drawable.shape_daily_longhubang_tab_selected_bg else R.drawable.shape_daily_longhubang_tab_normal_bg)
                }
            }
        }
    }

    /**
     * Only loadPage must be implemented; title and sort callbacks default to doing nothing.
     */
    abstract class OnTabActionListener {
        open fun onTitleClick() {}
        abstract fun loadPage(page: Int, type: String, sortType: String, sortDirection: SortStatus)
        open fun onSortHeaderClick(page: Int, typeCode: String, sortType: String, sortDirection: SortStatus) {}
        open fun onSortHeaderAltClick(page: Int, typeCode: String, sortType: String, sortDirection: SortStatus) {}
    }
}
