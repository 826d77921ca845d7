package com.quavivia.plhb.mvp.model.entity

/*
    龙虎榜营业部详情 请求参数
 */
class OnRequestDragonTigerTopDepartment {


    /**
     * 交易日 Long   是
     */
    var TradeDay : Long = 0

    /**
     * 龙虎榜类型	Int   是
     */
    var Type : Int = 1000

    /**
     * 市场合约	String	是
     */
    var ExchangeID : String = ""

    /**
     * 合约代码	String	是
     */
    var InstrumentID : String = ""

    /**
     * 一共几类龙虎榜合约信息
     */
    var Num : Int = 2

}
