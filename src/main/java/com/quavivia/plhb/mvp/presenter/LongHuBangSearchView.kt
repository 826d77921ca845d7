/*
 * Callbacks a search screen implements to toggle loading and show a stock's quote, the first
 * search result or more results, each result callback carrying a network flag, totals, type and
 * keyword.
 */
package com.quavivia.plhb.mvp.presenter

interface LongHuBangSearchView {

    fun showLoading(clear: Boolean)

    fun hideLoading(clear: Boolean)

    /**
     * 检索后进第一个股票的行情
     */
    fun showStockQuote(hasNet: Boolean, stockCode: String, type: String, tradeDate: Long)

    /**
     * 检索返回的更多数据
     */
    fun showMoreResult(hasNet: Boolean, totalTradeDays: Int, totalRep: Int, totalNum: Int, type: String, keyWord: String)

    /**
     * 检索返回的第一个股票
     */
    fun showSearchResult(hasNet: Boolean, totalTradeDays: Int, totalRep: Int, totalNum: Int, type: String, keyWord: String)

}
