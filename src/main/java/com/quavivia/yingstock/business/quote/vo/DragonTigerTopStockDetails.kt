package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜个股详情查询——数据实体
 */

class DragonTigerTopStockDetails {
    //股票代码XXX.XXX
    var MsCode = ""
    //股票名称
    var Ms = ""
    //收盘价
    var ClosePrice = 0.0
    //涨跌幅
    var UpDown = 0.0
    //成交金额
    var TurnoverValue = 0.0
    //成交量
    var TurnoverVolume = 0.0
    //换手率
    var TurnoverRate = 0.0
    //子元素
    var Data: MutableList<DragonTigerTopStockDepartments> = mutableListOf()

}
