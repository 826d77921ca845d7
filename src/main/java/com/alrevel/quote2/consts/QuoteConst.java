/*
 * Supplies the host, port and history URL for two quote connections, picking between constant
 * defaults and letting JVM system properties replace them. The COMEX getters and both history-URL
 * getters read the static DEBUG flag on every call, so setDebug affects the next lookup rather
 * than any stored value. getQuoteIp and getQuotePort have no DEBUG branch and always start from
 * the release constants.
 */
package com.alrevel.quote2.consts;

public class QuoteConst {

    /**
     * Starts false, so the release defaults apply until setDebug(true) runs; each getter reads it
     * again on every call.
     */
    private static boolean DEBUG = false;// 正式和测试环境切换参数

    public static void setDebug(boolean debug) {
        QuoteConst.DEBUG = debug;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    /*官方地址*/
    private static final String RELEASE_QUOTE_IP = "qas.market-one.example";
    private static final int RELEASE_QUOTE_PORT = 9900;
    private static final String RELEASE_QUOTE_HTTP_URL = "https://history.market-one.example";
    private static final String DEBUG_QUOTE_HTTP_URL = "https://history.market-one.example";

    /*测试地址*/
    private static final String TEST_TD_QUOTE_IP = "quote2.market-two.example";
    private static final int TEST_TD_QUOTE_PORT = 9999;
    private static final String DEBUG_TD_QUOTE_HTTP_URL = "https://history-quote2.market-two.example";//http行情地址，kline行情图

    /*COMEX行情地址*/
    private static final String RELEASE_TD_QUOTE_IP = "quote2.market-two.example";
    private static final int RELEASE_TD_QUOTE_PORT = 9999;
    /*正式---COMEX行情地址*/
    private static final String RELEASE_TD_QUOTE_HTTP_URL = "https://history-quote2.market-two.example";

    /*正式---连接行情地址IP*/
    public static String getCOMEXQuoteIp(){
        // DEBUG only picks the default here; a set quote.host property replaces whichever constant
        // was chosen.
        return hostSetting(DEBUG ? TEST_TD_QUOTE_IP : RELEASE_TD_QUOTE_IP);
    }

    /*正式---连接行情地址端口*/
    public static int getCOMEXQuotePort(){
        return portSetting(DEBUG ? TEST_TD_QUOTE_PORT : RELEASE_TD_QUOTE_PORT);
    }

    /*正式--http行情地址，kline行情图*/
    public static String getQuoteHttpUrl() {
        // When quote.history is set, both DEBUG branches are ignored, and getTDQuoteHttpUrl reads
        // the same property, so one setting redirects both history URLs.
        return System.getProperty("quote.history", DEBUG ? DEBUG_QUOTE_HTTP_URL : RELEASE_QUOTE_HTTP_URL);
    }

    /*正式---COMEX行情地址*/
    public static String getTDQuoteHttpUrl() {
        return System.getProperty("quote.history", DEBUG ? RELEASE_TD_QUOTE_HTTP_URL: DEBUG_TD_QUOTE_HTTP_URL);
    }

    /*美股港股正式行情地址IP*/
    public static String getQuoteIp(){
        // setDebug has no effect on this host; only quote.host can change it.
        return hostSetting(RELEASE_QUOTE_IP);
    }

    /*美股港股正式行情地址端口*/
    public static int getQuotePort(){
        return portSetting(RELEASE_QUOTE_PORT);
    }

    /**
     * The system properties quote.host and quote.port, when set, point both quote connections at
     * another server, such as the replacement under stubs/server (quote.history its history
     * URLs); the hosts above stay the defaults.
     */
    private static String hostSetting(String host) {
        return System.getProperty("quote.host", host);
    }

    private static int portSetting(int port) {
        String setting = System.getProperty("quote.port");
        // A set quote.port is parsed on every call, so a non-numeric value makes Integer.parseInt
        // throw NumberFormatException from both port getters; with quote.port=9000,
        // getCOMEXQuotePort and getQuotePort both return 9000.
        return setting == null ? port : Integer.parseInt(setting);
    }

    public static final String SH = "SH";// 上交所
    public static final String SZ = "SZ";// 深交所
    public static final String HKSE = "HKSE";// 港交所
    public static final String NYSE = "NYSE";
    public static final String NASDAQ = "NASDAQ";
    public static final String AMEX = "AMEX";

    public static final String GN = "SECTORAGN";// 概念
    public static final String HY = "SECTORAHY";// 行业
    public static final String AHZSECTOR = "AHZSECTOR";


    // kline本地缓存的Tag
    public static final String CACHE_KLINE = "cache_kline";
    public static final String CACHE_STATIC = "cache_static";
    public static final String CACHE_K_CHART_CONFIG = "cache_k_chart_config";
    public static final String CACHE_K_INDEX_CONFIG = "cache_k_index_config_new";//新版k线版本
}
