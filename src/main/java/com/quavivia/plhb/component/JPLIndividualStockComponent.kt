/*
 * A panel with an optional title bar, a grid of type tabs and one stock-list child per tab type,
 * stacked in a single container. setData rebuilds the tabs and all the children. A tab click sets
 * the selection flags on the type beans, redraws the grid and calls setSwitchPage, which shows
 * only the matching child and notifies the OnTabListener. Sort events from a child are forwarded
 * to the listener together with the currently selected type. Loaded pages come back through
 * updateStockList, which routes them by type to the matching child.
 */
package com.quavivia.plhb.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.pbase.decoration.GridSpacingDecoration
import com.quavivia.plhb.JPLLongHuBangCallBack
import com.quavivia.plhb.R
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLongHuBangTabBinding
import com.quavivia.plhb.binding.SalesDepartmentStatisticsBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.min

class JPLIndividualStockComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = SalesDepartmentStatisticsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keyed by bean.type. If two beans share a type, the later child replaces the earlier one in
     * the map, but both views stay in the container.
     */
    private val stockListComponents = mutableMapOf<String, JPLIndividualStockStockListComponent>()
    private var typeList: List<JPLBaseServiceBean.LongHuBangTabTypeBean>? = null
    /**
     * Stays "" until setTypeSelected finds a matching bean. If no bean matches, it keeps its
     * previous value.
     */
    private var selectedType: String = ""
    private var callback: OnTabListener? = null

    init {
        bindTitleClick()
    }

    /**
     * Does not choose which child is visible. Call setSwitchPage afterwards to show one child and
     * trigger its first data request.
     */
    fun setData(pageEvent: JPLLongHuBangCallBack.JPLPageEvent, list: List<JPLBaseServiceBean.LongHuBangTabTypeBean>, selectedType: String,
                headerListJPL: List<JPLStockListTabHeaderBean>, shouldPreventListScroll: Boolean,  sortType: String,  sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus,  currentPageNum: Int, callBack: OnTabListener?) {
        this.callback = callBack
        // Must run before the loop, because the loop reads the typeList that initTabs stores.
        initTabs(list, selectedType)

        // Every call discards the old children and their loaded rows. Each new child gets the same
        // headers, sort settings and page number.
        viewBinding.contentContainer.removeAllViews()
        stockListComponents.clear()

        typeList?.let {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            for (bean in it) {
                val stockListComponent = JPLIndividualStockStockListComponent(context)
                stockListComponent.setUp(pageEvent, bean.type, headerListJPL, shouldPreventListScroll, sortType, sortStatus, currentPageNum, object : JPLIndividualStockStockListComponent.JPLIStockListTabHeaderContract {
                    override fun onSortChanged(pageNum: Int, index: Int, headerItemData: JPLStockListTabHeaderBean, sortType1: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {
                        // Reads the outer field rather than the setData parameter, so the event
                        // carries whichever tab is selected when it fires. The header's code is
                        // sent as the sort type, and the index is not forwarded.
                        callback?.onHeaderSortWithIndex(pageNum, this@JPLIndividualStockComponent.selectedType, headerItemData.code, sortType1)
                    }

                    override fun onSortSelected(pageNum: Int, headerItemData: JPLStockListTabHeaderBean, sortType1: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {
                        callback?.onHeaderSort(pageNum,  this@JPLIndividualStockComponent.selectedType, headerItemData.code, sortType1)
                    }
                })
                viewBinding.contentContainer.addView(stockListComponent, params)
                stockListComponents[bean.type] = stockListComponent
            }
        }
    }

    fun setRefreshEnable(enable: Boolean) {
        for (entry in stockListComponents.entries) {
            entry.value.setRefreshEnable(enable)
        }
    }

    fun setTitleViewEnable(enable: Boolean) {
        viewBinding.titleContainer.visibility = if (enable) View.VISIBLE else View.GONE
        // A shown title gives the tab grid 12pt of vertical padding, and a hidden title gives it
        // 24pt.
        val padding = AutoSizeUtils.pt2px(context, if (enable) 12F else 24F)
        viewBinding.tabList.setPadding(viewBinding.tabList.paddingLeft, padding, viewBinding.tabList.paddingRight, padding)
    }

    fun setTitleWord(text: String) {
        viewBinding.titleText.text =text
    }

    /**
     * A type with no child is ignored without any error.
     */
    fun updateStockList(currentPageNum: Int, type: String, dataJPLList: List<JPLBaseServiceBean.IndividualStockBean>?) {
        if (stockListComponents.containsKey(type)) {
            stockListComponents[type]!!.onDataLoaded(currentPageNum, dataJPLList)
        }
    }

    /**
     * An unknown type does nothing. For a known type, onDataRequest (only if the page is empty)
     * always fires before onTabSwitched.
     */
    fun setSwitchPage(type: String) {
        if (stockListComponents.containsKey(type)) {
            for (key in stockListComponents.keys) {
                stockListComponents[key]!!.visibility = if (key == type) View.VISIBLE else View.GONE
            }
            val component = stockListComponents[type]
            // Ask for data only when the page has not loaded any yet
            if (!component!!.hasData()) {
                callback?.onDataRequest(component.currentPageNum, type, component.getSortType(), component.getSortDirection())
            }
            callback?.onTabSwitched(component.currentPageNum, type, component.getSortType(), component.getSortDirection())
        }
    }

    /**
     * The order matters. The recycler and the selection code both read typeList, and the adapter
     * is refreshed last, so the bound tabs see the new isSelected flags.
     */
    private fun initTabs(list: List<JPLBaseServiceBean.LongHuBangTabTypeBean>?, selectedType: String) {
        this.typeList = list
        initTabRecycler()

        setTypeSelected(selectedType)

        setTabOptionAdapter(list)
    }

    private fun initTabRecycler() {
        val list = this.typeList ?: return

        // Built only once. The span count and spacing come from the first non-empty list: 3 tabs give 3
        // columns with 24pt spacing, 6 tabs give 4 columns with 18pt. Later lists of another size
        // keep these values.
        if (viewBinding.tabList.layoutManager == null && list.isNotEmpty()) {
            // Columns are capped at 4: for example, 2 tabs give 2 columns and 5 tabs give 4.
            val gridLayoutManager = GridLayoutManager(context, min(list.size, 4))
            viewBinding.tabList.layoutManager = gridLayoutManager
            // Clears any earlier decorations so the spacing is not added twice.
            if (viewBinding.tabList.itemDecorationCount > 0) {
                for (i in viewBinding.tabList.itemDecorationCount - 1 downTo 0) {
                    viewBinding.tabList.removeItemDecorationAt(i)
                }
            }
            viewBinding.tabList.addItemDecoration(GridSpacingDecoration(
                    AutoSizeUtils.pt2px(context, if (list.size < 4) 24F else 18F),
                    ContextCompat.getColor(context, R.color.jpl_white)))
        }
    }

    private fun setTabOptionAdapter(typeList: List<JPLBaseServiceBean.LongHuBangTabTypeBean>?) {
        // The adapter is created only once. Later calls swap its list and redraw every item.
        if (viewBinding.tabList.adapter == null) {
            viewBinding.tabList.adapter = TabOptionAdapter(typeList)
        } else {
            (viewBinding.tabList.adapter as TabOptionAdapter).updateItems(typeList)
        }
    }

    /**
     * Changes isSelected on the caller's own beans. Every bean whose type matches is marked
     * selected, so duplicate types are all highlighted. If nothing matches, every flag becomes
     * false.
     */
    private fun setTypeSelected(typeName: String) {
        typeList?.let {
            for (bean in it) {
                bean.isSelected = TextUtils.equals(bean.type, typeName)
                if (bean.isSelected) {
                    selectedType = bean.type
                }
            }
        }
    }

    private fun bindTitleClick() {
        viewBinding.titleContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callback?.onTitleClick()
            }
        })
        // Shows the title at construction, which also sets the 12pt padding.
        setTitleViewEnable(true)
    }

    /**
     * Declared inner so its view holders can reach the outer context, setTypeSelected and
     * setSwitchPage.
     */
    inner class TabOptionAdapter(typeList: List<JPLBaseServiceBean.LongHuBangTabTypeBean>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<JPLBaseServiceBean.LongHuBangTabTypeBean>? = typeList

        fun getItems(): List<JPLBaseServiceBean.LongHuBangTabTypeBean>? {
            return items
        }

        /**
         * Unlike updateItems, this does not notify the RecyclerView, so the shown items change
         * only on the next redraw.
         */
        fun setItems(items: List<JPLBaseServiceBean.LongHuBangTabTypeBean>?) {
            this.items = items
        }

        fun updateItems(items: List<JPLBaseServiceBean.LongHuBangTabTypeBean>?) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DailyLongHuBangTabBinding.inflate(LayoutInflater.from(context), parent, false)
            return TabOptionViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabOptionViewHolder).bind(items?.get(position), position)
        }

        inner class TabOptionViewHolder(var binding: DailyLongHuBangTabBinding) : RecyclerView.ViewHolder(binding.root) {

            private var bean: JPLBaseServiceBean.LongHuBangTabTypeBean? = null
            private var position:Int = 0

            init {
                binding.tvOption.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Clicking the tab that is already selected does nothing. Otherwise the
                        // flags change first, the grid is redrawn, and then the pages switch.
                        if (bean != null && !bean!!.isSelected) {
                            setTypeSelected(bean!!.type)
                            this@TabOptionAdapter.notifyDataSetChanged()
                            setSwitchPage(bean!!.type)
                        }
                    }
                })
            }

            fun bind(bean: JPLBaseServiceBean.LongHuBangTabTypeBean?, position: Int) {
                this.bean = bean
                this.position = position

                if (bean != null) {
                    binding.tvOption.text = bean.name
                    binding.tvOption.setTextColor(ContextCompat.getColor(context,if (bean.isSelected) R.color.jpl_white else R.color.jpb_color_333333))
                    binding.tvOption.setBackgroundResource( if (bean.isSelected) R.drawable.jpl_shape_daily_longhubang_tab_selected_bg else R.drawable.jpl_shape_daily_longhubang_tab_normal_bg)
                }
            }
        }
    }

    /**
     * Only onDataRequest must be implemented. The other callbacks do nothing unless overridden.
     */
    abstract class OnTabListener {

        open fun onTitleClick() {}

        abstract fun onDataRequest(currentPageNum: Int, selectedType: String,  sortType: String,  sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus)

        open fun onTabSwitched(currentPageNum: Int, selectedType: String,  sortType: String, sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {}

        open fun onHeaderSort(pageNum: Int, selectedType: String,  sortType: String, sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {}

        open fun onHeaderSortWithIndex(pageNum: Int, selectedType: String,  sortType :String, sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {}
    }
}
