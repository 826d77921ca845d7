/*
 * Holds three capital flow lists; each stays null until set, so readers must check for null first.
 */
package com.quavivia.yingstock.business.quote.vo

class QuoteSubPriceVoResult {
    var shcapitalflow: MutableList<QuoteSubPriceVo>? = null
    var chcapitalflow: MutableList<QuoteSubPriceVo>? = null
    var szcapitalflow: MutableList<QuoteSubPriceVo>? = null
}
