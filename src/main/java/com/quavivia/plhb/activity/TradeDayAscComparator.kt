/*
 * Orders department stocks by tradeDay with the smallest value first, using compareValues; used
 * for the ascending "sbrq" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class TradeDayAscComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(a.tradeDay, b.tradeDay)
}
