/*
 * Orders stocks by net amount, buySum minus saleSum, largest first; for example, nets of 200, -300
 * and 0 sort as 200, 0, -300.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class NetAmountDescComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(b.buySum - b.saleSum, a.buySum - a.saleSum)
}
