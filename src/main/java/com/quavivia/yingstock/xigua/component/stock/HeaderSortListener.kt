/*
 * Callback reporting which header item was sorted and its new sort status.
 */
package com.quavivia.yingstock.xigua.component.stock

interface HeaderSortListener {
    fun onHeaderSort(type: HeaderItem?, status: StockHeaderSortStatus)
}
