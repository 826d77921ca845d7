/*
 * Mutable holder that pairs a time string with a list of DiagnoseAiJJStockDetailVo entries, both
 * starting empty.
 */
package com.quavivia.yingstock.business.quote.vo

class JJDataList {
    var time = ""
    var data = mutableListOf<DiagnoseAiJJStockDetailVo>()
}
