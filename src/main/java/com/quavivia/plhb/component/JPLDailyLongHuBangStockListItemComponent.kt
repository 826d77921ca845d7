/*
 * A FrameLayout row for one entry of a ranking list: a fixed name column plus a horizontally
 * scrollable strip of data cells whose order comes from header beans. Callers set the headers
 * first, then bind one of three bean types; each binder inflates one cell per header on first use,
 * reuses those cells afterwards, and fills each by the header's code. After binding, the strip
 * jumps to the offset given by the ScrollOffsetProvider so rows stay aligned with each other. A
 * scroll listener shows a gap line and shadow whenever the strip is scrolled away from its left
 * edge.
 */
package com.quavivia.plhb.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavivia.pbase.util.NumberUtils
import com.quavivia.pbase.widget.JPBSyncHScrollView
import com.quavivia.plhb.R
import com.quavivia.plhb.binding.DailyLonghubangStockListItemBinding
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.support.StockColorHelper
import java.util.Locale
import kotlin.math.abs

class JPLDailyLongHuBangStockListItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the shared horizontal offset each row scrolls to after binding; it is queried
     * inside a posted runnable, so the value read is the one current when the runnable runs, not
     * at bind time.
     */
    interface ScrollOffsetProvider {
        fun getScrollOffset() : Int
    }

    private lateinit var binding: DailyLonghubangStockListItemBinding

    /**
     * Null makes every binder return without touching the cells; the size fixes how many cells are
     * inflated on first bind.
     */
    private var stockHeaders: List<JPLStockListTabHeaderBean>? = null

    /**
     * When null, binding leaves the strip wherever it was.
     */
    private var callBack: ScrollOffsetProvider? = null

    init {
        val mInflater = LayoutInflater.from(context)
        binding = DailyLonghubangStockListItemBinding.inflate(mInflater, this, true)
        // Hidden at start because a freshly inflated strip sits at offset 0.
        setGapLineVisible(false)

        // l is the new horizontal scroll position, so l = 0 hides the line and shadow and l = 12
        // shows them.
        binding.stockDataScroll.addScrollListener(JPBSyncHScrollView.OnSyncScrollChangedListener { target, l, t, oldL, oldT ->
            setGapLineVisible(l > 0)
        })
    }

    // Intercept every touch so child views never receive it.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because of this the data strip never scrolls from its own touches; it moves only through
        // scrollContentTo, flingContent and the callback offset.
        return true
    }

    /**
     * Returns this so it can be chained with setStockHeaders.
     */
    fun setCallBack(
        callBack: ScrollOffsetProvider
    ) : JPLDailyLongHuBangStockListItemComponent {

        this.callBack = callBack

        return this
    }

    /**
     * Cells already inflated are not rebuilt; if the new list has a different size, the binders
     * skip every cell and old text stays on screen.
     */
    fun setStockHeaders(
        stockHeaders: List<JPLStockListTabHeaderBean>?
    ) : JPLDailyLongHuBangStockListItemComponent {

        this.stockHeaders = stockHeaders

        return this
    }

    /**
     * Only the horizontal axis moves; y is always 0.
     */
    fun scrollContentTo(newOffset: Int) {
        binding.stockDataScroll.scrollTo(newOffset, 0)
    }

    fun flingContent(velocityX: Int) {
        binding.stockDataScroll.fling(velocityX)
    }

    fun setItemData(
        itemData: JPLBaseServiceBean.DailyLongHuBangBean
    ) {

        // TextUtils.isEmpty treats null and "" alike, so both show "--".
        binding.stockName.text = if (TextUtils.isEmpty(itemData.instName)) "--"
        else itemData.instName
        // Exchange and instrument ids are joined then uppercased, e.g. "sh" + "600000" gives
        // "SH600000".
        binding.stockMarketCode.text = (itemData.exchangeID + itemData.instrumentID).uppercase(Locale.getDefault())
        // Stock rows show the name-and-code container and hide the single name view; department
        // rows do the reverse.
        binding.name.visibility = View.GONE
        binding.stockNameContainer.visibility = View.VISIBLE

        bindDailyLongHuBangDataColumns(itemData)
        // Runs after binding so a reused row takes the list's current offset instead of the one it
        // had before.
        scrollToCallbackOffset()
    }

    private fun bindDailyLongHuBangDataColumns(
        bean: JPLBaseServiceBean.DailyLongHuBangBean
    ) {
        val headers = stockHeaders ?: return

        // Cells are built only for an empty strip, one per header; later binds reuse them.
        if (binding.stockDataContainer.childCount == 0) {
            val headerSize = headers.size
            for (index in 0 until headerSize) {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.jpl_item_daily_longhubang_single_index_view,
                    binding.stockDataContainer,
                    false
                )
                binding.stockDataContainer.addView(itemView)
            }
        }

        // Guards against headers whose size changed after the cells were built; indexing would
        // otherwise read past the list.
        if (headers.size != binding.stockDataContainer.childCount) {
            return
        }

        val childCount = binding.stockDataContainer.childCount
        for (index in 0 until childCount) {

            val itemView = binding.stockDataContainer.getChildAt(index)
            var columnContent = "--"
            // Grey is the default for columns that have no sign-based color.
            var columnColor = ContextCompat.getColor(context, R.color.jpb_color_333333)
            // true shows the value in tvDescription instead of tvPrice
            var columnProtClosePrice = false
            // A code not handled below leaves the cell showing "--" in grey.
            when(headers[index].code) {
                "1" -> {
                    // upDown is a fraction scaled to percent, so 0.0123 is passed to the formatter
                    // as 1.23.
                    columnContent = NumberUtils.formatSignedPercent(bean.upDown * 100, 2, true)
                    columnColor = StockColorHelper.getChangeColor(context, bean.upDown)
                    columnProtClosePrice = false
                }
                "2" -> {
                    // Net purchase is buys minus sells, e.g. 500 - 800 = -300, and its color
                    // follows that sign.
                    val netPurchase = bean.totalBuySum - bean.totalSaleSum
                    columnContent = NumberUtils.formatWithUnits(netPurchase, 2)
                    columnColor = StockColorHelper.getChangeColor(context, netPurchase)
                    columnProtClosePrice = false
                }
                "3" -> {
                    // ms is shown as plain text in the description view and keeps the grey color.
                    columnContent = bean.ms
                    columnProtClosePrice = true
                }
                "4" -> {
                    // abs means the column shows only the size of the buy total, whatever sign it
                    // carries.
                    columnContent = NumberUtils.formatWithUnits(abs(bean.totalBuySum), 2)
                    columnProtClosePrice = false
                }
                "5" -> {
                    columnContent = NumberUtils.formatSignedPercent(bean.buyRatio * 100, 2, false)
                    columnProtClosePrice = false
                }
                "6" -> {
                    columnContent = NumberUtils.formatWithUnits(abs(bean.totalSaleSum), 2)
                    columnProtClosePrice = false
                }
                "7" -> {
                    columnContent = NumberUtils.formatSignedPercent(bean.salRatio * 100, 2, false)
                    columnProtClosePrice = false
                }
            }

            val tvPriceView = itemView.findViewById<TextView>(R.id.tvPrice)
            val tvDescriptionView = itemView.findViewById<TextView>(R.id.tvDescription)
            // Both visibilities are set each time because the same cell may have shown the other
            // view on an earlier bind.
            if (columnProtClosePrice) {
                tvPriceView.visibility = View.GONE
                tvDescriptionView.visibility = View.VISIBLE
                // An empty ms string falls back to "--" here.
                tvDescriptionView.text = if (TextUtils.isEmpty(columnContent)) "--" else columnContent
                tvDescriptionView.setTextColor(columnColor)
            } else {
                tvPriceView.visibility = View.VISIBLE
                tvDescriptionView.visibility = View.GONE
                tvPriceView.text = if (TextUtils.isEmpty(columnContent)) "--" else columnContent
                tvPriceView.setTextColor(columnColor)
            }
        }
    }

    /**
     * Department rows show only the single name view and a strip of counts and amounts.
     */
    fun setSalesDepartmentStatisticsItemData(itemData: JPLBaseServiceBean.DetailBean) {
        binding.name.text = if (TextUtils.isEmpty(itemData.secName)) "--" else itemData.secName
        binding.name.visibility = View.VISIBLE
        binding.stockNameContainer.visibility = View.GONE

        bindDetailDataColumns(itemData)
        scrollToCallbackOffset()
    }

    private fun bindDetailDataColumns(
        bean: JPLBaseServiceBean.DetailBean
    ) {
        // Same build-once-then-reuse flow as the stock binder.
        val headers = stockHeaders ?: return
        if (binding.stockDataContainer.childCount == 0) {
            val headerSize = headers.size
            for (index in 0 until headerSize) {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.jpl_item_daily_longhubang_single_index_view,
                    binding.stockDataContainer,
                    false
                )
                binding.stockDataContainer.addView(itemView)
            }
        }

        if (headers.size != binding.stockDataContainer.childCount) {
            return
        }

        val childCount = binding.stockDataContainer.childCount
        for (index in 0 until childCount) {

            val itemView = binding.stockDataContainer.getChildAt(index)
            var columnContent = "--"
            // Fixed here: every column in this table uses grey text.
            val columnColor = ContextCompat.getColor(context, R.color.jpb_color_333333)
            // Codes are matched as exact strings; any other code shows "--".
            when(headers[index].code) {
                "BuyAmount" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.buyAmount, 2)
                }
                "ListNum" -> {
                    columnContent = bean.listNum.toString()
                }
                "BuyNum" -> {
                    columnContent = bean.buyNum.toString()
                }
                "SellNum" -> {
                    columnContent = bean.sellNum.toString()
                }
                "Total" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.total, 2)
                }
                "SellAmount" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.sellAmount, 2)
                }
            }

            val tvPriceView = itemView.findViewById<TextView>(R.id.tvPrice)
            val tvDescriptionView = itemView.findViewById<TextView>(R.id.tvDescription)
            // A cell last used for a description column is switched back to the price view.
            tvPriceView.visibility = View.VISIBLE
            tvDescriptionView.visibility = View.GONE
            tvPriceView.text = if (TextUtils.isEmpty(columnContent)) "--" else columnContent
            tvPriceView.setTextColor(columnColor)
        }
    }

    private fun setGapLineVisible(visible: Boolean) {
        // INVISIBLE keeps the views' space, so toggling them does not shift the row's layout.
        binding.gapLine.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.shadow.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Moves the horizontal scroll to the offset supplied by the callback.
    private fun scrollToCallbackOffset() {
        callBack?.let {
            // Posting defers the scroll to the view's message queue, so it runs after the current
            // bind instead of during it.
            binding.stockDataScroll.post {
                binding.stockDataScroll?.run {
                    // The offset is read when the runnable runs, so the latest shared position is
                    // applied.
                    scrollTo(it.getScrollOffset(), 0)
                    smoothScrollTo(it.getScrollOffset(), 0)
                }

            }
        }
    }

    /**
     * Individual-stock rows reuse the name-and-code container with this bean's own field names.
     */
    fun setIndividualStockItemData(
        itemData: JPLBaseServiceBean.IndividualStockBean
    ) {

        binding.stockName.text = if (TextUtils.isEmpty(itemData.instruName)) "--"
        else itemData.instruName
        // Same join and uppercase as setItemData, using exchID and instruid.
        binding.stockMarketCode.text = (itemData.exchID + itemData.instruid).uppercase(Locale.getDefault())
        binding.name.visibility = View.GONE
        binding.stockNameContainer.visibility = View.VISIBLE

        bindIndividualStockDataColumns(itemData)
        scrollToCallbackOffset()
    }

    private fun bindIndividualStockDataColumns(
        bean: JPLBaseServiceBean.IndividualStockBean
    ) {
        // Same build-once-then-reuse flow; headers must be set before this runs or nothing is
        // bound.
        val headers = stockHeaders ?: return

        if (binding.stockDataContainer.childCount == 0) {
            val headerSize = headers.size
            for (index in 0 until headerSize) {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.jpl_item_daily_longhubang_single_index_view,
                    binding.stockDataContainer,
                    false
                )
                binding.stockDataContainer.addView(itemView)
            }
        }

        if (headers.size != binding.stockDataContainer.childCount) {
            return
        }

        val childCount = binding.stockDataContainer.childCount
        for (index in 0 until childCount) {

            val itemView = binding.stockDataContainer.getChildAt(index)
            var columnContent = "--"
            var columnColor = ContextCompat.getColor(context, R.color.jpb_color_333333)
            // Only the NetValue column gets a sign-based color; the others stay grey.
            when(headers[index].code) {
                "SellSum" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.sellSum, 2)
                }
                "Total" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.total, 2)
                }
                "BuySum" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.buySum, 2)
                }
                "NetValue" -> {
                    columnContent = NumberUtils.formatWithUnits(bean.netValue, 2)
                    // A negative net value gets the falling color and a positive one the rising
                    // color, per StockColorHelper.
                    columnColor = StockColorHelper.getChangeColor(context, bean.netValue)
                }
                "ListNum" -> {
                    columnContent = bean.listNum.toString()
                }
            }

            val tvPriceView = itemView.findViewById<TextView>(R.id.tvPrice)
            val tvDescriptionView = itemView.findViewById<TextView>(R.id.tvDescription)
            tvPriceView.visibility = View.VISIBLE
            tvDescriptionView.visibility = View.GONE
            tvPriceView.text = if (TextUtils.isEmpty(columnContent)) "--" else columnContent
            tvPriceView.setTextColor(columnColor)
        }
    }
}
