/*
 * Pairs a sort code with its shown title; both start as empty strings.
 */
package com.quavivia.plhb.bean

import java.io.Serializable

/**
 * 列表表头项：code 选择排序字段，title 为显示文字
 */
class JPLStockListTabHeaderBean : Serializable {
    var code: String = ""
    var title: String = ""
}
