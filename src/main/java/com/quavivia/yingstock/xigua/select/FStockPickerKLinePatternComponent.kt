/*
 * Shows a collapsible panel for picking candlestick-pattern filters: a header with a selection
 * count, a row of tabs with one tab per pattern category, and a three-column grid of the chosen
 * category's options. Categories and options are read from FStockPickerHelper's shared index
 * entity at each use rather than kept here. onFirstAction reveals and fills the panel, and
 * selecting a tab restyles it and swaps the grid data through showIndexList. Tapping an option
 * flips its isSelected flag, recounts the header and the current tab label, and posts a bus event.
 * The header click toggle and onFirstAction share the expanded and collapsedHeight state.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.StockPickerQuoteIndexItemBinding
import com.quavivia.yingstock.binding.TechnologyIndexBinding
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.libs.core.common.bus.RxBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class FStockPickerKLinePatternComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FBaseComponent(context, attrs, defStyleAttr), View.OnClickListener, StockPickerActionListener{

    private lateinit var binding: TechnologyIndexBinding
    /**
     * Grid adapter. It is created on the first setAdapter call and reused afterwards, so the grid
     * only ever gets one adapter instance.
     */
    private var binding1: IndexPatternAdapter?=null
    /**
     * Position of the tab whose options the grid shows. It starts at 0 and is set only in
     * showIndexList; refreshTabTitle reads it.
     */
    private var selectedIndex: Int = 0
    private var expanded: Boolean = true
    /**
     * Height handed to ViewAnimations.expand. It stays 0 until the first layout pass after the
     * adapter is created, so an expand before that gets 0.
     */
    private var collapsedHeight: Int = 0

    private var title: String = "K线形态"

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = TechnologyIndexBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun initViews() {
        // The panel stays hidden until onFirstAction shows it.
        setShowOrHide(false)
        binding.titleView.text = title
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3);
        binding.titleContainer.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The 1pt gap is converted to pixels so spacing scales with the screen like the text sizes
        // do.
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(AutoSizeUtils.pt2px(context, 1f)))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Flips the expanded flag and runs the matching animation, so a second tap reverses
            // the first; the icon rotation runs in the opposite direction for each state.
            R.id.cl_quote_index_title -> {
                if (expanded) {
                    expanded = false
                    ViewAnimations.collapse(binding.tabListContainer)
                    ViewAnimations.rotate(binding.iconFont, 180f, 0f)
                } else {
                    expanded = true
                    ViewAnimations.expand(binding.tabListContainer, collapsedHeight)
                    ViewAnimations.rotate(binding.iconFont, 0f, 180f)
                }
            }
        }
    }

    /**
     * Forces the expanded state even after an earlier collapse, then rebuilds the tabs and both
     * counts from the current entity.
     */
    override fun onFirstAction() {
        setShowOrHide(true)
        if (!expanded) {
            ViewAnimations.expand(binding.tabListContainer, collapsedHeight)
        }
        expanded = true
        ViewAnimations.rotate(binding.iconFont, 0f, 180f)
        buildTabs()
        updateIndexTitle()
        // This runs before the deferred selection of tab 0, so it relabels the tab at the previous
        // selectedIndex. The guard inside handles a previous index that is now out of range.
        refreshTabTitle()
    }

    override fun onSecondAction() {

    }

    /**
     * Tabs are added unselected, so no onTabSelected fires while building. A one-shot layout
     * listener then selects the first tab, which styles it and loads its options into the grid.
     */
    private fun buildTabs() {
        binding.tabLayout.removeAllTabs()
        FStockPickerHelper.getInstance().indexEntity?.klinePattern?.indexType?.forEachIndexed { index, bean ->
            val tab = binding.tabLayout.newTab()
            val title = bean.title
            tab.customView = createTabView(title, index)
            binding.tabLayout.addTab(tab, false)
        }
        binding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.tabLayout.tabCount > 0) {
                    binding.tabLayout.getTabAt(0)!!.select()
                }
            }
        })
    }

    /**
     * The label is built as title plus the category's current selection count, for example
     * "Doji(2)" when two of its options are selected. The indicator starts hidden because styleTab
     * shows it only for the selected tab.
     */
    private fun createTabView(title: String, index: Int): View {
        val view = View.inflate(context, R.layout.ftab_item_marginbottom0, null)
        val textView = view.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicatorView = view.findViewById<View>(R.id.view_indicator)
        val klinePattern = FStockPickerHelper.getInstance().indexEntity.klinePattern
        val bean = klinePattern?.indexType?.get(index)
        val countListSelections = FStockPickerHelper.countListSelections(bean?.indexList)
        textView.text = "$title(${countListSelections})"
        indicatorView.visibility = View.GONE
        return view
    }

    /**
     * Sizes are in pt and converted to px: 32 for the selected tab and 28 for the others. Only a
     * selection, not an unselection, reloads the grid.
     */
    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null)
            return

        val tabView: View? = tab.customView
        val index = tab.position

        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            var indicatorView = tabView.findViewById<View>(R.id.view_indicator)

            var textSize = 28f
            var textColor = ContextCompat.getColor(context, R.color.color_333333)
            if (selected) {
                textSize = 32f
                textColor = ContextCompat.getColor(context, R.color.color_E03C34)
            }

            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, textSize).toFloat())
            val textPaint = textView.getPaint();
            textPaint.isFakeBoldText = selected
            indicatorView.visibility = if (selected) View.VISIBLE else View.GONE

        }


        if (selected) {
            showIndexList(index)
        }
    }

    /**
     * A null category list leaves the grid unchanged.
     */
    private fun showIndexList(index: Int) {
        this.selectedIndex = index
        val indexTypes =
            FStockPickerHelper.getInstance().indexEntity?.klinePattern?.indexType
        // 获取当前选中tab的分类指标
        indexTypes?.let {
            // 设置子指标的适配器
            val indexListBeans: List<FStockPickerIndexEntity.IndexListBean>? = it[index].indexList
            setAdapter(indexListBeans)
        }
    }




    // 设置适配器
    private fun setAdapter(dataList: List<FStockPickerIndexEntity.IndexListBean>?) {
        // The layout listener removes itself, so collapsedHeight is measured once: the container's
        // height after the first data is laid out.
        if(binding1 == null){
            // 首次初始化，创建适配器
            binding1 = IndexPatternAdapter(context, dataList)
            binding.recyclerView.adapter = this.binding1
            // 监听布局完成，获取收缩状态高度
            binding.tabListContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tabListContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    collapsedHeight = binding.tabListContainer.height
                }
            })
        } else {
            // 已存在适配器，仅更新数据
            binding1!!.updateData(dataList)
        }
    }


    /**
     * Rewrites only the selected tab's label, using the same "title(count)" form as createTabView.
     * The guard skips this when there are no tabs or the stored index is past the end.
     */
    private fun refreshTabTitle() {
        if(binding.tabLayout.tabCount > 0 && selectedIndex < binding.tabLayout.tabCount){
            val klinePattern =
                FStockPickerHelper.getInstance().indexEntity.klinePattern
            //获取当前的指标类型
            val indexType = klinePattern!!.indexType!![selectedIndex]
            //获取显示的title
            val indexTitle = indexType?.title ?:""

            val tabAt = binding.tabLayout.getTabAt(selectedIndex)
            //获得当前子指标布局
            val tabView: View? = tabAt?.customView
            if(tabView != null){
                //获取当前子指标选中的个数
                val size = FStockPickerHelper.countListSelections(indexType?.indexList)
                val txtTitle = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
                txtTitle.text = "$indexTitle($size)"
            }
        }
    }




    /**
     * The header shows the count only when it is positive, for example "K线形态(3)"; with 0 it falls
     * back to the bare title.
     */
    private fun updateIndexTitle() {
        // 分类信息

        val indexInfo = FStockPickerHelper.getInstance()
            .indexEntity?.klinePattern?.indexType
        //获得K线形态指标的指标数量
        val checkedCount = FStockPickerHelper.countTypeSelections(indexInfo)
        if (checkedCount > 0){
            binding.titleView.text = "$title($checkedCount)"
        } else {
            binding.titleView.text = "$title"
        }
    }

    /**
     * Other bus subscribers can react to a changed selection. The event carries -2.
     */
    private fun postRefreshEvent() {
        val event = FCommonEvent(-2)
        RxBus.getInstance().post(event)
    }

    /**
     * Holds the option list of one category. A null list shows an empty grid.
     */
    inner class IndexPatternAdapter(
        var context: Context,
        var dataList: List<FStockPickerIndexEntity.IndexListBean>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A full notifyDataSetChanged is used because a tab switch replaces the whole list.
         */
        fun updateData(newData: List<FStockPickerIndexEntity.IndexListBean>?){
            dataList = newData
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int): RecyclerView.ViewHolder {
            val binding = StockPickerQuoteIndexItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return IndexPatternViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?:0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? IndexPatternViewHolder)?.bind(dataList!![position], position)
        }
    }

    /**
     * Keeps the bound option so that both the click handler and the restyling work on the same
     * bean.
     */
    inner class IndexPatternViewHolder(private val binding: StockPickerQuoteIndexItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var option: FStockPickerIndexEntity.IndexListBean?=null
        private var position = 0
        fun bind(data: FStockPickerIndexEntity.IndexListBean, position: Int) {
            this.option = data
            this.position = position
            binding.titleView.findViewById<TextView>(R.id.tv_title).text = data.title
            applySelectionStyle()
            // The listener is set again on every bind, so a recycled row always toggles the option
            // it currently shows.
            binding.root.setOnClickListener {
                // The order matters. The row is restyled first, then the header and tab counts are
                // recomputed from the helper's entity, and only then is the event posted, so
                // subscribers run after the labels are updated. The counts reflect this toggle as
                // long as that entity holds these same beans.
                option!!.isSelected = !option!!.isSelected
                applySelectionStyle()
                updateIndexTitle()
                refreshTabTitle()
                postRefreshEvent()
            }
        }

        /**
         * The row has two looks. An unselected option gets a white background and dark text; a
         * selected one gets the highlight drawable and red text.
         */
        private fun applySelectionStyle() {
            if (!option!!.isSelected) {
                binding.root.setBackgroundResource(R.color.f_color_FFFFFF)
                binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
            } else {
                binding.root.setBackgroundResource(R.drawable.fshape_stock_picker_index_bg)
                binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C34))
            }
        }
    }

}
