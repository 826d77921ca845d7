/*
 * Shows technical-indicator categories as tabs in a panel that can fold, and lists the indicators
 * of the selected category in a three-column grid. Data is read from FStockPickerHelper's
 * singleton indexEntity.technologyIndex.indexType. onFirstAction rebuilds the tabs and selects the
 * first one after layout. Selecting a tab restyles it and calls selectIndex, which records that
 * category's type and position and passes its indexList to the adapter. onSecondAction rebinds the
 * stored position and refreshes the counts. Clicking a grid item opens a dialog chosen by the
 * category type and the item type.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.StockPickerQuoteIndexItemBinding
import com.quavivia.yingstock.binding.TechnologyIndexBinding
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Acts as its own click listener for the title bar and as the receiver of the picker actions.
 */
class FStockPickerTechnologyIndexComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FBaseComponent(context, attrs, defStyleAttr), View.OnClickListener, StockPickerActionListener {

    private lateinit var binding: TechnologyIndexBinding
    private var adapter: TechnologyIndexAdapter? = null
    /**
     * Position in indexType of the category shown in the grid. onSecondAction uses it to rebind
     * the same category.
     */
    private var selectedIndex: Int = 0
    /**
     * Height of tabListContainer, measured once on the first layout after the adapter is created.
     * Expand animations use it as their target, and it is zero until that layout happens.
     */
    private var contentHeight = 0
    /**
     * Starts true and is flipped by title clicks. onFirstAction forces it back to true.
     */
    private var isExpand = true
    /**
     * Type of the category whose indicators fill the grid. It is sent with the item type when a
     * grid item opens its dialog, and it stays empty until a tab is selected.
     */
    private var currentSelectedIndexType = ""
    private val TECHNOLOGY_INDEX_TITLE = "技术指标"
    override fun createContentView(
        inflater: LayoutInflater, attrs: AttributeSet?
    ): View {
        binding = TechnologyIndexBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun initViews() {
        // Hidden until onFirstAction shows it.
        setShowOrHide(false)
        binding.titleView.text = TECHNOLOGY_INDEX_TITLE
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.titleContainer.setOnClickListener(this)
        // Both the newly selected and the unselected tab are restyled. Reselecting a tab does
        // nothing, so the grid is not rebuilt.
        findViewById<TabLayout>(R.id.tab_navigation).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handleTabSelection(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handleTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // One pt of item spacing, converted to pixels through AutoSize.
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                AutoSizeUtils.pt2px(
                    context, 1f
                )
            )
        )
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v, this)
        // Each click alternates between the two states. Collapsing animates the container shut and
        // rotates the icon back to 0. Expanding animates it open to contentHeight and rotates the
        // icon to 180.
        if (v.id == R.id.cl_quote_index_title) {
            if (isExpand) {
                //折叠
                isExpand = false
                ViewAnimations.collapse(binding.tabListContainer)
                ViewAnimations.rotate(binding.iconFont, 180f, 0f)
            } else {
                //展开
                isExpand = true
                ViewAnimations.expand(binding.tabListContainer, contentHeight)
                ViewAnimations.rotate(binding.iconFont, 0f, 180f)

            }
        }
        NBSActionInstrumentation.onClickEventExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onFirstAction() {
        setShowOrHide(true)
        // Animates the container open only when it is collapsed, so an open panel is not animated
        // again. The icon rotation runs either way.
        if (!isExpand) {
            ViewAnimations.expand(binding.tabListContainer, contentHeight)
        }
        isExpand = true
        ViewAnimations.rotate(binding.iconFont, 0f, 180f)

        populateTabs()
        updateIndexTitle()
    }

    override fun onSecondAction() {
        selectIndex(selectedIndex)
        updateSelectedTabTitle()
        updateIndexTitle()
    }

    private fun populateTabs() {
        // Clearing the tabs first prevents duplicate tabs when onFirstAction runs again.
        findViewById<TabLayout>(R.id.tab_navigation).removeAllTabs()

        FStockPickerHelper.getInstance().indexEntity?.technologyIndex?.indexType?.let {
            FStockPickerHelper.getInstance().indexEntity.technologyIndex!!.indexType!!.forEachIndexed { index, indexBean ->
                findViewById<TabLayout>(R.id.tab_navigation).newTab()
                    .apply { customView = createTabView(indexBean.title, index) }?.let {
                        // Tabs are added unselected, so no listener fires while the list is being
                        // built and the grid stays untouched until the deferred selection.
                        findViewById<TabLayout>(R.id.tab_navigation).addTab(it, false)
                    }
            }
        }
        // Selection waits for the next global layout. Selecting tab 0 fires onTabSelected, which
        // calls handleTabSelection and then selectIndex, and that fills the grid. The listener
        // removes itself, so it runs once per populate.
        findViewById<TabLayout>(R.id.tab_navigation).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<TabLayout>(R.id.tab_navigation).viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (findViewById<TabLayout>(R.id.tab_navigation).tabCount > 0) {
                    findViewById<TabLayout>(R.id.tab_navigation).getTabAt(0)!!
                        .select()
                }
            }
        })
    }

    /**
     * Builds a tab whose label is the title plus that category's selection count, for example
     * "Title(2)" when countIndexListSelections returns 2. The indicator starts hidden; only the
     * selected tab shows it.
     */
    private fun createTabView(title: String, position: Int): View {
        val tabView = View.inflate(context, R.layout.ftab_item_marginbottom0, null)
        val tabText = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicatorView = tabView.findViewById<View>(R.id.view_indicator)
        //这里更新分类上的总数
        var indexBean =
            FStockPickerHelper.getInstance().indexEntity.technologyIndex?.indexType?.get(position)
        val count =
            FStockPickerHelper.countIndexListSelections(indexBean?.indexList)
        tabText.text = "$title($count)"
        indicatorView.visibility = View.GONE
        return tabView
    }

    private fun handleTabSelection(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        val customView = tab.customView
        val index = tab.position

        if (customView != null) {
            val titleTextView = customView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            val indicatorView = customView.findViewById<View>(R.id.view_indicator)

            // Selected tabs are red, 32pt, fake-bold and show the indicator. Unselected tabs are
            // grey at 30pt with the indicator hidden.
            val textColor = if (isSelected) {
                ContextCompat.getColor(context, R.color.color_E03C34)
            } else {
                ContextCompat.getColor(context, R.color.color_333333)
            }

            val textSize = if (isSelected) {
                AutoSizeUtils.pt2px(context, 32f)
            } else {
                AutoSizeUtils.pt2px(context, 30f)
            }

            titleTextView.setTextColor(textColor)
            // The size is set in pixels because pt2px has already converted it.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            titleTextView.paint.isFakeBoldText = isSelected
            indicatorView.visibility = if (isSelected) View.VISIBLE else View.GONE

        }
        // Only selection changes the grid; unselecting just restyles the tab.
        if (isSelected) {
            selectIndex(index)
        }
    }

    private fun selectIndex(index: Int) {
        FStockPickerHelper.getInstance().indexEntity?.technologyIndex?.indexType?.let {
            var item =
                FStockPickerHelper.getInstance().indexEntity.technologyIndex!!.indexType!!.get(index)
            // Type and position are stored before setAdapter, so later item clicks report this
            // category.
            currentSelectedIndexType = item.type
            selectedIndex = index
            setAdapter(item.indexList)
        }
    }

    /**
     * The first call creates the adapter and registers a one-shot layout listener that records
     * tabListContainer's height for later expands. Later calls swap the list and redraw the whole
     * grid.
     */
    private fun setAdapter(datas: List<FStockPickerIndexEntity.IndexListBean>?) {
        if (null == adapter) {
            adapter = TechnologyIndexAdapter(context, datas)
            binding.recyclerView.setAdapter(adapter)
            binding.tabListContainer.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.tabListContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        contentHeight = binding.tabListContainer.height
                    }
                })
        } else {
            adapter!!.updateData(datas)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun updateSelectedTabTitle() {
        // Rewrites only the selected tab's label, and only while selectedIndex is below the tab
        // count. It returns early when the tab has no custom view.
        if (findViewById<TabLayout>(R.id.tab_navigation).tabCount > 0 && selectedIndex < findViewById<TabLayout>(R.id.tab_navigation).tabCount) {
            var indexBean =
                FStockPickerHelper.getInstance().indexEntity.technologyIndex!!.indexType!!.get(
                    selectedIndex
                )
            val title = indexBean?.title ?: ""
            val tab = findViewById<TabLayout>(R.id.tab_navigation).getTabAt(selectedIndex)
            val customView = tab?.customView ?: return
            // 更新标题
            // 更新分类选择数量
            val count =
                FStockPickerHelper.countIndexListSelections(indexBean?.indexList)
            val titleTextView = customView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            titleTextView.text = "$title($count)"

        }
    }

    /**
     * The header shows the total across all categories. For example, if countIndexTypeSelections
     * returns 3, the header reads as the title followed by "(3)". A count of zero falls back to
     * the plain title.
     */
    private fun updateIndexTitle() {
        var count: Int =
            FStockPickerHelper.countIndexTypeSelections(FStockPickerHelper.getInstance().indexEntity?.technologyIndex?.indexType)
        if (count > 0) {
            binding.titleView.text = "$TECHNOLOGY_INDEX_TITLE($count)"
        } else {
            binding.titleView.text = TECHNOLOGY_INDEX_TITLE
        }
    }


    /**
     * Holds a nullable list; a null list gives an item count of 0.
     */
    inner class TechnologyIndexAdapter(
        var context: Context, var datas: List<FStockPickerIndexEntity.IndexListBean>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Only replaces the reference, so the caller must notify the adapter afterwards.
         */
        fun updateData(datas: List<FStockPickerIndexEntity.IndexListBean>?) {
            this.datas = datas

        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val binding =
                StockPickerQuoteIndexItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return IndexViewHolder(binding)
        }

        override fun getItemCount(): Int = datas?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only IndexViewHolder instances are bound.
            if (holder is IndexViewHolder) holder.bindData(datas!![position])
        }
    }

    /**
     * An inner class, so the click handler reads the component's currentSelectedIndexType at click
     * time.
     */
    inner class IndexViewHolder(private val binding: StockPickerQuoteIndexItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: FStockPickerIndexEntity.IndexListBean) {
            binding.titleView.text = data.title
            // Unselected items get a white background, grey text and a hidden subtitle. Selected
            // items get the highlight background, red text and a subtitle showing
            // selectedShowOfWord.
            if (!data.isSelectedOptions) {
                itemView.setBackgroundResource(R.color.f_color_FFFFFF)
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_333333
                    )
                )
                binding.subtitleView.visibility = View.GONE
            } else {
                itemView.setBackgroundResource(R.drawable.fshape_stock_picker_index_bg)
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_E03C34
                    )
                )
                binding.subtitleView.text = data.selectedShowOfWord
                binding.subtitleView.visibility = View.VISIBLE
            }
            // The listener is set on every bind, so it captures the item currently bound to this
            // recycled view.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    NBSActionInstrumentation.onClickEventEnter(view, this)
                    // 处理点击事件
                    val activity = binding.root.context as AppCompatActivity
                    val fm = activity.supportFragmentManager
                    //展示对应的参数弹框
                    FStockPickerHelper.getInstance().showIndexDialogWithType(
                        binding.root.context,
                        fm,
                        currentSelectedIndexType,
                        data.type
                    )
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }
}
