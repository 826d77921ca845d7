/*
 * A header view that shows a tip line and opens a drop-down popup with a grid of filter options
 * read from a bundled JSON asset. Opening the popup copies the committed options into a working
 * list, and the grid edits only that list. Confirm copies the selections back, rewrites the tip as
 * the chosen names and passes the selected codes to the listener. Cancel or a tap on the backdrop
 * drops the edits. When nothing is selected, the tip is built from the source, the bound contract
 * and the trading status.
 */
package com.quavivia.yingstock.xigua.module.stockchange.component

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.alrevel.quote2.events.TradeStatusEvent
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.utils.FileUtils
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.module.stockchange.bean.StockChangeFilterOptionBean
import com.quavivia.yingstock.xigua.module.stockchange.listener.ConfirmFilterListener
import com.libs.core.common.utils.DrawableUtils
import com.libs.core.common.utils.JsonUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.Inststatus

class MStockChangeFilterComponent @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    //弹出的窗口
    private var popupWindow: PopupWindow? = null

    /**
     * Gap in pixels between grid cells, converted from 18pt.
     */
    private var itemSpaceView: Int = AutoSizeUtils.pt2px(context,18f)

    /**
     * Popup height; it stays 0 until setShowWindowHeight is called, and a negative value is
     * clamped to 0 when the popup opens.
     */
    private var windowHeight: Int = 0

    private var filterSource: Source = Source.NONE

    private val selectedBackground: GradientDrawable
    private val grayBackground: GradientDrawable

    /**
     * Committed options; popup edits never reach this list until confirm.
     */
    private var filterOptions: MutableList<StockChangeFilterOptionBean>? = null
    /**
     * Working copies rebuilt each time the popup opens; the adapter reads and toggles only these.
     */
    private var temporaryFilterOptions: MutableList<StockChangeFilterOptionBean>? = null

    private var callBack: ConfirmFilterListener? = null

    private var contractVo: ContractVo? = null

    init {
        // Passing this as root attaches the layout's views to the component, so the findViewById
        // calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.component_stock_change_filter,this);
        loadOptionList()
        val mTvFilter = findViewById<TextView>(R.id.tvFilter)
        mTvFilter.setOnClickListener {
            if(!ClickThrottle.isRapidClick()) {
                showPopupWindow()
            }
        }

        grayBackground = DrawableUtils.createRoundDrawable(ContextCompat.getColor(context,R.color.color_module_f5f5f5), AutoSizeUtils.pt2px(context,8f))
        selectedBackground = DrawableUtils.createRoundDrawable(ContextCompat.getColor(context,R.color.color_module_e03c34_alpha10), AutoSizeUtils.pt2px(context,8f))
    }

    fun setShowWindowHeight(windowTotalHeight: Int) {
        this.windowHeight = windowTotalHeight
    }

    fun setCallBack(callBack: ConfirmFilterListener?) {
        this.callBack = callBack
    }

    /**
     * Reloading replaces filterOptions with a fresh parse of the asset, so earlier selections are
     * dropped before the title is redrawn.
     */
    fun setSource(type: Source) {
        this.filterSource = type

        loadOptionList()

        refreshTitle()
    }

    fun bindContract(source: Source, contractVo: ContractVo?) {
        this.filterSource = source
        this.contractVo = contractVo

        loadOptionList()

        refreshTitle()
    }

    /**
     * The status number indexes a string array, and trading counts as in progress only when that
     * entry equals "交易中"; for example, number 2 checks array[2]. A null event or status leaves it
     * false.
     */
    fun setTradeStatus(event: TradeStatusEvent?){
        tradingInProgress = false
        if(event?.status?.statusType != null){
            val array = resources.getStringArray(R.array.jpq_trade_status)
            val index = event?.status?.statusType?.number ?: 0
            // The bounds check keeps a number outside the array from throwing.
            if(index >= 0 && array.size > index && TextUtils.equals("交易中",array[index])){
                tradingInProgress = true
            }
        }

        refreshTitle()
    }

    //交易状态，控制刷新提示文案
    private var tradingInProgress = false

    fun refresh(){
        refreshTitle()
    }

    private fun showPopupWindow() {
        // Returning early stops a second popup from stacking on one that is still showing.
        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }

        // A new content view, and so a fresh working copy, is built on every open.
        popupWindow = PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT,getWindowRealHeight())
        popupWindow?.isOutsideTouchable = true
        // Being focusable and touchable outside lets a touch outside the popup dismiss it.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        // With clipping disabled, the popup may extend past the screen bounds.
        popupWindow?.isClippingEnabled = false
        popupWindow?.setOnDismissListener {}
        popupWindow?.showAsDropDown(this, 0, 0, Gravity.BOTTOM)
    }

    private fun dismissPopupWindow() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    private fun createContentView(): View {
        copyTemporaryData()

        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_stock_change_expand_filter_view, null)

        val recycler : RecyclerView = contentView.findViewById(R.id.rvFilterList)
        // Four columns; scrolling is disabled in both directions, so the grid never scrolls inside
        // the popup.
        val layoutManager = object: GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        recycler.layoutManager = layoutManager
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val gridLayoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = gridLayoutManager.spanCount
                val adapterPosition = parent.getChildAdapterPosition(view)

                // A cell gets a left gap unless it starts a row, and a top gap unless it is in the
                // first row; with 4 columns, position 5 gets both gaps, position 4 only the top
                // gap and position 0 neither.
                outRect.set(if ((adapterPosition % spanCount) == 0) { 0 } else { itemSpaceView},
                    if(adapterPosition < spanCount){ 0 } else { itemSpaceView },
                    0,
                    0)
            }
        })

        recycler.adapter = FilterOptionAdapter()

        //取消
        contentView.findViewById<TextView>(R.id.tvCancle).setOnClickListener {
            dismissPopupWindow()
        }

        //确定
        contentView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Commit runs first so that the tip text and the result list read the updated
            // selections.
            commitData()
            refreshSelectedText()
            callBack?.onConfirmFilterOption(getFilterResultOptionList())
            dismissPopupWindow()
        }

        // Tapping the backdrop dismisses without committing, the same as cancel.
        contentView.findViewById<View>(R.id.viewTemporary).setOnClickListener {
            dismissPopupWindow()
        }

        return contentView
    }

    /**
     * Each bean's copy() gives the grid its own objects, so toggling them leaves filterOptions
     * untouched.
     */
    private fun copyTemporaryData() {
        temporaryFilterOptions = mutableListOf()
        filterOptions?.forEach {
            temporaryFilterOptions?.add(it.copy())
        }
    }

    /**
     * Matches the lists by index, which depends on the working list having been built from
     * filterOptions in the same order.
     */
    private fun commitData() {
        temporaryFilterOptions?.forEachIndexed { index, stockChangeFilterOptionBean ->
            filterOptions!![index].isSelected = stockChangeFilterOptionBean.isSelected
        }
    }

    /**
     * The "-1" clear option is never returned, and "47" expands to three codes; selected "12" and
     * "47" give ["12","47","48","49"].
     */
    private fun getFilterResultOptionList() : MutableList<String> {
        val rs = mutableListOf<String>()

        filterOptions?.forEach {
            if(it.isSelected && it.code != "-1"){
                if(TextUtils.equals("47",it.code)){
                    rs.add("47")
                    rs.add("48")
                    rs.add("49")
                }else{
                    rs.add(it.code)
                }
            }
        }

        return rs.toMutableList()
    }

    /**
     * If reading or parsing fails, the previous list stays; if the first load fails, filterOptions
     * stays null and the grid is empty.
     */
    private fun loadOptionList() {
        try {
            val fileText = FileUtils.readAssetText(context, "stock_change_filter_option.json")
            filterOptions = JsonUtils.fromJson(fileText, object : TypeToken<List<StockChangeFilterOptionBean>>() {}.type)
        } catch (e: Exception){
            //解析失败时保留原有数据
        }
    }

    private fun getWindowRealHeight(): Int {
        return if(windowHeight < 0){
            0
        } else {
            windowHeight
        }
    }

    inner class FilterOptionAdapter: RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>(){

        /**
         * Holds the option and position from the latest bind, which the click handler reads.
         */
        inner class FilterOptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            private lateinit var option: StockChangeFilterOptionBean
            private var position: Int = 0

            fun bind(option:StockChangeFilterOptionBean, position:Int){
                this.option = option
                this.position = position

                itemView.findViewById<TextView>(R.id.tvOption).text = if(TextUtils.isEmpty(option.name)){
                    ""
                } else{
                    option.name
                }

                itemView.findViewById<TextView>(R.id.tvOption).setTextColor(
                    if(this.option.isSelected){
                        ContextCompat.getColor(context,R.color.color_module_e03c34 )
                    } else{
                        ContextCompat.getColor(context,R.color.color_module_333333 )
                    })

                itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(
                    if(this.option.isSelected){
                        R.drawable.shape_module_filter_option_selected_bg
                    } else{
                        R.drawable.shape_module_filter_option_normal_bg
                    }
                )

                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    // The "-1" option clears every working option and redraws all cells rather
                    // than toggling itself; any other option flips its own state and redraws only
                    // its cell.
                    if(TextUtils.equals(this.option.code,"-1")){
                        temporaryFilterOptions?.forEach {
                            it.isSelected = false
                        }

                        notifyDataSetChanged()

                    } else{
                        this.option.isSelected = !this.option.isSelected

                        notifyItemChanged(position)
                    }
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
            val contentView = LayoutInflater.from(context).inflate(R.layout.item_stock_change_filter, parent, false)
            return FilterOptionViewHolder(contentView)
        }

        override fun getItemCount(): Int {
            // A null working list counts as empty.
            return temporaryFilterOptions?.size ?: 0
        }

        override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
            holder.bind(temporaryFilterOptions!![position], position)
        }

    }

    /**
     * Picks the prefix of the tip line built in refreshTitle.
     */
    enum class Source{
        NONE,//占位，代表暂时不需要处理
        SOURCE_SELF_STOCK,//自选股
        SOURCE_SH_SZ,//沪深全市场
        SOURCE_SINGLE_STOCK///个股页
    }

    /**
     * Returns early when any committed option is selected, so the "只看…" text set on confirm is not
     * overwritten.
     */
    private fun refreshTitle(){
        if(hasSelectedOption()){
            return
        }

        var sourceContent: String? = ""

        when(filterSource){
            Source.SOURCE_SELF_STOCK -> {
                sourceContent = "自选股"
            }
            Source.SOURCE_SH_SZ -> {
                sourceContent = "全市场"
            }
            Source.SOURCE_SINGLE_STOCK -> {
                // For a single stock, the static instrument name is preferred, the contract title
                // is the fallback, and no contract gives an empty prefix.
                sourceContent = if (contractVo != null) {
                    if (contractVo!!.staticCodeVo != null) {
                        contractVo!!.staticCodeVo!!.instrumentName
                    } else {
                        contractVo!!.title
                    }
                } else {
                    ""
                }
            }
            Source.NONE -> {

            }
        }

        val ss = SpannableStringBuilder(if(!TextUtils.isEmpty(sourceContent)) sourceContent else "")
        // The prefix is colored red, then the rest is colored dark from startIndex; for "自选股" the
        // red span covers 0 to 3 and the dark span starts at 3.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_module_e03c34)),0,ss.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val startIndex = ss.length
        ss.append("盘中行情异动")

        // The auto-refresh note is added only while trading is in progress.
        if(tradingInProgress){
            ss.append("，每隔5秒自动刷新")
        }

        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_module_333333)),startIndex,ss.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val tvTipsWord = findViewById<TextView>(R.id.tv_tips_word)
        tvTipsWord.text = ss
    }

    /**
     * Joins the quoted names of selected options other than "-1" with "、", so A and B give
     * 只看“A”、“B”; with none selected, it falls back to the title.
     */
    private fun refreshSelectedText(){

        val selectedContent = StringBuilder()

        filterOptions?.forEach {
            if(it.isSelected && it.code != "-1"){
                if(selectedContent.isNotEmpty()){
                    selectedContent.append("、")
                }

                selectedContent.append("“")
                selectedContent.append(it.name)
                selectedContent.append("”")
            }
        }

        if(selectedContent.isNotEmpty()){
            val tvTipsWord = findViewById<TextView>(R.id.tv_tips_word)
            tvTipsWord.text = "只看${selectedContent}"
        } else {
            refreshTitle()
        }

    }

    /**
     * Any selected option counts here, "-1" included; return@forEach only skips to the next item,
     * and the result stays the same.
     */
    private fun hasSelectedOption(): Boolean{
        var has = false

        filterOptions?.forEach {
            if(it.isSelected){
                has = true
                return@forEach
            }
        }

        return has
    }

}
