/*
 * Declares one no-argument callback, onSelected, that returns nothing.
 */
package com.quavivia.yingstock.xigua.select

interface SelectionListener {
    fun onSelected()
}
