/*
 * Shows the stocks listed for one trading department. Name and code come from the launch intent,
 * and the latest trade day is fetched first. Only then are department details requested; a
 * successful result arrives through presenter.liveResult and replaces stocks. A six-column sort
 * header drives sortByHeader, which cycles the tapped column's state and re-sorts a copy of
 * stocks, so the stored list keeps received order. Header and rows share one horizontal offset
 * through scroll listeners in both directions, and a GestureDetector on the RecyclerView turns
 * horizontal drags and flings into header scrolling. initData builds the views and the adapter
 * before it requests data.
 */
package com.quavivia.plhb.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.http.http.JPResultData
import com.quavivia.http.http.JPRequestStatus
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.pbase.widget.JPBSyncHScrollView
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.R
import com.quavivia.plhb.adapter.SelfStockListAdapter
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.LongHuBangDepartmentBinding
import com.quavivia.plhb.component.JPLIStockListTabHeaderItemContract
import com.quavivia.plhb.component.JPLStockListTabHeaderComponent
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock
import com.quavivia.plhb.mvp.model.entity.JPContractVo
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.JPBLongHuBangDepartmentPresenter
import com.quavivia.plhb.support.LongHuBangTabData
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 龙虎榜营业部详情页。
 *
 * 该 Activity 用于展示指定营业部的龙虎榜个股列表，并支持多字段排序与
 * 表头、列表之间的横向滚动联动。
 *
 * @note 该 Activity 通过 intent 传入营业部基础信息，再按当前交易日拉取
 * 个股列表。
 *
 * @important 排序逻辑会在页头字段切换时实时更新 RecyclerView 数据源，
 * 以保持头部与列表的排序口径一致。
 *
 * @see LongHuBangDepartmentBinding
 */
class JPLLongHuBangDepartmentActivity :
    JPBBaseRxActivity<JPBLongHuBangDepartmentPresenter>() {

    /**
     * NBS 追踪单元。
     */
    var traceUnit: NBSTraceUnit? = null

    /**
     * Set in createView. Because it is lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException, so every setup step depends on createView having run.
     */
    private lateinit var binding: LongHuBangDepartmentBinding
    /**
     * Created in setupRecyclerView. updateStocks, sortStocks and the scroll listeners all use it,
     * so it must exist before the first result or touch.
     */
    private lateinit var stockAdapter: SelfStockListAdapter

    /**
     * The last list delivered by the presenter, kept in received order. sortStocks only sorts
     * copies, so returning a column to NORMAL shows this order again. It stays null until the
     * first successful result.
     */
    private var stocks: List<DragonTigerTopDepartmentStock>? = null
    private var departmentName: String? = ""
    /**
     * Read from the intent in bindDepartmentName and sent with the detail request; it stays null
     * if the extra is missing.
     */
    private var departmentCode: String? = ""
    /**
     * Filled by requestTradingDay, from the trade-day response or the cached fallback, before
     * requestDepartmentData runs.
     */
    private var departmentTime: Long = 0L

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var gestureDetector: GestureDetector
    /**
     * Holds -1 until initViews stores scaledTouchSlop. The gesture and touch checks compare pixel
     * distances against it.
     */
    private var touchSlop: Int = -1
    /**
     * X position of the last ACTION_DOWN seen by the RecyclerView's item touch listener, used to
     * detect a horizontal move.
     */
    private var downX: Float = 0f
    /**
     * One list shared by the header component and the adapter. Its order fixes the column indices
     * that indexOfTab returns and setSortStatus3 takes.
     */
    private val tabHeaders = mutableListOf<JPLStockListTabHeaderBean>()

    companion object {
        /**
         * 启动营业部详情页。
         *
         * @param context 启动上下文。
         * @param departmentName 营业部名称。
         * @param departmentCode 营业部编码。
         * @param time 查询时间戳，随 intent 传入。
         * @return Unit 无返回值。
         * @note 该入口统一通过 `Intent` 带入营业部上下文。
         * @see JPLLongHuBangDepartmentActivity.initData
         */
        @JvmStatic
        fun start(context: Context, departmentName: String, departmentCode: String, time: Long) {
            val intent = Intent(context, JPLLongHuBangDepartmentActivity::class.java)
            // These keys must match the getStringExtra calls in bindDepartmentName.
            intent.putExtra("departmentName", departmentName)
            intent.putExtra("departmentCode", departmentCode)
            intent.putExtra("departmentTime", time)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化页面壳层。
     *
     * @param savedInstanceState 保存状态，允许为空。
     * @return Unit 无返回值。
     * @note 该方法在 super.onCreate 之前设置透明状态栏，之后隐藏 ActionBar。
     * @see JPLLongHuBangDepartmentActivity.initData
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Layout-fullscreen lets content draw under the transparent status bar, which is why
            // adjustStatusBarHeight sizes virtualStatusBar to the bar's height.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        actionBar?.hide()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 创建页面根视图。
     *
     * @return View 返回页面根视图。
     * @note 该方法通过 binding 初始化根节点。
     * @see LongHuBangDepartmentBinding.inflate
     */
    override fun createView(): View {
        binding = LongHuBangDepartmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 创建 Presenter。
     *
     * @return Unit 无返回值。
     * @note 该方法会把当前 Activity 上下文挂到 Presenter。
     * @see JPBLongHuBangDepartmentPresenter
     */
    override fun initView() {
        // observe and both request methods read presenter, so this must run before initData.
        presenter = JPBLongHuBangDepartmentPresenter(this, lifecycleScope)
    }

    /**
     * 初始化页面数据与观察者。
     *
     * @param savedInstanceState 保存状态，允许为空。
     * @return Unit 无返回值。
     * @note 该方法会依次初始化视图、读取 intent、请求交易日并观察详情结果。
     * @see JPLLongHuBangDepartmentActivity.observe
     */
    override fun initData(savedInstanceState: Bundle?) {
        // initViews comes first because it creates stockAdapter, which updateStocks needs.
        // bindDepartmentName must come before requestTradingDay so that departmentCode is set when
        // the detail request is sent.
        initViews()
        bindDepartmentName()
        requestTradingDay()
        // The observer is registered after the request is issued. LiveData gives its latest value
        // to an observer once that observer becomes active, so a result set earlier is still
        // delivered.
        observe()
    }

    /**
     * 观察营业部详情结果。
     *
     * @return Unit 无返回值。
     * @note 该方法在成功响应时刷新 RecyclerView 数据源。
     * @see JPLLongHuBangDepartmentActivity.updateStocks
     */
    private fun observe() {
        presenter.liveResult.observe(this, Observer<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartmentStock>>>> {
            // Only SUCCESS changes the list; other statuses leave the current rows shown. A null
            // data or result is passed on to updateStocks as null.
            when (it.JPRequestStatus) {
                JPRequestStatus.SUCCESS -> {
                    updateStocks(it.data?.result)
                }
                else -> {}
            }
        })
    }

    /**
     * 将上一页透传的营业部信息写入标题。
     *
     * @return Unit 无返回值。
     * @note 该方法读取 intent 中的名称与编码，并把名称显示到标题。
     * @see JPLLongHuBangDepartmentActivity.start
     */
    private fun bindDepartmentName() {
        // getStringExtra returns null when an extra is absent, and TextView shows null text as
        // empty.
        departmentName = intent.getStringExtra("departmentName")
        departmentCode = intent.getStringExtra("departmentCode")
        binding.tvDepartmentName.text = departmentName
    }

    /**
     * 初始化列表、排序头和返回动作。
     *
     * @return Unit 无返回值。
     * @note 该方法会把营业部列表页的主题色、滚动联动和手势分发补齐，并上报页面曝光。
     * @see JPLLongHuBangDepartmentActivity.setupTabHeader
     */
    private fun initViews() {
        applyTheme()
        setupTabHeader()
        setupRecyclerView()
        setupBackButton()

        // Read after the header and list are built. The listeners only read touchSlop on later
        // touches, so they see this value rather than -1.
        val configuration = ViewConfiguration.get(activity)
        touchSlop = configuration.scaledTouchSlop
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1200))
    }

    /**
     * 根据当前主题设置状态栏、标题栏背景与标题文字颜色。
     *
     * @return Unit 无返回值。
     * @see LongHuBangConfig
     */
    private fun applyTheme() {
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)
        adjustStatusBarHeight()
        val context = this
        binding.llTitle.setBackgroundColor(ContextCompat.getColor(context, LongHuBangConfig.searchTextColor))
        // Back and title text share one color: jpl_color_333333 when tabIndicatorEnabled is set,
        // otherwise jpl_white. The same flag is passed to setStatusBarMode above.
        val titleColorRes = if (LongHuBangConfig.tabIndicatorEnabled) R.color.jpl_color_333333 else R.color.jpl_white
        binding.backTv.setTextColor(ContextCompat.getColor(context, titleColorRes))
        binding.titleTv.setTextColor(ContextCompat.getColor(context, titleColorRes))
    }

    /**
     * 初始化排序表头：填充表头项、排序回调与横向滚动联动。
     *
     * @return Unit 无返回值。
     * @note 默认按第一列降序展示。
     * @see JPLLongHuBangDepartmentActivity.sortByHeader
     */
    private fun setupTabHeader() {
        // Cleared first so that calling this again does not duplicate columns.
        tabHeaders.clear()
        // The add order sets indices 0 to 5. Each code must match a branch in sortStocks, or
        // sorting falls back to saleSum.
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "上榜日期"; code = "sbrq" })
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "涨跌幅"; code = "zdf" })
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "收盘价"; code = "spj" })
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "净买卖"; code = "jmm" })
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "买入额"; code = "mre" })
        tabHeaders.add(JPLStockListTabHeaderBean().apply { title = "卖出额"; code = "mce" })

        // Only onSortChanged acts; it passes the header and its state before the tap to
        // sortByHeader.
        binding.cpTabHeader.setCallBack(object : JPLIStockListTabHeaderItemContract.OnHeaderActionListener {
            override fun onHeaderClick() {}
            override fun onSortChanged(
                head: JPLStockListTabHeaderBean?,
                status: JPLIStockListTabHeaderItemContract.SortStatus?
            ) {
                sortByHeader(head, status)
            }
            override fun onSortReset() {}
        })
        // The header offset is pushed to every row the adapter reports, and rows report back
        // through onScrollX, so both directions end at the same x. The shadow shows whenever the
        // header is scrolled away from 0.
        binding.cpTabHeader.syncHorizontalScrollView.addScrollListener(object : JPBSyncHScrollView.OnSyncScrollChangedListener {
            override fun onScrollChanged(scrollView: JPBSyncHScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                stockAdapter.viewHolders()?.forEach { it.stockItem.syncHScrollView.scrollTo(l, 0) }
                binding.cpTabHeader.setShadowVisible(l > 0)
            }
        })
        // A touch-down on the header stops both header and row flings. Returning false leaves the
        // event to the header so it can still scroll.
        binding.cpTabHeader.syncHorizontalScrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    flingToStart()
                }
                return false
            }
        })
        binding.cpTabHeader.setTitleHead("上榜股票")
        binding.cpTabHeader.setData(tabHeaders)
        // Only the indicator is set here; no sort runs, and updateStocks shows results in received
        // order.
        binding.cpTabHeader.setSortStatus3(0, JPLIStockListTabHeaderItemContract.SortStatus.DESC)
    }

    /**
     * 配置统一手势分发和列表 adapter。
     *
     * @return Unit 无返回值。
     * @note 该方法把 RecyclerView 手势与 adapter 状态同时装好。
     * @see JPLLongHuBangDepartmentActivity.setupTabHeader
     */
    private fun setupRecyclerView() {
        // This detector is fed by the RecyclerView's item touch listener. It decides whether a
        // gesture is horizontal and, if so, scrolls the header, whose listener then moves the
        // rows.
        gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                if (e1 == null || e2 == null) return false
                // Deltas are measured from the down event, not from the last move, so the
                // direction test uses the whole drag. For example, a drag from (300,400) to
                // (250,410) gives deltaX 50 and deltaY -10, which counts as horizontal once
                // touchSlop is below 50.
                val deltaX = e1.x - e2.x
                val deltaY = e1.y - e2.y
                return if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > touchSlop) {
                    if (binding.cpTabHeader != null) {
                        // distanceX is the step since the last onScroll, so the header moves by
                        // the finger's latest step. Returning true claims the gesture.
                        binding.cpTabHeader.syncHorizontalScrollView.scrollBy(distanceX.toInt(), 0)
                    }
                    true
                } else {
                    super.onScroll(e1, e2, distanceX, distanceY)
                }
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null || e2 == null) return super.onFling(e1, e2, velocityX, velocityY)
                val deltaX = e1.x - e2.x
                val deltaY = e1.y - e2.y
                return if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (Math.abs(deltaX) > touchSlop && binding.cpTabHeader != null) {
                        // Velocity is negated because a leftward swipe has a negative velocityX,
                        // while a positive fling velocity increases scrollX; this way the content
                        // follows the finger. A horizontal fling under touchSlop is still
                        // consumed, but nothing scrolls.
                        binding.cpTabHeader.syncHorizontalScrollView.fling(-velocityX.toInt())
                    }
                    true
                } else {
                    super.onFling(e1, e2, velocityX, velocityY)
                }
            }

            override fun onDown(e: MotionEvent?): Boolean {
                if (e?.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Any new touch stops flings already running on the header and the rows.
                    flingToStart()
                }
                return super.onDown(e)
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (binding.rvSelfStockList != null) {
                    // A tap outside any row is consumed with no action; a tap on a StockViewHolder
                    // is handed to that holder.
                    val child = binding.rvSelfStockList.findChildViewUnder(e?.x ?: 0f, e?.y ?: 0f) ?: return true
                    val holder = binding.rvSelfStockList.getChildViewHolder(child)
                    if (holder is SelfStockListAdapter.StockViewHolder) {
                        holder.onTap()
                        return true
                    }
                }
                return super.onSingleTapUp(e)
            }
        })

        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvSelfStockList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Disables nested scrolling so the list does not dispatch nested-scroll events to a
        // scrolling parent.
        binding.rvSelfStockList.isNestedScrollingEnabled = false
        binding.rvSelfStockList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // downX is reset on each down. A move more than touchSlop sideways then asks the
                // RecyclerView's ancestors not to intercept, which keeps the drag here.
                if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                    downX = e.x
                }
                if (e.actionMasked == MotionEvent.ACTION_MOVE && Math.abs(e.x - downX) > touchSlop) {
                    rv.requestDisallowInterceptTouchEvent(true)
                }
                // Once the detector returns true for a horizontal scroll or fling, the
                // RecyclerView intercepts, and the rest of the gesture goes to onTouchEvent below.
                return gestureDetector.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    // Sent on finger-up only after this listener has intercepted the gesture.
                    LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1201, "滑动模块"))
                }
                // Keeps feeding the detector so scroll and fling callbacks continue after
                // interception.
                gestureDetector.onTouchEvent(e)
            }

            // Left empty, so a child's disallow request does not change how this listener handles
            // touches.
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        stockAdapter = SelfStockListAdapter(activity)
        stockAdapter.setTitle("上榜股票")
        stockAdapter.setOnStockClickListener(object : SelfStockListAdapter.OnStockClickListener {
            override fun onStockClick(stock: JPContractVo) {
                JPLLongHuBangStockActivity.start(activity, stock)
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1201, "前往龙虎榜个股详情页"))
            }
        })
        // A row scrolled on its own moves the header, and the header's listener then moves all the
        // other rows.
        stockAdapter.setOnScrollXCallBack(object : JPBSyncHScrollView.OnSyncScrollChangedListener.OnScrollXCallBack {
            override fun onScrollX(scrollX: Int) {
                if (binding.cpTabHeader != null) {
                    binding.cpTabHeader.syncHorizontalScrollView.scrollTo(scrollX, 0)
                }
            }
        })
        stockAdapter.setScrollXProvider(object : SelfStockListAdapter.ScrollXProvider {
            // Lets rows read the header's current x so a newly bound row starts aligned. It
            // returns 0 when the header scroll view is absent.
            override fun provideScrollX(): Int {
                if (binding.cpTabHeader != null && binding.cpTabHeader.syncHorizontalScrollView != null) {
                    return binding.cpTabHeader.syncHorizontalScrollView.scrollX
                }
                return 0
            }
        })

        // Starts empty until updateStocks delivers results. The headers list is the same
        // tabHeaders instance used by the header component.
        stockAdapter.setData(mutableListOf())
        stockAdapter.setHeaders(tabHeaders)
        binding.rvSelfStockList.adapter = stockAdapter
    }

    /**
     * 停止表头与各行的横向惯性滚动。
     */
    private fun flingToStart() {
        if (binding.cpTabHeader != null) {
            binding.cpTabHeader.syncHorizontalScrollView.fling(0)
        }
        // viewHolders() may return null, in which case only the header is stopped.
        stockAdapter.viewHolders()?.forEach { it.stockItem.syncHScrollView.fling(0) }
    }

    /**
     * The back text closes the page. finish() is wrapped by the NBS click enter and exit calls and
     * is followed by a Sensors click event.
     */
    private fun setupBackButton() {
        binding.backTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                finish()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * 根据排序头切换营业部详情列表顺序。
     *
     * @param head 当前被点击的排序头。
     * @param status 排序头被点击前的排序状态。
     * @return Unit 无返回值。
     * @note 排序状态按 NORMAL -> DESC -> ASC -> NORMAL 循环，随后刷新表头与列表。
     * @see JPLLongHuBangDepartmentActivity.sortStocks
     */
    private fun sortByHeader(head: JPLStockListTabHeaderBean?, status: JPLIStockListTabHeaderItemContract.SortStatus?) {
        // A null header or state leaves both the list and the indicators unchanged.
        if (head != null && status != null) {
            // For example, tapping 收盘价 while it is NORMAL gives index 2 and DESC. Tapping again
            // gives ASC, and a third tap gives NORMAL, which restores received order.
            binding.cpTabHeader.resetSortStatus()
            // If the code is not found, index 0 is used, so the first column's indicator changes
            // instead.
            val idx = indexOfTab(head)
            val next: JPLIStockListTabHeaderItemContract.SortStatus
            when (status) {
                JPLIStockListTabHeaderItemContract.SortStatus.NORMAL -> {
                    next = JPLIStockListTabHeaderItemContract.SortStatus.DESC
                }
                JPLIStockListTabHeaderItemContract.SortStatus.DESC -> {
                    next = JPLIStockListTabHeaderItemContract.SortStatus.ASC
                }
                else -> {
                    next = JPLIStockListTabHeaderItemContract.SortStatus.NORMAL
                }
            }
            binding.cpTabHeader.setSortStatus3(idx, next)
            sortStocks(next, head)
            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1201, "切换排行"))
        }
    }

    /**
     * 按表头 code 选择比较器对列表排序并刷新 adapter；未知 code 按卖出额排序。
     */
    private fun sortStocks(next: JPLIStockListTabHeaderItemContract.SortStatus, head: JPLStockListTabHeaderBean) {
        val current = stocks
        // Null or empty data is handed to the adapter as is, since there is nothing to order.
        if (current.isNullOrEmpty()) {
            stockAdapter.setData(stocks)
            stockAdapter.notifyDataSetChanged()
            return
        }

        // Sorts a copy so that stocks keeps received order. NORMAL then falls through both whens
        // and shows this copy unsorted.
        val sorted = ArrayList(current)
        // Each pair holds the descending comparator first and the ascending one second.
        val comparators = when (head.code) {
            "sbrq" -> TradeDayDescComparator() to TradeDayAscComparator()
            "zdf" -> UpDownDescComparator() to UpDownAscComparator()
            "spj" -> ClosePriceDescComparator() to ClosePriceAscComparator()
            "jmm" -> NetAmountDescComparator() to NetAmountAscComparator()
            "mre" -> BuyAmountDescComparator() to BuyAmountAscComparator()
            "mce" -> SaleAmountDescComparator() to SaleAmountAscComparator()
            else -> null
        }

        if (comparators != null) {
            when (next) {
                // sortWith on a MutableList is stable, so rows with equal values keep their
                // received relative order.
                JPLIStockListTabHeaderItemContract.SortStatus.DESC -> if (sorted.size > 1) sorted.sortWith(comparators.first)
                JPLIStockListTabHeaderItemContract.SortStatus.ASC -> if (sorted.size > 1) sorted.sortWith(comparators.second)
                else -> {}
            }
        } else {
            when (next) {
                JPLIStockListTabHeaderItemContract.SortStatus.DESC -> if (sorted.size > 1) sorted.sortWith(SaleAmountDescComparator())
                JPLIStockListTabHeaderItemContract.SortStatus.ASC -> if (sorted.size > 1) sorted.sortWith(SaleAmountAscComparator())
                else -> {}
            }
        }

        stockAdapter.setData(sorted)
        stockAdapter.notifyDataSetChanged()
    }

    /**
     * 将 tab code 映射到营业部详情排序头下标。
     *
     * @param head 当前 tab 头部。
     * @return Int 返回排序头下标，找不到时返回 0。
     * @note 该方法通过 code 统一定位 tab。
     * @see JPLStockListTabHeaderComponent.setSortStatus3
     */
    private fun indexOfTab(head: JPLStockListTabHeaderBean): Int {
        // TextUtils.equals treats two nulls as equal, and the first matching column wins.
        tabHeaders.forEachIndexed { index, item ->
            if (TextUtils.equals(item.code, head.code)) return index
        }
        return 0
    }

    /**
     * 适配状态栏高度，保持顶部留白稳定。
     *
     * @return Unit 无返回值。
     * @note 该方法通过状态栏工具拿到真实高度并更新虚拟占位条。
     * @see StatusBarUtil.getStatusBarHeight
     */
    private fun adjustStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.getStatusBarHeight(this, object : StatusBarUtil.OnStatusBarHeightListener {
                override fun setHeight(height: Int) {
                    // The cast requires virtualStatusBar's layoutParams to be
                    // LinearLayout.LayoutParams; any other type throws ClassCastException.
                    // Reassigning layoutParams requests a new layout with the new height.
                    var params = binding.virtualStatusBar.layoutParams as LinearLayout.LayoutParams
                    params.height = height
                    binding.virtualStatusBar.layoutParams = params
                }
            })
        }
    }

    /**
     * 请求最新交易日，作为营业部详情查询时间。
     *
     * @return Unit 无返回值。
     * @note 该方法在获取交易日返回时触发详情请求，无数据时使用默认交易日。
     * @see JPLBaseServiceBean.TradingDayBean
     */
    private fun requestTradingDay() {
        presenter.getLatestTradeDay(false, object : RequestCallback<JPLBaseServiceBean.TradingDayBean> {
            // Only onSuccess is overridden, so the detail request is sent only after a trade-day
            // success callback.
            override fun onSuccess(t: JPLBaseServiceBean.TradingDayBean?) {
                // A null response falls back to the trade day cached in LongHuBangTabData.
                departmentTime = t?.tradeDay ?: LongHuBangTabData.getTradeDay()

                // Runs after departmentTime is set, so the request uses either the fetched day or
                // the cached one.
                requestDepartmentData()
            }
        })
    }

    private fun requestDepartmentData() {
        // departmentCode may be null if the launch intent lacked it. The result comes back through
        // liveResult, not through a callback.
        presenter.getDragonTigerDepartmentDetails(departmentCode,departmentTime)
    }

    private fun updateStocks(list: List<DragonTigerTopDepartmentStock>?) {
        // Replaces the stored list with the new one in received order; the header's current sort
        // state is not reapplied.
        stocks=list
        stockAdapter.setData(stocks)
        stockAdapter.notifyDataSetChanged()
    }

    /**
     * 按键事件先上报埋点框架，再交给父类处理。
     *
     * @param keyCode 按键码。
     * @param event 键盘事件对象，允许为空。
     * @return Boolean 返回按键分发结果。
     * @see NBSActionInstrumentation.onKeyDownAction
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 在页面重启时记录 NBS 事件。
     *
     * @return Unit 无返回值。
     * @see NBSAppInstrumentation.activityRestartBeginIns
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        // The restart begin and end calls bracket super.onRestart so the NBS timing covers it.
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * 在页面恢复时记录 NBS resume 事件。
     *
     * @return Unit 无返回值。
     * @see NBSAppInstrumentation.activityResumeBeginIns
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        // Uses the same begin and end bracketing as onRestart, here around super.onResume.
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 在页面可见时记录应用监控埋点。
     *
     * @return Unit 无返回值。
     * @note 该方法用于应用级可见性监控。
     * @see NBSApplicationStateMonitor.activityStarted
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * 在页面不可见时记录应用监控埋点。
     *
     * @return Unit 无返回值。
     * @note 该方法用于应用级可见性监控。
     * @see NBSApplicationStateMonitor.activityStopped
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
