/*
 * Mutable holder for a string array and a DiagnoseAiJJStockDetailVo list, each initialised empty
 * rather than null.
 */
package com.quavivia.yingstock.business.quote.vo

class JJDataListResult {
    var data:Array<String> = arrayOf()
    var list = mutableListOf<DiagnoseAiJJStockDetailVo>()
}
