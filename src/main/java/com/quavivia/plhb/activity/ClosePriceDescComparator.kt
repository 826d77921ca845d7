/*
 * Orders department stocks by closePrice from highest to lowest by swapping the compareValues
 * arguments; used for the descending "spj" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class ClosePriceDescComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(b.closePrice, a.closePrice)
}
