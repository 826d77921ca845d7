/*
 * Builds a screen with a daily LongHuBang list and net buy totals, sales-department and
 * individual-stock statistics, and an advisory banner. initViewData first configures every
 * component's tabs, headers and callbacks and hides the advisory and capital sections. It then
 * asks the presenter for the advisory and loads the trade day. Each list section loads through its
 * own component callback, which calls a QuoteRequests method and passes the result back into the
 * same component. tradeDate is the only state shared across calls: initTradeDate fills it, and
 * every daily request reads it.
 */
package com.quavivia.yingstock.xigua.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopSearchActivity
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.LongHuBangAdvisoryBean
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangComponent
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent
import com.quavivia.yingstock.xigua.component.longhubang.IndividualStockComponent
import com.quavivia.yingstock.xigua.component.longhubang.SalesDepartmentStatisticsComponent
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.widget.SeeDetailTextView
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.utils.TimeUtils
import com.lib.mvvm.cache.StatusBarHelper

import android.widget.TextView
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
/**
 * Implements QuoteEventListener so that advisory data can reach bindAdvisory; in this activity,
 * event 3002 is the only path by which it does.
 */
class LongHuBangActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {
    // Trade day in the same unit as QuoteRequests.getTradeDay(), seconds (it is multiplied by
    // 1000 before formatting). 0 means not known yet, and that value is passed to the daily
    // request as is.
    private var tradeDate: Long = 0

    companion object {
        /**
         * Starts the screen without extras, since all content is fetched after creation.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, LongHuBangActivity::class.java))
        }
    }

    override fun initPresenter() {
        // requestData reaches this presenter through a safe call, so the advisory request is
        // skipped while mPresenter is still null.
        mPresenter = MasterPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_long_hu_bang
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // initDailyLongHuBang must run before initTradeDate, because the trade-day success
        // callback sets the date label and calls selectType on the daily component, which needs
        // its type list already set.
        StatusBarHelper.setLightStatusBar(this, true)
        initDailyLongHuBang()
        requestData(false)
        initTradeDate()
    }

    override fun onQuoteEvent(eventID: Int, vararg objects: Any?) {
        // The first argument is cast to LongHuBangAdvisoryBean for event 3002, and every other
        // event id falls through with no effect.
        when (eventID) {
            QuoteConstants.EVENT_3002 -> bindAdvisory((objects[0] as LongHuBangAdvisoryBean))
        }
    }

    // 每日龙虎榜
    private fun initDailyLongHuBang() {
        findViewById<CommonTopBarComponent>(R.id.cpLongHuBangTopBar).setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setTitle("每日龙虎榜")
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setSupportSort(false)


        // The first label uses the trade day QuoteRequests already holds. 0 means none yet, so it
        // shows "--" until initTradeDate's success callback overwrites it.
        if (QuoteRequests.getTradeDay() == 0L) {
            findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setCreateTime("--")
        } else {
            val format = "yyyy-MM-dd"
            // The trade day is in seconds and is multiplied by 1000 for formatDate, so a value of
            // 86400 becomes 86,400,000.
            findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setCreateTime(TimeUtils.formatDate(QuoteRequests.getTradeDay() * 1000, format))
        }

        // Type codes "1", "2" and "3" must match the when in onTypeSelected below. Only "1" starts
        // selected.
        val dailyLongHuBangTypeData = ArrayList<LongHuBangTabTypeBean>()
        val typeLongHuBangTypeMain = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain.setName("全部")
        typeLongHuBangTypeMain.setType("1")
        typeLongHuBangTypeMain.setSelected(true)
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain)
        val typeLongHuBangTypeMain2 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain2.setName("沪市")
        typeLongHuBangTypeMain2.setType("2")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain2)
        val typeLongHuBangTypeMain3 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain3.setType("3")
        typeLongHuBangTypeMain3.setName("深市")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain3)
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setTypeDataList(dailyLongHuBangTypeData)
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setCallBack(object : DailyLongHuBangComponent.TabCallback {
            override fun onTitleClick() {
                // ClickThrottle drops rapid repeat taps so the detail screen is not opened twice.
                // The title clicks of the other two sections have no such guard.
                if (!ClickThrottle.isRapidClick())
                    ActivityLauncher.launchDailyLongHuBangDetail(this@LongHuBangActivity)
            }

            override fun onTypeSelected(typeCode: String) {
                // Maps each tab to a market argument: "1" sends an empty string, "2" sends "sh"
                // and "3" sends "sz", and any other code loads nothing. This callback is the only
                // caller of loadDailyLongHuBang.
                when (typeCode) {
                    "1" -> loadDailyLongHuBang(typeCode, "", false)
                    "2" -> loadDailyLongHuBang(typeCode, "sh", false)
                    "3" -> loadDailyLongHuBang(typeCode, "sz", false)
                }
            }
        })


        // Header codes "1" to "7" are only handed to the component, and nothing in this activity
        // reads them back.
        val tabHeaderList = ArrayList<SelfStockListTabHeaderBean>()
        val tabHeaderMain = SelfStockListTabHeaderBean()
        tabHeaderMain.setCode("1")
        tabHeaderMain.setTitle("涨跌幅")
        tabHeaderList.add(tabHeaderMain)
        val tabHeaderMain3 = SelfStockListTabHeaderBean()
        tabHeaderMain3.setCode("2")
        tabHeaderMain3.setTitle("净买入")
        tabHeaderList.add(tabHeaderMain3)
        val tabHeaderMain4 = SelfStockListTabHeaderBean()
        tabHeaderMain4.setCode("3")
        tabHeaderMain4.setTitle("上榜原因")
        tabHeaderList.add(tabHeaderMain4)
        val tabHeaderMain5 = SelfStockListTabHeaderBean()
        tabHeaderMain5.setCode("4")
        tabHeaderMain5.setTitle("买入额")
        tabHeaderList.add(tabHeaderMain5)
        val tabHeaderMain6 = SelfStockListTabHeaderBean()
        tabHeaderMain6.setCode("5")
        tabHeaderMain6.setTitle("买占总额比")
        tabHeaderList.add(tabHeaderMain6)
        val tabHeaderMain7 = SelfStockListTabHeaderBean()
        tabHeaderMain7.setCode("6")
        tabHeaderMain7.setTitle("卖出额")
        tabHeaderList.add(tabHeaderMain7)
        val tabHeaderMain8 = SelfStockListTabHeaderBean()
        tabHeaderMain8.setCode("7")
        tabHeaderMain8.setTitle("卖占总额比")
        tabHeaderList.add(tabHeaderMain8)
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setTabHeaderDataList(tabHeaderList)

        // 5 is also the page size that both statistics requests ask for.
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setShowMaxRowCount(5)

        initSalesDepartmentComponent()
        initIndividualStockComponent()

        // Both sections start hidden. bindAdvisory and updateNetBuyStats make them visible once
        // their data is bound.
        setAdvisoryVisible(false)
        setCapitalInVisible(false)


        // Each tap on the search bar opens DragonTigerTopSearchActivity, with no throttling.
        findViewById<View>(R.id.search_input_lay).setOnClickListener{
            DragonTigerTopSearchActivity.launch(this)
        }

    }

    private fun initSalesDepartmentComponent() {
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatistics).setTitleWord("营业部上榜统计")
        // Each type code equals the number of months in its tab label (1, 3, 6, 12).
        // loadSalesDepartmentStats parses it with toInt, so the codes must stay numeric.
        val dailyLongHuBangTypeData = ArrayList<LongHuBangTabTypeBean>()
        val typeLongHuBangTypeMain = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain.setName("近一月")
        typeLongHuBangTypeMain.setType("1")
        typeLongHuBangTypeMain.setSelected(true)
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain)
        val typeLongHuBangTypeMain2 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain2.setName("近三月")
        typeLongHuBangTypeMain2.setType("3")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain2)
        val typeLongHuBangTypeMain3 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain3.setType("6")
        typeLongHuBangTypeMain3.setName("近六月")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain3)
        val typeLongHuBangTypeMain4 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain4.setType("12")
        typeLongHuBangTypeMain4.setName("近一年")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain4)

        // These codes are sort field names. "ListNum" is the default sort given to setup, and it
        // is also hard-coded in loadSalesDepartmentStats.
        val tabHeaderList = ArrayList<SelfStockListTabHeaderBean>()
        val tabHeaderMain = SelfStockListTabHeaderBean()
        tabHeaderMain.setCode("Total")
        tabHeaderMain.setTitle("龙虎榜成交额")
        tabHeaderList.add(tabHeaderMain)
        val tabHeaderMain2 = SelfStockListTabHeaderBean()
        tabHeaderMain2.setCode("ListNum")
        tabHeaderMain2.setTitle("上榜次数")
        tabHeaderList.add(tabHeaderMain2)
        val tabHeaderMain3 = SelfStockListTabHeaderBean()
        tabHeaderMain3.setCode("BuyAmount")
        tabHeaderMain3.setTitle("买入额")
        tabHeaderList.add(tabHeaderMain3)
        val tabHeaderMain4 = SelfStockListTabHeaderBean()
        tabHeaderMain4.setCode("BuyNum")
        tabHeaderMain4.setTitle("买入次数")
        tabHeaderList.add(tabHeaderMain4)
        val tabHeaderMain5 = SelfStockListTabHeaderBean()
        tabHeaderMain5.setCode("SellAmount")
        tabHeaderMain5.setTitle("卖出额")
        tabHeaderList.add(tabHeaderMain5)
        val tabHeaderMain6 = SelfStockListTabHeaderBean()
        tabHeaderMain6.setCode("SellNum")
        tabHeaderMain6.setTitle("卖出次数")
        tabHeaderList.add(tabHeaderMain6)

        // Passes the period tabs with "1" preselected, the headers, false, "ListNum" sorted
        // descending as the default, and 5 rows, together with the listener.
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatistics).setup(dailyLongHuBangTypeData, "1", tabHeaderList, false, "ListNum", DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC, 5, object : SalesDepartmentStatisticsComponent.SortListener() {
            override fun onTitleClick() {
                ActivityLauncher.launchSalesDepartmentDetail(this@LongHuBangActivity)
            }

            // Only typeCode is forwarded, so the request always sorts by ListNum in descending
            // order whatever column is picked. The !! throws if the component passes a null
            // typeCode.
            override fun onSortChanged(position: Int, typeCode: String?, sortType: String?, sortResult: DailyLongHuBangTabHeaderItemComponent.SortStatus?) {
                loadSalesDepartmentStats(typeCode!!)
            }
        })
        // "1" matches the tab marked selected in the list above.
        findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatistics).setSwitchPage("1")
    }

    private fun initIndividualStockComponent() {
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setTitleWord("个股龙虎榜统计")
        // These are the same period codes as the sales-department tabs, and loadIndividualStocks
        // also parses them with toInt.
        val dailyLongHuBangTypeData = ArrayList<LongHuBangTabTypeBean>()
        val typeLongHuBangTypeMain = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain.setName("近一月")
        typeLongHuBangTypeMain.setType("1")
        typeLongHuBangTypeMain.setSelected(true)
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain)
        val typeLongHuBangTypeMain2 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain2.setName("近三月")
        typeLongHuBangTypeMain2.setType("3")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain2)
        val typeLongHuBangTypeMain3 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain3.setType("6")
        typeLongHuBangTypeMain3.setName("近六月")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain3)
        val typeLongHuBangTypeMain4 = LongHuBangTabTypeBean()
        typeLongHuBangTypeMain4.setType("12")
        typeLongHuBangTypeMain4.setName("近一年")
        dailyLongHuBangTypeData.add(typeLongHuBangTypeMain4)

        // "Total" is the default sort given to setData, and it is also hard-coded in
        // loadIndividualStocks.
        val tabHeaderList = ArrayList<SelfStockListTabHeaderBean>()
        val tabHeaderMain = SelfStockListTabHeaderBean()
        tabHeaderMain.setCode("ListNum")
        tabHeaderMain.setTitle("上榜次数")
        tabHeaderList.add(tabHeaderMain)
        val tabHeaderMain2 = SelfStockListTabHeaderBean()
        tabHeaderMain2.setCode("NetValue")
        tabHeaderMain2.setTitle("净买额")
        tabHeaderList.add(tabHeaderMain2)
        val tabHeaderMain3 = SelfStockListTabHeaderBean()
        tabHeaderMain3.setCode("BuySum")
        tabHeaderMain3.setTitle("买入额")
        tabHeaderList.add(tabHeaderMain3)
        val tabHeaderMain4 = SelfStockListTabHeaderBean()
        tabHeaderMain4.setCode("SellSum")
        tabHeaderMain4.setTitle("卖出额")
        tabHeaderList.add(tabHeaderMain4)
        val tabHeaderMain5 = SelfStockListTabHeaderBean()
        tabHeaderMain5.setCode("Total")
        tabHeaderMain5.setTitle("总成交额")
        tabHeaderList.add(tabHeaderMain5)

        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setData(dailyLongHuBangTypeData, "1", tabHeaderList, false, "Total", DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC, 5, object : IndividualStockComponent.OnTabActionListener() {
            override fun onTitleClick() {
                ActivityLauncher.launchIndividualStockDetail(this@LongHuBangActivity)
            }

            // Only typeCode is used, so the request always sorts by Total in descending order, and
            // position, sortType and sortDirection are dropped.
            override fun loadPage(position: Int, typeCode: String, sortType: String, sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
                loadIndividualStocks(typeCode)
            }
        })
        findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setSwitchPage("1")
    }


    private fun setAdvisoryVisible(isVisible: Boolean) {
        // The container and its gap line are toggled together so that no separator is left behind
        // when the section is hidden. GONE also frees their layout space.
        findViewById<View>(R.id.llNewAdvisoryContainer).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.viewNewAdvisoryGapLine).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindAdvisory(longHuBangAdvisoryBean: LongHuBangAdvisoryBean?) {
        // A null bean hides the section. Otherwise the handlers and text are bound first, and the
        // section is shown last so it never appears half-filled.
        if (longHuBangAdvisoryBean == null) {
            setAdvisoryVisible(false)
            return
        }
        // The line shows the create time, a space, then the title.
        findViewById<TextView>(R.id.tvNewAdvisoryCreateTime).text = longHuBangAdvisoryBean.getCreate_time() + " " + longHuBangAdvisoryBean.getTitle()
        // The container tap, the span tap and the description tap all open the same go_url. An
        // empty or null URL makes each tap do nothing.
        findViewById<View>(R.id.llNewAdvisoryContainer).setOnClickListener {
            if (!TextUtils.isEmpty(longHuBangAdvisoryBean.getGo_url())) {
                AppNavigator.openWeb(this@LongHuBangActivity, longHuBangAdvisoryBean.getGo_url())
            }
        }
        // A null description is shown as an empty string.
        findViewById<SeeDetailTextView>(R.id.tvDescription).setTextWord(longHuBangAdvisoryBean.getDescribe() ?: "")
        findViewById<SeeDetailTextView>(R.id.tvDescription).setCallBack(object : SeeDetailTextView.OnCallBack{
            override fun onSpanClick() {
                if (!TextUtils.isEmpty(longHuBangAdvisoryBean.getGo_url())) {
                    AppNavigator.openWeb(mContext, longHuBangAdvisoryBean.getGo_url())
                }
            }

            override fun onClick() {
                if (!TextUtils.isEmpty(longHuBangAdvisoryBean.getGo_url())) {
                    AppNavigator.openWeb(mContext, longHuBangAdvisoryBean.getGo_url())
                }
            }

        })

        setAdvisoryVisible(true)
    }

    private fun setCapitalInVisible(isVisible: Boolean) {
        // In this activity, only updateNetBuyStats ever makes this section visible.
        findViewById<View>(R.id.llZiJInContainer).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sums buy and sell across every row. For example, buys of 300 and 200 against sells of 700
     * give a net of -200.
     */
    private fun updateNetBuyStats(detailBean: List<BaseServiceBean.DailyLongHuBangBean>?) {
        var totalBuySum: Double = 0.0
        var totalSaleSum: Double = 0.0

        detailBean?.let {
            it.forEach {
                totalBuySum += it.getTotalBuySum()
                totalSaleSum += it.getTotalSaleSum()
            }
        }

        val netBuySum = totalBuySum - totalSaleSum
        // Any net that is not above zero, including exactly 0, gets "-" and the color_1EA373
        // color. So -200 shows as "-" plus the rounded 200.
        val colorSymbol = if (netBuySum > 0) "+" else "-"
        findViewById<TextView>(R.id.tvNetBuy).text = colorSymbol + FormatParser.round2StringWithChinese(Math.abs(netBuySum), 2)
        findViewById<TextView>(R.id.tvNetBuy).setTextColor(ContextCompat.getColor(this, if (netBuySum > 0) R.color.color_E03C34 else R.color.color_1EA373))
        // The buy total always gets "+" and the sell total always gets "-", each formatted with 2
        // as the precision argument.
        findViewById<TextView>(R.id.tvTotalBuy).text = "+" + FormatParser.round2StringWithChinese(totalBuySum, 2)
        findViewById<TextView>(R.id.tvTotalSell).text = "-" + FormatParser.round2StringWithChinese(totalSaleSum, 2)

        // The section is shown even for a null or empty list, in which case all three figures come
        // from zero sums.
        setCapitalInVisible(true)
    }

    private fun showDailyLongHuBang(type: String, infos: List<BaseServiceBean.DailyLongHuBangBean>?) {
        // Forwards the result unchanged, including a null list, together with its type code.
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).updateStockList(type, infos)
    }

    private fun requestData(isRefreshCache: Boolean) {
        // initViewData passes false here.
        mPresenter?.loadLongHuBangAdvisory(isRefreshCache)
    }

    private fun initTradeDate() {
        // Copies the cached trade day first, so that daily requests sent before the response
        // arrives use it.
        tradeDate = QuoteRequests.getTradeDay()


        QuoteRequests.loadTradeDay(this, object : QuoteRequests.TradeDayCallback {
            override fun onSuccess(tradeDay: Long) {
                // Stored here so that later tab switches request this day.
                tradeDate = tradeDay
                val format = "yyyy-MM-dd"
                // The label is formatted from QuoteRequests.getTradeDay() again, not from the
                // tradeDay argument.
                findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).setCreateTime(TimeUtils.formatDate(QuoteRequests.getTradeDay() * 1000, format))
                // Selects tab "1" on the daily component once the new day is stored.
                refreshDailyLongHuBang()
            }

            // Nothing changes on failure: the label keeps "--" or the cached date, and tradeDate
            // keeps the cached value.
            override fun onFailure() {
            }
        })
    }

    private fun refreshDailyLongHuBang() {
        findViewById<DailyLongHuBangComponent>(R.id.cpDailyLongHuBang).selectType("1")

    }

    private fun loadDailyLongHuBang(type: String, isDialog: String, isRefreshCache: Boolean) {
        // isDialog carries the market code chosen in onTypeSelected. The first argument is always
        // false, whatever isRefreshCache holds.
        QuoteRequests.loadDailyLongHuBang(false, isDialog, tradeDate, this, object : HttpCallback<List<BaseServiceBean.DailyLongHuBangBean>>() {
            override fun onSuccess(result: List<BaseServiceBean.DailyLongHuBangBean>?, msg: String?) {
                // Only the "1" tab updates the net totals, so they always cover every market.
                // Switching to "2" or "3" leaves the totals as they were.
                if (type == "1") {  //全部
                    updateNetBuyStats(result)
                }
                showDailyLongHuBang(type, result)
            }
        })
    }

    private fun loadSalesDepartmentStats(pageSwitch: String) {
        // pageSwitch.toInt() throws on a non-numeric code. The request fixes 5 rows, 1, "ListNum"
        // and "desc".
        QuoteRequests.loadSalesDepartmentStatistics(false, pageSwitch.toInt(), 5,
                1, "ListNum", "desc", this, object : HttpCallback<BaseServiceBean.SalesDepartmentStatisticsBean>() {
            override fun onSuccess(result: BaseServiceBean.SalesDepartmentStatisticsBean?, msg: String?) {
                // A null result skips the update, so the component keeps what it showed before.
                // The failure and error overrides only delegate to the base callback.
                if (result != null) {
                    findViewById<SalesDepartmentStatisticsComponent>(R.id.cpSalesDepartmentStatistics).setTypeData(pageSwitch, result)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
            }

            override fun onError(msg: String?) {
                super.onError(msg)
            }
        })
    }

    private fun loadIndividualStocks(pageSwitch: String) {
        // pageSwitch.toInt() throws on a non-numeric code. The request fixes 5 rows, 0, "Total"
        // and "desc".
        QuoteRequests.loadIndividualStocks(false, pageSwitch.toInt(), 5, 0,
                "Total", "desc", this, object : HttpCallback<List<BaseServiceBean.IndividualStockBean>>() {
            override fun onSuccess(result: List<BaseServiceBean.IndividualStockBean>?, msg: String?) {
                // A null result is passed through as is, with 0 as the first argument.
                findViewById<IndividualStockComponent>(R.id.cpIndividualStock).setStockList(0, pageSwitch, result)
            }
        })
    }
}
