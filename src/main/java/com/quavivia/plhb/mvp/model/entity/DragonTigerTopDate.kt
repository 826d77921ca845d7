/*
 * Gson-mapped calendar day holding a "Date" timestamp, a trading-day flag and a title.
 */
package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

class DragonTigerTopDate {

    /**
     * true 是 false 否
     */
    var isTradingDay = false

    @SerializedName("Date")
    var date: Long = 0

    var title: String = ""

}
