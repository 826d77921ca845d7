/*
 * Shows stock leaderboard statistics in an IndividualStockComponent, with a top bar and a search
 * field that opens DragonTigerTopSearchActivity. setupViews gives the component four period tabs
 * and five sortable column headers, starting on tab "1" sorted by ListNum descending. Every load,
 * sort click and alternate sort click from the component goes through requestSorted, which maps
 * the sort state to request strings. It then calls loadData, whose
 * QuoteRequests.loadIndividualStocks result goes back into the component through setStockList. A
 * trade-day request is also started when the views are set up.
 */
package com.quavivia.yingstock.xigua.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopSearchActivity
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent
import com.quavivia.yingstock.xigua.component.longhubang.IndividualStockComponent
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import android.widget.TextView
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
class IndividualStockDetailActivity : BaseRxActivity<MasterPresenter>() {

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    override fun initLayout(): Int = R.layout.activity_individual_stock_detail

    /**
     * The presenter is built from the activity itself as its context.
     */
    override fun initPresenter() {
        mPresenter = MasterPresenter(this)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarMode(this, true)

        setupDataCallback()
        setupViews()
    }

    private fun setupViews() {
        findViewById<CommonTopBarComponent>(R.id.cpTopBar).setCallbacks(object : CommonTopBarCallbacks.TopBarClickListener() {
            // Back closes the screen without calling the listener's own onBackClick.
            override fun onBackClick() {
                finish()
            }
        })

        // The instrumentation enter and exit calls wrap the launch, and the click is tracked
        // afterwards.
        findViewById<TextView>(R.id.search_edit_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                DragonTigerTopSearchActivity.launch(this@IndividualStockDetailActivity)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setTitleViewEnable(false)
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setTitleWord("个股龙虎榜统计")

        // Each tab's type string is later parsed with toInt in loadData, so it must be a valid
        // integer. The first tab is marked selected and matches the "1" passed to setData and
        // setSwitchPage.
        val tabs = mutableListOf<LongHuBangTabTypeBean>().apply {
            add(LongHuBangTabTypeBean().apply {
                name = "近一月"
                this.type = "1"
                isSelected = true
            })
            add(LongHuBangTabTypeBean().apply {
                name = "近三月"
                this.type = "3"
            })
            add(LongHuBangTabTypeBean().apply {
                this.type = "6"
                name = "近六月"
            })
            add(LongHuBangTabTypeBean().apply {
                this.type = "12"
                name = "近一年"
            })
        }


        // Each code is the sortType sent to the server when its column is sorted. ListNum is also
        // the default and fallback sort key.
        val headerList = mutableListOf<SelfStockListTabHeaderBean>().apply {
            add(SelfStockListTabHeaderBean().apply {
                this.code = "ListNum"
                this.title = "上榜次数"
            })
            add(SelfStockListTabHeaderBean().apply {
                this.code = "NetValue"
                this.title = "净买额"
            })
            add(SelfStockListTabHeaderBean().apply {
                this.code = "BuySum"
                this.title = "买入额"
            })
            add(SelfStockListTabHeaderBean().apply {
                this.code = "SellSum"
                this.title = "卖出额"
            })
            add(SelfStockListTabHeaderBean().apply {
                this.code = "Total"
                this.title = "总成交额"
            })
        }

        // The component starts on tab "1", sorted by ListNum descending, and reports every later
        // tab or sort change through the listener below.
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setData(
            tabs, "1", headerList, true, "ListNum",
            DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC,
            0,
            object : IndividualStockComponent.OnTabActionListener() {
                // All three callbacks route through requestSorted, so a page load and a header
                // click produce the same kind of request.
                override fun loadPage(
                    type: Int,
                    typeCode: String,
                    sortType: String,
                    sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    requestSorted(type, typeCode, sortType, sortDirection)
                }

                override fun onSortHeaderAltClick(
                    type: Int,
                    typeCode: String,
                    sortType: String,
                    sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    requestSorted(type, typeCode, sortType, sortDirection)
                }

                override fun onSortHeaderClick(
                    type: Int,
                    typeCode: String,
                    sortType: String,
                    sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    requestSorted(type, typeCode, sortType, sortDirection)
                }
            })
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setRefreshEnable(true)
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setSwitchPage("1")

    }

    private fun requestSorted(
        type: Int,
        tabType: String,
        sortType: String,
        sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus
    ) {
        // Only ASC maps to "asc"; both DESC and NORMAL send "desc".
        val direction =
            if (sortDirection == DailyLongHuBangTabHeaderItemComponent.SortStatus.ASC) "asc" else "desc"
        loadData(
            type,
            tabType,
            if (sortDirection == DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL) "ListNum" else sortType,
            direction
        )
    }

    private fun loadData(
        type: Int,
        tabType: String,
        sortType: String,
        sortDirection: String
    ) {
        // tabType.toInt() throws NumberFormatException if the tab type is not an integer. type and
        // tabType are passed back with the result, so the component can tell which tab the list
        // belongs to.
        QuoteRequests.loadIndividualStocks(
            true,
            tabType.toInt(),
            50,
            type,
            sortType,
            sortDirection,
            this,
            object :
                HttpCallback<List<BaseServiceBean.IndividualStockBean>>() {
                override fun onSuccess(bean: List<BaseServiceBean.IndividualStockBean>?, message: String?) {
                    // The list may be null, and it is handed to the component as received; only
                    // success is handled here.
                    findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setStockList(type, tabType, bean)
                }
            })
    }

    private fun setupDataCallback() {
        QuoteRequests.loadTradeDay(this, StockDataCallback())
    }

    class StockDataCallback : QuoteRequests.TradeDayCallback {
        override fun onSuccess(lastDay: Long) {
        }

        override fun onFailure() {
        }
    }

    /**
     * Each lifecycle override wraps its super call in the tracing agent's begin and end hooks.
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

    companion object {

        /**
         * Starts the screen with no extras, since this activity reads nothing from its intent.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    IndividualStockDetailActivity::class.java
                )
            )
        }
    }
}
