/*
 * Shows a titled grid of tabs above a container that holds one stock list per tab type. After a
 * switch, only the selected type's list is visible. setup builds the tabs, then creates a list
 * component for each type and keys it by type code; setTypeData later routes server data to the
 * matching list. A tab click marks its bean selected, redraws the tabs and calls setSwitchPage,
 * which toggles visibility and asks the SortListener for data only when the shown list is empty.
 * Page requests from any list go to that same listener together with the currently selected type
 * code.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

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

import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration


import me.jessyan.autosize.utils.AutoSizeUtils

class SalesDepartmentStatisticsComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null, defStyleAttr:Int = 0)  : FrameLayout(context, attrs, defStyleAttr){

    /**
     * Last list given to setup; setupTabLayout and setTypeSelected read it and do nothing while it
     * is null.
     */
    private var typeList: List<LongHuBangTabTypeBean>? = null
    /**
     * Code of the selected tab, sent with each forwarded page request; it stays empty until a bean
     * matching the default code or a clicked tab is found.
     */
    private var selectedType = "";
    /**
     * Null until setup, so title clicks and page requests before then go nowhere.
     */
    private var listener: SortListener?= null;

    // One stock list component per tab type, keyed by the type code
    private val stockListComponents: MutableMap<String, SalesDepartmentStatisticsStockListComponent> = LinkedHashMap()

    /**
     * One listener is shared by every list component, so requests carry selectedType rather than a
     * per-list type. onSortedPageRequest goes to onSortAscending and onPageRequest to
     * onSortDescending, both with the header's code. sortPageNum is not passed on, and
     * sortDirection must be non-null or the !! throws NullPointerException.
     */
    private val stockListListener : SalesDepartmentStatisticsStockListComponent.PageRequestListener
        = object : SalesDepartmentStatisticsStockListComponent.PageRequestListener{

            override fun onSortedPageRequest(pageNum: Int, sortPageNum: Int, headerItemData: SelfStockListTabHeaderBean, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?) {
                listener?.onSortAscending(pageNum, selectedType, headerItemData.code, sortDirection!!)
            }

            override fun onPageRequest(
                pageNum: Int,
                headerItemData: SelfStockListTabHeaderBean,
                sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?
            ) {
                listener?.onSortDescending(pageNum, selectedType, headerItemData.code, sortDirection!!)
            }

        }

    init {

        // attachToRoot true adds the inflated views directly under this frame.
        LayoutInflater.from(context).inflate(R.layout.component_sales_department_statistics, this, true)
        // Runs after inflation because it looks up the title container; it also applies the
        // shown-title padding as the default.
        bindTitleClick()
    }

    /**
     * Can be called again: the container and map are cleared and rebuilt, while the tab grid keeps
     * its first layout manager. Every list gets the same headers, sort defaults and item cap. No
     * list is hidden here; visibility is set only by setSwitchPage.
     */
    fun setup(typeList: List<LongHuBangTabTypeBean>, defaultSelectedTypeCode:String, headerList: List<SelfStockListTabHeaderBean>, supportSort: Boolean
              , defaultSortTypeCode: String, defaultSortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus, maxItemCount: Int, listener: SortListener?){
        this.listener = listener;

        // Runs first so selectedType is already set before any list can raise a page request.
        initTabs(typeList, defaultSelectedTypeCode);

        this.findViewById<FrameLayout>(R.id.flContainer).removeAllViews();
        stockListComponents.clear()

        // One params object is used for every list: full width, with height wrapping the content.
        var layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        typeList?.forEach {
            var stockListCp = SalesDepartmentStatisticsStockListComponent(context);

            stockListCp.setup(headerList, supportSort, defaultSortTypeCode, defaultSortDirection, maxItemCount, stockListListener);

            this.findViewById<FrameLayout>(R.id.flContainer).addView(stockListCp, layoutParams)

            // LinkedHashMap keeps insertion order, matching the order of typeList and of the views
            // added to the container.
            stockListComponents.put(it.getType(), stockListCp)
        }
    }

    /**
     * Applied to every list, visible or not.
     */
    fun setRefreshEnable(isRefreshEnable: Boolean){
        for ((_, value) in stockListComponents) {
            value.setRefreshEnable(isRefreshEnable)
        }
    }

    fun setTitleViewEnable(isEnable: Boolean){
        findViewById<ConstraintLayout>(R.id.clTitleContainer).visibility = if(isEnable)View.VISIBLE else View.GONE;
        // The tab list gets 12pt top and bottom padding with the title shown and 24pt without it,
        // converted to pixels by AutoSizeUtils.
        val tabTopOffset = AutoSizeUtils.pt2px(context, if(isEnable)12F else 24F);
        findViewById<RecyclerView>(R.id.rvTabList).setPadding(findViewById<RecyclerView>(R.id.rvTabList).paddingLeft, tabTopOffset, findViewById<RecyclerView>(R.id.rvTabList).paddingRight, tabTopOffset)
    }

    fun setTitleWord(title: String){
        findViewById<TextView>(R.id.tvTitle).text = title;
    }

    /**
     * A type with no list built by setup is ignored; a null bean is passed through to the list
     * unchanged.
     */
    fun setTypeData(type: String, bean: BaseServiceBean.SalesDepartmentStatisticsBean?){
        if(stockListComponents.containsKey(type)){
            var stockListCp = stockListComponents[type]!!

            stockListCp.setData(bean)
        }
    }

    /**
     * An unknown type changes nothing, so the current list stays shown. Otherwise exactly the
     * matching list becomes visible and all others GONE.
     */
    fun setSwitchPage(type: String){
        if(stockListComponents.containsKey(type)){
            stockListComponents.forEach {
                it.value.visibility = if(it.key == type)View.VISIBLE else View.GONE;
            }

            // Request data only when the shown list has none yet
            var currComponent = stockListComponents[type];
            var hasData = currComponent?.hasData()?:false
            if(hasData)return
            currComponent?.let {
                // The request uses the list's own current page and sort state, so an empty tab
                // asks again with whatever sort it last held.
                listener?.onSortChanged(it.getCurrentPageNum(), type, it.sortType, it.sortDirection);
            }
        }
    }

    /**
     * Order matters: the grid is configured from the stored list, and selection flags are set
     * before the adapter binds so the selected tab draws highlighted.
     */
    private fun initTabs(typeList: List<LongHuBangTabTypeBean>, defaultSelectedTypeCode: String){
        this.typeList = typeList;

        setupTabLayout();
        setTypeSelected(defaultSelectedTypeCode);
        setTabOptionAdapter(typeList)
    }

    /**
     * The layout manager and gap are set only the first time, so later setups keep the first span
     * count. The column count is min(size, 4): 3 types give 3 columns, 6 types give 4 columns over
     * two rows. An empty list builds no grid.
     */
    private fun setupTabLayout(){
        if(typeList == null)return;
        if(findViewById<RecyclerView>(R.id.rvTabList).layoutManager == null && typeList!!.isNotEmpty()){

            findViewById<RecyclerView>(R.id.rvTabList).layoutManager = GridLayoutManager(context, Math.min(typeList!!.size, 4));
            // Old decorations are removed from the highest index down so the remaining indices
            // stay valid while removing.
            if (findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount > 0){
                for (i in (0 .. findViewById<RecyclerView>(R.id.rvTabList).itemDecorationCount-1).reversed()){
                    findViewById<RecyclerView>(R.id.rvTabList).removeItemDecorationAt(i);
                }
            }
            // The gap is 24pt for fewer than four types and 18pt otherwise, drawn in white.
            findViewById<RecyclerView>(R.id.rvTabList).addItemDecoration(GridGapDecoration(AutoSizeUtils.pt2px(context, if (typeList!!.size<4)24F else 18F),
                    ContextCompat.getColor(context, R.color.white)))
        }
    }

    /**
     * The adapter is created once; later calls swap its list and redraw all tabs.
     */
    private fun setTabOptionAdapter(dataList: List<LongHuBangTabTypeBean>){
        if(findViewById<RecyclerView>(R.id.rvTabList).adapter == null){
            findViewById<RecyclerView>(R.id.rvTabList).adapter = TabOptionAdapter(dataList)
        } else {
            (findViewById<RecyclerView>(R.id.rvTabList).adapter as TabOptionAdapter).updateTabs(dataList)
        }
    }

    /**
     * Every bean's isSelected is rewritten. If no bean matches, all tabs end unselected and
     * selectedType keeps its previous value.
     */
    private fun setTypeSelected(typeCode: String){
        typeList?.forEach {
            it.isSelected = TextUtils.equals(it.getType(), typeCode)
            if(it.isSelected){
                this.selectedType = it.getType()
            }
        }
    }

    /**
     * An inner class, so its holders can call setTypeSelected and setSwitchPage of the enclosing
     * component.
     */
    inner class TabOptionAdapter(var tabList: List<LongHuBangTabTypeBean>? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        fun updateTabs(tabs: List<LongHuBangTabTypeBean>?){
            tabList = tabs
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TabOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_long_hu_bang_tab, parent, false))
        }

        override fun getItemCount(): Int {
            return tabList?.size?:0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            var tabHolder = holder as TabOptionViewHolder;
            tabHolder.bindTab(tabList?.get(position), position);
        }

        inner class TabOptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            private var tabBean: LongHuBangTabTypeBean? = null;
            private var position: Int = 0;
            init {
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    // Clicks on an unbound holder or on the already selected tab are ignored, so
                    // no redraw or data request follows.
                    if(tabBean == null || tabBean?.isSelected == true)return@setOnClickListener;

                    setTypeSelected(tabBean!!.getType());
                    // Redraws every tab because the previously selected one must also change
                    // colour.
                    notifyDataSetChanged()

                    setSwitchPage(tabBean!!.getType());
                }
            }

            fun bindTab(bean: LongHuBangTabTypeBean?, position: Int){
                tabBean = bean
                this.position = position;
                bean?.also {
                    itemView.findViewById<TextView>(R.id.tvOption).text = it.getName();
                    // Selected tab: white text on the selected background; other tabs: dark text
                    // on the normal background.
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(ContextCompat.getColor(context, if(bean.isSelected) R.color.white else R.color.color_333333))
                    itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(if(bean.isSelected) R.drawable.shape_daily_longhubang_tab_selected_bg else {
                        R.drawable.shape_daily_longhubang_tab_normal_bg;
                    })
                }
            }
        }
    }

    private fun bindTitleClick(){
        findViewById<ConstraintLayout>(R.id.clTitleContainer).setOnClickListener {
            listener?.onTitleClick();
        }
        setTitleViewEnable(true)
    }

    /**
     * Only onSortChanged must be implemented; the other callbacks default to doing nothing.
     */
    abstract class SortListener {

        open fun onTitleClick(){

        }

        /**
         * Called from setSwitchPage with nullable type and sort values taken from the list
         * component.
         */
        abstract fun onSortChanged(pageNum: Int, typeCode: String?, sortType: String?, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?)

        open fun onSortAscending(pageNum: Int, typeCode: String, sortType: String, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus){

        }

        open fun onSortDescending(pageNum: Int, typeCode: String, sortType: String, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus){

        }

    }

}
