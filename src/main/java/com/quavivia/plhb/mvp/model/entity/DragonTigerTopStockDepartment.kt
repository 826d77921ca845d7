package com.quavivia.plhb.mvp.model.entity

/**
 * Every field has a default, so absent values read as 0 or an empty string rather than null.
 */
class DragonTigerTopStockDepartment {

/*    买金额	Double	BuySum
    卖金额	Double	SaleSum
    买卖前几占比	Double	BuySaleRatio
    上榜次数	Int	Number
    历史上榜翻红率	Double	SuccessRatio
    营业部名称	String	SalesDepartmentName
    营业部代码	String	BoCode*/
    /**
     * 买
     */
    var BuySum = 0.0

    /**
     * 卖
     */
    var SaleSum = 0.0

    /**
     * 买/卖
     */
    var BuySaleRatio = 0.0

    /**
     *  上榜次数
     */
    var Number = 0

    /**
     * 历史上榜翻红率
     */
    var SuccessRatio = 0.0

    /**
     * 席位名称
     */
    var SalesDepartmentName : String = ""

    /**
     * 营业部代码
     */
    var BoCode : String = ""


}
