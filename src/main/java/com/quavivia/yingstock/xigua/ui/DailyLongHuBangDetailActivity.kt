/*
 * Daily list screen with a date calendar, three market type tabs and seven column headers, all
 * held by one list component. initViewData first wires the views and listeners, then seeds
 * selectedDate from the cached trade day and loads the current trade day in the background. When
 * that load succeeds, refreshAll fills the calendar with trade dates and selects type "1". The tab
 * callback turns a type into a market filter and requests the list for selectedDate, so both
 * fields must hold their current values before any load runs.
 */
package com.quavivia.yingstock.xigua.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopSearchActivity
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.CommonCalendarComponent
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangComponent
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.lib.mvvm.cache.StatusBarHelper
import java.util.Calendar

class DailyLongHuBangDetailActivity : BaseRxActivity<MasterPresenter>() {

    /**
     * Date of the list being shown, as returned by QuoteRequests. It is read by loadStockList and
     * passed to the calendar as the date to mark.
     */
    private var selectedDate: Long = 0
    /**
     * Last tab type picked, starting as "1" to match the tab marked as selected. It is kept so a
     * date change can reload the same tab.
     */
    private var selectedType = "1"

    override fun initPresenter() {
        mPresenter = MasterPresenter(this)
    }

    override fun initViewData(parame: Bundle?) {
        /**初始化状态栏 */
        StatusBarHelper.initStatusBar(this, true)
        // Listeners have to be attached before initSelectedDate, because its async success path
        // calls into the calendar and list component.
        setupViews()
        initSelectedDate()
    }

    private fun setupViews() {
        findViewById<CommonTopBarComponent>(R.id.cpTopBar)
                .setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
                    // The back button only closes this screen.
                    override fun onBackClick() {
                        finish()
                    }
                })
        findViewById<TextView>(R.id.search_edit_text).setOnClickListener { DragonTigerTopSearchActivity.launch(this) }
        // The calendar needs the fragment manager, which is set here before any date listener or
        // dates are given to it.
        findViewById<CommonCalendarComponent>(R.id.cpCalendar).setFragmentManager(supportFragmentManager)
        findViewById<CommonCalendarComponent>(R.id.cpCalendar).setDateSelectListener(
                object : CommonCalendarComponent.DateSelectListener {
                    override fun onDateSelected(date: Long) {
                        // The new date is stored before the reload below, because loadStockList
                        // reads selectedDate when it builds its request.
                        selectedDate = date
                        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).refreshStockLists()
                        // Selecting the remembered type again reloads the open tab for the newly
                        // picked date instead of jumping back to type "1".
                        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).selectType(selectedType)
                    }

                })
        /**
         * 龙虎榜
         */
        val list: MutableList<LongHuBangTabTypeBean> = ArrayList()
        // Tab types "1", "2" and "3" must match the cases in onTypeSelected. Only the first tab
        // starts as selected.
        val typeBean = LongHuBangTabTypeBean()
        typeBean.name = "全部"
        typeBean.type = "1"
        typeBean.isSelected = true
        list.add(typeBean)
        val typeBean1 = LongHuBangTabTypeBean()
        typeBean1.name = "沪市"
        typeBean1.type = "2"
        list.add(typeBean1)
        val typeBean2 = LongHuBangTabTypeBean()
        typeBean2.type = "3"
        typeBean2.name = "深市"
        list.add(typeBean2)
        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).setShowTitle(false)
        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).setTypeDataList(list)
        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer)
                .setCallBack(object : DailyLongHuBangComponent.TabCallback {
                    override fun onTypeSelected(type: String) {
                        selectedType = type
                        // Maps each tab to the stock type filter: "1" sends an empty filter, "2"
                        // sends "sh" and "3" sends "sz". Any other type starts no request.
                        when (type) {
                            "1" -> loadStockList(type, "", false)
                            "2" -> loadStockList(type, "sh", false)
                            "3" -> loadStockList(type, "sz", false)
                        }
                    }

                    override fun onTitleClick() {
                    }
                })
        // Column headers use codes "1" to "7", given to the component in the order they are added
        // here.
        val selfStockTabList: MutableList<SelfStockListTabHeaderBean> = ArrayList()
        val headerBean1 = SelfStockListTabHeaderBean()
        headerBean1.code = "1"
        headerBean1.title = "涨跌幅"
        selfStockTabList.add(headerBean1)
        val headerBean3 = SelfStockListTabHeaderBean()
        headerBean3.code = "2"
        headerBean3.title = "净买入"
        selfStockTabList.add(headerBean3)
        val headerBean4 = SelfStockListTabHeaderBean()
        headerBean4.code = "3"
        headerBean4.title = "上榜原因"
        selfStockTabList.add(headerBean4)

        val headerBean5 = SelfStockListTabHeaderBean()
        headerBean5.code = "4"
        headerBean5.title = "买入额"
        selfStockTabList.add(headerBean5)
        val headerBean6 = SelfStockListTabHeaderBean()
        headerBean6.code = "5"
        headerBean6.title = "买占总额比"
        selfStockTabList.add(headerBean6)

        val headerBean7 = SelfStockListTabHeaderBean()
        headerBean7.code = "6"
        headerBean7.title = "卖出额"
        selfStockTabList.add(headerBean7)
        val headerBean8 = SelfStockListTabHeaderBean()
        headerBean8.code = "7"
        headerBean8.title = "卖占总额比"
        selfStockTabList.add(headerBean8)
        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).setTabHeaderDataList(selfStockTabList)
    }

    private fun initSelectedDate() {
        // Uses the cached trade day at once so selectedDate is never left at 0 while the network
        // load is still running.
        selectedDate = QuoteRequests.getTradeDay()
        QuoteRequests.loadTradeDay(this, object : QuoteRequests.TradeDayCallback {
            override fun onSuccess(l: Long) {
                selectedDate = l
                refreshAll()
            }

            // On failure selectedDate keeps the cached value, refreshAll does not run, and no list
            // or dates are loaded.
            override fun onFailure() {}
        })
    }

    /**
     * Runs only after the trade day has loaded, so both the calendar dates and the default list
     * use the updated selectedDate.
     */
    private fun refreshAll() {
        loadTradeDates()
        /**
         * 默认加载全部
         */
        findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).selectType("1")
    }

    private fun loadStockList(type: String, stockType: String, forceRefresh: Boolean) {
        // The forceRefresh parameter is not passed on; every call sends true as the first
        // argument. The result is stored under the given type, so each tab keeps its own list.
        QuoteRequests.loadDailyLongHuBang(true, stockType,
                selectedDate, this, object : HttpCallback<List<BaseServiceBean.DailyLongHuBangBean>?>() {
            override fun onSuccess(longList: List<BaseServiceBean.DailyLongHuBangBean>?, s: String?) {
                findViewById<DailyLongHuBangComponent>(R.id.cpStockListContainer).updateStockList(type, longList)
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_daily_longhubang_detail
    }

    private fun loadTradeDates() {
        // The loading indicator is hidden in onFinish, so it is shown only for the span of this
        // request.
        showLoading("")
        QuoteRequests.loadStockIds("sh", 600, false, this,
                object : HttpCallback<MutableList<Long>>() {
                    override fun onSuccess(t: MutableList<Long>?, s: String?) {
                        if (t != null) {
                            //需要过滤所有在当前日期之后的值
                            val tradeDay = QuoteRequests.getTradeDay()
                            val calendar = Calendar.getInstance()
                            // A value of 10 digits or fewer is read as seconds and made into
                            // milliseconds. A 10-digit value gets times 1000, while a 13-digit
                            // value is used as it is.
                            calendar.timeInMillis = if (tradeDay.toString().length<=10){tradeDay*1000}else{tradeDay}
                            val cDay = calendar.get(Calendar.DAY_OF_YEAR)
                            val cYear = calendar.get(Calendar.YEAR)
                            val iterator = t.iterator()
                            // Drops entries from the front of the list while they fall after the
                            // trade day, judged by year and then day of year. The loop stops at
                            // the first entry on or before that day, so later entries further down
                            // are kept.
                            while (iterator.hasNext()) {
                                val value = iterator.next()
                                val c = Calendar.getInstance()
                                c.timeInMillis = if (value.toString().length<=10){value*1000}else{value}
                                if (c.get(Calendar.YEAR) > cYear || (c.get(Calendar.YEAR) == cYear && c.get(Calendar.DAY_OF_YEAR) > cDay)) {
                                    iterator.remove()
                                } else {
                                    break
                                }
                            }
                        }
                        // Runs even when t is null, passing the list and the selected date on to
                        // the calendar.
                        findViewById<CommonCalendarComponent>(R.id.cpCalendar).setDates(t, selectedDate)
                    }

                    override fun onFinish() {
                        hideLoading()
                    }

                    override fun onFailure(errCode: Int, errMsg: String?) {
                    }
                })
    }

    /**
     * Opens this screen from any Context, with no extras in the intent.
     */
    companion object Launcher{
        fun start(context: Context) {
            val intent = Intent(context, DailyLongHuBangDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
