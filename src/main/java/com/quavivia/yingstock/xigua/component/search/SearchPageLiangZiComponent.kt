/*
 * Shows up to three quantum stock picks on the search page in a list that does not scroll. Each
 * row has a bullish or bearish flag, a join date, a name, a change percent and an add/remove
 * watchlist icon. setData builds the adapter on its first call and only swaps the list after that.
 * refreshStockItem sends a STOCK payload so only the name and change of one row are rebound. The
 * watchlist icon checks login first, then adds or removes the stock through SelfStockManager, and
 * the shared listener redraws every row so the icons match SelfStockCache.
 */
package com.quavivia.yingstock.xigua.component.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.manager.SelfStockManager
import com.quavivia.yingstock.business.quote.vo.QuantumStockData.QuantumStockDataList
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.business.http.UrlBuilder
import com.libs.core.common.base.BaseView
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.TimeUtils

/**
 * The host context must be a BaseView, because updateSelfSelect casts it for every watchlist
 * request.
 */
class SearchPageLiangZiComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * One callback is shared by all add and remove requests. It is assigned in init after
     * initViews and before any row exists, so it is set before any tap can reach updateSelfSelect.
     */
    private val listener: SelfStockManager.SelfStockCallback

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

    /**
     * The layout must be inflated into this view first, because initViews and every later
     * findViewById look up views inside it.
     */
    init {
        LayoutInflater.from(context)
                .inflate(R.layout.component_search_page_liangzi, this, true)
        initViews()
        listener = object : SelfStockManager.SelfStockCallback() {
            override fun onAddResult(result: Boolean, text: String?) {
                // A failed request leaves the rows as they are. On success every row is rebound,
                // so each bindData reads SelfStockCache again and picks its icon, not just the row
                // that was tapped.
                if (!result) return
                //重新选中状态
                if (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() != null) {
                    (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() as StockListAdapter).notifyDataSetChanged()
                }
            }

            override fun onRemoveResult(result: Boolean, text: String?) {
                if (!result) return
                if (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() != null) {
                    (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() as StockListAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The click listeners are set once, in init, and read stockData only when tapped. A recycled
     * holder therefore acts on whatever item bindData gave it last.
     */
    private inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var stockData: QuantumStockDataList
        private var position: Int = 0

        init {
            itemView.setOnClickListener {
                if (ClickThrottle.isRapidClick()) return@setOnClickListener
                trackEvent("前往行情详情页")
                ActivityLauncher.launchQuoteDetailDefault(context, stockData.contractVO)
            }
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelf).setOnClickListener {
                toggleSelfSelect(stockData.contractVO)
            }
        }

        fun bindData(data: QuantumStockDataList, position: Int) {
            this.stockData = data
            this.position = position
            val direction = if (data.isSeeMore) "看多" else "看空"
            val iconRes = if (data.isSeeMore) R.mipmap.icon_quantum_up else R.mipmap.icon_quantum_down
            // tradedate is taken as seconds and multiplied by 1000 for milliseconds, so 1700000000
            // becomes 1700000000000. A null value shows "--".
            val joinTime = if (stockData.tradedate != null) TimeUtils.formatMMdd(stockData.tradedate!!.toLong() * 1000) else "--"
            itemView.findViewById<TextView>(R.id.tvJoinTime).text = joinTime
            itemView.findViewById<TextView>(R.id.tvStockDirection).text = direction
            itemView.findViewById<ImageView>(R.id.ivDirectionFlag).setImageResource(iconRes)
            bindNameAndChange()
            // The default is the add icon in red. If the contract is already in SelfStockCache, it
            // becomes the delete icon in grey.
            var iconText = itemView.context.getString(R.string.icon_choose_add)
            var finalColor = ContextCompat.getColor(itemView.context, R.color.color_E03C33)
            if (SelfStockCache.getInstance().containsContract(stockData.contractVO)) {
                iconText = itemView.context.getString(R.string.icon_quotation_delete2)
                finalColor = ContextCompat.getColor(itemView.context, R.color.color_CCCCCC)
            }
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelf).text = iconText
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelf).setTextColor(finalColor)
        }

        fun bindNameAndChange() {
            // The name and change start from the list item's own fields. A live quote replaces
            // both only when dyna and staticCodeVo are both present.
            var stockName: String? = if (TextUtils.isEmpty(stockData.stockName)) "--" else stockData.stockName
            // An empty applies counts as 0.0, which later gives the neutral grey colour.
            val zdf = if (!TextUtils.isEmpty(stockData.applies)) stockData.applies.toDouble() else 0.0
            var applies = zdf
            val staticCodeVo = stockData.contractVO.staticCodeVo
            val dyna = stockData.contractVO.dyna
            if (dyna != null && staticCodeVo != null) {
                stockName = if (!TextUtils.isEmpty(staticCodeVo.instrumentName)) staticCodeVo.instrumentName else stockName
                // Both paths hold the change as a fraction. For example, lastPrice 10.5 and
                // preClosePrice 10.0 give 0.05, and the next line multiplies that by 100 and
                // formats it to 5 with two decimals.
                applies = (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
            }
            val zdfStr = FormatParser.parse2StringWithPercent(applies * 100, 2, true)
            var finalColor = ContextCompat.getColor(itemView.context, R.color.color_333333)
            // The colour follows the sign: above zero is red, below zero is green, and exactly
            // zero stays dark grey.
            if (applies > 0) {
                finalColor = ContextCompat.getColor(itemView.context, R.color.color_E03C34)
            } else if (applies < 0) {
                finalColor = ContextCompat.getColor(itemView.context, R.color.color_1EA373)
            }
            itemView.findViewById<TextView>(R.id.tvStockName).text = stockName
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).text = zdfStr
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvStockZdf).setTextColor(finalColor)
        }
    }

    /**
     * A null list is accepted and shows no rows, because getItemCount treats null as size 0.
     */
    fun setData(dataList: List<QuantumStockDataList>?) {
        setAdapter(dataList)
    }

    /**
     * Does nothing before the first setData has created the adapter. The STOCK payload makes the
     * adapter call bindNameAndChange only, so the flag, date and watchlist icon stay as they are.
     */
    fun refreshStockItem(position: Int) {
        if (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() != null) {
            (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() as StockListAdapter).notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK)
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            trackEvent("前往极智选股")
            AppNavigator.openWeb(context, UrlBuilder.build("/information/#/quantum?fullscreen=1"))
        }
        // Vertical scrolling and nested scrolling are both turned off. The list then lays out all
        // of its at most three rows, and scrolling is left to the page that contains this card.
        findViewById<RecyclerView>(R.id.rvStockList).setLayoutManager(object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        findViewById<RecyclerView>(R.id.rvStockList).setNestedScrollingEnabled(false)
    }

    /**
     * Reusing the existing adapter keeps the RecyclerView's holders and lets updateStockList
     * refresh all rows with notifyDataSetChanged.
     */
    private fun setAdapter(dataList: List<QuantumStockDataList>?) {
        if (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() == null) {
            findViewById<RecyclerView>(R.id.rvStockList).setAdapter(StockListAdapter(dataList))
        } else {
            (findViewById<RecyclerView>(R.id.rvStockList).getAdapter() as StockListAdapter).updateStockList(dataList)
        }
    }

    private inner class StockListAdapter(var stockList: List<QuantumStockDataList>?) : RecyclerView.Adapter<StockViewHolder>() {

        fun updateStockList(stockList: List<QuantumStockDataList>?) {
            this.stockList = stockList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            return createItemHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
            bindItem(holder, position)
        }

        override fun onBindViewHolder(holder: StockViewHolder, position: Int, payloads: List<Any>) {
            bindItemWithPayloads(holder, position, payloads)
        }

        override fun getItemCount(): Int {
            // The card is capped at three rows: a list of 5 shows 3, a list of 2 shows 2, and null
            // shows 0.
            return Math.min(3, stockList?.size ?: 0)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_page_liangzi, parent, false)
            return StockViewHolder(itemView)
        }

        fun bindItem(holder: StockViewHolder, position: Int) {
            // getItemCount returns 0 for a null list, so this bind is reached only when stockList
            // is non-null.
            holder.bindData(stockList!![position], position)
        }

        fun bindItemWithPayloads(holder: StockViewHolder, position: Int, payloads: List<Any>) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder
            // for a full bind. Otherwise each payload is compared by identity with STOCK, and any
            // other payload causes no rebind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                for (payload in payloads) {
                    if (payload === CommonAdapterRefreshItemType.STOCK) {
                        holder.bindNameAndChange()
                    }
                }
            }
        }
    }

    /**
     * Logged-out users are sent to login first. The toggle runs after login only if the callback
     * reports true, and otherwise the tap has no effect.
     */
    private fun toggleSelfSelect(vo: ContractVo) {
        val userManager = UserManager.getInstance()
        if (!userManager.isLoggedIn) {
            AppNavigator.login(context, object : BooleanCallback {
                override fun onCallBack(b: Boolean) {
                    if (b) {
                        updateSelfSelect(vo)
                    }
                }
            })
        } else {
            updateSelfSelect(vo)
        }
    }

    /**
     * Add or remove is chosen from SelfStockCache at the moment of the tap. The result comes back
     * through listener, which redraws the rows.
     */
    private fun updateSelfSelect(vo: ContractVo) {
        if (SelfStockCache.getInstance().containsContract(vo)) {
            trackEvent("删除自选")
            SelfStockManager.removeSelfStock(vo, this.context as BaseView, listener)
        } else {
            trackEvent("添加自选")
            SelfStockManager.addSelfStock(vo, this.context as BaseView, listener)
        }
    }

    /**
     * Every event uses the same page and module names, so only the event name tells the row taps,
     * the more link and the watchlist actions apart.
     */
    private fun trackEvent(name: String?) {
        EventTracker.create().newEvent().setEventName(name).setPageName("搜索页").setModuleName("极智选股").report()
    }

}
