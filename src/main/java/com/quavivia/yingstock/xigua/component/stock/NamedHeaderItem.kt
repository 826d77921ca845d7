/*
 * Header item whose label and code come from mutable name and type, both empty by default.
 */
package com.quavivia.yingstock.xigua.component.stock

class NamedHeaderItem(var name: String = "", var type: String = ""): HeaderItem {
    override fun getLabel(): String? = name
    override fun getCode(): String? = type
}
