/*
 * Holds one evaluation entry for a stock: exchange id, instrument id, a long trade-day value, the
 * evaluation text and a ratio kept as a string. It is a plain serializable holder with getters and
 * setters and no derived values.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * 评估信息
 *
 */
public class StockEvaluationBean implements Serializable{

    private String ExchangeID;	//	string	交易所分类

    public String getExchangeID() {
        return ExchangeID;
    }

    public void setExchangeID(String exchangeID) {
        ExchangeID = exchangeID;
    }

    public String getInstrumentID() {
        return InstrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        InstrumentID = instrumentID;
    }

    public long getTradeDay() {
        return TradeDay;
    }

    public void setTradeDay(long tradeDay) {
        TradeDay = tradeDay;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    private String InstrumentID;	//	string	股票代码

    private long TradeDay	;	//交易时间UTC时间

    private String Content	;   //评估内容
    /**
     * Kept as a String, so any numeric use means parsing by the caller.
     */
    private String Ratio;
}
