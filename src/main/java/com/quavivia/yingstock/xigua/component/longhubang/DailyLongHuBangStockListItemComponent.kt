/*
 * Renders one list row: a fixed name area on the left and a horizontally scrollable strip of value
 * cells, filled from a DailyLongHuBangBean, DetailBean, IndividualStockBean or RankBean. Callers
 * set headers with setTabHeaders and, optionally, a ScrollOffsetProvider with setCallBack, then
 * call one of the set...ItemData methods. Each of these fills the name area, inflates one cell per
 * header the first time, and writes a formatted value and color into each cell according to that
 * header's code. It then posts a scroll to the provider's offset. Every touch is intercepted, so
 * the strip's position is driven from outside through scrollToX, flingScroll or that posted
 * scroll, and all view lookups go through the memoizing getCachedView.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils

import java.util.Locale

class DailyLongHuBangStockListItemComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * When null, binding posts no scroll, and the strip keeps whatever position the reused row
     * already had.
     */
    private var callBack: ScrollOffsetProvider? = null

    /**
     * Cell i always shows the field selected by header i's code, so the order of this list fixes
     * the column order. When null, every bind method leaves the cells alone.
     */
    private var headerList: List<SelfStockListTabHeaderBean>? = null

    /**
     * Supplies the shared horizontal offset that a freshly bound row should jump to. It is read
     * when the posted ScrollRunnable runs, not at bind time.
     */
    interface ScrollOffsetProvider {
        fun getScrollOffset(): Int
    }

    /**
     * Returns this so it can be chained with setTabHeaders.
     */
    fun setCallBack(callBack: ScrollOffsetProvider): DailyLongHuBangStockListItemComponent {
        this.callBack = callBack
        return this
    }

    /**
     * Must be called before any set...ItemData, because cells are only inflated while headers are
     * present. If the header count later differs from the existing cell count, the first three
     * bind methods skip every cell.
     */
    fun setTabHeaders(headers: List<SelfStockListTabHeaderBean>?): DailyLongHuBangStockListItemComponent {
        this.headerList = headers
        return this
    }

    /**
     * Jumps immediately, without animation; the row's own touches are intercepted, so this is one
     * of the ways the strip moves.
     */
    fun scrollToX(scrollX: Int) {
        var scrollStockData: SyncHScrollView = getCachedView(R.id.scrollStockData) as SyncHScrollView
        scrollStockData.scrollTo(scrollX, 0)
    }

    /**
     * The scroll view runs the fling animation itself, starting from its current position with the
     * given velocity.
     */
    fun flingScroll(velocityX: Int) {
        val scrollStockData: SyncHScrollView = getCachedView(R.id.scrollStockData) as SyncHScrollView
        scrollStockData.fling(velocityX)
    }

    /** 设置每日龙虎榜个股数据 */
    fun setItemData(itemData: BaseServiceBean.DailyLongHuBangBean) {
        val tvStockName: AppCompatTextView = getCachedView(R.id.tv_stock_name) as AppCompatTextView
        // TextUtils.isEmpty treats null as empty, so a missing name shows "--".
        tvStockName.text = if (TextUtils.isEmpty(itemData.instName)) "--" else itemData.instName
        val tvStockMarketCode: TextView = getCachedView(R.id.tv_stock_market_code) as TextView
        // Exchange and instrument ids are concatenated, then uppercased: "sz" and "000001" give
        // "SZ000001".
        tvStockMarketCode.text = (itemData.exchangeID + itemData.instrumentID).uppercase(Locale.getDefault())
        val tvName: TextView = getCachedView(R.id.tvName) as TextView
        // This kind uses the name-plus-code container and hides tvName;
        // setSalesDepartmentStatisticsItemData does the reverse, so both visibilities are set on
        // every bind of a reused row.
        tvName.visibility = View.GONE
        val llStockNameContainer: LinearLayout = getCachedView(R.id.llStockNameContainer) as LinearLayout
        llStockNameContainer.visibility = View.VISIBLE
        bindLongHuBangData(itemData)
        // Called after the cells are filled, so a recycled row is moved back to the shared offset.
        notifyScrollCallback()
    }

    private fun bindLongHuBangData(bean: BaseServiceBean.DailyLongHuBangBean) {
        // Without headers no cells exist, and nothing is bound.
        val header = headerList ?: return

        val container: LinearLayout = getCachedView(R.id.ll_stock_data_container) as LinearLayout
        // Cells are inflated only once, while the container is empty, and are reused by every
        // later bind. Inflating with attachToRoot false and then calling addView gives each cell
        // layout params from the container.
        if (container.childCount == 0) {
            for (i in header.indices) {
                val childView: View = LayoutInflater.from(context).inflate(
                    R.layout.item_daily_longhubang_single_index_view,
                    getCachedView(R.id.ll_stock_data_container) as LinearLayout,
                    false
                )
                (getCachedView(R.id.ll_stock_data_container) as LinearLayout).addView(childView)
            }
        }
        // Binding happens only when the header count equals the cell count; otherwise every cell
        // keeps its previous text and color.
        if (header.size == (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
            for (i in 0 until (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
                val childAt: View = (getCachedView(R.id.ll_stock_data_container) as LinearLayout).getChildAt(i)

                var value = "--"

                // 只有文字描述类字段用 tvDescription 显示
                var isDesc = false
                // Default color, kept for codes without sign coloring and for values that are
                // exactly zero.
                var textColor = ContextCompat.getColor(context, R.color.color_333333)

                when (header[i].code) {
                    "1" -> {
                        // upDown is a fraction scaled to percent: 0.0523 is passed as 5.23 with
                        // two decimals. Positive gets color_E03C34, negative color_1EA373, and
                        // zero keeps the default.
                        value = FormatParser.parse2StringWithPercent(bean.upDown * 100, 2, true)
                        if (bean.upDown > 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_E03C34)
                        } else if (bean.upDown < 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_1EA373)
                        }
                    }
                    "2" -> {
                        // Net amount is buys minus sales: 3.0e8 and 1.2e8 give 1.8e8, colored
                        // color_E03C34; equal sums give 0 and the default color.
                        val totalBuySum = bean.totalBuySum - bean.totalSaleSum
                        value = FormatParser.round2StringWithChinese(totalBuySum, 2)
                        if (totalBuySum > 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_E03C34)
                        } else if (totalBuySum < 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_1EA373)
                        }
                    }
                    "3" -> {
                        // ms is free text rather than a number, so it is routed to tvDescription
                        // instead of tvPrice.
                        value = bean.ms
                        isDesc = true
                    }
                    "4" -> {
                        // The absolute value makes the sum display as a magnitude whatever its
                        // sign.
                        value = FormatParser.round2StringWithChinese(Math.abs(bean.totalBuySum), 2)
                    }
                    "5" -> {
                        value = FormatParser.parse2StringWithPercent(bean.buyRatio * 100, 2, false)
                    }
                    "6" -> {
                        value = FormatParser.round2StringWithChinese(Math.abs(bean.totalSaleSum), 2)
                    }
                    "7" -> {
                        value = FormatParser.parse2StringWithPercent(bean.salRatio * 100, 2, false)
                    }
                }

                // Text fields show tvDescription and hide tvPrice, and numeric fields do the
                // opposite. Both visibilities are set every time, so a reused cell never shows
                // both views.
                if (isDesc) {
                    childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.GONE
                    childAt.findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                    childAt.findViewById<TextView>(R.id.tvDescription).text = if (TextUtils.isEmpty(value)) {
                        "--"
                    } else {
                        value
                    }
                    childAt.findViewById<TextView>(R.id.tvDescription).setTextColor(textColor)
                } else {
                    childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.VISIBLE
                    childAt.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
                    // An empty formatted result falls back to "--", as does an unknown header
                    // code, which never changes the initial value.
                    childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).text = if (TextUtils.isEmpty(value)) {
                        "--"
                    } else {
                        value
                    }
                    childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).setTextColor(textColor)
                }
            }
        }

    }

    /** 设置营业部统计数据 */
    fun setSalesDepartmentStatisticsItemData(itemData: BaseServiceBean.DetailBean) {
        val tvName: TextView = getCachedView(R.id.tvName) as TextView
        // Missing or empty secName shows "--".
        tvName.text = if (TextUtils.isEmpty(itemData.secName)) "--" else itemData.secName
        val tvNameVisible: TextView = getCachedView(R.id.tvName) as TextView
        // Department rows show the single tvName line instead of the name-plus-code container.
        tvNameVisible.visibility = View.VISIBLE
        val llStockNameContainer: LinearLayout = getCachedView(R.id.llStockNameContainer) as LinearLayout
        llStockNameContainer.visibility = View.GONE
        bindDetailData(itemData)
        notifyScrollCallback()
    }

    private fun bindDetailData(bean: BaseServiceBean.DetailBean) {
        val header = headerList ?: return
        val container: LinearLayout = getCachedView(R.id.ll_stock_data_container) as LinearLayout
        if (container.childCount == 0) {
            for (i in header.indices) {
                val childView: View = LayoutInflater.from(context).inflate(
                    R.layout.item_daily_longhubang_single_index_view,
                    getCachedView(R.id.ll_stock_data_container) as LinearLayout,
                    false
                )
                (getCachedView(R.id.ll_stock_data_container) as LinearLayout).addView(childView)
            }
        }
        if (header.size == (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
            for (i in 0 until (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
                val childAt: View = (getCachedView(R.id.ll_stock_data_container) as LinearLayout).getChildAt(i)

                var value = "--"

                var textColor = ContextCompat.getColor(context, R.color.color_333333)

                // No sign coloring here: every cell stays color_333333, counts are printed as
                // plain integers, and unknown codes leave "--".
                when (header[i].code) {
                    "BuyAmount" -> value = FormatParser.round2StringWithChinese(bean.buyAmount, 2)
                    "SellAmount" -> value = FormatParser.round2StringWithChinese(bean.sellAmount, 2)
                    "Total" -> value = FormatParser.round2StringWithChinese(bean.total, 2)
                    "BuyNum" -> value = bean.buyNum.toString()
                    "SellNum" -> value = bean.sellNum.toString()
                    "ListNum" -> value = bean.listNum.toString()
                }

                // Every DetailBean field is numeric, so tvPrice is always the visible view.
                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.VISIBLE
                childAt.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).text = if (TextUtils.isEmpty(value)) {
                    "--"
                } else {
                    value
                }
                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).setTextColor(textColor)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_daily_longhubang_stock_list_item, this, true)

        // The gap line and shadow start hidden and appear only once the strip is scrolled away
        // from its left edge.
        updateGapLines(false)
        val view: SyncHScrollView = getCachedView(R.id.scrollStockData) as SyncHScrollView
        view.addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(
                v: SyncHScrollView?,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
            ) {
                // l is the new horizontal offset: any l above 0 shows the indicators, and
                // returning to 0 hides them.
                updateGapLines(l > 0)
            }
        })
    }

    private fun updateGapLines(show: Boolean) {
        // INVISIBLE rather than GONE keeps their space, so toggling them does not shift the
        // layout. The !! throws if the inflated layout lacks either id.
        getCachedView(R.id.view_gap_line)!!.visibility = if (show) View.VISIBLE else View.INVISIBLE
        getCachedView(R.id.view_shadow)!!.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun notifyScrollCallback() {
        if (callBack != null) {
            val scrollView = getCachedView(R.id.scrollStockData) as SyncHScrollView
            // The scroll is posted to run in a later UI-thread message, after the current bind
            // returns and pending layout can run, instead of scrolling while the cells are still
            // being changed.
            scrollView.post(ScrollRunnable(callBack!!, this))
        }
    }

    /** 设置个股的item数据 */
    fun setIndividualStockItemData(itemData: BaseServiceBean.IndividualStockBean) {
        val tvStockName: AppCompatTextView = getCachedView(R.id.tv_stock_name) as AppCompatTextView
        tvStockName.text = if (TextUtils.isEmpty(itemData.instruName)) "--" else itemData.instruName
        val tvStockMarketCode: TextView = getCachedView(R.id.tv_stock_market_code) as TextView
        tvStockMarketCode.text = (itemData.exchID + itemData.instruid).uppercase(Locale.getDefault())
        val tvName: TextView = getCachedView(R.id.tvName) as TextView
        tvName.visibility = View.GONE
        val llStockNameContainer: LinearLayout = getCachedView(R.id.llStockNameContainer) as LinearLayout
        llStockNameContainer.visibility = View.VISIBLE
        bindIndividualData(itemData)
        notifyScrollCallback()
    }

    private fun bindIndividualData(bean: BaseServiceBean.IndividualStockBean) {
        val header = headerList ?: return

        val container: LinearLayout = getCachedView(R.id.ll_stock_data_container) as LinearLayout
        if (container.childCount == 0) {
            for (i in header.indices) {
                val childView: View = LayoutInflater.from(context).inflate(
                    R.layout.item_daily_longhubang_single_index_view,
                    getCachedView(R.id.ll_stock_data_container) as LinearLayout,
                    false
                )
                (getCachedView(R.id.ll_stock_data_container) as LinearLayout).addView(childView)
            }
        }
        if (header.size == (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
            for (i in 0 until (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
                val childAt: View = (getCachedView(R.id.ll_stock_data_container) as LinearLayout).getChildAt(i)

                var value = "--"

                var textColor = ContextCompat.getColor(context, R.color.color_333333)

                // Only NetValue is sign-colored; the other codes keep color_333333.
                when (header[i].code) {
                    "BuySum" -> value = FormatParser.round2StringWithChinese(bean.buySum, 2)
                    "SellSum" -> value = FormatParser.round2StringWithChinese(bean.sellSum, 2)
                    "ListNum" -> value = bean.listNum.toString()
                    "Total" -> value = FormatParser.round2StringWithChinese(bean.total, 2)
                    "NetValue" -> {
                        value = FormatParser.round2StringWithChinese(bean.netValue, 2)
                        // A netValue of -5.0e6 is colored color_1EA373, and exactly zero keeps the
                        // default color.
                        if (bean.netValue > 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_E03C34)
                        } else if (bean.netValue < 0.toDouble()) {
                            textColor = ContextCompat.getColor(context, R.color.color_1EA373)
                        }
                    }
                }

                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.VISIBLE
                childAt.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).text = if (TextUtils.isEmpty(value)) {
                    "--"
                } else {
                    value
                }
                childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).setTextColor(textColor)
            }
        }
    }

    /** 设置A股排行 */
    fun setSHSZRankItemData(itemData: InstrumentResultData.RankBean) {
        var stockName = "--"
        var code = "--"
        var contractVo: ContractVo? = null
        // The name and code are filled only when contractVo, dyna and staticCodeVo are all
        // non-null; otherwise both show "--".
        if (itemData.contractVo != null && itemData.contractVo.dyna != null && itemData.contractVo.staticCodeVo != null) {
            contractVo = itemData.contractVo
            stockName = contractVo.staticCodeVo.instrumentName
            // Market and code are concatenated here and uppercased when displayed.
            code = itemData.contractVo.market + itemData.contractVo.code
        }

        val tvStockName: AppCompatTextView = getCachedView(R.id.tv_stock_name) as AppCompatTextView
        tvStockName.text = stockName

        val tvStockMarketCode: TextView = getCachedView(R.id.tv_stock_market_code) as TextView
        tvStockMarketCode.text = code.uppercase(Locale.getDefault())

        val tvName: TextView = getCachedView(R.id.tvName) as TextView
        tvName.visibility = View.GONE

        val llStockNameContainer: LinearLayout = getCachedView(R.id.llStockNameContainer) as LinearLayout
        llStockNameContainer.visibility = View.VISIBLE
        // Cells are created here because bindRankData itself never inflates them.
        ensureChildViews()
        bindRankData(itemData)
        notifyScrollCallback()
    }

    /**
     * Same one-time inflation as in the other bind methods: one cell per header, only while the
     * container is empty.
     */
    private fun ensureChildViews() {
        val header = headerList ?: return
        val container: LinearLayout = getCachedView(R.id.ll_stock_data_container) as LinearLayout
        if (container.childCount == 0) {
            for (i in header.indices) {
                val childView: View = LayoutInflater.from(context).inflate(
                    R.layout.item_daily_longhubang_single_index_view,
                    getCachedView(R.id.ll_stock_data_container) as LinearLayout,
                    false
                )
                (getCachedView(R.id.ll_stock_data_container) as LinearLayout).addView(childView)
            }
        }
    }

    private fun bindRankData(bean: InstrumentResultData.RankBean) {
        // A null contractVo leaves every cell untouched, including any values from the previous
        // bind.
        val contractVo = bean.contractVo ?: return
        val dyna = contractVo.dyna
        val staticCode = contractVo.staticCodeVo
        // Change ratio: a last price of 10.5 over a previous close of 10.0 gives 0.05. A missing
        // dyna or staticCode, or a zero previous close, gives 0.0 instead of dividing by zero.
        val zdf = if (dyna != null && staticCode != null && staticCode.preClosePrice != 0.0) {
            (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
        } else 0.0

        val headerDefs = headerList ?: return
        val container: LinearLayout = getCachedView(R.id.ll_stock_data_container) as LinearLayout
        // It stops only when there are more cells than headers, which would index past headerDefs.
        // With fewer cells, only the first childCount headers are bound.
        if (container.childCount > headerDefs.size) return

        for (i in 0 until (getCachedView(R.id.ll_stock_data_container) as LinearLayout).childCount) {
            val childAt: View = (getCachedView(R.id.ll_stock_data_container) as LinearLayout).getChildAt(i)
            var value = "--"

            // The default color is whatever ColorUtils gives for zero change; UPDOWN and LASTPRICE
            // override it with the sign of zdf.
            var textColor = ColorUtils.getUpDownColor(0.0)

            when (headerDefs[i].code) {
                "UPDOWN" -> {
                    // The field keys passed to formatField select what QuoteCache formats from
                    // contractVo. The result is shown as returned, with "--" only when it is
                    // empty.
                    value = QuoteCache.getInstance().formatField(contractVo, "Increment")
                    textColor = ColorUtils.getUpDownColor(zdf)
                }
                "UPDOWNSPEED" -> value = FormatParser.parse2StringWithPercent(bean.sortValue.toDouble() * 100, 2, false)
                "AMPLITUDE" -> value = QuoteCache.getInstance().formatField(contractVo, "SA")
                "TURNRATE" -> value = QuoteCache.getInstance().formatField(contractVo, "TurnoverRate")
                "AMOUNT" -> value = QuoteCache.getInstance().formatField(contractVo, "Amount")
                "NETBIGIN" -> value = FormatParser.round2StringWithChinese(bean.sortValue.toDouble(), 2)
                "LASTPRICE" -> {
                    value = QuoteCache.getInstance().formatField(contractVo, "LastPrice")
                    textColor = ColorUtils.getUpDownColor(zdf)
                }
                "PERATIO" -> value = QuoteCache.getInstance().formatField(contractVo, "PERatio")
            }

            childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.VISIBLE
            childAt.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
            childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).text = if (TextUtils.isEmpty(value)) {
                "--"
            } else {
                value
            }
            childAt.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).setTextColor(textColor)
        }
    }

    /**
     * Kept as a named Runnable holding the provider and row, so each posted scroll reads the
     * offset when it runs.
     */
    private class ScrollRunnable(
        private val provider: ScrollOffsetProvider,
        private val component: DailyLongHuBangStockListItemComponent
    ) : Runnable {
        override fun run() {
            // The safe cast yields null, and so skips the scroll, if the id is missing or holds a
            // different view type.
            val scrollView = component.getCachedView(R.id.scrollStockData) as? SyncHScrollView
            if (scrollView != null) {
                // Jumps first and then issues smoothScrollTo to the same target; getScrollOffset
                // is called once for each.
                scrollView.scrollTo(provider.getScrollOffset(), 0)
                scrollView.smoothScrollTo(provider.getScrollOffset(), 0)
            }
        }
    }

    // 懒创建，init 中已会用到
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Later lookups then go back to findViewById.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Lookups search only this view's own descendants. A null result is stored, but it is looked
     * up again on the next call because a null entry is treated as a miss.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * Returning true intercepts every touch, so no child, not even the horizontal scroll view,
     * receives touches directly.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
