/*
 * Integer event codes that travel in JPLTrackEntity to the tracking listener, grouped by hundreds:
 * home navigation from 1000, daily from 1100, sales from 1200, individual from 1300, advisory from
 * 1400 and search from 1500. Callers reuse some codes across origins; for example, 1301 is used
 * for detail-page stock taps and for searches from daily pages.
 */
package com.quavivia.plhb

/**
 * 页面埋点统一入口
 */
object TrackEventCodes {

    const val TRACK_HOME_BANG_OPEN = 1000
    const val TRACK_SEARCH_PAGE = 1001
    const val TRACK_SEARCH_RESULT = 1002
    const val TRACK_STOCK_DETAIL_HOME = 1003
    const val TRACK_DEPARTMENT_DETAIL_HOME = 1004
    const val TRACK_STOCK_DETAIL_RANK = 1005

    const val TRACK_DAILY_LIST = 1100
    const val TRACK_DAILY_ITEM = 1101
    const val TRACK_DAILY_DETAIL = 1102
    const val TRACK_DAILY_SHARE = 1103
    const val TRACK_DAILY_FILTER = 1104

    const val TRACK_SALES_LIST = 1200
    const val TRACK_SALES_ITEM = 1201

    const val TRACK_INDIVIDUAL_LIST = 1300
    const val TRACK_INDIVIDUAL_DETAIL = 1301

    const val TRACK_ADVISORY_LIST = 1400
    const val TRACK_ADVISORY_DETAIL = 1401

    const val TRACK_SEARCH_LIST = 1500
    const val TRACK_SEARCH_DETAIL = 1501


}
