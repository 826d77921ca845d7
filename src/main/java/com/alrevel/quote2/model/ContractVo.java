/*
 * Extends the base contract identity with candle query settings (limit, ID range, period),
 * classification checks and lazy lookups into the Quote caches. Most lookups key on getObj(), a
 * "code.market" string built on first use, so code and market must be set before the first lookup.
 * getStaticCodeVo, getTitle and getTradingVariety share the mStaticCodeVo field, and a found
 * static record back-fills title and tradingVariety. Equality and hashing use only code and
 * market, so instances with different titles or query settings count as equal.
 */
package com.alrevel.quote2.model;

import android.text.TextUtils;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.helper.StockCodeTypeHelper;

import java.io.Serializable;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;
import quote.Service;

public class ContractVo extends BaseContractVo implements Serializable {


    private String obj;  //code+"."+market
    private String jp; //拼音缩写
    private int lngTheme;//文字主题
    /**
     * Being transient, isAdd and isDel are skipped by Java serialization and read back as false.
     */
    private transient boolean isAdd;//sh添加的合约，用来做识别
    private transient boolean isDel;//sh删除的合约，用来做识别


    private int limit;  //k线条数
    private int codeType;
    private int codeSecondType;
    private long startId;   //日线开始的ID
    private long endId;     //日线结束的ID
    private Service.PeriodType periodType;   //周期类型


    /**
     * Static record filled lazily from the Quote static cache and then reused; it is not
     * transient, so it is serialized with this object.
     */
    private StaticCodeVo mStaticCodeVo;


    public ContractVo() {


    }

    public ContractVo(String code, String market) {
        this.code = code;
        this.market = market;
    }

    public ContractVo(String title, String code, String market) {
        this.title = title;
        this.code = code;
        this.market = market;
    }

    public ContractVo(String title, String code, String market, String tradingVariety) {
        this.title = title;
        this.code = code;
        this.market = market;
        this.tradingVariety = tradingVariety;
    }

    public ContractVo(String title, String code, String market, String jp, int lngTheme) {
        this.title = title;
        this.code = code;
        this.market = market;
        this.jp = jp;
        this.lngTheme = lngTheme;
    }


    /**
     * Built once from the current code and market, e.g. code "600000" and market "SH" give
     * "600000.SH"; a later setCode or setMarket does not rebuild it while obj is non-empty, so set
     * code and market first or call setObj.
     */
    public String getObj() {
        if (TextUtils.isEmpty(obj)) {
            obj = code + "." + market;
        }

        return obj;

    }

    public ContractVo setObj(String obj) {
        this.obj = obj;
        return this;
    }

    public boolean isIndex() {
        // Code type 3 is checked first, and reading it may run the static cache and helper lookups
        // in getCodeType; otherwise six fixed pairs are matched, with market compared
        // case-insensitively and code compared exactly.
        if (getCodeType() == 3) {
            return true;
        } else if (((("sh".equalsIgnoreCase(market) && "000001".equals(code))
                || ("sz".equalsIgnoreCase(market) && "399001".equals(code))
                || ("sz".equalsIgnoreCase(market) && "399006".equals(code))
                || ("sh".equalsIgnoreCase(market) && "000300".equals(code))
                || ("sz".equalsIgnoreCase(market) && "399005".equals(code)))
                || ("sh".equalsIgnoreCase(market) && "000016".equals(code)))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBKIndex() {
        // True for code type 10, or for market AHZSECTOR in any case.
        if (getCodeType() == 10) {
            return true;
        }

        if ("AHZSECTOR".equalsIgnoreCase(market)) {
            return true;
        }
        return false;
    }

    //美股道琼斯、华尔街
    public boolean isHKAndUSIndex() {
        return ("AMEX".equalsIgnoreCase(market) && "DIA".equalsIgnoreCase(code))
                || ("NASDAQ".equalsIgnoreCase(market) && "QQQ".equalsIgnoreCase(code))
                || ("AMEX".equalsIgnoreCase(market) && "SPY".equalsIgnoreCase(code))
                || ("AMEX".equalsIgnoreCase(market) && "DIA".equalsIgnoreCase(code))
                || ("NASDAQ".equalsIgnoreCase(market) && "QQQ".equalsIgnoreCase(code))
                || ("AMEX".equalsIgnoreCase(market) && "SPY".equalsIgnoreCase(code))
                || ("HKIDX".equalsIgnoreCase(market) && (".HSI".equalsIgnoreCase(code) || ".HSCE".equalsIgnoreCase(code) || ".HSCC".equalsIgnoreCase(code)));
    }


    //美股指数 加 港股全部的股票
    public boolean isHKAndUSStock() {

        // Decided by market alone: any code on one of the listed exchanges counts, and a null or
        // empty market gives false.
        if(!TextUtils.isEmpty(market)) {
            if (market.equalsIgnoreCase("NYSE")
                    || market.equalsIgnoreCase("AMEX")
                    || market.equalsIgnoreCase("NASDAQ")
                    || market.equalsIgnoreCase("NYSE")
                    || market.equalsIgnoreCase("AMEX")
                    || market.equalsIgnoreCase("NASDAQ")
                    || market.equalsIgnoreCase("HKSE")
                    || market.equalsIgnoreCase("HKIDX")) {
                return true;
            }

        }
        return false;
    }

    public boolean isIndexOrBKIndex() {
        return isIndex() || isBKIndex();
    }

    public boolean isStock() {
        if(!TextUtils.isEmpty(market)) {
            if (market.equalsIgnoreCase("sh")
                    || market.equalsIgnoreCase("sz")) {
                return true;
            }
        }
        return false;
    }

    public boolean isStockOnly() {
        // A sh or sz contract that is neither an index nor a sector index, so an sh index returns
        // false here although isStock is true.
        return !isIndexOrBKIndex() && isStock();
    }

    public boolean isGold() {
        return TextUtils.equals(market, "SGE") || TextUtils.equals(market, "GOLD") || TextUtils.equals(market, "FOREX");
    }

    public boolean isSGEMarket() {
        return TextUtils.equals(market, "SGE");
    }

    public int getType() {
        // Index checks run before the stock check, so an sh index gives 1 rather than 2; anything
        // outside sh and sz that is not an index gives 3.
        if (isIndexOrBKIndex()) {
            return 1;
        } else if (isStock()) {
            return 2;
        } else {
            return 3;
        }
    }

    public StaticCodeVo getStaticCodeVo() {
        // Only a non-null lookup result is kept, so a miss repeats the Quote cache query on every
        // call; a hit overwrites title and tradingVariety with the static values.
        if (mStaticCodeVo == null) {
            mStaticCodeVo = Quote.getStaticCache(getObj());
            if (mStaticCodeVo != null) {
                title = mStaticCodeVo.getInstrumentName();
                tradingVariety = mStaticCodeVo.getTradingVariety();
            }
        }
        return mStaticCodeVo;
    }

    public DynaOuterClass.Mmp getMmp() {
        // Reads the Quote cache afresh on each call and stores nothing, so the result reflects
        // whatever the cache holds at that moment.
        return Quote.getMmpCache(getObj());
    }

    public DynaOuterClass.Dyna getDyna() {
        return Quote.getDynaCache(getObj());

    }

    public Queue<Map<String, Object>> getTick() {
        return Quote.getTickCache(getObj());

    }

    @Override
    public String toString() {
        return "ContractVo{" +
                "title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", market='" + market + '\'' +
                ", jp='" + jp + '\'' +
                ", lngTheme=" + lngTheme +
                ", obj='" + obj + '\'' +
                ", isDel=" + isDel +
                ", isAdd=" + isAdd +
                ", limit=" + limit +
                ", codeType=" + codeType +
                ", codeSecondType=" + codeSecondType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals is case-sensitive and treats two nulls as equal, which agrees with the
        // null-safe hash below.
        if (o instanceof ContractVo) {
            ContractVo vo = (ContractVo) o;
            if (TextUtils.equals(vo.getCode(), this.getCode()) && TextUtils.equals(vo.getMarket(), this.getMarket())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String c = getCode();
        String m = getMarket();
        int result = c != null ? c.hashCode() : 0;
        result = 31 * result + (m != null ? m.hashCode() : 0);
        return result;
    }

    public long getStartId() {
        return startId;
    }

    public ContractVo setStartId(int startId) {
        this.startId = startId;
        return this;
    }

    public long getEndId() {
        return endId;
    }

    public ContractVo setEndId(long endId) {
        this.endId = endId;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public ContractVo setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public Service.PeriodType getPeriodType() {
        return periodType;
    }

    public ContractVo setPeriodType(Service.PeriodType periodType) {
        this.periodType = periodType;
        return this;
    }


    public int getCodeType() {
        // Zero means unknown: the static record is asked first, then the StockCodeTypeHelper cache
        // keyed by obj; if both give 0 the value stays 0 and both lookups run again on the next
        // call. A non-zero value from setCodeType is returned with no lookup.
        if (codeType == 0) {
            if (getStaticCodeVo() != null) {
                codeType = getStaticCodeVo().getCodeType();
            }
            if (codeType == 0) { //如果静态没有静态接口，优先查询缓存
                codeType = StockCodeTypeHelper.getInstance().getCodeType(getObj());
            }
        }
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }


    public int getCodeSecondType() {
        // Unlike getCodeType this has no helper fallback, so it stays 0 whenever no static record
        // is cached.
        if (codeSecondType == 0 && getStaticCodeVo() != null) {
            codeSecondType = getStaticCodeVo().getCodeSecondType();
        }
        return codeSecondType;
    }

    public void setCodeSecondType(int codeSecondType) {
        this.codeSecondType = codeSecondType;
    }


    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }



    //有些交易品类没有title，需要从静态数据中查找，并缓存静态数据
    @Override
    public String getTitle() {
        // Unlike getStaticCodeVo, this fills only an empty title and leaves tradingVariety
        // untouched; any record found is kept in mStaticCodeVo for the other getters.
        if (TextUtils.isEmpty(title)) {
            if (mStaticCodeVo == null) {
                mStaticCodeVo = Quote.getStaticCache(getObj());
            }

            if (mStaticCodeVo != null) {
                title = mStaticCodeVo.getInstrumentName();
            }
        }
        return title;
    }

    //有些交易品类没有tradingVariety，需要从静态数据中查找，并缓存静态数据
    @Override
    public String getTradingVariety() {
        // Follows the same pattern as getTitle: the cached record is reused, and only an empty
        // tradingVariety is replaced.
        if (TextUtils.isEmpty(tradingVariety)) {
            if (mStaticCodeVo == null) {
                mStaticCodeVo = Quote.getStaticCache(getObj());
            }

            if (mStaticCodeVo != null) {
                tradingVariety = mStaticCodeVo.getTradingVariety();
            }
        }
        return tradingVariety;
    }


    public String getJp() {
        return jp;
    }

    public void setJp(String jp) {
        this.jp = jp;
    }

    public int getLngTheme() {
        return lngTheme;
    }

    public void setLngTheme(int lngTheme) {
        this.lngTheme = lngTheme;
    }
}
