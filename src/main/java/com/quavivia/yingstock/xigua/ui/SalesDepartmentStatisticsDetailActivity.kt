/*
 * Shows sales-department statistics for a chosen period, sortable by column. initViewData makes
 * the status bar light, starts a trade-day request whose result is thrown away, and then calls
 * setupViews. setupViews wires the back and search controls and configures the statistics
 * component with four period tabs and six sortable columns. Each sort callback from the component
 * goes through loadSortedData, which turns the sort status into a field and direction.
 * requestStatistics then fetches 50 rows and gives any non-null result back to the component with
 * setTypeData. The component is looked up by id on every use rather than held in a field.
 */
package com.quavivia.yingstock.xigua.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopSearchActivity
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent
import com.quavivia.yingstock.xigua.component.longhubang.SalesDepartmentStatisticsComponent
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.lib.mvvm.cache.StatusBarHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 标题：营业部统计（统计）
 */
class SalesDepartmentStatisticsDetailActivity: BaseRxActivity<MasterPresenter>() {
    @JvmField
    var traceUnit: NBSTraceUnit? = null

    override fun initPresenter() {
        // The base activity's mPresenter is set here, but the statistics requests below go through
        // QuoteRequests instead.
        mPresenter = MasterPresenter(this)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarLightMode(this, true)
        // The trade-day request is sent before the views and the statistics component are
        // configured.
        bindListeners()
        setupViews()
    }

    private fun setupViews() {
        findViewById<CommonTopBarComponent>(R.id.cpTopBar).setClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })
        // The search text view works only as a button that opens the search screen; the two
        // instrumentation calls bracket the launch.
        findViewById<TextView>(R.id.search_edit_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                DragonTigerTopSearchActivity.launch(this@SalesDepartmentStatisticsDetailActivity)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatisticsContainer).setTitleViewEnable(false)
        // Every type code must be a whole number, because requestStatistics passes it to toInt.
        // Only the first tab starts selected, which matches the "1" passed to setup and to
        // setSwitchPage.
        val tabTypeList = ArrayList<LongHuBangTabTypeBean>()
        tabTypeList.add(LongHuBangTabTypeBean().also {
            it.name = "近一月"
            it.type = "1"
            it.isSelected = true
        })

        tabTypeList.add(LongHuBangTabTypeBean().also {
            it.name = "近三月"
            it.type = "3"
        })

        tabTypeList.add(LongHuBangTabTypeBean().also {
            it.type = "6"
            it.name = "近六月"
        })
        tabTypeList.add(LongHuBangTabTypeBean().also {
            it.type = "12"
            it.name = "近一年"
        })

        // Each code is the field name that loadSortedData passes on as the sort field, so
        // "ListNum" here is the same column used as the default sort.
        val tabTitleBeanList = ArrayList<SelfStockListTabHeaderBean>()
        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "Total"
            it.title = "龙虎榜成交额"
        })

        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "ListNum"
            it.title = "上榜次数"
        })

        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "BuyAmount"
            it.title = "买入额"
        })

        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "BuyNum"
            it.title = "买入次数"
        })

        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "SellAmount"
            it.title = "卖出额"
        })

        tabTitleBeanList.add(SelfStockListTabHeaderBean().also {
            it.code = "SellNum"
            it.title = "卖出次数"
        })
        // The literal arguments set the starting state: period "1", sort column "ListNum" with
        // DESC status, and tab 0.
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatisticsContainer).setup(tabTypeList,"1",tabTitleBeanList,true,"ListNum",DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC,0,object : SalesDepartmentStatisticsComponent.SortListener(){
            override fun onSortChanged(tab: Int, typeCode:String?, sortType: String?, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?) {
                // The !! operators throw NullPointerException if the component ever reports a null
                // type, field or direction.
                loadSortedData(tab,typeCode!!,sortType!!,sortDirection!!)

            }

            override fun onSortAscending(tab: Int, typeCode:String, sortType: String, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
                // The direction sent to the server comes from sortDirection, not from which
                // callback fired, so all three callbacks behave the same.
                loadSortedData(tab,typeCode,sortType,sortDirection)
            }

            override fun onSortDescending(tab: Int, typeCode:String, sortType: String, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
                loadSortedData(tab,typeCode,sortType,sortDirection)
            }

        })
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatisticsContainer).setRefreshEnable(true)
        // This selects the one-month tab, the same "1" that starts selected in tabTypeList.
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatisticsContainer).setSwitchPage("1")
    }

    private fun loadSortedData(tab: Int, typeStr: String, sortField: String, sortStatus: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
        // Only ASC maps to "asc"; DESC and NORMAL both map to "desc". For example, NORMAL on
        // "BuyAmount" requests "ListNum" with "desc".
        val sortType = if(sortStatus==DailyLongHuBangTabHeaderItemComponent.SortStatus.ASC){"asc"}else{"desc"}
        // 未排序时按上榜次数排序
        requestStatistics(tab,typeStr,
            if(sortStatus==DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL){"ListNum"}
            else{sortField},sortType)
    }

    /**
     * 请求营业部统计总览列表
     */
    private fun requestStatistics(tab: Int, typeStr: String, field: String, sort: String) {
        // typeStr.toInt() throws NumberFormatException for a non-numeric type. The page size is
        // fixed at 50, and tab is passed through unchanged.
        QuoteRequests.loadSalesDepartmentStatistics(true, typeStr.toInt(), 50, tab, field, sort, this, object:
            HttpCallback<BaseServiceBean.SalesDepartmentStatisticsBean>() {
            override fun onSuccess(data: BaseServiceBean.SalesDepartmentStatisticsBean?, code: String?) {
                // A null body is ignored, so the component keeps what it showed before.
                if (data != null) {
                    // The data is tagged with typeStr so the component can attach it to the
                    // matching period tab.
                    findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatisticsContainer).setTypeData(typeStr,data)
                }
            }

            // Failures and errors are left to the base HttpCallback, and the list is not changed.
            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
            }

            override fun onError(errorMsg: String?) {
                super.onError(errorMsg)
            }
        })
    }

    private fun bindListeners() {
        // The trade-day result is discarded, because EmptyCallback ignores both success and
        // failure.
        QuoteRequests.loadTradeDay(this, EmptyCallback())
    }

    override fun initLayout(): Int {
        return R.layout.activity_sales_department_statistics_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that creation is covered, and the end marker
        // follows it.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded first, and the default key handling then decides the return
        // value.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin and end markers surround super so that the measured time covers only the framework
        // call.
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The monitor is told about the start before super.onStart, and the end marker is recorded
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(
            this.javaClass.name
        )
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(
            this.javaClass.name
        )
        super.onStop()
    }

    companion object Launcher {
        fun start(context: Context) {
            // No extras are passed, because the screen builds all of its tabs and columns in
            // setupViews.
            context.startActivity(Intent(context, SalesDepartmentStatisticsDetailActivity::class.java))
        }
    }
}
