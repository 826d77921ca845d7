package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜日期查询——数据实体
 * data[] 之 TradingTimeItems[] 之  YearMonth  对应实体
 */

class DragonTigerTopDateMonth{
    var title : String = ""
    /**
     * Starts as an empty list, never null, so callers can iterate without checks.
     */
    var days : MutableList<DragonTigerTopDate> = mutableListOf()
}
