/*
 * Shows a chart of total buy, total sell and net buy values over time inside a panel that starts
 * collapsed and toggles when its header container is tapped. setData feeds a list of detail
 * records to the chart through an adapter. The adapter converts each amount into units of one
 * hundred million, rounded to two decimals, and reports each record's time.
 */
package com.quavivia.plhb.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quavivia.plhb.R
import com.quavivia.plhb.bean.JPLTotalBuyOrSellBean
import com.quavivia.plhb.binding.TotalBuyOrSellBinding
import com.quavivia.plhb.widget.JPLTotalBuyOrSellChartView
import java.util.Locale

class JPLTotalBuyOrSellComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding : TotalBuyOrSellBinding
    private var chartAdapter : TotalBuyOrSellAdapter? = null

    init {
        viewBinding = TotalBuyOrSellBinding.inflate(LayoutInflater.from(context), this, true)
        // The toggle takes the chart's current visibility as the panel state, so it always matches
        // what setExpand last applied.
        viewBinding.expandContainer.setOnClickListener {
            if (viewBinding.chartView.visibility == View.VISIBLE) {
                setExpand(false)
            } else {
                setExpand(true)
            }
        }

        setExpand(false)
    }

    public fun setData(dataList: List<JPLTotalBuyOrSellBean.Detail>?) {
        // The adapter is created and attached once. Later calls only replace its list and notify
        // the chart.
        if(chartAdapter == null) {
            chartAdapter = TotalBuyOrSellAdapter(dataList)
            viewBinding.chartView.setAdapter(chartAdapter!!)
        } else {
            chartAdapter?.updateData(dataList)
        }
    }

    /**
     * Shows or hides the chart and its colour legend together and switches the label text and
     * arrow icon to match.
     */
    private fun setExpand(isExpand: Boolean) {
        if(isExpand) {
            viewBinding.chartView.visibility = View.VISIBLE
            viewBinding.colorIndicator.root.visibility = View.VISIBLE
            viewBinding.expandText.text = "收起详情"
            viewBinding.expandIcon.text = resources.getString(R.string.jpl_icon_up_big)
        } else {
            viewBinding.chartView.visibility = View.GONE
            viewBinding.colorIndicator.root.visibility = View.GONE
            viewBinding.expandText.text = "展开详情"
            viewBinding.expandIcon.text = resources.getString(R.string.jpl_icon_down_big)
        }
    }

    class TotalBuyOrSellAdapter(var dataList: List<JPLTotalBuyOrSellBean.Detail>?) : JPLTotalBuyOrSellChartView.JPLAdapter() {
        public fun updateData(data : List<JPLTotalBuyOrSellBean.Detail>?) {
            dataList = data
            notifyDataSetChanged()
        }

        override fun getSize(): Int {
            return dataList?.size ?: 0
        }

        override fun getTotalBuyData(position: Int): Float {
            return dataList!![position].sumBuy.toHundredMillion()
        }

        override fun getTotalSellData(position: Int): Float {
            return dataList!![position].sumSell.toHundredMillion()
        }

        override fun getNetBuyData(position: Int): Float {
            return dataList!![position].sumFinalIn.toHundredMillion()
        }

        override fun getTime(position: Int): Long {
            return dataList!![position].t
        }

        /**
         * Divides by 1e8 and rounds to two decimals through text formatting, e.g. 123456789.0
         * becomes 1.23456789, then "1.23", then 1.23f. Locale.US keeps a dot as the decimal
         * separator so toFloat can parse the text.
         */
        private fun Double.toHundredMillion() : Float {
            return String.format(Locale.US, "%.2f", this / 100000000).toFloat()
        }
    }
}
