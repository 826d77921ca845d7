/*
 * Mutable holder for a string array and a DiagnoseAiZWStockDetailVo list, each initialised empty
 * rather than null.
 */
package com.quavivia.yingstock.business.quote.vo

class ZWDataListResult {
     var data:Array<String> = arrayOf()
    var list = mutableListOf<DiagnoseAiZWStockDetailVo>()
}
