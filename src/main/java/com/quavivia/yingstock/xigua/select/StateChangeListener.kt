/*
 * Declares a paired start and stop callback, both taking no arguments.
 */
package com.quavivia.yingstock.xigua.select

interface StateChangeListener {
    fun onStart()
    fun onStop()
}
