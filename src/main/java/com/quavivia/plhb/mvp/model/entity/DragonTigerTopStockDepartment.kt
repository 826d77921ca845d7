package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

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
    @SerializedName("BuySum")
    var buySum = 0.0

    /**
     * 卖
     */
    @SerializedName("SaleSum")
    var saleSum = 0.0

    /**
     * 买/卖
     */
    @SerializedName("BuySaleRatio")
    var buySaleRatio = 0.0

    /**
     *  上榜次数
     */
    @SerializedName("Number")
    var number = 0

    /**
     * 历史上榜翻红率
     */
    @SerializedName("SuccessRatio")
    var successRatio = 0.0

    /**
     * 席位名称
     */
    @SerializedName("SalesDepartmentName")
    var salesDepartmentName : String = ""

    /**
     * 营业部代码
     */
    @SerializedName("BoCode")
    var boCode : String = ""


}
