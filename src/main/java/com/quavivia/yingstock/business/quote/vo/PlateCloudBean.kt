/*
 * Immutable result holding the items along with the min and max bounds for capital inflow and
 * up/down values.
 */
package com.quavivia.yingstock.business.quote.vo

data class PlateCloudBean(
    val CapitalInflowMax: Int,
    val CapitalInflowMin: Int,
    val Items: List<Item>,
    val UpDownMax: Double,
    val UpDownMin: Double
)
