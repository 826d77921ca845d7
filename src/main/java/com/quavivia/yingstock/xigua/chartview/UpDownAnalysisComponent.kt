/*
 * Compound view that shows a chart comparing the bound contract with the fixed Shanghai index,
 * plus rise and fall counts. bindContract subscribes both contracts to static and minute quotes
 * through QuoteSubscriberImpl. onMinChart routes each minute event to UpDownChartAdapter, and the
 * chart view draws from that adapter. Separately, requestAnalysis fetches sector counts through
 * StockApi and setData writes them into TextViews. Both quote callbacks and requestAnalysis read
 * contract with !!, so loadContract or loadLimitUpAnalysis must run first. The context must be an
 * AppCompatActivity.
 */
package com.quavivia.yingstock.xigua.chartview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.common.api.StockApi
import com.quavivia.yingstock.xigua.bean.UpDownAnalysisBean
import com.quavivia.yingstock.xigua.contract.ActionListener
import com.libs.core.business.http.HttpCallback
import com.libs.core.business.http.HttpCallbackObserver
import com.libs.core.business.http.UrlConfig
import com.libs.core.business.http.client.ApiFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import quote.DynaOuterClass

/**
 * Description:
 * <p>
 *     昨日连板 或者 昨日涨跌统计 图表通用组件
 */
class UpDownAnalysisComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), QuoteSubscriber.Callback {

    /// 上证指数的固定合约，用于绘制上证指数的分时图数据
    private val shanghaiIndexContract = ContractVo("上证指数", "000001", "sh")

    /**
     * Null until bindContract runs; replaced on each later load call.
     */
    private var contract: ContractVo? = null
    /**
     * Built in init from the hosting activity. It collects contracts with add calls, and each list
     * is followed by its subscribe call.
     */
    private val quoteManager: QuoteSubscriberImpl
    /**
     * Handed to the chart view in init, so events set here redraw that view.
     */
    private val chartAdapter = UpDownChartAdapter()

    fun setSupportLongProcess(isSupportLongProcess: Boolean) {
        findViewById<UpDownAnalysisChartView>(R.id.cpUpDownChartView).setSupportLongProcess(isSupportLongProcess)
    }

    init {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout. Every
        // findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.component_up_down_analysis, this, true)
        // The cast throws unless the view was created with an activity context.
        quoteManager = QuoteSubscriberImpl("UpDownAnalysisComponent", context as AppCompatActivity, this)
        findViewById<UpDownAnalysisChartView>(R.id.cpUpDownChartView).setAdapter(chartAdapter)
    }

    /**
     * 订阅合约行情更新
     */
    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        // Only updates for the bound contract reach the callback; index updates are ignored. After
        // loadContract the callback is null, so nothing happens.
        if(obj == contract!!.obj) {
            callback?.onConfirm()
        }
    }

    /**
     * 订阅合约分时图行情更新
     */
    override fun onMinChart(s: String?, event: MinEvent?) {
        if(s == contract!!.obj) {
            chartAdapter.setContractEvent(event)
        } else if(s == shanghaiIndexContract.obj) {
            chartAdapter.setIndexEvent(event)
        }
    }

    /**
     * Set only through loadLimitUpAnalysis; loadContract resets it to null.
     */
    private var callback: ActionListener? = null

    fun loadContract(contract: ContractVo) {
        bindContract(contract, null)
    }

    fun loadLimitUpAnalysis(callback: ActionListener) {
        // Its code matches the first branch in bindContract, so this path also sets the tips title
        // to "昨日涨跌".
        bindContract(ContractVo("昨日涨停", "GN031283", "AHZSECTOR"), callback)
    }

    /**
     * 绑定数据
     */
    private fun bindContract(contract: ContractVo, callback: ActionListener?) {
        this.callback = callback
        this.contract = contract
        val view = findViewById<TextView>(R.id.tvBKTitle)
        view.text = this.contract!!.title
        // The bound contract and the index are both registered for static and minute data before
        // each subscribe.
        quoteManager.apply {
            addStaticContract(this@UpDownAnalysisComponent.contract!!)
            addStaticContract(shanghaiIndexContract)
            subscribeStatic()
            addMinContract(this@UpDownAnalysisComponent.contract!!)
            addMinContract(shanghaiIndexContract)
            subscribeMin()
        }
        // The counts come from this HTTP request, separate from the quote subscriptions.
        requestAnalysis()
        val view1 = findViewById<TextView>(R.id.tvBKTitle)
        view1.text = this.contract!!.title

        // Any code other than these two leaves the chart view's tips title unchanged.
        if(this.contract!!.code == "GN031283") { // 昨日涨停
            findViewById<UpDownAnalysisChartView>(R.id.cpUpDownChartView)
                .mLongProcessTipsTitle = "昨日涨跌"
        } else if(this.contract!!.code == "GN031398") { // 昨日连板
            findViewById<UpDownAnalysisChartView>(R.id.cpUpDownChartView)
                .mLongProcessTipsTitle = "昨日连板"
        }
    }

    fun requestAnalysis() {
        // A new API instance is built per call. Work runs on the io scheduler and results arrive
        // on the main thread. The stream is disposed at the activity's ON_DESTROY, so setData does
        // not run after that.
        ApiFactory<StockApi>().create(StockApi::class.java, UrlConfig.getBaseUrl())
                .getSectorOverview(contract!!.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context as AppCompatActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(HttpCallbackObserver(object : HttpCallback<UpDownAnalysisBean>() {
                    override fun onSuccess(t: UpDownAnalysisBean?, status: String?) {
                        // The result may be null; setData then leaves the views as they were.
                        setData(t)
                    }
                }))
    }

    private fun setData(result: UpDownAnalysisBean?) {
        result?.let {
            findViewById<TextView>(R.id.tv_up_count).text = result.upNum.toString()
            findViewById<TextView>(R.id.tv_down_count).text = result.downNum.toString()
            // A missing info object or null field shows "0".
            findViewById<TextView>(R.id.tv_up_stop_count).text = (result.info?.a ?: 0).toString()
            findViewById<TextView>(R.id.tv_down_stop_count).text = (result.info?.k ?: 0).toString()
            // Shows the sum of two info fields, each defaulting to 0. For example, b = 3 and c = 2
            // shows "5".
            findViewById<TextView>(R.id.tvUpMoreThan50).text = ((result.info?.b ?: 0) + (result.info?.c ?: 0)).toString()
            findViewById<TextView>(R.id.tvDownMoreThan50).text = ((result.info?.i ?: 0) + (result.info?.j ?: 0)).toString()
        }
    }
}
