/*
 * Response page for a stock filter query: page number, total count and a list of InfoDetail rows.
 * Each row holds one instrument's quote, multi-period change and fundamental figures as doubles.
 * Gson maps JSON keys to these fields, with explicit names where a key starts with a digit.
 * InstCode is split into a code and a market on demand, and those parts seed a lazily cached
 * ContractVo.
 */
package com.quavivia.yingstock.xigua.select;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class FStockPickerFilterStockBean implements Serializable {

    /**
     * The page this response covers and the total number of matching stocks across all pages.
     */
    private int CurrentPage;
    private int TotalNum;
    private List<InfoDetail> Infos;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public List<InfoDetail> getInfos() {
        return Infos;
    }

    public void setInfos(List<InfoDetail> infos) {
        Infos = infos;
    }

    /**
     * One stock row. Change and ratio fields hold fractions that the list item multiplies by 100
     * for display, and their sign picks the text color there.
     */
    public static class InfoDetail implements Serializable {

        private String InstCode;
        private double DPS;//每股派息
        private String InstName;
        private double LASTPRICE;
        private double UPDOWN;
        @SerializedName(value = "5DAYUPDOWN")
        private double DAY5UPDOWN;
        @SerializedName(value = "20DAYUPDOWN")
        private double DAY20UPDOWN;
        @SerializedName(value = "60DAYUPDOWN")
        private double DAY60UPDOWN;
        private double YEARUPDOWN;
        /**
         * Divided by 100 by the list item before display.
         */
        private double VOLUME;
        private double AMOUNT;
        private double TURNOVERRATE;
        private double TOTVAL;
        private double PERATIO;//市盈率TTM
        private double PESTATICRATIO;//市盈率(静)
        private double DPSRATIO;//股息率
        private double ALRATIO;//资产负债率
        private double NETPROFIT;//净利润TTM
        private double NETPROFITCS;//净利润TTM同比
        private double NETPROFITRATIO;//净利润率
        private double RETURNONEQUITY;//ROE
        private double TURNOVER;//营业收入TTM

        private ContractVo contractVo;
        private double TURNOVERCS;//营业收入TTM同比

        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
        }

        /**
         * Built once from name, code and market, then cached. Later changes to InstCode or
         * InstName do not reach it unless setContractVo replaces it.
         */
        public ContractVo getContractVo() {
            if (contractVo == null) {
                contractVo = new ContractVo(InstName, getCode(), getMarket());
            }
            return contractVo;
        }

        /**
         * Returns the part before the dot only when InstCode has exactly one dot: "000001.SZ"
         * gives "000001", while "000001" or "A.B.C" give "". The dot is escaped because split
         * takes a regex.
         */
        public String getCode() {
            if (!TextUtils.isEmpty(InstCode)) {
                String[] split = InstCode.split("\\.");
                if (split.length == 2) {
                    return split[0];
                }
            }
            return "";
        }

        /**
         * Same split as getCode, taking the part after the dot: "000001.SZ" gives "SZ". Any other
         * shape gives "", and the list item then hides the market badge.
         */
        public String getMarket() {
            if (!TextUtils.isEmpty(InstCode)) {
                String[] split = InstCode.split("\\.");
                if (split.length == 2) {
                    return split[1];
                }
            }
            return "";
        }

        public double getDPS() {
            return DPS;
        }

        public void setDPS(double DPS) {
            this.DPS = DPS;
        }



        public String getInstCode() {
            return InstCode;
        }

        public void setInstCode(String InstCode) {
            this.InstCode = InstCode;
        }

        public String getInstName() {
            return InstName;
        }

        public void setInstName(String InstName) {
            this.InstName = InstName;
        }

        public double getLASTPRICE() {
            return LASTPRICE;
        }

        public void setLASTPRICE(double LASTPRICE) {
            this.LASTPRICE = LASTPRICE;
        }

        public double getUPDOWN() {
            return UPDOWN;
        }

        public void setUPDOWN(double UPDOWN) {
            this.UPDOWN = UPDOWN;
        }

        public double getDAY5UPDOWN() {
            return DAY5UPDOWN;
        }

        public void setDAY5UPDOWN(double DAY5UPDOWN) {
            this.DAY5UPDOWN = DAY5UPDOWN;
        }

        public double getDAY20UPDOWN() {
            return DAY20UPDOWN;
        }

        public void setDAY20UPDOWN(double DAY20UPDOWN) {
            this.DAY20UPDOWN = DAY20UPDOWN;
        }

        public double getDAY60UPDOWN() {
            return DAY60UPDOWN;
        }

        public void setDAY60UPDOWN(double DAY60UPDOWN) {
            this.DAY60UPDOWN = DAY60UPDOWN;
        }

        public double getYEARUPDOWN() {
            return YEARUPDOWN;
        }

        public void setYEARUPDOWN(double YEARUPDOWN) {
            this.YEARUPDOWN = YEARUPDOWN;
        }

        public double getVOLUME() {
            return VOLUME;
        }

        public void setVOLUME(double VOLUME) {
            this.VOLUME = VOLUME;
        }

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public double getTURNOVERRATE() {
            return TURNOVERRATE;
        }

        public void setTURNOVERRATE(double TURNOVERRATE) {
            this.TURNOVERRATE = TURNOVERRATE;
        }

        public double getTOTVAL() {
            return TOTVAL;
        }

        public void setTOTVAL(double TOTVAL) {
            this.TOTVAL = TOTVAL;
        }

        public double getPERATIO() {
            return PERATIO;
        }

        public void setPERATIO(double PERATIO) {
            this.PERATIO = PERATIO;
        }

        public double getPESTATICRATIO() {
            return PESTATICRATIO;
        }

        public void setPESTATICRATIO(double PESTATICRATIO) {
            this.PESTATICRATIO = PESTATICRATIO;
        }



        public double getDPSRATIO() {
            return DPSRATIO;
        }

        public void setDPSRATIO(double DPSRATIO) {
            this.DPSRATIO = DPSRATIO;
        }

        public double getALRATIO() {
            return ALRATIO;
        }

        public void setALRATIO(double ALRATIO) {
            this.ALRATIO = ALRATIO;
        }

        public double getNETPROFIT() {
            return NETPROFIT;
        }

        public void setNETPROFIT(double NETPROFIT) {
            this.NETPROFIT = NETPROFIT;
        }

        public double getNETPROFITCS() {
            return NETPROFITCS;
        }

        public void setNETPROFITCS(double NETPROFITCS) {
            this.NETPROFITCS = NETPROFITCS;
        }

        public double getNETPROFITRATIO() {
            return NETPROFITRATIO;
        }

        public void setNETPROFITRATIO(double NETPROFITRATIO) {
            this.NETPROFITRATIO = NETPROFITRATIO;
        }

        public double getRETURNONEQUITY() {
            return RETURNONEQUITY;
        }

        public void setRETURNONEQUITY(double RETURNONEQUITY) {
            this.RETURNONEQUITY = RETURNONEQUITY;
        }

        public double getTURNOVER() {
            return TURNOVER;
        }

        public void setTURNOVER(double TURNOVER) {
            this.TURNOVER = TURNOVER;
        }

        public double getTURNOVERCS() {
            return TURNOVERCS;
        }

        public void setTURNOVERCS(double TURNOVERCS) {
            this.TURNOVERCS = TURNOVERCS;
        }
    }
}
