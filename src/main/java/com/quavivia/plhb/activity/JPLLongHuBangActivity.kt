/*
 * Builds a ranking home screen from several components: a daily list split by market tabs, a sales
 * department statistics block, an individual stock statistics block, an optional advisory card and
 * a net buy/sell summary with a chart. initData wires each component's listener to presenter
 * requests, and each RequestCallback.onSuccess pushes its result back into the matching component.
 * The trading day is the shared state: requestTradingDays seeds tradeDay from LongHuBangTabData,
 * and the presenter then posts a newer value into tradingDayData. The observer registered just
 * before that request stores the new value, relabels the date, resets the daily list and reloads
 * the buy/sell totals. Navigation, advisory data and avatar loading are delegated to the host
 * through CallBackHolder, and every such call is skipped when no callback is registered.
 */
package com.quavivia.plhb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.component.JPBCommonTopBarComponent
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.pbase.util.ClickThrottle
import com.quavivia.pbase.util.DateUtils
import com.quavivia.pbase.util.NumberUtils
import com.quavivia.pbase.widget.JPBSeeDetailTextView
import com.quavivia.plhb.JPLLongHuBangCallBack
import com.quavivia.plhb.CallBackHolder
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLLongHuBangAdvisoryBean
import com.quavivia.plhb.bean.JPLTotalBuyOrSellBean
import com.quavivia.plhb.binding.LongHuBangBinding
import com.quavivia.plhb.component.JPLDailyLongHuBangComponent
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent
import com.quavivia.plhb.component.JPLIndividualStockComponent
import com.quavivia.plhb.component.JPLSalesDepartmentStatisticsComponent
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.JPLLongHuBangPresenter
import com.quavivia.plhb.support.LongHuBangTabData
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import kotlin.math.abs

/**
 * Activity whose lifecycle overrides wrap the base class calls with tracing instrumentation. All
 * screen logic runs from the createView, initView and initData hooks.
 */
class JPLLongHuBangActivity : JPBBaseRxActivity<JPLLongHuBangPresenter>() {

    /**
     * Assigned in createView. Every other method reads it, so touching it before createView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LongHuBangBinding
    /** 当前交易日 */
    private var tradeDay: Long = 0L
    lateinit var traceUnit: NBSTraceUnit
    /**
     * Written by the presenter in requestTradingDays and read only by the observer in
     * observeTradingDay.
     */
    private val tradingDayData = MutableLiveData<JPLBaseServiceBean.TradingDayBean>()


    /**
     * 初始化界面
     *
     * @return View
     */
    override fun createView(): View {
        // The inflated root is returned so the base class can use it as the content view.
        viewBinding = LongHuBangBinding.inflate(layoutInflater)
        return viewBinding.root;
    }


    /**
     * 初始化 Presenter
     */
    override fun initView() {
        // The activity's lifecycleScope is passed in so the presenter's asynchronous work can be
        // tied to this screen's lifecycle.
        presenter = JPLLongHuBangPresenter(activity, lifecycleScope)
    }

    /**
     * 初始化数据
     *
     * @param saveInstanceState 保存数据
     */
    override fun initData(saveInstanceState: Bundle?) {
        // 1. 状态栏配置
        setupStatusBar()

        //是否有最新交易日返回
        observeTradingDay()

        // 2. 初始化每日列表组件
        initDailyListComponent()

        // 3. 处理顾问板块显示
        setAdvisoryVisible(false)


        // 4. 加载顾问数据（由调用方提供）
        CallBackHolder.getCallBack()?.bindAdvisoryCallback(this) { advisoryBean ->
            bindAdvisory(advisoryBean)
        }

        // 5. 交易日数据
        requestTradingDays()

        // 6 . 埋点
        LongHuBangConfig.trackListener?.invoke(
            JPLTrackEntity(1000)
        )
    }

    /**
     * 状态栏配置
     */
    private fun setupStatusBar() {
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)
        // The top bar background and its text mode both come from LongHuBangConfig, so the status
        // bar text mode set above stays in step with the bar beneath it.
        viewBinding.cpLongHuBangTopBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                LongHuBangConfig.searchTextColor
            )
        )
        viewBinding.cpLongHuBangTopBar.setTextMode(LongHuBangConfig.tabIndicatorEnabled)
    }

    /**
     * 每日龙虎榜
     *
     * 初始化（含 headerTab 监听器）
     */
    private fun initDailyListComponent() {
        // The top bar's back action simply closes the screen.
        viewBinding.cpLongHuBangTopBar.setOnTopBarClickListener(object :
            JPBCommonTopBarComponent.OnTopBarClickListener {
            override fun onBackClick() {
                finish()
            }
        })

        viewBinding.cpDailyLongHuBang.setTitle("每日龙虎榜")
        viewBinding.cpDailyLongHuBang.setSupportSort(false)

        // A stored trade day of 0 means none is known yet, so a "--" placeholder is shown instead
        // of a date.
        if (LongHuBangTabData.getTradeDay() == 0L) {
            viewBinding.cpDailyLongHuBang.setCreateTime("--")
        } else {
            // Trade days are stored in seconds and DateUtils expects milliseconds, so the value is
            // multiplied by 1000 (for example, 1_000 s becomes 1_000_000 ms) and then formatted as
            // a date.
            viewBinding.cpDailyLongHuBang.setCreateTime(
                DateUtils.formatMillis(
                    LongHuBangTabData.getTradeDay() * 1000,
                    "yyyy-MM-dd"
                )
            )
        }
        viewBinding.cpDailyLongHuBang.setPageEvent(JPLLongHuBangCallBack.JPLPageEvent.HOME)
        // Each market tab's type string is handed back by the component in onStockListShown.
        viewBinding.cpDailyLongHuBang.setTypeDataList(LongHuBangTabData.getMarketTabs())

        viewBinding.cpDailyLongHuBang.callBack = object :
            JPLDailyLongHuBangComponent.ComponentListener {
            override fun onStockListShown(type: String) {
                // Only the types "", "sh" and "sz" trigger a request, and each one is passed
                // through as the market. Any other type string falls through the when and loads
                // nothing.
                when (type) {
                    "" -> loadDailyList(
                        type,
                        "",
                        false
                    )

                    "sh" -> loadDailyList(
                        type,
                        "sh",
                        false
                    )

                    "sz" -> loadDailyList(type, "sz", false)
                }
            }

            // A tab change only reports a tracking event. The data load for the new tab arrives
            // separately through onStockListShown.
            override fun onTypeChanged(type: String) {
                // Tab 切换时 上报
                LongHuBangConfig.trackListener?.invoke(
                    JPLTrackEntity(
                        1003,
                        "切换Tab"
                    )
                )
            }

            override fun onTitleClick() {
                // Rapid repeat taps are filtered out, so the ranking page is not opened twice and
                // the event is not reported twice.
                if (!ClickThrottle.isRapidClick()) {
                    CallBackHolder.getCallBack()?.openRankingHome(this@JPLLongHuBangActivity)
                    // 前往每日龙虎榜页面 上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1003,
                            "前往每日龙虎榜页面"
                        )
                    )
                }
            }
        }


        // The header tabs are set together with a row cap of 5, so the home page shows only a
        // short preview of each list.
        viewBinding.cpDailyLongHuBang.setTabHeaderDataList(LongHuBangTabData.getRankTabs())
        viewBinding.cpDailyLongHuBang.setShowMaxRowCount(5)

        // 6. 营业部统计
        initSalesDepartmentTab()

        // 7. 个股龙虎榜
        initIndividualStockTab()

        // 8. 顾问和净买入初始隐藏
        setAdvisoryVisible(false)
        // The funds summary stays hidden until bindTotalBuyOrSell receives a non-null bean.
        setTotalBuySellVisible(false)

        // Tapping the search field opens the host's search page, tagged with the HOME source.
        viewBinding.searchInputLay.setOnClickListener {
            CallBackHolder.getCallBack()?.navigateSearchPage(
                this,
                JPLLongHuBangCallBack.JPLSearchPageEvent.HOME
            )
        }

    }

    /**
     * Because the activity is passed as the LifecycleOwner, updates reach applyTradeDay only while
     * the screen is started, and the observer is removed when the activity is destroyed.
     */
    private fun observeTradingDay() {
        tradingDayData.observe(this) { bean ->
            applyTradeDay(bean.tradeDay)
        }
    }

    /**
     * A null trade day is ignored, and the previous tradeDay and date label are kept.
     */
    private fun applyTradeDay(tradeDay: Long?) {
        var mTradeDay = tradeDay
        mTradeDay?.let {
            // The field must be updated before clearDailyList and loadTotalBuyOrSell, because
            // loadTotalBuyOrSell and any later loadDailyList read tradeDay when they build their
            // requests.
            this.tradeDay = it
            viewBinding.cpDailyLongHuBang.setCreateTime(
                DateUtils.formatMillis(
                    it * 1000,
                    "yyyy-MM-dd"
                )
            )
            // Selecting the "" type moves the list back to the all-market entry, which
            // onStockListShown maps to the all-market request.
            clearDailyList()

            //更新净买入、买入额、卖出额
            loadTotalBuyOrSell()
        }
    }

    /**
     * 每日龙虎榜 - 营业部统计
     *
     */
    private fun initSalesDepartmentTab() {
        viewBinding.cpSalesDepartmentStatistics.setTitleWord("营业部上榜统计")
        // The arguments are: date-range tabs with "1" as the initial key, the department stat
        // tabs, sort key "ListNum" in descending order, and 5 rows per page.
        viewBinding.cpSalesDepartmentStatistics.bindPageData(
            JPLLongHuBangCallBack.JPLPageEvent.HOME,
            LongHuBangTabData.getDateRangeTabs(), "1",
            LongHuBangTabData.getDepartmentStatTabs(), false,
            "ListNum",
            JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC,
            5,
            object : JPLSalesDepartmentStatisticsComponent.SalesStatisticsListener() {
                // The title leads to the host's daily ranking page and reports tracking event
                // 1004.
                override fun onTitleClick() {
                    CallBackHolder.getCallBack()?.openRankingDaily(this@JPLLongHuBangActivity)
                    // 前往营业部上榜统计页面 上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1004,
                            "前往营业部上榜统计页面"
                        )
                    )
                }

                // The component asks for data here. The typeCode it supplies must be a numeric
                // string, because requestSalesDepartment converts it with toInt.
                override fun onPageRequested(
                    index: Int,
                    typeCode: String,
                    sortType: String,
                    sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    requestSalesDepartment(typeCode)
                }

                // A page change only reports tracking. The fetch itself comes through
                // onPageRequested.
                override fun onPageChanged(
                    index: Int,
                    typeCode: String,
                    sortType: String,
                    sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    // 切换Tab 时 上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1004,
                            "切换Tab"
                        )
                    )
                }
            }
        )
        // Selects page "1", matching the initial key given to bindPageData.
        viewBinding.cpSalesDepartmentStatistics.setSwitchPage("1")
    }

    /**
     * 每日龙虎榜 - 个股龙虎榜
     */
    private fun initIndividualStockTab() {
        viewBinding.cpIndividualStock.setTitleWord("个股龙虎榜统计")
        // Uses the same layout as the sales block, but sorts by "Total" over the individual stock
        // tabs.
        viewBinding.cpIndividualStock.setData(
            JPLLongHuBangCallBack.JPLPageEvent.HOME,
            LongHuBangTabData.getDateRangeTabs(), "1",
            LongHuBangTabData.getIndividualStockTabs(), false,
            "Total",
            JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC,
            5,
            object : JPLIndividualStockComponent.OnTabListener() {
                override fun onTitleClick() {
                    CallBackHolder.getCallBack()?.openRankingSales(this@JPLLongHuBangActivity)
                    // 前往个股龙虎榜统计页 上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1005,
                            "前往个股龙虎榜统计页面"
                        )
                    )
                }

                // Unlike the sales block, a data request here both loads the list and reports a
                // tab-switch event. If the component calls onDataRequest and onTabSwitched for the
                // same switch, event 1005 is reported twice.
                override fun onDataRequest(
                    index: Int, typeCode: String, sortType: String,
                    sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    loadIndividualStock(typeCode)
                    // 切换Tab，上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1005,
                            "切换Tab"
                        )
                    )
                }

                override fun onTabSwitched(
                    index: Int, typeCode: String, sortType: String,
                    sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    // 切换Tab，上报
                    LongHuBangConfig.trackListener?.invoke(
                        JPLTrackEntity(
                            1005,
                            "切换Tab"
                        )
                    )
                }
            })
        // Selects page "1", matching the initial key passed to setData.
        viewBinding.cpIndividualStock.setSwitchPage("1")
    }


    /**
     * 设置顾问容器显示/隐藏
     */
    private fun setAdvisoryVisible(visible: Boolean) {
        // The container and its gap line are always toggled together, so no stray divider remains
        // when the card is hidden.
        viewBinding.llNewAdvisoryContainer.visibility =
            if (visible) View.VISIBLE else View.GONE
        viewBinding.viewNewAdvisoryGapLine.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 绑定顾问数据
     */
    private fun bindAdvisory(bean: JPLLongHuBangAdvisoryBean?) {
        // A null bean, for example when the host has no advisory, hides the whole card and binds
        // nothing.
        if (bean == null) {
            setAdvisoryVisible(false)
            return
        }

        // 更新基础信息
        viewBinding.tvNewAdvisoryCreateTime.setText("${bean.create_time} ${bean.title}")
        // Tapping the card body reports the advisory through onAdvisoryExpose. The description's
        // span and plain clicks below do the same.
        viewBinding.llNewAdvisoryContainer.setOnClickListener {
            CallBackHolder.getCallBack()?.onAdvisoryExpose(
                this,
                bean
            )
        }

        // 头像加载
        CallBackHolder.getCallBack()?.onAdvisoryImageBind(this, bean, viewBinding.ivHead)
        // Only the avatar routes to onAdvisoryClick instead of onAdvisoryExpose.
        viewBinding.ivHead.setOnClickListener {
            CallBackHolder.getCallBack()?.onAdvisoryClick(this, bean)
        }


        // A null describe is shown as empty text.
        viewBinding.tvDescription.setTextWord(bean.describe?.toString() ?: "")
        // Both callbacks send the host the same bean that was captured when this advisory was
        // bound.
        viewBinding.tvDescription.setCallBack(object : JPBSeeDetailTextView.OnCallBack() {
            override fun onSpanClick() {
                CallBackHolder.getCallBack()?.onAdvisoryExpose(
                    this@JPLLongHuBangActivity,
                    bean
                )
            }

            override fun onClick() {
                CallBackHolder.getCallBack()?.onAdvisoryExpose(
                    this@JPLLongHuBangActivity,
                    bean
                )
            }
        })
        // The card is made visible only after its text, image and listeners are in place.
        setAdvisoryVisible(true)
    }

    /**
     * 设置资金容器显示/隐藏
     */
    private fun setTotalBuySellVisible(visible: Boolean) {
        viewBinding.llZiJInContainer.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 绑定总净买入、买入额、卖出额
     */
    private fun bindTotalBuyOrSell(bean: JPLTotalBuyOrSellBean?) {
        // A null result hides the funds container, so totals from an earlier trading day are never
        // left on screen without fresh data.
        if (bean == null) {
            setTotalBuySellVisible(false)
            return
        }

        val allBuy = bean.allBuy
        val allSell = bean.allSell
        val allFinalIn = bean.allFinalIn

        // 总净买入额
        val buyOrSellFlag = if (allFinalIn > 0) "+" else "-"
        // The sign is derived from allFinalIn and the magnitude from abs, so -1234 is shown as "-"
        // plus the formatted 1234. Zero takes the "-" branch and is shown as "-" plus the
        // formatted 0.
        viewBinding.tvNetBuy.text =
            buyOrSellFlag + NumberUtils.formatWithUnits(abs(allFinalIn), 2)
        // The color uses the same split as the sign: values of 0 or less get downColor and
        // positive values get primaryColor.
        viewBinding.tvNetBuy.setTextColor(
            ContextCompat.getColor(
                this,
                if (allFinalIn <= 0) LongHuBangConfig.downColor else LongHuBangConfig.primaryColor
            )
        )

        // 买入额
        viewBinding.tvTotalBuy.text =
            "+" + NumberUtils.formatWithUnits(allBuy, 2)
        // The buy amount is always shown with "+" in primaryColor, and the sell amount below is
        // always shown with "-" in downColor, whatever the sign of the raw values.
        viewBinding.tvTotalBuy.setTextColor(
            ContextCompat.getColor(
                this,
                LongHuBangConfig.primaryColor
            )
        )

        // 卖出额
        viewBinding.tvTotalSell.text =
            "-" + NumberUtils.formatWithUnits(allSell, 2)
        viewBinding.tvTotalSell.setTextColor(
            ContextCompat.getColor(
                this,
                LongHuBangConfig.downColor
            )
        )

        // 显示容器
        setTotalBuySellVisible(true)

        // 净买入明细数据
        bean.detail?.reverse() //数据逆序
        // detail is reversed in place just before it reaches the chart, so the bean's own list
        // order is changed. A null detail is passed to the chart as null.
        viewBinding.chartViewComponent.setData(bean.detail)
    }

    /* ====================== 数据加载 ====================== */


    private fun showDailyList(
        type: String,
        list: List<JPLBaseServiceBean.DailyLongHuBangBean>?
    ) {
        // The list is stored under the tab type it was requested for, so a slow response still
        // lands in its own tab.
        viewBinding.cpDailyLongHuBang.setStockListByType(type, list)
    }

    /**
     * 获取交易日
     */
    private fun requestTradingDays() {
        // Seeds tradeDay from the cached value, so requests made before the presenter answers
        // already carry a date. The value is 0 when nothing is cached.
        this.tradeDay = LongHuBangTabData.getTradeDay()
        // The result arrives through tradingDayData rather than a callback, so applyTradeDay runs
        // on the main thread through the observer.
        this.presenter?.getLatestTradeDay(true, tradingDayData)
    }


    /**
     * 刷新每日龙虎榜
     */
    private fun clearDailyList() {
        // Reselects the "" type so the all-market tab is shown again after the trading day
        // changes.
        viewBinding.cpDailyLongHuBang.selectType("")
    }

    /**
     * 获取每日龙虎榜
     */
    private fun loadDailyList(type: String, market: String, isUpdateTab: Boolean) {
        // tradeDay is read when the call is made, so a request started before applyTradeDay
        // carries the older day.
        this.presenter?.getDailyLongHuBangData(
            true,
            market,
            tradeDay,
            object : RequestCallback<List<JPLBaseServiceBean.DailyLongHuBangBean>> {
                override fun onSuccess(dataBean: List<JPLBaseServiceBean.DailyLongHuBangBean>?) {
                    // The response is filed under type, which the callers in onStockListShown
                    // always set equal to the market.
                    showDailyList(type, dataBean)
                }
            })
    }

    /**
     * 获取营业部上榜数据
     */
    private fun requestSalesDepartment(type: String) {
        // A typeCode that is not numeric makes toInt throw NumberFormatException before any
        // request is sent. The remaining arguments request 5 rows, page 1, sorted by "ListNum" in
        // descending order, and no trade day is passed.
        presenter?.getSalesDepartmentStatisticsData(
            true,
            type.toInt(),
            5,
            1,
            "ListNum",
            "desc",
            object : RequestCallback<JPLBaseServiceBean.SalesDepartmentStatisticsBean> {
                override fun onSuccess(salesDepartmentStatisticsBean: JPLBaseServiceBean.SalesDepartmentStatisticsBean?) {
                    viewBinding.cpSalesDepartmentStatistics.setTypeData(
                        type,
                        salesDepartmentStatisticsBean
                    )
                }
            })
    }


    /**
     * 获取个股上榜数据
     */
    private fun loadIndividualStock(type: String) {
        // The arguments differ from the sales request: the leading flag is false and the page
        // argument is 0. The same toInt conversion applies to typeCode.
        presenter.getIndividualStockData(
            false,
            type.toInt(),
            5,
            0,
            "Total",
            "desc",
            object : RequestCallback<List<JPLBaseServiceBean.IndividualStockBean>> {
                override fun onSuccess(data: List<JPLBaseServiceBean.IndividualStockBean>?) {
                    // The fetched list is written at index 0 for the given type.
                    viewBinding.cpIndividualStock.updateStockList(
                        0,
                        type,
                        data
                    )
                }
            })
    }

    /**
     * 获取买入卖出
     */
    private fun loadTotalBuyOrSell() {
        // tradeDay is used as endTime, so the totals follow the trading day most recently applied.
        presenter.getTotalBuyOrSellData(
            endTime = tradeDay,
            callback = object : RequestCallback<JPLTotalBuyOrSellBean> {
                override fun onSuccess(data: JPLTotalBuyOrSellBean?) {
                    bindTotalBuyOrSell(data)
                }
            })
    }

    companion object {
        /**
         * Convenience launcher. Because no flags are added, a Context that is not an Activity may
         * be rejected by startActivity.
         */
        fun start(context: Context) {
            val starter = Intent(context, JPLLongHuBangActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end marker is recorded after it, so the
        // span covers the base class creation work.
        NBSTraceEngine.startTracing(this::class.java.name);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key event is recorded first, and then normal handling such as back navigation
        // proceeds.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin and end markers bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        // Begin and end markers bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The application state monitor is told that this activity started before the base class
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop. No end marker follows, unlike the other
        // overrides.
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name);
        super.onStop()
    }
}
