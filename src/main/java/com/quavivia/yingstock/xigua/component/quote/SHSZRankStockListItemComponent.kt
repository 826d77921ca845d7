/*
 * Renders one row of a ranked stock list: a fixed name and code column beside a horizontally
 * scrolling strip of value cells, one cell per header bean. Callers set the header beans and
 * offset provider first, then call setSHSZRankItemData for a full bind. A full bind builds the
 * cells once, fills each one by its header code and posts a scroll back to the provider's offset.
 * refreshRankItem only rewrites texts and colours, and the strip's scroll position decides whether
 * the divider and shadow are shown.
 */
package com.quavivia.yingstock.xigua.component.quote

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

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.utils.ColorUtils

import java.util.Locale

class SHSZRankStockListItemComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only inside the posted restore after a full bind, so this row lines up with the offset
     * the provider returns at that moment.
     */
    private var offsetProvider: ScrollOffsetProvider? = null
    /**
     * Column definitions whose order matches the child order of the data container; while this is
     * null no cells are built or filled.
     */
    private var headerBeans: List<SelfStockListTabHeaderBean>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_shsz_rank_stock_list_item, this, true)
        // The strip starts at x = 0, so the divider and shadow begin hidden.
        setShadowVisible(false)
        findViewById<SyncHScrollView>(R.id.scrollStockData).addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(scrollView: SyncHScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Any rightward offset, even 1 px, shows the divider and shadow; returning to 0
                // hides them again.
                setShadowVisible(scrollX > 0)
            }
        })
    }

    /**
     * Returns this row so setup calls can be chained, as can setHeaderBeans below.
     */
    fun setOffsetProvider(callBack: ScrollOffsetProvider) = apply { offsetProvider = callBack }

    fun setHeaderBeans(headers: List<SelfStockListTabHeaderBean>?) = apply { headerBeans = headers }

    /**
     * Jumps without animation, and the vertical position is always forced to 0.
     */
    fun scrollToOffset(x: Int) {
        findViewById<SyncHScrollView>(R.id.scrollStockData).scrollTo(x, 0)
    }

    fun flingScroll(velocityX: Int) {
        findViewById<SyncHScrollView>(R.id.scrollStockData).fling(velocityX)
    }

    private fun setShadowVisible(hasOffset: Boolean) {
        findViewById<View>(R.id.view_gap_line).visibility = if (hasOffset) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_shadow).visibility = if (hasOffset) View.VISIBLE else View.INVISIBLE
    }

    /**
     * post defers the scroll until after the pending layout pass, and the offset is read when the
     * runnable runs, not when it is scheduled; with no provider nothing is posted.
     */
    private fun scheduleScrollRestore() {
        offsetProvider?.run {
            val scroller = findViewById<SyncHScrollView>(R.id.scrollStockData)
            scroller.post {
                scroller?.apply {
                    val offset = this@run.getOffset()
                    scrollTo(offset, 0)
                    smoothScrollTo(offset, 0)
                }
            }
        }
    }

    /**
     * Order matters here: the cells must exist before bindColumnValues, which only walks existing
     * children, and the scroll restore comes last, after the content is set.
     */
    fun setSHSZRankItemData(itemData: InstrumentResultData.RankBean) {
        bindStockName(itemData)
        ensureDataColumns()
        bindColumnValues(itemData)
        scheduleScrollRestore()
    }

    /**
     * Skips cell creation and scroll restore, so it only updates rows that were fully bound
     * before; with no cells the value loop runs zero times.
     */
    fun refreshRankItem(itemData: InstrumentResultData.RankBean) {
        bindStockName(itemData)
        bindColumnValues(itemData)
    }


    interface ScrollOffsetProvider {
        fun getOffset(): Int
    }

    /**
     * Builds one cell per header only while the container is empty, so binding the same row again
     * reuses its cells and the cell count stays fixed from the first build.
     */
    private fun ensureDataColumns() {
        val headerData = headerBeans ?: return
        val container = findViewById<LinearLayout>(R.id.ll_stock_data_container)
        if (container.childCount != 0) return
        headerData.forEach { _ ->
            LayoutInflater.from(context).inflate(
                R.layout.item_shsz_rank_stock_list_data_view,
                findViewById<LinearLayout>(R.id.ll_stock_data_container),
                false
            ).also {
                findViewById<LinearLayout>(R.id.ll_stock_data_container).addView(it)
            }
        }
    }

    private fun bindStockName(itemData: InstrumentResultData.RankBean) {
        val vo = itemData.contractVo
        // The name and the code each fall back to "--" unless both dyna and staticCodeVo are
        // present.
        val stockNameStr = vo?.takeIf { it.dyna != null && it.staticCodeVo != null }
            ?.run { staticCodeVo.instrumentName } ?: "--"
        val stockCodeStr = vo?.takeIf { it.dyna != null && it.staticCodeVo != null }
            ?.run { "$market$code" } ?: "--"
        findViewById<AppCompatTextView>(R.id.tv_stock_name).text = stockNameStr
        // Market and code are joined and uppercased, e.g. "sh" and "600000" give "SH600000".
        findViewById<TextView>(R.id.tv_stock_market_code).text = stockCodeStr.uppercase(Locale.getDefault())
    }

    private fun bindColumnValues(itemData: InstrumentResultData.RankBean) {
        val contractVo = itemData.contractVo ?: return
        val dyna = contractVo.dyna
        val staticCodeVo = contractVo.staticCodeVo
        // A missing static part or a zero previous close both yield 0.0, which forces zdfRatio to
        // 0 below and avoids dividing by zero.
        val preClose = staticCodeVo?.takeIf { it.preClosePrice != 0.0 }?.preClosePrice ?: 0.0
        val lastPrice = dyna?.lastPrice ?: 0.0
        // e.g. last 10.5 against previous close 10.0 gives (10.5 - 10.0) / 10.0 = 0.05, which
        // picks the rise colour.
        val zdfRatio = if (dyna != null && preClose != 0.0) {
            (lastPrice - preClose).div(preClose)
        } else 0.0

        val headerData = headerBeans ?: return
        val container = findViewById<LinearLayout>(R.id.ll_stock_data_container)
        // Headers are indexed by child position, so a row holding more cells than headers is left
        // untouched instead of indexing past the list.
        if (container.childCount > headerData.size) return
        for (index in 0 until container.childCount) {
            val targetView = container.getChildAt(index)
            val header = headerData[index]
            // Unknown codes, a null code and a missing base price all keep "--" in the colour for
            // a zero change.
            var valueText = "--"
            var valueColor = ColorUtils.getRiseFallColor(0.0)
            header.code?.run {
                when (this) {
                    "UPDOWN" -> {
                        valueText = QuoteCache.getInstance().formatField(contractVo, "Increment")
                        valueColor = ColorUtils.getRiseFallColor(zdfRatio)
                    }
                    "UPDOWN5D" -> {
                        // Each period column compares the last price with that period's base
                        // price, and a missing base price keeps the defaults.
                        itemData.basePriceData?.priceDay5?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "UPDOWN10D" -> {
                        itemData.basePriceData?.priceDay10?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "UPDOWN20D" -> {
                        itemData.basePriceData?.priceDay20?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "UPDOWN60D" -> {
                        itemData.basePriceData?.priceDay60?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "UPDOWN120D" -> {
                        itemData.basePriceData?.priceDay120?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "UPDOWNCURRYEAR" -> {
                        itemData.basePriceData?.priceYear?.run {
                            emitChangeRate(itemData, this@run) { rate, color ->
                                valueText = rate
                                valueColor = color
                            }
                        }
                    }
                    "TURNRATE" -> {
                        // Turnover, P/E, amplitude and amount keep the zero-change colour; only
                        // the price and change-rate columns are coloured by direction.
                        valueText = QuoteCache.getInstance().formatField(contractVo, "TurnoverRate")
                    }
                    "LASTPRICE" -> {
                        valueText = QuoteCache.getInstance().formatField(contractVo, "LastPrice")
                        valueColor = ColorUtils.getRiseFallColor(zdfRatio)
                    }
                    "PERATIO" -> {
                        valueText = QuoteCache.getInstance().formatField(contractVo, "PERatio")
                    }
                    "AMPLITUDE" -> {
                        valueText = QuoteCache.getInstance().formatField(contractVo, "SA")
                    }
                    "AMOUNT" -> {
                        valueText = QuoteCache.getInstance().formatField(contractVo, "Amount")
                    }
                    "UPDOWNSPEED" -> {
                        // sortValue is scaled by 100 before formatting, e.g. 0.0123 is passed as
                        // 1.23 with two decimals.
                        valueText = FormatParser.parse2StringWithPercent(itemData.sortValue.toDouble() * 100, 2, false)
                    }
                    "NETBIGIN" -> {
                        valueText = FormatParser.round2StringWithChinese(itemData.sortValue.toDouble(), 2)
                    }
                    else -> {

                    }
                }
            }
            targetView.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).visibility = View.VISIBLE
            // The same cell view is reused for every column type, and an empty formatted string is
            // shown as "--".
            targetView.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).text = if (TextUtils.isEmpty(valueText)) "--" else valueText
            targetView.findViewById<StockPriceOrZdfTextView>(R.id.tvPrice).setTextColor(valueColor)
        }
    }


    /**
     * Reports through a callback so that the caller's local text and colour are set in place; for
     * a base of 10.0 and a last price of 11.0 the rate is 0.1, formatted from 10.0 with two
     * decimals.
     */
    private fun emitChangeRate(itemData: InstrumentResultData.RankBean, basePrice: Double, callback: (rate: String, rateColor: Int) -> Unit) {
        // A zero base price, like missing dyna or static data, gives "--" instead of dividing by
        // zero.
        if (itemData.contractVo.dyna != null && itemData.contractVo.staticCodeVo != null && basePrice != 0.0) {
            val dynaVo = itemData.contractVo.dyna
            val lastPrice = dynaVo.lastPrice
            val changeRate = (lastPrice - basePrice) / basePrice
            callback("${FormatParser.parse2StringWithPercent(changeRate * 100, 2, true)}", ColorUtils.getRiseFallColor(changeRate))
        } else {
            callback("--", ColorUtils.getRiseFallColor(0.0))
        }
    }

    /**
     * Always claims the gesture, so no child, the scroll strip included, receives touches;
     * horizontal movement comes only through scrollToOffset and flingScroll.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
