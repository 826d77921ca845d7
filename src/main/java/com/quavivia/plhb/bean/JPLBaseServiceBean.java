/*
 * Groups serializable row, page and tab holders as static nested classes under an outer class that
 * holds no state of its own. Apart from plain getters and setters, the two stock-row classes build
 * a cached JPContractVo from their id, exchange and name fields, and one of them also derives net
 * buying from its buy and sell sums. The paged holder keeps page counters next to a list of
 * DetailBean rows, and that list is the only link between nested classes.
 */
package com.quavivia.plhb.bean;

import com.quavivia.plhb.mvp.model.entity.JPContractVo;

import java.io.Serializable;
import java.util.List;

/**
 * 龙虎榜、营业部统计、个股统计中的实体数据封装类
 */
public class JPLBaseServiceBean implements Serializable {

    // 机构每日龙虎
    public static class DailyLongHuBangBean implements Serializable {
        /**
         * ExchangeID, InstrumentID and InstName are the three inputs getContractVo reads, so set
         * them before its first call because the object it builds is kept.
         */
        private String ExchangeID;
        private String InstrumentID;
        private String InstName;
        private double UpDown;
        private double Total;
        private double TotalBuySum;
        /**
         * BuyRatio and SalRatio are stored as given; nothing in this class recomputes them from
         * the sums or from Total.
         */
        private double BuyRatio;
        private double TotalSaleSum;
        private double SalRatio;
        private String Ms;
        /**
         * Built once by getContractVo from code, market and name.
         */
        private JPContractVo contractVo;

        public JPContractVo getContractVo() {
            // Setters run after the first call change the fields but not the cached object, and a
            // bean whose ids were never set passes nulls to the constructor.
            if (contractVo == null) {
                contractVo = new JPContractVo(getInstrumentID(), getExchangeID(), getInstName());
            }
            return contractVo;
        }

        /**
         * Derived on each call: total buy minus total sell.
         */
        public double getNetBuy() {
            // For example, 1.5e8 bought and 0.9e8 sold gives 0.6e8, and the result turns negative
            // when selling outweighs buying; nothing is cached, so setter changes show on the next
            // call.
            return getTotalBuySum() - getTotalSaleSum();
        }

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

        public String getInstName() {
            return InstName;
        }

        public void setInstName(String instName) {
            InstName = instName;
        }

        public double getUpDown() {
            return UpDown;
        }

        public void setUpDown(double upDown) {
            UpDown = upDown;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public double getTotalBuySum() {
            return TotalBuySum;
        }

        public void setTotalBuySum(double totalBuySum) {
            TotalBuySum = totalBuySum;
        }

        public double getBuyRatio() {
            return BuyRatio;
        }

        public void setBuyRatio(double buyRatio) {
            BuyRatio = buyRatio;
        }

        public double getTotalSaleSum() {
            return TotalSaleSum;
        }

        public void setTotalSaleSum(double totalSaleSum) {
            TotalSaleSum = totalSaleSum;
        }

        public double getSalRatio() {
            return SalRatio;
        }

        public void setSalRatio(double salRatio) {
            SalRatio = salRatio;
        }

        public String getMs() {
            return Ms;
        }

        public void setMs(String ms) {
            Ms = ms;
        }
    }

    // 个股统计实体
    public static class IndividualStockBean implements Serializable {
        private String Instruid;
        private String InstruName;
        private double Total;
        private int ListNum;
        private double BuySum;
        private double SellSum;
        /**
         * NetValue is a stored field, unlike DailyLongHuBangBean.getNetBuy, so setting BuySum or
         * SellSum leaves it unchanged.
         */
        private double NetValue;
        private double BuySellRatio;
        private String ExchID;
        /**
         * Has no setter; getContractVo fills it once, passing id, exchange and name in the same
         * order as DailyLongHuBangBean does.
         */
        private JPContractVo contractVo;

        public JPContractVo getContractVo() {
            if (contractVo == null) {
                contractVo = new JPContractVo(getInstruid(), getExchID(), getInstruName());
            }
            return contractVo;
        }

        public String getInstruid() {
            return Instruid;
        }

        public void setInstruid(String instruid) {
            Instruid = instruid;
        }

        public String getInstruName() {
            return InstruName;
        }

        public void setInstruName(String instruName) {
            InstruName = instruName;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public int getListNum() {
            return ListNum;
        }

        public void setListNum(int listNum) {
            ListNum = listNum;
        }

        public double getBuySum() {
            return BuySum;
        }

        public void setBuySum(double buySum) {
            BuySum = buySum;
        }

        public double getSellSum() {
            return SellSum;
        }

        public void setSellSum(double sellSum) {
            SellSum = sellSum;
        }

        public double getNetValue() {
            return NetValue;
        }

        public void setNetValue(double netValue) {
            NetValue = netValue;
        }

        public double getBuySellRatio() {
            return BuySellRatio;
        }

        public void setBuySellRatio(double buySellRatio) {
            BuySellRatio = buySellRatio;
        }

        public String getExchID() {
            return ExchID;
        }

        public void setExchID(String exchID) {
            ExchID = exchID;
        }
    }

    public static class TradingDayBean implements Serializable {
        /**
         * Trade day in seconds.
         */
        private long TradeDay;

        public long getTradeDay() {
            return TradeDay;
        }

        public void setTradeDay(long tradeDay) {
            TradeDay = tradeDay;
        }
    }

    public static class SalesDepartmentStatisticsBean implements Serializable {
        /**
         * Page counters are stored as received; nothing here checks that PageNum stays within
         * TotalPage or that Detail holds at most PageSize rows.
         */
        private int TotalPage;
        private int PageSize;
        private int PageNum;
        /**
         * Null until setDetail runs; getDetail returns this same list object, so a caller that
         * edits it edits the bean's contents.
         */
        private List<DetailBean> Detail;

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int totalPage) {
            TotalPage = totalPage;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getPageNum() {
            return PageNum;
        }

        public void setPageNum(int pageNum) {
            PageNum = pageNum;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> detail) {
            Detail = detail;
        }
    }

    public static class DetailBean implements Serializable {
        private String SecName; //营业部名称
        private int ListNum; // 上榜次数
        private int BuyNum; // 买入个股数
        private int SellNum; // 卖出个股数
        /**
         * Total is kept as given and is not checked against BuyAmount plus SellAmount.
         */
        private double Total; // 买卖总额
        private double BuyAmount; // 总买入额
        private double SellAmount; // 总卖出额
        private int BOCode;

        public String getSecName() {
            return SecName;
        }

        public void setSecName(String secName) {
            SecName = secName;
        }

        public int getListNum() {
            return ListNum;
        }

        public void setListNum(int listNum) {
            ListNum = listNum;
        }

        public int getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(int buyNum) {
            BuyNum = buyNum;
        }

        public int getSellNum() {
            return SellNum;
        }

        public void setSellNum(int sellNum) {
            SellNum = sellNum;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public double getBuyAmount() {
            return BuyAmount;
        }

        public void setBuyAmount(double buyAmount) {
            BuyAmount = buyAmount;
        }

        public double getSellAmount() {
            return SellAmount;
        }

        public void setSellAmount(double sellAmount) {
            SellAmount = sellAmount;
        }

        public int getBOCode() {
            return BOCode;
        }

        /**
         * The parameter shares the field's name, so this. is needed to reach the field.
         */
        public void setBOCode(int BOCode) {
            this.BOCode = BOCode;
        }
    }

    // 市场、时间范围等类型tab
    public static class LongHuBangTabTypeBean implements Serializable {
        private String name;
        private String type;
        /**
         * Each tab object holds only its own flag; nothing here clears the flag on other tabs, so
         * code that moves the selection has to reset the rest.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
