/*
 * Builds H5 page addresses. build formats a path template and passes it to UrlConfig.getHDWebUrl,
 * which joins it to the H5 host. The named getters are fixed templates for stock, market and news
 * pages. The buildUrl methods forward to build, and buildNewsUrl forwards to getNewsUrl.
 */
package com.libs.core.business.http;

/**
 * H5 页面地址：路径以 "/" 开头，拼在 H5 域名之后
 */
public class UrlBuilder {

    public static String build(String path) {
        return UrlConfig.getHDWebUrl(path);
    }

    /**
     * path 中的 %s 依次换成 args
     */
    public static String build(String path, Object... args) {
        // With no args the path is used as is, so any %s in it stays literal. Otherwise
        // String.format fills it: ("/a?id=%s", 7) gives "/a?id=7". Values are inserted without URL
        // encoding. A template with more %s than args throws MissingFormatArgumentException.
        return UrlConfig.getHDWebUrl(args == null || args.length == 0 ? path : String.format(path, args));
    }

    public static String buildUrl(String path) {
        return build(path);
    }

    public static String buildUrl(String path, Object... args) {
        return build(path, args);
    }

    // ---------------- 个股 ----------------

    public static String getDiscussUrl(String stockId) {
        // A null stockId is formatted as the text "null".
        return build("/xigua/stock/#/discuss?stockid=%s", stockId);
    }

    public static String getAspectUrl(String stockId) {
        return build("/xigua/stock/#/aspect?stockid=%s", stockId);
    }

    public static String getBkAnalyzeUrl(String market, String code) {
        return build("/xigua/stock/#/bkAnalyze?market=%s&code=%s", market, code);
    }

    public static String getFundsUrl(String market, String code) {
        return build("/xigua/stock/#/funds?market=%s&code=%s", market, code);
    }

    public static String getFinanceUrl(String market, String code) {
        return build("/xigua/stock/#/finance?market=%s&code=%s", market, code);
    }

    public static String getProfileUrl(String market, String code) {
        return build("/xigua/stock/#/profile?market=%s&code=%s", market, code);
    }

    /**
     * There are no placeholders, so the single-argument build overload is chosen and no formatting
     * happens.
     */
    public static String getGuessUpDownUrl() {
        return build("/xigua/stock/#/guessUpDown");
    }

    public static String getMarketOverviewUrl() {
        return build("/xigua/market/#/overview");
    }

    // ---------------- 资讯 ----------------

    public static String getNewsUrl(Object exch, Object inst, Object id) {
        // The Object parameters take numbers or strings, and %s inserts their toString() value.
        return build("/xigua/news/#/detail?exch=%s&inst=%s&id=%s", exch, inst, id);
    }

    public static String buildNewsUrl(Object exch, Object inst, Object id) {
        return getNewsUrl(exch, inst, id);
    }

    public static String getTypeOneNewsUrl(Object exch, Object inst, Object id) {
        return build("/xigua/news/#/express?exch=%s&inst=%s&id=%s", exch, inst, id);
    }

    public static String buildAfficheUrl(Object exch, Object inst, Object id) {
        return build("/xigua/news/#/affiche?exch=%s&inst=%s&id=%s", exch, inst, id);
    }
}
