/*
 * Receives the filter codes chosen when the filter popup is confirmed.
 */
package com.quavivia.yingstock.xigua.module.stockchange.listener

interface ConfirmFilterListener {
    fun onConfirmFilterOption(options:MutableList<String>)
}
