/*
 * Lists the metrics the tree-map adapter uses to filter items, size tiles and label them.
 */
package com.quavivia.yingstock.xigua.stockcloud

/**
 * 描述：筛选的类型
 *
 */
enum class StockCloudFilterType {
    MARKETVALUE,
    DAY5FUNDS,
    THATDAYFUNDS,
    DAY5UPDOWNFLOAT,
    PED, // 动态市盈率
    PES, // 静态市盈率
}
