/*
 * Shows a ranked list of Shanghai/Shenzhen stocks for a chosen market and ranking type, with live
 * price updates. The market is picked in a bottom-sheet dialog and the ranking type from a
 * four-column grid of tabs; either choice calls requestRankData, whose RankDataCallback hands
 * results to updateRankList. updateRankList fills a StockListAdapter trimmed to ten rows plus a
 * "more" footer, then subscribes every shown contract through quoteSubscriber. Pushed quotes come
 * back through onDynaCallBack and onStaticCallBack and redraw only the matching row.
 * selectedMarket and selectedRankType are the shared state that the request, the callback's
 * staleness check, the header label and the footer navigation all read.
 */
package com.quavivia.yingstock.xigua.component.quote

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.quote.activity.RankDetailActivity
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseView
import com.libs.core.common.utils.ColorUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import kotlin.math.min

/**
 * Implements QuoteSubscriber.Callback so pushed dyna and static quotes for subscribed contracts
 * arrive here and are routed to the rank list adapter.
 */
class SHSZRankComponent :
    FrameLayout, QuoteSubscriber.Callback, SHSZRankStockListComponent.SortChangeListener {
    // 选项
    private var typeOptions: List<LongHuBangTabTypeBean>? = null

    // 市场选项
    private var marketOptions: List<LongHuBangTabTypeBean>? = null

    // 选项
    private var tabAdapter: TabOptionAdapter? = null

    // 已选市场
    private var selectedMarket: LongHuBangTabTypeBean? = null

    // 已选排名类型
    private var selectedRankType: LongHuBangTabTypeBean? = null

    // 弹框
    private var marketDialog: XGCommonBottomFragmentDialog? = null

    /**
     * Property initializers run before any constructor body, so the host context must be an
     * AppCompatActivity or construction fails with a ClassCastException. One subscriber is shared
     * by every rank load, and contracts are added to it on each successful load.
     */
    private val quoteSubscriber =
        QuoteSubscriberImpl("rank", context as AppCompatActivity, this)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attaching to this FrameLayout (attachToRoot true) makes the layout's views children of
        // the component, which is what lets the later findViewById calls on this resolve them.
        LayoutInflater.from(context).inflate(R.layout.component_shsz_rank, this, true)
        findViewById<TextView>(R.id.tvMarketSwitch).setOnClickListener {
            // Rapid repeated taps are dropped so only one dialog open is attempted per burst.
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            showMarketDialog()
        }

        // 获取选项
        getMarketOptionList()
        // Must run after getMarketOptionList, because that call sets selectedMarket on first use;
        // refreshMarketLabel dereferences it with !!, so swapping the two lines throws.
        refreshMarketLabel()

        // Four columns, so the eight ranking types lay out as two rows of four.
        findViewById<RecyclerView>(R.id.rvTypeOptions).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rvTypeOptions).addItemDecoration(GridGapDecoration(AutoSizeUtils.dp2px(context, 9f), ContextCompat.getColor(context, R.color.white)))

        // Builds the tab adapter and sets selectedRankType to the first option. No data is
        // requested during construction; the host has to call refresh() to load the first list.
        initTypeOptions()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Every dyna push only triggers a row redraw; the row reads the latest values from its
     * contract when it rebinds.
     */
    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        notifyStockChanged(obj)
    }

    override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
        notifyStockChanged(obj)
    }

    /**
     * The rank list adapter is created lazily by the first successful load, so pushes that arrive
     * before that are ignored.
     */
    private fun notifyStockChanged(obj: String?) {
        val adapter = findViewById<RecyclerView>(R.id.rvRankList).adapter
        if (adapter != null) {
            (adapter as StockListAdapter).notifyStockChanged(obj)
        }
    }



    /**
     * Public entry point that re-requests with the current market and rank type. This is also how
     * the first load is started.
     */
    fun refresh() {
        requestRankData()
    }

    private fun initTypeOptions() {
        // The first call builds the options and adapter. Later calls, such as after a market
        // change, reuse the same typeOptions list, whose isSelected flags the caller has already
        // reset, and only redraw.
        if (tabAdapter == null) {
            typeOptions = getTypeOptionList()
            tabAdapter = TabOptionAdapter(typeOptions)
            // The tab view holder updates the isSelected flags before invoking this. The type
            // comparison here decides whether a new request is made; selectedRankType is always
            // set by getTypeOptionList before any tab can be tapped.
            tabAdapter!!.onTabSelected = { bean ->
                if (bean.type != selectedRankType!!.type) {
                    selectedRankType = bean
                    requestRankData()
                }
            }
            findViewById<RecyclerView>(R.id.rvTypeOptions).adapter = tabAdapter
        } else {
            tabAdapter!!.updateTabItems(typeOptions)
        }
    }

    // 获取选项
    private fun getTypeOptionList(): List<LongHuBangTabTypeBean> {
        val list = ArrayList<LongHuBangTabTypeBean>()
        val bean1 = LongHuBangTabTypeBean()
        bean1.name = "涨幅榜"
        bean1.type = "1"
        list.add(bean1)

        val bean2 = LongHuBangTabTypeBean()
        bean2.name = "跌幅榜"
        bean2.type = "0"
        list.add(bean2)
        val bean3 = LongHuBangTabTypeBean()
        bean3.name = "换手率"
        bean3.type = "TURNRATE"
        list.add(bean3)
        val bean4 = LongHuBangTabTypeBean()
        bean4.name = "成交额"
        bean4.type = "AMOUNT"
        list.add(bean4)
        val bean5 = LongHuBangTabTypeBean()
        bean5.name = "振幅榜"
        bean5.type = "AMPLITUDE"
        list.add(bean5)
        val bean6 = LongHuBangTabTypeBean()
        bean6.name = "市盈率"
        bean6.type = "PERATIO"
        list.add(bean6)
        val bean7 = LongHuBangTabTypeBean()
        bean7.name = "主力净流入"
        bean7.type = "NETBIGIN"
        list.add(bean7)
        val bean8 = LongHuBangTabTypeBean()
        bean8.name = "涨速榜"
        bean8.type = "UPDOWNSPEED"
        list.add(bean8)
        // 设置默认选中
        list[0].isSelected = true
        // The first entry (type "1") becomes the default both visually and in state; the
        // market-change handler relies on index 0 being this default.
        selectedRankType = list[0]
        return list
    }

    private fun showMarketDialog() {
        // Prevents a second dialog while one is visible; the dismiss listener below clears the
        // reference so the next tap builds a fresh one.
        if (marketDialog != null && marketDialog!!.isDialogShowing) {
            return
        }
        // A new content view and adapter are built on every open, but they wrap the cached
        // marketOptions list, so selection flags persist across openings.
        marketDialog = XGCommonBottomFragmentDialog.Builder.init()
            .setContentView(getMarketListDialogView()).create()

        marketDialog!!.isCancelable = true
        marketDialog!!.show(
            (context as AppCompatActivity).supportFragmentManager,
            "MarketList"
        )

        // Nulling the reference on dismiss is what lets the guard above allow the dialog to
        // reopen.
        marketDialog?.dialog?.setOnDismissListener {
            marketDialog = null
        }
    }

    /**
     * Builds the dialog body: a divided list of markets, a top area and a cancel button that both
     * dismiss, and a selection handler that switches market.
     */
    private fun getMarketListDialogView(): View {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_market_list, null)
        val rvMarketList = contentView.findViewById<RecyclerView>(R.id.rvMarketList)


        rvMarketList.layoutManager = LinearLayoutManager(context)

        rvMarketList.addItemDecoration(ItemGapDecoration(AutoSizeUtils.pt2px(context, 1f), ContextCompat.getColor(context, R.color.color_dbdbdb)))

        // getMarketOptionList also re-marks the entry whose type equals selectedMarket, so the
        // current market is highlighted when the dialog opens.
        rvMarketList.adapter = MarketTypeAdapter(getMarketOptionList())
        val marketTypeAdapter = rvMarketList.adapter as MarketTypeAdapter
        marketTypeAdapter.onItemSelected = { itemBean, _ ->
            if (itemBean.type != selectedMarket!!.type) {
                selectedMarket = itemBean
                // A new market resets the ranking type to the first tab. For example, with
                // "AMOUNT" selected, switching market clears all flags, marks index 0 (type "1")
                // and sets selectedRankType to it before requesting.
                for (bean in typeOptions!!) {
                    bean.isSelected = false
                }
                typeOptions!![0].isSelected = true
                // 设置默认选择
                selectedRankType = typeOptions!![0]

                // Order matters: the label and tabs are updated and the dialog dismissed before
                // requestRankData, which reads the new selectedMarket and selectedRankType.
                refreshMarketLabel()
                initTypeOptions()
                marketDialog?.dismiss()
                // 刷新列表
                requestRankData()
            }
        }
        // The area above the list acts as a tap-outside-to-close region.
        contentView.findViewById<View>(R.id.viewTop).setOnClickListener {
            marketDialog?.dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener { marketDialog?.dismiss() }
        return contentView
    }

    /**
     * Throws if selectedMarket is still null, so it must follow a getMarketOptionList call.
     */
    private fun refreshMarketLabel() {
        findViewById<TextView>(R.id.tvMarket).text = selectedMarket!!.name
    }

    private fun getMarketOptionList(): List<LongHuBangTabTypeBean> {
        // The nine markets are built once and cached. Their type strings are passed unchanged to
        // QuoteRequests and RankDetailActivity.
        if (marketOptions == null) {
            marketOptions = ArrayList()

            val bean1 = LongHuBangTabTypeBean()
            bean1.name = "沪深全市场"
            bean1.type = "STOCK.SHSZ"
            (marketOptions as ArrayList).add(bean1)

            val bean2 = LongHuBangTabTypeBean()
            bean2.name = "沪深主板"
            bean2.type = "MAIN.SHSZ"
            (marketOptions as ArrayList).add(bean2)

            val bean3 = LongHuBangTabTypeBean()
            bean3.name = "沪全市场"
            bean3.type = "STOCK.SH"
            (marketOptions as ArrayList).add(bean3)

            val bean4 = LongHuBangTabTypeBean()
            bean4.name = "深全市场"
            bean4.type = "STOCK.SZ"
            (marketOptions as ArrayList).add(bean4)

            val bean5 = LongHuBangTabTypeBean()
            bean5.name = "融资融券"
            bean5.type = "RZRQ.SHSZ"
            (marketOptions as ArrayList).add(bean5)

            val bean6 = LongHuBangTabTypeBean()
            bean6.name = "沪深港通"
            bean6.type = "HSGT.SHSZ"
            (marketOptions as ArrayList).add(bean6)

            val bean7 = LongHuBangTabTypeBean()
            bean7.name = "上证50"
            bean7.type = "000016.SH"
            (marketOptions as ArrayList).add(bean7)

            val bean8 = LongHuBangTabTypeBean()
            bean8.name = "沪深300"
            bean8.type = "000300.SH"
            (marketOptions as ArrayList).add(bean8)

            val bean9 = LongHuBangTabTypeBean()
            bean9.name = "中证500"
            bean9.type = "000905.SH"
            (marketOptions as ArrayList).add(bean9)

        }
        marketOptions?.run {
            // On the first call the first market (type "STOCK.SHSZ") becomes the default. Later
            // calls only set the flag on the entry matching selectedMarket; they do not clear the
            // others, and the dialog's item click keeps the flags exclusive.
            if (selectedMarket == null) {
                this[0].isSelected = true
                selectedMarket = this[0]
            } else {
                for (bean in this) {
                    if (bean.type == selectedMarket!!.type) {
                        bean.isSelected = true
                    }
                }
            }
        }

        return marketOptions!!
    }

    private fun requestRankData() {
        // Both selections must be non-null or no request is sent and the list stays as it was.
        selectedMarket?.let { market ->
            // 获取选中的排行榜类型
            selectedRankType?.let { rankType ->
                // 涨幅榜与跌幅榜共用 UPDOWN 接口类型
                val httpType = if (rankType.type == "1" || rankType.type == "0") {
                    "UPDOWN"
                } else {
                    // Rising ("1") and falling ("0") share the "UPDOWN" request type. Every other
                    // type, such as "TURNRATE", is sent as is and also becomes the header type
                    // used by the rows.
                    rankType.type
                }
                // The boolean is false only for type "0", so the two UPDOWN tabs differ solely by
                // this flag. The host context must also be a BaseView. The callback records the
                // rank type at this moment so that stale responses can be discarded.
                QuoteRequests.loadInstrumentData(
                    market.type,
                    httpType,
                    rankType.type != "0",
                    context as BaseView,
                    RankDataCallback(httpType, market, this)
                )
            }
        }

    }

    // 刷新变量Header
    private fun refreshVariableHeader() {
        // 获取对应的栏目名称
        val apiType = selectedRankType!!.type
        // Only the five listed types get their own label. "TURNRATE", "1" and "0" all fall through
        // to the turnover-rate label, which matches the row's default column.
        val name = when (apiType) {
            "AMPLITUDE" -> "振幅"
            "AMOUNT" -> "成交额"
            "PERATIO" -> "市盈率"
            "NETBIGIN" -> "主力净流入"
            "UPDOWNSPEED" -> "涨速"
            else -> "换手率"
        }

        findViewById<TextView>(R.id.tvVariableHeader).text = name
    }

    /**
     * Called only from RankDataCallback after its staleness check. hType is the request type, so
     * it is "UPDOWN" for both price-change tabs.
     */
    private fun updateRankList(hType: String, data: InstrumentResultData?) {
        refreshVariableHeader()
        // mergeData has to run before mergeList is read; a null response gives a null list, which
        // the adapter shows as zero rows with no footer.
        data?.mergeData(hType)
        // The adapter is created on the first load and reused afterwards, so notifyStockChanged
        // has nothing to update until a load has succeeded.
        if (findViewById<RecyclerView>(R.id.rvRankList)?.adapter == null) {
            findViewById<RecyclerView>(R.id.rvRankList).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rvRankList).adapter = StockListAdapter(hType, data?.mergeList )
        } else {
            (findViewById<RecyclerView>(R.id.rvRankList).adapter as StockListAdapter).updateData(hType, data?.mergeList)
        }
        // Posted so the scroll runs after the new data has been laid out; each new ranking starts
        // at the top.
        findViewById<RecyclerView>(R.id.rvRankList).post {
            findViewById<RecyclerView>(R.id.rvRankList)?.scrollToPosition(0)
        }
        // Subscribes after the adapter has been trimmed, so at most ten contracts are added per
        // load.
        subscribeRankContracts()
    }

    /**
     * 订阅排行榜合约（用于接收实时更新）
     */
    private fun subscribeRankContracts() {
        // Every trimmed row's contract is added, then static quotes are subscribed. Any exception
        // is logged and swallowed, so a subscription failure still leaves the list displayed.
        try {
            findViewById<RecyclerView>(R.id.rvRankList).adapter?.let { adapter ->
                (adapter as StockListAdapter).stockList?.let {
                    for (rankBean in it) {
                        quoteSubscriber.addStaticContract(rankBean.contractVo)
                    }
                }
                // 设置静态行情
                quoteSubscriber.subscribeStatic()
            }

        } catch (e: Exception) {
            Log.e("SHSZRankComponent", "subscribeRankContracts failed", e)
        }
    }

    /**
     * Adapter for the ranking-type grid. Item views are inflated with the outer component's
     * context.
     */
    inner class TabOptionAdapter(tabItems: List<LongHuBangTabTypeBean>? = null) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds the same list instance as typeOptions, so flag changes made by the outer class
         * show up on the next redraw.
         */
        var tabItems: List<LongHuBangTabTypeBean>? = null
        /**
         * Called after the flags are updated and the grid is redrawn. The outer handler decides
         * whether a request follows.
         */
        var onTabSelected: ((LongHuBangTabTypeBean) -> Unit)? = null

        init {
            this.tabItems = tabItems
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_long_hu_bang_tab, parent, false))
        }

        override fun getItemCount(): Int {
            // A null list shows no tabs.
            return tabItems?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabViewHolder).bind(tabItems?.get(position), position)
        }

        /**
         * Redraws every tab so the new isSelected flags are shown.
         */
        fun updateTabItems(tabItems: List<LongHuBangTabTypeBean>?) {
            this.tabItems = tabItems
            notifyDataSetChanged()
        }


        inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Position captured at bind time; the click handler uses it to decide which index
             * stays selected.
             */
            private var position: Int = 0

            private var boundItem: LongHuBangTabTypeBean? = null

            init {
                // Taps on the already selected tab are ignored. Otherwise only the tapped index
                // keeps isSelected, all tabs redraw, and the callback receives the tapped bean.
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    if (boundItem == null) return@setOnClickListener
                    if (!boundItem!!.isSelected) {
                        tabItems?.forEachIndexed { index, dailyLongHuBangBean ->
                            dailyLongHuBangBean.isSelected = index == position
                        }
                        notifyDataSetChanged()

                        onTabSelected?.invoke(boundItem!!)
                    }
                }
            }

            /**
             * Stores the item and position for the click handler; selected tabs get white text on
             * the selected background, the others dark text on the normal background.
             */
            fun bind(item: LongHuBangTabTypeBean?, position: Int) {
                this.boundItem = item
                this.position = position
                item?.run {
                    itemView.findViewById<TextView>(R.id.tvOption).text = this.name
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (this.isSelected) {
                                R.color.white
                            } else {
                                R.color.color_333333
                            }
                        )
                    )
                    itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(
                        if (this.isSelected) {
                            R.drawable.shape_daily_longhubang_tab_selected_bg
                        } else {
                            R.drawable.shape_daily_longhubang_tab_normal_bg
                        }
                    )
                }
            }
        }
    }

    // 市场类型选项
    inner class MarketTypeAdapter(marketList: List<LongHuBangTabTypeBean>?) :
        RecyclerView.Adapter<MarketTypeAdapter.MarketViewHolder>() {

        /**
         * Wraps the cached marketOptions list, so flag changes here persist into later dialog
         * openings.
         */
        var marketList: List<LongHuBangTabTypeBean>? = null
        /**
         * Receives the tapped bean and its index; the outer handler ignores the index.
         */
        var onItemSelected: ((LongHuBangTabTypeBean, Int) -> Unit)? = null

        init {
            this.marketList = marketList
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MarketViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_market_list, parent, false)

            return MarketViewHolder(view)
        }

        override fun getItemCount(): Int {
            return marketList?.size ?: 0
        }

        override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
            // Assumes a non-null list, which holds because getMarketOptionList always returns one.
            holder.bind(marketList!![position], position)
        }

        inner class MarketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private var boundItem: LongHuBangTabTypeBean? = null
            private var position: Int = 0

            init {
                // Unlike the tabs, the click is not skipped for the current market: flags are made
                // exclusive and the list redrawn every time, and the outer handler compares types.
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    marketList?.forEachIndexed { index, dailyLongHuBangBean ->
                        dailyLongHuBangBean.isSelected = index == position
                    }
                    notifyDataSetChanged()
                    onItemSelected?.invoke(boundItem!!, position)
                }
            }

            /**
             * Only the text colour signals selection here: the red colour resource when selected,
             * dark grey otherwise.
             */
            fun bind(itemData: LongHuBangTabTypeBean, position: Int) {
                this.boundItem = itemData
                this.position = position
                itemView.findViewById<TextView>(R.id.tvOption).text = itemData.name
                itemView.findViewById<TextView>(R.id.tvOption).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (itemData.isSelected) {
                            R.color.color_E03C33
                        } else {
                            R.color.color_333333
                        }
                    )
                )
            }
        }
    }

    /**
     * Shows at most pageSize stock rows followed by a single "more" footer. headerType picks the
     * variable column's content and is passed on to the detail screen.
     */
    inner class StockListAdapter(headerType: String, stockList: List<InstrumentResultData.RankBean>? = null) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var stockList: List<InstrumentResultData.RankBean>? = stockList
        // 当前排行榜类型
        var headerType: String = headerType
        /**
         * Maps a contract's obj key to its row index so a pushed update can redraw just that row;
         * rows without a contractVo are left out. If two rows share a key, the later index wins.
         */
        private var indexByCode: MutableMap<String, Int> = LinkedHashMap()
        // 分页大小
        private val pageSize = 10

        /**
         * Trimming happens before indexing, so only the first ten rows can receive pushed updates.
         * For example, 25 rows are cut to 10.
         */
        init {
            // 以页面大小裁剪
            this.stockList = this.stockList?.subList(0, min(pageSize, this.stockList?.size ?: 0))
            rebuildIndex()
        }

        private fun rebuildIndex() {
            indexByCode.clear()
            // The map is rebuilt on every data change so indices match the trimmed list.
            stockList?.forEachIndexed { i, item ->
                item.contractVo?.run {
                    indexByCode[this.obj] = i
                }
            }
        }

        /**
         * Unknown or null keys are ignored. A hit sends the STOCK payload so only the price views
         * are refreshed, not the whole row.
         */
        fun notifyStockChanged(obj: String?) {
            if (obj != null && indexByCode.containsKey(obj)) {
                notifyItemChanged(indexByCode[obj]!!, CommonAdapterRefreshItemType.STOCK)
            }
        }

        /**
         * Applies the same ten-row trim as the constructor, then rebuilds the index before
         * redrawing.
         */
        fun updateData(hType: String, data: List<InstrumentResultData.RankBean>?) {
            headerType = hType
            stockList = data?.subList(0, min(pageSize, data.size))
            rebuildIndex()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // View type 1 is the footer, as decided by getItemViewType.
            if (viewType == 1) {
                return MoreRankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_science_add_stock_viewholder, parent, false))
            }
            return RankItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shsz_rank_layout, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankItemViewHolder) {
                // Only stock rows are bound; the footer reads headerType and selectedMarket at
                // click time instead.
                holder.bind(stockList!![position], position)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // With no payload this defers to the two-argument bind for a full rebind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                for (payload in payloads) {
                    // The payload is matched by reference to the STOCK constant, so other payloads
                    // cause no change.
                    if ((payload === CommonAdapterRefreshItemType.STOCK) && holder is RankItemViewHolder) {
                        holder.updatePriceViews()
                    }
                }
            }
        }

        /**
         * For example, 10 rows give 11 items, the last being the footer; an empty list gives 0
         * items and no footer.
         */
        override fun getItemCount(): Int {
            val listCount = stockList?.size ?: 0
            if (listCount == 0) {
                return listCount
            }
            return listCount + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The last position is always the footer, which only exists when the list is
            // non-empty.
            if (position == itemCount -1) {
                return 1
            }
            return 0
        }

        /**
         * The footer opens RankDetailActivity with the current market type and headerType, for
         * example "STOCK.SHSZ" and "UPDOWN" for either price-change tab.
         */
        inner class MoreRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var firstLabel: String? = null
            private var secondLabel: String? = null

            init {
                itemView.setOnClickListener {
                    val context = itemView.context
                    // Reads the market at click time, so it follows any market change made after
                    // the rows were bound.
                    val marketType = selectedMarket!!.type
                    RankDetailActivity.start(context, marketType, headerType)
                }
            }

            fun bindLabels(firstLabel: String?, secondLabel: String?) {
                this.firstLabel = firstLabel
                this.secondLabel = secondLabel
            }
        }

        inner class RankItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var boundItem: InstrumentResultData.RankBean? = null
            private var position: Int = 0

            init {
                // Builds the list of all shown contracts (up to ten) and opens the contract screen
                // at the tapped row's contract.
                itemView.setOnClickListener {
                    val contracts = ArrayList<ContractVo>()

                    stockList?.forEach {
                        contracts.add(it.contractVo)
                    }
                    AppNavigator.openContractList(context, boundItem!!.contractVo, contracts)
                }
            }

            fun bind(itemBean: InstrumentResultData.RankBean, position: Int) {
                this.boundItem = itemBean
                this.position = position

                updatePriceViews()
            }

            /**
             * Fills the row from the contract's current dyna and static data; this is also the
             * partial-refresh path for STOCK payloads.
             */
            fun updatePriceViews() {
                // Every field keeps the "--" placeholder and the zero-change colour unless both
                // dyna and static data are present.
                var stockName = "--"
                var codeStr = "--"
                var lastPriceStr = "--"
                var upDownStr = "--"
                var variableValueStr = "--"
                var textColor = ColorUtils.getUpDownColor(0.0)

                boundItem?.run {
                    var contractData = this.contractVo
                    var dynaBean = contractData?.dyna
                    var staticInfo = contractData?.staticCodeVo
                    if (dynaBean != null && staticInfo != null) {
                        stockName = staticInfo.instrumentName
                        codeStr = contractData.market + contractData.code
                        // The ratio is used only to pick the colour. A zero previous close gives
                        // 0.0 instead of dividing by zero; for example, last 10.5 against a
                        // previous close of 10.0 gives 0.05, which takes the rising colour.
                        val upDownValue = if (staticInfo.preClosePrice == 0.0) {
                            0.0
                        } else {
                            (dynaBean.lastPrice - staticInfo.preClosePrice) / staticInfo.preClosePrice
                        }

                        textColor = ColorUtils.getUpDownColor(upDownValue)

                        // 最新价
                        lastPriceStr = QuoteCache.getInstance().formatField(contractData, "LastPrice")
                        // 涨跌幅
                        upDownStr = QuoteCache.getInstance().formatField(contractData, "Increment")

                        // 变动值  根据类型的不同
                        variableValueStr = when(headerType) {
                            "AMPLITUDE" -> {
                                // 振幅
                                 QuoteCache.getInstance().formatField(contractData, "SA")
                            }
                            "PERATIO" -> {
                                // 市盈率
                                QuoteCache.getInstance().formatField(contractData, "PERatio")
                            }
                            "AMOUNT" -> {
                                // 成交额
                                QuoteCache.getInstance().formatField(contractData, "Amount")
                            }
                            "NETBIGIN" -> {
                                // 主力净流入
                                FormatParser.round2StringWithChinese(boundItem?.sortValue!!.toDouble(), 2)
                            }
                            "UPDOWNSPEED" -> {
                                // 涨速
                                FormatParser.parse2StringWithPercent(boundItem?.sortValue!!.toDouble() * 100, 2, false)
                            }
                            else -> {
                                // 默认 换手率
                                QuoteCache.getInstance().formatField(contractData, "TurnoverRate")
                            }
                        }
                    }
                }


                // Applied unconditionally, so a recycled row never keeps values from the stock it
                // showed before.
                itemView.findViewById<TextView>(R.id.tvStockName).text = stockName
                // The market prefix and code are concatenated and upper-cased for display.
                itemView.findViewById<TextView>(R.id.tvMarketCode).text = codeStr.toUpperCase()
                itemView.findViewById<TextView>(R.id.tvLastPrice).text = lastPriceStr
                itemView.findViewById<TextView>(R.id.tvLastPrice).setTextColor(textColor)
                itemView.findViewById<TextView>(R.id.tvUpDown).text = upDownStr
                itemView.findViewById<TextView>(R.id.tvUpDown).setTextColor(textColor)
                itemView.findViewById<TextView>(R.id.tvVariableValue).text = variableValueStr
            }
        }
    }

    /**
     * Nested class rather than inner, holding the component explicitly. It captures the market
     * bean and, through rankType, the rank type that were current when the request was made.
     */
    class RankDataCallback(
        private val hType: String,
        private val bean: LongHuBangTabTypeBean,
        private val component: SHSZRankComponent
    ) : HttpCallback<InstrumentResultData>() {

        // Rank type selected when this request was made.
        private val rankType = component.selectedRankType?.type

        override fun onSuccess(any: InstrumentResultData?, page: String?) {
            // A response is dropped if the market or rank type changed while it was in flight. For
            // example, if "AMOUNT" was requested and the user then picked "PERATIO", the "AMOUNT"
            // result is ignored so it cannot overwrite the newer list.
            if (component.selectedMarket?.type != bean.type || component.selectedRankType?.type != rankType) {
                return
            }
            component.updateRankList(hType, any)
        }

        override fun onError(message: String?) {
            super.onError(message)
        }

        override fun onFailure(code: Int, message: String?) {
            super.onFailure(code, message)
        }
    }


    override fun onTabSortSelected(
        i: Int,
        headerItemData: SelfStockListTabHeaderBean,
        sortDirection: SHSZRankHeaderItemComponent.SortStatus
    ) {
        TODO("Not yet implemented")
    }

    override fun onSortChanged(
        columnIndex: Int,
        sortedColumn: Int,
        headerItemData: SelfStockListTabHeaderBean,
        sortDirection: SHSZRankHeaderItemComponent.SortStatus
    ) {

    }

}
