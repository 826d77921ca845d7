/*
 * Process-wide cache for the quote-list screens. It holds the current group code, a refresh flag,
 * tab header lists, group lists, self-selected stocks keyed by group code and plate detail lists,
 * and it turns one quote field of a contract into display text. Callers get the single instance
 * from getInstance and then read and write its state through plain getters and setters. Nothing
 * beyond instance creation is synchronized. The tab header setters refill the lists they already
 * hold, while the plate and stock setters store the caller's list itself, so the caller and the
 * cache share it afterwards.
 */
package com.quavivia.yingstock.xigua.quote.cache;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.libs.core.common.utils.ListUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

/**
 * 行情列表相关的缓存单例
 */
public class StockListCache {

    public static final String ALL_LABEL = "全部";
    public static final String RECENT_BROWSE_LABEL = "最近浏览";
    
    //条数限制
    public static final int MAX_ITEMS = 50;
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile StockListCache instance;
    //当前分组
    private String currentGroup;

    //自选标签列表
    private List<SelfStockListTabHeaderBean> tabHeaders = new ArrayList<>();

    //其他表头
    private List<SelfStockListTabHeaderBean> otherTabHeaders = new ArrayList<>();
    //分组数据
    private List<SelfManagerGroupBean> managerGroups = new ArrayList<>();

    private List<SelfManagerGroupBean> managerGroupsBackup =  new ArrayList<>();

    //按分组保存的自选数据
    private Map<String, List<SelfStockVo>> selfStocksByGroup = new HashMap<>();
    //全部自选
    private List<SelfStockVo> selfStocks = new ArrayList<>();
    //全部分组
    private List<SelfManagerGroupBean> managerGroupsTemp = new ArrayList<>();
    //全部自选列表头
    private List<SelfStockListTabHeaderBean> headerTabsTemp = new ArrayList<>();
    //是否正在刷新
    private boolean refreshing = false;
    //板块缓存
    private List<QuotePlateDetailBean> plateDetails = new ArrayList<>();
    private List<QuotePlateDetailBean> plateDetailsSecondary = new ArrayList<>();
    private List<QuotePlateDetailBean> plateDetailsExtra = new ArrayList<>();

    /**
     * Plate lists stored under caller-chosen keys; a second put with the same key replaces the
     * earlier list.
     */
    private HashMap<String, List<QuotePlateDetailBean>> plateDetailsByKey = new HashMap<>();

    private List<SelfStockVo> selfStockSnapshot = new ArrayList<>();
    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private StockListCache() {

    }
    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating their own instance.
     */
    public static StockListCache getInstance() {
        if (instance == null) {
            synchronized (StockListCache.class) {
                if (instance == null) {
                    instance = new StockListCache();
                }
            }
        }
        return instance;
    }

    /**
     * 切换当前分组
     */
    public void switchGroup(String toGroupCode){
        // The refreshing flag is cleared before the group changes, so the new group never inherits
        // an in-progress refresh state from the previous one.
        setRefreshing(false);
        setCurrentGroup(toGroupCode);
    }

    public void setCurrentGroup(String group) {
        this.currentGroup = group;
    }

    public String getCurrentGroup() {
        return currentGroup;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {

        this.refreshing = refreshing;
    }

    public List<QuotePlateDetailBean> getPlateDetails() {
        return plateDetails;
    }

    /**
     * Stores the given list reference into plateDetails despite the parameter's name; later
     * changes the caller makes to that list show up here.
     */
    public void setPlateDetails(List<QuotePlateDetailBean> plateDetailsSecondary) {
        this.plateDetails = plateDetailsSecondary;
    }

    public List<QuotePlateDetailBean> getPlateDetailsSecondary() {
        return plateDetailsSecondary;
    }

    /**
     * Stores the given list reference into plateDetailsSecondary; the parameter name and the field
     * it fills differ, as in setPlateDetails.
     */
    public void setPlateDetailsSecondary(List<QuotePlateDetailBean> plateDetails) {
        this.plateDetailsSecondary = plateDetails;
    }

    public List<QuotePlateDetailBean> getPlateDetailsExtra() {
        return plateDetailsExtra;
    }

    public void setPlateDetailsExtra(List<QuotePlateDetailBean> plateDetailsExtra) {
        this.plateDetailsExtra = plateDetailsExtra;
    }

    public void putPlateDetails(List<QuotePlateDetailBean> beanList, String key){
        plateDetailsByKey.put(key, beanList);
    }

    /**
     * Returns null both when the key was never put and when it was put with a null list, so
     * callers must null-check the result.
     */
    public List<QuotePlateDetailBean> getPlateDetailsByKey(String key){
        if (plateDetailsByKey.containsKey(key)) {
            return plateDetailsByKey.get(key);
        }
        return null;
    }

    public List<SelfStockListTabHeaderBean> getTabHeaders() {
        return tabHeaders;
    }

    /**
     * This refills the existing list instead of replacing it, so references obtained from
     * getTabHeaders see the new contents. Input that ListUtils treats as empty leaves the headers
     * empty.
     */
    public void setTabHeaders(List<SelfStockListTabHeaderBean> tabHeaders) {
        // Clearing first means stale headers never survive, even when the new input is null or
        // empty.
        this.tabHeaders.clear();

        if (!ListUtils.isEmpty(tabHeaders)) {
            this.tabHeaders.addAll(tabHeaders);
        }
    }

    /**
     * Same refill-in-place rule as setTabHeaders: the held list object stays the same and empty
     * input leaves it empty.
     */
    public void setOtherTabHeaders(List<SelfStockListTabHeaderBean> tabHeaders) {
        this.otherTabHeaders.clear();
        if (!ListUtils.isEmpty(tabHeaders)) {
            this.otherTabHeaders.addAll(tabHeaders);
        }
    }

    public List<SelfStockListTabHeaderBean> getOtherTabHeaders() {
        return otherTabHeaders;
    }

    /**
     * Builds two fixed column headers, one with code "stockCode" and one with code "stockName",
     * each in a fresh list on every call.
     */
    private List<SelfStockListTabHeaderBean> createDefaultTabHeaders() {
        List<SelfStockListTabHeaderBean> list = new ArrayList<>();
        SelfStockListTabHeaderBean bean = new SelfStockListTabHeaderBean();
        bean.setTitle("代码");
        bean.setCode("stockCode");
        list.add(bean);
        SelfStockListTabHeaderBean bean1 = new SelfStockListTabHeaderBean();
        bean1.setTitle("名称");
        bean1.setCode("stockName");
        list.add(bean1);
        return list;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change what getSelfStocks
     * returns for this group.
     */
    public void putSelfStocks(String groupCode, List<SelfStockVo> list) {
        selfStocksByGroup.put(groupCode, list);
    }

    /**
     * Never returns null. A missing group, or one whose list ListUtils treats as empty, gets a new
     * empty list that is not stored, so adding to it leaves the cache unchanged. A non-empty
     * stored list is returned directly and can be changed through that reference.
     */
    public List<SelfStockVo> getSelfStocks(String groupCode) {
        if (selfStocksByGroup.containsKey(groupCode)){
            return ListUtils.isEmpty(selfStocksByGroup.get(groupCode)) ? new ArrayList<>() : selfStocksByGroup.get(groupCode);
        }
        return new ArrayList<>();
    }

    // 通过序列化深拷贝列表
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Returns a display string for one field code of the contract, and "--" when the field is
     * unset or the code is not handled. field must be non-null, because a switch on a null String
     * throws NullPointerException. priceNum is the contract's own decimal count when its pre-close
     * price is non-zero, else 2; it is used only for the highest and lowest prices of non-stocks.
     */
    public String formatField(ContractVo vo, String field) {
        DynaOuterClass.Dyna dyna = vo.getDyna();
        int priceNum;
        StaticCodeVo staticCodeVo = vo.getStaticCodeVo();
        if (staticCodeVo.getPreClosePrice() != 0) {
            priceNum = staticCodeVo.getPriceNum();
        } else {
            priceNum = 2;
        }
        switch (field) {
            case "NP":
                // Each optional Dyna value is checked with its has-method first, so a field that
                // was never sent shows "--" instead of a default zero.
                if (!dyna.hasNP()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getNP(), 2);
            case "Commitee":
                if (!dyna.hasCommittee()){
                    return "--";
                }
                // The ratio is scaled by 100 before being shown as a percentage, e.g. 0.1234
                // becomes 12.34.
                return FormatParser.parse2StringWithPercent(dyna.getCommittee() * 100, 2, false);
            case "PERatio":
                if (!dyna.hasPERatio()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getPERatio(), 2);
            case "NAV":
                if (!dyna.hasNAV()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getNAV(), 2);
            case "WP":
                if (!dyna.hasWP()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getWP(), 2);
            case "Ratio":
                if (!dyna.hasRatio()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getRatio(), 2);
            case "PES":
                if (!dyna.hasPES()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getPES(), 2);
            case "YearUpDown":
                if (!dyna.hasYearUpDown()){
                    return "--";
                }
                return FormatParser.parse2StringWithPercent(dyna.getYearUpDown() * 100, 2, false);
            // Indices, plate indices and stocks always use 2 decimals; other contracts use their
            // own priceNum.
            case "ClosePrice":
                if (vo.isIndexOrBKIndex() || vo.isStock()) {
                    return FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), 2);
                } else {
                    return FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), staticCodeVo.getPriceNum());
                }
            // Gold uses its own price precision; all other contracts show 2 decimals.
            case "LastPrice":
                if (vo.isGold()){
                    return FormatParser.round2StringNotZero(dyna.getLastPrice(), staticCodeVo.getPriceNum());
                }
                return FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
            // For gold the change is measured from the pre-settlement price when it is non-zero,
            // else from the pre-close price. With last 450.5 and pre-settlement 448.0 the amount
            // is 2.5, shown with priceNum decimals.
            case "IncrementAmount":
                if (vo.isGold()){
                    double amount;
                    if (staticCodeVo.getPreSettlementPrice() == 0.0){
                        amount = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    }else{
                        amount =  dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                    }
                    return FormatParser.round2String(amount, staticCodeVo.getPriceNum(), true);
                }else{
                    return FormatParser.round2String(dyna.getLastPrice() - staticCodeVo.getPreClosePrice(), 2, true);
                }
            // Percent change is computed against the same base as IncrementAmount. For non-gold
            // contracts, last 11 and pre-close 10 give (11 - 10) / 10 * 100 = 10, and a zero
            // pre-close yields 0 instead of dividing by zero.
            case "Increment":
                if (vo.isGold()){
                    double amountP;
                    double preC;
                    if (staticCodeVo.getPreSettlementPrice() == 0.0){
                        amountP = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        preC = staticCodeVo.getPreClosePrice();
                    }else{
                        amountP =  dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                        preC = staticCodeVo.getPreSettlementPrice();
                    }
                    return  FormatParser.parse2StringWithPercent(amountP / preC * 100, 2, true);
                }else{
                    return  FormatParser.parse2StringWithPercent(staticCodeVo.getPreClosePrice() != 0 ? (dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice() * 100 : 0, 2, true);
                }
            case "LastTradeVol":
                if (!dyna.hasLastTradeVol()){
                    return "--";
                }
                // The raw volume is divided by 100 and suffixed with 手, e.g. 25000 is shown as 250
                // with that suffix.
                return FormatParser.round2StringWithChinese(dyna.getLastTradeVol() / 100, 2) + "手";
            case "AveragePrice":
                if (!dyna.hasAveragePrice()){
                    return "--";
                }
                return FormatParser.round2StringNotZero(dyna.getAveragePrice(), 2);
            case "Volume":
                if (!dyna.hasVolume()){
                    return "--";
                }
                // Only indices, plate indices and stocks get the divide-by-100 and 手 form; other
                // contracts show the raw volume with 2 decimals.
                if (vo.isIndexOrBKIndex() || vo.isStock()){
                    return FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手";
                }else{
                    return FormatParser.round2StringNotZero(dyna.getVolume(), 2);
                }
            case "TurnoverRate":
                if (!dyna.hasTurnoverRate()){
                    return "--";
                }
                return FormatParser.parse2StringWithPercent(dyna.getTurnoverRate() * 100, 2, false);
            case "SA":
                if (!dyna.hasSA()){
                    return "--";
                }
                // For an index whose SA is zero, the value is derived from the day's range: high
                // 3050, low 3000 and pre-close 3000 give 50 / 3000 * 100, about 1.67 percent. A
                // zero pre-close gives 0.
                if (vo.isIndexOrBKIndex()) {
                    if (dyna.getSA() == 0) {
                        return FormatParser.parse2StringWithPercent(staticCodeVo.getPreClosePrice() != 0 ? ((dyna.getHighestPrice() - dyna.getLowestPrice()) / staticCodeVo.getPreClosePrice()) * 100 : 0, 2, false);
                    } else {
                        return FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false);
                    }
                }else {
                    return FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false);
                }
            case "Amount":
                if (!dyna.hasAmount()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getAmount(), 2);
            case "TickCount":
                if (!dyna.hasTickCount()){
                    return "--";
                }
                // Printed as a plain number with no rounding or unit.
                return dyna.getTickCount() + "";
            case "TotVal":
                if (!dyna.hasTotVal()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getTotVal(), 2);
            case "TotStock":
                if (!dyna.hasTotStock()){
                    return "--";
                }
                // The stored value is multiplied by 10000.0 before formatting, e.g. 12.5 becomes
                // 125000; CirStock below does the same.
                return FormatParser.round2StringWithChinese(dyna.getTotStock() * 10000.0, 2);
            case "CirVal":
                if (!dyna.hasCirVal()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getCirVal(), 2);
            case "CirStock":
                if (!dyna.hasCirStock()){
                    return "--";
                }
                return FormatParser.round2StringWithChinese(dyna.getCirStock() * 10000.0, 2);
            case "LimitUp":
                if (!dyna.hasLimitUp()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getLimitUp(), 2);
            case "LimitDown":
                if (!dyna.hasLimitDown()){
                    return "--";
                }
                return FormatParser.round2String(dyna.getLimitDown(), 2);
            case "HighestPrice":
                if (!dyna.hasHighestPrice()){
                    return "--";
                }
                // Stocks use 2 decimals; other contracts use the priceNum chosen at the top, which
                // falls back to 2 when the pre-close price is zero.
                if (vo.isStock()) {
                    return FormatParser.round2StringNotZero(dyna.getHighestPrice(), 2);
                } else {
                    return FormatParser.round2StringNotZero(dyna.getHighestPrice(), priceNum);
                }
            case "LowestPrice":
                if (!dyna.hasLowestPrice()){
                    return "--";
                }
                // Same precision rule as HighestPrice.
                if (vo.isStock()) {
                    return FormatParser.round2StringNotZero(dyna.getLowestPrice(), 2);
                } else {
                    return FormatParser.round2StringNotZero(dyna.getLowestPrice(), priceNum);
                }
            // Any field code not listed above, including codes that differ only in letter case,
            // falls through to "--".
            default:
                return "--";
        }
    }

    
}
