/*
 * Holds one process-wide trade day and builds the fixed tab definitions used by the ranking
 * screens. The trade day lives in a singleton field that stays 0L until setTradeDay is called, so
 * any reader before that gets 0L. Each tab getter creates fresh bean instances on every call, so a
 * screen can toggle isSelected or edit fields without changing the lists handed to other screens.
 * The order of each list is its display order.
 */
package com.quavivia.plhb.support

import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean

/**
 * 龙虎榜Tab数据工具类
 */
object LongHuBangTabData {

    /**
     * This value is shared by every caller in the process, so the last setTradeDay wins, and it
     * changes only when setTradeDay is called again.
     */
    private var tradeDay: Long = 0L

    fun setTradeDay(day: Long) {
        tradeDay = day
    }

    fun getTradeDay(): Long {
        return tradeDay
    }

    /**
     * 获取排行榜Tab列表
     */
    fun getRankTabs(): List<JPLStockListTabHeaderBean> {
        // Codes run from "1" to "7" as strings in the same order as the titles, so index i maps to
        // code i+1; for example, the fourth entry, 买入额, has code "4".
        val list = mutableListOf<JPLStockListTabHeaderBean>()
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "1"
            this.title = "涨跌幅"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "2"
            this.title = "净买入"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "3"
            this.title = "上榜原因"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "4"
            this.title = "买入额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "5"
            this.title = "买占总额比"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "6"
            this.title = "卖出额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "7"
            this.title = "卖占总额比"
        })
        return list
    }

    /**
     * 获取市场类型Tab列表
     */
    fun getMarketTabs(): List<JPLBaseServiceBean.LongHuBangTabTypeBean> {
        // Only the first entry sets isSelected to true, so a new list starts with 全部 chosen while
        // the other two keep the bean's default.
        val list = mutableListOf<JPLBaseServiceBean.LongHuBangTabTypeBean>()
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "全部"
            this.type = ""
            isSelected = true
        })
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "沪市"
            this.type = "sh"
        })
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "深市"
            this.type = "sz"
        })
        return list
    }

    /**
     * 获取日期范围Tab列表
     */
    fun getDateRangeTabs(): List<JPLBaseServiceBean.LongHuBangTabTypeBean> {
        // The type strings "1", "3", "6" and "12" sit beside labels for one, three, six and twelve
        // months, and the first tab, 近一月, is preselected.
        val list = mutableListOf<JPLBaseServiceBean.LongHuBangTabTypeBean>()
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "近一月"
            this.type = "1"
            isSelected = true
        })
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "近三月"
            this.type = "3"
        })
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "近六月"
            this.type = "6"
        })
        list.add(JPLBaseServiceBean.LongHuBangTabTypeBean().apply {
            this.name = "近一年"
            this.type = "12"
        })
        return list
    }

    /**
     * 获取营业部统计Tab列表
     */
    fun getDepartmentStatTabs(): List<JPLStockListTabHeaderBean> {
        // Codes here are text keys rather than numbers. Total and ListNum also appear in
        // getIndividualStockTabs, where ListNum keeps the title 上榜次数 but Total is titled 总成交额
        // instead of 龙虎榜成交额.
        val list = mutableListOf<JPLStockListTabHeaderBean>()
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "Total"
            this.title = "龙虎榜成交额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "ListNum"
            this.title = "上榜次数"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "BuyAmount"
            this.title = "买入额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "BuyNum"
            this.title = "买入次数"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "SellAmount"
            this.title = "卖出额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "SellNum"
            this.title = "卖出次数"
        })
        return list
    }

    /**
     * 获取个股Tab列表
     */
    fun getIndividualStockTabs(): List<JPLStockListTabHeaderBean> {
        // Unlike the market and date lists, no entry here sets a selection flag, and the five tabs
        // keep the order shown.
        val list = mutableListOf<JPLStockListTabHeaderBean>()
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "ListNum"
            this.title = "上榜次数"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "NetValue"
            this.title = "净买额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "BuySum"
            this.title = "买入额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "SellSum"
            this.title = "卖出额"
        })
        list.add(JPLStockListTabHeaderBean().apply {
            this.code = "Total"
            this.title = "总成交额"
        })
        return list
    }
}
