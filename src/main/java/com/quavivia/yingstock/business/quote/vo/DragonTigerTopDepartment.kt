package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜 营业部列表查询——数据实体
 */

class DragonTigerTopDepartment {
    //营业代码
    var BOCode: String? = null
    //营业部名称
    var SecName: String? = null
    //个数
    var ListNum:Int? = 0
    //总金额
    var Total:Double? = 0.0
    //买入个数
    var BuyNum:Int? = 0
    //买入金额
    var BuyAmount:Double? = 0.0
    //卖出个数
    var SellNum:Int? = 0
    //卖出金额
    var SellAmount:Double? = 0.0
    //净买入
    var SubAmount:Double? = 0.0
}
