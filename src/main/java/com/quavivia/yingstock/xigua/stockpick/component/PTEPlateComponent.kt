/*
 * A card view that shows one market sector: its rank badge, name, change percent, up/down counts,
 * limit-up count, fund-flow text, minute chart, rank movement, and a non-scrolling list of at most
 * two stocks. bindPlate stores the bean in plateBean and then runs bindPlateInfo, bindMinChart,
 * bindRank and bindStockList in that order, and they all read that shared field. The stock list
 * keeps one inner adapter for the life of the view; updateStocks swaps its rows, while
 * notifyStockListChanged only redraws the rows already held. A tap on the card or on a stock row
 * logs a tracking event, then opens quote detail for the matching contract if there is one.
 */
package com.quavivia.yingstock.xigua.stockpick.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.quavivia.yingstock.xigua.widget.MinChartWidget
import com.libs.core.common.utils.ColorUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass

/**
 * 热门风口-板块卡片组件。
 *
 * 功能：板块排行/涨跌幅/分时/资金流向 + 代表个股列表（最多2只）+ 板块卡片跳转。
 * 接口：bindPlate(plateBean, rank)、refreshStockList、notifyStockListChanged。
 */
class PTEPlateComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared state read by every bind method and by the card's click listener; while it is null
     * the card is hidden, and refreshStockList and bindPlateInfo return without doing anything.
     */
    private var plateBean: QuoteFundsBean? = null
    private lateinit var typeface: Typeface

    init {
        LayoutInflater.from(context).inflate(R.layout.component_pte_plate, this, true)
        // Loaded once per view and applied to the numeric texts, including the change field of
        // every stock row.
        typeface = Typeface.createFromAsset(context.assets, "fonts/TG-TYPE-Bold.ttf")
        initViews()
    }

    private fun initViews() {
        // 板块卡片点击 → 板块详情
        findViewById<ConstraintLayout>(R.id.llPlateContainer).setOnClickListener {
            // The event is logged before the null check in openStockDetail, so it is counted even
            // when there is no contract to open.
            trackHotSectorClick("触发板块信息")
            openStockDetail(plateBean?.contractVo)
        }

        // 股票列表：禁止滚动，最多展示2只
        findViewById<RecyclerView>(R.id.rvStockList).run {
            // Both scroll directions are turned off, so the two rows can't scroll inside the card.
            layoutManager = object : androidx.recyclerview.widget.LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
                override fun canScrollHorizontally(): Boolean = false
            }
            isNestedScrollingEnabled = false
            // initViews runs only from init, so the count is 0 here and exactly one gap decoration
            // is added.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemGapDecoration(
                        AutoSizeUtils.pt2px(context, 12f),
                        ContextCompat.getColor(context, R.color.white)
                    )
                )
            }
        }

        // The card stays GONE until bindPlate receives a non-null bean.
        setContentVisible(false)
    }

    /**
     * 绑定板块数据
     */
    fun bindPlate(bean: QuoteFundsBean?, rank: Int) {
        plateBean = bean
        // plateBean is cleared before this return, so a later card tap finds no contract and opens
        // nothing.
        if (bean == null) {
            setContentVisible(false)
            return
        }
        setContentVisible(true)

        // 序号
        findViewById<TextView>(R.id.tvSortNumber).text = rank.toString()
        // Ranks 1 to 3 get their own badge; any other value, including 0 or a negative number,
        // gets the fourth badge.
        when (rank) {
            1 -> findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no1)
            2 -> findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no2)
            3 -> findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no3)
            else -> findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no4)
        }

        // bindRank dereferences plateBean with !!, so it relies on the null check above having
        // passed.
        bindPlateInfo()
        bindMinChart()
        bindRank()
        bindStockList()
    }

    // ---------- 板块信息绑定 ----------

    fun bindPlateInfo() {
        val data = plateBean ?: return
        // These values come from the bean's own fields and are replaced by live contract values
        // when the contract has the data.
        var plateName = if (TextUtils.isEmpty(data.name)) "--" else data.name
        // upDown is a ratio, so 0.0123 becomes 1.23 before formatting with two decimals.
        var strChange: String = FormatParser.parse2StringWithPercent(data.upDown * 100, 2, true)
        var changeColor: Int = ColorUtils.getUpDownColor(data.upDown)

        var upCountStr = "0"
        var downCountStr = "0"
        var limitUpStr = "0"

        val contractVo = data.contractVo
        if (contractVo != null) {
            val dynaVo = contractVo.dyna
            val staticVo = contractVo.staticCodeVo
            // With static data but no dyna data, only the name is replaced; the change keeps the
            // bean's value and the three counts stay "0".
            if (staticVo != null) {
                plateName = staticVo.instrumentName
                if (dynaVo != null) {
                    // Example: lastPrice 10.5 with preClosePrice 10.0 gives 0.05, which is
                    // formatted as 5.00 percent.
                    val changeRatio = (dynaVo.lastPrice - staticVo.preClosePrice) / staticVo.preClosePrice
                    changeColor = ColorUtils.getUpDownColor(changeRatio)
                    strChange = FormatParser.parse2StringWithPercent(changeRatio * 100, 2, true)
                    // The z and d values are truncated with toInt and become the left and right
                    // numbers of the count text.
                    upCountStr = dynaVo.z.toInt().toString()
                    downCountStr = dynaVo.d.toInt().toString()
                    limitUpStr = dynaVo.sectorSortData.upLimitNum.toString()
                }
            }
        }

        // 板块名称
        findViewById<TextView>(R.id.tvPlateName).text = plateName

        // 涨跌幅
        findViewById<TextView>(R.id.tvPlateZDF).apply {
            text = strChange
            setTextColor(changeColor)
            setTypeface(this@PTEPlateComponent.typeface)
        }

        // 涨跌统计
        findViewById<TextView>(R.id.tvUpDownCount).apply {
            text = buildCountText(upCountStr, downCountStr)
            setTypeface(this@PTEPlateComponent.typeface)
        }

        // 涨停数
        val builder = SpannableStringBuilder()
        builder.append(limitUpStr)
        // INCLUSIVE_EXCLUSIVE stops the span from growing at its end, so the "家" appended next is
        // not colored red.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("家")
        findViewById<TextView>(R.id.tvUpCount).apply {
            text = builder
            setTypeface(this@PTEPlateComponent.typeface)
        }

        // 资金流向
        findViewById<TextView>(R.id.tvFundsInflow).apply {
            // The color follows the sign of bigIn: negative shows green, while zero or positive
            // shows red.
            text = data.fundsTipsWord ?: "--"
            var color2 = ContextCompat.getColor(context, R.color.color_E03C34)
            if (data.bigIn < 0) {
                color2 = ContextCompat.getColor(context, R.color.color_1EA373)
            }
            setTextColor(color2)
            setTypeface(this@PTEPlateComponent.typeface)
        }
    }

    // ---------- MinChart 绑定 ----------

    fun bindMinChart() {
        if (plateBean == null) return
        val chart = findViewById<MinChartWidget>(R.id.wdMinChart)
        // A null minEvent hides the chart until a bean with minute data is bound.
        if (plateBean!!.minEvent == null) {
            // INVISIBLE keeps the chart's layout space, so the rest of the card does not shift.
            chart.visibility = INVISIBLE
            return
        }
        chart.visibility = VISIBLE
        chart.setMinData(plateBean!!.minEvent)
    }

    // ---------- 排行绑定 ----------

    private fun bindRank() {
        // This runs only from bindPlate after the null check; an empty time shows a blank.
        findViewById<TextView>(R.id.tvRankRefreshTime).text =
            if (TextUtils.isEmpty(plateBean!!.time)) "" else plateBean!!.time

        var rankText = "更新"
        var rankColor = ContextCompat.getColor(context, R.color.color_333333)
        var rankIcon: Int? = null

        // rank is a movement. 3 gives "上升3位" in red with the up icon, -2 gives "下降2位" in green,
        // and 0 keeps gray "更新" with the icon GONE.
        if (plateBean!!.rank > 0) {
            rankIcon = R.mipmap.icon_zdf_up_tag
            rankText = "上升${plateBean!!.rank}位"
            rankColor = ContextCompat.getColor(context, R.color.color_E03C34)
        } else if (plateBean!!.rank < 0) {
            rankIcon = R.mipmap.icon_zdf_down_tag
            rankText = "下降${Math.abs(plateBean!!.rank)}位"
            rankColor = ContextCompat.getColor(context, R.color.color_1EA373)
        }

        findViewById<TextView>(R.id.tvRank).apply {
            text = rankText
            setTextColor(rankColor)
        }

        findViewById<ImageView>(R.id.ivUpOrDownTag).apply {
            if (rankIcon == null) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                setImageResource(rankIcon)
            }
        }
    }

    // ---------- 股票列表 ----------

    /** 刷新股票列表数据（仅重新绑定 RecyclerView） */
    fun refreshStockList() {
        // Rebinds the rows from the current bean's stockList. This suits a list that was replaced
        // on the same bean.
        if (plateBean == null) return
        bindStockList()
    }

    /** 通知股票列表数据变化 */
    fun notifyStockListChanged() {
        // This copies no data and only redraws the rows from the ContractVo objects already held.
        // Before the first bind there is no adapter, so the call does nothing.
        val rv = findViewById<RecyclerView>(R.id.rvStockList)
        (rv.adapter as StockListAdapter?)?.refresh()
    }

    /**
     * The first call creates the adapter. Later calls reuse it and replace its contents, so the
     * RecyclerView keeps one adapter.
     */
    private fun bindStockList() {
        val rv = findViewById<RecyclerView>(R.id.rvStockList)
        var adapter = rv.adapter
        if (adapter == null) {
            adapter = StockListAdapter(plateBean?.stockList)
            rv.adapter = adapter
        } else {
            (adapter as StockListAdapter).updateStocks(plateBean?.stockList)
        }
    }

    // ===== 内部适配器 =====

    private inner class StockListAdapter(stockList: List<ContractVo>?) : RecyclerView.Adapter<StockViewHolder>() {

        /**
         * A private copy of the list. Changes made later to the bean's list reach the adapter only
         * through updateStocks, but changes inside the shared ContractVo objects show on refresh.
         */
        private val stocks = ArrayList<ContractVo>()

        init {
            if (stockList != null && stockList.isNotEmpty()) {
                stocks.addAll(stockList)
            }
        }

        /**
         * Caps the rows at two. With five stocks, only positions 0 and 1 are shown; with an empty
         * or null list, no rows are shown.
         */
        override fun getItemCount(): Int = minOf(2, stocks.size)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_rv_popular_tuyere_entrance_stock_list,
                parent, false
            )
            return StockViewHolder(view)
        }

        override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
            holder.bindContract(stocks[position])
        }

        fun updateStocks(newList: List<ContractVo>?) {
            stocks.clear()
            if (newList != null && newList.isNotEmpty()) {
                stocks.addAll(newList)
            }
            // The whole list may have changed, so every row is rebound.
            notifyDataSetChanged()
        }

        fun refresh() {
            notifyDataSetChanged()
        }
    }

    private inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Updated on every bind, so a recycled holder's click opens the stock it currently shows.
         */
        private var contract: ContractVo? = null

        init {
            itemView.setOnClickListener {
                trackHotSectorClick("触发个股信息")
                openStockDetail(contract)
            }
            // Set once per holder, because the font does not change between binds.
            itemView.findViewById<TextView>(R.id.tvStockZDF).typeface = typeface
        }

        fun bindContract(contractVo: ContractVo?) {
            contract = contractVo
            var stockName = "--"
            var changeStr = "--"
            // Fallbacks: "--" and the zero-change color. Unlike the plate header, the name also
            // needs both dyna and static data.
            var changeColor = ColorUtils.getUpDownColor(0.0)

            if (contractVo != null) {
                val dynaVo = contractVo.dyna
                val staticVo = contractVo.staticCodeVo
                if (dynaVo != null && staticVo != null) {
                    stockName = staticVo.instrumentName
                    val changeRatio = (dynaVo.lastPrice - staticVo.preClosePrice) / staticVo.preClosePrice
                    changeStr = FormatParser.parse2StringWithPercent(changeRatio * 100, 2, true)
                    changeColor = ColorUtils.getUpDownColor(changeRatio)
                }
            }

            itemView.findViewById<TextView>(R.id.tvStockName).text = stockName
            itemView.findViewById<TextView>(R.id.tvStockZDF).apply {
                text = changeStr
                setTextColor(changeColor)
            }
        }
    }

    // ===== 辅助 =====

    private fun setContentVisible(visible: Boolean) {
        // This toggles the whole component. GONE removes it from layout, so the parent list
        // collapses around it.
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Builds text such as "12/5", setting red, gray and green spans over the up digits, the slash
     * and the down digits.
     */
    private fun buildCountText(upCount: String, downCount: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(upCount)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), 0, upCount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.append("/")
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), upCount.length, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val downStart = builder.length
        builder.append(downCount)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1EA373")), downStart, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

    private fun openStockDetail(vo: ContractVo?) {
        // A row or card without a contract logs its click but does not navigate.
        if (vo == null) return
        com.quavivia.yingstock.xigua.helper.ActivityLauncher.launchQuoteDetailDefault(context, vo)
    }

    private fun trackHotSectorClick(action: String) {
        // Each tap logs one event with fixed event and page names. The action string tells a card
        // tap from a stock-row tap.
        EventTracker.create()
            .newEvent()
            .eventName("点击热门风口模块")
            .pageName("选股页")
            .elementContent(action)
            .track()
    }
}
