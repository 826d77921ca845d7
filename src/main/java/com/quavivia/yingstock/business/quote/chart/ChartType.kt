package com.quavivia.yingstock.business.quote.chart

object ChartType {

    // 分时
    const val timeSharing = "fen_shi"

    // 五日
    const val fiveDay = "wu_ri"

    // 日K
    const val daily = "ri_k"

    // 信号图
    const val signal = "xin_hao"

    // 周K
    const val weekly = "zhou_k"

    // 月K
    const val monthly = "yue_k"

    // 分钟线
    const val minute = "fen_zhong"

    /**
     * 是否是K线类型
     * @param type String 不参与判断,始终取当前显示类型
     * @return Boolean
     */
    fun isKLineType(type: String): Boolean {
        return currentType == daily || currentType == signal || currentType == weekly || currentType == monthly
                || currentType == minute
    }

    /**
     * Shared mutable state that isKLineType reads. Whatever switches the displayed chart must set
     * this, or the check reports the previous type.
     */
    var currentType: String = timeSharing

}
