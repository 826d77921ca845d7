/*
 * Declares two no-argument callbacks, first and second action, returning nothing.
 */
package com.quavivia.yingstock.xigua.select

interface StockPickerActionListener {

    fun onFirstAction()

    fun onSecondAction()

}
