package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * MsCode and Ms carry the same note; Data starts as an empty list and numbers start at 0.
 */
class DragonTigerTopStockDetails {
    /**
     * 涨跌 Double	是
     */

    @SerializedName("UpDown")
    var upDown = 0.0

    /**
     * 换手率	Double	是
     */
    @SerializedName("TurnoverRate")
    var turnoverRate = 0.0

    /**
     * 成交量 Double	是
     */
    @SerializedName("TurnoverVolume")
    var turnoverVolume = 0.0
    /**
     * 成交额 Double	是
     */
    @SerializedName("TurnoverValue")
    var turnoverValue = 0.0

    /**
     * 收盘价格	Double	是
     */
    @SerializedName("ClosePrice")
    var closePrice = 0.0

    /**
     * 龙虎榜上榜理由 String 是
     */
    @SerializedName("MsCode")
    var msCode : String = ""

    /**
     * 龙虎榜上榜理由 String 是
     */
    @SerializedName("Ms")
    var ms : String = ""

    /**
     * 买卖 营业部	List	是
     */
    @SerializedName("Data")
    var data : MutableList<DragonTigerTopStockDepartments> = ArrayList()




}
