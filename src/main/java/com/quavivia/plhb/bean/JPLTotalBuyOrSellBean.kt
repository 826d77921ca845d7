/*
 * Gson maps the capitalized JSON keys onto these camelCase properties through SerializedName.
 * Since every property has a default, the totals stay 0.0 and detail stays null when their keys
 * are absent.
 */
package com.quavivia.plhb.bean

import com.google.gson.annotations.SerializedName

/**
 * 总净买入、买入额、卖出额，detail 为逐日明细
 */
class JPLTotalBuyOrSellBean {
    @SerializedName("AllBuy")
    var allBuy = 0.0

    @SerializedName("AllSell")
    var allSell = 0.0

    @SerializedName("AllFinalIn")
    var allFinalIn = 0.0

    @SerializedName("Detail")
    var detail: MutableList<Detail>? = null

    class Detail {
        @SerializedName("SumBuy")
        var sumBuy = 0.0

        @SerializedName("SumSell")
        var sumSell = 0.0

        @SerializedName("SumFinalIn")
        var sumFinalIn = 0.0

        /**
         * 时间戳（秒或毫秒）
         */
        @SerializedName("T")
        var t = 0L
    }
}
