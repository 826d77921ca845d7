package com.quavivia.plhb.mvp.model.entity

/**
 * Details starts as an empty list, so an absent list iterates as empty.
 */
class DragonTigerTopStockDepartments {
    /**
     * 龙虎榜类型	Int	是
     */
    var Type = 0

    /**
     * 总买入	Double	是
     */
    var TotalAmount = 0.0

    /**
     * 买占比	Double	是
     */
    var TotalRatio = 0.0

    /**
     * 买入明细	List	是
     */
    var Details : MutableList<DragonTigerTopStockDepartment> = ArrayList()
}
