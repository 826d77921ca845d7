/*
 * Orders department stocks by tradeDay with the largest value first, by swapping the compareValues
 * arguments; used for the descending "sbrq" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class TradeDayDescComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(b.tradeDay, a.tradeDay)
}
