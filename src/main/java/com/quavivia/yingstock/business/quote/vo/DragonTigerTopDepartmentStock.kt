/*
 * Holds one stock a sales department put on the list, and lazily builds a matching ContractVo.
 */
package com.quavivia.yingstock.business.quote.vo

import com.alrevel.quote2.model.ContractVo

/**
 * 营业部上榜个股实体
 * Stock[]  股票列表
 */

class DragonTigerTopDepartmentStock {
    //日期
    var TradeDay: Long = 0
    //交易所
    var ExchangeID: String = ""
    //股票代码
    var InstrumentID: String = ""
    //证券名称
    var InstName: String = ""
    //最新价格
    var ClosePrice = 0.0
    //涨跌幅(%)
    var UpDown = 0.0
    //买入金额
    var BuySum = 0.0
    //卖出金额
    var SaleSum = 0.0

    private var contractVO: ContractVo? = null
    fun getContractVO(): ContractVo? {
        // Built from the current fields on the first call and cached; later field changes do not
        // reach it.
        if (contractVO == null) {
            contractVO = ContractVo(InstName, InstrumentID, ExchangeID)
        }
        return contractVO
    }
}
