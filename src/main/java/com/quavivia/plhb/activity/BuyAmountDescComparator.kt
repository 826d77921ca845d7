/*
 * Orders department stocks by buySum from largest to smallest by swapping the compareValues
 * arguments; used for the descending "mre" column.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class BuyAmountDescComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(b.buySum, a.buySum)
}
