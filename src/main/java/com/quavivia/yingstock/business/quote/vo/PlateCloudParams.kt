/*
 * Query parameters: integer codes for selector, date range, market value range and ordering, plus
 * two enum settings.
 */
package com.quavivia.yingstock.business.quote.vo

import com.quavivia.yingstock.xigua.stockcloud.StockCloudFilterType
import com.quavivia.yingstock.xigua.stockcloud.StockCloudOrderDirection

/**
 * Only the two enum fields have defaults, so callers must pass the other six; being a data class,
 * it also gets copy and value equality.
 */
data class PlateCloudParams(
    var selectorType: Int,
    var code: String,
    var dateRange: Int,
    var marketValueRange: Int,
    var orderField: Int,
    var orderDirection: Int,
    var type: StockCloudOrderDirection = StockCloudOrderDirection.HIGHTOLOW,
    var stockCloudFilterType: StockCloudFilterType = StockCloudFilterType.MARKETVALUE

)
