package com.quavivia.yingstock.business.quote.vo

import java.io.Serializable

/**
 * 获取排序字段 返回的结果
 */

data class InstSortFieldValueData(
        val TotalCount: Int,
        val Value: List<String>)
    : Serializable
