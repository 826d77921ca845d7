/*
 * Lists stock rows for a rising or falling list, using a single row layout and a single holder
 * type. setData swaps in the whole list and a direction string, then rebinds every row. On each
 * bind, StockViewHolder.bindData fills the name, code, time, turnover rate and last price. It
 * colours the price by its change from the previous close and makes the row open that stock's
 * contract when clicked.
 */
package com.quavivia.yingstock.xigua.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.SelectStockVo
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.diagnose.SelfStockGroupManager
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.TimeUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import quote.DynaOuterClass

class RiseFallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list given to setData is held as passed, not copied into this field.
     */
    private var dataList: List<TodayRiseFallData.DetailBean> = mutableListOf()

    /**
     * Passed unchanged to every row's bindData; setData replaces it together with the list.
     */
    private var direction = "UP"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder returns a StockViewHolder for every
        // viewType.
        bindHolder(holder as StockViewHolder, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(list: List<TodayRiseFallData.DetailBean>, form: String) {
        dataList = list
        direction = form
        // Every row is rebound because both the list and the direction may have changed.
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_second_today_rise_open, parent, false)
        return StockViewHolder(view)
    }

    fun bindHolder(holder: StockViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindData(data, direction)
    }


    inner class StockViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bindData(data: TodayRiseFallData.DetailBean, direction: String) {
            val stockName = itemView.findViewById<TextView>(R.id.item_tv_stock_name)
            stockName.text = data.instName

            val stockCode = itemView.findViewById<TextView>(R.id.item_tv_stock_code)
            // Joined with no separator, so exchange code "SH" and code "600000" show as
            // "SH600000".
            stockCode.text = data.exchCode + data.instCode


            val status = itemView.findViewById<TextView>(R.id.item_tv_title_status)
            // time is taken as seconds and scaled to milliseconds; 1.5 becomes 1500, and toLong
            // truncates any smaller fraction.
            status.text = TimeUtils.formatTime((data.time.toDouble() * 1000).toLong())

            //换手率
            val percent = itemView.findViewById<TextView>(R.id.item_tv_title_percent)
            // Both columns are formatted by field name with a fresh, empty SelectStockVo.
            percent.text = SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(), data.contractVo, "TurnoverRate")

            //现价
            val lastPrice = itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice)
            lastPrice.text = SelfStockGroupManager.getInstance().formatQuoteValue(SelectStockVo(), data.contractVo, "LastPrice")

            val contractVo = data.contractVo

            // When contractVo, its static data or its dynamic data is null, the colour step is
            // skipped, and the text keeps the colour the reused view already had.
            contractVo?.let {


                val staticCodeVo: StaticCodeVo? = contractVo.staticCodeVo
                val dyna: DynaOuterClass.Dyna? = contractVo.dyna
                if (staticCodeVo == null || dyna == null) {
                    return@let
                }

                //现价
                val increment = dyna.getLastPrice() - staticCodeVo.getPreClosePrice()
                // The result is a ratio, not a percentage: last 11 against a previous close of 10
                // gives an increment of 1 and a ratio of 0.1. A zero previous close gives 0
                // instead of Infinity or NaN.
                val percentIncrement = if (staticCodeVo.getPreClosePrice() == 0.0) 0.00 else increment / staticCodeVo.preClosePrice
                val level = ColorUtils.getPercentLevel(percentIncrement)
                itemView.findViewById<TextView>(R.id.item_tv_title_lastPrice).setTextColor(SelfStockGroupManager.getInstance().getFieldColor("Increment", level, contractVo))

            }

            // The listener is replaced on every bind, so a reused row opens the contract of its
            // current data, which may be null.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    NBSActionInstrumentation.onClickEventEnter(view, this)
                    AppNavigator.openContract(itemView.context, contractVo)
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })

        }

        /**
         * Forms A to D pick a rising label when direction is "UP" and a falling label for any
         * other value. An unknown form always gets the rising one-price label, whatever the
         * direction.
         */
        private fun getLimitLabel(
            data: TodayRiseFallData.DetailBean,
            direction: String
        ): String {
            return when (data.form) {
                "A" -> if (direction == "UP") "一字涨停" else "一字跌停"
                "B" -> if (direction == "UP") "实体涨停" else "实体跌停"
                "C" -> if (direction == "UP") "T字涨停" else "T字跌停"
                "D" -> if (direction == "UP") "倒T涨停" else "倒T跌停"
                else -> "一字涨停"
            }
        }


    }

}
