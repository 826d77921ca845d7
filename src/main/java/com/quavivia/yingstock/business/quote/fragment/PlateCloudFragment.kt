/*
 * Shows a tree map of sectors for one source tab and an optional code, with three dropdown
 * selectors above it that set the ranking field, the sort direction and the top-N count.
 * readArguments, called from initView, seeds the shared params object, and initListener sends the
 * first request through the presenter. The reply arrives in onQuoteEvent as event 90: bindTreeMap
 * builds or re-filters the tree-map adapter, and requestQuotes subscribes every item's contract.
 * Later updateDyna and updateStaticCode refresh single tiles and can widen the colour scale. All
 * three selectors share one rv_options list and the three expanded flags.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.ptm.view.JPTMTreeMapColorIndicatorView
import com.quavivia.ptm.view.JPTMTreeMapLayoutView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.activity.PlateCloudActivity
import com.quavivia.yingstock.business.quote.adapter.PlateCloudAdapter
import com.quavivia.yingstock.business.quote.vo.PlateCloudParams
import com.quavivia.yingstock.business.topbar.ItemAdapter
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.FQuoteTabTypeCodeConstant
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.stockcloud.StockCloudTreeMapAdapter
import com.quavivia.yingstock.xigua.stockcloud.StockCloudFilterType
import com.quavivia.yingstock.xigua.stockcloud.StockCloudOrderDirection
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean
import com.libs.core.common.base.BaseRxFragment
import quote.DynaOuterClass

/**
 * requestData calls presenter, which initView assigns, so initView has to run before initListener
 * or any option click sends a request.
 */
class PlateCloudFragment() : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {
    /**
     * Starts as the industry tab and is replaced in readArguments. getSelectorType maps it to the
     * numeric selector sent with every request.
     */
    private var source: String? = PlateCloudActivity.getIndustryTab()
    /**
     * May stay null. It is passed to loadStockCloud as it is, while params.code stores an empty
     * string in its place.
     */
    private var code: String? = null
    /**
     * Each selector's adapter is created again every time its header is opened, so these fields
     * only hold the most recent instance.
     */
    private var leftAdapter: PlateCloudAdapter? = null
    private var middleAdapter: PlateCloudAdapter? = null
    private var rightAdapter: PlateCloudAdapter? =null
    /**
     * Stays null until the first non-empty stock cloud result. bindTreeMap uses the null check to
     * choose between creating the adapter and updating it.
     */
    private var treeMapAdapter: StockCloudTreeMapAdapter? = null

    private var lastMaxValue: Double = 0.0
    /**
     * readArguments replaces this list. It holds four labels when opened from PlateCloudActivity
     * and six, adding the two PE labels, otherwise.
     */
    private var firstOptions: List<String> = listOf("市值", "当日资金", "五日资金", "五日涨幅")
    /**
     * applyOptionText swaps this list whenever a first-level label is picked. For example, picking
     * "当日资金" makes it ["净流入", "净流出"], so the middle selector then offers matching directions.
     */
    private var secondOptions: MutableList<String> = mutableListOf("从高到低", "从低到高")
    /**
     * applyOptionText maps these labels to marketValueRange 10, 30 and 50.
     */
    private var thirdOptions: List<String> = listOf("前10", "前30", "前50")

    /**
     * Mutable request state shared by updateParams and applyOptionText. readArguments overwrites
     * it at view setup, so these constructor values only last until then.
     */
    private var params: PlateCloudParams = PlateCloudParams(
        1, "",
        1,
        30,
        1,
        1, StockCloudOrderDirection.HIGHTOLOW, StockCloudFilterType.MARKETVALUE
    )
    /**
     * Replaced by each non-empty result before requestQuotes runs, so subscriptions always follow
     * the latest result.
     */
    private var items: MutableList<StockCloudBean.ItemsBean> = mutableListOf()

    /**
     * Decides whether readArguments offers the two PE labels in firstOptions.
     */
    private var fromPlateCloudActivity: Boolean = true

    /**
     * The first call builds the adapter with a tile click handler and attaches it to the tree-map
     * view. Later calls re-filter the same adapter with the current params.stockCloudFilterType. A
     * null direction falls back to HIGHTOLOW in both paths. Both paths end with
     * updateColorIndicator, which reads the adapter's boundary value.
     */
    private fun bindTreeMap(bean: StockCloudBean, type: StockCloudOrderDirection?) {
        treeMapAdapter.also {
            if (it == null) {
                treeMapAdapter = StockCloudTreeMapAdapter(bean, params.stockCloudFilterType,
                    type ?: StockCloudOrderDirection.HIGHTOLOW,
                    object : ItemAdapter<StockCloudBean.ItemsBean>() {
                    // A null item is ignored. Category 1 opens the quote detail on the BK_CLOUD
                    // tab with index 0. Any other category opens the contract directly.
                    override fun onItemBind(itemVo: StockCloudBean.ItemsBean?, position: Int) {
                        itemVo?.let {
                            if (it.category == 1) {
                                ActivityLauncher.launchQuoteDetailWithTab(
                                    activity,
                                    it.contractVo,
                                    FQuoteTabTypeCodeConstant.BK_CLOUD, 0
                                )
                            } else {
                                AppNavigator.openContract(
                                    activity,
                                    it.contractVo
                                )
                            }
                        }
                    }

                })
                // The adapter is attached to the view only here, once. Later results reuse the
                // same instance through updateFilter, so the view is not set again.
                requireView().findViewById<JPTMTreeMapLayoutView>(R.id.plate_tree_map)
                    .setAdapter(treeMapAdapter as StockCloudTreeMapAdapter)
                updateColorIndicator()
            } else {
                treeMapAdapter?.updateFilter(
                    params.stockCloudFilterType,
                    type ?: StockCloudOrderDirection.HIGHTOLOW, bean
                )
                updateColorIndicator()
            }
        }
    }

    /**
     * Only forwards its arguments to the presenter and does not touch params, so callers must
     * update params first if later requests should match. Despite its name, filterType carries an
     * order direction. The fragment handles the result in onQuoteEvent case 90.
     */
    private fun requestData(
        selectorType: Int,
        code: String?,
        dateRange: Int,
        marketValueRange: Int,
        orderField: Int,
        orderDirection: Int,
        filterType: StockCloudOrderDirection
    ) {
        presenter.loadStockCloud(
            selectorType,
            code,
            dateRange,
            marketValueRange,
            orderField,
            orderDirection,
            filterType
        )
    }

    /**
     * Copies the arguments into params and recomputes selectorType from source. A null code is
     * stored as an empty string. stockCloudFilterType is always reset to MARKETVALUE whatever
     * filterType says, so after this call the tree map is filtered by market value until an option
     * changes it.
     */
    private fun updateParams(
        code: String?,
        dateRange: Int,
        marketValueRange: Int,
        orderField: Int,
        orderDirection: Int,
        filterType: StockCloudOrderDirection
    ) {
        params.selectorType = getSelectorType()
        code.also {
            if (it == null) {
                params.code = ""
            } else {
                params.code = it
            }
        }
        params.dateRange = dateRange
        params.marketValueRange = marketValueRange
        params.orderField = orderField
        params.orderDirection = orderDirection
        params.type = filterType
        params.stockCloudFilterType = StockCloudFilterType.MARKETVALUE
    }


    /**
     * Maps the industry tab to 1, the concept tab to 2 and the region tab to 3. Any other value,
     * including a source not matching any tab, also gives 1.
     */
    private fun getSelectorType(): Int {
        var selectorType: Int = when (source) {
            PlateCloudActivity.getIndustryTab() -> {
                1
            }
            PlateCloudActivity.getConceptTab() -> {
                2
            }
            PlateCloudActivity.getRegionTab() -> {
                3
            }
            else -> {
                1
            }
        }
        return selectorType
    }

    /**
     * Rebinds the shared rv_options list with a new layout manager and adapter each time the first
     * selector opens. Choosing an item collapses the panel, clears all three flags, resets every
     * arrow, and then hands the label to applyOptionText, which also sends a new request.
     */
    private fun initLeftOptions() {
        val rv_options = requireView().findViewById<RecyclerView>(R.id.rv_options)
        rv_options.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        leftAdapter = PlateCloudAdapter()
        rv_options.adapter = leftAdapter
        leftAdapter?.onItemClickListener = { _, data ->
            requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE

            leftExpanded = false
            middleExpanded = false
            rightExpanded = false
            resetArrowIcons()
            applyOptionText(data)
        }
    }

    /**
     * Same flow as initLeftOptions, but it fills middleAdapter for the direction list.
     */
    private fun initMiddleOptions() {
        val rv_options = requireView().findViewById<RecyclerView>(R.id.rv_options)
        rv_options.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        middleAdapter = PlateCloudAdapter()
        rv_options.adapter = middleAdapter
        middleAdapter?.onItemClickListener = { _, data ->
            requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
            leftExpanded = false
            middleExpanded = false
            rightExpanded = false
            resetArrowIcons()

            applyOptionText(data)
        }
    }

    /**
     * Same flow as initLeftOptions, but it fills rightAdapter for the top-N list.
     */
    private fun initRightOptions() {
        val rv_options = requireView().findViewById<RecyclerView>(R.id.rv_options)
        rv_options.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rightAdapter = PlateCloudAdapter()
        rv_options.adapter = rightAdapter
        rightAdapter?.onItemClickListener = { _, data ->
            requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
            leftExpanded = false
            middleExpanded = false
            rightExpanded = false
            resetArrowIcons()

            applyOptionText(data)
        }
    }

    /**
     * Branches on the label text itself. A label that appears in several lists, such as "从高到低",
     * always takes the same branch. A first-level label resets the middle label, direction,
     * dateRange and filter type. For example, "五日资金" gives orderField 3, dateRange 5,
     * orderDirection 1, INFLOW and DAY5FUNDS, and shows "净流入". marketValueRange is only changed by
     * the top-N labels, so the chosen count survives field changes. Text matching no branch leaves
     * params unchanged.
     */
    private fun applyOptionText(text: String) {
        when (text) {
            "市值" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "从高到低"
                requireView().findViewById<TextView>(R.id.tv_first).text = "市值"
                // Restores the direction list, because an earlier field choice may have replaced
                // it with inflow/outflow or rise/fall labels.
                secondOptions = mutableListOf("从高到低", "从低到高")
                params.orderField = 1
                params.orderDirection = 1
                params.dateRange = 1
                params.type = StockCloudOrderDirection.HIGHTOLOW
                params.stockCloudFilterType = StockCloudFilterType.MARKETVALUE
            }
            "从高到低" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "从高到低"
                params.orderDirection = 1
                params.type = StockCloudOrderDirection.HIGHTOLOW
            }
            "从低到高" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "从低到高"
                params.orderDirection = 2
                params.type = StockCloudOrderDirection.LOWTOHIGH
            }
            "当日资金" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "净流入"
                requireView().findViewById<TextView>(R.id.tv_first).text = "当日资金"
                secondOptions = mutableListOf("净流入", "净流出")
                params.orderField = 3
                params.orderDirection = 1
                params.dateRange = 1
                params.type = StockCloudOrderDirection.INFLOW
                params.stockCloudFilterType = StockCloudFilterType.THATDAYFUNDS
            }
            "五日资金" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "净流入"
                requireView().findViewById<TextView>(R.id.tv_first).text = "五日资金"
                secondOptions = mutableListOf("净流入", "净流出")
                params.orderField = 3
                params.orderDirection = 1
                params.dateRange = 5
                params.type = StockCloudOrderDirection.INFLOW
                params.stockCloudFilterType = StockCloudFilterType.DAY5FUNDS
            }
            "五日涨幅" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "上涨"
                requireView().findViewById<TextView>(R.id.tv_first).text = "五日涨幅"
                secondOptions = mutableListOf("上涨", "下跌")
                params.orderField = 2
                params.orderDirection = 1
                params.dateRange = 5
                params.type = StockCloudOrderDirection.UP
                params.stockCloudFilterType = StockCloudFilterType.DAY5UPDOWNFLOAT
            }
            "静态市盈率" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "从高到低"
                requireView().findViewById<TextView>(R.id.tv_first).text = "静态市盈率"
                // The PE fields get a single-entry direction list, so only high-to-low can be
                // chosen for them.
                secondOptions = mutableListOf("从高到低")
                params.orderField = 5
                params.orderDirection = 1
                params.dateRange = 1
                params.type = StockCloudOrderDirection.HIGHTOLOW
                params.stockCloudFilterType = StockCloudFilterType.PES
            }
            "动态市盈率" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "从高到低"
                requireView().findViewById<TextView>(R.id.tv_first).text = "动态市盈率"
                secondOptions = mutableListOf("从高到低")
                params.orderField = 4
                params.orderDirection = 1
                params.dateRange = 1
                params.type = StockCloudOrderDirection.HIGHTOLOW
                params.stockCloudFilterType = StockCloudFilterType.PED
            }
            "上涨" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "上涨"
                params.orderDirection = 1
                params.type = StockCloudOrderDirection.UP
            }
            "下跌" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "下跌"
                params.orderDirection = 2
                params.type = StockCloudOrderDirection.DOWN
            }
            "净流入" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "净流入"
                params.orderDirection = 1
                params.type = StockCloudOrderDirection.INFLOW
            }
            "净流出" -> {
                requireView().findViewById<TextView>(R.id.tv_second).text = "净流出"
                params.orderDirection = 2
                params.type = StockCloudOrderDirection.OUTFLOW
            }
            "前10" -> {
                requireView().findViewById<TextView>(R.id.tv_third).text = "前10"
                params.marketValueRange = 10
            }
            "前30" -> {
                requireView().findViewById<TextView>(R.id.tv_third).text = "前30"
                params.marketValueRange = 30
            }
            "前50" -> {
                requireView().findViewById<TextView>(R.id.tv_third).text = "前50"
                params.marketValueRange = 50
            }
        }
        // Runs after every branch, including when no label matched. It sends the code field, which
        // may be null, rather than params.code. params.stockCloudFilterType is not sent;
        // bindTreeMap reads it when the reply arrives.
        requestData(
            getSelectorType(),
            code,
            params.dateRange,
            params.marketValueRange,
            params.orderField,
            params.orderDirection,
            params.type
        )
    }

    /**
     * Points all three arrows down. The option click handlers call it after collapsing the panel.
     */
    private fun resetArrowIcons() {
        requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_down_big)
        requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_down_big)
        requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_down_big)
    }

    /**
     * The three headers share one rv_options list. Opening one header therefore only flips the
     * flags and arrows of the others and rebinds the list with its own adapter. view_blank acts as
     * a dismiss overlay behind the list.
     */
    private fun bindClickListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_first).setOnClickListener {
            // Tapping a header that is already open collapses the panel without choosing anything,
            // so no request is sent.
            if (leftExpanded) {
                leftExpanded = false
                middleExpanded = false
                rightExpanded = false
                requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_down_big)
                requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
                return@setOnClickListener
            }

            leftExpanded = true
            middleExpanded = false
            rightExpanded = false
            requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view_blank).visibility = View.VISIBLE
            requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_up_big)
            requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_down_big)
            requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_down_big)
            initLeftOptions()
            // The current header label is passed along with the options so the adapter receives
            // which value is in effect.
            leftAdapter?.updateData(firstOptions, Type.TYPE_LEFT, requireView().findViewById<TextView>(R.id.tv_first).text.toString())
        }

        requireView().findViewById<ConstraintLayout>(R.id.layout_second).setOnClickListener {
            // Same toggle as the first header: tapping the open header closes the panel, otherwise
            // this selector opens and the other two arrows are reset.
            if (middleExpanded){
                leftExpanded = false
                middleExpanded = false
                rightExpanded = false
                requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
                requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_down_big)

            }else{
                leftExpanded = false
                middleExpanded = true
                rightExpanded = false
                requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_blank).visibility = View.VISIBLE
                requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_up_big)
                requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_down_big)
                requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_down_big)
                initMiddleOptions()
                middleAdapter?.updateData(
                    secondOptions,
                    Type.TYPE_MIDDLE,
                    requireView().findViewById<TextView>(R.id.tv_second).text.toString()
                )
            }

        }

        requireView().findViewById<ConstraintLayout>(R.id.layout_third).setOnClickListener {
            // Same toggle for the top-N selector.
            if (rightExpanded){
                leftExpanded = false
                middleExpanded = false
                rightExpanded = false
                requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
                requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
                requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_down_big)

            }else{
                leftExpanded = false
                middleExpanded = false
                rightExpanded = true
                requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_blank).visibility = View.VISIBLE
                requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_up_big)
                requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_down_big)
                requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_down_big)
                initRightOptions()
                rightAdapter?.updateData(
                    thirdOptions,
                    Type.TYPE_RIGHT,
                    requireView().findViewById<TextView>(R.id.tv_third).text.toString()
                )
            }

        }

        // Tapping outside the list closes it and clears every flag without calling
        // applyOptionText, so params stay as they were.
        requireView().findViewById<View>(R.id.view_blank).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rv_options).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_blank).visibility = View.GONE
            requireView().findViewById<IconFontTextView>(R.id.icon_font_first).text = getText(R.string.icon_down_big)
            requireView().findViewById<IconFontTextView>(R.id.icon_font_second).text = getText(R.string.icon_down_big)
            requireView().findViewById<IconFontTextView>(R.id.icon_font_third).text = getText(R.string.icon_down_big)
            leftExpanded = false
            middleExpanded = false
            rightExpanded = false

        }
    }

    /**
     * Picks the legend text from the current filter type, with PED and PES sharing the PE style
     * and both fund types sharing one text. It passes plus and minus upDownBoundaryMaxValue times
     * 100 to the indicator. For example, a boundary of 0.1 shows 10 and -10. It does nothing while
     * treeMapAdapter is null.
     */
    private fun updateColorIndicator() {
        when (params.stockCloudFilterType) {
            StockCloudFilterType.MARKETVALUE -> {
                "地图面积越大代表市值越大，地图红绿颜色深浅代表涨跌幅大小"
            }
            StockCloudFilterType.PED -> {
                "地图面积越大代表动态市盈率越大/越小，地图红绿颜色深浅代表涨跌幅大小"
            }
            StockCloudFilterType.PES -> {
                "地图面积越大代表静态市盈率越大/越小，地图红绿颜色深浅代表涨跌幅大小"
            }
            StockCloudFilterType.THATDAYFUNDS, StockCloudFilterType.DAY5FUNDS -> {
                "地图面积越大代表主力资金流入/流出越大，地图红绿颜色深浅代表涨跌幅大小"
            }
            StockCloudFilterType.DAY5UPDOWNFLOAT -> {
                "地图面积越大代表5日涨幅/跌幅越大，地图红绿颜色深浅代表当日涨跌幅大小"
            }
            else -> {
                "地图面积越大代表市值越大，地图红绿颜色深浅代表涨跌幅大小"
            }
        }.let { it ->
            treeMapAdapter?.apply {
                upDownBoundaryMaxValue.also { itt ->
                    var percent = itt * 100
                    requireView().findViewById<JPTMTreeMapColorIndicatorView>(R.id.colorIndicatorView)
                        .setData(percent, -percent, it)
                }
            }
        }
    }

    /**
     * Compares the absolute change for one key with the adapter's current maxUpDown and only ever
     * raises it. For example, a previous max of 0.05 and a tile change of -0.08 give 0.08, and the
     * indicator becomes 8 and -8. A smaller value leaves the scale unchanged, so the range never
     * narrows while quotes stream in.
     */
    private fun updateMaxValue(unique: String) {
        val prevMax = treeMapAdapter?.maxUpDown ?: 0.0
        treeMapAdapter?.getUpDownByKey(unique)?.let {
            var icr = if (it < 0) {
                Math.abs(it)
            } else {
                it
            }
            if (icr > prevMax) {
                treeMapAdapter?.maxUpDown = icr
                treeMapAdapter?.maxUpDown?.let { data ->
                    var value = data * 100
                    requireView().findViewById<JPTMTreeMapColorIndicatorView>(R.id.colorIndicatorView)
                        .updateMaxAndMinValue(value, -value)
                }
            }
        }
    }


    /**
     * Returns before subscribing when items is empty. It collects each item's contract in result
     * order, and any exception is printed and swallowed, leaving subscriptions as they were.
     */
    private fun requestQuotes() {
        try {
            items.let {
                if (it.isEmpty()) return
                val contracts: ArrayList<ContractVo> = arrayListOf()
                for (item in it) {

                    contracts.add(item.contractVo)
                }
                // Every item's contract is subscribed together, and quote updates then arrive
                // through updateDyna and updateStaticCode.
                presenter.setContracts(contracts.toMutableList())
                subOn()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * A null value is ignored. Otherwise the tile keyed by vo.obj is refreshed, and that key can
     * then widen the colour scale.
     */
    override fun updateStaticCode(vo: StaticCodeVo?) {
        if (vo == null) {
            return
        }
        treeMapAdapter?.apply {
            this.notifyItemByKey(vo.obj)

        }
        updateMaxValue(vo.obj)
    }

    /**
     * Only the key drives the refresh; the dyna payload is not read here. A null key is ignored.
     */
    override fun updateDyna(unique: String?, dyna: DynaOuterClass.Dyna?) {
        unique?.let {
            treeMapAdapter?.notifyItemByKey(unique)
            updateMaxValue(unique)
        }
    }

    /**
     * readArguments runs before the presenter is created, so params already reflect the arguments
     * when the first request is sent.
     */
    override fun initView() {
        readArguments()
        presenter = MasterPresenter(activity)

    }

    /**
     * Listeners use requireView, so they can only be bound once the layout view exists.
     */
    override fun initData(saveState: Bundle?) {
        bindClickListeners()
    }

    /**
     * Sends the default request with dateRange 1, top 30, orderField 1, direction 1 and HIGHTOLOW.
     * These match the values readArguments passes to updateParams, so the first reply agrees with
     * params.
     */
    override fun initListener() {
        requestData(getSelectorType(), code, 1, 30, 1, 1, StockCloudOrderDirection.HIGHTOLOW)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plate_cloud
    }

    companion object {
        const val KEY_CODE: String = "key_code"

        const val KEY_FROM_PLATE_CLOUD: String = "is_from_plate_cloud_activity"

        /**
         * Stores source under the literal "key_source" rather than a constant. readArguments must
         * read the same literal. Null source and code are stored as they are and handled when
         * read.
         */
        fun newInstance(
            source: String? = null,
            code: String? = null,
            fromPlateCloudActivity: Boolean = true
        ): Fragment {
            var plateCloudFragment = PlateCloudFragment()
            val bundle = Bundle()
            bundle.putString("key_source", source)
            bundle.putString(KEY_CODE, code)
            bundle.putBoolean(KEY_FROM_PLATE_CLOUD, fromPlateCloudActivity)
            plateCloudFragment.arguments = bundle
            return plateCloudFragment
        }
    }


    /**
     * Only event 90 is handled, and calls with no arguments are ignored. A result with a null bean
     * or no items leaves the tree map, items and subscriptions unchanged.
     */
    override fun onQuoteEvent(eventType: Int, vararg objects: Any?) {
        if (objects.isNullOrEmpty()) return
        when (eventType) {
            // stock cloud result: [StockCloudBean, StockCloudOrderDirection]
            90 -> {
                if (objects.isNotEmpty()) {
                    objects.let {
                        val stockCloudBean: StockCloudBean? = it[0] as? StockCloudBean
                        // The result is read as [StockCloudBean, StockCloudOrderDirection]; a wrong
                        // type in either slot becomes null rather than throwing.
                        val type: StockCloudOrderDirection? = it[1] as? StockCloudOrderDirection
                        if (stockCloudBean != null && !stockCloudBean.items.isNullOrEmpty()) {
                            // items must be replaced before requestQuotes runs, because
                            // requestQuotes subscribes whatever this field holds.
                            items = stockCloudBean.items
                            bindTreeMap(stockCloudBean, type)
                            requestQuotes()
                        }
                    }
                } else {
                    return
                }

            }
        }
    }


    private fun readArguments() {
        // A missing argument, or missing arguments altogether, falls back to the industry tab.
        source = arguments?.getString("key_source", PlateCloudActivity.getIndustryTab())
            ?: PlateCloudActivity.getIndustryTab()
        code = arguments?.getString(KEY_CODE, null)
        val fromPlate = arguments?.getBoolean(KEY_FROM_PLATE_CLOUD, true) ?: true
        fromPlateCloudActivity = fromPlate
        // The two PE labels are offered only when fromPlateCloudActivity is false.
        firstOptions = if (fromPlateCloudActivity) {
            listOf("市值", "当日资金", "五日资金", "五日涨幅")
        } else {
            listOf("市值", "当日资金", "五日资金", "五日涨幅", "静态市盈率", "动态市盈率")
        }
        // Resets params to the same defaults initListener requests with. As a result the filter
        // type starts at MARKETVALUE and selectorType follows the source just read.
        updateParams(code, 1, 30, 1, 1, StockCloudOrderDirection.HIGHTOLOW)
    }

    /**
     * Passed to each selector adapter with its options so it can tell which of the three lists it
     * is showing.
     */
    enum class Type {
        TYPE_LEFT, TYPE_MIDDLE, TYPE_RIGHT
    }

    /**
     * Open state of the three selectors. The click handlers keep at most one of them true, and any
     * option pick or a tap on view_blank clears all three.
     */
    private var leftExpanded = false
    private var middleExpanded = false
    private var rightExpanded = false
}
