package com.quavivia.yingstock.xigua.bean

class ScienceTabBean {
    /**
     * Codes are strings, so callers must compare them as text.
     */
    val CODE_ZDF = "1"// 涨跌幅
    val CODE_NET_BUY = "2"// 净买额
    val CODE_DESCRIPTION = "3"
    val CODE_TOTAL_BUY = "4"// 购入总额
    val CODE_TOTAL_BUY_RATIO = "5"// 总购入占比
    val CODE_TOTAL_SELL = "6"// 抛出总额
    val CODE_TOTAL_SELL_RATIO = "7"// 总抛出占比
}
