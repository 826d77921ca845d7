/*
 * Orders stocks by net amount, buySum minus saleSum, smallest first; for example, buy 500 and sale
 * 800 gives -300, which sorts before 0.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class NetAmountAscComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(a.buySum - a.saleSum, b.buySum - b.saleSum)
}
