/*
 * Lists the three sort states that a header cell cycles through.
 */
package com.quavivia.yingstock.xigua.component.stock

enum class StockHeaderSortStatus {
    NORMAL, ASC, DESC
}
