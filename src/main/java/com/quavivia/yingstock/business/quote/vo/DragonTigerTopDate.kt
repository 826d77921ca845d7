package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜日期查询——数据实体
 * data[] 之 TradingTimeItems[] 之 Items[] 之 date  对应实体
 */

class DragonTigerTopDate{
    var Date : Long = 0
    var title : String = ""
    /**
     * Defaults to false, so a date lacking this flag counts as non-trading.
     */
    var isTradingDay : Boolean = false
}
