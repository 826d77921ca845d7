package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Details starts as an empty list, so an absent list iterates as empty.
 */
class DragonTigerTopStockDepartments {
    /**
     * 龙虎榜类型	Int	是
     */
    @SerializedName("Type")
    var type = 0

    /**
     * 总买入	Double	是
     */
    @SerializedName("TotalAmount")
    var totalAmount = 0.0

    /**
     * 买占比	Double	是
     */
    @SerializedName("TotalRatio")
    var totalRatio = 0.0

    /**
     * 买入明细	List	是
     */
    @SerializedName("Details")
    var details : MutableList<DragonTigerTopStockDepartment> = ArrayList()
}
