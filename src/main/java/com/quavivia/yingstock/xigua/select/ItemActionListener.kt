/*
 * Declares two no-argument callbacks with no return value for implementers to define.
 */
package com.quavivia.yingstock.xigua.select

interface ItemActionListener {

    fun onAdd()

    fun onRemove()
}
