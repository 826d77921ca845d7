package com.quavivia.yingstock.business.quote.vo

import java.io.Serializable

/**
 * describe:ETF 期权详情
 */


data class FEtfData(
        val InstrumentData: List<String>)
    : Serializable
