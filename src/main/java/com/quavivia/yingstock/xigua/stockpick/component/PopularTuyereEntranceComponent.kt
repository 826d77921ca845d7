/*
 * Shows up to six hot plates, two per pager page, keeps them subscribed to live quotes, and turns
 * each quote callback into a payload-targeted page refresh. setPlateListData filters input into
 * plateList, rebuilds the pager and registers every plate contract. codeIndex maps a plate obj to
 * its plateList index, and index / 2 gives its page. Instrument-list callbacks store up to two
 * stocks per plate and register them in codePositions, so later stock quotes reach every page
 * showing that stock. setStockDynaManager must precede setPlateListData, because registration
 * skips subscribing while the manager is null.
 */
package com.quavivia.yingstock.xigua.stockpick.component

import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.quavivia.yingstock.xigua.widget.HotTuyereFooter
import com.lib.mvvm.util.Logger
import quote.DynaOuterClass

class PopularTuyereEntranceComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), QuoteSubscriber.Callback {

    /**
     * Payload tags passed to notifyItemChanged. bindItemWithPayloads maps each one to a single
     * holder update instead of a full rebind.
     */
    companion object {
        const val PAYLOAD_REFRESH = 1
        const val PAYLOAD_MIN_EVENT = 2
        const val PAYLOAD_STOCK_LIST = 3
        const val PAYLOAD_QUOTE = 4
    }

    private val plateList = mutableListOf<QuoteFundsBean>()
    private val codeIndex = LinkedHashMap<String, Int>()  //key: 板块合约 obj  value：索引
    /**
     * A stock may sit in several plates, so each obj keeps a set of plate indices. The set ignores
     * duplicates when the same plate reports its list again.
     */
    private val codePositions = LinkedHashMap<String, MutableSet<Int>>()  //key: 个股合约 obj  value：所属板块索引

    private var adapter: PlateAdapter? = null
    private var stockDynaManager: QuoteSubscriberImpl? = null
    private var currentPage = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.component_popular_tuyere_entrance, this, true)
        bindListeners()

    }

    /**
     * Static and dynamic callbacks do the same work: they refresh the page of a matching plate,
     * then send a quote update to every page listing key as a stock.
     */
    override fun onStaticCallBack(
        key: String?,
        staticCodeVo: StaticCodeVo?
    ) {
        refreshItem(key)
        notifyQuoteChanged(key)
    }

    override fun onDynaCallBack(key: String?, dynaVo: DynaOuterClass.Dyna?) {
        refreshItem(key)
        notifyQuoteChanged(key)
    }

    override fun onMinChart(key: String?, minEvent: MinEvent?) {
        updateMinEvent(key, minEvent)
    }

    override fun onInstListContracts(key: String?, contractVos: List<ContractVo>?) {
        updateStockList(key, contractVos)
    }

    fun setStockDynaManager(manager: QuoteSubscriberImpl?) {
        stockDynaManager = manager
    }

    /**
     * Entries are taken in order until six are kept. The two listed inst codes, compared ignoring
     * case, are skipped and do not count toward the six. Empty data, or data holding only skipped
     * codes, hides the component and returns before the pager or registrations change.
     */
    fun setPlateListData(data: List<QuoteFundsBean>?) {
        plateList.clear()
        if (!data.isNullOrEmpty()) {
            /* 热门风口板块只展示六个板块*/
            for (quoteFundsBean in data) {
                if (plateList.size == 6){
                    break
                }
                // 排除特殊板块
                if (quoteFundsBean.instCode.equals("GN031283",true)
                    || quoteFundsBean.instCode.equals("GN031398",true))
                    continue

                plateList.add(quoteFundsBean)
            }
        }

        if (plateList.isEmpty()) {
            setVisible(false)
            return
        }
        setVisible(true)
        updatePager()
        registerContracts()
    }

    private fun bindListeners() {

        findViewById<ConstraintLayout>(R.id.contentLayout).setOnClickListener {
            // The click is tracked before the debounce check, so rapid repeat clicks are still
            // tracked but do not open the list page again.
            trackPlateClick("查看热门风口页")
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            ActivityLauncher.launchPopularTuyereList(context)
        }

        findViewById<ViewPager2>(R.id.vpContent).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The indicator follows the selected page. updatePager sets it again after data
                // changes.
                currentPage = position
                findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator)?.setSelectedIndex(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Logger.debug("vpPlateListContainer"," position = $position  positionOffset = $positionOffset  positionOffsetPixels = $positionOffsetPixels")
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logger.debug("vpPlateListContainer"," state = $state")
            }
        })

        findViewById<SmartRefreshLayout>(R.id.srh_rmfk).setRefreshFooter(HotTuyereFooter(context))
        findViewById<SmartRefreshLayout>(R.id.srh_rmfk).setFooterInsetStart(-116F)

        // Stays hidden until setPlateListData keeps at least one plate.
        setVisible(false)
    }

    private fun updatePager() {
        // The adapter is created and attached on the first call only. Later calls hand it the new
        // list, which it copies and redraws with notifyDataSetChanged. The indicator then gets the
        // page count, so 5 plates give 3 pages.
        adapter.let {
            if (it == null){
                adapter = PlateAdapter(plateList)
                findViewById<ViewPager2>(R.id.vpContent).adapter = adapter
            }else{
                it.setPlates(plateList)
            }
        }
        findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator).setDataSize(adapter!!.itemCount)
        findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator).setSelectedIndex(findViewById<ViewPager2>(R.id.vpContent).currentItem)
    }

    private fun registerContracts() {
        codePositions.clear()
        codeIndex.clear()
        plateList.forEachIndexed { index, fundsBean ->
            with(fundsBean.contractVo) {
                if (this != null) {
                    this.market = "AHZSECTOR"
                    this.setStartId(0)
                    this.setEndId(Integer.MAX_VALUE.toLong())
                    codeIndex[obj] = index
                    stockDynaManager?.apply {
                        this.addStaticContract(this@with)
                        this.addMinContract(this@with)
                        this.addInstListContract(this@with)
                    }
                }
            }
        }
        // The three subscriptions are issued once after every plate is added, not once per plate.
        stockDynaManager?.apply {
            subscribeStatic()
            subscribeMin()
            subscribeInstList()
        }


    }

    private fun refreshItem(key: String?) {
        // A key missing from codeIndex, such as a stock obj arriving through onDynaCallBack, falls
        // back to 0 and refreshes page 0. updateMinEvent and updateStockList return instead.
        val index = codeIndex[key] ?: 0
        if (index < 0 || index >= plateList.size)
            return

        // Two plates per page: with five plates, index 4 maps to page 2, the trailing single-plate
        // page.
        val adapterPosition  = index/2
        if (adapterPosition < 0 || adapterPosition >= (adapter?.itemCount ?: 0))
            return

        adapter?.notifyItemChanged(adapterPosition, PAYLOAD_REFRESH)
    }

    fun updateMinEvent(key: String?, minEvent: MinEvent?) {
        val index = codeIndex[key] ?: return
        if (index < 0 || index >= plateList.size)
            return

        // Stored on the bean before the page is notified. The adapter and container lists hold the
        // same bean objects, since addAll copies references, not beans.
        plateList[index].minEvent = minEvent


        val adapterPosition = index/2
        if (adapterPosition < 0 || adapterPosition >= (adapter?.itemCount ?: 0))
            return

        adapter?.notifyItemChanged(adapterPosition, PAYLOAD_MIN_EVENT)
    }

    fun updateStockList(key: String?, stockList: List<ContractVo>?) {
        val index = codeIndex[key] ?: return
        if (index < 0 || index >= plateList.size)
            return

        // The plate gets a fresh list holding at most the first two contracts, so five reported
        // stocks keep only the first two. Null or empty input leaves it empty.
        plateList[index].stockList = mutableListOf<ContractVo>()
        if (!stockList.isNullOrEmpty()) {
            plateList[index].stockList.addAll(if (stockList.size > 2) stockList.subList(0, 2) else stockList)
        }

        val adapterPosition  = index/2
        if (adapterPosition >= 0 && adapterPosition < (adapter?.itemCount ?: 0)) {
            adapter?.notifyItemChanged(adapterPosition, PAYLOAD_STOCK_LIST)
        }

        // Registration runs even when the page is out of range, and subscribeStatic is called
        // again on every list update.
        registerStockCodes(plateList[index].stockList, index)
    }

    private fun registerStockCodes(stockList: List<ContractVo>?, index: Int) {
        if (stockList != null) {
            for (stock in stockList) {
                codePositions.getOrPut(stock.obj) { LinkedHashSet() }
                    .add(index)
                stockDynaManager?.addStaticContract(stock)
            }
        }
        stockDynaManager?.subscribeStatic()

    }

    private fun notifyQuoteChanged(key: String?) {
        // Keys not mapped as stocks return here. A page whose two plates share a stock is notified
        // twice with PAYLOAD_QUOTE.
        val indices = codePositions[key] ?: return
        for (index in indices){
            if (index < 0 || index >= plateList.size)
                continue

            val adapterPosition = index /2
            if (adapterPosition < 0 || adapterPosition >= adapter?.itemCount?:0)
                continue

            adapter?.notifyItemChanged(adapterPosition, PAYLOAD_QUOTE)
        }
    }

    private fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    private fun trackPlateClick(result : String) {
        EventTracker.create().builder().eventName("点击热门风口模块")
            .pageName("选股页")
            .content(result)
            .track()
    }

    /**
     * Holds its own copy of the plate list, grouped in pairs per page. The pairing must match the
     * index / 2 mapping used by the notify helpers.
     */
    private inner class PlateAdapter(plateList: List<QuoteFundsBean>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val plates = mutableListOf<QuoteFundsBean>()

        init {
            plateList?.let { this.plates.addAll(it) }
        }

        fun setPlates(plateList: List<QuoteFundsBean>?) {
            this.plates.clear()
            plateList?.let { this.plates.addAll(it) }
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        /**
         * One page per pair plus one for an odd leftover: 5 plates give 2 + 1 = 3 pages, and 6
         * give 3.
         */
        override fun getItemCount(): Int {
            return if (hasTrailingItem()) {
                plates.size / 2 + 1
            } else {
                plates.size / 2
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as PlateModuleHolder, position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            bindItemWithPayloads(holder as PlateModuleHolder, position, payloads)
        }

        private fun hasTrailingItem(): Boolean {
            return plates.size % 2 != 0
        }

        private fun createItemHolder(parent: ViewGroup, viewType: Int): PlateModuleHolder {
            return PlateModuleHolder(
                LayoutInflater.from(context).inflate(R.layout.item_vp_popular_tuyere_entrance, parent, false)
            )
        }

        private fun bindItem(holder: PlateModuleHolder, position: Int) {
            val from = position * 2
            // Only the trailing page is cut short. With 5 plates, page 2 takes subList(4, 5), and
            // every other page takes two plates.
            val to = if (hasTrailingItem() && position >= plates.size / 2) plates.size else from + 2
            holder.bindPlates(plates.subList(from, to), position)
        }

        private fun bindItemWithPayloads(holder: PlateModuleHolder, position: Int, payloads: List<Any>) {
            // With no payloads, the base method falls through to the full bind. Otherwise each
            // payload in a possibly merged list triggers its own holder update, and unknown
            // payloads are ignored.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                for (payload in payloads) {
                    if (payload == PAYLOAD_REFRESH) {
                        holder.refresh()
                    } else if (payload == PAYLOAD_MIN_EVENT) {
                        holder.updateMinEvent()
                    } else if (payload == PAYLOAD_STOCK_LIST) {
                        holder.updateStockList()
                    } else if (payload == PAYLOAD_QUOTE) {
                        holder.updateQuote()
                    }
                }
            }
        }

    }

    private inner class PlateModuleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindPlates(plates: List<QuoteFundsBean>, position: Int) {
            // The page position is passed on so the container can number its two plates.
            itemView.findViewById<PTEPlateModuleContainerComponent>(R.id.cpPlateModuleContainer)
                .bindFunds(plates, position)
        }

        fun refresh() {
            itemView.findViewById<PTEPlateModuleContainerComponent>(R.id.cpPlateModuleContainer).refresh()
        }

        fun updateMinEvent() {
            itemView.findViewById<PTEPlateModuleContainerComponent>(R.id.cpPlateModuleContainer).updateMinEvent()
        }

        fun updateStockList() {
            itemView.findViewById<PTEPlateModuleContainerComponent>(R.id.cpPlateModuleContainer).updateStockList()
        }

        fun updateQuote() {
            itemView.findViewById<PTEPlateModuleContainerComponent>(R.id.cpPlateModuleContainer).updateQuote()
        }

    }

}
