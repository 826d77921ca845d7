/*
 * Holds one candlestick bar: time, open, close, high, low, amount, volume, zde, zdf, an id and a
 * trading day. It also carries optional per-bar indicator results, each kept in a small nested
 * holder class. A bar is filled through the constructors and fluent setters, or from a protobuf
 * quote.KlineOuterClass.Kline via pbToVo. copy() builds a new bar carrying only the price, volume
 * and trading-day fields. Both pbToVo and copy fall back to the close when the open or low is zero
 * or NaN. Many multi-line holders fix their max and min once in the constructor: CR skips NaN
 * operands, while the others use Math.max and Math.min, which pass NaN through.
 */
package com.alrevel.quote2.model;

import java.io.Serializable;
import java.util.List;

import quote.KlineOuterClass;

/**
 * Under Java serialization only id, the price and volume fields, zde, zdf, dkVo and tradingDay are
 * written. Every indicator holder except dkVo is transient, so it comes back null after
 * deserialization. getMa and getVol then hand out zero-filled objects, and every other indicator
 * getter returns null.
 */
public class KLineDataVo implements Serializable {

    /**
     * Set only through setId. Neither constructor, pbToVo nor copy touches it, so a fresh or
     * copied bar has id 0.
     */
    private long id;

    /**
     * 时间
     */
    private long time = 0;
    /**
     * 开盘
     */
    private double open = 0;
    /**
     * 收盘
     */
    private double close = 0;

    /**
     * 最高
     */
    private double highPrice = 0;
    /**
     * 最低
     */
    private double lowPrice = 0;

    /**
     * 成交总额
     */
    private double amount = 0;
    /**
     * 成交总量
     */
    private double volume = 0;

    /**
     * 涨跌额
     */
    private double zde = 0;

    /**
     * 涨跌幅
     */
    private double zdf = 0;

    /**
     * Transient and never filled by this class. getMa substitutes a zero MA while this is null, so
     * callers can read MA values without a null check.
     */
    private transient MA ma;

    /**
     * Transient. getVol substitutes a zero VOL while this is null, so the volume panel values read
     * as 0 for bars without a computed VOL.
     */
    private transient VOL vol;

    /**
     * This and the indicator fields below are filled only through their setters. Their getters
     * return the raw field, so they yield null until something sets them.
     */
    private transient MACD macd;

    private transient DMI dmi;

    private transient WR wr;

    private transient BOLL boll;

    private transient KDJ kdj;

    private transient OBV obv;

    private transient RSI rsi;

    private transient SAR sar;

    private transient BIAS bias;

    private transient ARBR arbr;

    private transient CCI cci;

    private transient CR cr;

    private transient PSY psy;

    private transient DMA dma;

    private transient TRIX trix;

    private transient ENE ene;

    /**
     * Unlike most holders, QKLINE carries a list of trade points and two price levels rather than
     * plain line values.
     */
    private transient QKLINE qkline;

    private transient UPDOWN updown;

    private transient AvgLine avgLine;

    private transient TJXH tjxh;

    /**
     * The only holder field not marked transient, so it is serialized together with the bar.
     * Because DKVo implements Serializable, that write succeeds.
     */
    private DKVo dkVo;

    /**
     * setKy and setDy return this, so these two can be chained like the price setters, unlike the
     * void setters of the other holders.
     */
    private transient KY ky;

    private transient DY dy;

    /**
     * Filled by pbToVo and carried over by copy, but not set by either constructor.
     */
    private long tradingDay;

    /**
     * Leaves every numeric field at 0 and every holder null. It is used by copy() before the
     * fluent setters fill the bar.
     */
    public KLineDataVo() {
        super();
    }

    /**
     * Parameter order is open, close, high, low, and only then amount and volume, so swapping
     * close with high or low compiles silently. id, zde, zdf and tradingDay stay 0.
     */
    public KLineDataVo(long time, double open, double close, double highPrice, double lowPrice,
                       double amount, double volume) {
        super();
        this.time = time;
        this.open = open;
        this.close = close;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.amount = amount;
        this.volume = volume;
    }


    /**
     * Returns a new MA(0, 0, 0) on each call when unset; that object is not stored. Changes made
     * to the returned default are lost, and its max and min are both 0.
     */
    public MA getMa() {
        return ma == null ? new MA(0, 0, 0) : ma;
    }

    public void setMa(MA ma) {
        this.ma = ma;
    }

    /**
     * Same fallback as getMa: when unset, a fresh VOL with all four values 0 and max 0 is built on
     * every call and not kept.
     */
    public VOL getVol() {
        return vol == null ? new VOL(0, 0, 0, 0) : vol;
    }

    public void setVol(VOL vol) {
        this.vol = vol;
    }

    /**
     * Returns null when no MACD has been set. This null-returning behaviour holds for every
     * indicator getter except getMa and getVol.
     */
    public MACD getMacd() {
        return macd;
    }

    public void setMacd(MACD macd) {
        this.macd = macd;
    }

    public DMI getDmi() {
        return dmi;
    }

    public void setDmi(DMI dmi) {
        this.dmi = dmi;
    }


    public WR getWr() {
        return wr;
    }

    public void setWr(WR wr) {
        this.wr = wr;
    }


    public BOLL getBoll() {
        return boll;
    }

    public void setBoll(BOLL boll) {
        this.boll = boll;
    }

    public KDJ getKdj() {
        return kdj;
    }

    public void setKdj(KDJ kdj) {
        this.kdj = kdj;
    }

    public OBV getObv() {
        return obv;
    }

    public void setObv(OBV obv) {
        this.obv = obv;
    }

    public RSI getRsi() {
        return rsi;
    }

    public void setRsi(RSI rsi) {
        this.rsi = rsi;
    }

    public SAR getSar() {
        return sar;
    }

    public void setSar(SAR sar) {
        this.sar = sar;
    }

    public BIAS getBias() {
        return bias;
    }

    public void setBias(BIAS bias) {
        this.bias = bias;
    }

    public ARBR getArbr() {
        return arbr;
    }

    public void setArbr(ARBR arbr) {
        this.arbr = arbr;
    }

    public CCI getCci() {
        return cci;
    }

    public void setCci(CCI cci) {
        this.cci = cci;
    }

    public CR getCr() {
        return cr;
    }

    public void setCr(CR cr) {
        this.cr = cr;
    }

    public PSY getPsy() {
        return psy;
    }

    public void setPsy(PSY psy) {
        this.psy = psy;
    }

    public DMA getDma() {
        return dma;
    }

    public void setDma(DMA dma) {
        this.dma = dma;
    }

    public TRIX getTrix() {
        return trix;
    }

    public void setTrix(TRIX trix) {
        this.trix = trix;
    }

    public void setEne(ENE ene) {
        this.ene = ene;
    }

    public ENE getEne() {
        return ene;
    }

    public QKLINE getQkline() {
        return qkline;
    }

    public void setQkline(QKLINE qkline) {
        this.qkline = qkline;
    }

    public UPDOWN getUpdown() {
        return updown;
    }

    public void setUpdown(UPDOWN updown) {
        this.updown = updown;
    }

    public AvgLine getAvgLine() {
        return avgLine;
    }

    public void setAvgLine(AvgLine avgLine) {
        this.avgLine = avgLine;
    }

    public TJXH getTjxh() {
        return tjxh;
    }

    public void setTjxh(TJXH tjxh) {
        this.tjxh = tjxh;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DKVo getDkVo() {
        return dkVo;
    }

    public void setDkVo(DKVo dkVo) {
        this.dkVo = dkVo;
    }

    public KY getKy() {
        return ky;
    }

    /**
     * Returns this so a KY can be attached in the same chain as the fluent price setters.
     */
    public KLineDataVo setKy(KY ky) {
        this.ky = ky;
        return this;
    }

    public long getTime() {
        return time;
    }

    /**
     * The bar's own setters all return this. That is what lets pbToVo and copy fill a bar in one
     * chained expression.
     */
    public KLineDataVo setTime(long time) {
        this.time = time;
        return this;
    }

    public double getOpen() {
        return open;
    }

    public KLineDataVo setOpen(double open) {
        this.open = open;
        return this;
    }

    public double getClose() {
        return close;
    }

    public KLineDataVo setClose(double close) {
        this.close = close;
        return this;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public KLineDataVo setHighPrice(double highPrice) {
        this.highPrice = highPrice;
        return this;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public KLineDataVo setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public KLineDataVo setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public double getVolume() {
        return volume;
    }

    public KLineDataVo setVolume(double volume) {
        this.volume = volume;
        return this;
    }

    public double getZde() {
        return zde;
    }

    public KLineDataVo setZde(double zde) {
        this.zde = zde;
        return this;
    }

    public double getZdf() {
        return zdf;
    }

    public KLineDataVo setZdf(double zdf) {
        this.zdf = zdf;
        return this;
    }

    
    /**
     * Overwrites this bar's time, prices, volume, amount and trading day from the protobuf message
     * and returns this, so it works on a new or a reused instance. id, zde, zdf and every
     * indicator holder keep whatever they held before. The checks below read the message, not this
     * object, and run after the chain so their fallback replaces the raw value.
     */
    public KLineDataVo pbToVo(KlineOuterClass.Kline kline) {
        setTime(kline.getTime())
            .setOpen(kline.getOpen())
            .setClose(kline.getClose())
            .setHighPrice(kline.getHigh())
            .setLowPrice(kline.getLow())
            .setVolume(kline.getVolume())
            .setAmount(kline.getAmount())
            .setTradingDay(kline.getTradingDay());

        // Example: a message with open 0 and close 12.3 leaves open at 12.3. A NaN open is handled
        // the same way, and a close of 0 gives an open of 0.
        if (kline.getOpen() == 0 || Double.isNaN(kline.getOpen())) {
            setOpen(kline.getClose());
        }
        // Only open and low get the fallback. High, volume and amount are kept as received even
        // when 0 or NaN.
        if (kline.getLow() == 0 || Double.isNaN(kline.getLow())) {
            setLowPrice(kline.getClose());
        }
        return this;
    }

    /**
     * Produces a new bar holding time, open, close, high, low, volume, amount and trading day. id,
     * zde, zdf, dkVo and all indicator holders are not carried over, so the copy's getMa and
     * getVol return zero defaults and its other indicator getters return null.
     */
    public KLineDataVo copy() {
        KLineDataVo lineDataVo = new KLineDataVo();
        lineDataVo.setTime(this.getTime())
            .setOpen(this.getOpen())
            .setClose(this.getClose())
            .setHighPrice(this.getHighPrice())
            .setLowPrice(this.getLowPrice())
            .setVolume(this.getVolume())
            .setAmount(this.getAmount())
            .setTradingDay(this.getTradingDay());

        // Tests this bar's values, so a bar built by the constructor with open 0 and close 8.5
        // yields a copy with open 8.5. For a bar already filled by pbToVo the check changes
        // nothing unless its close was 0.
        if (this.getOpen() == 0 || Double.isNaN(this.getOpen())) {
            lineDataVo.setOpen(this.getClose());
        }
        if (this.getLowPrice() == 0 || Double.isNaN(this.getLowPrice())) {
            lineDataVo.setLowPrice(this.getClose());
        }
        return lineDataVo;
    }


    public DY getDy() {
        return dy;
    }

    public KLineDataVo setDy(DY dy) {
        this.dy = dy;
        return this;
    }

    public long getTradingDay() {
        return tradingDay;
    }

    public KLineDataVo setTradingDay(long tradingDay) {
        this.tradingDay = tradingDay;
        return this;
    }

    /**
     * Plain pair of a long dt and an int dk. The no-argument constructor leaves both at 0.
     */
    public static class DKVo implements Serializable {
        private long dt;
        private int dk;

        public DKVo() {

        }

        public DKVo(long dt, int dk) {
            this.dt = dt;
            this.dk = dk;
        }

        public long getDt() {
            return dt;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }
    }

    /**
     * Three moving-average lines with their largest and smallest value kept alongside.
     */
    public static class MA implements Serializable {

        private double ma5;
        private double ma10;
        private double ma20;

        private double max;
        private double min;

        /**
         * Leaves all five fields 0, including max and min.
         */
        public MA() {
            super();
        }

        /**
         * Example: MA(10.5, 9.8, 11.2) gives max 11.2 and min 9.8. A single NaN argument makes
         * both max and min NaN, because Math.max and Math.min return NaN when either operand is
         * NaN.
         */
        public MA(double ma5, double ma10, double ma20) {
            super();
            this.ma5 = ma5;
            this.ma10 = ma10;
            this.ma20 = ma20;
            this.max = Math.max(Math.max(ma5, ma10), ma20);
            this.min = Math.min(Math.min(ma5, ma10), ma20);
        }

        public double getMa5() {
            return ma5;
        }

        /**
         * The component setters leave max and min as the constructor computed them. After changing
         * a line this way, max and min must be set separately if they are read.
         */
        public void setMa5(double ma5) {
            this.ma5 = ma5;
        }

        public double getMa10() {
            return ma10;
        }

        public void setMa10(double ma10) {
            this.ma10 = ma10;
        }

        public double getMa20() {
            return ma20;
        }

        public void setMa20(double ma20) {
            this.ma20 = ma20;
        }


        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }
    }

    /**
     * No no-argument constructor. Only a max is kept, and it is taken over the raw volume as well
     * as the three averages.
     */
    public static class VOL implements Serializable {

        private double volume;
        private double ma5;
        private double ma10;
        private double ma20;
        private double max;

        public VOL(double volume, double ma5, double ma10, double ma20) {
            super();
            this.volume = volume;
            this.ma5 = ma5;
            this.ma10 = ma10;
            this.ma20 = ma20;
            // Example: VOL(1200, 900, 1000, 1100) gives max 1200. Math.max passes NaN through, so
            // a NaN in any of the four makes max NaN.
            this.max = Math.max(Math.max(Math.max(volume, ma5), ma10), ma20);
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getMa5() {
            return ma5;
        }

        public void setMa5(double ma5) {
            this.ma5 = ma5;
        }

        public double getMa10() {
            return ma10;
        }

        public void setMa10(double ma10) {
            this.ma10 = ma10;
        }

        public double getMa20() {
            return ma20;
        }

        public void setMa20(double ma20) {
            this.ma20 = ma20;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }

    /**
     * Keeps diff, dea and macd with max and min over all three. A negative bar value such as macd
     * -0.4 with diff 0.3 and dea 0.5 gives min -0.4, max 0.5.
     */
    public static class MACD implements Serializable {

        private double diff;
        private double dea;
        private double macd;
        private double max;
        private double min;

        public MACD(double diff, double dea, double macd) {
            super();
            this.diff = diff;
            this.dea = dea;
            this.macd = macd;
            // Computed only here; the setters below do not refresh max or min.
            this.max = Math.max(Math.max(diff, dea), macd);
            this.min = Math.min(Math.min(diff, dea), macd);
        }

        public double getDiff() {
            return diff;
        }

        public void setDiff(double diff) {
            this.diff = diff;
        }

        public double getDea() {
            return dea;
        }

        public void setDea(double dea) {
            this.dea = dea;
        }

        public double getMacd() {
            return macd;
        }

        public void setMacd(double macd) {
            this.macd = macd;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

    }

    /**
     * Four directional lines with max and min over all four, fixed at construction.
     */
    public static class DMI implements Serializable {
        private double pdi;
        private double mdi;
        private double adx;
        private double adxr;
        private double max;
        private double min;

        public DMI(double pdi, double mdi, double adx, double adxr) {
            super();
            this.pdi = pdi;
            this.mdi = mdi;
            this.adx = adx;
            this.adxr = adxr;
            // Example: DMI(25, 18, 30, 28) gives max 30 and min 18.
            this.max = Math.max(Math.max(Math.max(pdi, mdi), adx), adxr);
            this.min = Math.min(Math.min(Math.min(pdi, mdi), adx), adxr);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getPdi() {
            return pdi;
        }

        public void setPdi(double pdi) {
            this.pdi = pdi;
        }

        public double getMdi() {
            return mdi;
        }

        public void setMdi(double mdi) {
            this.mdi = mdi;
        }

        public double getAdx() {
            return adx;
        }

        public void setAdx(double adx) {
            this.adx = adx;
        }

        public double getAdxr() {
            return adxr;
        }

        public void setAdxr(double adxr) {
            this.adxr = adxr;
        }

    }

    /**
     * Two WR lines. max and min are computed once from wr1 and wr2 and are not updated by setWr1
     * or setWr2.
     */
    public static class WR implements Serializable {

        private double wr1;
        private double wr2;
        private double max;
        private double min;

        public WR(double wr1, double wr2) {
            super();
            this.wr1 = wr1;
            this.wr2 = wr2;
            this.max = Math.max(wr1, wr2);
            this.min = Math.min(wr1, wr2);
        }

        public double getWr1() {
            return wr1;
        }

        public void setWr1(double wr1) {
            this.wr1 = wr1;
        }

        public double getWr2() {
            return wr2;
        }

        public void setWr2(double wr2) {
            this.wr2 = wr2;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

    }

    /**
     * Three band lines with no precomputed max or min. The middle line's accessors are spelled
     * getmID and setmID.
     */
    public static class BOLL implements Serializable {

        private double upper;
        private double mID;
        private double lower;

        public BOLL(double upper, double mID, double lower) {
            super();
            this.upper = upper;
            this.mID = mID;
            this.lower = lower;
        }

        public double getUpper() {
            return upper;
        }

        public void setUpper(double upper) {
            this.upper = upper;
        }

        public double getmID() {
            return mID;
        }

        public void setmID(double mID) {
            this.mID = mID;
        }

        public double getLower() {
            return lower;
        }

        public void setLower(double lower) {
            this.lower = lower;
        }

    }

    /**
     * Fields are upper-case K, D, J, while the constructor takes lower-case k, d, j. No max or min
     * is kept.
     */
    public static class KDJ implements Serializable {

        private double K;
        private double D;
        private double J;

        public KDJ(double k, double d, double j) {
            super();
            K = k;
            D = d;
            J = j;
        }

        public double getK() {
            return K;
        }

        public void setK(double k) {
            K = k;
        }

        public double getD() {
            return D;
        }

        public void setD(double d) {
            D = d;
        }

        public double getJ() {
            return J;
        }

        public void setJ(double j) {
            J = j;
        }

    }

    /**
     * Declared without static, so an OBV can only be created from an existing bar, as bar.new
     * OBV(value). Serializing an OBV on its own would also write its enclosing bar.
     */
    public class OBV implements Serializable {

        private double obv;

        public OBV(double obv) {
            super();
            this.obv = obv;
        }

        public double getObv() {
            return obv;
        }

        public void setObv(double obv) {
            this.obv = obv;
        }

    }

    /**
     * Three RSI lines with max and min over them, fixed at construction.
     */
    public static class RSI implements Serializable {

        private double rsi6;
        private double rsi12;
        private double rsi24;
        private double max;
        private double min;

        public RSI(double rsi6, double rsi12, double rsi24) {
            super();
            this.rsi6 = rsi6;
            this.rsi12 = rsi12;
            this.rsi24 = rsi24;
            this.max = Math.max(Math.max(rsi6, rsi12), rsi24);
            this.min = Math.min(Math.min(rsi6, rsi12), rsi24);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getRsi6() {
            return rsi6;
        }

        public void setRsi6(double rsi6) {
            this.rsi6 = rsi6;
        }

        public double getRsi12() {
            return rsi12;
        }

        public void setRsi12(double rsi12) {
            this.rsi12 = rsi12;
        }

        public double getRsi24() {
            return rsi24;
        }

        public void setRsi24(double rsi24) {
            this.rsi24 = rsi24;
        }

    }

    /**
     * Also a non-static inner class. Creating one needs an enclosing KLineDataVo instance, as with
     * OBV.
     */
    public class SAR implements Serializable {

        private double sar;

        public SAR(double sar) {
            super();
            this.sar = sar;
        }

        public double getSar() {
            return sar;
        }

        public void setSar(double sar) {
            this.sar = sar;
        }

    }

    /**
     * Three BIAS lines with max and min fixed at construction. Example: BIAS(-1.2, 0.4, 2.1) gives
     * min -1.2 and max 2.1.
     */
    public static class BIAS implements Serializable {

        private double bias1;
        private double bias2;
        private double bias3;
        private double max;
        private double min;

        public BIAS(double bias1, double bias2, double bias3) {
            super();
            this.bias1 = bias1;
            this.bias2 = bias2;
            this.bias3 = bias3;
            this.max = Math.max(Math.max(bias1, bias2), bias3);
            this.min = Math.min(Math.min(bias1, bias2), bias3);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getBias1() {
            return bias1;
        }

        public void setBias1(double bias1) {
            this.bias1 = bias1;
        }

        public double getBias2() {
            return bias2;
        }

        public void setBias2(double bias2) {
            this.bias2 = bias2;
        }

        public double getBias3() {
            return bias3;
        }

        public void setBias3(double bias3) {
            this.bias3 = bias3;
        }

    }

    /**
     * The constructor takes br before ar, the reverse of the field getter order below. Swapping
     * the arguments leaves max and min unchanged but mislabels the lines.
     */
    public static class ARBR implements Serializable {

        private double br;
        private double ar;
        private double max;
        private double min;

        public ARBR(double br, double ar) {
            super();
            this.br = br;
            this.ar = ar;
            this.max = Math.max(br, ar);
            this.min = Math.min(br, ar);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getBr() {
            return br;
        }

        public void setBr(double br) {
            this.br = br;
        }

        public double getAr() {
            return ar;
        }

        public void setAr(double ar) {
            this.ar = ar;
        }

    }

    /**
     * Single-value holder with no max or min.
     */
    public static class CCI implements Serializable {
        private double cci;

        public CCI(double cci) {
            super();
            this.cci = cci;
        }

        public double getCci() {
            return cci;
        }

        public void setCci(double cci) {
            this.cci = cci;
        }

    }

    /**
     * Four lines whose max and min use the NaN-skipping helpers below, so a missing line does not
     * spoil the range.
     */
    public static class CR implements Serializable {
        private double cr;
        private double ma1;
        private double ma2;
        private double ma3;
        private double max;
        private double min;

        public CR(double cr, double ma1, double ma2, double ma3) {
            super();
            this.cr = cr;
            this.ma1 = ma1;
            this.ma2 = ma2;
            this.ma3 = ma3;
            // Example: CR(NaN, 5, 3, 8) folds max(NaN, 5) = 5, then max(5, 3) = 5, then max(5, 8)
            // = 8. The same steps give min 3. All four NaN leaves both NaN.
            this.max = max(max(max(cr, ma1), ma2), ma3);
            this.min = min(min(min(cr, ma1), ma2), ma3);
        }

        // NaN-tolerant: a NaN operand yields the other operand
        public static double max(double a, double b) {
            // If both operands are NaN the result is b, so NaN. Otherwise it matches Math.max.
            return Double.isNaN(a) || Double.isNaN(b)
                ? Double.isNaN(a) ? b : a : Math.max(a, b);
        }

        /**
         * Mirrors max: a single NaN operand yields the other, two NaN yield NaN, and two numbers
         * go to Math.min.
         */
        public static double min(double a, double b) {
            return Double.isNaN(a) || Double.isNaN(b)
                ? Double.isNaN(a) ? b : a : Math.min(a, b);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getCr() {
            return cr;
        }

        public void setCr(double cr) {
            this.cr = cr;
        }

        public double getMa1() {
            return ma1;
        }

        public void setMa1(double ma1) {
            this.ma1 = ma1;
        }

        public double getMa2() {
            return ma2;
        }

        public void setMa2(double ma2) {
            this.ma2 = ma2;
        }

        public double getMa3() {
            return ma3;
        }

        public void setMa3(double ma3) {
            this.ma3 = ma3;
        }
    }

    /**
     * Single-value holder with no max or min.
     */
    public static class PSY implements Serializable {

        private double psy;

        public PSY(double psy) {
            super();
            this.psy = psy;
        }

        public double getPsy() {
            return psy;
        }

        public void setPsy(double psy) {
            this.psy = psy;
        }

    }

    /**
     * dif and ama with max and min fixed at construction from those two.
     */
    public static class DMA implements Serializable {
        private double dif;
        private double ama;
        private double max;
        private double min;

        public DMA(double dif, double ama) {
            super();
            this.dif = dif;
            this.ama = ama;
            this.max = Math.max(dif, ama);
            this.min = Math.min(dif, ama);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getDif() {
            return dif;
        }

        public void setDif(double dif) {
            this.dif = dif;
        }

        public double getAma() {
            return ama;
        }

        public void setAma(double ama) {
            this.ama = ama;
        }

    }

    /**
     * trix and maTrix with max and min fixed at construction. setTrix and setMaTrix do not refresh
     * them.
     */
    public static class TRIX implements Serializable {

        private double trix;
        private double maTrix;
        private double max;
        private double min;

        public TRIX(double trix, double maTrix) {
            super();
            this.trix = trix;
            this.maTrix = maTrix;
            this.max = Math.max(trix, maTrix);
            this.min = Math.min(trix, maTrix);
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getTrix() {
            return trix;
        }

        public void setTrix(double trix) {
            this.trix = trix;
        }

        public double getMaTrix() {
            return maTrix;
        }

        public void setMaTrix(double maTrix) {
            this.maTrix = maTrix;
        }

    }

    /**
     * Three envelope lines, upper, ene and lower, kept as given with no max or min.
     */
    public static class ENE implements Serializable {

        private double upper;
        private double ene;
        private double lower;

        public ENE(double upper, double ene, double lower) {
            super();
            this.upper = upper;
            this.ene = ene;
            this.lower = lower;
        }

        public double getUpper() {
            return upper;
        }

        public void setUpper(double upper) {
            this.upper = upper;
        }

        public double getEne() {
            return ene;
        }

        public void setEne(double ene) {
            this.ene = ene;
        }

        public double getLower() {
            return lower;
        }

        public void setLower(double lower) {
            this.lower = lower;
        }
    }

    /**
     * The constructor is the only way to build one. The list is stored by reference, so later
     * changes made through the caller's list show up here.
     */
    public static class QKLINE implements Serializable {
        private double qktrend = 0;
        private List<QKTRADEPOINT> qktradepoints;
        private double stopProfit = 0;
        private double stopLoss = 0;

        public QKLINE(double qktrend, List<QKTRADEPOINT> qktradepoints, double stopProfit,
                      double stopLoss) {
            this.qktrend = qktrend;
            // Plain assignment: no copy is made and null is accepted.
            this.qktradepoints = qktradepoints;
            this.stopProfit = stopProfit;
            this.stopLoss = stopLoss;
        }

        public double getQktrend() {
            return qktrend;
        }

        public void setQktrend(double qktrend) {
            this.qktrend = qktrend;
        }

        public List<QKTRADEPOINT> getQktradepoints() {
            return qktradepoints;
        }

        public void setQktradepoints(
            List<QKTRADEPOINT> qktradepoints) {
            this.qktradepoints = qktradepoints;
        }

        public double getStopLoss() {
            return stopLoss;
        }

        public void setStopLoss(double stopLoss) {
            this.stopLoss = stopLoss;
        }

        public double getStopProfit() {
            return stopProfit;
        }

        public void setStopProfit(double stopProfit) {
            this.stopProfit = stopProfit;
        }
    }

    /**
     * One trade point: a price and a type, both stored as double.
     */
    public static class QKTRADEPOINT implements Serializable {
        private double qkprice = 0;
        private double qktype = 0;

        public QKTRADEPOINT(double qkprice, double qktype) {
            this.qkprice = qkprice;
            this.qktype = qktype;
        }

        public double getQkprice() {
            return qkprice;
        }

        public void setQkprice(double qkprice) {
            this.qkprice = qkprice;
        }

        public double getQktype() {
            return qktype;
        }

        public void setQktype(double qktype) {
            this.qktype = qktype;
        }
    }

    /**
     * Two values, up and down, with plain void setters and no derived fields.
     */
    public static class UPDOWN implements Serializable {
        private double up;
        private double down;

        public UPDOWN(double up, double down) {
            this.up = up;
            this.down = down;
        }

        public double getUp() {
            return up;
        }

        public void setUp(double up) {
            this.up = up;
        }

        public double getDown() {
            return down;
        }

        public void setDown(double down) {
            this.down = down;
        }
    }

    /**
     * Single-value holder for one point of an average line.
     */
    public static class AvgLine implements Serializable {
        private double value;

        public AvgLine(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Wraps a KlineIndicatData. The no-argument constructor leaves data null.
     */
    public static class TJXH implements Serializable {
        private KlineIndicatData data;

        public TJXH() {

        }

        public TJXH(KlineIndicatData data) {
            this.data = data;
        }

        public KlineIndicatData getData() {
            return data;
        }

        public void setData(KlineIndicatData data) {
            this.data = data;
        }
    }

    /**
     * Same shape as UPDOWN, but its setters return this so they can be chained.
     */
    public static class KY implements Serializable {
        private double up;
        private double down;

        public KY(double up, double down) {
            this.up = up;
            this.down = down;
        }

        public double getUp() {
            return up;
        }

        public KY setUp(double up) {
            this.up = up;
            return this;
        }

        public double getDown() {
            return down;
        }

        public KY setDown(double down) {
            this.down = down;
            return this;
        }
    }


    /**
     * SELLCLOSEOPEN  1  卖出平仓 买入开仓
     * BUYCLOSEOPEN   2  买入平仓 卖出开仓
     * SELLCLOSE      3  卖出平仓
     * BUYMCLOSE      4  买入平仓
     */
    public enum DYPOINT {
        /**
         * NULL is an ordinary constant with value 5, not Java null. Code that compares a DY's
         * point must treat it as a distinct case.
         */
        SELLCLOSEOPEN(1), BUYCLOSEOPEN(2), SELLCLOSE(3), BUYMCLOSE(4), NULL(5);

        DYPOINT(int value) {
            this.value = value;
        }

        /**
         * value is package-private and has no getter, so code outside com.alrevel.quote2.model cannot
         * read it.
         */
        int value;
    }

    /**
     * 点预Bean
     */
    public static class DY implements Serializable {
        /**
         * Exposed through getPoint and setPoint rather than accessors named after the field. May
         * hold Java null as well as the NULL constant.
         */
        private DYPOINT dypoint;

        public DY(DYPOINT dypoint) {
            this.dypoint = dypoint;
        }

        public DYPOINT getPoint() {
            return dypoint;
        }

        /**
         * Returns this so a point can be replaced and the same DY passed on in one expression.
         */
        public DY setPoint(DYPOINT dypoint) {
            this.dypoint = dypoint;
            return this;
        }
    }


}
