/*
 * Declares a single no-argument item click callback with no return value.
 */
package com.quavivia.yingstock.xigua.select

interface ItemClickListener {
    fun onItemClick()
}
