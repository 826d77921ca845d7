/*
 * Maps a quote response into two lists: one of per-instrument dynamic quote fields and one of
 * per-instrument reference prices over fixed day windows. DynaDataBean nests an optional sector
 * summary and a short-window change block, each reached through its own getter. Apart from getters
 * and setters there is no logic, so every rule here concerns missing data. Boxed fields in the
 * dynamic beans stay null when absent, while the primitive fields of BasePriceData fall back to
 * 0.0.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.util.List;

public class QuoteDataMapData {

    /**
     * Null until set. Nothing here ties the length or order of this list to BasePriceData, so
     * matching entries by index is up to the caller.
     */
    private List<DynaDataBean> DynaData;
    /**
     * The field shares its name with the nested class BasePriceData. In a type position the simple
     * name means the nested class, while the field is reached only through its getter and setter.
     */
    private List<BasePriceData> BasePriceData;

    public List<DynaDataBean> getDynaData() {
        return DynaData;
    }

    public void setDynaData(List<DynaDataBean> dynaData) {
        DynaData = dynaData;
    }

    public List<BasePriceData> getBasePriceData() {
        return BasePriceData;
    }

    public void setBasePriceData(List<BasePriceData> basePriceData) {
        BasePriceData = basePriceData;
    }

    /**
     * One instrument's dynamic quote. Every numeric field is a wrapper type, so a caller that
     * auto-unboxes a getter result into int, long or double gets a NullPointerException whenever
     * that field was not filled.
     */
    public static class DynaDataBean {

        /**
         * Optional nested sector summary. It stays null when the source has no such block, so
         * check it before reading its counts or extremes.
         */
        private SectorSortDataBean SectorSortData;

        /**
         * Time and TradingDay are plain Integer values with no format check here. Any conversion
         * to a clock time or a calendar date happens outside this class.
         */
        private Integer Time;
        /**
         * HighestPrice and LowestPrice are stored independently. Nothing here checks that the high
         * is not below the low, or that LastPrice falls between them.
         */
        private Double HighestPrice;
        private Double LowestPrice;
        private Double LastPrice;
        /**
         * Volume is the only Long here, so it can hold counts above Integer.MAX_VALUE
         * (2,147,483,647) that an Integer field could not.
         */
        private Long Volume;
        private Double Amount;
        /**
         * OrderDirection is carried as a raw Integer, and this class enforces no value range on
         * it.
         */
        private Integer OrderDirection;
        private Double TurnoverRate;
        /**
         * SA, Z, D and P are stored and returned exactly as set, with no conversion.
         */
        private Double SA;
        private Double CirStock;
        private Double TotStock;
        private Double CirVal;
        private Double TotVal;
        private Double Ratio;
        private Integer Z;
        private Double NextDayPreClosePrice;
        private Double Updown;
        private Integer D;
        private Double YearUpDown;
        /**
         * Nested change block, null unless the source supplied it. Even when present, each of its
         * two values may still be null on its own.
         */
        private KindsUpdownBean KindsUpdown;
        private Integer P;
        private Integer TradingDay;

        /**
         * Returns the stored wrapper unchanged. Null means the value was never set, which is
         * different from a stored 0.
         */
        public Integer getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(Integer tradingDay) {
            TradingDay = tradingDay;
        }

        public Integer getTime() {
            return Time;
        }

        public void setTime(Integer time) {
            Time = time;
        }

        public Double getHighestPrice() {
            return HighestPrice;
        }

        public void setHighestPrice(Double highestPrice) {
            HighestPrice = highestPrice;
        }

        public Double getLowestPrice() {
            return LowestPrice;
        }

        public void setLowestPrice(Double lowestPrice) {
            LowestPrice = lowestPrice;
        }

        public Double getLastPrice() {
            return LastPrice;
        }

        public void setLastPrice(Double lastPrice) {
            LastPrice = lastPrice;
        }

        public Long getVolume() {
            return Volume;
        }

        public void setVolume(Long volume) {
            Volume = volume;
        }

        public Double getAmount() {
            return Amount;
        }

        public void setAmount(Double amount) {
            Amount = amount;
        }

        public Integer getOrderDirection() {
            return OrderDirection;
        }

        public void setOrderDirection(Integer orderDirection) {
            OrderDirection = orderDirection;
        }

        public Double getTurnoverRate() {
            return TurnoverRate;
        }

        public void setTurnoverRate(Double turnoverRate) {
            TurnoverRate = turnoverRate;
        }

        public Double getSA() {
            return SA;
        }

        /**
         * Uses this.SA because the parameter has the same name as the field. The other setters
         * avoid that clash by taking a lower-case parameter.
         */
        public void setSA(Double SA) {
            this.SA = SA;
        }

        public Double getCirStock() {
            return CirStock;
        }

        public void setCirStock(Double cirStock) {
            CirStock = cirStock;
        }

        public Double getTotStock() {
            return TotStock;
        }

        public void setTotStock(Double totStock) {
            TotStock = totStock;
        }

        public Double getCirVal() {
            return CirVal;
        }

        public void setCirVal(Double cirVal) {
            CirVal = cirVal;
        }

        public Double getTotVal() {
            return TotVal;
        }

        public void setTotVal(Double totVal) {
            TotVal = totVal;
        }

        public Double getRatio() {
            return Ratio;
        }

        public void setRatio(Double ratio) {
            Ratio = ratio;
        }

        public Integer getZ() {
            return Z;
        }

        public void setZ(Integer z) {
            Z = z;
        }

        public Integer getD() {
            return D;
        }

        public void setD(Integer d) {
            D = d;
        }

        public Integer getP() {
            return P;
        }

        public void setP(Integer p) {
            P = p;
        }

        public SectorSortDataBean getSectorSortData() {
            return SectorSortData;
        }

        public void setSectorSortData(SectorSortDataBean sectorSortData) {
            SectorSortData = sectorSortData;
        }

        public Double getYearUpDown() {
            return YearUpDown;
        }

        public void setYearUpDown(Double yearUpDown) {
            YearUpDown = yearUpDown;
        }

        public KindsUpdownBean getKindsUpdown() {
            return KindsUpdown;
        }

        public void setKindsUpdown(KindsUpdownBean kindsUpdown) {
            KindsUpdown = kindsUpdown;
        }

        public Double getUpdown() {
            return Updown;
        }

        public void setUpdown(Double updown) {
            Updown = updown;
        }

        public Double getNextDayPreClosePrice() {
            return NextDayPreClosePrice;
        }

        public void setNextDayPreClosePrice(Double nextDayPreClosePrice) {
            NextDayPreClosePrice = nextDayPreClosePrice;
        }

        /**
         * Holds two change values. Both are Double wrappers, so null marks an absent reading, and
         * a caller should check for it before doing arithmetic.
         */
        public static class KindsUpdownBean {

            private Double ThreeMinsUpdown;
            private Double FiveMinsUpdown;

            public Double getThreeMinsUpdown() {
                return ThreeMinsUpdown;
            }

            public void setThreeMinsUpdown(Double threeMinsUpdown) {
                ThreeMinsUpdown = threeMinsUpdown;
            }

            public Double getFiveMinsUpdown() {
                return FiveMinsUpdown;
            }

            public void setFiveMinsUpdown(Double fiveMinsUpdown) {
                FiveMinsUpdown = fiveMinsUpdown;
            }
        }

        /**
         * Sector summary made of two mirrored groups of six fields, one prefixed MaxUp and one
         * MaxDown. Each group has three Double and three String fields. Three Integer counts
         * follow the two groups.
         */
        public static class SectorSortDataBean {

            private Double MaxUpLastPrice;
            private Double MaxUpValue;
            /**
             * The spelling Exchang is part of the field and accessor names. Renaming it would
             * change every getter and setter that callers use.
             */
            private String MaxUpExchang;
            private String MaxUpInstru;
            private String MaxUpInstruName;
            private Double MaxUp;
            private Double MaxDownLastPrice;
            private Double MaxDownValue;
            private String MaxDownExchang;
            private String MaxDownInstru;
            private String MaxDownInstruName;
            private Double MaxDown;
            /**
             * The three counts are Integer, so an absent count reads as null rather than 0. A sum
             * such as UpLimitNum + DownLimitNum + HaltedNum throws if any one of them is null.
             */
            private Integer DownLimitNum;
            private Integer HaltedNum;
            private Integer UpLimitNum;

            public Double getMaxUpLastPrice() {
                return MaxUpLastPrice;
            }

            public void setMaxUpLastPrice(Double maxUpLastPrice) {
                MaxUpLastPrice = maxUpLastPrice;
            }

            public Double getMaxUpValue() {
                return MaxUpValue;
            }

            public void setMaxUpValue(Double maxUpValue) {
                MaxUpValue = maxUpValue;
            }

            public String getMaxUpExchang() {
                return MaxUpExchang;
            }

            public void setMaxUpExchang(String maxUpExchang) {
                MaxUpExchang = maxUpExchang;
            }

            public String getMaxUpInstru() {
                return MaxUpInstru;
            }

            public void setMaxUpInstru(String maxUpInstru) {
                MaxUpInstru = maxUpInstru;
            }

            public String getMaxUpInstruName() {
                return MaxUpInstruName;
            }

            public void setMaxUpInstruName(String maxUpInstruName) {
                MaxUpInstruName = maxUpInstruName;
            }

            public Double getMaxUp() {
                return MaxUp;
            }

            public void setMaxUp(Double maxUp) {
                MaxUp = maxUp;
            }

            public Double getMaxDownLastPrice() {
                return MaxDownLastPrice;
            }

            public void setMaxDownLastPrice(Double maxDownLastPrice) {
                MaxDownLastPrice = maxDownLastPrice;
            }

            public Double getMaxDownValue() {
                return MaxDownValue;
            }

            public void setMaxDownValue(Double maxDownValue) {
                MaxDownValue = maxDownValue;
            }

            public String getMaxDownExchang() {
                return MaxDownExchang;
            }

            public void setMaxDownExchang(String maxDownExchang) {
                MaxDownExchang = maxDownExchang;
            }

            public String getMaxDownInstru() {
                return MaxDownInstru;
            }

            public void setMaxDownInstru(String maxDownInstru) {
                MaxDownInstru = maxDownInstru;
            }

            public String getMaxDownInstruName() {
                return MaxDownInstruName;
            }

            public void setMaxDownInstruName(String maxDownInstruName) {
                MaxDownInstruName = maxDownInstruName;
            }

            public Double getMaxDown() {
                return MaxDown;
            }

            public void setMaxDown(Double maxDown) {
                MaxDown = maxDown;
            }

            public Integer getDownLimitNum() {
                return DownLimitNum;
            }

            public void setDownLimitNum(Integer downLimitNum) {
                DownLimitNum = downLimitNum;
            }

            public Integer getHaltedNum() {
                return HaltedNum;
            }

            public void setHaltedNum(Integer haltedNum) {
                HaltedNum = haltedNum;
            }

            public Integer getUpLimitNum() {
                return UpLimitNum;
            }

            public void setUpLimitNum(Integer upLimitNum) {
                UpLimitNum = upLimitNum;
            }
        }
    }

    /**
     * Reference prices for fixed windows. Unlike DynaDataBean these are primitive doubles, so a
     * missing value reads as 0.0 and cannot be told apart from a real zero price.
     */
    public static class BasePriceData {

        /**
         * Seven windows in all: 5, 10, 20, 60, 120 and 250, plus a year value. Each getter returns
         * exactly what the matching setter stored.
         */
        private double PriceDay5;
        private double PriceDay10;
        private double PriceDay20;
        private double PriceDay60;
        private double PriceDay120;
        private double PriceDay250;
        private double PriceYear;

        public double getPriceDay5() {
            return PriceDay5;
        }

        public void setPriceDay5(double priceDay5) {
            PriceDay5 = priceDay5;
        }

        public double getPriceDay10() {
            return PriceDay10;
        }

        public void setPriceDay10(double priceDay10) {
            PriceDay10 = priceDay10;
        }

        public double getPriceDay20() {
            return PriceDay20;
        }

        public void setPriceDay20(double priceDay20) {
            PriceDay20 = priceDay20;
        }

        public double getPriceDay60() {
            return PriceDay60;
        }

        public void setPriceDay60(double priceDay60) {
            PriceDay60 = priceDay60;
        }

        public double getPriceDay120() {
            return PriceDay120;
        }

        public void setPriceDay120(double priceDay120) {
            PriceDay120 = priceDay120;
        }

        public double getPriceDay250() {
            return PriceDay250;
        }

        public void setPriceDay250(double priceDay250) {
            PriceDay250 = priceDay250;
        }

        public double getPriceYear() {
            return PriceYear;
        }

        public void setPriceYear(double priceYear) {
            PriceYear = priceYear;
        }
    }
}
