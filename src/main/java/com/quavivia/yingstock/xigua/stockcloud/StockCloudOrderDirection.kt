package com.quavivia.yingstock.xigua.stockcloud

/**
 * The meaning depends on the filter type. The adapter only tests INFLOW, UP and HIGHTOLOW, and any
 * other value keeps the negative side.
 */
enum class StockCloudOrderDirection {
    HIGHTOLOW,  // 从高到低
    LOWTOHIGH,  // 从低到高
    INFLOW, // 净流入
    OUTFLOW,    // 净流出
    UP, // 涨幅
    DOWN,   // 跌幅
}
