/*
 * Shows a list of market sectors ("plates") with live quotes, plus a header with up/down/flat
 * counts and an optional article card. The data comes in two ways: MasterPresenter pushes header
 * data through onQuoteEvent and updateDyna, and SectorFundRepository returns the fund list. That
 * list is trimmed in filterPlates, handed to PlateListAdapter, and then subscribed row by row
 * through QuoteSubscriberImpl in resubscribeAll. Quote callbacks carry a code, which plateIndexMap
 * (sector code to row) and plateSubscribers (constituent code to rows) turn into row indices. Each
 * row is then refreshed with a payload, so only part of it rebinds. The adapter must be set before
 * resubscribeAll, because callbacks notify it by index.
 */
package com.quavivia.yingstock.xigua.diagnose.ui.activity

import android.widget.TextView
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.diagnose.bean.PlateUpDownBalBean
import com.quavivia.yingstock.xigua.diagnose.bean.PopularTuyereDetailBean
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.helper.SectorFundRepository
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.stockpick.component.PTEPlateListItemComponent
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import kotlin.math.abs

/**
 * Implements two listener interfaces: QuoteEventListener receives the presenter's bean events, and
 * QuoteSubscriber.Callback receives static, dyna, minute-chart and constituent-list pushes for
 * subscribed contracts.
 */
class PopularTuyereListActivity : BaseRxActivity<MasterPresenter?>(), QuoteConstants.QuoteEventListener,
    QuoteSubscriber.Callback {
    @JvmField
    var traceUnit: NBSTraceUnit? = null


    /**
     * Created in initPresenter; any subscribe path reached before that would throw, since the
     * property is lateinit.
     */
    private lateinit var mSubManager: QuoteSubscriberImpl
    /**
     * Stays null until the first fund list arrives, so notify calls made earlier are skipped
     * through the safe call.
     */
    private var adapter: PlateListAdapter? = null
    /**
     * Holds at most 20 filtered plates and is the index space for both lookup maps; the adapter
     * keeps its own copy of these items.
     */
    private val plateList = mutableListOf<QuoteFundsBean>()
    /**
     * The single contract sent to the presenter; its dyna supplies the up, down and flat counts in
     * updateFromDyna.
     */
    private val plateContract = ContractVo("SECTORAGN", "AHZSECTOR")
    /**
     * Maps a plate code to its row; rebuilt from scratch in every resubscribeAll.
     */
    private val plateIndexMap = mutableMapOf<String, Int>()
    /**
     * Maps a constituent stock code to every row listing it; a set, so one stock shared by two
     * plates refreshes both rows and repeated lists add no duplicates.
     */
    private val plateSubscribers = mutableMapOf<String, MutableSet<Int>>()
    /**
     * Scroll distance in pixels over which the top bar fades in; zero disables the fade.
     */
    private var collapseHeight = 0
    /**
     * Lets onResume skip the first resume, because initViewData already starts a load; later
     * resumes refetch the fund list only.
     */
    private var firstResume = true

    override fun initLayout(): Int {
        return R.layout.activity_popular_tuyere_list
    }

    override fun initPresenter() {
        mSubManager = QuoteSubscriberImpl(
            PopularTuyereListActivity::class.java.simpleName,
            this, this
        )
        mPresenter = MasterPresenter(this)
    }

    /**
     * Top bar and list setup run before loadData because the callbacks touch these views. The zero
     * proportion and the card refresh with no detail give a blank header until data arrives.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarLight(this, true)
        initTopBar()
        loadData(true)
        refreshStockCard()
        updateProportion(0, 0, 0)
        requestData()
    }

    /**
     * Scans every object passed and acts only on the bean type expected for the event; other types
     * and other event codes are ignored.
     */
    override fun onQuoteEvent(eventType: Int, vararg objects: Any?) {
        when (eventType) {
            3001 -> for (o in objects) {
                if (o is PlateUpDownBalBean) {
                    updateProportion(o.up, o.bot, o.equal)
                }
            }
            3000 -> for (o in objects) {
                if (o is PopularTuyereDetailBean) {
                    showDetail(o)
                }
            }
            else -> {}
        }
    }

    override fun updateDyna(code: String?, dyna: DynaOuterClass.Dyna?) {
        updateFromDyna(code)
    }

    /**
     * Static and dyna pushes both refresh the matching plate row's price and any rows that list
     * the code as a constituent.
     */
    override fun onStaticCallBack(code: String?, vo: StaticCodeVo?) {
        refreshPrice(code)
        notifyPlateChanged(code)
    }

    override fun onDynaCallBack(code: String?, dyna: DynaOuterClass.Dyna?) {
        refreshPrice(code)
        notifyPlateChanged(code)
    }

    override fun onMinChart(code: String?, minEvent: MinEvent?) {
        updateMinEvent(code, minEvent)
    }

    override fun onInstListContracts(code: String?, contracts: List<ContractVo>?) {
        updateStockList(code, contracts)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        if (!firstResume) {
            // Refetches without the pull indicator, so the list catches up after the user returns
            // from another screen.
            fetchFunds(false)
        }
        firstResume = false
        NBSAppInstrumentation.activityResumeEndIns()
    }

    private fun initTopBar() {
        findViewById<CommonTopBarComponent>(R.id.top_bar).setTitle("热门风口")
        findViewById<CommonTopBarComponent>(R.id.top_bar).setTitleColor(ContextCompat.getColor(mContext, R.color.color_333333))
        findViewById<CommonTopBarComponent>(R.id.top_bar).setTitleAlpha(0.0f)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setBgAlpha(0.0f)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        findViewById<CommonTopBarComponent>(R.id.top_bar).setDividerVisible(false)

        // 272pt converted to pixels for the current screen density.
        collapseHeight = AutoSizeUtils.pt2px(mContext, 272f)

        findViewById<AppBarLayout>(R.id.abl_container).addOnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
            if (findViewById<View>(R.id.cd_stock_container) == null || collapseHeight <= 0) {
                return@addOnOffsetChangedListener
            }
            // Fraction of the collapse distance scrolled, clamped to 1; with collapseHeight 544
            // and an offset of -272 the bar alpha is 0.5, and past -544 it stays 1.
            val realPercent = if (abs(verticalOffset) <= collapseHeight) abs(verticalOffset) * 1.0f / collapseHeight else 1.0f
            findViewById<CommonTopBarComponent>(R.id.top_bar).setBgAlpha(realPercent)
            findViewById<CommonTopBarComponent>(R.id.top_bar).setTitleAlpha(realPercent)
        }

        // Only pull-to-refresh is enabled; it reloads all three sources without the separate
        // refreshing flag, since the pull header already shows progress.
        findViewById<SmartRefreshLayout>(R.id.plateRefresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.plateRefresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        findViewById<View>(R.id.cd_stock_container).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Rapid repeat taps are dropped, but the instrumentation enter/exit pair and the
                // click tracking still run.
                if (ClickDebouncer.isRapidClick()) {
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                val url = detailBean?.article?.go_url ?: ""
                // With no detail, no article or an empty link, the tap does nothing.
                if (!TextUtils.isEmpty(url)) {
                    AppNavigator.openWeb(mContext, url)
                }
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<RecyclerView>(R.id.rvPlateList).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvPlateList).addItemDecoration(
            ItemGapDecoration(
                AutoSizeUtils.pt2px(mContext, 30f),
                ContextCompat.getColor(mContext, R.color.white)
            )
        )
    }

    private fun showDetail(bean: PopularTuyereDetailBean?) {
        // Stored so that the card click listener can read the article link later.
        detailBean = bean
        findViewById<TextView>(R.id.tv_description).text = detailBean?.brief ?: ""
        refreshStockCard()
    }

    private var detailBean: PopularTuyereDetailBean? = null
    /**
     * The card is shown only when the detail and its article are both non-null; otherwise it is
     * hidden.
     */
    private fun refreshStockCard() {
        detailBean?.let {
            if (it.article != null) {
                findViewById<View>(R.id.cd_stock_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_third_text).text = detailBean?.article?.title ?: ""
                findViewById<TextView>(R.id.tv_fourth_text).text = detailBean?.article?.describe ?: ""
            } else {
                findViewById<View>(R.id.cd_stock_container).visibility = View.GONE
            }
        } ?: run {
            findViewById<View>(R.id.cd_stock_container).visibility = View.GONE
        }
    }

    private fun updateProportion(up: Int, down: Int, flat: Int) {
        findViewById<UpDownBalProportionView>(R.id.cp_proportion).setData(up, down, flat)
        findViewById<TextView>(R.id.tv_first_text).text = "上涨板块" + up
        findViewById<TextView>(R.id.tv_second_text).text = "下跌板块" + down
    }

    /**
     * Subscribes the presenter to plateContract alone; its pushes come back through updateDyna.
     */
    private fun requestData() {
        mPresenter!!.setContracts(listOf(plateContract))
        mPresenter!!.subscribe()
    }

    private fun updateFromDyna(code: String?) {
        // Acts only when the code matches plateContract case-insensitively and a dyna is already
        // attached. Its z, d and p fields are passed as the up, down and flat counts.
        if (plateContract.obj.equals(code, ignoreCase = true) && plateContract.dyna != null) {
            val dyna = plateContract.dyna
            val up = dyna.z.toInt()
            val down = dyna.d.toInt()
            updateProportion(up, down, dyna.p.toInt())
        }
    }

    /**
     * Registers each constituent under the given row, then subscribes to static data.
     * subscribeStatic is still called when the list is null.
     */
    private fun subscribeContracts(contracts: List<ContractVo>?, index: Int) {
        if (contracts != null) {
            for (vo in contracts) {
                val code = vo.obj
                val indexes = plateSubscribers[code] ?: mutableSetOf<Int>().also {
                    plateSubscribers[code] = it
                }
                indexes.add(index)
                mSubManager.addStaticContract(vo)
            }
        }
        mSubManager.subscribeStatic()
    }

    private fun notifyPlateChanged(code: String?) {
        // A code with no registered rows does nothing; the bounds check skips any index outside
        // the current plateList.
        plateSubscribers[code]?.forEach {
            if (it in plateList.indices) {
                adapter?.notifyItemChanged(it, PAYLOAD_FUNDS)
            }
        }
    }

    /**
     * Clears both maps first, so constituent rows are rebuilt only as new constituent lists
     * arrive. Plates without a contract are skipped, but they keep their row positions.
     */
    private fun resubscribeAll() {
        plateIndexMap.clear()
        plateSubscribers.clear()

        for (index in plateList.indices) {
            val item = plateList[index]
            val vo = item.contractVo ?: continue


            // Each plate contract is forced to the sector market and given the widest id range,
            // from 0 to Int.MAX_VALUE, before it is registered.
            vo.market = "AHZSECTOR"
            vo.setStartId(0)
            vo.setEndId(Int.MAX_VALUE.toLong())
            plateIndexMap[vo.obj] = index
            mSubManager.addStaticContract(vo)
            mSubManager.addMinContract(vo)
            mSubManager.addInstListContract(vo)
        }

        // The three subscribe calls run after the loop, so each one covers every contract added
        // above.
        mSubManager.subscribeStatic()
        mSubManager.subscribeMin()
        mSubManager.subscribeInstList()
    }

    private fun refreshPrice(code: String?) {
        val index = plateIndexMap[code] ?: 0
        if (index in plateList.indices) {
            // The price payload makes the holder rebind only the plate info, not the whole row.
            adapter?.notifyItemChanged(index, PAYLOAD_PRICE)
        }
    }

    private fun updateMinEvent(code: String?, event: MinEvent?) {
        // An unmapped code's MinEvent is dropped, so no other plate shows it.
        val index = plateIndexMap[code] ?: return
        if (index in plateList.indices) {
            // The event is kept on the bean before notifying; the event payload then redraws only
            // the minute chart.
            plateList[index].minEvent = event
            adapter?.notifyItemChanged(index, PAYLOAD_EVENT)
        }
    }

    private fun updateStockList(code: String?, contracts: List<ContractVo>?) {
        // An unmapped code's constituents are dropped; the stock list of the mapped row is
        // replaced on every callback.
        val index = plateIndexMap[code] ?: return
        if (index in plateList.indices) {
            // A fresh list on each callback discards the earlier constituents. At most the first
            // two are kept: with five contracts, only items 0 and 1 are copied.
            plateList[index].stockList = mutableListOf()
            if (!contracts.isNullOrEmpty()) {
                plateList[index].stockList.addAll(
                    if (contracts.size > 2) contracts.subList(0, 2) else contracts)
            }
            adapter?.notifyItemChanged(index, PAYLOAD_STOCKS)
            // Only the capped list is subscribed, so each row tracks at most two constituents.
            subscribeContracts(plateList[index].stockList, index)
        }
    }

    private fun filterPlates(sourceList: MutableList<QuoteFundsBean>?) {
        // Null or empty input leaves an empty list. The adapter then shows only the footer, and
        // resubscribeAll registers nothing.
        plateList.clear()
        if (!sourceList.isNullOrEmpty()) {
            for (item in sourceList) {
                // The cap counts kept items only, so the two excluded codes do not use up any of
                // the 20 slots.
                if (plateList.size == 20) {
                    break
                }
                if (!item.instCode.equals("GN031283", ignoreCase = true)
                    && !item.instCode.equals("GN031398", ignoreCase = true)
                ) {
                    plateList.add(item)
                }
            }
        }
        // Adapter update comes before resubscribing, so row indices exist before quote callbacks
        // can notify them.
        setupAdapter(plateList)
        resubscribeAll()
    }

    private fun loadData(showRefreshing: Boolean) {
        fetchFunds(showRefreshing)
        requestPopularTuyere()
        requestUpDownBal()
    }

    /**
     * Success and error both stop the pull indicator; on error the current list and subscriptions
     * stay unchanged.
     */
    private fun fetchFunds(showRefreshing: Boolean) {
        SectorFundRepository.fetchSectorFunds(this, showRefreshing, object : SectorFundRepository.SectorFundsCallback {
            override fun onSuccess(items: MutableList<QuoteFundsBean>?) {
                stopRefreshing()
                filterPlates(items)
            }

            override fun onError(message: String?) {
                stopRefreshing()
            }
        })
    }

    private fun requestPopularTuyere() {
        mPresenter?.loadPopularTuyere()
    }

    private fun requestUpDownBal() {
        mPresenter?.loadPlateUpDownBal()
    }

    private fun stopRefreshing() {
        // Returns when the layout is absent; finishRefresh is called only while the layout is
        // actually refreshing.
        findViewById<SmartRefreshLayout>(R.id.plateRefresh) ?: return
        if (findViewById<SmartRefreshLayout>(R.id.plateRefresh).state == RefreshState.Refreshing) {
            findViewById<SmartRefreshLayout>(R.id.plateRefresh).finishRefresh()
        }
    }

    private fun setupAdapter(items: MutableList<QuoteFundsBean>?) {
        // The first call creates the adapter and attaches it to the list; later calls swap the
        // adapter's contents in place.
        if (adapter == null) {
            adapter = PlateListAdapter(items)
            findViewById<RecyclerView>(R.id.rvPlateList).adapter = adapter
        } else {
            adapter?.replaceItems(items)
        }
    }

    /**
     * The lifecycle overrides below wrap the super calls with performance-instrumentation hooks
     * and add no behavior of their own.
     */
    override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * Keeps its own copy of the items and adds one footer row after them.
     */
    inner class PlateListAdapter(sourceItems: MutableList<QuoteFundsBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var plateItems: MutableList<QuoteFundsBean> = mutableListOf()

        init {
            if (!sourceItems.isNullOrEmpty()) {
                plateItems.addAll(sourceItems)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // the last item is the "more" footer
            if (viewType == -1024) {
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_popular_tuyere_plate_list_more, parent, false)
                return MoreViewHolder(itemView)
            }
            
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_popular_tuyere_list, parent, false)
            return PlateViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            // The +1 is the footer, so an empty list still has one row.
            return plateItems.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The last position gets the footer type; every other row uses the default type, 0.
            return if (position == itemCount - 1) -1024 else super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Footer holders are not bound, because their click handler is set once in
            // MoreViewHolder's init.
            if (holder is PlateViewHolder) {
                holder.bind(plateItems[position], position)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // With no payloads, super falls back to the full bind above.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            // Each payload runs its own partial refresh; holders that are not plate rows ignore
            // payloads.
            for (payload in payloads) {
                if (holder is PlateViewHolder) {
                    when (payload) {
                        PAYLOAD_PRICE -> holder.onPriceChanged()
                        PAYLOAD_EVENT -> holder.onEventChanged()
                        PAYLOAD_STOCKS -> holder.onStocksChanged()
                        PAYLOAD_FUNDS -> holder.onRefreshChanged()
                    }
                }
            }
        }

        fun replaceItems(newItems: MutableList<QuoteFundsBean>?) {
            plateItems.clear()
            if (!newItems.isNullOrEmpty()) {
                plateItems.addAll(newItems)
            }
            // A full rebind is used because the old and new lists can differ in length and order.
            notifyDataSetChanged()
        }
    }

    inner class PlateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(bean: QuoteFundsBean?, position: Int) {
            // The position is passed one-based, so the first row receives 1.
            itemView.findViewById<PTEPlateListItemComponent>(R.id.cpPlateItemContainer).bindData(bean, position + 1)
        }

        fun onPriceChanged() {
            itemView.findViewById<PTEPlateListItemComponent>(R.id.cpPlateItemContainer).bindPlateInfo()
        }

        fun onEventChanged() {
            itemView.findViewById<PTEPlateListItemComponent>(R.id.cpPlateItemContainer).bindMinChart()
        }

        fun onStocksChanged() {
            itemView.findViewById<PTEPlateListItemComponent>(R.id.cpPlateItemContainer).refreshStockList()
        }

        fun onRefreshChanged() {
            itemView.findViewById<PTEPlateListItemComponent>(R.id.cpPlateItemContainer).notifyStockAdapter()
        }
    }

    /**
     * The footer's click listener is attached once, when the holder is created, not on each bind.
     */
    inner class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.llMoreContainer).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    NBSActionInstrumentation.onClickEventEnter(view, this)
                    if (ClickThrottle.isRapidClick()) {
                        NBSActionInstrumentation.onClickEventExit()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    // The link contract carries only the sector market and is opened through
                    // AppNavigator.
                    val link = ContractVo()
                    link.setMarket("SECTORAGN")
                    AppNavigator.openContract(mContext, link)
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }

    companion object {
        /**
         * Payload markers matched in the partial onBindViewHolder; each value selects one holder
         * refresh method.
         */
        const val PAYLOAD_PRICE = 1
        const val PAYLOAD_STOCKS = 2
        const val PAYLOAD_EVENT = 3
        const val PAYLOAD_FUNDS = 4

        /**
         * Launches the screen with no extras, since it loads all of its data itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PopularTuyereListActivity::class.java))
        }
    }
}
