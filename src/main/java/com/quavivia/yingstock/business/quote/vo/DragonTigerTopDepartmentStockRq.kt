package com.quavivia.yingstock.business.quote.vo

/**
 * 营业部上榜个股查询——请求参数
 */

class DragonTigerTopDepartmentStockRq {
    /**
     * 营业部代码
     */
    var BoCode: String = ""

    /**
     * 上榜日期
     */
    var TradeDay : Long = 0

    /**
     * 分页大小
     */
    var PageSize : Int = 0

}
