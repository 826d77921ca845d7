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
    var tradeDay = 0L


    /**
     * 合约代码	String	是
     */
    @SerializedName(value = "InstruID", alternate = ["InstrumentID"])
    var instrumentID : String = ""

    /**
     * 合约简称	String	是
     */
    @SerializedName(value = "InstruName", alternate = ["InstName"])
    var instName : String = ""

    /**
     * 市场合约	String	是
     */
    @SerializedName(value = "Exch", alternate = ["ExchangeID"])
    var exchangeID : String = ""

    /**
     * 首次读取时由合约代码、市场和简称生成
     */
    var contractVO: JPContractVo? = null
        /**
         * Setter is private, so only the getter assigns it.
         */
        private set
        get() {
            // Built once on first read; later changes to instrumentID, exchangeID or instName do
            // not update it.
            if (field == null) {
                field = JPContractVo(instrumentID, exchangeID, instName)
            }
            return field
        }

    @SerializedName("Reason")
    var reason : String = ""

    @SerializedName(value = "ClimbingRate", alternate = ["UpDown"])
    var upDown = 0.0

    /**
     * 买方金额	Double	是
     */
    @SerializedName("BuySum")
    var buySum = 0.0

    /**
     * 卖方金额	Double	是
     */
    @SerializedName(value = "SellSum", alternate = ["SaleSum"])
    var saleSum = 0.0

    /**
     * 当日收盘	Double	是
     */
    @SerializedName("ClosePrice")
    var closePrice = 0.0

    /**
     * 净值	Double	是
     */
    @SerializedName("NetValue")
    var netValue = 0.0
}
