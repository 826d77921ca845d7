package com.quavivia.plhb.mvp.model.entity

/**
 * Date and title stay 0 and empty until assigned.
 */
class DragonTigerTopDate {

    /**
     * true 是 false 否
     */
    var isTradingDay = false

    var Date: Long = 0

    var title: String = ""

}
