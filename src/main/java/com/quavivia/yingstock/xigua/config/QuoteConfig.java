/*
 * Central quote display constants. Most are field-name strings used as keys into quote data, and
 * the rest are layout sizes for columns and rows, the "--" placeholder for empty values, and text
 * colors. All are static finals, so callers read them directly with no instance. The colors are
 * parsed once when the class loads.
 */
package com.quavivia.yingstock.xigua.config;

import android.graphics.Color;

/**
 * 行情相关配置
 */
public class QuoteConfig {

    /**
     * 涨跌家数字段
     */
    public static final String SA_FIELD = "SA";

    /**
     * 涨停字段
     */
    public static final String LIMIT_UP = "LimitUp";

    /**
     * 跌停字段
     */
    public static final String LIMIT_DOWN = "LimitDown";

    /**
     * 流通市值字段
     */
    public static final String CIRCULATION_VALUE = "CirVal";

    /**
     * 流通股本字段
     */
    public static final String CIRCULATION_STOCK = "CirStock";

    /**
     * 总股本字段
     */
    public static final String TOTAL_STOCK = "TotStock";

    /**
     * 每股净资产
     */
    public static final String NET_ASSET_VALUE = "NAV";

    /**
     * 量比字段
     */
    public static final String RATIO = "Ratio";

    /**
     * 委比字段
     */
    public static final String COMMITTEE = "Commitee";

    /**
     * 市盈率字段
     */
    public static final String PRICE_EARNINGS = "PES";

    /**
     * 市净率字段
     */
    public static final String WP_VALUE = "WP";

    /**
     * 净利润字段
     */
    public static final String NET_PROFIT = "NP";

    /**
     * 现手字段
     */
    public static final String LAST_TRADE_VOLUME = "LastTradeVol";

    /**
     * 主力净流入
     */
    public static final String MAIN_CAPITAL_INFLOW = "zhulijingliuru";

    /**
     * 主力入场占比
     */
    public static final String MAIN_INFLOW_RATIO = "zhuliliuruzhanbi";

    /**
     * 操作意向
     */
    public static final String OPERATION = "caozuo";

    /**
     * 领涨股
     */
    public static final String LIMIT_UP_SHARES = "lingzhanggu";

    /**
     * 涨速字段
     */
    public static final String RISE_SPEED = "zhangsu";
    /**
     * 主力流出
     */
    public static final String MAIN_OUTFLOW = "zhuliliuchu";
    /**
     * 上涨家数
     */
    public static final String RISING_STOCK_COUNT = "shangzhangjiashu";
    /**
     * 下跌家数
     */
    public static final String FALLING_STOCK_COUNT = "xiadiejiashu";

    /**
     * 涨股比
     */
    public static final String RISING_STOCK_RATIO = "zhanggubi";

    /**
     * 涨跌幅字段
     */
    public static final String CHANGE_PERCENT = "diefu";

    /**
     * 列宽
     */
    public static final int COLUMN_WIDTH_LARGE = 180;

    /**
     * Extra-large column width, 40 units wider than COLUMN_WIDTH_LARGE (220 against 180), in the
     * same unit.
     */
    public static final int COLUMN_WIDTH_XLARGE = 220;

    /**
     * 普通行高
     */
    public static final int ROW_HEIGHT = 38;

    /**
     * 小号行高
     */
    public static final int ROW_HEIGHT_SMALL = 34;

    /**
     * 空内容显示 --
     */
    public static final String EMPTY_VALUE = "--";

    /**
     * From here to AVERAGE_PRICE the keys are exact field-name strings: STOCK_NAME and STOCK_CODE
     * use camelCase while the rest start with a capital, so reusing these constants avoids case
     * mismatches.
     */
    public static final String STOCK_NAME = "stockName";

    public static final String STOCK_CODE = "stockCode";

    public static final String OPEN_PRICE = "OpenPrice";

    public static final String LAST_PRICE = "LastPrice";
    //涨跌额
    public static final String INCREMENT = "Increment";
    //涨跌幅
    public static final String INCREMENT_AMOUNT = "IncrementAmount";

    //换手
    public static final String TURNOVER_RATE = "TurnoverRate";

    public static final String VOLUME = "Volume";

    /**
     * Distinct from PRICE_EARNINGS, whose key string is "PES"; the two constants are not
     * interchangeable.
     */
    public static final String PE_RATIO = "PERatio";

    public static final String TOTAL_VALUE = "TotVal";

    public static final String YEAR_UP_DOWN = "YearUpDown";
    //金额
    public static final String AMOUNT = "Amount";

    public static final String HIGHEST_PRICE = "HighestPrice";

    public static final String LOWEST_PRICE = "LowestPrice";

    public static final String CLOSE_PRICE = "ClosePrice";

    public static final String TICK_COUNT = "TickCount";
    //均价
    public static final String AVERAGE_PRICE = "AveragePrice";

    /**
     * 首要的文字颜色
     */
    public static final int TEXT_COLOR_PRIMARY = Color.parseColor("#333333");

    /**
     * Each color is resolved once at class load through Color.parseColor, which turns "#RRGGBB"
     * into an opaque ARGB int; a malformed string would throw IllegalArgumentException during that
     * load.
     */
    public static final int TEXT_COLOR_SECONDARY = Color.parseColor("#333333");

    public static final int RED_COLOR = Color.parseColor("#E03C34");

    public static final int GREEN_COLOR = Color.parseColor("#1EA373");
}
