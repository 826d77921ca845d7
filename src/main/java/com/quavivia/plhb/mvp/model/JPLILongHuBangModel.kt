/*
 * Defines the contract for the data layer of the ranking screens as synchronous calls that return
 * parsed beans, where a null result means no data in every method except getLatestTradeDay, which
 * always yields a Long.
 */
package com.quavivia.plhb.mvp.model

import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLLongHuBangAdvisoryBean

interface JPLILongHuBangModel {

    fun getDailyLongHuBangData(market: String, tradeDay: Long): MutableList<JPLBaseServiceBean.DailyLongHuBangBean>?

    fun getSalesDepartmentStatisticsData(type: Int, pageSize: Int, pageNum: Int, sortType: String, sortDirection: String): JPLBaseServiceBean.SalesDepartmentStatisticsBean?

    fun getIndividualStockData(range: Int, pageSize: Int, pageNum: Int, sortType: String, sortDirection: String): MutableList<JPLBaseServiceBean.IndividualStockBean>?
    fun getLatestTradeDay(): Long
    fun getLongHuBangAdvisoryData(): JPLLongHuBangAdvisoryBean?
}
