/*
 * Mutable holder that pairs a time string with a list of DiagnoseAiZWStockDetailVo entries, both
 * starting empty.
 */
package com.quavivia.yingstock.business.quote.vo

class ZWDataList {
    var time = ""
    var data = mutableListOf<DiagnoseAiZWStockDetailVo>()
}
