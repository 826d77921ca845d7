package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * For each SerializedName pair, Gson fills the field from either JSON name.
 */
class DragonTigerTopDepartmentStock {
    /**
     * 交易日 Long   是
     */
    @SerializedName(value = "TradingDay", alternate = ["TradeDay"])
    var TradeDay = 0L


    /**
     * 合约代码	String	是
     */
    @SerializedName(value = "InstruID", alternate = ["InstrumentID"])
    var InstrumentID : String = ""

    /**
     * 合约简称	String	是
     */
    @SerializedName(value = "InstruName", alternate = ["InstName"])
    var InstName : String = ""

    /**
     * 市场合约	String	是
     */
    @SerializedName(value = "Exch", alternate = ["ExchangeID"])
    var ExchangeID : String = ""

    /**
     * 首次读取时由合约代码、市场和简称生成
     */
    var contractVO: JPContractVo? = null
        /**
         * Setter is private, so only the getter assigns it.
         */
        private set
        get() {
            // Built once on first read; later changes to InstrumentID, ExchangeID or InstName do
            // not update it.
            if (field == null) {
                field = JPContractVo(InstrumentID, ExchangeID, InstName)
            }
            return field
        }

    var Reason : String = ""

    @SerializedName(value = "ClimbingRate", alternate = ["UpDown"])
    var UpDown = 0.0

    /**
     * 买方金额	Double	是
     */
    var BuySum = 0.0

    /**
     * 卖方金额	Double	是
     */
    @SerializedName(value = "SellSum", alternate = ["SaleSum"])
    var SaleSum = 0.0

    /**
     * 当日收盘	Double	是
     */
    var ClosePrice = 0.0

    /**
     * 净值	Double	是
     */
    var NetValue = 0.0
}
