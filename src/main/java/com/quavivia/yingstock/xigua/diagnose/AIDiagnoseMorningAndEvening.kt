/*
 * Shows the AI stock-pick page in one of two modes, chosen by the "page_type" extra: "ZPJJ" or
 * "WPQN". Each refresh first loads a permission object; that decides whether the lock overlay
 * shows and whether names and codes are masked. Only then is the pick list requested. The result
 * delivered to showHomeResult as type 58 is grouped by trading day into outer rows, each holding a
 * nested stock list. subMap maps each stock's obj key to its outer row so updateDyna and
 * updateStaticCode can send a payload down to TimeAdapter, which finds the nested row and redraws
 * only its change figure.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiZWStockDetailVo
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo
import com.quavivia.yingstock.business.quote.vo.ZWDataList
import com.quavivia.yingstock.business.quote.vo.ZWDataListResult
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.DateUtils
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import java.util.Locale

/**
 * 描述：AI诊股-早盘掘金、尾盘擒牛
 *
 */
class AIDiagnoseMorningAndEvening : BaseRxActivity<StockPresenter>(), HomeContract.HomeView {

    /**
     * Created in initRecycler; requestData and showHomeResult assume it is initialised, so
     * initViewData must run before the first resume.
     */
    private lateinit var adapter: TimeAdapter
    /**
     * Latest permission object, or null when the request gave none; null is treated everywhere as
     * no permission.
     */
    private var quoteIndex: QuoteIndexVo? = null
    /**
     * Either "ZPJJ" or "WPQN"; any other value leaves the title unset and is requested as
     * "weipanqinniu".
     */
    private var pageType = "ZPJJ"
    /**
     * Maps a stock's obj key to the index of the outer row that contains it, filled while grouping
     * in showHomeResult.
     */
    private val subMap = HashMap<String, Int>()

    /**
     * Scroll distance in px over which the title bar fades from transparent to opaque; it stays 0
     * until initAppBar runs, and the fade is skipped while it is 0.
     */
    private var titleHeight = 0

    override fun initPresenter() {
        mPresenter = StockPresenter(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays content out under the status bar; initStatusBar then sizes a placeholder view
            // so content starts below it. This is set before super.onCreate so the flags are in
            // place when the layout is inflated.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // subOn is paired with subOff in onPause, and requestData reloads permission and picks on
        // every return to the page.
        subOn()
        requestData()
    }

    override fun onPause() {
        super.onPause()
        subOff()
    }

    override fun initViewData(bundle: Bundle?) {
        // The extra is required; if it is missing, the !! throws before any view is set up.
        pageType = intent.getStringExtra("page_type")!!
        updateTitle()
        StatusBarHelper.setLightMode(this, true)
        initStatusBar()
        initAppBar()
        initRecycler()
        initListeners()
        subscribeEvents()
    }

    private fun subscribeEvents() {
        // Listens to the app-wide event bus on the main thread until ON_DESTROY disposes the
        // subscription.
        RxBus.getInstance().toFlowable(BaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                // Only events of type 4098 cause a reload; all other bus events are ignored.
                if (it.type == 4098) {
                    requestData()
                }
            }
    }

    /**
     * 更新标题
     */
    private fun updateTitle() {
        when (pageType) {
            "ZPJJ" -> {
                findViewById<TextView>(R.id.title_tv).text = "早盘掘金"
                Glide.with(this).load(R.mipmap.icon_ai_heard_zao)
                    .into(findViewById<ImageView>(R.id.iv_title))
                findViewById<TextView>(R.id.tv_desc_tip).text =
                    getString(R.string.diagnose_ai_zaopan_tip)
            }

            "WPQN" -> {
                findViewById<TextView>(R.id.title_tv).text = "尾盘擒牛"
                Glide.with(this).load(R.mipmap.icon_ai_heard_wei)
                    .into(findViewById<ImageView>(R.id.iv_title))
                findViewById<TextView>(R.id.tv_desc_tip).text =
                    getString(R.string.diagnose_ai_weipan_tip)
            }
        }

    }


    private fun requestData() {
        // Maps the page mode to the key used to request this page's permission object.
        val type = if (pageType == "ZPJJ")
            "zaopanjuejin" else "weipanqinniu"
        //获取权限数据
        mPresenter.loadQuoteIndex(type, object : ResultCallback<QuoteIndexVo> {
            // Everything that depends on permission runs here, and the pick list is requested only
            // through updateLockView. This keeps masking and the lock in step with the permission
            // just received.
            override fun onResult(result: QuoteIndexVo?) {
                // A null result clears the permission and keeps the page locked.
                quoteIndex = result as QuoteIndexVo?
                adapter.quoteIndex = quoteIndex
                updateLockView()

                //埋点用：权限
                if (quoteIndex?.jump_need_login == 1) {
                    // When login is needed and the user is logged out, the permission is reported
                    // as unknown rather than derived from quoteIndex.
                    if (UserManager.getInstance().isLoggedIn.not()) {
                        //未登录，埋点使用`未知（未登录）`
                        EventTracker.create().screen()
                            .page(if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛")
                            .param("permission", "未知（未登录）")
                            .track()
                    } else {
                        EventTracker.create().screen()
                            .page(if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛")
                            .param("permission", if (quoteIndex?.hasPermission() == true) "有权限" else "无权限")
                            .track()
                    }
                } else {
                    // When login is not required, a null or permissionless quoteIndex is reported
                    // as having no permission.
                    if (quoteIndex != null && quoteIndex?.hasPermission() == true) {
                        EventTracker.create().screen()
                            .page(if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛")
                            .param("permission", "有权限").track()
                    } else {
                        EventTracker.create().screen()
                            .page(if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛")
                            .param("permission", "无权限").track()
                    }
                }

            }
        })
    }

    /**
     * 更新锁定
     */
    private fun updateLockView() {
        // Hides the lock overlay only when permission is granted; any other state, including null,
        // shows it.
        if (quoteIndex != null && quoteIndex?.hasPermission() == true) {
            findViewById<Group>(R.id.g_lock).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.g_lock).visibility = View.VISIBLE
        }
        // Reloading picks after every permission change means rows are rebound with the new
        // masking state.
        loadContracts()
    }


    /**
     * 添加自选埋点
     */
    private fun reportAddSelf() {
        EventTracker.create().event().action("添加自选").page(
            if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛"
        ).track()
    }

    /**
     * 删除自选埋点
     */
    private fun reportDeleteSelf() {
        EventTracker.create().event().action("删除自选").page(
            if (pageType == "ZPJJ") "早盘掘金" else "尾盘擒牛"
        ).track()
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // Only applies where the transparent status bar was set up in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //修改模拟状态栏高度
            StatusBarHelper.observeStatusBarHeight(
                this,
                object : StatusBarHelper.HeightListener {
                    // Called with the current status bar height, which the placeholder view copies
                    // so the title does not sit beneath the system bar.
                    override fun setHeight(height: Int) {
                        val layoutParams =
                            findViewById<View>(R.id.virtual_status_bar).layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = height
                        findViewById<View>(R.id.virtual_status_bar).layoutParams = layoutParams
                    }
                })
        }
    }

    /**
     * 初始化AppBarLayout
     */
    private fun initAppBar() {
        // 292pt converted to px for the current screen.
        titleHeight = AutoSizeUtils.pt2px(mContext, 292f)
        findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.abl_container)
            .addOnOffsetChangedListener(object :
                com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
                // i is 0 when fully expanded and grows more negative as the bar collapses.
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    //控制标题栏透明度

                    if (titleHeight > 0) {
                        // topPercent goes from 0 to 1 over titleHeight and stays 1 beyond it. For
                        // example, with titleHeight 600 and i -150: topSlide is 150, topPercent is
                        // 0.25, alpha is 63 and text grey is 191.
                        var topSlide = Math.abs(i)
                        var topPercent = 1.0f
                        if (topSlide <= titleHeight) {
                            topPercent = (topSlide * 1.0f / titleHeight)
                        }
                        // mutate gives this view its own drawable state, so the alpha change does
                        // not affect other users of the same background resource.
                        findViewById<LinearLayout>(R.id.ll_title).background.mutate().alpha =
                            (topPercent * 255).toInt()
                        // Text goes from white (255) when expanded to black (0) when collapsed,
                        // the reverse of the background alpha.
                        val textColor = ((1 - topPercent) * 255).toInt()
                        findViewById<TextView>(R.id.title_tv).setTextColor(
                            Color.argb(
                                255,
                                textColor, textColor, textColor
                            )
                        )
                        findViewById<IconFontTextView>(R.id.back_tv).setTextColor(
                            Color.argb(
                                255,
                                textColor, textColor, textColor
                            )
                        )
                    }
                }
            })
    }

    private fun initListeners() {
        // Pull-to-refresh only; finishRefresh in showHomeResult ends the spinner when any result
        // arrives.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableOverScrollBounce(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                requestData()
            }

        })
        //返回按钮
        findViewById<IconFontTextView>(R.id.back_tv).setOnClickListener {
            finish()
        }
        // The unlock button sends the user to login or to the permission page, then logs the tap.
        findViewById<View>(R.id.tv_ai_lock).setSingleClickListener {
            jumpToPage(quoteIndex)
            EventTracker.create().event().trigger("触发开权限").action("开启权限").page(
                if (pageType == "ZPJJ")
                    "早盘掘金"
                else
                    "尾盘擒牛"
            ).track()
        }

    }


    /**
     * Logged-out users go to login and nothing else happens. Otherwise it routes by
     * extra.goto_page with the whole extra serialised as JSON. A null quoteIndex does nothing.
     */
    private fun jumpToPage(quoteIndex: QuoteIndexVo?) {
        if (UserManager.getInstance().isLoggedIn.not()) {
            AppNavigator.login(mContext)
            return
        }

        quoteIndex?.apply {
            JumpRouter.jump(mContext, extra.goto_page.toString(), JsonUtils.toJson(extra))
        }
    }

    private fun initRecycler() {
        // The outer list shows one row per trading day.
        findViewById<RecyclerView>(R.id.rv_stock).layoutManager = LinearLayoutManager(this)
        adapter = TimeAdapter(mPresenter)
        // Inflated against the RecyclerView for layout params but not attached (false), because
        // the adapter owns the footer.
        val footer = layoutInflater.inflate(
            R.layout.item_rv_ai_diagnose_morning_and_evening_footer,
            findViewById<RecyclerView>(R.id.rv_stock),
            false
        )
        adapter.addFooterView(footer)
        findViewById<RecyclerView>(R.id.rv_stock).adapter = adapter

    }

    private fun loadContracts() {
        // The result is handled in showHomeResult as type 58.
        mPresenter.loadZWDataList(pageType)
    }

    /**
     * 处理网络请求结果
     *
     * @param type    结果类型
     * @param objects 结果数据
     */
    override fun showHomeResult(type: Int, vararg objects: Any?) {

        // Runs for every result type, so any response ends a pull-to-refresh in progress.
        findViewById<SmartRefreshLayout>(R.id.srl_content)?.finishRefresh()

        when (type) {
            // Type 58 expects objects[0] to be a ZWDataListResult. A wrong type, a null, empty
            // args or missing fields all end with an empty adapter.
            58 -> {
                if (objects.isNotEmpty()) {
                    val contracts = mutableListOf<ContractVo>()
                    val result = objects[0] as? ZWDataListResult
                    val resultList = mutableListOf<ZWDataList>()
                    // list and contracts receive the same ContractVo objects. One is handed to the
                    // presenter and the other to the adapter for contract navigation.
                    val list = mutableListOf<ContractVo>()
                    if (result == null) {
                        adapter.setNewData(mutableListOf())
                    }
                    result?.run {
                        // data holds the trading days and this.list holds all stock rows; both
                        // must be non-empty to build anything.
                        if (data != null && data!!.isNotEmpty() && this.list != null && this.list.isNotEmpty()) {
                            data!!.forEach { time ->
                                val item = ZWDataList()
                                item.time = time
                                // Each day gets the stocks whose TradeDay equals it. For example,
                                // days [d1, d2] with stocks on d1, d1 and d3 give one row for d1
                                // with two stocks, and d2 is dropped.
                                item.data = this.list.filter { time == it.TradeDay }.toMutableList()
                                if (item.data.isNotEmpty()) {
                                    item.data.forEach { stockItem ->
                                        ContractVo().apply {
                                            this.code = stockItem.stockNo
                                            this.market = stockItem.stockMarket
                                        }.run {
                                            list.add(this)
                                            // resultList.size is the index this day's row will
                                            // take once added below. Both stocks in the example
                                            // map to row 0, and days with no stocks never use up
                                            // an index.
                                            subMap[stockItem.getObj()] = resultList.size
                                            contracts.add(this)
                                        }
                                    }
                                    resultList.add(item)
                                }

                            }
                            // Widened to Any because TimeAdapter is declared over Any; convert
                            // casts each item back to ZWDataList.
                            adapter.setNewData(resultList.toMutableList<Any>())
                            adapter.contracts = contracts
                            mPresenter.setContracts(list)
                            // Called after setContracts so the new contract list is in place
                            // first.
                            subOn()
                        } else {
                            adapter.setNewData(mutableListOf())
                        }
                    }
                } else {
                    adapter.setNewData(mutableListOf())
                }
            }

            //添加自选
            22 -> {
                // The success toast and tracking only happen when the result carries data.
                // Rebinding everything redraws each add/remove icon from SelfStockCache.
                if (objects.isNotEmpty()) {
                    showToast("添加成功")
                    adapter.notifyDataSetChanged()
                    reportAddSelf()
                }
            }

            //删除自选
            23 -> {
                // Unlike adding, removal rebinds and tracks without checking objects.
                adapter.notifyDataSetChanged()
                reportDeleteSelf()
            }
        }
    }

    override fun updateDyna(obj: String?, dyna: DynaOuterClass.Dyna?) {
        Logger.debug("update_ai_stock", obj)
        // Stocks not in the current grouping are ignored. The obj string is sent as the payload so
        // TimeAdapter refreshes only that stock instead of rebinding the row.
        if (subMap[obj] != null)
            adapter.notifyItemChanged(subMap[obj]!!, obj)
    }

    override fun updateStaticCode(staticCodeVo: StaticCodeVo?) {
        // Same row-lookup and payload path as updateDyna, keyed by the static record's obj; a null
        // record or obj does nothing.
        staticCodeVo?.obj?.run {
            Logger.debug("update_ai_stock", this)
            if (subMap[this] != null)
                adapter.notifyItemChanged(subMap[this]!!, this)
        }
    }

    override fun initLayout(): Int {
        return R.layout.act_ai_diagnose_morning_and_evening
    }

    class TimeAdapter(mPresenter: StockPresenter) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rv_ai_diagnose_morning_and_evening) {

        /**
         * One nested stock adapter per outer row, keyed by the outer holder's layoutPosition, so a
         * row's adapter and click listener are reused across rebinds.
         */
        private val adapterCache: HashMap<Int, BaseQuickAdapter<DiagnoseAiZWStockDetailVo, BaseViewHolder>> =
            hashMapOf()

        /**
         * Set by the activity on each permission result; bindStock reads it at bind time to decide
         * masking and the add button.
         */
        var quoteIndex: QuoteIndexVo? = null
        var presenter: StockPresenter = mPresenter

        /**
         * Passed with the tapped stock when opening the contract page.
         */
        var contracts: List<ContractVo> = mutableListOf()


        override fun convert(holder: BaseViewHolder, item: Any) {
            bindItem(holder!!, item as ZWDataList)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Without payloads the row is fully bound through convert. Otherwise each payload is
            // read as a stock obj key and only that stock is refreshed.
            if (payloads.isEmpty())
                super.onBindViewHolder(holder, position, payloads)
            else {
                payloads.forEach {
                    refreshItemChanged(it.toString(), position)
                }
            }
        }

        protected fun bindItem(h: BaseViewHolder, item: ZWDataList) {
            //时间
            h.setText(R.id.tv_stock_date, item.time)
            //内容
            if (item.data != null && item.data!!.isNotEmpty()) {
                // Rows with no stocks leave the nested list as it was.
                bindStockList(h, item.data!!)
            }

        }

        private fun bindStockList(
            holder: BaseViewHolder,
            list: List<DiagnoseAiZWStockDetailVo>
        ) {
            // The layout manager is replaced on each bind, while the adapter is reused from the
            // cache.
            val rv = holder.getView<RecyclerView>(R.id.rv_content)
            rv.layoutManager = LinearLayoutManager(rv.context)
            // The first bind of a position creates and caches the adapter with its click handler.
            // Later binds reuse it, reattach it only if the RecyclerView holds another one, and
            // swap in the row's data.
            if (adapterCache[holder.layoutPosition] == null) {
                val adapter = createStockAdapter(list)
                adapterCache[holder.layoutPosition] = adapter
                adapter.setOnItemChildClickListener(
                    com.chad.library.adapter.base.listener.OnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.v_add_to_self_list) {
                            toggleSelfStock(adapter, position)
                        } else if (view.id == R.id.cl_ai_stock) {
                            // With permission, a stock tap opens its contract page. Without it,
                            // the tap goes to login or to the permission page via handleJump.
                            if (quoteIndex != null && quoteIndex?.hasPermission() == true) {
                                val ai = ContractVo()
                                val item = adapter.getItem(
                                    position
                                ) as? DiagnoseAiZWStockDetailVo
                                if (item == null) return@OnItemChildClickListener
                                ai.apply {
                                    market = item.stockMarket
                                    code = item.stockNo
                                }.run {
                                    AppNavigator.openContractList(context, this, contracts)
                                }
                            } else {
                                handleJump((quoteIndex))
                            }

                        }

                    })
                rv.adapter = adapter
                rv.isNestedScrollingEnabled = false
            } else {
                val adapter = adapterCache[holder.layoutPosition]
                if (adapter != null && rv.adapter !== adapter) {
                    rv.adapter = adapter
                    rv.isNestedScrollingEnabled = false
                }
                adapter?.setNewData(list.toMutableList())
            }
        }

        /**
         * Same rule as the activity's jumpToPage: login first if logged out, otherwise route by
         * extra.goto_page.
         */
        private fun handleJump(quoteIndex: QuoteIndexVo?) {
            if (UserManager.getInstance().isLoggedIn.not()) {
                AppNavigator.login(context)
                return
            }
            quoteIndex?.apply {
                JumpRouter.jump(context, extra.goto_page.toString(), JsonUtils.toJson(extra))
            }
        }

        /**
         * Flips watchlist membership for the tapped stock, based on SelfStockCache. Logged-out
         * users are sent to login, and the add or delete runs only if the login callback reports
         * true.
         */
        private fun toggleSelfStock(adapter: BaseQuickAdapter<*, *>, position: Int) {
            val item = adapter.getItem(
                position
            ) as? DiagnoseAiZWStockDetailVo
            if (item == null) return
            ContractVo().apply {
                this.market = item.stockMarket
                this.code = item.stockNo
            }.apply {
                //判断包含自选
                if (SelfStockCache.getInstance().containsContract(this)) {
                    //删除
                    if (UserManager.getInstance().isLoggedIn) {
                        presenter.deleteSelfStock(this.market, this.code)
                    } else {
                        //登录
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(b: Boolean) {
                                if (b) {
                                    presenter.deleteSelfStock(this@apply.market, this@apply.code)
                                }
                            }
                        })
                    }
                } else {
                    //未包含，添加
                    if (UserManager.getInstance().isLoggedIn) {
                        //已登录 直接添加
                        presenter.addSelfStock(this)
                    } else {
                        //登录
                        AppNavigator.login(context, object : BooleanCallback {
                            override fun onCallBack(b: Boolean) {
                                if (b) {
                                    presenter.addSelfStock(this@apply)
                                }
                            }
                        })
                    }
                }

            }
        }

        /**
         * 创建 stock adapter
         */
        private fun createStockAdapter(list: List<DiagnoseAiZWStockDetailVo>): BaseQuickAdapter<DiagnoseAiZWStockDetailVo, BaseViewHolder> {
            // Gets its own copy of the list, so later changes to the caller's list do not reach
            // this adapter.
            return object : BaseQuickAdapter<DiagnoseAiZWStockDetailVo, BaseViewHolder>(
                R.layout.item_rv_ai_diagnose_morning_and_evening_stock,
                list.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: DiagnoseAiZWStockDetailVo) {
                    bindStock(holder, item)
                }

                override fun onBindViewHolder(
                    holder: BaseViewHolder,
                    position: Int,
                    payloads: MutableList<Any>
                ) {
                    if (payloads.isEmpty()) {
                        super.onBindViewHolder(holder, position, payloads)
                    } else {
                        payloads.forEach {
                            // Only the STOCK payload, sent by refreshItemChanged, triggers a
                            // change-figure redraw; other payloads are dropped. The position is
                            // shifted by headerLayoutCount to index the data.
                            if (it is CommonAdapterRefreshItemType && it == CommonAdapterRefreshItemType.STOCK) {
                                refreshPriceChange(
                                    holder,
                                    getItem(position - headerLayoutCount),
                                )
                            }
                        }
                    }
                }

                private fun bindStock(
                    hi: BaseViewHolder,
                    stock: DiagnoseAiZWStockDetailVo
                ) {
                    //价格
                    hi.setText(R.id.tv_stock_price, FormatParser.round2String(stock.inprice, 2))
                    // QuoteTime is scaled by 1000 before formatting as HH:mm.
                    hi.setText(
                        R.id.tv_stock_score,
                        DateUtils.formatTime(
                            (stock.QuoteTime * 1000),
                            "HH:mm"
                        )
                    )

                    // Without permission the name is masked, keeping its first and last
                    // characters. "ABCD" becomes "A**D", "ABCDE" becomes "A***E", and any other
                    // length gets one star, e.g. "ABC" becomes "A*C".
                    var stockName = stock.InstName
                    //股票名称
                    if (quoteIndex == null || quoteIndex?.hasPermission() == false) {
                        val length = stockName.length
                        val first = stock.InstName.substring(0, 1)
                        val last = stock.InstName.substring(length - 1, length)
                        stockName = when (length) {
                            4 -> {
                                first + "**" + last
                            }
                            5 -> {
                                first + "***" + last
                            }
                            else -> {
                                first + "*" + last
                            }
                        }
                    }
                    hi.setText(R.id.tv_stock_name, stockName)
                    //股票代码
                    hi.setText(
                        R.id.tv_stock_code,
                        if (quoteIndex == null || quoteIndex?.hasPermission() == false) "******" else stock.stockMarket.uppercase(Locale.getDefault()) + stock.stockNo
                    )

                    // Shows Name and value run together with no separator.
                    hi.setText(R.id.tv_in_type, stock.Name + stock.value)
                    //涨跌幅
                    val tvZhangfu =
                        FormatParser.parse2StringWithPercent(stock.applies * 100, 2, true)
                    val tvZhangfuColor = ColorUtils.getColorByValue(stock.applies)
                    hi.setText(R.id.tv_stock_zdf, tvZhangfu)
                    hi.setTextColor(R.id.tv_stock_zdf, tvZhangfuColor)
                    //添加自选
                    ContractVo().apply {
                        this.market = stock.stockMarket
                        this.code = stock.stockNo
                    }.run {
                        //判断是否包含该股票
                        if (SelfStockCache.getInstance().containsContract(this)) {
                            //包含[移除自选]
                            hi.setText(R.id.v_add_to_self_list, R.string.icon_quotation_delete2)
                            hi.setTextColor(
                                R.id.v_add_to_self_list,
                                ContextCompat.getColor(
                                    hi.itemView.context,
                                    R.color.color_CCCCCC
                                )
                            )
                        } else {
                            //未包含 [添加自选]
                            hi.setText(R.id.v_add_to_self_list, R.string.icon_choose_add)
                            hi.setTextColor(
                                R.id.v_add_to_self_list, ContextCompat.getColor(
                                    hi.itemView.context, R.color.color_E03C33
                                )
                            )
                        }
                    }

                    //设置字体
                    val tf = Typeface.createFromAsset(context.assets, "fonts/TG-TYPE-Bold.ttf")
                    // Price, time and change use the bundled bold font loaded from assets.
                    hi.getView<TextView>(R.id.tv_stock_score).typeface = tf
                    hi.getView<TextView>(R.id.tv_stock_price).typeface = tf
                    hi.getView<TextView>(R.id.tv_stock_zdf).typeface = tf

                    // The watchlist button is shown only with permission, so toggleSelfStock can
                    // only be reached by permitted users.
                    hi.setVisible(
                        R.id.v_add_to_self_list, quoteIndex != null && quoteIndex?.hasPermission()
                            ?: false
                    )
                    // Registers both ids as child-click targets and wires this holder, so taps
                    // reach the OnItemChildClickListener set in bindStockList.
                    addChildClickViewIds(R.id.v_add_to_self_list, R.id.cl_ai_stock); bindViewClickListener(hi, hi.itemViewType)
                }

                private fun refreshPriceChange(
                    holder: BaseViewHolder, vo: DiagnoseAiZWStockDetailVo?,
                ) {
                    // Reads the latest quote from the Quote caches by obj key instead of the
                    // stock's own applies field.
                    val staticCodeVo = Quote.getStaticCache(vo?.getObj())
                    val dyna = Quote.getDynaCache(vo?.getObj())

                    // These defaults ("--" and a neutral colour) remain unless both the static and
                    // dynamic records are cached.
                    var tvZhangfu = "--"
                    var tvZhangfuColor = ColorUtils.getNeutralColor(0.0)

                    if (dyna != null && staticCodeVo != null
                    ) {
                        // A zero previous close gives 0 rather than dividing by zero. Otherwise,
                        // with previous close 10.0 and last 10.5, the change is 0.05, shown from
                        // 5.0 percent.
                        var zhangdiefu = when (staticCodeVo.preClosePrice) {
                            0.0 -> 0.0
                            else -> (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                        }
                        tvZhangfu =
                            FormatParser.parse2StringWithPercent(zhangdiefu * 100, 2, true)
                        tvZhangfuColor = ColorUtils.getColorByValue(zhangdiefu)
                    }
                    holder.setText(R.id.tv_stock_zdf, tvZhangfu)
                    holder.setTextColor(R.id.tv_stock_zdf, tvZhangfuColor)
                }

            }
        }

        /**
         * 刷新单一股票信息
         * @param gid  股票代碼
         * @param position 列表下標
         */
        private fun refreshItemChanged(gid: String?, position: Int) {
            // Any exception during the lookup is swallowed, so a failed refresh leaves the row
            // unchanged.
            try {
                // The nested adapter is looked up by the row index from the cache filled in
                // bindStockList.
                val adapter = adapterCache[position - headerLayoutCount]
                val item = getItem(position - headerLayoutCount) as? ZWDataList
                var index = -1
                if (item != null && item?.data != null) {
                    for (i in item.data.indices) {
                        // A linear search for the stock whose obj equals the payload key; the
                        // first match wins.
                        if (gid == item.data.get(i).getObj()) {
                            index = i
                            break
                        }
                    }
                }
                // A key not present in this row means nothing is refreshed.
                if (index == -1) {
                    return
                }
                // Sends the STOCK payload so the nested adapter redraws only the change figure of
                // that stock.
                adapter?.notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK)
            } catch (e: Exception) {

            }

        }


    }


}
