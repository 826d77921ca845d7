package com.quavivia.yingstock.business.quote.vo

import com.quavivia.yingstock.xigua.stockcloud.StockCloudFilterType
import com.quavivia.yingstock.xigua.stockcloud.StockCloudFilterType2

/**
 * All properties are var, so changing one alters hashCode; type and stockCloudFilterType default
 * when not passed.
 */
data class PlateCloudParams(
    var SelectorType: Int,
    var Code: String,
    var DateRange: Int,
    var MarketValueRange: Int,
    var OrderField: Int,
    var OrderDirection: Int,
    var type: StockCloudFilterType2 = StockCloudFilterType2.HIGHTOLOW,
    var stockCloudFilterType: StockCloudFilterType = StockCloudFilterType.MARKETVALUE

)
