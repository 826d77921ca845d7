package com.quavivia.yingstock.xigua.chartview

import android.graphics.Color
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.model.MinDataVo
import kotlin.math.min

/**
 * 图表数据适配器
 */
class UpDownChartAdapter : UpDownAnalysisChartView.ChartAdapter() {

    private var contractEvent: MinEvent? = null
    private var indexEvent: MinEvent? = null

    /**
     * 设置合约数据
     */
    fun setContractEvent(minEvent: MinEvent?) {
        contractEvent = minEvent
        notifyDataChanged()
    }

    /**
     * 设置指数数据
     */
    fun setIndexEvent(minEvent: MinEvent?) {
        indexEvent = minEvent
        notifyDataChanged()
    }

    /**
     * Using the shorter list keeps pointIndex valid for both lines. For example, 120 contract
     * minutes and 121 index minutes give 120 points. A missing event gives 0 points.
     */
    override fun getPointCount(): Int {
        val c1 = contractEvent?.todayMinDataList?.size ?: 0
        val c2 = indexEvent?.todayMinDataList?.size ?: 0
        return min(c1, c2)
    }

    override fun getLineCount(): Int = 2

    override fun getLineColor(lineIndex: Int): Int {
        return if(lineIndex == 0) {
            Color.parseColor("#4785FF")
        } else {
            Color.parseColor("#E03C34")
        }
    }

    override fun getValue(lineIndex: Int, pointIndex: Int): Float {
        // Any line index other than 0 or 1 falls through to null and returns 0f.
        val minData: MinDataVo? = if (lineIndex == 0) {
            indexEvent?.todayMinDataList?.get(pointIndex)
        } else if (lineIndex == 1) {
            contractEvent?.todayMinDataList?.get(pointIndex)
        } else  {
            null
        }
        // The plotted value is the zdf field of each minute entry.
        return if(minData != null) minData.zdf.toFloat() else 0f
    }

    override fun getTimestamp(lineIndex: Int, pointIndex: Int): Long {
        val minData: MinDataVo? = if (lineIndex == 0) {
            indexEvent?.todayMinDataList?.get(pointIndex)
        } else if (lineIndex == 1) {
            contractEvent?.todayMinDataList?.get(pointIndex)
        } else  {
            null
        }
        // A null entry, or an unknown line, yields timestamp 0.
        return if(minData != null) minData.time else 0
    }
}
