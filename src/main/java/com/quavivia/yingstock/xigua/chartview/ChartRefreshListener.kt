/*
 * Declares a single no-argument refresh() callback for chart updates.
 */
package com.quavivia.yingstock.xigua.chartview

interface ChartRefreshListener {

    /**
     * 图表刷新回调
     */
    fun refresh()
}
