/*
 * Holds one instrument's static reference data and daily statistics, filled from two protobuf
 * messages by the two pbToVo overloads. The Static overload sets identity, trading unit, price
 * precision, fees, trading hours and code types, marks hasStatic and registers the code types with
 * StockCodeTypeHelper. The Statistics overload sets the day's prices and trading days, derives pre
 * and marks hasStatistics. Both write into their vo argument rather than into this object. The obj
 * key "instrumentID.exchangeID" has the same shape as ContractVo's code.market key.
 */
package com.alrevel.quote2.model;

import com.alrevel.quote2.helper.StockCodeTypeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quote.StaticOuterClass;
import quote.StatisticsOuterClass;

public class StaticCodeVo implements Serializable {


    /**
     * Key of the form instrumentID.exchangeID; the two ID setters refresh it whenever the other ID
     * is non-null, and getObj builds it on first read if still null.
     */
    private String obj; //instrumentID+"."+ExchangeID

    private double closePrice; //当日收盘价
    private double openPrice; //当日开盘价
    private double preOpenInterest;  //上次结算-持仓量
    private double preDelta;  //昨虚实度
    private double upperLimitPrice; //最高买入价格
    private double lowerLimitPrice; //最低买入价格
    private double preClosePrice;  //上次结算-收盘价
    private double preSettlementPrice;  //昨结算

    private long preTradingDay;  //上一个交易日
    /**
     * Defaults to 1, and the Static overload of pbToVo replaces a zero source unit with 1, so it
     * is never set to 0 there.
     */
    private int tradingUnit = 1;  //单位1手=？交易单位
    private String exchangeName;  //交易所名称
    private String instrumentName; //合约名称

    /**
     * Both flags start false and are set true by the matching pbToVo overload;
     * isHasStaticStatistics needs both.
     */
    private boolean hasStatic;  //静态数据是否有值
    private boolean hasStatistics;  //统计数据是否有值

    /**
     * Stays null until a Static message with a non-empty duration list arrives.
     */
    private List<Long> duration;  //交易时间

    /**
     * Filled from the message's margin percentage, and transactionFare from its extreme fee ratio,
     * with no scaling applied.
     */
    private double marginRatio; //保证金
    private double transactionFare; //手续费
    private double minChangePrice; //最小波动点数
    private int codeType;
    private int codeSecondType;
    private String tradingVariety;

    public String getObj() {
        // Reading this before either ID is set caches a key made of "null" parts; it is replaced
        // once both IDs have been given through their setters.
        if (obj == null) {
            obj = instrumentID + "." + exchangeID;
        }
        return obj;
    }

    public StaticCodeVo setObj(String obj) {
        this.obj = obj;
        return this;
    }


    private String instrumentID; //code

    public String getInstrumentID() {
        return instrumentID;
    }

    public StaticCodeVo setInstrumentID(String instrumentID) {
        // Refreshes obj only once exchangeID is known; instrument "ag" with exchange "SGE" gives
        // the key "ag.SGE".
        this.instrumentID = instrumentID;

        if (exchangeID != null) {
            this.obj = this.instrumentID + "." + exchangeID;
        }

        return this;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public StaticCodeVo setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
        return this;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public StaticCodeVo setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
        return this;
    }

    private double settlementPrice; //结算

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public StaticCodeVo setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
        return this;
    }

    public boolean isHasStatic() {
        return hasStatic;
    }

    public StaticCodeVo setHasStatic(boolean hasStatic) {
        this.hasStatic = hasStatic;
        return this;
    }

    public boolean isHasStatistics() {
        return hasStatistics;
    }

    /**
     * True only when both flags are set, which the two pbToVo overloads do in either order.
     */
    public boolean isHasStaticStatistics() {
        return hasStatistics && hasStatic;
    }

    public void setHasStatistics(boolean hasStatistics) {
        this.hasStatistics = hasStatistics;
    }

    private String exchangeID; //market

    public String getExchangeID() {
        return exchangeID;
    }

    public StaticCodeVo setExchangeID(String exchangeID) {
        this.exchangeID = exchangeID;

        if (instrumentID != null) {
            this.obj = instrumentID + "." + this.exchangeID;
        }

        return this;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public StaticCodeVo setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
        return this;
    }


    public long getPreTradingDay() {
        return preTradingDay;
    }

    public StaticCodeVo setPreTradingDay(long preTradingDay) {
        this.preTradingDay = preTradingDay;
        return this;
    }

    public double getPreSettlementPrice() {
        return preSettlementPrice;
    }

    public StaticCodeVo setPreSettlementPrice(double preSettlementPrice) {
        this.preSettlementPrice = preSettlementPrice;
        return this;
    }

    public double getPreClosePrice() {
        return preClosePrice;
    }

    public StaticCodeVo setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
        return this;
    }

    public double getPreOpenInterest() {
        return preOpenInterest;
    }

    public StaticCodeVo setPreOpenInterest(double preOpenInterest) {
        this.preOpenInterest = preOpenInterest;
        return this;
    }

    public double getPreDelta() {
        return preDelta;
    }

    public StaticCodeVo setPreDelta(double preDelta) {
        this.preDelta = preDelta;
        return this;
    }

    public double getUpperLimitPrice() {
        return upperLimitPrice;
    }

    public StaticCodeVo setUpperLimitPrice(double upperLimitPrice) {
        this.upperLimitPrice = upperLimitPrice;
        return this;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public StaticCodeVo setClosePrice(double closePrice) {
        this.closePrice = closePrice;
        return this;
    }

    public long getTradingDay() {
        return tradingDay;
    }

    public StaticCodeVo setTradingDay(long tradingDay) {
        this.tradingDay = tradingDay;
        return this;
    }

    public double getLowerLimitPrice() {
        return lowerLimitPrice;
    }

    public StaticCodeVo setLowerLimitPrice(double lowerLimitPrice) {
        this.lowerLimitPrice = lowerLimitPrice;
        return this;
    }

    public int getPriceNum() {
        return priceNum;
    }

    public StaticCodeVo setPriceNum(int priceNum) {
        this.priceNum = priceNum;
        return this;
    }

    public int getTradingUnit() {
        return tradingUnit;
    }

    public StaticCodeVo setTradingUnit(int tradingUnit) {
        this.tradingUnit = tradingUnit;
        return this;
    }

    public double getPre() {
        return pre;
    }

    public StaticCodeVo setPre(double pre) {
        this.pre = pre;
        return this;
    }

    public double getTransactionFare() {
        return transactionFare;
    }

    public StaticCodeVo setTransactionFare(double transactionFare) {
        this.transactionFare = transactionFare;
        return this;
    }

    public double getMarginRatio() {
        return marginRatio;
    }

    public StaticCodeVo setMarginRatio(double marginRatio) {
        this.marginRatio = marginRatio;
        return this;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Long> getDuration() {
        return duration;
    }

    public StaticCodeVo setDuration(List<Long> duration) {
        this.duration = duration;
        return this;
    }

    public double getMinChangePrice() {
        return minChangePrice;
    }

    public StaticCodeVo setMinChangePrice(double minChangePrice) {
        this.minChangePrice = minChangePrice;
        return this;
    }


    public StaticCodeVo setTradingVariety(String tradingVariety) {
        this.tradingVariety = tradingVariety;
        return this;
    }

    public String getTradingVariety() {
        return tradingVariety;
    }

    public int getCodeType() {
        return codeType;
    }

    public StaticCodeVo setCodeType(int codeType) {
        this.codeType = codeType;
        return this;
    }

    public int getCodeSecondType() {
        return codeSecondType;
    }

    public StaticCodeVo setCodeSecondType(int codeSecondType) {
        this.codeSecondType = codeSecondType;
        return this;
    }

    private long tradingDay;  //交易日

    /**
     * Defaults to two decimal places until the Static overload of pbToVo overwrites it with the
     * message's value.
     */
    private int priceNum = 2;  //价格位数


    /**
     * Previous reference price, set by the Statistics overload of pbToVo from preSettlementPrice
     * or preClosePrice.
     */
    private double pre;  //收盘昨收


    /**
     * Copies the day's prices and trading days from the Statistics message into vo, then derives
     * pre from the copied values.
     */
    public void pbToVo(StaticCodeVo vo, StatisticsOuterClass.Statistics statistics) {
        vo.setSettlementPrice(statistics.getSettlementPrice())
                .setPreSettlementPrice(statistics.getPreSettlementPrice())
                .setOpenPrice(statistics.getOpenPrice())
                .setClosePrice(statistics.getClosePrice())
                .setPreClosePrice(statistics.getPreClosePrice())
                .setPreDelta(statistics.getPreDelta())
                .setPreOpenInterest(statistics.getPreOpenInterest())
                .setUpperLimitPrice(statistics.getUpperLimitPrice())
                .setLowerLimitPrice(statistics.getLowerLimitPrice())
                .setTradingDay(statistics.getTradingDay())
                .setPreTradingDay(statistics.getPreTradingDay());

        // A zero previous settlement falls back to the previous close: preSettlementPrice 0 with
        // preClosePrice 12.5 gives pre 12.5, while preSettlementPrice 12.8 gives 12.8 whatever the
        // close.
        vo.pre = vo.preSettlementPrice == 0 ? vo.preClosePrice : vo.preSettlementPrice;

        vo.setHasStatistics(true);
    }

    /**
     * Because setExchangeID runs after setInstrumentID, obj ends up built from the two new IDs
     * whatever vo held before.
     */
    public void pbToVo(StaticCodeVo vo, StaticOuterClass.Static aStatic) {
        // An instrument ID containing "jd" or "JD" gets trading unit 10 when the message's unit is
        // non-zero and 1 when it is zero. Any other instrument keeps the message's unit with 0
        // replaced by 1, so unit 5 stays 5. An ID that mixes cases, such as "Jd", matches neither
        // check.
        vo.setInstrumentID(aStatic.getInstrumentID())
                .setInstrumentName(aStatic.getInstrumentName())
                .setExchangeID(aStatic.getExchangeID())
                .setExchangeName(aStatic.getExchangeName())
                .setTradingUnit(aStatic.getInstrumentID().contains("jd") || aStatic.getInstrumentID().contains("JD") ?
                        aStatic.getTradingUnit() != 0 ? 10 : 1
                        : aStatic.getTradingUnit() != 0 ? aStatic.getTradingUnit() : 1) //含jd的合约交易单位固定为10
                .setTradingVariety(aStatic.getTradingVariety())
                .setMarginRatio(aStatic.getMarginPerc())
                .setTransactionFare(aStatic.getTradingFeeExtremelyRatio())
                .setPriceNum(aStatic.getPriceDecimalBitNum())
                .setMinChangePrice(aStatic.getMinPriceChange())
                .setCodeType(aStatic.getCodeType())
                .setCodeSecondType(aStatic.getCodeSecondType());

        // Trading hours are copied into a new list only when non-empty; an empty list leaves vo's
        // earlier duration in place.
        List<Long> codeObjList = aStatic.getTradetime().getDurationList();
        if (codeObjList != null && !codeObjList.isEmpty()) {
            vo.setDuration(new ArrayList<>(codeObjList));
        }
        vo.setHasStatic(true);
        // Records the code types under obj with StockCodeTypeHelper, the same helper
        // ContractVo.getCodeType queries by its own code.market key when no static record is
        // cached.
        StockCodeTypeHelper.getInstance().onSaveCodeType(vo.getObj(), vo.getCodeType(), vo.getCodeSecondType());
    }


    @Override
    public String toString() {
        return "StaticCodeVo{" +
                "instrumentID='" + instrumentID + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", settlementPrice=" + settlementPrice +
                ", preSettlementPrice=" + preSettlementPrice +
                ", preClosePrice=" + preClosePrice +
                ", closePrice=" + closePrice +
                ", openPrice=" + openPrice +
                ", preOpenInterest=" + preOpenInterest +
                ", preDelta=" + preDelta +
                ", upperLimitPrice=" + upperLimitPrice +
                ", lowerLimitPrice=" + lowerLimitPrice +
                ", tradingDay=" + tradingDay +
                ", preTradingDay=" + preTradingDay +
                ", priceNum=" + priceNum +
                ", tradingUnit=" + tradingUnit +
                ", pre=" + pre +
                ", exchangeID='" + exchangeID + '\'' +
                ", exchangeName='" + exchangeName + '\'' +
                ", hasStatic=" + hasStatic +
                ", hasStatistics=" + hasStatistics +
                ", duration=" + duration +
                ", marginRatio=" + marginRatio +
                ", transactionFare=" + transactionFare +
                ", codeType=" + codeType +
                ", codeSecondType=" + codeSecondType +
                '}';
    }
}
