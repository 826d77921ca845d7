package com.quavivia.plhb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.component.JPBCommonTopBarComponent
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.plhb.CallBackHolder
import com.quavivia.plhb.JPLLongHuBangCallBack
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.binding.IndividualStockDetailBinding
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent
import com.quavivia.plhb.component.JPLIndividualStockComponent
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.JPLLongHuBangPresenter
import com.quavivia.plhb.support.LongHuBangTabData
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Shows the per-stock list screen. It requests the latest trading day when created, then loads
 * stock pages through the presenter whenever the embedded stock component asks for data or a new
 * sort.
 */
class JPLIndividualStockDetailActivity : JPBBaseRxActivity<JPLLongHuBangPresenter>() {

    companion object {
        /**
         * Starts the screen with no extras, so the activity reads nothing back from its intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, JPLIndividualStockDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    /** 布局绑定 */
    private lateinit var mActViewBinding: IndividualStockDetailBinding

    /** 最晚交易日期 */
    private val tradingDayData = MutableLiveData<JPLBaseServiceBean.TradingDayBean>()

    /** 个股龙虎榜谈股统计列表数据 */
    private val stockListData = MutableLiveData<List<JPLBaseServiceBean.IndividualStockBean>>()

    /**
     * Inflates the binding first; later methods read mActViewBinding, which is lateinit and would
     * throw if touched before this runs.
     */
    override fun createView(): View {
        // 绑定布局
        mActViewBinding = IndividualStockDetailBinding.inflate(layoutInflater)
        return mActViewBinding.root
    }

    override fun initView() {
        // Built with the activity's lifecycleScope; loadTradingDay and requestStocks both call
        // through this presenter, so it must be assigned before initData runs.
        presenter = JPLLongHuBangPresenter(activity, lifecycleScope)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initStatusBarAndTopBar()

        // The observer is attached before the request below is issued, so the trading-day value
        // goes to an already registered observer.
        observeTradingDay()

        loadTradingDay()

        // Listeners and the stock component are wired last, after the trading-day request has been
        // started.
        initComponents()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press, then leaves handling to the default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化状态栏和自定义的topbar相关内容
     */
    private fun initStatusBarAndTopBar() {
        // One config flag drives both the status bar mode and the top bar text mode, so the two
        // stay consistent.
        StatusBarUtil.setStatusBarMode(this@JPLIndividualStockDetailActivity, LongHuBangConfig.tabIndicatorEnabled, true)
        // searchTextColor is a color resource id, resolved here against this context.
        mActViewBinding.cpTopBar.setBackgroundColor(ContextCompat.getColor(this, LongHuBangConfig.searchTextColor))
        mActViewBinding.cpTopBar.setTextMode(LongHuBangConfig.tabIndicatorEnabled)
    }

    /**
     * 初始化Component相关事件
     */
    private fun initComponents() {

        mActViewBinding.cpTopBar.setOnTopBarClickListener(object : JPBCommonTopBarComponent.OnTopBarClickListener {

            override fun onBackClick() {
                // The top bar's back action only closes this screen.
                finish()
            }
        })

        // 搜索事件
        mActViewBinding.searchEditText.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view, this)
            // If no callback is registered, the click does nothing beyond the instrumentation and
            // tracking calls around it.
            CallBackHolder.getCallBack()?.navigateSearchPage(this, JPLLongHuBangCallBack.JPLSearchPageEvent.INDIVIDUAL)
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 个股龙虎榜组件
        mActViewBinding.cpIndividualStock.setTitleViewEnable(false)
        mActViewBinding.cpIndividualStock.setTitleWord("个股龙虎榜统计")
        // Initial sort is "ListNum" descending. This is the same field and direction that
        // applySort falls back to when a header returns to NORMAL.
        mActViewBinding.cpIndividualStock.setData(
                JPLLongHuBangCallBack.JPLPageEvent.DETAIL, LongHuBangTabData.getDateRangeTabs(),
                "1", LongHuBangTabData.getIndividualStockTabs(), true,
                "ListNum", JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC, 0,
                object : JPLIndividualStockComponent.OnTabListener() {

                    override fun onTabSwitched(index: Int, typeCode: String, sortType: String, sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {
                        // Switching tabs only reports event 1501; fetching is left to
                        // onDataRequest.
                        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1501, "切换Tab"))
                    }

                    override fun onDataRequest(index: Int, typeCode: String, sortType: String, sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {
                        // Data requests and plain header sorts share applySort, so both map the
                        // sort status the same way.
                        applySort(index, typeCode, sortType, sortDirection)
                    }

                    override fun onHeaderSort(index: Int, typeCode: String, sortType: String, sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {
                        applySort(index, typeCode, sortType, sortDirection)
                    }

                    override fun onHeaderSortWithIndex(index: Int, typeCode: String, sortType: String, sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {

                        applySort(index, typeCode, sortType, sortDirection)

                        // Unlike onHeaderSort, this path also reports event 1501, with a label
                        // distinct from the tab switch. When trackListener is null, nothing is
                        // sent.
                        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1501, "切换排行"))
                    }
                }
        )
        mActViewBinding.cpIndividualStock.setRefreshEnable(true)
        // Called after setData, so the tab listener is already attached when the page is set.
        mActViewBinding.cpIndividualStock.setSwitchPage("1")
    }

    /**
     * 观察最新交易日期
     */
    private fun observeTradingDay() {
        // Bound to this activity as lifecycle owner, so LiveData removes the observer when the
        // activity is destroyed.
        tradingDayData.observe(this, TradingDayObserver())
    }

    /**
     * 根据排序状态请求个股数据，未排序时按 ListNum 排序
     */
    private fun applySort(index: Int, typeCode: String, sortType: String, status: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus) {

        // ASC maps to "asc"; DESC and every other status, NORMAL included, map to "desc".
        val sort: String = when (status) {
            JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.ASC -> {
                "asc"
            }
            JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC -> {
                "desc"
            }
            else -> {
                "desc"
            }
        }

        // Example: status NORMAL with sortType "Price" sends ("ListNum", "desc"); status ASC with
        // "Price" sends ("Price", "asc").
        requestStocks(
            index, typeCode,
            if (status == JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL)
                "ListNum" else sortType, sort
        )
    }

    private fun requestStocks(index: Int, typeCode: String, sortType: String, sortDirection: String) {

        // typeCode is parsed with toInt(), so a non-numeric tab code throws NumberFormatException
        // here; the other leading arguments are fixed values.
        presenter.getIndividualStockData(
                false, typeCode.toInt(), 50, index, sortType, sortDirection,
                object : RequestCallback<List<JPLBaseServiceBean.IndividualStockBean>> {
                    // Only success is handled. The list, which may be null, goes back with its
                    // index and typeCode so the component can match it to the tab that asked.
                    override fun onSuccess(t: List<JPLBaseServiceBean.IndividualStockBean>?) {
                        // 更新
                        mActViewBinding.cpIndividualStock.updateStockList(index, typeCode, t)
                    }
                }
        )
    }

    /**
     * 获取最新交易日期
     */
    private fun loadTradingDay() {

        // The LiveData itself is handed over, so the result arrives through tradingDayData and its
        // observer rather than through a callback.
        presenter.getLatestTradeDay(
                false,
                tradingDayData
        )
    }

    /**
     * 观察获取最新交易日返回的数情况
     */
    private inner class TradingDayObserver : Observer<JPLBaseServiceBean.TradingDayBean> {

        override fun onChanged(bean: JPLBaseServiceBean.TradingDayBean) {

        }
    }

    override fun onResume() {
        // Each lifecycle override wraps super with the instrumentation calls, so the default
        // behaviour runs between the begin and end markers.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()

        // Page event 1500 is reported on every resume, after super, not only on first open.
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1500))
        NBSAppInstrumentation.activityResumeEndIns()
    }

    var traceUnit : NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super, so the base class's creation work falls inside the trace.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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
        // Stop is reported before super, while onStart reports both before and after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
