/*
 * Gson fills market, code and name from lower-case or capitalized keys through each one's
 * alternate name. contractVo builds a new JPContractVo on every read, so it follows later changes
 * to these fields and is never the same object twice.
 */
package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 搜索结果项
 */
class JPLSearchVo {

    @SerializedName(value = "market", alternate = ["MarketCode"])
    var market: String = ""

    @SerializedName(value = "code", alternate = ["Code"])
    var code: String = ""

    @SerializedName(value = "name", alternate = ["Name"])
    var name: String = ""

    /**
     * 检索类型，由 LongHuBangSearchPresenter 写入
     */
    var type: String = ""

    /**
     * 由代码、市场和名称生成
     */
    val contractVo: JPContractVo
        get() = JPContractVo(code, market, name)
}
