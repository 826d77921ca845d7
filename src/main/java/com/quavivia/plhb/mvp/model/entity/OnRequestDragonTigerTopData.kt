package com.quavivia.plhb.mvp.model.entity

/*
    请求龙虎榜日期用
 */
class OnRequestDragonTigerTopData {

    /**
     * 合约ID	String	是
     */
    var InstruID : String = ""

    /**
     * 市场ID	String	是
     */
    var ExchID : String = ""
}
