/*
 * Gson fills each nullable field from the capitalized JSON key named beside it. The numbers start
 * at zero and the two strings at null, so an absent key keeps that start value, while an explicit
 * JSON null sets the field to null.
 */
package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

class DragonTigerTopDepartment {
    @SerializedName("BOCode")
    var boCode: String? = null
    @SerializedName("SecName")
    var secName: String? = null
    @SerializedName("Total")
    var total: Double? = 0.0
    @SerializedName("ListNum")
    var listNum: Int? = 0
    @SerializedName("BuyAmount")
    var buyAmount: Double? = 0.0
    @SerializedName("BuyNum")
    var buyNum: Int? = 0
    @SerializedName("SellAmount")
    var sellAmount: Double? = 0.0
    @SerializedName("SellNum")
    var sellNum: Int? = 0
    @SerializedName("SubAmount")
    var subAmount: Double? = 0.0
}
