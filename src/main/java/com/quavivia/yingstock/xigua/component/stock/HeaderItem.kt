/*
 * Describes a table column header by a display label and a code.
 */
package com.quavivia.yingstock.xigua.component.stock

interface HeaderItem {
    fun getLabel(): String?
    fun getCode(): String?
}
