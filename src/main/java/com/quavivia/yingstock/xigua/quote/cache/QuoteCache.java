/*
 * Holds shared quote state for self-selected stock screens in one lazily created instance: tab
 * header lists, manager groups, stock lists per group, science data lists by key, instrument
 * results by code and plate detail lists. It also turns a single quote field of a contract into a
 * display string. Callers reach the cache through getInstance, which is the only place with
 * locking. Every other accessor reads or writes plain fields and HashMaps with no synchronization.
 * The header setters refill their existing lists in place, and the stock and science maps store
 * whatever list reference they are given.
 */
package com.quavivia.yingstock.xigua.quote.cache;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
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


public class QuoteCache {

    public static final int MAX_ITEMS = 50;

    public static final String ZHANG_SU_DATA_KEY = "science_zhang_su_data";
    public static final String ZHU_LI_JING_LIU_RU_DATA_KEY = "science_zhu_li_jing_liu_ru_data";
    public static final String SCIENCE_DATA_KEY = "science_data";
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed cache, not a reference set before the constructor finished.
     */
    private static volatile QuoteCache instance;

    private List<SelfStockListTabHeaderBean> tabHeaders;
    private List<SelfStockListTabHeaderBean> otherTabHeaders;
    private List<SelfManagerGroupBean> managerGroups;
    private List<SelfManagerGroupBean> managerGroupsBackup;
    private Map<String, List<SelfStockVo>> selfStocksByGroup;

    private String currentGroup;
    private List<SelfStockVo> selfStocks;

    private List<SelfManagerGroupBean> managerGroupsTemp;
    private List<SelfStockListTabHeaderBean> headerTabsTemp;
    private boolean refreshing;
    private HashMap<String,List<ScienceContractVoData>> scienceDataByKey;

    private HashMap<String, InstrumentResultData> instrumentByCode;
    private List<SelfStockVo> selfStockList;

    public static final String ALL_LABEL = "全部";
    public static final String RECENT_BROWSE_LABEL = "最近浏览";

    /**
     * Every list and map starts empty, so getTabHeaders and getOtherTabHeaders never return null,
     * and the header setters can call clear() on their lists. The plate detail fields are declared
     * further down but are still assigned here, because the declaration order of fields does not
     * matter for assignments in a constructor.
     */
    private QuoteCache(){
        tabHeaders = new ArrayList<>();
        otherTabHeaders = new ArrayList<>();
        managerGroups = new ArrayList<>();
        managerGroupsBackup = new ArrayList<>();
        selfStocksByGroup = new HashMap<>();
        selfStocks = new ArrayList<>();
        managerGroupsTemp = new ArrayList<>();
        headerTabsTemp = new ArrayList<>();
        refreshing = false;
        plateDetails = new ArrayList<>();
        plateDetailsSecondary = new ArrayList<>();
        plateDetailsBackup = new ArrayList<>();

        scienceDataByKey = new HashMap<>();
        instrumentByCode = new HashMap<>();
        selfStockList = new ArrayList<>();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building their own cache.
     */
    public static QuoteCache getInstance() {
        if (instance == null) {
            synchronized (QuoteCache.class) {
                if (instance == null) {
                    instance = new QuoteCache();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the refreshing flag before changing the group, so a refresh state set under the
     * previous group is not carried into the new one.
     */
    public void switchGroup(String group) {
        setRefreshing(false);
        setCurrentGroup(group);
    }

    public void setCurrentGroup(String newGroup) {
        this.currentGroup = newGroup;
    }

    public String getCurrentGroup() {
        return currentGroup;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean isRefreshing) {
        this.refreshing = isRefreshing;
    }


    public void putScienceData(List<ScienceContractVoData> datas,String type){
        scienceDataByKey.put(type,datas);
    }

    /**
     * Returns null both when the key was never stored and when null was stored under it, so
     * callers must handle null. containsKey followed by get gives the same result as get alone on
     * a HashMap.
     */
    public List<ScienceContractVoData> getScienceData(String type){
        if (scienceDataByKey.containsKey(type)){
            return scienceDataByKey.get(type);
        }

        return null;
    }

    public void putInstrument(InstrumentResultData data,String code){
        instrumentByCode.put(code,data);
    }

    /**
     * Same lookup rule as getScienceData: a missing code and a stored null both give null.
     */
    public InstrumentResultData getInstrument(String code){
        if (instrumentByCode.containsKey(code)){
            return instrumentByCode.get(code);
        }

        return null;
    }


    public List<SelfStockListTabHeaderBean> getTabHeaders() {
        return tabHeaders;
    }

    /**
     * Copies the elements into the list that already exists rather than swapping the reference, so
     * a list obtained earlier from getTabHeaders sees the new contents. A null or empty argument
     * leaves the headers empty. Passing the very list returned by getTabHeaders empties it,
     * because clear runs before addAll.
     */
    public void setTabHeaders(List<SelfStockListTabHeaderBean> headers) {
        this.tabHeaders.clear();
        if (!ListUtils.isEmpty(headers)) {
            this.tabHeaders.addAll(headers);
        }
    }

    /**
     * Same in-place refill as setTabHeaders, applied to the other header list.
     */
    public void setOtherTabHeaders(List<SelfStockListTabHeaderBean> otherTabHeaders) {
        this.otherTabHeaders.clear();
        if(!ListUtils.isEmpty(otherTabHeaders)){
            this.otherTabHeaders.addAll(otherTabHeaders);
        }
    }

    public List<SelfStockListTabHeaderBean> getOtherTabHeaders() {
        return otherTabHeaders;
    }

    private List<SelfStockListTabHeaderBean> createDefaultTabHeaders() {
        List<SelfStockListTabHeaderBean> headers = new ArrayList<>();

        SelfStockListTabHeaderBean bean = new SelfStockListTabHeaderBean();
        bean.setTitle("代码");
        bean.setCode("stockCode");
        headers.add(bean);

        bean = new SelfStockListTabHeaderBean();
        bean.setTitle("名称");
        bean.setCode("stockName");
        headers.add(bean);


        return headers;

    }


    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up in the cache. A later put for the same group replaces the earlier list.
     */
    public void putSelfStocks(String group,List<SelfStockVo> stocks){
        selfStocksByGroup.put(group,stocks);
    }

    /**
     * Never returns null. An absent group, or a stored null or empty list, yields a fresh empty
     * ArrayList that is not put into the map, so adding to it does not change the cache. A
     * non-empty stored list is returned by reference.
     */
    public List<SelfStockVo> getSelfStocks(String group){
        if (selfStocksByGroup.containsKey(group)){
            return ListUtils.isEmpty(selfStocksByGroup.get(group))?new ArrayList<>():selfStocksByGroup.get(group);
        }

        return new ArrayList<>();
    }


    // Deep copy through Java serialization; elements must be Serializable.
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {

        // The whole list is serialized into an in-memory byte buffer. Any element that is not
        // Serializable makes writeObject throw NotSerializableException, which is an IOException.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

        ObjectOutputStream out = new ObjectOutputStream(byteOut);

        out.writeObject(src);

        // Reading back from the buffered bytes rebuilds a new object graph, so changes to the
        // copy's elements do not reach src. A null src is written as null and comes back as null.
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());

        ObjectInputStream in = new ObjectInputStream(byteIn);

        // readObject returns Object, so the cast is unchecked. The result keeps the runtime list
        // class that was serialized, for example ArrayList.
        @SuppressWarnings("unchecked")

        List<T> dest = (List<T>) in.readObject();

        return dest;

    }

    /**
     * These three lists are created empty in the constructor.
     */
    private List<QuotePlateDetailBean> plateDetails;
    private List<QuotePlateDetailBean> plateDetailsBackup;
    private List<QuotePlateDetailBean> plateDetailsSecondary;


    // Formats the given quote field of the contract for display; "--" when unavailable.
    public String formatField(ContractVo contractVo, String field) {
        // A null contract and a contract missing either its dynamic data or its static data both
        // give the same "--" placeholder.
        if (contractVo == null) {
            return "--";
        }
        String value = "--";
        DynaOuterClass.Dyna dyna = contractVo.getDyna();
        StaticCodeVo staticCodeVo = contractVo.getStaticCodeVo();
        if (dyna == null || staticCodeVo == null) {
            return value;
        }

        // Starts at 2 decimals and uses the contract's own price precision only when the previous
        // close is non-zero. Only the non-stock HighestPrice and LowestPrice branches read this
        // variable.
        int priceNum = 2;
        if (staticCodeVo.getPreClosePrice() != 0) {
            priceNum = staticCodeVo.getPriceNum();
        }

        // A null field makes the string switch throw NullPointerException. A field name that
        // matches no case returns "--".
        switch (field) {
            // Gold contracts are formatted with their own price precision. All other contracts use
            // a fixed 2 decimals.
            case "LastPrice":
                if (contractVo.isGold()) {
                    value = FormatParser.round2StringNotZero(dyna.getLastPrice(), staticCodeVo.getPriceNum());
                } else {
                    value = FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
                }

                break;
            // Percent change against a base price. For gold the base is the previous settlement
            // price, or the previous close when the settlement is 0. For other contracts the base
            // is the previous close, and a zero close gives 0. Example: last 10.5, previous close
            // 10, so (0.5 / 10) * 100 = 5, which is formatted to 2 decimals.
            case "Increment":
                if (contractVo.isGold()) {
                    // When both gold base prices are 0, the double division gives NaN or infinity
                    // rather than throwing.
                    double result = 0;
                    if (staticCodeVo.getPreSettlementPrice() == 0) {
                        result = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        result = result / staticCodeVo.getPreClosePrice() * 100;
                    } else {
                        result = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                        result = result / staticCodeVo.getPreSettlementPrice() * 100;
                    }
                    value = FormatParser.parse2StringWithPercent(result, 2, true);
                } else {
                    double result = staticCodeVo.getPreClosePrice() == 0 ? 0 : (dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice() * 100;
                    value = FormatParser.parse2StringWithPercent(result, 2, true);
                }

                break;
            // Absolute change from the same base prices that Increment uses, with no division.
            // Example: last 10.5 against previous close 10 gives 0.5. Gold is formatted with its
            // own precision, and other contracts with 2 decimals.
            case "IncrementAmount":
                if (contractVo.isGold()) {
                    double result = 0;
                    if (staticCodeVo.getPreSettlementPrice() == 0) {
                        result = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    } else {
                        result = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                    }
                    value = FormatParser.round2String(result, staticCodeVo.getPriceNum(), true);
                } else {
                    value = FormatParser.round2String(dyna.getLastPrice() - staticCodeVo.getPreClosePrice(), 2, true);
                }

                break;
            // Indices, sector indices and stocks show the previous close to 2 decimals. Other
            // contracts use their static price precision directly, not priceNum.
            case "ClosePrice":
                if (contractVo.isIndexOrBKIndex() || contractVo.isStock()) {
                    value = FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), 2);
                } else {
                    value = FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), staticCodeVo.getPriceNum());
                }

                break;
            case "HighestPrice":
                // When the optional field is absent, the break leaves the "--" placeholder. The
                // other optional fields below follow the same pattern.
                if (!dyna.hasHighestPrice()) {
                    break;
                }
                if (contractVo.isStock()) {
                    value = FormatParser.round2StringNotZero(dyna.getHighestPrice(), 2);
                } else {
                    value = FormatParser.round2StringNotZero(dyna.getHighestPrice(), priceNum);
                }

                break;
            case "LowestPrice":
                if (!dyna.hasLowestPrice()) {
                    break;
                }
                if (contractVo.isStock()) {
                    value = FormatParser.round2StringNotZero(dyna.getLowestPrice(), 2);
                } else {
                    value = FormatParser.round2StringNotZero(dyna.getLowestPrice(), priceNum);
                }


                break;
            case "AveragePrice":
                if (!dyna.hasAveragePrice()) {
                    break;
                }
                value = FormatParser.round2StringNotZero(dyna.getAveragePrice(), 2);

                break;
            case "TickCount":

                if (!dyna.hasTickCount()) {
                    break;
                }
                value = dyna.getTickCount() + "";
                break;
            case "Volume":
                if (!dyna.hasVolume()) {
                    break;
                }

                // For stocks and indices the volume is divided by 100 and suffixed with 手.
                // Example: 250000 becomes 2500 followed by 手. Other contracts show the raw volume.
                if (contractVo.isIndexOrBKIndex() || contractVo.isStock()) {
                    value = FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手";
                } else {
                    value = FormatParser.round2StringNotZero(dyna.getVolume(), 2);
                }

                break;

            case "LimitUp":
                if (!dyna.hasLimitUp()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getLimitUp(), 2);

                break;

            case "LimitDown":
                if (!dyna.hasLimitDown()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getLimitDown(), 2);

                break;

            case "SA":
                // The empty branch keeps "--" when SA is absent.
                if (!dyna.hasSA()) {

                } else {
                    double sa = 0;
                    if (contractVo.isIndexOrBKIndex()) {
                        // An index that reports an SA of 0 gets a value derived from (highest -
                        // lowest) / previous close. The highest and lowest prices are read without
                        // a presence check. Example: 10.4 and 10.0 over 10 gives 0.04, which is
                        // shown as a 4 percent value. A zero previous close leaves sa at 0.
                        if (dyna.getSA() == 0) {
                            if (staticCodeVo.getPreClosePrice() != 0) {
                                sa = (dyna.getHighestPrice() - dyna.getLowestPrice()) / staticCodeVo.getPreClosePrice();
                            }
                            value = FormatParser.parse2StringWithPercent(sa * 100, 2, false);
                        } else {
                            value = FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false);
                        }
                    } else {
                        value = FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false);
                    }
                }

                break;

            case "TotVal":
                if (!dyna.hasTotVal()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getTotVal(), 2);

                break;
            case "CirVal":
                if (!dyna.hasCirVal()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getCirVal(), 2);

                break;
            case "PERatio":
                if (!dyna.hasPERatio()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getPERatio(), 2);

                break;
            case "LastTradeVol":
                if (!dyna.hasLastTradeVol()) {
                    break;
                }
                // Always divided by 100 with the 手 suffix, whatever the contract type.
                value = FormatParser.round2StringWithChinese(dyna.getLastTradeVol() / 100, 2) + "手";

                break;
            case "Amount":
                if (!dyna.hasAmount()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getAmount(), 2);
                break;

            case "YearUpDown":
                if (!dyna.hasYearUpDown()) {
                    break;
                }
                // The value arrives as a fraction and is multiplied by 100 before percent
                // formatting. Example: 0.125 becomes 12.5. TurnoverRate and the committee ratio
                // below are scaled the same way.
                value = FormatParser.parse2StringWithPercent(dyna.getYearUpDown() * 100, 2, false);

                break;
            case "TotStock":
                if (!dyna.hasTotStock()) {
                    break;
                }
                // The share count is multiplied by 10000 before formatting. Example: 5 becomes
                // 50000, which is then passed to the Chinese-unit formatter. CirStock is scaled
                // the same way.
                value = FormatParser.round2StringWithChinese(dyna.getTotStock() * 10000, 2);
                break;

            case "CirStock":
                if (!dyna.hasCirStock()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getCirStock() * 10000, 2);

                break;

            case "WP":
                if (!dyna.hasWP()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getWP(), 2);
                break;

            case "NP":
                if (!dyna.hasNP()) {
                    break;
                }
                value = FormatParser.round2StringWithChinese(dyna.getNP(), 2);

                break;
            case "NAV":
                if (!dyna.hasNAV()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getNAV(), 2);

                break;
            case "PES":
                if (!dyna.hasPES()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getPES(), 2);
                break;

            case "Ratio":
                if (!dyna.hasRatio()) {
                    break;
                }
                value = FormatParser.round2String(dyna.getRatio(), 2);

                break;

            case "TurnoverRate":
                if (!dyna.hasTurnoverRate()) {
                    break;
                }
                value = FormatParser.parse2StringWithPercent(dyna.getTurnoverRate() * 100, 2, false);

                break;

            // Only the exact string "Commitee" reaches this branch, even though the underlying
            // getter is getCommittee.
            case "Commitee":
                if (!dyna.hasCommittee()) {
                    break;
                }
                value = FormatParser.parse2StringWithPercent(dyna.getCommittee() * 100, 2, false);
                break;
        }


        // Any case that returned early through a break, or a field name that matched no case,
        // still holds "--" here.
        return value;
    }
}
