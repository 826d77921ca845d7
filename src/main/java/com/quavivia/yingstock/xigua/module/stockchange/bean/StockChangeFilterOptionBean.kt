package com.quavivia.yingstock.xigua.module.stockchange.bean

/**
 * One stock-change type in the filter grid, read from stock_change_filter_option.json. Code "-1"
 * is the "all" option.
 */
data class StockChangeFilterOptionBean(
    var code: String = "",
    var name: String? = null,
    var isSelected: Boolean = false
)
