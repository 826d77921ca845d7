/*
 * Holds the string codes of the stock picker, grouped by use: sort order, up/down periods,
 * price-range types, condition types, data fields, indicator periods and field keys.
 * StockPickerAdapter reads the four TYPE_ values and compares each condition's type against them
 * to choose which label to fill.
 */
package com.quavivia.yingstock.xigua.select

object StockPickerConstants {
    
    // 排序方式
    object SortOrder {
        const val DESC = "DESC"  // 降序
        const val ASC = "ASC"    // 升序
    }
    
    // 涨跌区间周期类型
    object UpDownPeriod {
        const val UPDOWN = "UPDOWN"              // 当前
        const val UPDOWN_5_DAYS = "5DAYUPDOWN"    // 5日
        const val UPDOWN_20_DAYS = "20DAYUPDOWN"  // 20日
        const val UPDOWN_60_DAYS = "60DAYUPDOWN"  // 60日
        const val UPDOWN_YEAR = "YEARUPDOWN"      // 今年
    }
    
    // 近期区间类型
    object PriceRangeType {
        const val WEEK_52_HIGH = "52WEEKHIGH"  // 52周内最高价
        const val WEEK_52_LOW = "52WEEKLOW"    // 52周内最低价
    }
    
    // 数据字段类型
    const val INDICATOR_MACD = "MACD"
    const val INDICATOR_KDJ = "KDJ"
    const val INDICATOR_BOLL = "BOLL"
    /**
     * These must match the type strings carried by conditions exactly; if they don't, that row's
     * label stays at 无.
     */
    const val TYPE_BASE = "BASE"
    const val TYPE_FIN = "FIN"
    const val TYPE_TECH = "TECH"
    const val TYPE_KLINE = "KLINE"
    const val FIELD_LAST_PRICE = "LASTPRICE"
    /**
     * This is the same string as UpDownPeriod.UPDOWN, so code that compares plain strings cannot
     * tell the two apart.
     */
    const val FIELD_UPDOWN = "UPDOWN"
    const val FIELD_VOLUME = "VOLUME"
    const val FIELD_AMOUNT = "AMOUNT"
    const val FIELD_TURNOVER_RATE = "TURNOVERRATE"
    const val FIELD_TOTAL_VALUE = "TOTVAL"
    const val FIELD_PE_RATIO = "PERATIO"
    const val FIELD_PE_STATIC_RATIO = "PESTATICRATIO"
    const val FIELD_DPS = "DPS"
    const val FIELD_DPS_RATIO = "DPSRATIO"
    const val FIELD_NET_PROFIT = "NETPROFIT"
    const val FIELD_NET_PROFIT_CS = "NETPROFITCS"
    const val FIELD_TURNOVER = "TURNOVER"
    const val FIELD_TURNOVER_CS = "TURNOVERCS"
    const val FIELD_NET_PROFIT_RATIO = "NETPROFITRATIO"
    const val FIELD_RETURN_ON_EQUITY = "RETURNONEQUITY"
    const val FIELD_AL_RATIO = "ALRATIO"
    
    // 技术指标周期
    const val PERIOD_DAY = "DAY"
    const val PERIOD_WEEK = "WEEK"
    const val PERIOD_MONTH = "MONTH"
    /**
     * Unlike the other periods, this value is numeric text.
     */
    const val PERIOD_60 = "60"

    // 均线表示
    const val MA = "MA"

    // 股票指标字段标识
    object StockFieldKey {
        // 最新
        const val LAST_PRICE = "LastPrice"
        /**
         * These keys are mixed-case and differ from the upper-case FIELD_ codes, for example PETTM
         * here against PERATIO above, so the two sets cannot be swapped for each other.
         */
        const val CHANGE = "Change"  // 当前
        const val CHANGE_5_DAYS = "Change5Days"  // 5日
        const val CHANGE_20_DAYS = "Change20Days"  // 20日
        const val CHANGE_60_DAYS = "Change60Days"  // 60日
        const val CHANGE_THIS_YEAR = "ChangeThisYear"  // 今年
        const val VOLUME = "Volume"
        const val AMOUNT = "Amount"
        const val TURNOVER = "Turnover"

        // 市值与财务
        const val TOTAL_VALUE = "TotalValue"
        const val PE_TTM = "PETTM"
        const val PE_STATIC = "PEStatic"
        const val DIV_PER_SHARE = "DivPerShare"
        const val DIV_PER_SHARE_RATIO = "DivPerShareRatio"
        /**
         * The 当年 and 去年 pairs are separate keys, so current-year and last-year values are looked
         * up independently.
         */
        const val NET_PROFIT_TTM = "NetProfTTM"  // 当年
        const val NET_PROFIT_TTM_LAST_YEAR = "NetProfTTMLastYear"  // 去年
        const val OP_REVENUE = "OpRevenue"  // 当年
        const val OP_REVENUE_LAST_YEAR = "OpRevenueLastYear"  // 去年
        const val NET_PROFIT_RATIO = "NetProfRatio"
        const val ROE = "ROE"
        const val DEBT_TO_ASSET_RATIO = "DebtToAssetRatio"
    }
}
