/*
 * Shows one featured stock-picking strategy and the paged list of stocks it selects. The strategy
 * comes from the launching intent, or is fetched by id when only an id was passed. refreshDetail
 * then fills the header, folds the logic panel and asks for page 1. requestStock loads pages into
 * stockList, which the inner StockListAdapter renders. After each list update or scroll stop, only
 * the visible rows are subscribed for live quotes, and rankMap sends each quote callback back to
 * its row position.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.alrevel.quote2.manger.ISubStockDynaManager
import com.alrevel.quote2.manger.SubStockDynaManager
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.StockListItemBinding
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.TimeUtils
import com.libs.core.common.utils.ListUtils
import com.libs.core.common.utils.DrawableUtils
import com.lib.mvvm.cache.StatusBarHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import java.io.Serializable
import kotlin.math.abs

/**
 * Acts as the quote subscription callback for its own SubStockDynaManager. onQuoteEvent is
 * implemented with an empty body.
 */
class FFeaturedStrategyDetailActivity : BaseRxActivity<MasterPresenter>(), ISubStockDynaManager.OnDynaCallBack, QuoteConstants.QuoteEventListener {

    companion object {

        /**
         * Either argument may be null. A null bean with a non-null id makes the activity fetch the
         * strategy itself, and if both are null no strategy or stock list is ever loaded.
         */
        fun start(context: Context, strategyInfo: FFeaturedStrategyBean?, strategyId: String?) {
            val intent = Intent(context, FFeaturedStrategyDetailActivity::class.java)
            // The cast lets the call resolve to the Serializable overload of putExtra, and
            // readIntentData casts the value back under the same key.
            intent.putExtra("extra_key", strategyInfo as Serializable?)
            intent.putExtra("extra_key2", strategyId)
            context.startActivity(intent)
        }
    }

    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    /**
     * Holds the strategy being shown. It is set from the intent or by requestStrategy, and
     * refreshDetail dereferences it with !!, so that method must only run once this is non-null.
     */
    private var strategyData: FFeaturedStrategyBean? = null

    /**
     * 排序字段
     */
    private var sortDetail: FStockPickerFilterRequestBean.SortDetail? = null

    /**
     * 入选股票列表数据
     */
    private var stockList: MutableList<FStockPickerFilterStockBean.InfoDetail>? = null

    /**
     * 股票列表适配器
     */
    private var stockAdapter: StockListAdapter? = null

    /**
     * 展开标识
     */
    private var isOpen: Boolean = false

    /**
     * 逻辑说明高度
     */
    private var explainHeight: Int = 0

    /**
     * Used only when no strategy bean came in the intent, as the id passed to requestStrategy.
     */
    private var defaultStrategyId: String? = null

    /**
     * Holds the live-quote subscription for the visible rows. subscribeDyna clears and rebuilds it
     * on each call.
     */
    private var dynaManager: SubStockDynaManager? = null

    /**
     * The 1-based page number for requestStock. Refresh resets it to 1 and load-more increments it
     * before the request. A failed request on any page above 1 rolls it back, so the same page is
     * asked for again next time.
     */
    private var pageIndex = 1

    /**
     * Maps a contract's obj string to its adapter position. Only visible rows are added, so quote
     * callbacks for other contracts find no entry and are ignored.
     */
    private val rankMap = mutableMapOf<String, Int>()

    override fun initLayout(): Int {
        return R.layout.factivity_featured_strategy_detail
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    /**
     * Wires all views and listeners first, then reads the intent and loads data. handleDetailInfo
     * can reach requestStock, whose callbacks use the refresh layout and recycler set up here.
     */
    override fun initViewData(savedInstanceState: Bundle?) {

        StatusBarHelper.setStatusBarMode(this, true)

        dynaManager = SubStockDynaManager(FFeaturedStrategyDetailActivity::class.java.simpleName, this, this)
        // The default sort, passed unchanged with every page request.
        sortDetail = FStockPickerFilterRequestBean.SortDetail("Change", "DESC")

        findViewById<CommonTopBarComponent>(R.id.topbar).setScrollProgress(0.0f)
        findViewById<CommonTopBarComponent>(R.id.topbar).setShowDivider(false)
        findViewById<CommonTopBarComponent>(R.id.topbar).setOnTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

                // The progress is the app bar's scrolled distance divided by the top bar's height.
                // For example, an offset of -60 with a bar height of 120 gives 0.5. The height
                // check avoids dividing by zero before the bar is laid out.
                val totalScrollRange = findViewById<CommonTopBarComponent>(R.id.topbar).height

                if (totalScrollRange > 0) {

                    val f = abs(verticalOffset) * 1.0f / abs(totalScrollRange)

                    findViewById<CommonTopBarComponent>(R.id.topbar).setScrollProgress(f)
                }
            }

        })

        // Load-more happens only when the user pulls, and handleSateLayout turns it off while the
        // list is empty.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Moves to the next page before requesting it. A failed request undoes this in
                // onFailure or onError.
                pageIndex += 1
                requestStock(false)
            }

            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // A pull-to-refresh reloads from page 1, and requestStock's page-1 branch then
                // replaces the whole list.
                pageIndex = 1
                requestStock(false)
            }
        })

        findViewById<LinearLayout>(R.id.ll_strategy_description_title).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                handleExplanation()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<RecyclerView>(R.id.rv_stock_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_stock_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Resubscribing only when scrolling stops keeps the subscribed range equal to the
                // rows now on screen, without rebuilding it on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    subscribeDyna()
                }
            }
        })

        // Must run before handleDetailInfo, which decides from these fields whether to render or
        // fetch.
        readIntentData()
        handleDetailInfo()
    }

    /**
     * Static and dynamic quote callbacks both just redraw the matching row. The row reads its
     * ContractVo's staticCodeVo and dyna when it renders.
     */
    override fun onDynaCallBack(contract: String?, dyna: DynaOuterClass.Dyna?) {

        // dyna 动态消息回调
        refreshItem(contract)
    }

    override fun onStaticCallBack(contract: String?, contractVo: StaticCodeVo?) {

        // 静态数据消息
        refreshItem(contract)
    }

    /**
     * Redraws a row only if the contract is in rankMap and its position is still inside the
     * current list. A stale position from before a list change is skipped.
     */
    private fun refreshItem(contract: String?) {

        if (stockAdapter == null || stockList == null)
            return

        // A missing or null contract maps to -1, which fails the range check.
        val position = rankMap[contract] ?: -1
        if (position >= 0 && position < stockList!!.size) {

            stockAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Each field is read only when its extra is present, so a missing extra leaves the field null.
     */
    private fun readIntentData() {
        if (intent == null || intent.hasExtra("extra_key")) {
            strategyData = intent?.getSerializableExtra("extra_key") as FFeaturedStrategyBean?
        }

        if (intent == null || intent.hasExtra("extra_key2")) {
            defaultStrategyId = intent?.getStringExtra("extra_key2")
        }
    }

    /**
     * 控制页面元素展示
     */
    private fun handleDetailInfo() {

        // With no bean, the strategy is fetched by id. With neither a bean nor an id, nothing is
        // loaded and the page stays empty.
        if (strategyData == null) defaultStrategyId?.let {
            requestStrategy(it)
        }
        else {
            refreshDetail()
        }
    }

    /**
     * Fills every header view from strategyData, then starts the stock list. It is reached both
     * from the intent path and after requestStrategy succeeds, so it must cope with running once
     * per loaded strategy.
     */
    private fun refreshDetail() {
        findViewById<CFlowLayout>(R.id.layout_tag_container).setCallBack(object : PickerViewFactory.ItemViewCreator {

            override fun createView(parent: ViewGroup, position: Int): View {

                val rootView = LayoutInflater.from(mContext).inflate(R.layout.flayout_featured_strategy_tag, parent, false)
                val tv_tag_content = rootView.findViewById<TextView>(R.id.tv_tag_content)

                // Positions come from setDataSize below, which uses the tag list's size, so
                // get(position) stays inside the list.
                val tag = strategyData?.tag?.get(position) ?: ""
                tv_tag_content.text = tag
                return rootView
            }
        })

        findViewById<TextView>(R.id.tv_strategy_name).text = strategyData!!.title ?: ""

        findViewById<CommonTopBarComponent>(R.id.topbar).setTitle(strategyData!!.title ?: "")

        // Each optional text is either hidden when empty or given a placeholder. The type tag and
        // the risk warning are hidden; the description and the conditions show "无".
        strategyData!!.let { strategyData ->

            if (TextUtils.isEmpty(strategyData.type_name)) {
                findViewById<TextView>(R.id.tv_type_tag).visibility = View.GONE
            }
            else {
                findViewById<TextView>(R.id.tv_type_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_type_tag).text = strategyData.type_name
            }

            findViewById<CFlowLayout>(R.id.layout_tag_container).setDataSize(strategyData.tag?.size ?: 0)

            if (TextUtils.isEmpty(strategyData.risk_warning)) {
                findViewById<TextView>(R.id.tv_privacy_tips).visibility = View.GONE
            }
            else {
                findViewById<TextView>(R.id.tv_privacy_tips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_privacy_tips).text = strategyData.risk_warning
            }

            findViewById<TextView>(R.id.tv_describe).text = if (TextUtils.isEmpty(strategyData.describe)) "无" else strategyData.describe

            val stockTool = strategyData.stock_tool
            if (stockTool != null) {

                if (!ListUtils.isEmpty(stockTool.condition)) {

                    // Joins each condition's describe with newlines and no trailing break. For
                    // example, conditions A, B, C give "A\nB\nC".
                    val sb = java.lang.StringBuilder("")

                    val size = stockTool.condition.size
                    stockTool.condition.forEachIndexed { index, value ->
                        sb.append(value.describe)

                        if (index != size - 1) {
                            sb.append("\n")
                        }
                    }

                    findViewById<TextView>(R.id.tv_strategy_condition).text = if (sb.isNullOrEmpty()) "无" else sb.toString()
                }
                else {
                    findViewById<TextView>(R.id.tv_strategy_condition).text = "无"
                }
            }
            else {
                findViewById<TextView>(R.id.tv_strategy_condition).text = "无"
            }

            /**
             * 获取策略逻辑高度，然后折叠
             */
            handleExplainHeight()

            // 更新当前入选股票数量
            clearAllData(0)

            // 请求股票列表
            requestStock(isSwipeRefresh = true)
        }
    }

    /**
     * On success the fetched bean replaces strategyData and the header is drawn. A null result
     * returns early and leaves the page unchanged, and failures only run the base callback.
     */
    private fun requestStrategy(strategyId: String) {

        FeaturedStrategyRepository.fetchStrategyDetail(strategyId, this, object : HttpCallback<FFeaturedStrategyBean>() {

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
            }

            override fun onSuccess(info: FFeaturedStrategyBean?, backup: String?) {
                strategyData = info ?: return
                refreshDetail()
            }

            override fun onFinish() {
            }

        })
    }

    /**
     * 更新入选数量
     */
    private fun clearAllData(totalCount: Int) {

        // Builds the count line in three spans: the label, the number and the unit, with the
        // number in its own colour. For 12, the label covers 0..5, "12" covers 5..7 and "只" covers
        // 7..8.
        val sb = SpannableStringBuilder("当前入选：")
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        var startIndex = sb.length
        sb.append(totalCount.toString())
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        startIndex = sb.length
        sb.append("只")
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_stock_count).text = sb
    }

    /**
     * Called only on a successful page-1 load, so the stamp shows when the list was last reloaded
     * from its start.
     */
    private fun sendRequestSuccess() {

        val date = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tv_send_request_time).text = "更新: $date "
    }

    /**
     * 计算策略说明文本的高度
     */
    private fun handleExplainHeight() {
        // Measures the logic panel's full height once it has been laid out visible, then hides it.
        // handleExplanation later expands the panel to this stored height.
        findViewById<LinearLayout>(R.id.ll_strategy_logic).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removing the listener first makes this a one-shot. Otherwise every later layout
                // pass would re-measure and hide the panel again, even while it is expanded.
                findViewById<LinearLayout>(R.id.ll_strategy_logic).viewTreeObserver.removeOnGlobalLayoutListener(this)
                explainHeight = findViewById<LinearLayout>(R.id.ll_strategy_logic).height
                findViewById<LinearLayout>(R.id.ll_strategy_logic).visibility = View.GONE
                isOpen = false
            }

        })
    }

    /**
     * 处理说明的动画
     */
    private fun handleExplanation() {

        // Toggles isOpen and animates the panel and the arrow together, the arrow turning between
        // 0 and 180 degrees. If the panel is tapped before the first layout, explainHeight is
        // still 0.
        if (isOpen) {
            isOpen = false

            ViewAnimations.collapse(findViewById<LinearLayout>(R.id.ll_strategy_logic))
            ViewAnimations.rotate(findViewById<IconFontTextView>(R.id.ift_expand), 180F, 0F)
        }
        else {
            isOpen = true

            ViewAnimations.expand(findViewById<LinearLayout>(R.id.ll_strategy_logic), explainHeight)
            ViewAnimations.rotate(findViewById<IconFontTextView>(R.id.ift_expand), 0F, 180F)
        }
    }

    /**
     * 刷新股票列表数据
     */
    private fun refreshStockList() {

        // The adapter is created on the first result and then reused. updateData swaps in the list
        // reference and redraws every row.
        if (stockAdapter == null) {
            this.stockAdapter = StockListAdapter(this, this.stockList)
            findViewById<RecyclerView>(R.id.rv_stock_list).adapter = stockAdapter
        }
        else {
            this.stockAdapter?.updateData(stockList)
        }

        // Posting waits until the recycler has laid out the new data, so the first and last
        // visible positions read by subscribeDyna match what is on screen.
        findViewById<RecyclerView>(R.id.rv_stock_list).post {

            subscribeDyna()
        }
    }

    /**
     * 更新当前数据为空的状态
     */
    private fun handleSateLayout() {

        // A null list and an empty list are both treated as empty. The list and its header are
        // hidden, the empty view is shown and load-more is disabled.
        var isSateEmpty = false
        if (stockList == null || stockList?.isEmpty() == true) {
            isSateEmpty = true
        }

        findViewById<RecyclerView>(R.id.rv_stock_list).visibility = if (isSateEmpty) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.lay_self).visibility = if (isSateEmpty) View.GONE else View.VISIBLE
        findViewById<NestedScrollView>(R.id.nsv_empty).visibility = if (isSateEmpty) View.VISIBLE else View.GONE
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(!isSateEmpty)
    }

    /**
     * Replaces the whole subscription with the rows from the first to the last visible position,
     * recording each row's position in rankMap. The old subscription and rankMap are cleared
     * before the visibility check, so when no rows are visible nothing stays subscribed.
     */
    private fun subscribeDyna() {

        if (stockList == null || stockList!!.isEmpty())
            return

        try {

            dynaManager?.onClearStaticCodeAndDynaList()
            rankMap.clear()

            val linearLayoutManager = findViewById<RecyclerView>(R.id.rv_stock_list).layoutManager as LinearLayoutManager

            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()

            // A negative position here means the layout manager reported no visible item, so there
            // is no range to subscribe.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
                return
            }

            // The range is inclusive at both ends. For example, visible rows 3 to 9 subscribe 7
            // contracts, and rankMap maps each contract's obj string to a position from 3 to 9.
            for (index in firstVisiblePosition..lastVisiblePosition) {
                val contractVo = stockList!![index].contractVo
                rankMap[contractVo.obj] = index
                dynaManager?.addStaticAndDynaContract(contractVo)
            }

            dynaManager?.onSubStaticCodeAndDyna()

        } catch (e: Exception) {

        }
    }

    /**
     * 更新请求数据
     */
    private fun requestStock(isSwipeRefresh: Boolean) {

        // A strategy without a stock tool or search condition requests with an empty condition.
        val condition = strategyData?.stock_tool?.search_condition ?: ""

        FStockPickerHelper.fetchStockPage(condition, pageIndex, this, isSwipeRefresh, sortDetail, this, object : HttpCallback<FStockPickerFilterStockBean>() {

            override fun onSuccess(result: FStockPickerFilterStockBean?, backup: String?) {

                // Page 1 replaces the list and resets the count and the update time. Later pages
                // append in place to the same list object the adapter holds, and they are added
                // only when both lists exist and the new page has rows.
                if (pageIndex == 1) {
                    clearAllData(result?.totalNum ?: 0)
                    sendRequestSuccess()
                    stockList = result?.infos
                }
                else {
                    val infoDetail = result?.infos
                    if (stockList != null && infoDetail != null && infoDetail.isNotEmpty()) {
                        stockList?.addAll(infoDetail)
                    }
                }

                refreshStockList()
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                super.onFailure(code, errorMsg)
                // Undoes the load-more increment so the same page is asked for again. Page 1 is
                // never decremented below 1.
                if (pageIndex > 1) pageIndex -= 1
            }

            override fun onError(errorMsg: String?) {
                super.onError(errorMsg)
                if (pageIndex > 1) pageIndex -= 1
            }

            // Stops whichever indicator is running and recomputes the empty state from the current
            // stockList.
            override fun onFinish() {

                if (findViewById<SmartRefreshLayout>(R.id.refresh_layout).isRefreshing()) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                }

                if (findViewById<SmartRefreshLayout>(R.id.refresh_layout).isLoading()) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                }

                handleSateLayout()
            }

        })
    }

    override fun onQuoteEvent(eventType: Int, vararg args: Any?) {

    }

    /**
     * Each lifecycle override here brackets the super call with the tracing library's hooks, in
     * the order that library expects, and adds no other behaviour.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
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
     * Declared inner so its row click handler can use the activity context passed in. The list it
     * holds is the same object the activity appends later pages to.
     */
    inner class StockListAdapter(private var context: Context, private var stockList: List<FStockPickerFilterStockBean.InfoDetail>?) : RecyclerView.Adapter<StockListAdapter.StockViewHolder>() {

        private val inflater: LayoutInflater

        /**
         * Rounded backgrounds for the market badge, with a 2pt radius converted to pixels. SH rows
         * use upDrawable and SZ rows use downDrawable.
         */
        private var upDrawable: GradientDrawable
        private var downDrawable: GradientDrawable

        init {
            inflater = LayoutInflater.from(context)

            val pt2px = AutoSizeUtils.pt2px(context, 2F)
            upDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(context, R.color.color_FF3D00), pt2px)
            downDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(context, R.color.color_2979FF), pt2px)
        }

        /**
         * The !! is safe here because getItemCount returns 0 for a null list, so no bind happens.
         */
        override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
            holder.bind(stockList!![position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            return createHolder(parent, viewType)
        }

        fun createHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            return StockViewHolder(StockListItemBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount(): Int {
            return stockList?.size ?: 0
        }

        /**
         * 更新数据
         * @param list 新的股票列表
         */
        fun updateData(list: List<FStockPickerFilterStockBean.InfoDetail>?) {

            stockList = list
            notifyDataSetChanged()
        }

        /**
         * 更新某一条数据
         * @param position Int
         */
        fun refreshItem(position: Int) {

            notifyItemChanged(position)
        }

        /**
         * Keeps the bound item so a click opens the contract currently shown. Redraws from
         * onDynaCallBack go back through bind, which picks up the newest quote data.
         */
        inner class StockViewHolder : RecyclerView.ViewHolder, ItemBinder<FStockPickerFilterStockBean.InfoDetail> {

            private var itemBinding: StockListItemBinding

            private var stockDetail: FStockPickerFilterStockBean.InfoDetail? = null
            private var position: Int = 0

            constructor(binding: StockListItemBinding) : super(binding.root) {
                this.itemBinding = binding

                binding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        NBSActionInstrumentation.onClickEventEnter(view, this)

                        stockDetail?.let { stockDetail ->

                            AppNavigator.openContract(context, stockDetail.contractVo)
                        }

                        NBSActionInstrumentation.onClickEventExit()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            }

            override fun bind(info: FStockPickerFilterStockBean.InfoDetail, position: Int) {
                stockDetail = info
                this.position = position

                renderStock()
            }

            /**
             * Starts from "--" placeholders, fills them from the list item's own fields, and then
             * overrides them with the live static and dynamic quote when both are present.
             */
            fun renderStock() {

                var desc = "--"
                var time = "--"
                var percent = "--"
                var trendColor = ColorUtils.getTrendColor(0.0)

                stockDetail?.let { stockDetail ->

                    desc = stockDetail.instName
                    time = FormatParser.round2StringNotZero(stockDetail.lastprice, 2)
                    // updown is a fraction, so it is scaled to a percent. For example, 0.0123
                    // becomes 1.23.
                    percent = FormatParser.parse2StringWithPercent(stockDetail.updown * 100, 2, true)
                    trendColor = ColorUtils.getTrendColor(stockDetail.updown)

                    renderMarket(stockDetail.contractVo)

                    val contractVo = stockDetail.contractVo

                    val staticCodeVo = contractVo.staticCodeVo
                    val dyna = contractVo.dyna
                    if(dyna != null && staticCodeVo != null) {

                        desc = staticCodeVo.instrumentName

                        // Gold contracts use the instrument's own price precision; all other
                        // contracts use 2 decimals.
                        time = if(contractVo.isGold) {
                            FormatParser.round2StringNotZero(dyna.lastPrice, staticCodeVo.priceNum)
                        }
                        else {
                            FormatParser.round2StringNotZero(dyna.lastPrice, 2)
                        }

                        // Gold measures change against the previous settlement price, or against
                        // the previous close when settlement is 0. Other contracts always use the
                        // previous close. For example, a last price of 10.5 against 10.0 gives a
                        // ratio of 0.05, shown as 5.00.
                        var ratio = if(contractVo.isGold) {
                            if(staticCodeVo.preSettlementPrice == 0.0) (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                            else (dyna.lastPrice - staticCodeVo.preSettlementPrice) / staticCodeVo.preSettlementPrice
                        }
                        else {
                            (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice
                        }
                        trendColor = ColorUtils.getTrendColor(ratio)

                        percent = FormatParser.parse2StringWithPercent(ratio * 100, 2, true)
                    }
                }

                itemBinding.nameView.text = desc
                itemBinding.priceView.text = time
                itemBinding.changeView.text = percent
                itemBinding.priceView.setTextColor(trendColor)
                itemBinding.changeView.setTextColor(trendColor)
            }

            /**
             * Only SH and SZ contracts get a visible market badge, with its coloured background
             * and the plain code. For other contracts the name stays null, so the badge is hidden
             * and only the instrument id is shown, with a "BK" prefix unless the contract is gold.
             */
            private fun renderMarket(contractVo: ContractVo?) {

                if(contractVo == null) {

                    itemBinding.marketView.visibility = View.GONE
                    return
                }

                itemBinding.marketView.visibility = View.VISIBLE

                var code: String? = null
                var name: String? = null
                var drawable: GradientDrawable? = null

                val market = contractVo.market.toUpperCase()

                when(market) {
                    "SH", "SZ" -> {
                        drawable = if(TextUtils.equals(market, "SH")) upDrawable else downDrawable
                        code = contractVo.code
                        name = market
                    }

                    else -> {

                        if(contractVo.isGold) {
                            code = contractVo.staticCodeVo?.instrumentID
                        }
                        else {
                            code = contractVo.staticCodeVo?.instrumentID?.let { "BK$it" }
                        }
                    }
                }

                itemBinding.marketView.text = name ?: ""
                // This overrides the VISIBLE set above, so a contract with no market name ends
                // with a hidden badge.
                itemBinding.marketView.visibility = if(TextUtils.isEmpty(name)) View.GONE else View.VISIBLE

                if(drawable != null) {
                    itemBinding.marketView.background = drawable
                }

                // A missing staticCodeVo leaves the code null, so the code view shows empty text.
                itemBinding.volumeView.text = code ?: ""
            }
        }
    }
}
