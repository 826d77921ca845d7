/*
 * Holds one diagnosed stock's detail, entry price and entry time as mutable fields; getObj builds
 * a dot-joined code.
 */
package com.quavivia.yingstock.business.quote.vo

class DiagnoseAiZWStockDetailVo {

    /**
     * 股票代码 xx.SHXG xx.SZXG
     */
    var stockNo = ""
    var stockMarket = ""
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
    var InstName = ""

    var Name = ""
    var value = ""

    var inprice = 0.0

    /**
     * 进场日期
     */
    var QuoteTime: Long = 0

    /**
     * Joins stockNo and stockMarket with a dot, e.g. 000001 and XSHE give 000001.XSHE.
     */
    fun getObj(): String {
        return "$stockNo.$stockMarket"
    }
}
