/*
 * Shows one ranked plate row. bindData stores a QuoteFundsBean, picks the badge for its sort
 * position, and then fills in the plate figures, the minute chart, the rank change and a
 * horizontal list of at most two stocks. When the bean's ContractVo carries static and live quote
 * data, those values are used instead of the bean's own name and change fields. The stored bean is
 * shared state that the click handlers, the binders and the refresh methods all read. bindRank
 * needs a non-null bean, so bindData must run first. Tapping the plate or a stock opens its quote
 * detail, and the user is sent through login first if not logged in.
 */
package com.quavivia.yingstock.xigua.stockpick.component

import android.widget.ImageView
import com.quavivia.yingstock.business.quote.views.MinChartView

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
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ColorUtils


import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.abs
import kotlin.math.min

/**
 * 热门风口板块列表Item
 */
class PTEPlateListItemComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Loaded once from assets when the view is built, then reused for the plate figures and for
     * each stock change label.
     */
    private val boldTypeface: Typeface

    /**
     * Set by bindData. Null keeps the whole row hidden, and the click handler then does nothing.
     */
    private var plateMsgBean: QuoteFundsBean?= null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_pte_plate_list_item, this, true)
        boldTypeface = Typeface.createFromAsset(context.assets, "fonts/TG-TYPE-Bold.ttf")
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.llPlateContainer).setOnClickListener {
            openContractWithLogin(plateMsgBean?.contractVo)
        }

        // Scrolling is disabled in both directions, so the RecyclerView only lays out its items
        // and never takes touch scrolls from the parent list.
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = false
        // The guard keeps a single gap decoration on the list. The decoration is built from 18pt
        // converted to pixels and the white color resource.
        if (findViewById<RecyclerView>(R.id.rvStockList).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.rvStockList).addItemDecoration(
                    ItemGapDecoration(
                            AutoSizeUtils.pt2px(context, 18f),
                            ContextCompat.getColor(context, R.color.white)
                    )
            )
        }
        // The row stays hidden until bindData receives a non-null bean.
        setContentVisible(false)
    }

    /**
     * The bean is stored before anything else because every binder and the click listener read
     * plateMsgBean rather than a parameter. Sort values 1 to 3 get their own badge backgrounds.
     * Any other value, including 0 or a negative number, falls through to the no4 badge.
     */
    fun bindData(bean: QuoteFundsBean?, sort: Int) {
        plateMsgBean = bean
        bean ?: run {
            setContentVisible(false)
            return
        }
        setContentVisible(true)
        findViewById<TextView>(R.id.tvSortNumber).text = sort.toString()
        if (sort == 1) {
            findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no1)
        } else if (sort == 2) {
            findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no2)
        } else if (sort == 3) {
            findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no3)
        } else {
            findViewById<TextView>(R.id.tvSortNumber).setBackgroundResource(R.mipmap.bg_plate_sort_no4)
        }
        bindPlateInfo()
        bindMinChart()
        bindRank()
        bindStockList()
    }

    private fun bindRank() {
        // Only called from bindData after the null check, so the non-null assertions here hold.
        findViewById<TextView>(R.id.tvRefreshTime).text = if (TextUtils.isEmpty(plateMsgBean!!.time)) "" else plateMsgBean!!.time
        var rankText = "更新"
        @DrawableRes
        var rankIcon: Int? = null
        var rankTextColor = ContextCompat.getColor(context, R.color.color_333333)
        // For example, rank 3 gives "上升3位" with the up icon, and rank -2 gives "下降2位" with the
        // down icon, using abs. Rank 0 keeps "更新" in the default text color and hides the icon.
        if (plateMsgBean!!.rank > 0) {
            rankIcon = R.mipmap.icon_zdf_up_tag
            rankText = "上升" + plateMsgBean!!.rank + "位"
            rankTextColor = ContextCompat.getColor(context, R.color.color_E03C34)
        } else if (plateMsgBean!!.rank < 0) {
            rankIcon = R.mipmap.icon_zdf_down_tag
            rankText = "下降" + Math.abs(plateMsgBean!!.rank) + "位"
            rankTextColor = ContextCompat.getColor(context, R.color.color_1EA373)
        }
        findViewById<TextView>(R.id.tvRank).text = rankText
        findViewById<TextView>(R.id.tvRank).setTextColor(rankTextColor)
        // run returns the value of setImageResource, which is Unit and not null, so the GONE
        // branch is reached only when rankIcon is null.
        rankIcon?.run{
            findViewById<ImageView>(R.id.ivUpOrDownTag).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivUpOrDownTag).setImageResource(this)
        } ?: run {
            findViewById<ImageView>(R.id.ivUpOrDownTag).visibility = View.GONE
        }
    }

    fun bindPlateInfo() {
        if (plateMsgBean == null) {
            return
        }

        var plateName = if (TextUtils.isEmpty(plateMsgBean!!.name)) "--" else plateMsgBean!!.name
        // upDown is scaled by 100 before percent formatting, for example 0.0123 becomes 1.23. This
        // bean value is only a fallback for the live value computed below.
        var plateZdfStr = FormatParser.parse2StringWithPercent(plateMsgBean!!.upDown * 100, 2, true)
        var plateZdfColor = ColorUtils.getUpDownColor(plateMsgBean!!.upDown)

        var upNumStr = "0"
        var downNumStr = "0"
        var upLimitNumStr = "0"

        // The name needs only staticCodeVo. The change, its color and the three counts need both
        // dyna and staticCodeVo. With no dyna, the counts stay "0" and the change keeps the bean's
        // upDown.
        val contractVo = plateMsgBean!!.contractVo
        contractVo?.run {
            val dyna = contractVo.dyna
            val staticCodeVo = contractVo.staticCodeVo
            staticCodeVo?.run {
                plateName = staticCodeVo.instrumentName
                dyna?.run {
                    // Change is taken against the previous close. For example, lastPrice 10.5 and
                    // preClosePrice 10 give 0.05, which is shown from 5.0 as a percent.
                    val zdf = (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                    plateZdfColor = ColorUtils.getUpDownColor(zdf)
                    plateZdfStr = FormatParser.parse2StringWithPercent(zdf * 100, 2, true)

                    // toInt drops any fraction before these values go into the two halves of the
                    // count span.
                    upNumStr = dyna.z.toInt().toString()
                    downNumStr = dyna.d.toInt().toString()
                    upLimitNumStr = dyna.sectorSortData.upLimitNum.toString()
                }
            }
        }

        findViewById<TextView>(R.id.tvPlateName).text = plateName
        findViewById<TextView>(R.id.tvPlateZDF).text = plateZdfStr
        findViewById<TextView>(R.id.tvPlateZDF).setTextColor(plateZdfColor)
        findViewById<TextView>(R.id.tvPlateZDF).typeface = boldTypeface

        findViewById<TextView>(R.id.tvUpDownCount).text = buildCountSpan(upNumStr, downNumStr)
        findViewById<TextView>(R.id.tvUpDownCount).typeface = boldTypeface

        // The span starts at index 2, right after the two-character prefix, and is set before "家"
        // is appended. INCLUSIVE_EXCLUSIVE does not stretch over text appended at its end, so only
        // the number is colored. For "涨停12家" that covers indices 2 to 4.
        val upLimitSpan = SpannableStringBuilder("涨停").apply {
            append(upLimitNumStr)
            setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), 2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("家")
        }
        findViewById<TextView>(R.id.tv_up_stop).text = upLimitSpan
        findViewById<TextView>(R.id.tv_up_stop).typeface = boldTypeface

        findViewById<TextView>(R.id.tvFundsInflow).text = buildFundsSpan(plateMsgBean!!.bigIn)
        findViewById<TextView>(R.id.tvFundsInflow).typeface = boldTypeface
    }

    fun bindMinChart() {
        // With a null bean the chart is left exactly as it was.
        plateMsgBean?.run {
            // If minEvent is null the chart is hidden, so no curve from an earlier bind is shown.
            minEvent?.run {
                findViewById<MinChartView>(R.id.wdMinChart).setMinData(this)
                findViewById<MinChartView>(R.id.wdMinChart).visibility = View.VISIBLE
            } ?: run {
                findViewById<MinChartView>(R.id.wdMinChart).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Does nothing until a bean has been bound. After that it re-pushes the bean's current
     * stockList into the adapter.
     */
    fun refreshStockList() {
        plateMsgBean?.run {
            bindStockList()
        }
    }

    /**
     * Redraws the rows from the adapter's held ContractVo objects without copying the list again.
     * The cast holds because bindStockList is the only code that sets an adapter here.
     */
    fun notifyStockAdapter() {
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
            (findViewById<RecyclerView>(R.id.rvStockList).adapter as StockListAdapter).notifyDataChanged()
        }
    }

    private fun bindStockList() {
        // The adapter is created once and reused on every later bind. setStockList replaces its
        // contents in place, so rebinding a recycled row does not create a new adapter.
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvStockList).adapter = StockListAdapter(plateMsgBean?.stockList)
        } else {
            (findViewById<RecyclerView>(R.id.rvStockList).adapter as StockListAdapter).setStockList(plateMsgBean?.stockList)
        }
    }

    /**
     * GONE removes the row from layout, so a missing bean takes up no space in the parent list.
     */
    private fun setContentVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Three spans: up count, slash, down count. For up "15" and down "8", the text "15/8" is
     * colored over indices 0 to 2, 2 to 3 and 3 to 4.
     */
    private fun buildCountSpan(up: String, down: String): SpannableStringBuilder {
        val spb = SpannableStringBuilder(up).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), 0, up.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("/")
            setSpan(ForegroundColorSpan(Color.parseColor("#333333")), up.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val startDown = length
            append(down)
            setSpan(ForegroundColorSpan(Color.parseColor("#1EA373")), startDown, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spb
    }

    private fun buildFundsSpan(funds: Double): SpannableStringBuilder {
        // Zero counts as inflow and gets the up color.
        val fundsColor = ContextCompat.getColor(context, if (funds < 0 ) R.color.color_1EA373 else R.color.color_E03C34)
        var formatFunds: String
        var unit: String
        val absFunds = abs(funds)
        // The signed value is divided and the threshold is checked on the absolute value. For
        // example, -56,780,000 stays under 100000000, so it is divided by 10000 into -5678 with
        // unit "万". A value of 250,000,000,000 reaches the last branch and becomes 0.25 with unit
        // "万亿".
        if (absFunds < 100000000) {
            formatFunds = FormatParser.round2String(funds / 10000, 2)
            unit = "万"
        } else if (absFunds < 100000000000) {
            formatFunds = FormatParser.round2String(funds / 100000000, 2)
            unit = "亿"
        } else {
            formatFunds = FormatParser.round2String(funds / 1000000000000, 2)
            unit = "万亿"
        }
        return SpannableStringBuilder("主力净流入").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val startNum = length
            append(formatFunds)
            setSpan(ForegroundColorSpan(fundsColor), startNum, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val startUnit = length
            append(unit)
            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), startUnit, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A null contract does nothing. When the user is not logged in, the detail page opens only if
     * the login callback reports success.
     */
    private fun openContractWithLogin(contractVo: ContractVo?) {
        contractVo ?: return

        if (UserManager.getInstance().isLogin) {
            ActivityLauncher.launchQuoteDetailDefault(context, contractVo)
        } else {
            AppNavigator.login(context, BooleanCallback { isSuccess ->
                if (isSuccess) {
                    ActivityLauncher.launchQuoteDetailDefault(context, contractVo)
                }
            })
        }
    }

    /**
     * Copies the given list into its own mutable list, so later changes to the bean's list show
     * only after setStockList.
     */
    private inner class StockListAdapter(list: List<ContractVo>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val stockList = mutableListOf<ContractVo>().apply {
            list?.run {
                addAll(list)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        // at most two stocks are shown per plate
        override fun getItemCount(): Int {
            return min(2, stockList.size)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemHolder(holder as StockViewHolder, position)
        }

        private fun createItemHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            val itemHolder = StockViewHolder(
                    LayoutInflater.from(context)
                            .inflate(R.layout.item_rv_popular_tuyere_plate_list_stock_list, parent, false)
            )
            return itemHolder
        }

        /**
         * position is always below getItemCount, which is capped at 2, so indexing stockList stays
         * in range.
         */
        fun bindItemHolder(holder: StockViewHolder, position: Int) {
            holder.bindContract(stockList[position])
        }

        /**
         * Null clears the list, so the RecyclerView shows no stocks.
         */
        fun setStockList(list: List<ContractVo>?) {
            stockList.clear()
            list?.run {
                stockList.addAll(list)
            }
            notifyDataSetChanged()
        }

        fun notifyDataChanged() {
            notifyDataSetChanged()
        }
    }

    /**
     * Holders are reused across rows, so the click listener reads the contract from the most
     * recent bindContract and not from the one present at creation.
     */
    private inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var contractVo: ContractVo? = null

        init {
            itemView.setOnClickListener {
                openContractWithLogin(contractVo)
            }
            // The typeface is set once when the holder is created, because bindContract only
            // changes text and color.
            itemView.findViewById<TextView>(R.id.tvStockZDF).typeface = boldTypeface
        }

        fun bindContract(contract: ContractVo?) {
            contractVo = contract
            // These defaults stay in place when the contract is null or lacks either dyna or
            // staticCodeVo. The color comes from ColorUtils for a change of 0.0.
            var stockName = "--"
            var stockZdfStr = "--"
            var stockZdfColor = ColorUtils.getUpDownColor(0.0)
            contractVo?.run {
                val dyna = contractVo?.dyna
                val staticCodeVo = contractVo?.staticCodeVo
                if (dyna != null && staticCodeVo != null) {
                    stockName = staticCodeVo.instrumentName
                    // Computed the same way as the plate change in bindPlateInfo, against the
                    // previous close.
                    val stockZdf = (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                    stockZdfStr = FormatParser.parse2StringWithPercent(stockZdf * 100, 2, true)
                    stockZdfColor = ColorUtils.getUpDownColor(stockZdf)
                }
            }

            itemView.findViewById<TextView>(R.id.tvStockName).text = stockName
            itemView.findViewById<TextView>(R.id.tvStockZDF).text = stockZdfStr
            itemView.findViewById<TextView>(R.id.tvStockZDF).setTextColor(stockZdfColor)
        }
    }
}
