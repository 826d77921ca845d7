/*
 * Gives a single entry point for opening the ranking screens, where each method forwards the given
 * Context to the matching activity's start function and passes nothing else, so callers never
 * reference the activity classes directly.
 */
package com.quavivia.plhb.support

import android.content.Context
import com.quavivia.plhb.activity.JPLDailyLongHuBangDetailActivity
import com.quavivia.plhb.activity.JPLIndividualStockDetailActivity
import com.quavivia.plhb.activity.JPLLongHuBangActivity
import com.quavivia.plhb.activity.JPLSalesDepartmentStatisticsDetailActivity

/**
 * 龙虎榜导航工具类
 */
object LongHuBangNavigator {

    fun openLongHuBang(context: Context) {
        JPLLongHuBangActivity.start(context)
    }

    fun openDailyLongHuBangDetail(context: Context) {
        JPLDailyLongHuBangDetailActivity.start(context)
    }

    fun openSalesDepartmentDetail(context: Context) {
        JPLSalesDepartmentStatisticsDetailActivity.start(context)
    }

    fun openIndividualStockDetail(context: Context) {
        JPLIndividualStockDetailActivity.start(context)
    }
}
