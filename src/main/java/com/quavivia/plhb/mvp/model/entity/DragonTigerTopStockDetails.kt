package com.quavivia.plhb.mvp.model.entity

/**
 * MsCode and Ms carry the same note; Data starts as an empty list and numbers start at 0.
 */
class DragonTigerTopStockDetails {
    /**
     * 涨跌 Double	是
     */

    var UpDown = 0.0

    /**
     * 换手率	Double	是
     */
    var TurnoverRate = 0.0

    /**
     * 成交量 Double	是
     */
    var TurnoverVolume = 0.0
    /**
     * 成交额 Double	是
     */
    var TurnoverValue = 0.0

    /**
     * 收盘价格	Double	是
     */
    var ClosePrice = 0.0

    /**
     * 龙虎榜上榜理由 String 是
     */
    var MsCode : String = ""

    /**
     * 龙虎榜上榜理由 String 是
     */
    var Ms : String = ""

    /**
     * 买卖 营业部	List	是
     */
    var Data : MutableList<DragonTigerTopStockDepartments> = ArrayList()




}
