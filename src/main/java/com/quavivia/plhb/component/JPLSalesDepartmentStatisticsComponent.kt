/*
 * Shows a tab strip of type options above a container that holds one stock-list component per type
 * code, and makes only the chosen type's list visible. bindPageData must run first: it stores the
 * listener, rebuilds the tabs and the selection, then throws away the old list components and
 * builds new ones, kept in a map by type. setTypeData, setSwitchPage and setRefreshEnable act only
 * on components in that map. A tab click updates the selection flags on the shared tab beans,
 * redraws the tabs and calls setSwitchPage. Sort events from any list are passed to the listener
 * together with the current selectedType.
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
import com.quavivia.plhb.bean.JPLBaseServiceBean.LongHuBangTabTypeBean
import com.quavivia.plhb.bean.JPLBaseServiceBean.SalesDepartmentStatisticsBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLongHuBangTabBinding
import com.quavivia.plhb.binding.SalesDepartmentStatisticsBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/*
 * 每日龙虎榜-营业部统计
 * */
class JPLSalesDepartmentStatisticsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout becomes the child of this FrameLayout. It is
     * declared before the init block so that it is ready when bindTitleClick runs.
     */
    private val binding: SalesDepartmentStatisticsBinding =
        SalesDepartmentStatisticsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bindPageData call, so setupTabList and setTypeSelected do nothing
     * before then.
     */
    private var typeList: List<LongHuBangTabTypeBean>? = null

    /*
    * 营业部统计列表
    * */
    private val stockListComponents: MutableMap<String, JPLSalesDepartmentStatisticsStockListComponent> =
        mutableMapOf()

    /*
    * 当前选中
    * */
    private var selectedType = ""

    /*
    * 事件监听
    * */
    private var listener: SalesStatisticsListener? = null

    /**
     * Property initializers run in order, so stockListListener, declared lower down, is not yet
     * set here; nothing called from this block may use it.
     */
    init {
        bindTitleClick()
    }

    /*
    * 设置每页数据
    * */
    fun bindPageData(
        pageEvent: JPLLongHuBangCallBack.JPLPageEvent,
        tabTypes: List<LongHuBangTabTypeBean>,
        defaultSelectedTypeCode: String,
        headerListJPL: List<JPLStockListTabHeaderBean>,
        isEndPage: Boolean,
        defaultSortTypeCode: String,
        defaultSortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus,
        pageNum: Int,
        listener: SalesStatisticsListener?
    ) {
        // Replaced on every call. The title click handler reads this field when clicked, so a null
        // here also silences title clicks.
        this.listener = listener

        // Runs before the rebuild below because the loop reads typeList, which this call replaces
        // with tabTypes.
        applyTabTypes(tabTypes, defaultSelectedTypeCode)
        // Clears both the views and the map so that no list for a type dropped from the new tab
        // list is left behind.
        binding.contentContainer.removeAllViews()
        stockListComponents.clear()
        typeList?.let {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Every list gets the same headers, default sort and page number. If two beans share a
            // type code, both lists are added to the container but the map keeps only the later
            // one.
            for (bean in it) {
                val component = JPLSalesDepartmentStatisticsStockListComponent(context)
                component.configure(
                    pageEvent,
                    bean.type,
                    headerListJPL,
                    isEndPage,
                    defaultSortTypeCode,
                    defaultSortDirection,
                    pageNum,
                    stockListListener
                )
                binding.contentContainer.addView(component, params)
                stockListComponents[bean.type] = component
            }
        }
    }

    /*
    * 拦截是否可以刷新事件
    * */
    fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Before bindPageData has run, the map is empty and this does nothing.
        for (entry in stockListComponents.entries) {
            entry.value.setRefreshEnable(isRefreshEnable)
        }
    }

    /*
    * 是否隐藏标题显示
    * */
    fun setTitleViewEnable(isEnable: Boolean) {
        binding.titleContainer.visibility = if (isEnable) View.VISIBLE else View.GONE

        // A visible title gives 12pt of vertical padding and a hidden one gives 24pt, converted to
        // pixels. Left and right padding stay as they were.
        val paddingPx = AutoSizeUtils.pt2px(context, if (isEnable) 12f else 24f)
        binding.tabList.setPadding(
            binding.tabList.paddingLeft,
            paddingPx,
            binding.tabList.paddingRight,
            paddingPx
        )
    }

    fun setTitleWord(title: String) {
        binding.titleText.text = title
    }

    /*
    * 设置二级营业部统计当前类型分页数据
    * */
    fun setTypeData(type: String, bean: SalesDepartmentStatisticsBean?) {
        // An unknown type is ignored. A null bean is handed to setData unchanged.
        if (stockListComponents.containsKey(type)) {
            val component = stockListComponents[type]!!
            component.setData(bean)
        }
    }

    /*
    * 切换显示营业部统计类别
    * */
    fun setSwitchPage(type: String) {
        // An unknown type changes no visibility and fires no callbacks.
        if (stockListComponents.containsKey(type)) {
            for ((key, value) in stockListComponents) {
                value.visibility = if (key == type) VISIBLE else GONE
            }
            val component = stockListComponents[type]!!
            // Data is requested only for a list that has no detail yet. onPageChanged then fires
            // either way, after any request.
            if (!component.hasDetail()) {
                listener?.onPageRequested(
                    component.currentPageNum,
                    type,
                    component.sortType,
                    component.sortDirection
                )
            }
            listener?.onPageChanged(component.currentPageNum, type, component.sortType, component.sortDirection)
        }
    }

    /**
     * typeList is set first because the next two calls read it. The adapter comes last so that its
     * binds see the isSelected flags already set.
     */
    private fun applyTabTypes(tabTypes: List<LongHuBangTabTypeBean>, defaultSelectedTypeCode: String) {
        this.typeList = tabTypes
        setupTabList()
        setTypeSelected(defaultSelectedTypeCode)
        setTabOptionAdapter(tabTypes)
    }

    private fun setupTabList() {
        typeList?.let {
            // The grid is built only while there is no layout manager. After that the first column
            // count stays: three tabs on the first bind give 3 columns, and a later bind with five
            // tabs still shows 3.
            if (binding.tabList.layoutManager == null && it.isNotEmpty()) {
                // Two tabs give 2 columns and six tabs give 4 columns over two rows. An empty tab
                // list builds no grid.
                val columnCount = minOf(it.size, 4)
                binding.tabList.layoutManager = GridLayoutManager(context, columnCount)

                // Decorations are removed from the last index down, so the indices still to be
                // removed stay valid.
                if (binding.tabList.itemDecorationCount > 0) {
                    for (i in binding.tabList.itemDecorationCount - 1 downTo 0) {
                        binding.tabList.removeItemDecorationAt(i)
                    }
                }

                // Spacing is 24pt for fewer than four tabs and 18pt otherwise. For example, three
                // tabs get 24pt and five tabs get 18pt.
                val decoration = GridSpacingDecoration(
                    AutoSizeUtils.pt2px(context, if (it.size < 4) 24f else 18f),
                    ContextCompat.getColor(context, R.color.jpl_white)
                )
                binding.tabList.addItemDecoration(decoration)
            }
        }
    }

    private fun setTabOptionAdapter(dataList: List<LongHuBangTabTypeBean>) {
        // The existing adapter is reused. The cast holds only because this method is the one that
        // sets the adapter.
        if (binding.tabList.adapter == null) {
            binding.tabList.adapter = TabOptionAdapter(dataList)
        } else {
            (binding.tabList.adapter as TabOptionAdapter).updateTypes(dataList)
        }
    }

    /**
     * This changes the flags on the caller's bean objects. If no code matches, every flag becomes
     * false and selectedType keeps its old value. If several beans match, the last one wins.
     */
    private fun setTypeSelected(code: String) {
        typeList?.forEach {
            it.isSelected = TextUtils.equals(it.type, code)
            if (it.isSelected) {
                this.selectedType = it.type
            }
        }
    }

    /**
     * setTitleViewEnable(true) sets the starting state: the title is shown and the tab list has
     * 12pt vertical padding.
     */
    private fun bindTitleClick() {
        binding.titleContainer.setOnClickListener {
            listener?.onTitleClick()
        }
        setTitleViewEnable(true)
    }


    /**
     * Draws each tab from its bean's isSelected flag. That flag is changed outside the adapter, so
     * a notify is needed after each change.
     */
    inner class TabOptionAdapter(
        var types: List<LongHuBangTabTypeBean>? = null
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(this@JPLSalesDepartmentStatisticsComponent.context)
            val binding = DailyLongHuBangTabBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero tabs.
            return types?.size ?: 0
        }

        /**
         * The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabOptionAdapter.ItemViewHolder).bind(types?.get(position), position)
        }

        fun updateTypes(dataList: List<LongHuBangTabTypeBean>?) {
            this.types = dataList
            // Redraws every tab, since any number of selection flags may have changed.
            notifyDataSetChanged()
        }


        inner class ItemViewHolder(var itemViewBinding: DailyLongHuBangTabBinding) :
            RecyclerView.ViewHolder(
                itemViewBinding.root
            ) {
            private var position = 0
            private var bean: LongHuBangTabTypeBean? = null

            init {
                // The listener is set once per holder and reads bean when clicked, so a recycled
                // holder acts on its current bean. Clicking the tab that is already selected does
                // nothing. Otherwise the order is select, redraw, then switch page, which may call
                // the outer listener.
                itemViewBinding.tvOption.setOnClickListener {
                    bean?.takeIf { !it.isSelected }?.let {
                        this@JPLSalesDepartmentStatisticsComponent.setTypeSelected(it.type)
                        notifyDataSetChanged()
                        this@JPLSalesDepartmentStatisticsComponent.setSwitchPage(it.type)
                    }
                }
            }

            /**
             * A null bean leaves the text, colour and background from the holder's earlier bind.
             */
            fun bind(tabType: LongHuBangTabTypeBean?, position: Int) {
                bean = tabType
                this.position = position
                bean?.apply {
                    itemViewBinding.tvOption.text = this.name
                    itemViewBinding.tvOption.setTextColor(
                        ContextCompat.getColor(
                            this@JPLSalesDepartmentStatisticsComponent.context,
                            if (this.isSelected) R.color.jpl_white else R.color.jpb_color_333333
                        )
                    )

                    itemViewBinding.tvOption.setBackgroundResource(
                        if (this.isSelected) R.drawable.jpl_shape_daily_longhubang_tab_selected_bg
                        else R.drawable.jpl_shape_daily_longhubang_tab_normal_bg
                    )
                }
            }
        }
    }

    /**
     * Sort events are passed on with the header's code in place of the header bean, and the
     * position argument is dropped. The type sent is selectedType at the time of the event, not a
     * type carried by the list that raised it.
     */
    private val stockListListener = object : JPLSalesDepartmentStatisticsStockListComponent.SortListener {
        override fun onSortChanged(
            pageNum: Int,
            position: Int,
            headerItemDataJPL: JPLStockListTabHeaderBean,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        ) {
            listener?.onSortChanged(pageNum, selectedType, headerItemDataJPL.code, sortDirection)
        }

        override fun onSortRequested(
            pageNum: Int,
            headerItemDataJPL: JPLStockListTabHeaderBean,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        ) {
            listener?.onSortRequested(pageNum, selectedType, headerItemDataJPL.code, sortDirection)
        }
    }

    /*
    *  交互
    * */
    abstract class SalesStatisticsListener {
        /*
        * 点击标题
        * */
        open fun onTitleClick() {}

        /*
        * 请求翻页数据
        * */
        abstract fun onPageRequested(
            pageNum: Int,
            type: String,
            sortType: String,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        )

        /*
        * 切换页面回调
        * */
        open fun onPageChanged(
            pageNum: Int,
            type: String,
            sortType: String,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        ) {

        }

        /*
        * 选择排序
        * */
        open fun onSortChanged(
            pageNum: Int,
            type: String,
            sortType: String,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        ) {

        }

        /*
        * 请求排序列表
        * */
        open fun onSortRequested(
            pageNum: Int,
            type: String,
            sortType: String,
            sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        ) {

        }

    }
}
