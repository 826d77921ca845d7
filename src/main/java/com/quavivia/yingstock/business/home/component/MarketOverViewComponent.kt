/*
 * Shows a home-screen market overview: counts of rising, flat and falling stocks, today's limit-up
 * versus limit-down minute chart with its latest ratio, and minute charts with the latest change
 * for two sector contracts. Construction inflates the layout, creates a quote subscriber whose
 * minute callback feeds onMinEvent, and subscribes both contracts. refreshData fetches two HTTP
 * endpoints on the io scheduler and updates views on the main thread. These requests are disposed
 * at the host activity's ON_DESTROY. The hosting Context must be an AppCompatActivity, because
 * init and getBindLifecycle both cast it.
 */
package com.quavivia.yingstock.business.home.component

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.TodayUpAndDownVo
import com.quavivia.yingstock.common.api.MarketApi
import com.quavivia.yingstock.xigua.MainActivityHolder
import com.quavivia.yingstock.xigua.bean.MarketOverviewDetailBean
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.quote.activity.RiseAnalyseActivity
import com.quavivia.yingstock.xigua.widget.HomeMinChartWidget
import com.quavivia.yingstock.xigua.widget.HomeUpAndDownMinChartWidget
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView
import com.libs.core.business.http.client.ApiFactory
import com.libs.core.business.http.UrlConfig
import com.libs.core.business.http.UrlBuilder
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
 * description  首页 大盘总览
 */
class MarketOverViewComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * Set once in init, before bindContracts first runs, so the safe calls in bindContracts find
     * it non-null after construction.
     */
    private var quoteManager :QuoteSubscriberImpl?= null

    /**
     * Each contract's obj is compared in onMinEvent to decide which chart and label a minute event
     * updates.
     */
    private val limitUpContract = ContractVo("昨日涨停", "GN031283", "AHZSECTOR")
    private val continuousLimitContract = ContractVo("昨日连板", "GN031398", "AHZSECTOR")

    init {
        init(context)
    }

    /**
     * Runs from the initializer block, so it happens before onFinishInflate and before any
     * refreshData call.
     */
    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.component_market_over_view, this, true)

        // Casting the context fails with ClassCastException unless the view lives in an
        // AppCompatActivity. Every minute-chart event is forwarded to onMinEvent, which routes it
        // by contract obj.
        quoteManager = QuoteSubscriberImpl("home_fragment", context as AppCompatActivity, object : QuoteSubscriber.Callback{
            override fun onMinChart(obj: String, event: MinEvent) {
                onMinEvent(obj, event)
            }
        })

        bindContracts()
    }

    /**
     * The framework calls this only when this component is itself inflated from XML, so click
     * handlers are bound only in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.v_head).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Asks the main activity to change page with the arguments (1, 0).
                MainActivityHolder.mainActivity.onPageChanged(1, 0)
            }

        })

        findViewById<View>(R.id.v_center).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                ActivityLauncher.launchMarketOverviewWeb(context, UrlBuilder.getMarketOverviewUrl())
            }

        })

        // The three chart areas each open RiseAnalyseActivity with a different Type.
        findViewById<View>(R.id.v_chart_1).setOnClickListener {
            RiseAnalyseActivity.start(context,RiseAnalyseActivity.Type.TOADY_UP_DOWN_LIMIT)
        }

        findViewById<View>(R.id.v_chart_2).setOnClickListener {
            RiseAnalyseActivity.start(context,RiseAnalyseActivity.Type.YESTERDAY_DAILY_LIMIT)
        }

        findViewById<View>(R.id.v_chart_3).setOnClickListener {
            RiseAnalyseActivity.start(context,RiseAnalyseActivity.Type.YESTERDAY_LIAN_BAN)
        }
    }

    /**
     * The two requests run independently and may finish in either order. That is harmless because
     * each one writes a disjoint set of views. The contracts are then added and subscribed again.
     */
    fun refreshData() {
        loadUpDownCounts()

        loadTodayUpDown()

        bindContracts()
    }

    /**
     * 加载上涨 平盘 下跌总数
     */
    private fun loadUpDownCounts() {
        // A failed request or a non-zero code leaves the views showing their previous values,
        // since onError and onComplete do nothing.
        ApiFactory<Any>()
                .create(MarketApi::class.java, UrlConfig.getServiceZengZhiService2())
                .upDownInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.getBindLifecycle<HttpResultVo<List<MarketOverviewDetailBean>>>())
                .subscribe(object : Observer<HttpResultVo<List<MarketOverviewDetailBean>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: HttpResultVo<List<MarketOverviewDetailBean>>) {
                        onResult(t)
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                    private fun onResult(t: HttpResultVo<List<MarketOverviewDetailBean>>) {
                        // Only the first list element is used. For example, upNum 1200, balNum 300
                        // and downNum 2500 give "上涨1200", "平盘300" and "下跌2500". Note that the
                        // proportion view takes its arguments in the order up, down, flat.
                        if (t.code == 0 && !t.data.isNullOrEmpty()){
                            val bean = t.data.get(0)

                            findViewById<UpDownBalProportionView>(R.id.cp_proportion)
                                    .setData(bean.upNum, bean.downNum, bean.balNum)

                            findViewById<TextView>(R.id.tv_up_total_count).text =
                                    "上涨${bean.upNum}"
                            findViewById<TextView>(R.id.tv_equal_total_count).text =
                                    "平盘${bean.balNum}"
                            findViewById<TextView>(R.id.tv_down_total_count).text =
                                    "下跌${bean.downNum}"
                        }
                    }
                })
    }

    /**
     * 加载 当日涨停 跌停，分时
     */
    private fun loadTodayUpDown() {
        ApiFactory<Any>()
                .create(MarketApi::class.java, UrlConfig.getServiceZengZhiService2())
                .hardenTrack.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.getBindLifecycle<HttpResultVo<List<TodayUpAndDownVo>>>())
                .subscribe(object : Observer<HttpResultVo<List<TodayUpAndDownVo>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: HttpResultVo<List<TodayUpAndDownVo>>) {
                        onResult(t)
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                    // The whole list goes to the minute chart, while the text shows only the last
                    // element.
                    private fun onResult(t: HttpResultVo<List<TodayUpAndDownVo>>) {
                        if (t.code == 0 && !t.data.isNullOrEmpty()) {
                            findViewById<HomeUpAndDownMinChartWidget>(R.id.wdMinChart).setMinData(t.data)

                            val vo = t.data.get(t.data.size - 1)
                            val builder = SpannableStringBuilder(vo.UpNum.toString())
                            // INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the red
                            // span, so the ":" and the down count appended next stay uncoloured by
                            // it.
                            builder.setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")),
                                    0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.append(":" + vo.DownNum)
                            val length = builder.length
                            // The green span covers just the trailing down-count digits. For
                            // example, UpNum 45 and DownNum 8 build "45:8" of length 4, giving red
                            // over 0..2 and green over 4-1=3..4.
                            builder.setSpan(ForegroundColorSpan(Color.parseColor("#1EA373")),
                                    length - vo.DownNum.toString().length,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            findViewById<TextView>(R.id.tv_qty).text = builder
                        }
                    }
                })
    }

     /**
      * Events with a null or empty today list are dropped before any view changes. Events for any
      * other obj are ignored.
      */
     fun onMinEvent(obj: String, event: MinEvent) {
        val dataList = event.todayMinDataList
        if (dataList == null || dataList.isEmpty()) {return}

        if (limitUpContract.obj == obj) {

            findViewById<HomeMinChartWidget>(R.id.wdMinChart_2).setMinData(event)

            // The last minute point is taken as the latest, and its zdf drives the change label.
            val dataVo = dataList.get(dataList.size - 1);
            setUpDown2(dataVo.zdf)

        } else if (continuousLimitContract.obj == obj){

            findViewById<HomeMinChartWidget>(R.id.wdMinChart_3).setMinData(event)

            val dataVo = dataList.get(dataList.size - 1);
            setUpDown3(dataVo.zdf)
        }
    }

    /**
     * Formats zdf with two decimals and a percent sign, and colours the label through
     * ColorUtils.getUpDownColor based on the same value.
     */
    private fun setUpDown2(zdf: Double) {
        findViewById<TextView>(R.id.tv_up_down_2).setText(
                FormatParser.parse2StringWithPercent(zdf, 2, true))
        findViewById<TextView>(R.id.tv_up_down_2).setTextColor(ColorUtils.getUpDownColor(zdf))
    }

    private fun setUpDown3(zdf: Double) {
        findViewById<TextView>(R.id.tv_up_down_3).setText(
                FormatParser.parse2StringWithPercent(zdf, 2, true))
        findViewById<TextView>(R.id.tv_up_down_3).setTextColor(ColorUtils.getUpDownColor(zdf))
    }

    /**
     * Ties disposal to the activity's ON_DESTROY, not to this view's detachment. Any request still
     * pending when the view is removed keeps running until the activity is destroyed.
     */
    private fun <T> getBindLifecycle(): AutoDisposeConverter<T> {
        return AutoDispose
                .autoDisposable<T>(AndroidLifecycleScopeProvider.from(
                        context as AppCompatActivity,
                        Lifecycle.Event.ON_DESTROY))
    }

    /**
     * Both contracts are added before each subscribe call, for static and then for minute data.
     * The subscribe calls are expected to use the contracts added so far. Minute results arrive
     * through the callback created in init.
     */
    fun bindContracts()
    {
        quoteManager?.addStaticContract(limitUpContract)
        quoteManager?.addStaticContract(continuousLimitContract)
        quoteManager?.subscribeStatic()

        quoteManager?.addMinContract(limitUpContract)
        quoteManager?.addMinContract(continuousLimitContract)
        quoteManager?.subscribeMin()
    }
}
