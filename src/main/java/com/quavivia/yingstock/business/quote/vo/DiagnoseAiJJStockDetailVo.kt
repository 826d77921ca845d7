/*
 * Holds one stock's price and change detail as mutable fields; getObj builds a code from two of
 * them.
 */
package com.quavivia.yingstock.business.quote.vo

class DiagnoseAiJJStockDetailVo {

    /**
     * 股票代码 xx.SHXG xx.SZXG
     */
    var stockNo: String = ""
    var stockMarket: String = ""
    /**
     * 获取时间
     */
    var TradeDay = ""
    /**
     * 综合盈亏幅度
     */
    var applies = 0.0
    /**
     * 股票价格
     */
    var lastPrice: Double = 0.0
    /**
     * 收盘价
     */
    var preClosePrice: Double = 0.0
    /**
     * 标的名称
     */
    var InstrumentName = ""
    var AveragePrice: Double = 0.0


    /**
     * Joins with a dot, e.g. 600000 and XSHG give 600000.XSHG.
     */
    fun getObj(): String {
        return "$stockNo.$stockMarket"
    }
}
