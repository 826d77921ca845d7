/*
 * Shows a block made of an optional clickable title, a row of type tabs and three stock lists
 * keyed by type "1", "2" and "3", with one list visible at a time. The host feeds tab beans
 * through setTypeDataList and passes header columns, sort support and row limits to all three
 * lists alike. A tab click marks only that bean selected, redraws the tabs and calls selectType.
 * selectType shows the matching list and asks the host for data through
 * TabCallback.onTypeSelected, unless that list already holds data and isScrollReset() is false.
 * The host then delivers rows with updateStockList under the same type key.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 每日龙虎榜组件
 */
class DailyLongHuBangComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives tab selections and title clicks; while it is null, both events are dropped
     * silently.
     */
    private var callback: TabCallback? = null

    init {
        // Attaches the layout to this view. Every findViewById in this class depends on it, so it
        // must run before initListeners.
        LayoutInflater.from(context).inflate(R.layout.component_daily_long_hu_bang, this, true)
        initListeners()
    }

    /**
     * Shows or hides the title row and sets the tab row's vertical spacing to match. Shown gives
     * 12pt top and bottom padding and hidden gives 24pt, both converted to pixels by
     * AutoSizeUtils. Left and right padding are kept.
     */
    fun setShowTitle(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.clTitleContainer).visibility = if (isShow) View.VISIBLE else View.GONE
        val rvTabListPadding = AutoSizeUtils.pt2px(context, if (isShow) 12F else 24F)
        findViewById<RecyclerView>(R.id.rvTabList).setPadding(findViewById<RecyclerView>(R.id.rvTabList).paddingLeft, rvTabListPadding, findViewById<RecyclerView>(R.id.rvTabList).paddingRight, rvTabListPadding)
    }

    /**
     * 设置标题
     * @param title 标题文本
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * 设置创建时间
     * @param createTime 创建时间文本
     */
    fun setCreateTime(createTime: String) {
        findViewById<TextView>(R.id.tvCreateTime).text = createTime
    }

    /**
     * 设置是否支持排序
     * @param supportSort 是否支持排序
     */
    fun setSupportSort(supportSort: Boolean) {
        // All three lists get the same flag, so sorting cannot differ per type.
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).setSupportSort(supportSort)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).setSupportSort(supportSort)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).setSupportSort(supportSort)
    }

    /**
     * 刷新股票列表
     */
    fun refreshStockLists() {
        // Calls markScrollReset on each list without touching its rows; selectType reads
        // isScrollReset to decide whether a list that has data must be requested again.
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).markScrollReset()
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).markScrollReset()
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).markScrollReset()
    }

    /**
     * 设置显示的最大行数
     * @param maxRowCount 最大行数
     */
    fun setShowMaxRowCount(maxRowCount: Int) {
        // Every list gets the same limit, whichever one is visible.
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).setShowMaxRowCount(maxRowCount)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).setShowMaxRowCount(maxRowCount)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).setShowMaxRowCount(maxRowCount)
    }

    /**
     * 设置Tab类型数据列表
     * @param dataList Tab类型数据列表
     */
    fun setTypeDataList(dataList: List<LongHuBangTabTypeBean>?) {
        // A null list counts as zero tabs. That builds no grid but still installs or updates the
        // adapter with null, so no tabs are shown.
        val size = dataList?.size ?: 0
        setupTabGrid(size)
        setTabOptionAdapter(dataList)
    }

    /**
     * 设置Tab头表列表数据
     * @param headerList Tab头表列表数据
     */
    fun setTabHeaderDataList(headerList: List<SelfStockListTabHeaderBean>?) {
        // Each of the three lists receives the same header list, null included.
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).setTabHeaderDataList(headerList)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).setTabHeaderDataList(headerList)
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).setTabHeaderDataList(headerList)
    }

    /**
     * 更新股票列表
     * @param type 类型
     * @param list 股票列表
     */
    fun updateStockList(type: String, list: List<BaseServiceBean.DailyLongHuBangBean>?) {
        // Type "1" goes to cpStockList, "2" to cpSHStockList and "3" to cpSZStockList; rows for
        // any other type are ignored.
        when (type) {
            "1" -> findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).setStockList(list)
            "2" -> findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).setStockList(list)
            "3" -> findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).setStockList(list)
        }
    }

    fun setCallBack(callback: TabCallback?) {
        this.callback = callback
    }

    private fun initListeners() {
        findViewById<ConstraintLayout>(R.id.clTitleContainer).setOnClickListener {
            callback?.onTitleClick()
        }
        // Applies the shown-title padding at construction, so the tab row starts with 12pt
        // spacing.
        setShowTitle(true)
    }

    /**
     * 设置Tab网格布局
     * @param size Tab数量
     */
    private fun setupTabGrid(size: Int) {
        // The span count and gap are set only on the first call. A later call with a different
        // size keeps the first layout. Zero tabs build no grid.
        if (findViewById<RecyclerView>(R.id.rvTabList).layoutManager == null && size > 0) {
            // Uses one span per tab, so all tabs sit in a single row; for example, 3 tabs give a
            // grid of 3 columns.
            findViewById<RecyclerView>(R.id.rvTabList).layoutManager = GridLayoutManager(context, size)
            if (findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount > 0) {
                for (index in findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount - 1..0) {
                    findViewById<RecyclerView>(R.id.rvTabList).removeItemDecorationAt(index)
                }
            }
            // The gap is 24pt for fewer than 4 tabs and 18pt from 4 up; for example, 3 tabs get
            // 24pt and 5 tabs get 18pt. The divider colour is white.
            findViewById<RecyclerView>(R.id.rvTabList).addItemDecoration(GridGapDecoration(AutoSizeUtils.pt2px(context, if (size < 4) 24F else 18F),
                ContextCompat.getColor(context, R.color.white)))
        }
    }

    /**
     * 设置Tab选项适配器
     * @param dataList Tab类型数据列表
     */
    private fun setTabOptionAdapter(
        dataList: List<LongHuBangTabTypeBean>?
    ) {
        // The first call creates the adapter. Later calls keep the same adapter and swap its list,
        // so tab views are rebound rather than recreated.
        if (findViewById<RecyclerView>(R.id.rvTabList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvTabList).adapter = TabOptionAdapter(dataList)
        } else {
            (findViewById<RecyclerView>(R.id.rvTabList).adapter as TabOptionAdapter).updateData(dataList)
        }
    }

    /**
     * Tab选项适配器
     */
    inner class TabOptionAdapter(
        var dataList: List<LongHuBangTabTypeBean>? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaces the list reference and redraws every tab. Highlighting comes from each bean's
         * isSelected, so the caller's beans decide which tab looks selected.
         */
        fun updateData(list: List<LongHuBangTabTypeBean>?) {
            dataList = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_daily_long_hu_bang_tab, parent, false)
            return TabViewHolder(itemView)
        }

        override fun getItemCount(): Int = dataList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabViewHolder).bind(dataList?.get(position), position)
        }

        /**
         * Keeps the bean and position from the latest bind, because the click listener is set once
         * in init while the holder is reused for other rows.
         */
        inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var tabBean: LongHuBangTabTypeBean? = null
            private var position = 0

            init {
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    // Does nothing when the holder has no bean or the tab is already selected, so
                    // a repeated click neither redraws nor calls back.
                    tabBean?.also { bean ->
                        if (!bean.isSelected) {
                            // Flags each bean by index so that only the clicked one ends up
                            // selected; for example, clicking position 2 of 3 gives false, false,
                            // true. The beans are changed in place in the list held by the
                            // adapter.
                            dataList?.forEachIndexed { index, longHuBangTabTypeBean ->
                                longHuBangTabTypeBean.isSelected = index == position
                            }
                            // Redraws every tab before selectType switches the visible list and
                            // possibly calls the host.
                            notifyDataSetChanged()
                            selectType(bean.type)
                        }
                    }
                }
            }

            /**
             * Text colour and background both follow isSelected: white text on the selected
             * background, or color_333333 text on the normal background.
             */
            fun bind(bean: LongHuBangTabTypeBean?, position: Int) {
                // 保存数据
                tabBean = bean
                // 保存当前位置
                this.position = position
                // 绑定数据
                bean?.also {
                    // 设置选项名称
                    itemView.findViewById<TextView>(R.id.tvOption).text = it.name
                    // 设置选项颜色
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(ContextCompat.getColor(context,
                        if (it.isSelected) {
                            R.color.white
                        } else {
                            R.color.color_333333
                        })
                    )
                    // 设置选项背景
                    itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(if (it.isSelected) {
                        R.drawable.shape_daily_longhubang_tab_selected_bg
                    } else {
                        R.drawable.shape_daily_longhubang_tab_normal_bg
                    })
                }
            }
        }
    }

    /**
     * 根据类型选择Tab
     * @param type 类型
     */
    fun selectType(type: String) {
        // 是否需要回调通知选中的类型
        var hasClick = true
        // All three lists are hidden first, so only the matching one ends up shown. With any type
        // other than "1", "2" or "3", all lists stay hidden and the callback still fires.
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).visibility = View.GONE
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).visibility = View.GONE
        findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).visibility = View.GONE
        when (type) {
            "1" -> {
                findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).visibility = VISIBLE
                // The host is skipped only when this list reports no scroll reset and already has
                // stock data. For example, returning to type "1" after hasStockData() has turned
                // true shows the rows without a new request.
                if (!findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).isScrollReset() && findViewById<DailyLongHuBangStockListComponent>(R.id.cpStockList).hasStockData()) {
                    // 已有数据，不再回调
                    hasClick = false
                }
            }
            "2" -> {
                findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).visibility = VISIBLE
                if (!findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).isScrollReset() && findViewById<DailyLongHuBangStockListComponent>(R.id.cpSHStockList).hasStockData()) {
                    // 已有数据，不再回调
                    hasClick = false
                }
            }
            "3" -> {
                findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).visibility = VISIBLE
                if (!findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).isScrollReset() && findViewById<DailyLongHuBangStockListComponent>(R.id.cpSZStockList).hasStockData()) {
                    // 已有数据，不再回调
                    hasClick = false
                }
            }
        }
        // hasClick stays true for a list without data, a list that reports a scroll reset, or an
        // unknown type.
        if (hasClick) {
            callback?.onTypeSelected(type)
        }
    }

    /**
     * Implemented by the host. onTypeSelected receives the tab bean's raw type string, and
     * onTitleClick fires on any tap on the title row.
     */
    interface TabCallback {
        fun onTypeSelected(type: String)

        fun onTitleClick()
    }
}
