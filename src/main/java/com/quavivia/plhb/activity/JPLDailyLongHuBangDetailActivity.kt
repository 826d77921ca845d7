/*
 * Hosts a daily ranking screen that pairs a trading-day calendar with a tabbed stock list, both
 * fed through a JPLLongHuBangPresenter. Startup stores a saved trade day and then asks the
 * presenter for the latest one, which arrives through tradingDayData. The observer on that data
 * replaces tradeDay, fetches up to 600 "sh" trading days for the calendar and resets the list's
 * type selection. The list requests rows through onStockListShown, and every request reads the
 * current tradeDay. Calendar picks overwrite tradeDay and show the last selected tab again, and
 * tracking events go to LongHuBangConfig.trackListener when one is set.
 */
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
import com.quavivia.plhb.binding.ActivityDailyLongHuBangBinding
import com.quavivia.plhb.bean.JPLBaseServiceBean.DailyLongHuBangBean
import com.quavivia.plhb.bean.JPLBaseServiceBean.TradingDayBean
import com.quavivia.plhb.component.JPLCommonCalendarComponent
import com.quavivia.plhb.component.JPLDailyLongHuBangComponent
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.JPLLongHuBangPresenter
import com.quavivia.plhb.support.LongHuBangTabData
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Calendar

class JPLDailyLongHuBangDetailActivity:JPBBaseRxActivity<JPLLongHuBangPresenter>() {

    /**
     * Assigned in createView; it is lateinit, so any access before createView throws.
     */
    private lateinit var viewBinding: ActivityDailyLongHuBangBinding
    /**
     * Holds the selected trade day in seconds or milliseconds; loadTradingDays tells the two apart
     * by digit count.
     */
    private var tradeDay = 0L
    /**
     * Holds the last tab the list showed, so a calendar change can select the same tab again for
     * the new day.
     */
    private var selectedType: String = ""

    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun createView(): View {
        viewBinding = ActivityDailyLongHuBangBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initView() {
        presenter = JPLLongHuBangPresenter(activity, lifecycleScope)
    }

    /**
     * Runs the theme, then the listeners (which include the tradingDayData observer), then the
     * first request.
     */
    override fun initData(bundle: Bundle?) {
        applyTheme()
        initListeners()
        loadInitialData()
    }

    private fun applyTheme() {
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)
        viewBinding.topBar.setBackgroundColor(ContextCompat.getColor(this, LongHuBangConfig.searchTextColor))
        viewBinding.topBar.setTextMode(LongHuBangConfig.tabIndicatorEnabled)
    }

    private fun initListeners() {
        viewBinding.topBar.setOnTopBarClickListener(object : JPBCommonTopBarComponent.OnTopBarClickListener {
            override fun onBackClick() {
                finish()
            }
        })

        viewBinding.searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                CallBackHolder.getCallBack()?.navigateSearchPage(this@JPLDailyLongHuBangDetailActivity,
                    JPLLongHuBangCallBack.JPLSearchPageEvent.DAILY)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        viewBinding.calendar.setFragmentManager(supportFragmentManager)
        viewBinding.calendar.setOnDateSelectedListener(object :
            JPLCommonCalendarComponent.OnDateSelectedListener {
            // Here l is the picked day and dir the direction code. The list is reset before
            // selectType(selectedType), so the same tab is shown again for the new tradeDay.
            override fun onSelect(l: Long, dir: Int) {
                tradeDay = l
                viewBinding.dailyList.reset()
                viewBinding.dailyList.selectType(selectedType)
                trackDateSwitch(dir)
            }
        })

        viewBinding.dailyList.setPageEvent(JPLLongHuBangCallBack.JPLPageEvent.DETAIL)
        viewBinding.dailyList.setShowTitle(false)
        viewBinding.dailyList.setTypeDataList(LongHuBangTabData.getMarketTabs())
        // onStockListShown is the only place in this screen that requests list rows: it records
        // the tab and loads it for the current tradeDay without a loading indicator.
        viewBinding.dailyList.callBack = object : JPLDailyLongHuBangComponent.ComponentListener {
            override fun onTitleClick() {
            }

            override fun onStockListShown(type: String) {
                selectedType = type
                loadDailyData(type, false)
            }

            override fun onTypeChanged(type: String) {
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1301, "切换Tab"))
            }
        }

        viewBinding.dailyList.setTabHeaderDataList(LongHuBangTabData.getRankTabs())
        observeTradingDays()
    }

    private fun observeTradingDays() {
        tradingDayData.observe(this, object : Observer<TradingDayBean> {
            override fun onChanged(t: TradingDayBean?) {
                // Assumes the posted value is non-null; the stored day is then replaced by the
                // server's latest trade day.
                handleTradingDay(t!!)
            }

            private fun handleTradingDay(tradeDayBean: TradingDayBean) {
                tradeDay = tradeDayBean.tradeDay
                refreshAfterTradeDay()
            }
        })
    }

    private fun loadInitialData() {
        // This stored day is used until the presenter's reply reaches tradingDayData and the
        // observer overwrites it.
        tradeDay = LongHuBangTabData.getTradeDay()
        (presenter as JPLLongHuBangPresenter)?.getLatestTradeDay(false, tradingDayData)
    }

    private fun refreshAfterTradeDay() {
        loadTradingDays()
        // Called only after tradeDay has been updated, so any load that the list starts from here
        // uses the new day.
        viewBinding.dailyList.selectType("")
    }

    /**
     * Only onSuccess acts; it hands the rows (possibly null) back under the type they were
     * requested for, so a late reply fills its own tab.
     */
    private fun loadDailyData(type: String, isShowLoading: Boolean) {
        (presenter as JPLLongHuBangPresenter)?.getDailyLongHuBangData(isShowLoading, type, tradeDay, object : RequestCallback<List<DailyLongHuBangBean>> {
            override fun onStart() {
                super.onStart()
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
            }

            override fun onException(msg: String?) {
                super.onException(msg)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onSuccess(list: List<DailyLongHuBangBean>?) {
                viewBinding.dailyList.setStockListByType(type, list)
            }
        })
    }

    /**
     * Requests 600 "sh" trading days with both flags off, trims the list against tradeDay and
     * passes the rest to the calendar; error callbacks only defer to super.
     */
    private fun loadTradingDays() {
        (presenter as JPLLongHuBangPresenter)?.getTradingDayList(false, "sh", 600, false, object : RequestCallback<List<Long>> {
            override fun onStart() {
                super.onStart()
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
            }

            override fun onException(msg: String?) {
                super.onException(msg)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onSuccess(list: List<Long>?) {
                list?.toMutableList()?.let { tempList ->
                    val today = tradeDay
                    val day = Calendar.getInstance().apply {
                        // Values of ten digits or fewer are treated as seconds: 1700000000 becomes
                        // 1700000000000 ms, while a 13-digit value is used unchanged. Only the day
                        // of year is kept for the comparison.
                        timeInMillis = if (today.toString().length <= 10) today * 1000 else today
                    }.get(Calendar.DAY_OF_YEAR)

                    // Drop the leading days that come after the selected trade day
                    val iterator = tempList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val item = Calendar.getInstance().apply {
                            timeInMillis = if (next.toString().length <= 10) next * 1000 else next
                        }.get(Calendar.DAY_OF_YEAR)

                        // The loop stops at the first entry on or before the selected day, so only
                        // the leading run is removed. For example, days of year 300, 299, 298 with
                        // a selected day of 299 drop only 300.
                        if (item <= day) break
                        iterator.remove()
                    }
                    // When the reply list is null, this call is skipped and the calendar keeps its
                    // dates.
                    viewBinding.calendar.setDates(tempList, tradeDay)
                }
            }

        })
    }

    /**
     * getLatestTradeDay fills this and observeTradingDays reads it. It is initialised at
     * construction, before initData uses it.
     */
    var tradingDayData:MutableLiveData<TradingDayBean> = MutableLiveData()
    private val tradingDayListData:MutableLiveData<List<Long>> = MutableLiveData()
    var dailyListData:MutableLiveData<List<DailyLongHuBangBean>> = MutableLiveData()

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name);
        super.onResume()
        // Event 1300 fires on every resume, including a return from the search page.
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1300))
        NBSAppInstrumentation.activityResumeEndIns();

    }
    private fun trackDateSwitch(dir: Int){
        // -1 maps to the previous-day event and 0 to the calendar event; every other value, not
        // only 1, counts as next.
        val eventName = when(dir){
            -1-> "点击上一次"
            0-> "日历切换"
            else-> "点击下一次"
        }
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1301, eventName))
    }


    companion object Launcher {

        /**
         * No extras are passed, so the screen always starts from the trade day stored in
         * LongHuBangTabData.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,JPLDailyLongHuBangDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override opens its instrumentation call before super and closes it after,
        // so the measured span covers the superclass work.
        NBSTraceEngine.startTracing(this.javaClass.name);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name);
        super.onStop();
    }
}
