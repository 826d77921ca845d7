/*
 * Drives a panel with two tabs: a market overview with up and down stock counts, and a limit-up
 * analysis showing one sector's percent change. loadData stores the refresh callback, shows the
 * overview tab, starts two market requests and asks the analysis child to load, with this view as
 * its ActionListener. Each request result is delivered on the main thread and is followed by
 * onStart2 on the callback. onConfirm recomputes the sector change from the contract's live and
 * static data. Tab taps only swap visibility and colors. The cached up/down color lets a tab
 * switch restore the change text's color without recomputing it.
 */
package com.quavivia.yingstock.xigua.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.api.MarketApi
import com.quavivia.yingstock.xigua.bean.MarketOverviewBean
import com.quavivia.yingstock.xigua.bean.MarketOverviewDetailBean
import com.quavivia.yingstock.xigua.chartview.UpDownAnalysisComponent
import com.quavivia.yingstock.xigua.contract.ActionListener
import com.quavivia.yingstock.xigua.contract.LifecycleListener
import com.quavivia.yingstock.xigua.quote.activity.RiseAnalyseActivity
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.business.http.UrlConfig
import com.libs.core.business.http.client.ApiFactory
import com.libs.core.business.http.vo.HttpResultVo
import com.libs.core.common.utils.ColorUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 涨跌板块（市场总揽与涨跌分析）
 */
class QuoteUpDownAnalysisModuleComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context,attrs,defStyleAttr), ActionListener {

    /**
     * True while the analysis tab is showing. It decides whether a fresh change color may be
     * applied, because that tab shows the change text in white.
     */
    private var upDownSelected = false
    /**
     * Stays null until loadData runs, so results from a loadMarketData call made before that reach
     * no callback.
     */
    private var refreshCallBack: LifecycleListener? = null

    /**
     * 昨日涨停板块
     */
    private val contract = ContractVo("昨日涨停","GN031283","AHZSECTOR")
    /**
     * Last color computed from the sector change. It starts at the color for 0.0 and is read by
     * setPageSelectedTabStatus when the overview tab is active.
     */
    private var upDownColor = ColorUtils.getUpDownColor(0.0)

    init {
        // The click listeners below need the inflated children, so this inflate must come first.
        LayoutInflater.from(context).inflate(R.layout.component_quote_up_down_ayalysis_module, this, true)
        // 手动切换
        findViewById<LinearLayout>(R.id.llUpDownFenBuContainer)
                .setOnClickListener {
                    // Tapping the counts container shows the overview. Tapping the change
                    // container shows the analysis.
                    updateTabVisibility(false)
                }
        findViewById<LinearLayout>(R.id.llUpDownAnalysisContainer)
                .setOnClickListener {
                    updateTabVisibility(true)
                }
        findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis)
                .setOnClickListener {
                    RiseAnalyseActivity.start(context, RiseAnalyseActivity.Type.YESTERDAY_DAILY_LIMIT)
                }
    }

    /**
     * Order matters: the callback is stored before the requests start, so their results can signal
     * it. The tab is reset to overview before refreshUpDownFloat reads upDownSelected.
     */
    fun loadData(refreshCallBack: LifecycleListener) {
        this.refreshCallBack = refreshCallBack
        updateTabVisibility(false)
        loadMarketData()
        findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis).loadLimitUpAnalysis(this)
        refreshUpDownFloat()
    }

    /**
     * Starts both requests at once. Each success calls onStart2 from its handler and again from
     * onComplete, while a failure calls it once from onError.
     */
    fun loadMarketData() {
        requestMarketOverviewDetail()
        requestMarketOverview()
    }

    private fun updateTabVisibility(selected: Boolean) {
        upDownSelected = selected
        setPageSelectedTabStatus(selected)
        if (selected) {
            findViewById<MarketOverViewComponent>(R.id.cpMarketOverview).visibility = View.GONE
            findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis).visibility = View.VISIBLE
        } else {
            findViewById<MarketOverViewComponent>(R.id.cpMarketOverview).visibility = View.VISIBLE
            findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis).visibility = View.GONE
        }
    }

    private fun setUpDownData(bean: MarketOverviewDetailBean) {
        findViewById<StockPriceOrZdfTextView>(R.id.tvUpCount).text = bean.upNum.toString()
        findViewById<StockPriceOrZdfTextView>(R.id.tvDownCount).text = bean.downNum.toString()
    }

    private fun refreshUpDownFloat() {
        var value = "--"
        var color = ColorUtils.getUpDownColor(0.0)
        // If the contract has no live or static data yet, the text stays "--", and upDownColor
        // keeps its previous value.
        if (contract.dyna != null && contract.staticCodeVo != null) {
            // Change as a fraction of the previous close. For example, lastPrice 10.5 and
            // preClosePrice 10.0 give 0.05, shown as 5.00 with a percent sign.
            val realZdf = (contract.dyna!!.lastPrice - contract.staticCodeVo!!.preClosePrice) / contract.staticCodeVo!!.preClosePrice
            value = FormatParser.parse2StringWithPercent(realZdf * 100, 2, true)
            color = ColorUtils.getUpDownColor(realZdf)
            upDownColor = color
        }
        findViewById<StockPriceOrZdfTextView>(R.id.tvUpDownFloat).text = value
        // The color is set only on the overview tab. On the analysis tab the text stays white
        // until a switch back reapplies upDownColor.
        if (!upDownSelected) {
            findViewById<StockPriceOrZdfTextView>(R.id.tvUpDownFloat).setTextColor(color)
        }
    }

    /**
     * The two containers swap backgrounds. The active container's text turns white, and the
     * inactive one goes back to its own colors.
     */
    private fun setPageSelectedTabStatus(isUpDownAnalysisSelected: Boolean) {
        findViewById<LinearLayout>(R.id.llUpDownFenBuContainer).setBackgroundResource(if (isUpDownAnalysisSelected) R.mipmap.bg_up_down_analysis_normal else R.mipmap.bg_up_down_analysis_selected)
        findViewById<StockPriceOrZdfTextView>(R.id.tvUpCount).setTextColor(ContextCompat.getColor(context, if (isUpDownAnalysisSelected) R.color.color_E03C34 else R.color.white))
        findViewById<TextView>(R.id.tvVs).setTextColor(ContextCompat.getColor(context, if (isUpDownAnalysisSelected) R.color.color_666666 else R.color.white))
        findViewById<StockPriceOrZdfTextView>(R.id.tvDownCount).setTextColor(ContextCompat.getColor(context, if (isUpDownAnalysisSelected) R.color.color_1EA373 else R.color.white))
        findViewById<TextView>(R.id.tvUpDownFenBuTitle).setTextColor(ContextCompat.getColor(context, if (isUpDownAnalysisSelected) R.color.color_666666 else R.color.white))

        findViewById<LinearLayout>(R.id.llUpDownAnalysisContainer).setBackgroundResource(if (isUpDownAnalysisSelected) R.mipmap.bg_up_down_analysis_selected else R.mipmap.bg_up_down_analysis_normal)
        // Reads the cached upDownColor instead of recomputing, so this reflects the last
        // refreshUpDownFloat result.
        findViewById<StockPriceOrZdfTextView>(R.id.tvUpDownFloat).setTextColor(if (!isUpDownAnalysisSelected) upDownColor else ContextCompat.getColor(context, R.color.white))
        findViewById<TextView>(R.id.tvUpDownAnalysisTitle).setTextColor(ContextCompat.getColor(context, if (!isUpDownAnalysisSelected) R.color.color_666666 else R.color.white))
    }

    private fun handleOverview(t: HttpResultVo<List<MarketOverviewDetailBean>>) {
        // Only a code of 0 with a non-empty list updates the views, and only the first element is
        // used. Every other case skips straight to the callback.
        if (t.code == 0) {
            val data = t.data
            if (data != null && data.isNotEmpty()) {
                findViewById<MarketOverViewComponent>(R.id.cpMarketOverview).setOverviewDetail(data[0])
                setUpDownData(data[0])
            }
        }
        refreshCallBack?.onStart2()
    }


    private fun handleMarketOverview(resultVo: HttpResultVo<MarketOverviewBean>) {
        if (resultVo.code == 0) {
            // Guards against the overview child missing from the inflated layout. Success is still
            // judged only by code 0.
            if (findViewById<MarketOverViewComponent>(R.id.cpMarketOverview) != null) {
                findViewById<MarketOverViewComponent>(R.id.cpMarketOverview).setOverview(resultVo.data)
            }
        }
        refreshCallBack?.onStart2()
    }

    /**
     * 涨跌详细数据
     */
    private fun requestMarketOverviewDetail() {
        // A new API client is built on each request, using the market overview base URL.
        val api: MarketApi = ApiFactory<Any>().create(MarketApi::class.java, UrlConfig.getMarketOverviewBaseUrl())
        api.getUpDownInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(getBindLifecycle())
                .subscribe(object : Observer<HttpResultVo<List<MarketOverviewDetailBean>>> {
                    override fun onNext(t: HttpResultVo<List<MarketOverviewDetailBean>>) {
                        handleOverview(t)
                    }

                    override fun onError(e: Throwable) {
                        refreshCallBack?.onStart2()
                    }

                    override fun onComplete() {
                        refreshCallBack?.onStart2()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })

    }

    /**
     * 市场总览数据
     */
    private fun requestMarketOverview() {
        val api: MarketApi = ApiFactory<Any>().create(MarketApi::class.java, UrlConfig.getMarketOverviewBaseUrl())
        // Same flow as the detail request, but its result goes to handleMarketOverview.
        api.getMarketWaveDistribution()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(getBindLifecycle())
                .subscribe(object : Observer<HttpResultVo<MarketOverviewBean>> {
                    override fun onNext(t: HttpResultVo<MarketOverviewBean>) {
                        handleMarketOverview(t)
                    }

                    override fun onError(e: Throwable) {
                        refreshCallBack?.onStart2()
                    }

                    override fun onComplete() {
                        refreshCallBack?.onStart2()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })

    }

    private fun <T> getBindLifecycle(): AutoDisposeConverter<T> {
        // The view's context must be an AppCompatActivity, otherwise this cast throws when a
        // request starts.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context as AppCompatActivity, Lifecycle.Event.ON_DESTROY))
    }


    /**
     * This is the ActionListener callback, and it only recomputes the change text and color from
     * the contract.
     */
    override fun onConfirm() {
        refreshUpDownFloat()
    }
}
