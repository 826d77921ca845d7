package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜个股详情查询——数据实体
 * Type，Data[]，会等于营业部
 * Data层（store）
 */

class DragonTigerTopStockDepartment {
    //营业部代码
    var BoCode = ""
    //营业部名称
    var SalesDepartmentName = ""
    //买入次/卖出次 比例
    var BuySaleRatio = 0.0
    //成功率
    var SuccessRatio = 0.0
    //买入金额
    var BuySum = 0.0
    //卖出金额
    var SaleSum = 0.0
    //上榜标的数
    var Number = 0
}
