/*
 * Holds one row of fund-flow data for an instrument and turns its BigIn amount into display text.
 * getFunds expresses the amount in units of RMB_YI with two decimals. The two tips methods pick a
 * 万, 亿 or 万亿 suffix by size and round through FormatParser. The row also lazily builds and caches
 * a ContractVo from its name, codes and type fields.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class QuoteFundsBean implements Serializable {
    /**
     * One hundred million, written with underscores in groups of four; getFunds divides by it.
     */
    public static final long RMB_YI = 1_0000_0000;
    public static final long RMB_YI_POSITIVE = RMB_YI;
    public static final long RMB_YI_NEGATIVE = -RMB_YI;

    private String Name;
    private String ExchCode;
    private String InstCode;
    private double BigIn;
    private double TotalIn;
    private int codeType;
    private int codeSecondType;
    private ContractVo contractVo;
    private List<ContractVo> stockList;
    private double UpDown;
    private MinEvent minEvent;
    private int rank;
    private String time;
    private StockEvaluationBean evaluationBean;
    private double LastPrice;
    /**
     * setExpand is read and written only through isSetExpand and setSetExpand, and no other method
     * here uses it.
     */
    private boolean setExpand;

    //资金面板
    public String getFunds() {
        // Divides by RMB_YI and formats with the pattern 0.00, keeping the sign. For example,
        // BigIn 123,456,789 gives 1.23456789, shown as "1.23", and BigIn -50,000,000 gives
        // "-0.50".
        double num = BigIn / RMB_YI;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public String getFundsTipsWord() {
        // Chooses the unit by magnitude but divides the signed value, so the sign survives. For
        // example, -250,000,000 has magnitude 2.5e8, falls in the 亿 branch and gives -2.5 before
        // rounding. Below 1e8 the divisor is 1e4, below 1e11 it is 1e8, and from 1e11 on it is
        // 1e12, so 5e11 lands in the last branch as 0.5 with 万亿.
        double fundtmp = Math.abs(BigIn);
        if (fundtmp < (double)10000 * (double)10000) {
            return FormatParser.round2String(BigIn / (double)10000, 2) + "万";
        } else if (fundtmp < (double)10000 * (double)10000 * (double)1000) {
            return FormatParser.round2String(BigIn / ((double)10000 * (double)10000), 2) + "亿";
        } else {
            return FormatParser.round2String(BigIn / ((double)10000 * (double)10000 * (double)10000), 2) + "万亿";
        }
    }

    public String getFundsTipsWordInOut() {

        // Splits on sign instead of using Math.abs, but its bounds mirror those of
        // getFundsTipsWord, so both methods give the same text for each input. For example, -1e8
        // fails the first test here and is shown in 亿.
        double fundtmp = BigIn;

        if (fundtmp >= 0) {
            // 净流入

            if (fundtmp < (double) 10000 * (double) 10000) {
                return FormatParser.round2String(fundtmp / (double) 10000, 2) + "万";
            } else if (fundtmp < (double) 10000 * (double) 10000 * (double) 1000) {
                return FormatParser.round2String(fundtmp / ((double) 10000 * (double) 10000), 2) + "亿";
            } else {
                return FormatParser.round2String(fundtmp / ((double) 10000 * (double) 10000 * (double) 10000), 2) + "万亿";
            }
        } else {
            // 净流出 小于零

            if (fundtmp > -(double) 10000 * (double) 10000) {
                return FormatParser.round2String(fundtmp  / (double) 10000, 2) + "万";
            } else if (fundtmp > -(double) 10000 * (double) 10000 * (double) 1000) {
                return FormatParser.round2String(fundtmp  / ((double) 10000 * (double) 10000), 2) + "亿";
            } else {
                return FormatParser.round2String(fundtmp  / ((double) 10000 * (double) 10000 * (double) 10000), 2) + "万亿";
            }
        }


    }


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

    public ContractVo getContractVo() {
        // Built once from Name, InstCode, ExchCode, codeType and codeSecondType, then reused.
        // Later setter calls do not change the cached contract unless setContractVo replaces or
        // clears it.
        if (contractVo == null) {
            contractVo = new ContractVo(Name, InstCode, ExchCode);
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
        }
        return contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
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

    public List<ContractVo> getStockList() {
        return stockList;
    }

    public void setStockList(List<ContractVo> stockList) {
        this.stockList = stockList;
    }

    public MinEvent getMinEvent() {
        return minEvent;
    }

    public void setMinEvent(MinEvent minEvent) {
        this.minEvent = minEvent;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public StockEvaluationBean getEvaluationBean() {
        return evaluationBean;
    }

    public void setEvaluationBean(StockEvaluationBean evaluationBean) {
        this.evaluationBean = evaluationBean;
    }

    public void setSetExpand(boolean setExpand) {
        this.setExpand = setExpand;
    }

    public boolean isSetExpand() {
        return setExpand;
    }
}
