/*
 * Request parameters whose defaults are TradeDay 0, Type 1000, empty identifiers and Num 2.
 */
package com.quavivia.yingstock.business.quote.vo

class OnRequestDragonTigerTopDepartment {
  var TradeDay = 0L
    var Type = 1000
    var ExchangeID: String = ""//交易所
    var InstrumentID: String = ""//合约编号
    var Num = 2//想要的排名 默认2
}
