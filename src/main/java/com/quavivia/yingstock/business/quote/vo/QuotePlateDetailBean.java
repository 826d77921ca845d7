/*
 * Holds the quote detail for one group of stocks: rise, flat and fall counts, turnover, volume,
 * big-order inflow and outflow, price and change, a constituent list, minute data and a rank.
 * Besides plain accessors it derives display values. It computes the rising ratio from Z, P and D,
 * gives two-decimal strings in units of 1e8, and gives scaled fund-flow texts with 万, 亿 or 万亿
 * appended. getContractVo builds its ContractVo lazily from Name, InstCode, ExchCode and the two
 * code types, so those must be set before its first call.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class QuotePlateDetailBean implements Serializable{
    private double zhangGuBi;//当前比率(0 - 1)

    /**
     * Computes Z / (Z + P + D) afresh on each call: with 30 up, 5 flat and 15 down it returns 30 /
     * 50 = 0.6, and when all three counts are 0 the double division gives NaN.
     */
    public double getZhangGuBi() {
        return getZ() / (getZ() + getP() + getD()) ;
    }


    private String Name;

    public String getMaxUpInstruName() {
        return MaxUpInstruName;
    }

    public void setMaxUpInstruName(String maxUpInstruName) {
        MaxUpInstruName = maxUpInstruName;
    }

    private String MaxUpInstruName;

    public double getThreeMinsUpdown() {
        return ThreeMinsUpdown;
    }

    public void setThreeMinsUpdown(double threeMinsUpdown) {
        ThreeMinsUpdown = threeMinsUpdown;
    }

    private double ThreeMinsUpdown; // 3分钟涨跌幅
    public double getMainOut() {
        return MainOut;
    }

    public void setMainOut(double mainOut) {
        MainOut = mainOut;
    }

    private double MainOut; //大单流出

    public double getZ() {
        return Z;
    }

    public void setZ(double z) {
        this.Z = z;
    }

    /**
     * Kept as a double, like P and D, so the ratio in getZhangGuBi divides in floating point
     * instead of truncating to 0.
     */
    private double Z; //上涨家数

    public double getD() {
        return D;
    }

    public void setD(double d) {
        this.D = d;
    }

    private double D;//下跌家数
    public double getP() {
        return P;
    }

    public void setP(double p) {
        this.P = p;
    }

    private double P;//平盘家数
    private String ExchCode;//交易市场代码

    public double getTurnoverRate() {
        return TurnoverRate;
    }

    public void setTurnoverRate(double turnoverRate) {
        TurnoverRate = turnoverRate;
    }

    private double TurnoverRate;//换手率

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double mAmount) {
        this.Amount = mAmount;
    }

    private double Amount;//总成交额

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    private double Volume;//总成交量

    private double BigIn;//主力流入

    /**
     * Scales BigIn to units of 1e8 and formats it with pattern 0.00 using the default locale's
     * symbols: 123456789 becomes 1.23456789 and prints as 1.23.
     */
    public String getFunds() {
        double funds = BigIn / 1e8;
        String style = "0.00";
        return new DecimalFormat(style).format(funds);
    }

    /**
     * Same 1e8 scaling and 0.00 pattern as getFunds, applied to MainOut; a negative value keeps
     * its minus sign.
     */
    public String getLiuChu() {
        double outflow = MainOut / 1e8;
        String style = "0.00";
        return new DecimalFormat(style).format(outflow);
    }

    /**
     * Same 1e8 scaling and 0.00 pattern, applied to Amount.
     */
    public String getChengJiaoE() {
        double turnover = Amount / 1e8;
        String style = "0.00";
        return new DecimalFormat(style).format(turnover);
    }

    /**
     * Volume also goes through the 1e8 divisor, so 250000000 shows as 2.50.
     */
    public String getChengJiaoLiang() {
        double volume = Volume / 1e8;
        String style = "0.00";
        return new DecimalFormat(style).format(volume);
    }

    /**
     * Unit divisors for the fund texts: RMB_WAN is 10^4 and RMB_YI is 10^8, while the signed pair
     * supplies the bounds for the two branches of getFundsTipsWordInOut.
     */
    public static final long RMB_WAN = 10000;
    public static final long RMB_YI = 100_000_000;
    public static final long RMB_YI_POSITIVE = 100_000_000;
    public static final long RMB_YI_NEGATIVE = -100_000_000;

    /**
     * Picks the unit from the absolute size of BigIn but divides the signed value, so the sign
     * survives. For example, -250000000 has magnitude 2.5e8, which is at least 1e8 and below 1000
     * * 1e8, so -2.5 goes to round2String with 2 decimals and 亿 is appended.
     */
    public String getFundsTipsWord(){
        double funds = Math.abs(BigIn);
        // Below 1e8 in magnitude the value is shown in 万, so 35000000 is divided by 10000 to 3500
        // before 万 is appended.
        if (funds < RMB_YI){
            return FormatParser.round2String((BigIn / RMB_WAN), 2) + "万";
        } else if (funds < 1000 * RMB_YI){
            return FormatParser.round2String((BigIn / 1e8), 2) + "亿";
        } else {
            // From 1e11 upward the divisor is 1e12, so 2e12 becomes 2 before 万亿 is appended.
            return FormatParser.round2String((BigIn / (1e8 * 10000)), 2) + "万亿";
        }
    }

    /**
     * Uses the same three units as getFundsTipsWord but chooses them by testing the signed value
     * against positive or negative bounds in separate branches; zero falls into the non-negative
     * branch and shows in 万.
     */
    public String getFundsTipsWordInOut(){
        //正负两种情况分别格式化
        double funds = BigIn;
        if(funds>=0){
            if (funds < RMB_YI){
                return FormatParser.round2String((funds / RMB_WAN), 2) + "万";
            } else if (funds < 1000 * RMB_YI){
                return FormatParser.round2String((funds / 1e8), 2) + "亿";
            } else {
                return FormatParser.round2String((funds / (1e8 * 10000)), 2) + "万亿";
            }
        }else{
            // Negative values mirror the positive thresholds: -5e7 is above -1e8 and shows as
            // -5000 万, while -3e8 fails that test, passes the -1e11 test and shows as -3 亿.
            if (funds > RMB_YI_NEGATIVE){
                return FormatParser.round2String((funds / RMB_WAN), 2) + "万";
            } else if (funds > 1000 * RMB_YI_NEGATIVE){
                return FormatParser.round2String((funds / 1e8), 2) + "亿";
            } else {
                return FormatParser.round2String((funds / (1e8 * 10000)), 2) + "万亿";
            }
        }
    }

    private String InstCode;//交易代码

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getExchCode() {
        return ExchCode;
    }

    public void setExchCode(String exchCode) {
        ExchCode = exchCode;
    }

    public String getInstCode() {
        return InstCode;
    }

    public void setInstCode(String instCode) {
        InstCode = instCode;
    }

    public double getBigIn() {
        return BigIn;
    }

    public void setBigIn(double bigIn) {
        BigIn = bigIn;
    }

    public double getTotalIn() {
        return TotalIn;
    }

    public void setTotalIn(double totalIn) {
        TotalIn = totalIn;
    }

    private double TotalIn; //资金流入
    private double UpDown;//涨跌
    private double LastPrice;//现价

    public double getUpDown() {
        return UpDown;
    }

    public void setUpDown(double upDown) {
        UpDown = upDown;
    }

    public double getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(double lastPrice) {
        LastPrice = lastPrice;
    }


    private ContractVo contractVo;

    /**
     * Built on the first call from Name, InstCode, ExchCode, codeType and codeSecondType and then
     * cached. Later setter calls on those fields do not reach the cached object unless
     * setContractVo replaces it, or sets it to null so the next call rebuilds.
     */
    public ContractVo getContractVo() {
        if(contractVo == null){
            contractVo = new ContractVo(Name,InstCode,ExchCode);
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
        }
        return contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }

    private int codeType;//代码大类
    private int codeSecondType;//代码小类


    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeSecondType() {
        return codeSecondType;
    }

    public void setCodeSecondType(int codeSecondType) {
        this.codeSecondType = codeSecondType;
    }

    private List<ContractVo> stockList;// 成分股列表

    public List<ContractVo> getStockList() {
        return stockList;
    }

    public void setStockList(List<ContractVo> stockList) {
        this.stockList = stockList;
    }

    private MinEvent minEvent;

    public MinEvent getMinEvent() {
        return minEvent;
    }

    public void setMinEvent(MinEvent minEvent) {
        this.minEvent = minEvent;
    }

    private int rank;//用于排名


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
