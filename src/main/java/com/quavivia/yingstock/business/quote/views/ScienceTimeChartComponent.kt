/*
 * Shows one instrument as a minute-level chart above a block of quote labels: latest, change,
 * change percent, open, close, high, low, amount and volume. setContractVo stores the contract and
 * fills the labels from its static and dynamic parts. setDraw pushes a MinEvent into the chart,
 * and setRootView wires the chart's crosshair callbacks to a floating detail view. The float
 * holder is created only if a contract is already stored when setRootView runs, so setContractVo
 * should come first. setLongitudeTheme reads the separately stored StaticCodeVo, so
 * setStaticCodeVo must come before it.
 */
package com.quavivia.yingstock.business.quote.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.MinDataVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.SelectStockVo
import com.quavivia.yingstock.business.quote.viewholder.MinCrossFloatViewHolder
import com.quavivia.yingstock.xigua.diagnose.SelfStockGroupManager
import com.libs.core.common.utils.ColorUtils
import android.widget.TextView

class ScienceTimeChartComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Floating crosshair detail. It is null until setRootView runs with a contract present, and
     * every use checks it for null first.
     */
    private var mMinCrossViewHolder: MinCrossFloatViewHolder? = null
    private var mContractVo: ContractVo? = null
    /**
     * Holds only the value passed to setStaticCodeVo; setLongitudeTheme is the only method that
     * reads it, and it differs from the contract's own staticCodeVo.
     */
    private var staticCodeVo: StaticCodeVo? = null
    private var mRootView: View? = null
    /**
     * Decimal count passed to the float on each bind; nothing in this class changes it from 0.
     */
    private var mDecimal = 0
    /**
     * Each view getter calls findViewById on this layout at every access.
     */
    private val min_chart_view get() = findViewById<MinChartView>(R.id.min_chart_view)
    private val tv_sh_desc get() = findViewById<TextView>(R.id.tv_sh_desc)
    private val tv_price_lastest get() = findViewById<TextView>(R.id.tv_price_lastest)
    private val tv_price_zde get() = findViewById<TextView>(R.id.tv_price_zde)
    private val tv_price_zdf get() = findViewById<TextView>(R.id.tv_price_zdf)
    private val tv_price_open get() = findViewById<TextView>(R.id.tv_price_open)
    private val tv_price_close get() = findViewById<TextView>(R.id.tv_price_close)
    private val tv_price_highest get() = findViewById<TextView>(R.id.tv_price_highest)
    private val tv_price_lowest get() = findViewById<TextView>(R.id.tv_price_lowest)
    private val tv_num_cheng_jiao_e get() = findViewById<TextView>(R.id.tv_num_cheng_jiao_e)
    private val tv_num_cheng_jiao_liang get() = findViewById<TextView>(R.id.tv_num_cheng_jiao_liang)

    init {
        // Inflating with this as the parent attaches the layout's children directly to this
        // ConstraintLayout, so the getters above can find them.
        LayoutInflater.from(context).inflate(R.layout.component_science_time_chart, this)
        initView()
    }

    fun setStaticCodeVo(staticCodeVo: StaticCodeVo){
        this.staticCodeVo = staticCodeVo
    }

    fun setLongitudeTheme(){
        staticCodeVo?.let {
            // The chart's time axis follows the stored instrument's duration, and nothing changes
            // if setStaticCodeVo has not been called.
            min_chart_view.setLongitudeTheme(it.duration)
        }
        // Refreshes the labels too, using the stored contract if there is one.
        onLoadStockQuoteData()
    }
    fun setRootView(view: View) {
        mRootView = view
        // Chart listeners are wired here, so they are not active until a root view is supplied.
        initAllChartView()
    }


    /**
     * 绑定数据
     *
     * @param it
     */
    fun setContractVo(it: ContractVo?) {
        mContractVo = it
        // Passing null keeps the old label text, because onLoadStockQuoteData does nothing without
        // a contract.
        onLoadStockQuoteData()
    }

    fun setTitle(title: String) {
        this.tv_sh_desc.text = title
    }

    fun setDraw(minEvent: MinEvent) {
        // Does nothing until a contract has been stored. Any exception from the chart calls is
        // printed and not thrown again.
        try {
            mContractVo?.let {

                // The secondary chart is shown for non-gold contracts and for gold on the SGE
                // market. For example, gold on another market gives false.
                val isShowLine: Boolean = !it.isGold || it.isSGEMarket
                /**
                 * 默认显示成交量
                 */
                minEvent.setDrawVol(true)
                min_chart_view.setDrawVol(true)
                min_chart_view.setTD(it.isGold)
                min_chart_view.setDrawViceChart(isShowLine)
                min_chart_view.setMinData(minEvent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun onLoadStockQuoteData() {
        mContractVo?.let {
            val staticCodeVo = it.staticCodeVo
            val dyna = it.dyna
            // Labels update only when both the static and dynamic parts are present. Otherwise
            // they keep their previous values.
            if (staticCodeVo != null && dyna != null) {
                // 涨跌百分比
                val increment = if (staticCodeVo.preClosePrice != 0.0) (dyna.lastPrice - staticCodeVo.preClosePrice) / staticCodeVo.preClosePrice else 0.0
                // 涨跌颜色值
                val increColor = ColorUtils.getIncrementColor(increment)
                // 最新
                tv_price_lastest.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"LastPrice")
                // Each field follows the same pattern: its text comes from formatQuoteValue with a
                // new empty SelectStockVo and a field key, and its colour comes from getFieldColor
                // with the same key and the shared increColor.
                tv_price_lastest.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("LastPrice",increColor,mContractVo))
                // 涨跌额
                tv_price_zde.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"IncrementAmount")
                tv_price_zde.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("IncrementAmount",increColor,mContractVo))
                // 涨跌幅
                tv_price_zdf.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"Increment")
                tv_price_zdf.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Increment",increColor,mContractVo))
                // 开盘价
                tv_price_open.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"OpenPrice")
                tv_price_open.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("OpenPrice",increColor,mContractVo))
                // 收盘价
                tv_price_close.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"ClosePrice")
                tv_price_close.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("ClosePrice",increColor,mContractVo))
                // 最高
                tv_price_highest.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"HighestPrice")
                tv_price_highest.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("HighestPrice",increColor,mContractVo))
                // 最低
                tv_price_lowest.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"LowestPrice")
                tv_price_lowest.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("LowestPrice",increColor,mContractVo))
                // 成交额
                tv_num_cheng_jiao_e.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"Amount")
                tv_num_cheng_jiao_e.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Amount",increColor,mContractVo))
                // 成交量
                tv_num_cheng_jiao_liang.text =
                    SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(),mContractVo,"Volume")
                tv_num_cheng_jiao_liang.setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Volume",increColor,mContractVo))
            }



        }

    }

    private fun initAllChartView() {
        // The chart is drawn on a software layer rather than a hardware one.
        min_chart_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // 分时查看十字悬浮弹框
        mContractVo?.let {
            // The float is given the root view from setRootView and the gold flag of the contract
            // at this moment. It is not rebuilt if the contract changes later.
            mMinCrossViewHolder = MinCrossFloatViewHolder(
                mRootView, it.isGold
            )
        }

        // 分时图十字星事件
        min_chart_view.setOnMinListener(object : MinChartView.OnMinListener {
            override fun listener(view: View, data: List<MinDataVo>, position: Int) {
                // Uses the position reported by the chart to pick the data point shown in the
                // float, together with mDecimal.
                val chartDataVo = data[position]
                if (mMinCrossViewHolder != null) {
                    mMinCrossViewHolder!!.bindData(chartDataVo, mDecimal)
                }
            }

            override fun isMove(view: View, isShowTip: Boolean, x: Float) {
                // The chart reports whether the crosshair tip should show; the float is shown or
                // hidden to match, if it exists.
                if (isShowTip) {
                    if (mMinCrossViewHolder != null) {
                        mMinCrossViewHolder!!.showFloat()
                    }
                } else {
                    if (mMinCrossViewHolder != null) {
                        mMinCrossViewHolder!!.hideFloat()
                    }
                }
            }

            override fun onSingleClick(view: View) {
                mContractVo ?: return
            }

            override fun onDoubleClick(v: View) {}
        })
    }

    private fun initView() {

    }

}
