/*
 * A trade-day callback whose success and failure handlers both do nothing.
 */
package com.quavivia.yingstock.xigua.ui

import com.quavivia.yingstock.xigua.helper.QuoteRequests

class EmptyCallback : QuoteRequests.TradeDayCallback {
    override fun onSuccess(tradeDay: Long) {
    }

    override fun onFailure() {
    }
}
