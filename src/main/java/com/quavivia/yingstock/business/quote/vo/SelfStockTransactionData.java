/*
 * Holds one transaction-detail record for a stock. It has a unique id, names, market and
 * instrument, an integer trade day, a minute-level quote time and an alarm time. It also carries
 * the organisation, the rule id, type, subtype and content, and the last price and change. It is a
 * plain serializable holder with a no-arg constructor and paired getters and setters, and no logic
 * ties the fields together.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * @描述: 天天股交易明细的数据类
 */
public  class  SelfStockTransactionData implements Serializable {
    /**
     * Like the other String fields, UID is null until set, and nothing here checks that it is
     * unique.
     */
    private String UID;		//唯一值
    private String typeWord;
    public String getTypeWord() {
		return typeWord;
	}
	public void setTypeWord(String typeWord) {
		this.typeWord = typeWord;
	}
	/**
	 * Name and InstName are separate fields with separate setters; neither is derived from the
	 * other.
	 */
	private String Name;
    private String Market;
    private String Instrument;		//标的
    /**
     * TradeDay, QuoteTime and AlarmTime are plain ints that default to 0 when never set, so a
     * stored 0 cannot be told apart from a missing value.
     */
    private int    TradeDay;		//预警日期
    private int    QuoteTime;		//行情时间，分钟级
    private int    AlarmTime;		//规则异动时间
    private String Org;				//机构
    private String RuleId;			//规则唯一值
    private String RuleType;		//规则大类
    private String RuleSubType;	//规则小类
    private String RuleContent;	//规则内容
    /**
     * LastPrice and LastUpDown are doubles that default to 0.0; no rounding or formatting is done
     * on them here.
     */
    private double LastPrice;
    private double LastUpDown;
    private String InstName;

    /**
     * Leaves every field at its default, so callers fill the record through the setters.
     */
    public SelfStockTransactionData() {

    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMarket() {
        return Market;
    }

    public void setMarket(String market) {
        Market = market;
    }

    public String getInstrument() {
        return Instrument;
    }

    public void setInstrument(String instrument) {
        Instrument = instrument;
    }

    public int getTradeDay() {
        return TradeDay;
    }

    public void setTradeDay(int tradeDay) {
        TradeDay = tradeDay;
    }

    public int getQuoteTime() {
        return QuoteTime;
    }

    public void setQuoteTime(int quoteTime) {
        QuoteTime = quoteTime;
    }

    public int getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        AlarmTime = alarmTime;
    }

    public String getOrg() {
        return Org;
    }

    public void setOrg(String org) {
        Org = org;
    }

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String ruleId) {
        RuleId = ruleId;
    }

    public String getRuleType() {
        return RuleType;
    }

    public void setRuleType(String ruleType) {
        RuleType = ruleType;
    }

    public String getRuleSubType() {
        return RuleSubType;
    }

    public void setRuleSubType(String ruleSubType) {
        RuleSubType = ruleSubType;
    }

    public String getRuleContent() {
        return RuleContent;
    }

    public void setRuleContent(String ruleContent) {
        RuleContent = ruleContent;
    }

    public double getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(double lastPrice) {
        LastPrice = lastPrice;
    }

    public double getLastUpDown() {
        return LastUpDown;
    }

    public void setLastUpDown(double lastUpDown) {
        LastUpDown = lastUpDown;
    }

    public String getInstName() {
        return InstName;
    }

    public void setInstName(String instName) {
        InstName = instName;
    }
}
