/*
 * Shows a screen that lists stocks grouped by date, a horizontal strip of past picks and a
 * win-rate summary, with the stock list locked behind a permission check. On each resume, on
 * pull-to-refresh and on a bus event of type 4098, loadPermission fetches a QuoteIndexVo;
 * updatePermissionView then shows or hides the lock overlay, and requestAllData asks the presenter
 * for the three data sets. Results come back through showHomeResult, which fills the win-rate
 * texts and the history strip, and fills the grouped TechnologyAdapter through bindJJResult.
 * bindJJResult also records each stock's row in subMap, so quote pushes to updateDyna and
 * updateStaticCode redraw only the matching row, whose inner adapter recomputes price and change
 * from the Quote caches.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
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
import com.quavivia.yingstock.business.widget.IconFontTextView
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass

class AIDiagnoseTechnology : BaseRxActivity<StockPresenter>(), HomeContract.HomeView {

    /**
     * Scroll distance in pixels over which the title bar fades in; set once in initAppBarListener
     * from 292pt.
     */
    private var titleHeight = 0

    /**
     * Outer grouped list adapter; it is created in initRecyclerViews, so any use before
     * initViewData throws.
     */
    private lateinit var adapter: TechnologyAdapter
    /**
     * Adapter for the horizontal history strip, filled by showHomeResult and emptied when that
     * result carries no objects.
     */
    private lateinit var historyAdapter : BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>
    /**
     * Stays null until the first loadQuoteIndex callback. updatePermissionView, the analytics in
     * loadPermission and the unlock click all read it, and all three treat null as no permission.
     */
    private var quoteIndex: QuoteIndexVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        // The window flags let content draw under the status bar, which is made transparent;
        // initStatusBarPadding then pads the content back down.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        }
        // The window flags are set before super.onCreate, so they are in place before the base
        // class inflates the layout.
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // subOn runs here and subOff in onPause, so subscriptions are opened and closed as the
        // screen gains and loses the foreground. loadPermission reloads every data set on each
        // resume, and this is also the first load, because initViewData starts none.
        subOn()
        loadPermission()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        subOff()
    }

    override fun initPresenter() {
        mPresenter = StockPresenter(mContext)
    }

    /**
     * The init steps only wire views and listeners; no data request is made here.
     */
    override fun initViewData(bundle: Bundle?) {

        StatusBarHelper.setLightStatusBar(this, true)
        initStatusBarPadding()
        initAppBarListener()
        initRecyclerViews()
        initRefreshAndClicks()
        initEventBus()
    }

    private fun initEventBus() {
        // The subscription is bound to ON_DESTROY rather than ON_PAUSE, so it also receives events
        // while the screen is paused in the background.
        RxBus.getInstance()
                .toFlowable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    // Events of any other type are ignored; type 4098 triggers a full reload
                    // through loadPermission.
                    if (it.type == 4098) {
                        loadPermission()

                    }
                }
    }

    private fun initStatusBarPadding() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setHeightListener(this, object : StatusBarHelper.HeightListener {
                override fun setHeight(height: Int) {
                    // The listener gives the real status bar height, and the placeholder view
                    // virtual_status_bar is sized to match it so the title row sits below the
                    // status bar.
                    val virtualStatusBar = findViewById<View>(R.id.virtual_status_bar)

                    val layout = virtualStatusBar.layoutParams as LinearLayout.LayoutParams
                    layout.height = height
                    // Assigning the layout params back to the view makes it lay out again with the
                    // new height.
                    findViewById<View>(R.id.virtual_status_bar).layoutParams = layout
                }
            })
        }
    }

    private fun initAppBarListener() {
        titleHeight = AutoSizeUtils.pt2px(mContext, 292f)
        // The fade ratio runs from 0 to 1 as the app bar collapses. With titleHeight 600 and an
        // offset of -150, the ratio is 0.25: the background alpha becomes 63 and the text grey
        // becomes (0.75*255).toInt() = 191. Past 600 the ratio is clamped at 1, giving an opaque
        // background and black text.
        findViewById<AppBarLayout>(R.id.abl_container).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (titleHeight > 0) {
                val alphaRatio = when {
                    Math.abs(verticalOffset) <= titleHeight -> {
                        Math.abs(verticalOffset) * 1.0f / titleHeight
                    }
                    else -> {
                        1f
                    }
                }
                // mutate() keeps the alpha change to this view's drawable instead of a drawable
                // that other views may share.
                findViewById<LinearLayout>(R.id.ll_title).background.mutate().alpha = (alphaRatio * 255).toInt()
                // The title and the back icon get the same grey, fading from white at ratio 0 to
                // black at ratio 1.
                findViewById<TextView>(R.id.title_tv).setTextColor(Color.argb(255, ((1 - alphaRatio) * 255).toInt(), ((1 - alphaRatio) * 255).toInt(), ((1 - alphaRatio) * 255).toInt()))
                findViewById<IconFontTextView>(R.id.back_tv).setTextColor(Color.argb(255, ((1 - alphaRatio) * 255).toInt(), ((1 - alphaRatio) * 255).toInt(), ((1 - alphaRatio) * 255).toInt()))
            }
        })
    }

    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.rv_ai_stock).layoutManager = LinearLayoutManager(this)
        // TechnologyAdapter keeps the presenter for its add and remove actions, so mPresenter must
        // already exist when this line runs.
        adapter = TechnologyAdapter(mPresenter)
        findViewById<RecyclerView>(R.id.rv_ai_stock).adapter = adapter

        findViewById<RecyclerView>(R.id.rv_stock_history).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        historyAdapter = object : BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>(R.layout.item_rv_ai_diagnose_chip_history) {
            override fun convert(hi: BaseViewHolder, item: DiagnoseAiEnterStockVo) {
                // The bold asset font is loaded on every bind and applied only to the change text.
                val typeface = Typeface.createFromAsset(mContext.assets, "fonts/TG-TYPE-Bold.ttf")
                hi.getView<TextView>(R.id.tv_zdf).typeface = typeface
                hi.setText(R.id.tv_stock_name, item?.InstName)

                val showUpperMarket = item?.Market?.toUpperCase()
                hi.setText(R.id.tv_stock_code, showUpperMarket + item?.Instrument)

                // historyApplies is a fraction that is scaled to percent with two decimals, so
                // 0.0123 is passed as 1.23. A null value shows as 0 and gets the default color.
                hi.setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent((item?.historyApplies ?: 0.0) * 100, 2, false))
                hi.setTextColor(R.id.tv_zdf, ColorUtils.getChangeColorOrDefault(item?.historyApplies ?: 0.0))
                // QuoteTime is in seconds and is multiplied by 1000 to milliseconds before
                // formatting as MM-dd, with the selected-suffix text appended.
                hi.setText(R.id.tv_in_time, DateUtils.format((item?.QuoteTime
                        ?: 0L) * 1000, "MM-dd") + " 入选")

                // The item_content view is registered for child clicks on each bind, so its taps
                // reach the listener set on historyAdapter below.
                addChildClickViewIds(R.id.item_content); bindViewClickListener(hi, hi.itemViewType)
            }
        }
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_content) {
                // Every history item is collected into one contract list, so the opened contract
                // page can move through the whole strip starting from the tapped item.
                var contracts = ArrayList<ContractVo>()
                historyAdapter.data.forEach {
                    var contractVo = ContractVo()
                    contractVo.code = it.Instrument
                    contractVo.market = it.Market
                    contracts.add(contractVo)
                }
                var contractVo = ContractVo()
                // If no item exists at that position, nothing is opened.
                historyAdapter.getItem(position)?.let {
                    contractVo.market = it.Market
                    contractVo.code = it.Instrument
                    AppNavigator.openContractList(mContext, contractVo, contracts)
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_stock_history).adapter = historyAdapter
        findViewById<RecyclerView>(R.id.rv_stock_history).isNestedScrollingEnabled = false
    }

    private fun initRefreshAndClicks() {
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableRefresh(true)
        // Only pull-down refresh is used. Each pull reloads through loadPermission, and
        // showHomeResult ends the spinner when the first result arrives.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableOverScrollBounce(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                loadPermission()
            }
        })

        // Only finish() does work here; the surrounding calls are monitoring and analytics hooks.
        findViewById<IconFontTextView>(R.id.back_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                finish()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        findViewById<View>(R.id.tv_ai_lock).setSingleClickListener {
            // The current quoteIndex is read at click time, so the jump target follows the latest
            // loadPermission result.
            openJumpPage(quoteIndex)
            EventTracker.create().click().setAction("触发开权限").setElement("开启权限").setPage("技术优先").send()
        }
        // swallow clicks on the locked area
        findViewById<ConstraintLayout>(R.id.cl_no_permission).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * 加载权限
     * */
    private fun loadPermission() {
        // The fetch is keyed by the page's string id. Everything else on the page follows from the
        // callback: the lock view is updated, data is requested, and one page-view event records
        // the permission state.
        mPresenter.loadQuoteIndex("jishuyouxian", object : ResultCallback<QuoteIndexVo> {
            override fun onResult(message: QuoteIndexVo?) {
                // The result is stored before updatePermissionView runs, because that method reads
                // the field and not the callback argument.
                quoteIndex = message as QuoteIndexVo?
                updatePermissionView()

                // When the entry needs login and the user is logged out, the permission is unknown.
                if (quoteIndex != null && quoteIndex?.jump_need_login == 1 && !UserManager.getInstance().isLogin()) {
                    EventTracker.create().pageView().setPage("技术优先").putProperty("permission", "未知（未登录）").send()
                } else {

                    // Both a missing quoteIndex and a false hasPermission() are reported as no
                    // permission.
                    when {
                        quoteIndex?.hasPermission() == true -> {
                            EventTracker.create().pageView().setPage("技术优先").putProperty("permission", "有权限").send()
                        }
                        else -> {
                            EventTracker.create().pageView().setPage("技术优先").putProperty("permission", "无权限").send()
                        }
                    }
                }
            }
        })
    }

    /**
     * 显示权限view
     * */
    private fun updatePermissionView() {
        // A null quoteIndex falls to the locked branch, the same as a denied permission.
        if (quoteIndex != null && quoteIndex?.hasPermission() == true) {
            findViewById<RecyclerView>(R.id.rv_ai_stock).let {
                val layout = it.layoutParams as ConstraintLayout.LayoutParams
                layout.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.layoutParams = layout
            }
            findViewById<ConstraintLayout>(R.id.cl_no_permission).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_ai_stock).let {
                val layout = it.layoutParams as ConstraintLayout.LayoutParams
                // When locked, the list is cut to a fixed 672pt height and the overlay covers it;
                // the overlay's own click listener takes taps on that area.
                layout.height = ptToPx(672f)
                it.layoutParams = layout
            }
            findViewById<ConstraintLayout>(R.id.cl_no_permission).visibility = View.VISIBLE
        }

        // Data is requested in both branches, so a locked page still loads its list behind the
        // overlay.
        requestAllData()
    }

    private fun openJumpPage(quoteIndex: QuoteIndexVo?) {
        // Logged-out users are only sent to login; the jump is not retried afterwards.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(mContext)
            return
        }
        quoteIndex?.let {
            // goto_page selects the route, and the whole extra object is passed along as JSON.
            // With a null quoteIndex nothing happens.
            JumpRouter.jump(mContext, it.extra.goto_page.toString(), JsonUtils.toJson(it.extra))
        }
    }

    /**
     * 加载全部数据
     * */
    private fun requestAllData() {
        // The three requests run independently; each result reaches showHomeResult on its own, in
        // whatever order it arrives.
        mPresenter.loadJJDataList("JSYX")
        mPresenter.loadAiWinRate("JSYX")
        mPresenter.loadDiagnoseAiStocks("JSYX")
    }

    override fun showHomeResult(what: Int, vararg objects: Any?) {
        // The refresh spinner is stopped on every callback, including the add and remove results,
        // so the first result that arrives ends a pull.
        findViewById<SmartRefreshLayout>(R.id.srl_content)?.finishRefresh()
        when (what) {
            22 -> {// add self stock list
                // Success is shown only when the result carries objects. A notifyDataSetChanged
                // rebinds every group, which refreshes the add and remove icons from
                // SelfStockCache.
                if (objects.isNotEmpty()) {
                    showToast("添加成功")
                    adapter.notifyDataSetChanged()
                    trackAddSelfStock()
                }
            }
            23 -> {// del stock
                // The remove branch does not check objects; it always redraws and tracks.
                adapter.notifyDataSetChanged()
                trackRemoveSelfStock()
            }
            58 -> {
                bindJJResult(objects)
            }
            59 -> {
                if (objects.isNotEmpty()) {
                    findViewById<Group>(R.id.g_history).visibility = View.VISIBLE
                    // A first element that is not a list casts to null and is passed to setNewData
                    // as it is.
                    historyAdapter.setNewData(objects[0] as? MutableList<DiagnoseAiEnterStockVo>)
                } else {
                    historyAdapter.setNewData(ArrayList())
                    // With no objects, the list is cleared and the whole history group is hidden.
                    findViewById<Group>(R.id.g_history).visibility = View.GONE
                }
            }
            60 -> {
                if (objects.isNotEmpty()) {
                    val vo = objects[0] as? DiagnoseAiWinRateVo
                    if (vo != null) {
                        // The counts are truncated by toInt(), so 12.0 shows as 12.
                        findViewById<TextView>(R.id.tv_up_qty).text = "上涨 ${vo.winCount.toInt()} 只"
                        findViewById<TextView>(R.id.tv_selected_qty).text = "入选 ${vo.totalCount.toInt()} 只"
                        // winrate is a fraction passed as a percent with zero decimals, so 0.625
                        // is passed as 62.5.
                        findViewById<TextView>(R.id.tv_winning_percent).text = FormatParser.parse2StringWithPercent(vo.winrate * 100, 0, false)
                    }
                }
            }
        }
    }

    override fun initLayout(): Int {
        return R.layout.act_ai_diagnose_technology
    }

    /**
     * This override and the restart, start and stop overrides only wrap the super call in
     * monitoring hooks.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * The two tracking helpers differ only in the element name they send.
     */
    private fun trackAddSelfStock() {
        EventTracker.create().click().setElement("添加自选").setPage("技术优先").send()
    }

    private fun trackRemoveSelfStock() {
        EventTracker.create().click().setElement("删除自选").setPage("技术优先").send()
    }

    /**
     * Maps each stock's getObj() value to the index of its date group in the outer list.
     * bindJJResult adds entries but never removes them; updateDyna and updateStaticCode read it.
     */
    private val subMap = HashMap<String, Int>()

    /**
     * Groups a flat stock list by date. For dates [d1, d2] and stocks A(d1), B(d2), C(d1), the
     * rows are d1 [A, C] and d2 [B], with subMap A→0, C→0, B→1. A date with no stocks gets no row
     * and does not use up an index.
     */
    private fun bindJJResult(objArr: Array<out Any?>) {
        var contracts = ArrayList<ContractVo>()
        var result = objArr?.firstOrNull() as? JJDataListResult
        var newJJList = ArrayList<JJDataList>()
        var dataList = result?.data// 平铺的日期列表
        var jjList = result?.list// 平铺的数据列表
        var rxList = ArrayList<ContractVo>()
        // With no dates or no stocks, the list is emptied and the method returns early, so the
        // presenter's contracts and subOn are left as they were.
        if (dataList == null || dataList.isEmpty() || jjList.isNullOrEmpty()) {
            adapter.setNewData(ArrayList())
            return
        }
        dataList.forEach {
            var subJJList = JJDataList().apply {
                this.time = it
            }
            subJJList.data = jjList.filter { stock -> stock.TradeDay == it }.toMutableList()
            if (!subJJList.data.isNullOrEmpty()) {
                subJJList.data.forEach { stock ->
                    val vo = ContractVo()
                    vo.code = stock.stockNo
                    vo.market = stock.stockMarket
                    rxList.add(vo)
                    // The key is the stock's getObj() value; updateDyna and updateStaticCode look
                    // up their incoming id with this same key.
                    subMap[stock.getObj()] = newJJList.size// 记录对应的位置 方便刷新
                    contracts.add(vo)
                }
                newJJList.add(subJJList)
            }
        }

        adapter.setNewData(newJJList.toMutableList<Any>())
        // This flat list, in display order, becomes the list that a stock tap opens on the
        // contract page.
        adapter.contracts = contracts// 检索列表

        // Quote pushes for these contracts arrive in updateDyna / updateStaticCode, which look
        // them up through subMap.
        mPresenter.setContracts(rxList)
        // subOn is called after setContracts, so the new contract list is already set when it
        // runs.
        subOn()
    }

    override fun updateDyna(contractId: String?, dyna: DynaOuterClass.Dyna?) {
        Logger.debug("update_ai_stock", contractId)
        // Ids not in subMap are dropped. The id itself is the payload, so the outer adapter's
        // onBindViewHolder can find the single stock to redraw.
        if (subMap[contractId] != null)
            adapter.notifyItemChanged(subMap[contractId]!!, contractId)
    }

    override fun updateStaticCode(data: StaticCodeVo?) {
        // A missing obj is ignored; otherwise the lookup and notify work the same way as in
        // updateDyna.
        if (data?.obj != null) {
            Logger.debug("update_ai_stock", data?.obj)
            if (subMap[data?.obj] != null)
                adapter.notifyItemChanged(subMap[data?.obj]!!, data?.obj)
        }
    }

    /**
     * Outer adapter with one row per date; each row holds an inner list of stocks. Items are typed
     * Any but are always treated as JSON data lists. A payload bind forwards the stock id down to
     * the right inner adapter instead of rebuilding the row.
     */
    class TechnologyAdapter(var presenter: StockPresenter) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rv_ai_diagnose_technology) {

        /**
         * Inner adapters cached by the row position they were created for; refreshChangedItem
         * reads this cache to redraw a single stock.
         */
        private val itemAdapters = HashMap<Int, BaseQuickAdapter<DiagnoseAiJJStockDetailVo, BaseViewHolder>>()
        /**
         * Flat list passed to the contract page so it can move across every stock on the screen.
         */
        var contracts: List<ContractVo> = ArrayList()

        override fun convert(holder: BaseViewHolder, item: Any) {
            convertGroup(holder, item as JJDataList?)
        }

        protected fun convertGroup(helper: BaseViewHolder, item: JJDataList?) {
            helper.setText(R.id.tv_jj_time, item?.time)

            // The inner list is bound only when the group has stocks.
            if (!item?.data.isNullOrEmpty())
                bindStockList(helper, item?.data!!)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
            // A bind without payloads is a full bind through convert. Otherwise each payload is a
            // stock id from updateDyna or updateStaticCode, and only that stock is redrawn.
            if (payloads.isNullOrEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                for (any in payloads) {
                    refreshChangedItem(any.toString(), position)
                }
            }
        }

        private fun bindStockList(holder: BaseViewHolder, list: List<DiagnoseAiJJStockDetailVo>) {
            val rv = holder.getView<RecyclerView>(R.id.rv_stock)
            // A new layout manager is set on every full bind, whether the inner adapter is new or
            // taken from the cache.
            rv.layoutManager = LinearLayoutManager(rv.context)

            // One inner adapter per row position: it is created and wired once, and later binds of
            // that position reattach it and replace its data.
            if (itemAdapters[holder.layoutPosition] == null) {
                val adapter = createStockAdapter(list)
                itemAdapters[holder.layoutPosition] = adapter

                // Two child views are handled: the add or remove icon toggles the self list, and
                // the row body opens the contract page positioned on the tapped stock.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.v_add_to_self_list) {
                        toggleSelfList(adapter, position)
                    } else if (view.id == R.id.cl_ai_stock) {
                        val vo = ContractVo()
                        val item = adapter.getItem(position) as? DiagnoseAiJJStockDetailVo
                        item?.let {
                            vo.market = it.stockMarket
                            vo.code = it.stockNo
                            // The outer adapter's contracts field is read at tap time, so it
                            // reflects the latest bindJJResult.
                            AppNavigator.openContractList(context, vo, contracts)
                        }


                    }
                }

                rv.adapter = adapter
                rv.isNestedScrollingEnabled = false
            } else {
                rv.adapter = itemAdapters[holder.layoutPosition]
                itemAdapters[holder.layoutPosition]?.setNewData(list.toMutableList())
            }
        }

        /**
         * A stock already in the self list goes to deleteSelfStock; any other goes to addSelfStock. When
         * logged out, the action runs only if login reports success.
         */
        private fun toggleSelfList(adapter: BaseQuickAdapter<*, *>?, position: Int) {
            (adapter?.getItem(position) as? DiagnoseAiJJStockDetailVo)?.let {
                var item = it

                var contract = ContractVo().apply {
                    market = item.stockMarket
                    code = item.stockNo
                }

                // The check runs at tap time against SelfStockCache, the same cache that chose the
                // icon shown in convert.
                if (SelfStockCache.getInstance().containsContract(contract)) {
                    if (UserManager.getInstance().isLogin()) {
                        presenter?.deleteSelfStock(contract.market, contract.code)
                    } else {
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(result: Boolean) {
                                if (result) {
                                    presenter?.deleteSelfStock(contract.market, contract.code)
                                }
                            }
                        })
                    }
                } else {
                    if (UserManager.getInstance().isLogin()) {
                        presenter?.addSelfStock(contract)
                    } else {
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(result: Boolean) {
                                if (result) {
                                    presenter?.addSelfStock(contract)
                                }
                            }
                        })
                    }
                }
            }
        }

        /**
         * @param list list of stock
         */
        private fun createStockAdapter(list: List<DiagnoseAiJJStockDetailVo>): BaseQuickAdapter<DiagnoseAiJJStockDetailVo, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
            // The list is copied into a mutable list, so later changes to the caller's list don't
            // reach the adapter.
            return object : BaseQuickAdapter<DiagnoseAiJJStockDetailVo, BaseViewHolder>(R.layout.item_rv_ai_diagnose_technology_stock, list.toMutableList()) {
                override fun convert(hi: BaseViewHolder, item: DiagnoseAiJJStockDetailVo) {
                    var typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TG-TYPE-Bold.ttf")
                    hi.setText(R.id.tv_stock_name, item.InstrumentName)
                    var code = item.stockMarket.toUpperCase() + item.stockNo
                    hi.setText(R.id.tv_stock_code, code)
                    // applies is a fraction; 0.0345 becomes 3.45 with two decimals. The same color
                    // is applied to both the change text and the last price.
                    var change = item.applies

                    var changeValue = FormatParser.parse2StringWithPercent(change * 100, 2, true)
                    val color = ColorUtils.getChangeColor(change)
                    hi.setText(R.id.tv_stock_zdf, changeValue)
                    hi.setTextColor(R.id.tv_stock_zdf, color)
                    hi.setText(R.id.tv_stock_last_price, FormatParser.round2String(item.lastPrice, 2, false))
                    hi.setTextColor(R.id.tv_stock_last_price, color)

                    var vo = ContractVo().apply {
                        market = item.stockMarket
                        this.code = item.stockNo
                    }
                    // The icon and its color show whether the stock is already in the self list.
                    // They change only when the row is rebound, which happens through the outer
                    // notifyDataSetChanged after an add or remove.
                    if (SelfStockCache.getInstance().containsContract(vo)) {
                        hi.setText(R.id.v_add_to_self_list, R.string.icon_quotation_delete2)
                        hi.setTextColor(R.id.v_add_to_self_list, ContextCompat.getColor(hi.itemView.context, R.color.color_CCCCCC))
                    } else {
                        hi.setText(R.id.v_add_to_self_list, R.string.icon_choose_add)
                        hi.setTextColor(R.id.v_add_to_self_list, ContextCompat.getColor(hi.itemView.context, R.color.color_E03C33))
                    }

                    hi.getView<TextView>(R.id.tv_stock_zdf).typeface = typeface
                    hi.getView<TextView>(R.id.tv_stock_last_price).typeface = typeface

                    // The child click ids are registered on each bind, so taps on them reach the
                    // listener set in bindStockList.
                    addChildClickViewIds(R.id.v_add_to_self_list, R.id.cl_ai_stock); bindViewClickListener(hi, hi.itemViewType)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
                    if (payloads.isNullOrEmpty()) {
                        super.onBindViewHolder(holder, position, payloads)
                    } else {
                        for (any in payloads) {
                            // Only STOCK payloads are acted on; any other payload leaves the row
                            // as it is.
                            if (any is CommonAdapterRefreshItemType && any == CommonAdapterRefreshItemType.STOCK) {
                                // Adapter positions include header rows, so headerLayoutCount is
                                // subtracted to get the data index.
                                val stock = getItem(position - headerLayoutCount)

                                refreshStockPrice(holder, stock)
                            }
                        }
                    }
                }

                private fun refreshStockPrice(holder: BaseViewHolder, item: DiagnoseAiJJStockDetailVo?) {
                    val contract = item

                    val changeRate: Double
                    var lastPriceValue: String
                    var changeValue: String
                    var color: Int

                    // The placeholders and the neutral color stay unless both the dynamic and the
                    // static quote caches have an entry for this stock.
                    lastPriceValue = "--"
                    changeValue = "--"
                    color = ColorUtils.getChangeColorOrDefault(0.0)
                    val staticCache = Quote.getStaticCache(contract?.getObj())
                    val dynaCache = Quote.getDynaCache(contract?.getObj())

                    if (dynaCache != null && staticCache != null) {
                        lastPriceValue = FormatParser.round2String(dynaCache.lastPrice, 2, false)
                        val preClosePrice = staticCache.preClosePrice

                        // Change is computed against the previous close: a last price of 10.5 on a
                        // close of 10.0 gives 0.05, passed as 5 with two decimals. A zero previous
                        // close gives a change of 0 instead of a division by zero.
                        changeRate = if (preClosePrice == 0.0)
                            0.0
                        else
                            (dynaCache.lastPrice - preClosePrice) / preClosePrice
                        changeValue = FormatParser.parse2StringWithPercent(changeRate * 100, 2, true)
                        color = ColorUtils.getChangeColor(changeRate)
                    }
                    holder.setText(R.id.tv_stock_zdf, changeValue)
                    holder.setTextColor(R.id.tv_stock_zdf, color)
                    holder.setText(R.id.tv_stock_last_price, lastPriceValue)
                    holder.setTextColor(R.id.tv_stock_last_price, color)
                }

            }
        }

        /**
         * Finds the inner adapter for the row and the index of the stock whose getObj() equals the
         * payload, then redraws that one stock with a STOCK payload. Any exception is caught and
         * ignored, so the stock is simply not redrawn.
         */
        private fun refreshChangedItem(obj: String?, position: Int) {
            try {
                val adapter = itemAdapters[position - headerLayoutCount]
                // A missing group, null data or no matching stock all give -1, which ends the
                // method without a redraw.
                var stockPosition = (getItem(position - headerLayoutCount) as JJDataList?)?.data?.indexOfFirst { it.getObj() == obj } ?: -1
                if (stockPosition == -1) {
                    return
                }
                adapter?.notifyItemChanged(stockPosition, CommonAdapterRefreshItemType.STOCK)
            } catch (e: Exception) {
            }

        }
    }

}
