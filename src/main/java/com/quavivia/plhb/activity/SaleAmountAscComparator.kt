/*
 * Orders department stocks by saleSum from smallest to largest; also the ascending fallback for
 * unknown header codes.
 */
package com.quavivia.plhb.activity

import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock

class SaleAmountAscComparator : Comparator<DragonTigerTopDepartmentStock> {
    override fun compare(a: DragonTigerTopDepartmentStock, b: DragonTigerTopDepartmentStock): Int =
        compareValues(a.saleSum, b.saleSum)
}
