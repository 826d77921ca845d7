/*
 * Callback that receives the index of a selected position.
 */
package com.quavivia.yingstock.xigua.component.stock

interface PositionListener {
    fun onPositionSelected(position: Int)
}
