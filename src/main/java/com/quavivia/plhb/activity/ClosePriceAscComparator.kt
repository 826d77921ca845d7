/*
 * Orders department stocks by closePrice from lowest to highest with compareValues; used for the
 * ascending "spj" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class ClosePriceAscComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(a.closePrice, b.closePrice)
}
