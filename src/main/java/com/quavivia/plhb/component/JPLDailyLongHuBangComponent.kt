/*
 * Shows a panel with an optional clickable title and creation time, a grid of type tabs, and three
 * stock-list components, of which selectType leaves at most one visible. Configuration setters
 * pass the same value to all three lists, while stock data goes to just one list, chosen by its
 * type tag. Tapping a tab marks it selected, rebinds the tabs and calls selectType. selectType
 * swaps visibility and tells callBack whether the shown list needs fresh data. The tab grid's
 * layout manager is created on the first non-empty setTypeDataList call and kept from then on.
 */
package com.quavivia.plhb.component

import android.content.Context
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
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.R
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLongHuBangBinding
import com.quavivia.plhb.binding.DailyLongHuBangTabBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class JPLDailyLongHuBangComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before initView runs, because every method here reaches the child views
     * through this binding.
     */
    private var viewBinding: DailyLongHuBangBinding

    /**
     * Read with safe calls only when an event happens, so it may be set after construction; events
     * are dropped while it is null.
     */
    var callBack:ComponentListener?=null

    init {
        // Passing true attaches the inflated layout directly under this FrameLayout.
        viewBinding = DailyLongHuBangBinding.inflate(LayoutInflater.from(context),this,true)
        initView()
    }

    fun setPageEvent(pageEvent: JPLLongHuBangCallBack.JPLPageEvent){
        viewBinding.apply {
            cpStockList.setPageEvent(pageEvent)
            cpSHStockList.setPageEvent(pageEvent)
            cpSZStockList.setPageEvent(pageEvent)
        }
    }

    fun setShowTitle(isShow:Boolean){
        viewBinding.apply {
            clTitleContainer.visibility = if(isShow) View.VISIBLE else View.GONE
            // A shown title gives 12pt of top and bottom padding and a hidden one 24pt, converted
            // to pixels for the tab row.
            val paddingTopBottom = AutoSizeUtils.pt2px(context, if(isShow) 12f else 24f)
            rvTabList.setPadding(rvTabList.paddingLeft,paddingTopBottom,rvTabList.paddingRight,paddingTopBottom)
        }
    }

    fun setTitle(title:String){
        viewBinding.apply {
            tvTitle.text = title
        }
    }

    fun setCreateTime(createTime:String){
        viewBinding.apply {
            tvCreateTime.text = createTime
        }
    }

    fun setSupportSort(supportSort: Boolean){
        viewBinding.apply {
            cpStockList.setSupportSort(supportSort)
            cpSHStockList.setSupportSort(supportSort)
            cpSZStockList.setSupportSort(supportSort)
        }
    }

    /**
     * Marking each list dirty makes the next selectType for any tag request a refresh, even if
     * that list still holds data.
     */
    fun reset(){
        viewBinding.apply {
            cpStockList.markDirty()
            cpSHStockList.markDirty()
            cpSZStockList.markDirty()
        }
    }

    fun setShowMaxRowCount(maxRowCount: Int){
        viewBinding.apply {
            cpStockList.setShowMaxRowCount(maxRowCount)
            cpSHStockList.setShowMaxRowCount(maxRowCount)
            cpSZStockList.setShowMaxRowCount(maxRowCount)
        }
    }

    /**
     * For example, a first call with 3 tabs builds a 3-column grid; a later call with 5 tabs only
     * swaps the adapter data and keeps 3 columns.
     */
    fun setTypeDataList(dataList:List<JPLBaseServiceBean.LongHuBangTabTypeBean>?){
        setupLayoutManager(dataList?.size ?: 0)
        setTabOptionAdapter(dataList)
    }

    fun setTabHeaderDataList(headerListJPL:List<JPLStockListTabHeaderBean>?){
        viewBinding.apply {
            cpStockList.setTabHeaderDataList(headerListJPL)
            cpSHStockList.setTabHeaderDataList(headerListJPL)
            cpSZStockList.setTabHeaderDataList(headerListJPL)
        }
    }

    /**
     * Any tag other than the three given to the lists in initView is silently ignored.
     */
    fun setStockListByType(type:String,list: List<JPLBaseServiceBean.DailyLongHuBangBean>?){
        when(type){
            "" -> viewBinding.apply { cpStockList.setStockList(list) }
            "sh" -> viewBinding.apply { cpSHStockList.setStockList(list) }
            "sz" -> viewBinding.apply { cpSZStockList.setStockList(list) }
        }

    }

    private fun initView(){
        viewBinding.apply {
            clTitleContainer.setOnClickListener {
                callBack?.onTitleClick()
            }

            // Called from init, so the title starts visible with 12pt padding until
            // setShowTitle(false) is called.
            setShowTitle(true)

            // These tags must match the branches in setStockListByType and selectType, or data and
            // visibility will not reach these lists.
            cpStockList.setType("")
            cpSHStockList.setType("sh")
            cpSZStockList.setType("sz")

        }
    }

    /**
     * Runs only while no layout manager is set, so later calls keep the first span count.
     * A null or empty list builds no grid.
     */
    private fun setupLayoutManager(spanCount:Int){
        viewBinding.apply {
            if(rvTabList.layoutManager==null && spanCount > 0){
                rvTabList.layoutManager = GridLayoutManager(context,spanCount)

                viewBinding.rvTabList.apply {
                    if(viewBinding.rvTabList.itemDecorationCount>0){
                        for (k in viewBinding.rvTabList.itemDecorationCount-1..0) {
                            viewBinding.rvTabList.removeItemDecorationAt(k)
                        }
                    }

                    // Spacing is 24pt below 4 columns and 18pt otherwise; for example, 3 tabs give
                    // 24pt and 4 tabs give 18pt.
                    addItemDecoration(
                        GridSpacingDecoration(
                            AutoSizeUtils.pt2px(context,if(spanCount<4)24f else 18f),
                            ContextCompat.getColor(context, R.color.jpl_white)
                        ))
                }
            }
        }
    }

    /**
     * The else branch casts to TabOptionAdapter, relying on the adapter having been created by the
     * first branch of this method.
     */
    private fun setTabOptionAdapter(dataList:List<JPLBaseServiceBean.LongHuBangTabTypeBean>?){
        viewBinding.apply {
            if(rvTabList.adapter==null){
                rvTabList.adapter = TabOptionAdapter(dataList)
            }else{
                (rvTabList.adapter as TabOptionAdapter).updateDataList(dataList)
            }
        }
    }

    /**
     * Tab selection state is not touched here, so calling this directly does not change which tab
     * is highlighted.
     */
    fun selectType(type:String){
        viewBinding.apply {
            cpStockList.visibility = View.GONE
            cpSHStockList.visibility = View.GONE
            cpSZStockList.visibility = View.GONE
            // Starts true, so a tag that matches no branch leaves all three lists hidden and still
            // fires onStockListShown.
            var needNotifyDataRefresh = true
            when(type){
                ""->{
                    cpStockList.visibility = View.VISIBLE

                    //缓存刷新：1.列表设置为脏数据 2.数据列表为空
                    if(cpStockList.isDirty() || !cpStockList.hasStockData()){
                        needNotifyDataRefresh = true
                    }else{
                        needNotifyDataRefresh = false
                    }
                }
                "sh"->{
                    cpSHStockList.visibility = View.VISIBLE

                    //缓存刷新：1.列表设置为脏数据 2.数据列表为空
                    if(cpSHStockList.isDirty() || !cpSHStockList.hasStockData()){
                        needNotifyDataRefresh = true
                    }else{
                        needNotifyDataRefresh = false
                    }
                }
                "sz"->{
                    cpSZStockList.visibility = View.VISIBLE

                    //缓存刷新：1.列表设置为脏数据 2.数据列表为空
                    if(cpSZStockList.isDirty() || !cpSZStockList.hasStockData()){
                        needNotifyDataRefresh = true
                    }else{
                        needNotifyDataRefresh = false
                    }
                }
            }
            // With data and no dirty mark, the cached list is shown without asking the listener to
            // load again.
            if(needNotifyDataRefresh){
                callBack?.onStockListShown(type)
            }
            // Fires on every call, whether or not a refresh was requested.
            callBack?.onTypeChanged(type)
        }
    }

    /**
     * Inner class, so it uses the component's context and calls selectType on it when a tab is
     * tapped.
     */
    inner class TabOptionAdapter(var dataList: List<JPLBaseServiceBean.LongHuBangTabTypeBean>? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        fun updateDataList(newDataList: List<JPLBaseServiceBean.LongHuBangTabTypeBean>?){
            this.dataList = newDataList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemViewBinding = DailyLongHuBangTabBinding.inflate(LayoutInflater.from(context),parent,false)
            return TabOptionViewHolder(itemViewBinding)
        }

        /**
         * A null list counts as zero tabs, so onBindViewHolder is never reached with a null list.
         */
        override fun getItemCount(): Int = dataList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabOptionViewHolder).bind(dataList?.get(position),position)
        }

        inner class TabOptionViewHolder(itemViewBinding: DailyLongHuBangTabBinding):RecyclerView.ViewHolder(itemViewBinding.root){

            var binding:DailyLongHuBangTabBinding
            /**
             * Cached by bind so the click listener, set once in init, acts on whatever item this
             * recycled holder currently shows.
             */
            private var bean:JPLBaseServiceBean.LongHuBangTabTypeBean?=null
            private var position:Int = 0

            init {
                binding = itemViewBinding
                binding.apply {
                    tvOption.setOnClickListener {
                        val currentBean = bean
                        // Taps on the already selected tab, or on an unbound holder, are ignored,
                        // so repeated taps send no duplicate callbacks.
                        if(currentBean == null || currentBean.isSelected){
                            return@setOnClickListener
                        }
                        // Sets isSelected to true for the tapped index and false for every other
                        // item, so exactly one tab is selected afterwards.
                        dataList?.forEachIndexed { index, jplItemOptionBean ->
                            jplItemOptionBean.isSelected = index==position
                        }

                        // Rebinding all items repaints the old and new tabs with their updated
                        // colors and backgrounds.
                        notifyDataSetChanged()

                        selectType(currentBean.type)
                    }
                }
            }

            fun bind(bean:JPLBaseServiceBean.LongHuBangTabTypeBean?, position: Int){
                this.bean = bean
                this.position = position
                bean?.let {
                    binding.apply {
                        tvOption.text = it.name
                        // A selected tab uses white text with the configured selected background;
                        // the others use the normal text color and background.
                        tvOption.setTextColor(ContextCompat.getColor(context,if(it.isSelected) R.color.jpl_white else R.color.jpb_color_333333))
                        tvOption.setBackgroundResource(if(it.isSelected) LongHuBangConfig.selectedTabBackground else R.drawable.jpl_shape_daily_longhubang_tab_normal_bg)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host to react to title taps, data refresh requests for a shown list, and
     * type switches.
     */
    interface ComponentListener{
        fun onTitleClick()

        fun onStockListShown(type:String)

        fun onTypeChanged(type:String)
    }
}
