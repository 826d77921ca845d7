package com.quavivia.yingstock.xigua.select

/**
 * 数值区间监听器
 */
interface ValueRangeListener {
    
    /**
     * 上限变化回调
     */
    fun onUpperBoundChanged(upperValue: Double)
    
    /**
     * 下限变化回调
     */
    fun onLowerBoundChanged(lowerValue: Double)
}
