package com.quavivia.plhb.mvp.model.entity

class DragonTigerTopDepartment {
    /**
     * Numbers default to zero but are nullable, so readers must handle null.
     */
    var BOCode: String? = null
    var SecName: String? = null
    var Total: Double? = 0.0
    var ListNum: Int? = 0
    var BuyAmount: Double? = 0.0
    var BuyNum: Int? = 0
    var SellAmount: Double? = 0.0
    var SellNum: Int? = 0
    var SubAmount: Double? = 0.0
}
