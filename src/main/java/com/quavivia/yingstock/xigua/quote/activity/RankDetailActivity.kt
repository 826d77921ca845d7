/*
 * Shows a ranking of stocks for one market, sorted by one column, and is opened through start()
 * with a market code and a column code passed as Intent extras. initViewData reads both extras,
 * sets the title from the market code and builds the column headers with the chosen column moved
 * forward. It then asks for the first page sorted descending by that column. Each later sort
 * change from the list component calls loadRankData, whose callback hands the response to
 * mergeRankData, which pushes the merged list into the same component. marketType and headerType
 * are set once in initViewData and reused by every request.
 */
package com.quavivia.yingstock.xigua.quote.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.component.quote.SHSZRankHeaderItemComponent
import com.quavivia.yingstock.xigua.component.quote.SHSZRankStockListComponent
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import java.util.Collections

/**
 * desc：市场表头榜单详情页
 */
class RankDetailActivity : BaseRxActivity<MasterPresenter>() {
    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    /**
     * Market code from the launching Intent; it picks the top bar title and is sent with every
     * rank request.
     */
    private var marketType = ""

    /**
     * Column code the page was opened for: the initial sort column, the switch for a seventh
     * column, and the fallback sort key when a column is set back to NORMAL.
     */
    private var headerType = ""

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        intent?.let {
            marketType = it.getStringExtra(marketTypeExtraKey)
            headerType = it.getStringExtra(headerTypeExtraKey)
        }

        StatusBarHelper.applyStatusBarStyle(this, true)
        setTopBarTitle()

        findViewById<CommonTopBarComponent>(R.id.rankTopBar).enableToolBarText(false)
        findViewById<CommonTopBarComponent>(R.id.rankTopBar).setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        val headerList = buildHeaderItems()

        // The headers start sorted on headerType in DESC order, the same state the request at the
        // end of this method asks for, so headers and data agree before any tap. Only
        // onSortChanged reloads; onTabSortSelected does nothing.
        findViewById<SHSZRankStockListComponent>(R.id.cpStockList).setTabHeaders(headerList,true, headerType, SHSZRankHeaderItemComponent.SortStatus.DESC,0,object :SHSZRankStockListComponent.SortChangeListener {
            override fun onSortChanged(tabIndex: Int, sortIndex: Int, headerItemData: SelfStockListTabHeaderBean, sortDirection: SHSZRankHeaderItemComponent.SortStatus) {
                loadRankData(headerItemData.code, sortDirection)
            }

            override fun onTabSortSelected(tabIndex: Int, headerItemData: SelfStockListTabHeaderBean, sortDirection: SHSZRankHeaderItemComponent.SortStatus) {
            }

        })

        loadRankData(headerType, SHSZRankHeaderItemComponent.SortStatus.DESC)
    }

    private fun setTopBarTitle() {
        var title = ""
        // Known market codes map to fixed titles; any other code leaves the title empty.
        when(marketType) {
            "000300.SH" -> {
                title = "沪深300"
            }
            "000905.SH" -> {
                title = "中证500"
            }
            "000016.SH" -> {
                title = "上证50"
            }
            "RZRQ.SHSZ" -> {
                title = "融资融券"
            }
            "MAIN.SHSZ" -> {
                title = "沪深主板"
            }
            "HSGT.SHSZ" -> {
                title = "沪深港通"
            }
            "STOCK.SHSZ" -> {
                title = "沪深全市场"
            }
            "STOCK.SH" -> {
                title = "沪全市场"
            }
            "STOCK.SZ" -> {
                title = "深全市场"
            }
        }
        findViewById<CommonTopBarComponent>(R.id.rankTopBar).setTitleText(title)
    }

    /**
     * Returns six fixed columns, plus a seventh only for UPDOWNSPEED or NETBIGIN, with the column
     * matching headerType moved to index 2.
     */
    private fun buildHeaderItems() : List<SelfStockListTabHeaderBean> {
        val headerlist = mutableListOf<SelfStockListTabHeaderBean>()

        val defaultHeaderItem1 = SelfStockListTabHeaderBean().apply {
            title = "最新价"
            code = "LASTPRICE"
        }

        val defaultHeaderItem2 = SelfStockListTabHeaderBean().apply {
            title = "涨跌幅"
            code = "UPDOWN"
        }

        val defaultHeaderItem3 = SelfStockListTabHeaderBean().apply {
            title = "换手率"
            code = "TURNRATE"
        }

        val defaultHeaderItem4 = SelfStockListTabHeaderBean().apply {
            title = "成交额"
            code = "AMOUNT"
        }

        val defaultHeaderItem5 = SelfStockListTabHeaderBean().apply {
            title = "振幅"
            code = "AMPLITUDE"
        }

        val defaultHeaderItem6 = SelfStockListTabHeaderBean().apply {
            title = "市盈率"
            code = "PERATIO"
        }

        headerlist.add(defaultHeaderItem1)
        headerlist.add(defaultHeaderItem2)
        headerlist.add(defaultHeaderItem3)
        headerlist.add(defaultHeaderItem4)
        headerlist.add(defaultHeaderItem5)
        headerlist.add(defaultHeaderItem6)
        // A headerType that is neither one of these two codes nor one of the six fixed codes gets
        // no column of its own and causes no swap below.
        when(headerType) {
            "UPDOWNSPEED" -> {
                val defaultHeaderItem7 = SelfStockListTabHeaderBean().apply {
                    title = "涨速"
                    code = "UPDOWNSPEED"
                }

                headerlist.add(defaultHeaderItem7)
            }
            "NETBIGIN" -> {
                val defaultHeaderItem7 = SelfStockListTabHeaderBean().apply {
                    title = "主力净流入"
                    code = "NETBIGIN"
                }

                headerlist.add(defaultHeaderItem7)
            }
        }

        // 将当前排序的表头列交换到第三列
        var defaultPosition = 2
        // Finds the index of the column whose code equals headerType; with no match it stays 2 and
        // nothing moves.
        headerlist.forEachIndexed { index, selfStockListTabHeaderBean ->
            if(selfStockListTabHeaderBean.code == headerType) {
                defaultPosition = index
            }
        }
        // Positions 0 to 2 are left as they are. Example: AMOUNT sits at index 3 and is swapped
        // with TURNRATE, giving LASTPRICE, UPDOWN, AMOUNT, TURNRATE, AMPLITUDE, PERATIO; UPDOWN at
        // index 1 stays put; UPDOWNSPEED at index 6 trades places with TURNRATE.
        if(defaultPosition > 2) {
            Collections.swap(headerlist, 2, defaultPosition)
        }

        return headerlist
    }

    /**
     * Holds the Intent extra keys; start() writes them and initViewData reads them, so both sides
     * must use these same constants.
     */
    companion object RankDetailLauncher {

        val marketTypeExtraKey = "marketType"

        val headerTypeExtraKey = "headerTyp"

        /**
         * 启动榜单详情界面
         * @param context
         */
        fun start(context: Context, marketType: String, headerType: String) {
            val intent = Intent(context, RankDetailActivity::class.java).apply {
                putExtra(marketTypeExtraKey, marketType)
                putExtra(headerTypeExtraKey, headerType)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Turns the header's sort state into a request: only ASC gives ascending, while DESC, NORMAL
     * and null all request descending order.
     */
    private fun loadRankData(code: String, sortDirection: SHSZRankHeaderItemComponent.SortStatus?) {
        val isSortDesc = sortDirection != SHSZRankHeaderItemComponent.SortStatus.ASC
        // NORMAL means sorting on that column was cleared, so the request falls back to
        // headerType. Example: with headerType UPDOWNSPEED and AMOUNT set to NORMAL, sortCode is
        // UPDOWNSPEED, descending, while the callback still merges with code AMOUNT.
        val sortCode = if(sortDirection == SHSZRankHeaderItemComponent.SortStatus.NORMAL) {
            headerType
        } else {
            code
        }
        // onError and onFailure only defer to HttpCallback's defaults and setData is called only
        // from onSuccess, so a failed request leaves the list showing its previous data.
        QuoteRequests.loadInstrumentData(marketType, sortCode, isSortDesc, this,
                object : HttpCallback<InstrumentResultData>(){
                    override fun onSuccess(data: InstrumentResultData?, message: String?) {
                        mergeRankData(code, data)
                    }

                    override fun onError(message: String?) {
                        super.onError(message)
                    }

                    override fun onFailure(errorCode: Int, message: String?) {
                        super.onFailure(errorCode, message)
                    }
                })
    }

    /**
     * mergeData(code) runs on the response before mergeList is read, so the list handed to the
     * component is whatever that call leaves there; a null response passes null to setData.
     */
    private fun mergeRankData(code: String, data: InstrumentResultData?) {
        data?.mergeData(code)
        val stockList = data?.mergeList
        findViewById<SHSZRankStockListComponent>(R.id.cpStockList).setData(stockList)
    }

    override fun initLayout(): Int = R.layout.activity_rank_detail

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the base class's
     * creation work falls between them; the other lifecycle overrides bracket their super calls
     * the same way.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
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
}
