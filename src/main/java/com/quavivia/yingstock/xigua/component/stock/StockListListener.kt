/*
 * Callbacks for a click on a row by its index and for a refresh request.
 */
package com.quavivia.yingstock.xigua.component.stock

interface StockListListener {
    fun onItemClick(stockItemData: Int)
    fun onRefresh()
}
