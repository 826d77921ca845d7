/*
 * Orders department stocks by buySum from smallest to largest with compareValues; used for the
 * ascending "mre" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class BuyAmountAscComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(a.buySum, b.buySum)
}
