/*
 * Mutable record of capital figures for one tradingday and mintime, split into big, mid and little
 * groups with in, flow-in and flow-out values, all defaulting to zero.
 */
package com.quavivia.yingstock.business.quote.vo

class QuoteSubPriceVo {
    var tradingday = ""
    var mintime = ""
    var mark = ""

    var inbigcapital = 0.0
    var inmidcapital = 0.0
    var inlittlecapital = 0.0
    var flowintotalcapital = 0.0

    var flowinbigcapital = 0.0
    var flowinmidcapital = 0.0
    var flowinlittlecapital = 0.0

    //出货
    var flowoutbigcapital = 0.0
    var flowoutmidcapital = 0.0
    var flowoutlittlecapital = 0.0

    //超大单
    var inextrabigcapital = 0.0
    var flowinextrabigcapital = 0.0
    var flowoutextrabigcapital = 0.0
}
