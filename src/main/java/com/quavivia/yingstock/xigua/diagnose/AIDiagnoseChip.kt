/*
 * Shows stocks grouped by trade date, a horizontal strip of earlier picks and a win-rate summary,
 * and keeps the prices in the nested stock rows current. On resume and on pull-to-refresh,
 * loadPermission asks the presenter for an entry config. Its callback stores the config in
 * quoteIndex, sizes the list, shows or hides the locked overlay and then requests the three data
 * sets. The presenter answers through showHomeResult with a numeric result code; the list result
 * is regrouped by date in handleListResult, which also fills subMap from each stock key to its
 * outer row. Quote pushes arriving in updateDyna and updateStaticCode use subMap to find that row
 * and pass the key as a payload, so ChipAdapter redraws only the matching inner row.
 */
package com.quavivia.yingstock.xigua.diagnose

import com.quavivia.yingstock.business.widget.IconFontTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.widget.TextView

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiEnterStockVo
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiJJStockDetailVo
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiWinRateVo
import com.quavivia.yingstock.business.quote.vo.JJDataList
import com.quavivia.yingstock.business.quote.vo.JJDataListResult
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.DateUtils
import com.quavivia.yingstock.common.utils.ptToPx
import com.quavivia.yingstock.common.utils.setSingleClickListener
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.JumpRouter
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.lib.mvvm.cache.StatusBarHelper
import com.lib.mvvm.util.Logger
import com.libs.core.business.events.BaseEvent
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.bus.RxBus
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.JsonUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import kotlin.math.abs

/**
 * AI诊断-决战筹码
 */
class AIDiagnoseChip : BaseRxActivity<StockPresenter>(), HomeContract.HomeView {

    /**
     * Outer list with one row per trade date; each row hosts its own nested stock list whose
     * adapter ChipAdapter caches by position.
     */
    private lateinit var adapter: ChipAdapter
    /**
     * Horizontal strip of earlier picks; its whole data set also becomes the swipe list when one
     * card is opened.
     */
    private lateinit var historyAdapter: BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>

    /**
     * Scroll distance in pixels over which the title bar fades in. It is set from 292pt in
     * initAppBar and stays 0 until then, and the offset listener does nothing while it is 0.
     */
    private var collapseDistance = 0
    /**
     * Last entry config from loadPermission. It is null before the first callback or when the
     * presenter returns null, and null is treated as no permission.
     */
    private var quoteIndex:QuoteIndexVo? = null
    /**
     * Maps a stock key (getObj) to the outer adapter position of its date group. A key seen twice
     * is overwritten, so when a stock appears under two dates the later group in dateList order
     * receives its quote updates.
     */
    private val subMap = HashMap<String, Int>()

    override fun initPresenter() {
        mPresenter = StockPresenter(mContext)
    }

    override fun initLayout(): Int {
        return R.layout.act_ai_diagnose_chip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)


        // On API 21 and above the content is laid out beneath a transparent status bar; the
        // virtual_status_bar view sized in initStatusBar fills that space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = getWindow()
            val decorView: View = window.getDecorView()
            var option: Int = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.setSystemUiVisibility(option)
            window.setStatusBarColor(Color.TRANSPARENT)
        }

        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * subOn runs before loadPermission, so every return to the screen resubscribes and then
     * refetches the config and, through updatePermissionLayout, all three lists.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        subOn()
        loadPermission()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with subOn in onResume, so nothing stays subscribed while the screen is in the
        // background.
        subOff()
    }

    override fun initViewData(savedInstanceState: Bundle?) {

        StatusBarHelper.setLightStatusBar(this,true)

        initStatusBar()
        initAppBar()
        // Both adapters are lateinit and are touched by presenter results, so they must exist
        // before any load that subscribeEvents or onResume can start.
        initAdapter()

        initRefreshAndClicks()

        subscribeEvents()

    }

    /**
     * Listens on the app-wide bus until ON_DESTROY and reacts only to event code 4098 by reloading
     * the config; every other code is ignored.
     */
    private fun subscribeEvents() {
        RxBus.getInstance()
                .toFlowable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe { event ->
                    when (event.code) {
                        //收到该事件后重新加载权限
                        4098 -> loadPermission()
                    }
                }
    }

    private fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setHeightListener(this@AIDiagnoseChip, object : StatusBarHelper.HeightListener {
                override fun setHeight(h: Int) {
                    // Gives the placeholder view the status bar height reported by the helper; the
                    // cast assumes its parent is a LinearLayout.
                    var params = findViewById<View>(R.id.virtual_status_bar).layoutParams as LinearLayout.LayoutParams
                    params.height = h
                    findViewById<View>(R.id.virtual_status_bar).layoutParams = params
                }
            })
        }
    }

    private fun initAppBar() {
        collapseDistance = AutoSizeUtils.pt2px(mContext, 292f)
        findViewById<AppBarLayout>(R.id.abl_container).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (collapseDistance > 0) {
                // Fraction of the collapse travelled. With collapseDistance 584, an offset of -292
                // gives alpha 0.5, a background alpha of 127 and gray 127; an offset of 0 gives a
                // transparent bar with white title and back icon.
                var alpha = abs(verticalOffset) * 1f / collapseDistance
                // Clamps at 1 so the alpha and gray values stay within 0..255 once the bar has
                // scrolled past the distance.
                if (abs(verticalOffset) > collapseDistance) alpha = 1f

                val temp = (255 * alpha).toInt()
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // alter other views that share the same background drawable.
                findViewById<TextView>(R.id.ll_title).background.mutate().alpha = temp
                val gray = ((1 - alpha) * 255).toInt()
                findViewById<TextView>(R.id.title_tv).setTextColor(Color.argb(255, gray, gray, gray))
                findViewById<IconFontTextView>(R.id.back_tv).setTextColor(Color.argb(255, gray, gray, gray))
            }
        })
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv_ai_stock).layoutManager = LinearLayoutManager(this)
        adapter = ChipAdapter(mPresenter)
        findViewById<RecyclerView>(R.id.rv_ai_stock).adapter = adapter

        //筹码入选历史
        findViewById<RecyclerView>(R.id.rv_stock_history).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // History cards: name, market plus code, change over the period and the pick date.
        historyAdapter = object : BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>(R.layout.item_rv_ai_diagnose_chip_history) {

            override fun convert(helper: BaseViewHolder, item: DiagnoseAiEnterStockVo) {
                bindEnterStock(helper, item)
            }

            /**
             * 绑定入选股票
             */
            protected fun bindEnterStock(h: BaseViewHolder, vo: DiagnoseAiEnterStockVo?) {
                // Bold digit font, used only for the change percentage on each card.
                val typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/TG-TYPE-Bold.ttf")

                h.getView<TextView>(R.id.tv_zdf).typeface = typeface

                //名称
                h.setText(R.id.tv_code_symbol, vo?.InstName)
                //代码
                h.setText(R.id.tv_code_name, vo?.Market?.toUpperCase() + vo?.Instrument)
                //区间涨跌幅
                h.setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent(100 * (vo?.historyApplies?:0.0), 2, false))
                // historyApplies is a fraction, so 0.1234 is shown as 12.34% after the ×100 above;
                // a null value falls back to 0.0 for both the text and the colour. The time on the
                // next line is in seconds and is multiplied by 1000 before formatting.
                h.setTextColor(R.id.tv_zdf, ColorUtils.getChangeTextColor(vo?.historyApplies?:0.0))
                //入选时间
                h.setText(R.id.tv_in_time, DateUtils.formatTime((vo?.QuoteTime?:0L) * 1000, "MM-dd") + " 入选")
                // Registers item_content for child clicks and binds the listener on each bind;
                // this is what makes the onItemChildClick handler below fire for the card.
                addChildClickViewIds(R.id.item_content); bindViewClickListener(h, h.itemViewType)
            }
        }
        historyAdapter.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.item_content) {
                    // Builds the contract list from every history item, so the opened quote page
                    // can swipe across all picks and start at the tapped one.
                    val listAll = ArrayList<ContractVo>()
                    for (vo in historyAdapter.data) {
                        val p = ContractVo()
                        p.code = vo.Instrument
                        p.market = vo.Market
                        listAll.add(p)
                    }

                    val param = ContractVo()
                    // getItem can return null for a stale position; the let then skips navigation.
                    val vo = historyAdapter.getItem(position)
                    vo?.let {
                        param.market = vo.Market
                        param.code = vo.Instrument
                        AppNavigator.openContractList(mContext, param, listAll)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_stock_history).adapter = historyAdapter
        // The horizontal list does not pass its scrolling to the enclosing layout, so swiping the
        // cards does not drive the app bar.
        findViewById<RecyclerView>(R.id.rv_stock_history).isNestedScrollingEnabled = false
    }

    private fun initRefreshAndClicks() {
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableRefresh(true)
        // Only pull-to-refresh is enabled; the spinner is stopped in showHomeResult when the first
        // result of any kind arrives.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableOverScrollBounce(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // A refresh reruns the whole config load, which in turn re-requests all three
                // lists.
                loadPermission()
            }
        })
        findViewById<IconFontTextView>(R.id.back_tv).setOnClickListener { finish() }

        //申请权限
        findViewById<TextView>(R.id.tv_ai_lock).setSingleClickListener {
            // Opens the configured target for unlocking, or the login page when the user is logged
            // out.
            jumpToExtra(quoteIndex)

            EventTracker.create().event()
                    .category("触发开权限")
                    .action("开启权限")
                    .label("决战筹码")
                    .send()
        }
        // The empty listener makes the overlay consume taps, so touches on the locked area do not
        // reach the list beneath it.
        findViewById<View>(R.id.cl_no_permission).setOnClickListener { }
    }

    private fun loadPermission(){
        // The "juezhanchouma" key selects this screen's entry config; the result comes back
        // through the callback below.
        mPresenter.loadQuoteIndex("juezhanchouma", object : ResultCallback<QuoteIndexVo> {
            override fun onResult(any: QuoteIndexVo?) {
                handleQuoteIndex(any as QuoteIndexVo?)
            }
            /**
             * 处理入口的配置信息
             */
            private fun handleQuoteIndex(vo: QuoteIndexVo?) {
                // Stored before updatePermissionLayout, which reads the field rather than a
                // parameter.
                quoteIndex = vo

                // Runs before the login check, so the layout is updated and the lists are
                // requested even for logged-out users.
                updatePermissionLayout()

                // When the entry requires login, logged-out users are tracked as unknown and the
                // method returns before the permission event.
                if (vo != null && vo.jump_need_login == 1 && !UserManager.getInstance().isLoggedIn()) {
                    EventTracker.create().page().label("决战筹码").param("permission", "未知（未登录）").send()
                    return
                }

                // A null config falls into the else branch and is tracked as no permission.
                if (quoteIndex != null && quoteIndex?.hasPermission() == true) {
                    EventTracker.create().page().label("决战筹码").param("permission", "有权限").send()
                } else {
                    EventTracker.create().page().label("决战筹码").param("permission", "无权限").send()
                }
            }
        })
    }

    /**
     * 更新权限样式
     */
    private fun updatePermissionLayout() {
        // With permission the list wraps its content and the overlay is hidden. Without it, the
        // list is fixed at 672pt and the overlay is shown, so only the top of the list shows under
        // the lock.
        if (quoteIndex?.hasPermission() == true){
            var params = findViewById<RecyclerView>(R.id.rv_ai_stock).layoutParams as ConstraintLayout.LayoutParams
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            findViewById<RecyclerView>(R.id.rv_ai_stock).layoutParams = params

            findViewById<View>(R.id.cl_no_permission).visibility = View.GONE
        }else{
            var params = findViewById<RecyclerView>(R.id.rv_ai_stock).layoutParams as ConstraintLayout.LayoutParams
            params.height = ptToPx(672f)
            findViewById<RecyclerView>(R.id.rv_ai_stock).layoutParams = params

            findViewById<View>(R.id.cl_no_permission).visibility = View.VISIBLE
        }

        // Called in both branches, so locked users still load every list behind the overlay.
        requestStockLists()
    }

    /**
     * 行情跳转地址
     */
    private fun jumpToExtra(status: QuoteIndexVo?) {
        // Logged out always leads to login. Logged in with a null config does nothing; otherwise
        // goto_page is the route and the whole extra block is passed as JSON parameters.
        if (!UserManager.getInstance().isLoggedIn()) {
            AppNavigator.login(mContext)
        } else status?.let { JumpRouter.jump(mContext, status.extra.goto_page.toString(), JsonUtils.toJson(status.extra)) }
    }

    private fun requestStockLists() {
        // All three requests use the same "JZCM" key and are answered asynchronously through
        // showHomeResult, in no fixed order.
        mPresenter.loadJJDataList("JZCM")
        mPresenter.loadAiWinRate("JZCM")
        mPresenter.loadDiagnoseAiStocks("JZCM")
    }

    override fun showHomeResult(what: Int, vararg objects: Any?) {
        // Stops the refresh spinner on any result code; the safe call tolerates the view lookup
        // returning null.
        findViewById<SmartRefreshLayout>(R.id.srl_content)?.finishRefresh()

        when (what) {
            //添加自选
            22 -> {
                // Adding only confirms when the result carries a payload. Both add and delete
                // rebind the outer rows, which rebind the cached inner adapters, so bindStock
                // rereads SelfStockCache and flips the add or remove icon.
                if (objects.isNotEmpty()) {
                    showToast("添加成功")
                    adapter.notifyDataSetChanged()

                    EventTracker.create().event()
                            .action("添加自选")
                            .label("决战筹码")
                            .send()
                }
            }

            //删除自选
            23 -> {
                adapter.notifyDataSetChanged()

                EventTracker.create().event()
                        .action("删除自选")
                        .label("决战筹码")
                        .send()
            }

            //决战筹码列表
            58 -> {
                handleListResult(objects)
            }

            //入选历史
            59 -> {
                // The history group is shown only when a payload is present; with no payload the
                // strip is cleared and hidden.
                if (objects.isNotEmpty()) {
                    findViewById<View>(R.id.g_history).visibility = View.VISIBLE
                    historyAdapter.setNewData(objects[0] as? MutableList<DiagnoseAiEnterStockVo>)
                } else {
                    historyAdapter.setNewData(ArrayList())
                    findViewById<View>(R.id.g_history).visibility = View.GONE
                }
            }

            //胜率
            60 -> {
                if (objects.isNotEmpty()) {
                    // Anything other than a win-rate object ends the handler. The counts are
                    // truncated to whole numbers, and winrate is a fraction, scaled by 100 and
                    // shown with no decimals.
                    val vo = objects[0] as? DiagnoseAiWinRateVo?: return
                    findViewById<TextView>(R.id.tv_up_qty).text = "上涨 ${vo.winCount.toInt()} 只"
                    findViewById<TextView>(R.id.tv_selected_qty).text = "入选 ${vo.totalCount.toInt()} 只"
                    findViewById<TextView>(R.id.tv_winning_percent).text = FormatParser.parse2StringWithPercent(vo.winrate * 100, 0, false)
                }
            }
        }
    }

    /**
     * Regroups a flat stock list by the dates given. For example, dates [A, B, C] with stocks x
     * and y on A and z on C give groups A{x,y} and C{z}; B is skipped for having no stocks. subMap
     * then holds x→0, y→0 and z→1, and the contracts are [x, y, z].
     */
    private fun handleListResult(arg: Array<out Any?>) {
        if (arg.isNotEmpty()) {
            (arg[0] as? JJDataListResult)?.let {
                val dateList = it.data
                if (dateList != null && dateList.isNotEmpty()) {
                    // Dates without any stocks give an empty list rather than empty date headers.
                    if (it.list.isNullOrEmpty()) adapter.setNewData(ArrayList())
                    else {
                        val dataList = ArrayList<JJDataList>()
                        val listContract = ArrayList<ContractVo>()
                        val chip = ArrayList<ContractVo>()

                        for (date in dateList) {
                            val dl = JJDataList()
                            dl.time = date
                            // Stocks whose TradeDay matches none of the dates are dropped.
                            dl.data = it.list?.filter { item -> item.TradeDay == date }?.toMutableList() ?: mutableListOf()

                            //跳过没有股票的日期
                            if (dl.data?.isNotEmpty() == true) {
                                for (os in dl.data!!) {
                                    val param = ContractVo()
                                    param.code = os.stockNo
                                    param.market = os.stockMarket
                                    chip.add(param)

                                    // dataList.size before the add below is the index this group
                                    // is about to receive, which is the outer position quote
                                    // updates must target.
                                    subMap.put(os.getObj(), dataList.size)
                                    listContract.add(param)
                                }

                                dataList.add(dl)
                            }
                        }
                        // The contracts from all groups, in display order, become the swipe list
                        // for every stock row tap.
                        adapter.setNewData(dataList)
                        adapter.contracts = listContract

                        // The presenter receives the new contract set, then subOn runs again with
                        // it in place.
                        mPresenter.setContracts(chip)
                        subOn()
                    }
                } else {
                    adapter.setNewData(ArrayList())
                }
            } ?: adapter.setNewData(ArrayList())
        }else{
            adapter.setNewData(ArrayList())
        }
    }

    /**
     * Unknown keys are ignored. For a known key the key itself is sent as the payload, and the
     * inner row reads the cached quote rather than the dyna argument.
     */
    override fun updateDyna(obj: String?, dyna: DynaOuterClass.Dyna?) {
        Logger.debug("update_ai_stock", obj)
        subMap[obj]?.let { adapter.notifyItemChanged(it, obj) }
    }

    override fun updateStaticCode(code: StaticCodeVo?) {
        // A static code update takes the same path as updateDyna, keyed by the code's obj.
        code?.obj?.let {
            Logger.debug("update_ai_stock", it)
            subMap[it]?.let { pos -> adapter.notifyItemChanged(pos, it) }
        }
    }

    /**
     * Outer adapter for date groups. Each group's stocks live in a nested adapter kept in
     * itemAdapters, and payload binds are routed to refreshItemByCode instead of a full rebind.
     */
    class ChipAdapter(var mPresenter: StockPresenter) : BaseQuickAdapter<JJDataList, BaseViewHolder>(R.layout.item_rv_ai_diagnose_chip) {

        //打开行情页时使用的合约列表
        var contracts: List<ContractVo> = ArrayList()

        /**
         * Nested adapters keyed by the outer layout position they were first created at.
         */
        val itemAdapters = HashMap<Int, BaseQuickAdapter<DiagnoseAiJJStockDetailVo, BaseViewHolder>>()

        override fun convert(helper: BaseViewHolder, item: JJDataList) {
            convertGroup(helper, item)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, positions: Int, payloads: MutableList<Any>) {
            // An empty payload list means a full bind through convert; otherwise each payload is
            // treated as a stock key and only that inner row is refreshed.
            if (payloads.isEmpty()) super.onBindViewHolder(holder, positions, payloads)
            else {
                for (o in payloads) {
                    this.refreshItemByCode(o.toString(), positions)
                }
            }
        }

        /**
         * 选股日期组
         */
        protected fun convertGroup(h: BaseViewHolder, list: JJDataList?) {
            h.setText(R.id.tv_ai_stock_date, list?.time)

            // Groups built by handleListResult always hold stocks, so each full bind reaches
            // bindStockList.
            if (!list?.data.isNullOrEmpty()){
                bindStockList(h ,list!!.data)
            }
        }

        /**
         * 股票列表
         */
        private fun bindStockList(holder: BaseViewHolder, list :List<DiagnoseAiJJStockDetailVo>){
            val rv = holder.getView<RecyclerView>(R.id.rv_stock_item_list)
            // A new layout manager is attached on each bind.
            rv.layoutManager = LinearLayoutManager(rv.context)
            // One inner adapter is created per outer layout position and then cached. Later binds
            // at the same position swap in the new list and attach the cached adapter to this row's
            // list, so the click listener is attached
            // once per position.
            if (itemAdapters[holder.layoutPosition] == null){
                // The inner adapter gets its own copy of the list.
                val adapter = getItemAdapter(list)
                itemAdapters[holder.layoutPosition] = adapter

                //添加/删除自选
                adapter.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
                    override fun onItemChildClick(itemAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (view.id == R.id.v_add_to_self_list){
                            // Toggles the tapped stock in or out of the watch list.
                            toggleSelection(itemAdapter,position)
                        }else if (view.id == R.id.cl_ai_stock){
                            //行情小跳切换数据源：data  contract
                            val param = ContractVo()
                            val vo = itemAdapter.getItem(position)
                            (vo as? DiagnoseAiJJStockDetailVo)?.let {
                                param.market = it.stockMarket
                                param.code = it.stockNo
                                // Opens the tapped stock with the full contract list from all
                                // groups as the swipe sequence.
                                AppNavigator.openContractList(context, param, contracts)
                            }
                        }
                    }
                })
                rv.adapter = adapter
                rv.isNestedScrollingEnabled = false
            }else{
                val cached = itemAdapters[holder.layoutPosition]
                // Reuses the cached adapter with the new list; the adapter is only reattached when
                // the recycled view holds a different one, so an unchanged binding is not reset.
                cached?.setNewData(list.toMutableList())
                if (rv.adapter !== cached) rv.adapter = cached
                rv.isNestedScrollingEnabled = false
            }

        }

        /**
         * 添加/删除自选
         */
        private fun toggleSelection(adapter: BaseQuickAdapter<*, *>, position: Int) {
            val vo = adapter.getItem(position)
            (vo as? DiagnoseAiJJStockDetailVo)?.let {
                val contract = ContractVo()
                contract.market = it.stockMarket
                contract.code = it.stockNo

                //如果是自选
                if (SelfStockCache.getInstance().containsContract(contract)) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        mPresenter.deleteSelfStock(contract.market, contract.code)
                    } else {
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(result: Boolean) {
                                if (result) mPresenter.deleteSelfStock(contract.market, contract.code)
                            }
                        })
                    }
                } else {
                    //不是自选
                    if (UserManager.getInstance().isLoggedIn()) {
                        mPresenter.addSelfStock(contract)
                    } else {
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(result: Boolean) {
                                if (result) mPresenter.addSelfStock(contract)
                            }
                        })
                    }
                }
            }
        }

        private fun getItemAdapter(list: List<DiagnoseAiJJStockDetailVo>): BaseQuickAdapter<DiagnoseAiJJStockDetailVo, BaseViewHolder> {
            // The outer list is copied into a mutable list that this nested adapter owns.
            return object : BaseQuickAdapter<DiagnoseAiJJStockDetailVo, BaseViewHolder>(R.layout.item_rv_ai_diagnose_chip_stock, list.toMutableList()) {
                override fun convert(helper: BaseViewHolder, item: DiagnoseAiJJStockDetailVo) {
                    bindStock(helper, item)
                }

                /**
                 * 绑定股票数据
                 */
                protected fun bindStock(hi: BaseViewHolder, stock: DiagnoseAiJJStockDetailVo) {
                    val typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TG-TYPE-Bold.ttf")
                    //名称
                    hi.setText(R.id.tv_code_symbol, stock.InstrumentName)
                    //代码
                    hi.setText(R.id.tv_code_name, stock.stockMarket.toUpperCase() + stock.stockNo)
                    //涨跌幅
                    val zdf = FormatParser.parse2StringWithPercent(stock.applies * 100, 2, true)
                    // One colour derived from the change is applied to both the change text and
                    // the last price.
                    val color = ColorUtils.getChangeColor(stock.applies)

                    hi.setText(R.id.tv_stock_zdf, zdf)
                    hi.setTextColor(R.id.tv_stock_zdf, color)
                    //最新价
                    hi.setText(R.id.tv_stock_last_price, FormatParser.round2String(stock.lastPrice, 2, false))
                    hi.setTextColor(R.id.tv_stock_last_price, color)
                    //成本
                    hi.setText(R.id.tv_stock_cb_price, FormatParser.round2String(stock.AveragePrice, 2, false))

                    //判断是否为自选
                    val vo = ContractVo()
                    vo.market = stock.stockMarket
                    vo.code = stock.stockNo
                    // The icon reflects SelfStockCache at bind time, which is why add and delete
                    // results trigger a full rebind.
                    if (SelfStockCache.getInstance().containsContract(vo)){
                        hi.setText(R.id.v_add_to_self_list, R.string.icon_quotation_delete2)
                        hi.setTextColor(R.id.v_add_to_self_list, ContextCompat.getColor(hi.itemView.context, R.color.color_CCCCCC))
                    }else{
                        hi.setText(R.id.v_add_to_self_list, R.string.icon_choose_add)
                        hi.setTextColor(R.id.v_add_to_self_list, ContextCompat.getColor(hi.itemView.context, R.color.color_E03C33))
                    }

                    hi.getView<TextView>(R.id.tv_stock_zdf ).typeface = typeface
                    hi.getView<TextView>(R.id.tv_stock_last_price ).typeface = typeface
                    hi.getView<TextView>(R.id.tv_stock_cb_price ).typeface = typeface
                    // Registers both the icon and the row body for child clicks, so the handler
                    // set in bindStockList tells them apart by view id.
                    addChildClickViewIds(R.id.v_add_to_self_list , R.id.cl_ai_stock); bindViewClickListener(hi, hi.itemViewType)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
                    // Only the STOCK payload refreshes prices; other payloads are ignored without
                    // a rebind. The header count is subtracted to turn the holder position into a
                    // data index.
                    if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
                    else {
                        for (o in payloads) {
                            if (o is CommonAdapterRefreshItemType && o == CommonAdapterRefreshItemType.STOCK) {
                                refreshPrice(holder, getItem(position - headerLayoutCount))
                            }
                        }
                    }
                }

                private fun refreshPrice(holder: BaseViewHolder, vo: DiagnoseAiJJStockDetailVo?) {
                    // Reads the cached static and dynamic quotes. With lastPrice 10.5 and
                    // preClosePrice 10, zdf is 0.05 and shows as 5.00%. When either cache is
                    // missing both fields show "--" in the zero-change colour; a preClosePrice of
                    // 0 keeps zdf at 0 while the price is still shown.
                    val static = Quote.getStaticCache(vo?.getObj())
                    val dyna = Quote.getDynaCache(vo?.getObj())

                    var zdf = 0.0
                    var color = ColorUtils.getChangeTextColor(0.0)
                    var priceStr = "--"
                    var changeStr = "--"
                    if (dyna != null && static != null) {
                        priceStr = FormatParser.round2String(dyna.lastPrice, 2, false)
                        if (static.preClosePrice != 0.0) {
                            zdf = (dyna.lastPrice - static.preClosePrice) / static.preClosePrice
                        }
                        changeStr = FormatParser.parse2StringWithPercent(zdf * 100, 2, true)
                        color = ColorUtils.getChangeColor(zdf)
                    }
                    holder.setText(R.id.tv_stock_zdf, changeStr)
                    holder.setTextColor(R.id.tv_stock_zdf , color)
                    holder.setText(R.id.tv_stock_last_price, priceStr)
                    holder.setTextColor(R.id.tv_stock_last_price , color)
                }
            }
        }

        /**
         * Finds the stock with the given key inside the outer group at this position and tells its
         * nested adapter to redraw that row with the STOCK payload. A key not in the group returns
         * early, and exceptions such as an out-of-range getItem are swallowed.
         */
        private fun refreshItemByCode(code: String, position: Int) {
            try {
                val itemAdapter = itemAdapters[position - headerLayoutCount]
                val item = getItem(position - headerLayoutCount)
                val index = item?.data?.indexOfFirst { it.getObj() == code}?:-1
                if (index == -1) return
                itemAdapter?.notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK)
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * Reports the key press to the tracing library before normal handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Tracing hooks bracket the restart and start callbacks, and onStop reports the stop to the
     * application state monitor before the base class runs.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    var traceUnit: NBSTraceUnit? = null
}
