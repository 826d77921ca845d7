/*
 * Shows two switchable fund-flow panels in a FrameLayout: a northbound panel built from Shanghai
 * and Shenzhen series, and a market panel built from four order-size series. bind stores the
 * listener, selects the northbound tab and starts both requests; refresh reloads them later. Each
 * response is fed into its chart adapter, then its latest point is written into the tab header and
 * into the matching legend list of IndicatorAdapter. bxSelected decides which legend list and
 * chart are visible and which header keeps white text, while bxTextColor and shTextColor cache
 * change colors so switching tabs can restore them.
 */
package com.quavivia.yingstock.xigua.component.quote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.api.StockApi
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.BXFundsBean
import com.quavivia.yingstock.xigua.bean.CapitalflowBean
import com.quavivia.yingstock.xigua.chartview.QuoteFundsChartView
import com.quavivia.yingstock.xigua.contract.LifecycleListener
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.business.http.HttpCallback
import com.libs.core.business.http.HttpCallbackObserver
import com.libs.core.business.http.UrlConfig
import com.libs.core.business.http.client.ApiFactory
import com.libs.core.common.utils.ColorUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.RoundingMode

import kotlin.math.min

/**
 *  行情资金模块：北向资金与沪深资金
 */
class QuoteFundsModuleComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var bxAdapter: BxFundsAdapter? = null  //北向资金的适配器
    private var capitalAdapter: CapitalFlowAdapter? = null  //沪深资金的适配器
    private var indicatorAdapter: IndicatorAdapter? =null  //指标列表的适配器
    /**
     * Stays false until bind calls selectTab(true); the data setters read it to decide which
     * header gets its change color and which legend list is rebound.
     */
    private var bxSelected = false //北向资金页面选中
    private var refreshListener: LifecycleListener? =null
    /**
     * Cached color of the northbound total, shown only while that tab is unselected because the
     * selected tab uses white text; it holds the zero-change color until data arrives.
     */
    private var bxTextColor: Int = ColorUtils.getChangeTextColor(0.0)
    private var shTextColor: Int = ColorUtils.getChangeTextColor(0.0)

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.component_quote_funds_module, this, true)
        //点击北向资金页面
        findViewById<LinearLayout>(R.id.llBXFundsContainer).setOnClickListener {
            selectTab(true)

        }
        //点击沪深资金页面
        findViewById<LinearLayout>(R.id.llSHSZFundsContainer).setOnClickListener {
            selectTab(false)
        }
        //北向资金图表
        findViewById<QuoteFundsChartView>(R.id.cpBXFundsChartView).setOnClickListener {
            // Repeated taps inside the throttle window are dropped so a single tap opens only one
            // web page.
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            AppNavigator.openWeb(context, UrlConfig.getBxFundsPageUrl())
        }
        //沪深资金图表
        findViewById<QuoteFundsChartView>(R.id.cpSHSZFundsChartView).setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            AppNavigator.openWeb(context, UrlConfig.getCapitalFlowPageUrl())
        }
        // Starts at 3 columns; setIndicatorList resets the span count on each tab switch.
        findViewById<RecyclerView>(R.id.rvIndicatorList).layoutManager = GridLayoutManager(context, 3)
    }

    /**
     * selectTab runs before the responses arrive and creates the IndicatorAdapter whose item lists
     * the data setters fill; without it the safe calls there would skip writing the legend values.
     */
    fun bind(refreshCallBack: LifecycleListener) {
        this.refreshListener = refreshCallBack
        selectTab(true)
        refresh()
    }

    /**
     * The two requests are independent and may finish in either order; each one updates only its
     * own panel.
     */
    fun refresh(){
        loadBxFunds()
        loadCapitalFlow()
    }

    private fun selectTab(isBxSelected: Boolean){
        this.bxSelected = isBxSelected
        //切换当前tab样式
        setPageSelectedTabStatus(isBxSelected)
        if(isBxSelected){
            findViewById<QuoteFundsChartView>(R.id.cpBXFundsChartView).visibility = VISIBLE
            findViewById<QuoteFundsChartView>(R.id.cpSHSZFundsChartView).visibility = GONE
        }else{
            findViewById<QuoteFundsChartView>(R.id.cpSHSZFundsChartView).visibility = VISIBLE
            findViewById<QuoteFundsChartView>(R.id.cpBXFundsChartView).visibility = GONE
        }
        //切换提示文字
        findViewById<TextView>(R.id.tvFundsTips).text = if(isBxSelected) "北向资金净流入(亿)" else "全A净流入(亿)"
        //切换底部item
        setIndicatorList(isBxSelected)
    }

    //设置指标列表
    private fun setIndicatorList(isBxFunds: Boolean){
        // The grid uses 3 columns for the three northbound items and 4 for the four capital-flow
        // items, so each list fills exactly one row.
        val indicatorList = findViewById<RecyclerView>(R.id.rvIndicatorList)

        (indicatorList.layoutManager as GridLayoutManager).spanCount = if(isBxFunds) 3 else 4

        // Created once with the first selected mode; later switches reuse it, so values already
        // written into bxItems and szItems are kept.
        if(indicatorAdapter==null){
            indicatorAdapter = IndicatorAdapter(isBxFunds)
            findViewById<RecyclerView>(R.id.rvIndicatorList).adapter = indicatorAdapter
        }else{
            indicatorAdapter?.updateBxFunds(isBxFunds)
        }
    }

    //设置页面切换之后Tab状态
    private fun setPageSelectedTabStatus(isBxFunds: Boolean){
        // The selected tab gets the selected background and white text, while the unselected value
        // text falls back to its cached change color.
        findViewById<LinearLayout>(R.id.llBXFundsContainer).setBackgroundResource(if(isBxFunds) R.mipmap.bg_up_down_analysis_selected else R.mipmap.bg_up_down_analysis_normal)
        findViewById<StockPriceOrZdfTextView>(R.id.tvBXFunds).setTextColor(if(isBxFunds) ContextCompat.getColor(context, R.color.white) else bxTextColor)
        findViewById<TextView>(R.id.tvBXFundsTitle).setTextColor(ContextCompat.getColor(context, if(isBxFunds) R.color.white else R.color.color_666666))

        findViewById<LinearLayout>(R.id.llSHSZFundsContainer).setBackgroundResource(if(isBxFunds) R.mipmap.bg_up_down_analysis_normal else R.mipmap.bg_up_down_analysis_selected)
        findViewById<StockPriceOrZdfTextView>(R.id.tvSHSZFunds).setTextColor(if(isBxFunds) shTextColor else ContextCompat.getColor(context, R.color.white))
        findViewById<TextView>(R.id.tvSHZSFundsTitle).setTextColor(ContextCompat.getColor(context, if(isBxFunds) R.color.color_666666 else R.color.white))
    }

    /**
     * The first call creates the adapter and attaches it to the chart; later calls swap the data
     * and notify the chart. A null result gives zero points, so the header and legend keep their
     * previous values.
     */
    private fun setBXFundsData(result: BXFundsBean?){
        if(bxAdapter==null){
            bxAdapter = BxFundsAdapter(result)
            findViewById<QuoteFundsChartView>(R.id.cpBXFundsChartView).setAdapter(bxAdapter!!)
        }else{
            bxAdapter?.updateData(result)
        }
        // Values come from the last index shared by both series, since getPointCount is the
        // shorter list's size.
        if(bxAdapter!!.getPointCount()>0){
            //沪+深的金额总和
            val totalChange = bxAdapter!!.getTotalChange()
            //沪金额
            val shChange = bxAdapter!!.getShChange()
            //深金额
            val szChange = bxAdapter!!.getSzChange()

            // The rounded total is shown with the unit 亿 appended, for example 12.35 becomes
            // "12.35亿".
            findViewById<StockPriceOrZdfTextView>(R.id.tvBXFunds).text ="${FormatParser.round2String(totalChange, 2, true)}亿"
            bxTextColor = ColorUtils.getChangeColor(totalChange)
            // The color is applied only while this tab is unselected; when it is selected,
            // setPageSelectedTabStatus has already set white.
            if(!bxSelected) findViewById<StockPriceOrZdfTextView>(R.id.tvBXFunds).setTextColor(bxTextColor)

            indicatorAdapter?.bxItems?.forEachIndexed{index,item ->
                when(index){
                    0->item.value=totalChange
                    1->item.value=shChange
                    2->item.value=szChange
                }
            }
            // Rebinding is needed only if this list is showing; otherwise selectTab later calls
            // updateBxFunds, which shows the stored values.
            if(bxSelected) indicatorAdapter?.updateBxFunds(true)
        }
    }

    /**
     * Mirrors setBXFundsData for the capital-flow chart, using the same create-once then update
     * pattern.
     */
    private fun setSHSZFundsData(result: CapitalflowBean?){
        if(capitalAdapter==null){
            capitalAdapter = CapitalFlowAdapter(result)
            findViewById<QuoteFundsChartView>(R.id.cpSHSZFundsChartView).setAdapter(capitalAdapter!!)
        }else{
            capitalAdapter?.updateData(result)
        }
        if(capitalAdapter!!.getPointCount()>0){
            //特大单净流入
            val teda = capitalAdapter!!.getFlowValue(0)
            //大单
            val da = capitalAdapter!!.getFlowValue(1)
            //中单
            val zhong = capitalAdapter!!.getFlowValue(2)
            //小单
            val xiao = capitalAdapter!!.getFlowValue(3)
            // The header shows only extra-large plus large orders; for example teda 5.20 and da
            // -1.10 give 4.10. Medium and small orders appear only in the legend.
            val summary = teda + da

            findViewById<StockPriceOrZdfTextView>(R.id.tvSHSZFunds).text ="${FormatParser.round2String(summary, 2, true)}亿"
            shTextColor = ColorUtils.getChangeColor(summary)
            // Applied when the northbound tab is selected, which means this tab is the unselected
            // one and is not showing white.
            if(bxSelected) findViewById<StockPriceOrZdfTextView>(R.id.tvSHSZFunds).setTextColor(shTextColor)

            indicatorAdapter?.szItems?.forEachIndexed{index,item ->
                when(index){
                    0->item.value=teda
                    1->item.value=da
                    2->item.value=zhong
                    3->item.value=xiao
                }
            }
            // Rebinds only when the capital-flow list is the visible one.
            if(!bxSelected) indicatorAdapter?.updateBxFunds(false)
        }
    }

    private fun loadBxFunds(){
        // The result is delivered as a BXFundsBean. Work runs on the io scheduler, callbacks run
        // on the main thread, and the subscription is disposed at ON_DESTROY.
        ApiFactory<StockApi>().create(StockApi::class.java, UrlConfig.getQuoteHost()).getMinUpInfo("3,4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(getBindLifecycle())
                .subscribe(HttpCallbackObserver(object : HttpCallback<BXFundsBean?>() {
                    override fun onSuccess(result: BXFundsBean?, msg: String?) {
                        setBXFundsData(result)
                        // onStart2 is called from the success, error and failure handlers, so the
                        // listener hears back from this request in every outcome.
                        refreshListener?.onStart2()
                    }

                    override fun onError(msg: String?) {
                        // The base handling runs first, then the listener is notified.
                        super.onError(msg)
                        refreshListener?.onStart2()
                    }

                    override fun onFailure(errCode: Int, errMsg: String?) {
                        super.onFailure(errCode, errMsg)
                        refreshListener?.onStart2()
                    }
                }))
    }

    private fun loadCapitalFlow(){
        // Same pipeline as loadBxFunds, but the result is delivered as a CapitalflowBean.
        ApiFactory<StockApi>().create(StockApi::class.java, UrlConfig.getQuoteHost()).getMarkInOut("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(getBindLifecycle())
                .subscribe(HttpCallbackObserver(object : HttpCallback<CapitalflowBean?>() {
                    override fun onSuccess(result: CapitalflowBean?, msg: String?) {
                        setSHSZFundsData(result)
                        refreshListener?.onStart2()
                    }

                    override fun onError(msg: String?) {
                        super.onError(msg)
                        refreshListener?.onStart2()
                    }

                    override fun onFailure(errCode: Int, errMsg: String?) {
                        super.onFailure(errCode, errMsg)
                        refreshListener?.onStart2()
                    }
                }))
    }

    /**
     * Requires the view's context to be an AppCompatActivity; with any other context the cast
     * throws ClassCastException.
     */
    private fun <T> getBindLifecycle(): AutoDisposeConverter<T> {
        val lifecycleOwner = context as AppCompatActivity
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
    }

    //转为亿，保留两位小数
    private fun toYiValue(changeV: Double): Float{
        // Divides by 100,000,000 to convert to 亿. It goes through the Double's string form so
        // HALF_UP rounds the printed decimal; for example 1,234,567,890 becomes 12.3456789, then
        // 12.35.
        val dValue = changeV/100000000
        return  dValue.toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * Feeds the northbound chart three lines: the combined total, Shanghai and Shenzhen.
     */
    inner class BxFundsAdapter(var fundData: BXFundsBean? = null) : QuoteFundsChartView.ChartAdapter() {
        override fun getPointCount(): Int {
            val shSize = fundData?.shstock?.size?:0
            val szSize = fundData?.szstock?.size?:0
            // Taking the minimum keeps both index reads in getValue in range; for example 240
            // Shanghai points and 238 Shenzhen points give 238.
            return min(shSize, szSize)
        }

        override fun getLineCount(): Int {
            return 3
        }

        /**
         * The !! reads rely on the chart asking only for pointIndex below getPointCount, which is
         * non-zero only when both lists exist.
         */
        override fun getValue(lineIndex: Int, pointIndex: Int): Double {
            //沪股通数据
            val shItem = fundData!!.shstock!![pointIndex]
            //深股通数据
            val szItem = fundData!!.szstock!![pointIndex]
            //0总计 1沪 2深
            return when(lineIndex){
                // Lines use the raw change values; only the header and legend values are converted
                // to 亿.
                0->(shItem.change + szItem.change)
                1->shItem.change
                2->szItem.change
                else->0.0
            }
        }

        override fun getTime(lineIndex: Int, pointIndex: Int): Long {
            // The same constant is returned for every line and point.
            return 1621497340
        }

        /**
         * These colors use the same hex values, in the same order, as bxItems in IndicatorAdapter.
         */
        override fun getLineColor(lineIndex: Int): Int {
            return when(lineIndex){
                0-> "#4785FF".toColorInt()
                1->"#E03C34".toColorInt()
                else->"#FF7A21".toColorInt()
            }
        }

        //沪+深的金额总和
        fun getTotalChange(): Float{
            // Both parts are rounded before adding, so 0.004 and 0.004 give 0.00 here, whereas
            // rounding the raw sum 0.008 would give 0.01.
            return getShChange() + getSzChange()
        }

        //沪金额
        fun getShChange(): Float{
            val pCount = getPointCount()
            // Reads the last common index rather than the Shanghai list's own last element.
            val shV = if(pCount>0) fundData!!.shstock!![pCount-1].change else 0.0
            return toYiValue(shV)
        }

        //深金额
        fun getSzChange(): Float{
            val pCount = getPointCount()
            val szV = if(pCount>0) fundData!!.szstock!![pCount-1].change else 0.0
            return toYiValue(szV)
        }

        fun updateData(fundData: BXFundsBean?){
            this.fundData = fundData
            notifyDataChanged()
        }
    }

    inner class CapitalFlowAdapter(var capitalflowData: CapitalflowBean? = null) : QuoteFundsChartView.ChartAdapter() {

        /**
         * Points come only from chcapitalflow, and a null bean or list gives 0.
         */
        override fun getPointCount(): Int {
            return capitalflowData?.chcapitalflow?.size?:0
        }

        override fun getLineCount(): Int {
            return 4
        }

        override fun getValue(lineIndex: Int, pointIndex: Int): Double {
            // A null bean, list, item or field all yield 0.0 through the trailing elvis; a
            // lineIndex outside 0 to 3 also gives 0.0.
            return if(capitalflowData==null || capitalflowData!!.chcapitalflow ==null) 0.0 else{
                val item = capitalflowData!!.chcapitalflow!![pointIndex]
                 when(lineIndex){
                     0->item?.inextrabigcapital
                     1->item?.inbigcapital
                     2->item?.inmidcapital
                     3->item?.inlittlecapital
                     else->0.0
                 }
            }?:0.0
        }

        override fun getTime(lineIndex: Int, pointIndex: Int): Long {
            return 1621497340
        }

        /**
         * These colors use the same hex values, in the same order, as szItems in IndicatorAdapter.
         */
        override fun getLineColor(lineIndex: Int): Int {
            return when(lineIndex){
                0-> "#E03C34".toColorInt()
                1->"#FF7A21".toColorInt()
                2->"#FFBC21".toColorInt()
                else->"#1EA373".toColorInt()
            }
        }

        fun updateData(capitalflowData: CapitalflowBean?){
            this.capitalflowData = capitalflowData
            notifyDataChanged()
        }

        /**
         * Reads the latest point and returns 0 when the list is empty or its last item is null.
         * type 0 to 3 selects extra-large, large, medium or small; any other type leaves 0 before
         * conversion to 亿.
         */
        fun getFlowValue(type: Int): Float{
            return if(getPointCount()>0 && capitalflowData?.chcapitalflow?.get(getPointCount()-1)!=null) {
                val item = capitalflowData?.chcapitalflow?.get(getPointCount()-1)
                    var tVal = 0.0
                    when (type) {
                        //特大
                        0 -> tVal += +item!!.inextrabigcapital
                        //大
                        1 -> tVal += item!!.inbigcapital
                        //中
                        2 -> tVal += item!!.inmidcapital
                        //小
                        3 -> tVal += item!!.inlittlecapital
                }
                //转为亿
                return toYiValue(tVal)
            }else
                0.0f
        }
    }

    /**
     * Holds two fixed legend lists, and bxFunds picks which one is shown. Their value fields are
     * written directly by setBXFundsData and setSHSZFundsData.
     */
    inner class IndicatorAdapter(var bxFunds: Boolean = true) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>(){
        var bxItems: MutableList<IndicatorItem> = mutableListOf()
        var szItems: MutableList<IndicatorItem> = mutableListOf()

        init {
            // This order must match the index switch in setBXFundsData and the line colors in
            // BxFundsAdapter.
            bxItems.add(IndicatorItem("#4785FF".toColorInt(), "北向(合计)"))
            bxItems.add(IndicatorItem("#E03C34".toColorInt(), "沪股通"))
            bxItems.add(IndicatorItem("#FF7A21".toColorInt(), "深股通"))

            // This order must match getFlowValue's type order and the line colors in
            // CapitalFlowAdapter.
            szItems.add(IndicatorItem("#E03C34".toColorInt(), "特大单"))
            szItems.add(IndicatorItem("#FF7A21".toColorInt(), "大单"))
            szItems.add(IndicatorItem("#FFBC21".toColorInt(), "中单"))
            szItems.add(IndicatorItem("#1EA373".toColorInt(), "小单"))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
            return IndicatorViewHolder( LayoutInflater.from(parent.context).inflate(R.layout.item_quote_funds_indicator, parent, false))
        }

        override fun getItemCount(): Int {
            // The item count follows the active list, 3 or 4, which matches the grid span set in
            // setIndicatorList.
            return if(bxFunds) bxItems.size else szItems.size
        }

        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
            if(bxFunds)
                holder.bind(bxItems[position], position)
            else
                holder.bind(szItems[position], position)
        }

        fun updateBxFunds(bxFunds: Boolean){
            this.bxFunds = bxFunds
            // A full data-set change is used because switching lists can change the item count.
            notifyDataSetChanged()
        }

        inner class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            fun bind(itemData: IndicatorItem, position: Int){
                itemView.findViewById<View>(R.id.viewIndicatorColor).setBackgroundColor(itemData.color)
                itemView.findViewById<TextView>(R.id.tvIndicatorTitle).text = itemData.title
                // Text and color both come from value, which stays 0 until a response fills it.
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvSHSZFundsValue).text = FormatParser.round2String(itemData.value, 2, true)
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvSHSZFundsValue).setTextColor(ColorUtils.getChangeColor(itemData.value))
            }
        }
    }

    /**
     * value is mutable so the data setters can update items in place, and it starts at 0.
     */
    class IndicatorItem constructor(var color: Int, var title: String,var value: Float=0.0f)
}
