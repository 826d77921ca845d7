package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜个股详情查询——数据实体
 * Type，会等于营业部 or 机构
 * Data层（store）
 */

class DragonTigerTopStockDepartments {
    /**
     * Defaults to 0; per the class comment, Type separates department and institution groups.
     */
    var Type = 0
    //买入金额
    var TotalAmount = 0.0
    //买入笔数占比
    var TotalRatio = 0.0
    //子元素
    var Details : MutableList<DragonTigerTopStockDepartment> = mutableListOf()
}
