/*
 * Holds one row with Instruid, Instruname, Market, start and end times, a start price, an Updown
 * value and two type codes. getContractVO builds a ContractVo from these fields on the first call
 * and caches it. Later setters do not reach the returned contract unless setContractVO replaces or
 * clears it.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**首页热门个股 */
public class TrendStockVo implements Serializable{

    /**
     * Field names start with a capital letter, so the setters assign them without "this", because
     * the lower-case parameter names differ.
     */
    private String Instruid;// 证券
    private String Instruname;// 证券名字
    private String Market; // 证券交易所
    /**
     * Starttime and Endtime are raw longs, and nothing here converts or orders them.
     */
    private long Starttime; // 开始时间
    private long Endtime; // 结束时间
    private double Starttimeprice; // 开始价格，前收盘价
    private double Updown; // 涨跌幅
    private ContractVo contractVO;

    private int codeType = 0;
    private int codeSecondType = 0;

    /**
     * Passes Instruname, Instruid and Market in the same order SelectStockVo passes stockName,
     * stockNo and stockMarket. codeType and codeSecondType are copied only during this first
     * build.
     */
    public ContractVo getContractVO() {
        if(contractVO==null){
            contractVO = new ContractVo(Instruname,Instruid,Market);
            contractVO.setCodeType(codeType);
            contractVO.setCodeSecondType(codeSecondType);
        }
        return contractVO;
    }

    public void setContractVO(ContractVo contractVO) {
        this.contractVO = contractVO;
    }

    public String getInstruid() {
        return Instruid;
    }

    public void setInstruid(String instruid) {
        Instruid = instruid;
    }

    public String getInstruname() {
        return Instruname;
    }

    public void setInstruname(String instruname) {
        Instruname = instruname;
    }

    public String getMarket() {
        return Market;
    }

    public void setMarket(String market) {
        Market = market;
    }

    public long getStarttime() {
        return Starttime;
    }

    public void setStarttime(long starttime) {
        Starttime = starttime;
    }

    public long getEndtime() {
        return Endtime;
    }

    public void setEndtime(long endtime) {
        Endtime = endtime;
    }

    public double getStarttimeprice() {
        return Starttimeprice;
    }

    public void setStarttimeprice(double starttimeprice) {
        Starttimeprice = starttimeprice;
    }

    public double getUpdown() {
        return Updown;
    }

    public void setUpdown(double updown) {
        Updown = updown;
    }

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
}
