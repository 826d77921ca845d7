/*
 * Holds one stock's entry data for AI diagnosis as mutable fields, each defaulting to an empty
 * string or zero.
 */
package com.quavivia.yingstock.business.quote.vo

class DiagnoseAiEnterStockVo {
    /**
     * 证券代码  XX.XSHG
     */
    var Market = ""

    /**
     * 证券名称
     */
    var InstName = ""
    /**
     * 上一交易日
     */
    var TradeDay: Long = 0

    /**
     * 进场时间
     */
    var QuoteTime: Long = 0


    /**
     * 证券代码
     */
    var Instrument = ""
    /**
     * 进场价格
     */
    var PreClosePrice: String = ""
    /**
     * 今日盈亏幅度
     */
    var historyApplies: Double = 0.0
}
