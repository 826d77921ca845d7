/*
 * Collects string code constants and serializable row beans for rank and statistics data. The
 * constant classes supply sort keys, a sort direction flag, market codes, period and exchange
 * filters and table header codes, while the beans carry daily list rows, per-stock statistics, a
 * trading day and paginated sales-department statistics with their top stocks. DailyLongHuBangBean
 * and IndividualStockBean each turn their instrument name, code and exchange into a ContractVo on
 * first request and cache it. Several header codes equal field names of DetailBean and
 * IndividualStockBean. Apart from that ContractVo and DailyLongHuBangBean's net buy, every bean
 * only stores what it is given.
 */
package com.quavivia.yingstock.xigua.bean;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

/**
 * 龙虎榜、基础服务、机构席位、营业部统计中的实体数据封装类
 */
public class BaseServiceBean implements Serializable {
    // 排序
    public static class RankSortType implements Serializable{
        /** 涨跌幅 */
        public static final String UPDOWN = "UPDOWN";
        /** 涨跌速 */
        public static final String UPDOWNSPEED = "UPDOWNSPEED";
        /** 最新价 */
        public static final String LASTPRICE = "LASTPRICE";
        /** 成交额 */
        public static final String AMOUNT = "AMOUNT";
        /** 净买入 */
        public static final String NETBIGIN = "NETBIGIN";
        /** 今年涨跌幅 */
        public static final String UPDOWNCURRYEAR = "UPDOWNCURRYEAR";
        /** 近5日涨跌幅 */
        public static final String UPDOWN5D = "UPDOWN5D";
        /** 近10日涨跌幅 */
        public static final String UPDOWN10D = "UPDOWN10D";
        /** 近20日涨跌幅 */
        public static final String UPDOWN20D = "UPDOWN20D";
        /** 近60日涨跌幅 */
        public static final String UPDOWN60D = "UPDOWN60D";
        /** 近120日涨跌幅 */
        public static final String UPDOWN120D = "UPDOWN120D";
        /** 市盈率（动） */
        public static final String PERATIO = "PERATIO";
        /** 换手率 */
        public static final String TURNRATE = "TURNRATE";
        /** 振幅 */
        public static final String AMPLITUDE = "AMPLITUDE";
        /**
         * 上升
         */
        public static final String UP = "1";
        /**
         * 下降
         */
        public static final String DOWN = "0";
    }

    // 市场代码
    public static class MarketTypeCode implements Serializable {
        /**
         * STOCK.SH
         */
        public static final String MARKET_STOCK_SH = "STOCK.SH";
        /**
         * STOCK.SZ
         */
        public static final String MARKET_STOCK_SZ = "STOCK.SZ";
        /**
         * STOCK.SHSZ
         */
        public static final String MARKET_STOCK_SHSZ = "STOCK.SHSZ";

        /**
         * HSGT.SHSZ (和其他市场联合使用
         */
        public static final String MARKET_HSGT_SHSZ = "HSGT.SHSZ";

        /**
         * MAIN.SHSZ (主板
         */
        public static final String MARKET_MAIN_SHSZ = "MAIN.SHSZ";

        /**
         * SHSZCYB (创业板
         */
        public static final String MARKET_SHSZCYB = "SHSZCYB";

        /**
         * SHSZKCB (科创版
         */
        public static final String MARKET_SHSZKCB = "SHSZKCB";

        /**
         * 沪深300
         */
        public static final String MARKET_HS300SH = "000300.SH";

        /**
         * 上证50
         */
        public static final String MARKET_SZ50SH = "000016.SH";

        /**
         * 中证500
         */
        public static final String MARKET_ZZ500SH = "000905.SH";

        /**
         * RZRQ.SHSZ(融资融券
         */
        public static final String MARKET_RZRQ_SHSZ = "RZRQ.SHSZ";
    }

    // 时间类型tab代码
    public static class TypeCode implements Serializable {
        /**
         * severyfin_onemon
         */
        public static final String TYPE_LAST_ONE_MONTHS = "1";
        /**
         * severyfin_threemon
         */
        public static final String TYPE_LAST_THREE_MONTHS = "3";
        /**
         * severyfin_sixmon
         */
        public static final String TYPE_LAST_SIX_MONTHS = "6";
        /**
         * severyfin_oneyear
         */
        public static final String TYPE_LAST_ONE_YEAR = "12";

        /**
         * Holds "1", the same string as TYPE_LAST_ONE_MONTHS, so a map or switch keyed on the raw
         * value cannot tell the two apart; the period codes above carry their month count as text
         * ("1", "3", "6", "12"), while TYPE_ALL, TYPE_SH and TYPE_SZ run 1, 2, 3.
         */
        public static final String TYPE_ALL = "1";
        /**
         * 沪股
         */
        public static final String TYPE_SH = "2";

        /**
         * 深股
         */
        public static final String TYPE_SZ = "3";
    }

    // 营业部统计表头文字
    public static class TabHeaderCode implements Serializable {
        /**
         * Codes "1" to "7" reuse digit strings that also appear in TypeCode and RankSortType.UP,
         * so a code here is only meaningful when compared with other codes of this class.
         */
        public static final String CODE_ZDF = "1";
        public static final String CODE_NET_BUY = "2";
        public static final String CODE_DESCRIPTION = "3";
        public static final String CODE_TOTAL_BUY = "4";
        public static final String CODE_TOTAL_BUY_RATIO = "5";
        public static final String CODE_TOTAL_SELL = "6";
        public static final String CODE_TOTAL_SELL_RATIO = "7";


        // 营业部
        public static final String CODE_SALE_LISTNUM = "ListNum";
        /**
         * With CODE_SALE_LISTNUM above, these values spell DetailBean's field names exactly, case
         * included: ListNum, BuyNum, SellNum, Total, BuyAmount and SellAmount.
         */
        public static final String CODE_SALE_BUYNUM = "BuyNum";
        public static final String CODE_SALE_SELLNUM = "SellNum";
        public static final String CODE_SALE_TOTAL = "Total";
        public static final String CODE_SALE_BUYAMOUNT = "BuyAmount";
        public static final String CODE_SALE_SELLAMOUNT = "SellAmount";


        // 机构个股统计
        public static final String CODE_STOCK_BUYSUM = "BuySum";
        /**
         * Together with CODE_STOCK_BUYSUM these match IndividualStockBean's BuySum, SellSum and
         * NetValue fields; that bean's Total, ListNum and BuySellRatio have no code here.
         */
        public static final String CODE_STOCK_SELLSUM = "SellSum";
        public static final String CODE_STOCK_NETVALUE = "NetValue";
    }

    // 机构每日龙虎
    public static class DailyLongHuBangBean implements Serializable {
//ExchangeID   string     市场代码= ENUM.EXCHANGE > FUND.E  深股通
//        InstrumentID string     合约代码
//        InstName     string     合约中文名称
//        UpDown       float      涨跌幅
//        Total        float      买入和总营业额占当日市场总交易额的比例
//        TotalBuySum  float      总买入金额
//        BuyRatio     float      买入占当日总交易额的比例
//        TotalSaleSum float      总卖出金额
//        SalRatio     float      卖出占当日总交易额的比例
//        Ms           string     上榜原因 如: 无价格涨跌幅限制的证券|0.000：当日无价格涨幅限制股票AB盘异常波动，累计涨幅偏离值达到12%

        private String ExchangeID;
        /**
         * Identity fields are Strings; every amount and ratio is a double that stays 0.0 until
         * set, so a value the source omits reads the same as a real zero.
         */
        private String InstrumentID;
        private String InstName;
        private double UpDown;
        private double Total;
        private double TotalBuySum;
        private double BuyRatio;
        private double TotalSaleSum;
        private double SalRatio;
        private String Ms;
        /**
         * Cache for getContractVo; once built it is not refreshed, so later changes to the name,
         * ID, exchange or type codes do not reach it unless setContractVo clears or replaces it.
         */
        private ContractVo contractVo;
        /**
         * Both type codes default to 0; if getContractVo runs before they are set, the cached
         * ContractVo keeps 0 for both.
         */
        private int codeType;
        private int codeSecondType;

        /**
         * Builds the ContractVo on the first call from InstName, InstrumentID and ExchangeID, in
         * that constructor order, then copies both type codes into it; every later call returns
         * that same instance.
         */
        public ContractVo getContractVo() {
            if (contractVo == null){
                contractVo = new ContractVo(getInstName(), getInstrumentID(), getExchangeID());
                contractVo.setCodeType(codeType);
                contractVo.setCodeSecondType(codeSecondType);
            }
            return contractVo;
        }

        /**
         * Replaces the cache directly; passing null makes the next getContractVo rebuild from the
         * current fields.
         */
        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
        }

        /**
         * Derived on each call rather than stored: TotalBuySum minus TotalSaleSum, e.g. 1,500,000
         * bought and 900,000 sold gives 600,000; a negative result means more was sold than
         * bought, and with neither set it is 0.0.
         */
        public double getNetBuy(){
            return getTotalBuySum() - getTotalSaleSum();
        }

        public String getExchangeID() {
            return ExchangeID;
        }

        /**
         * Setters assign the capitalized fields without this. because each lower-case parameter is
         * a different identifier from its field.
         */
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

    // 个股统计实体
    public static class IndividualStockBean implements Serializable {
//        Instruid    string     合约代码
//        InstruName  string     合约中文名称
//        Total       float        买入次数
//        ListNum     int    上榜次数
//        BuySum      float        买入数
//        SellSum     float        卖出数
//        NetValue    float        净额
//        BuySellRatio float        买入卖出比
//        ExchID      string     市场代码

        private String Instruid;
        /**
         * Holds the same kind of instrument identity as DailyLongHuBangBean under different names:
         * Instruid, InstruName and ExchID.
         */
        private String InstruName;
        private double Total;
        private int ListNum;
        private double BuySum;
        private double SellSum;
        /**
         * NetValue is stored as given; unlike DailyLongHuBangBean.getNetBuy, nothing here derives
         * it from BuySum and SellSum.
         */
        private double NetValue;
        /**
         * Likewise stored, not computed from BuySum and SellSum, so no division by a zero SellSum
         * happens in this class.
         */
        private double BuySellRatio;
        private String ExchID;
        private ContractVo contractVo;
        private int codeType;
        private int codeSecondType;

        /**
         * Same lazy build as DailyLongHuBangBean: InstruName, Instruid and ExchID go to the
         * constructor on the first call, the two type codes are copied in, and the result is
         * cached until setContractVo replaces it.
         */
        public ContractVo getContractVo() {
            if (contractVo == null){
                contractVo = new ContractVo(getInstruName(), getInstruid(), getExchID());
                contractVo.setCodeType(codeType);
                contractVo.setCodeSecondType(codeSecondType);
            }
            return contractVo;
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

        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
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
         * The trading day is a plain int; no date format or range is checked here, and it is 0
         * until set.
         */
        private int TradeDay;

        public int getTradeDay() {
            return TradeDay;
        }

        public void setTradeDay(int tradeDay) {
            TradeDay = tradeDay;
        }
    }

    /**
     * One page of sales-department results: TotalPage, PageSize and PageNum describe the paging
     * and Detail holds the rows; none of the counts is checked against the list size.
     */
    public static class SalesDepartmentStatisticsBean implements Serializable {
        private int TotalPage;
        private int PageSize;
        private int PageNum;
        /**
         * Row list for this page; null until set, and the getter returns this same reference.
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

    /**
     * Per-department row whose counts are ints and amounts doubles, all zero until set; no member
     * derives one value from another.
     */
    public static class DetailBean implements Serializable {
        private String SecName; //营业部名称
        private int ListNum; // 上榜次数
        private int BuyNum; // 买入个股数
        private int SellNum; // 卖出个股数
        /**
         * Stored as received; nothing in this class adds BuyAmount and SellAmount to produce it.
         */
        private double Total; // 买卖总额(计算后得出)
        private double BuyAmount; // 总买入额
        private double SellAmount; // 总卖出额
        /**
         * List size is not enforced here, so callers must not assume exactly five entries, or any.
         */
        private List<TopInfoBean> TopInfo; // 成交金额较大的前5名股票
        private int BOCode;

        /**
         * No range or scale is applied to the win rate; it is kept exactly as set.
         */
        private double WinRate; // 胜率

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

        public List<TopInfoBean> getTopInfo() {
            return TopInfo;
        }

        public void setTopInfo(List<TopInfoBean> topInfo) {
            TopInfo = topInfo;
        }

        public double getWinRate() {
            return WinRate;
        }

        public void setWinRate(double winRate) {
            WinRate = winRate;
        }

        public int getBOCode() {
            return BOCode;
        }

        /**
         * this. is needed because the parameter shares the field's name; without it the assignment
         * would only reassign the parameter.
         */
        public void setBOCode(int BOCode) {
            this.BOCode = BOCode;
        }
    }

    /**
     * Entry type for DetailBean.TopInfo; unlike the two beans above that carry instrument
     * identity, it offers no ContractVo helper and keeps only exchange, code, name and net buy.
     */
    public static class TopInfoBean implements Serializable {
        private String ExchangeID; //市场代码
        private String InstrumentID; //合约代码
        private String InstName; //合约中文名称
        /**
         * Net buy is a stored value, not computed from buy and sell totals as
         * DailyLongHuBangBean.getNetBuy does.
         */
        private double Netbuy; //净买入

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

        public double getNetbuy() {
            return Netbuy;
        }

        public void setNetbuy(double netbuy) {
            Netbuy = netbuy;
        }
    }
}
