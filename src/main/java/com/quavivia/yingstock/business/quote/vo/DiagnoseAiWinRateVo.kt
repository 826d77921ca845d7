/*
 * Stores total and winning session counts and a win rate, all zero-initialised doubles.
 */
package com.quavivia.yingstock.business.quote.vo

class DiagnoseAiWinRateVo {

    /**打板总场次**/
    var totalCount: Double = 0.0
    /**胜率**/
    var winrate: Double = 0.0
    /**胜利场次**/
    var winCount: Double = 0.0
}
