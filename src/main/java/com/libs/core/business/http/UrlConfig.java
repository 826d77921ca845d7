/*
 * Central table of service addresses. Each business area has one default host constant, and every
 * public getter in that area returns the same value, so the many aliases differ only by name. All
 * lookups go through host(), which substitutes the override from setApiBase or the system
 * property. One setting therefore moves API, data, live, chat, push and H5 addresses together. The
 * override is read on every call, so addresses already handed out keep the old value. The class
 * also supplies fixed app identifiers and the sign key, and creates HeaderInterceptor.
 */
package com.libs.core.business.http;

import android.text.TextUtils;

import com.libs.core.business.http.client.HeaderInterceptor;

import okhttp3.Interceptor;

/**
 * 接口地址配置：各业务模块的服务地址、H5 页面地址和签名参数。
 * <p>
 * 设置系统属性 {@value #API_BASE_PROPERTY}（或在初始化前调用 {@link #setApiBase(String)}）后，
 * 所有服务地址都指向该地址，例如本机的替代服务器 "http://127.0.0.1:8080/"。
 */
public class UrlConfig {

    /**
     * 统一替换所有服务地址的系统属性名
     */
    public static final String API_BASE_PROPERTY = "yingstock.api.base";

    /**
     * 主业务接口
     */
    private static final String API_HOST = "https://api.stockapp.example/";
    /**
     * 行情、资金、榜单等数据接口
     */
    private static final String DATA_HOST = "https://data.stockapp.example/";
    /**
     * 直播接口
     */
    private static final String LIVE_HOST = "https://live.stockapp.example/";
    /**
     * 客服、群聊接口
     */
    private static final String CHAT_HOST = "https://chat.stockapp.example/";
    /**
     * 推送接口
     */
    private static final String PUSH_HOST = "https://push.stockapp.example/";
    /**
     * H5 页面
     */
    private static final String H5_HOST = "https://hd.stockapp.example/";

    /**
     * HeaderInterceptor sends these fixed identifiers as headers: APP_NAME as appName, APP_CATE as
     * appCate and APP_TYPE as platform.
     */
    private static final String APP_NAME = "yingstock";
    private static final String APP_CATE = "1";
    private static final String APP_TYPE = "android";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * getLiveLoginParam and getLiveRoomParam both return this same value.
     */
    private static final String LIVE_ROOM_ID = "YOUR_LIVE_ROOM_ID";

    /**
     * Plain static field, not volatile, so set it during startup before other threads start
     * building addresses.
     */
    private static String apiBase;

    /**
     * 把所有服务地址指向 base（以 "/" 结尾的地址），传 null 恢复默认地址
     */
    public static void setApiBase(String base) {
        apiBase = base;
    }

    /**
     * 返回替换地址：先取 setApiBase 设置的值，再取系统属性；都没有时返回 null
     */
    public static String getApiBase() {
        // A non-empty setApiBase value wins. An empty string falls through to the system property,
        // just like null.
        String base = apiBase;
        if (TextUtils.isEmpty(base)) {
            base = System.getProperty(API_BASE_PROPERTY);
        }
        if (TextUtils.isEmpty(base)) {
            return null;
        }
        // A trailing slash is added when missing, so "base" becomes "base/", because callers
        // append paths directly after the host.
        return base.endsWith("/") ? base : base + "/";
    }

    private static String host(String host) {
        String base = getApiBase();
        // The override replaces every host alike, so with it set, the data, live and chat hosts
        // all equal the API host.
        return base != null ? base : host;
    }

    public static Interceptor createInterceptor() {
        // Each call returns a new interceptor. HeaderInterceptor has no fields, so instances
        // behave the same.
        return new HeaderInterceptor();
    }

    public static String getAppName() {
        return APP_NAME;
    }

    public static String getAppCate() {
        return APP_CATE;
    }

    public static String getAppType() {
        return APP_TYPE;
    }

    public static String getSignKey() {
        return SIGN_KEY;
    }

    public static String getLiveLoginParam() {
        return LIVE_ROOM_ID;
    }

    public static String getLiveRoomParam() {
        return LIVE_ROOM_ID;
    }

    // ---------------- 主业务接口 ----------------

    public static String getBaseUrl() {
        // Every getter in this section returns this value.
        return host(API_HOST);
    }

    public static String getApiHost() {
        return getBaseUrl();
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }

    public static String getMainHost() {
        return getBaseUrl();
    }

    public static String getMainUrl() {
        return getBaseUrl();
    }

    public static String getConfig() {
        return getBaseUrl();
    }

    public static String getYingStockUrl() {
        return getBaseUrl();
    }

    public static String getYingStockBaseUrl() {
        return getBaseUrl();
    }

    public static String getMasterHost() {
        return getBaseUrl();
    }

    public static String getUserHost() {
        return getBaseUrl();
    }

    public static String getUserUrl() {
        return getBaseUrl();
    }

    public static String getUserBaseUrl() {
        return getBaseUrl();
    }

    public static String getBindHost() {
        return getBaseUrl();
    }

    public static String getServiceUrl() {
        return getBaseUrl();
    }

    public static String getStockUrl() {
        return getBaseUrl();
    }

    public static String getStockApiUrl() {
        return getBaseUrl();
    }

    public static String getStockBaseUrl() {
        return getBaseUrl();
    }

    public static String getFilterBaseUrl() {
        return getBaseUrl();
    }

    public static String getStockToolHost() {
        return getBaseUrl();
    }

    public static String getNewsHost() {
        return getBaseUrl();
    }

    // ---------------- 行情数据接口 ----------------

    public static String getDataHost() {
        // Every getter in this section returns this value.
        return host(DATA_HOST);
    }

    public static String getMarketBaseUrl() {
        return getDataHost();
    }

    public static String getMarketHost() {
        return getDataHost();
    }

    public static String getMarketUrl() {
        return getDataHost();
    }

    public static String getMarketOverviewBaseUrl() {
        return getDataHost();
    }

    public static String getServiceZengZhiService2() {
        return getDataHost();
    }

    public static String getQuoteBaseUrl() {
        return getDataHost();
    }

    public static String getQuoteHost() {
        return getDataHost();
    }

    public static String getQuoteServerUrl() {
        return getDataHost();
    }

    public static String getStockHost() {
        return getDataHost();
    }

    public static String getRankHost() {
        return getDataHost();
    }

    public static String getFundsHost() {
        return getDataHost();
    }

    public static String getFundsBaseUrl() {
        return getDataHost();
    }

    public static String getPlateHost() {
        return getDataHost();
    }

    public static String getSectorUrl() {
        return getDataHost();
    }

    public static String getSymbolUrl() {
        return getDataHost();
    }

    public static String getAlarmUrl() {
        return getDataHost();
    }

    public static String getTradeDaysBaseUrl() {
        return getDataHost();
    }

    // ---------------- 直播接口 ----------------

    public static String getLiveHost() {
        // Every getter in this section returns this value.
        return host(LIVE_HOST);
    }

    public static String getLiveUrl() {
        return getLiveHost();
    }

    public static String getLiveBaseUrl() {
        return getLiveHost();
    }

    public static String getLiveRoomUrl() {
        return getLiveHost();
    }

    public static String getLiveRoomAltUrl() {
        return getLiveHost();
    }

    public static String getLiveFallbackUrl() {
        return getLiveHost();
    }

    public static String getRoomHost() {
        return getLiveHost();
    }

    public static String getReplayUrl() {
        return getLiveHost();
    }

    public static String getWeChatHost() {
        return getLiveHost();
    }

    // ---------------- 聊天接口 ----------------

    public static String getChatHost() {
        // Every getter in this section returns this value.
        return host(CHAT_HOST);
    }

    public static String getChatUrl() {
        return getChatHost();
    }

    public static String getChatBaseUrl() {
        return getChatHost();
    }

    public static String getLiveChatUrl() {
        return getChatHost();
    }

    public static String getLiveChatBaseUrl() {
        return getChatHost();
    }

    // ---------------- 推送接口 ----------------

    public static String getPushUrl() {
        // The push address has only this one getter.
        return host(PUSH_HOST);
    }

    // ---------------- H5 页面 ----------------

    static String getH5Host() {
        // Package-private; HttpConfig and this class use it to prefix H5 paths. The result always
        // ends with "/", whether it comes from the constant or from the normalised override.
        return host(H5_HOST);
    }

    public static String getRecommendUrl() {
        // The path has no leading slash because the H5 host already ends with one.
        return getH5Host() + "xigua/recommend/index.html";
    }

    public static String getBxFundsPageUrl() {
        return getH5Host() + "xigua/funds/bxFunds.html";
    }

    public static String getCapitalFlowPageUrl() {
        return getH5Host() + "xigua/funds/capitalFlow.html";
    }

    /**
     * H5 页面地址，path 以 "/" 开头，例如 "/xigua/xieyi/privacyStatement.html"
     */
    public static String getHDWebUrl(String path) {
        String host = getH5Host();
        // The host's trailing slash is dropped and the path gets exactly one leading slash. So
        // "/a.html" and "a.html" both give the host followed by a single "/a.html". A null path
        // throws NullPointerException.
        return host.substring(0, host.length() - 1) + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * 黄金摘要页面，%s 为合约代码
     */
    public static String getGoldSummaryUrl() {
        // The %s is left in the returned string for the caller to fill with String.format.
        return getH5Host() + "xigua/gold/summary.html?code=%s";
    }

    /**
     * CMS 接口
     */
    public static String getCmsBaseURL() {
        return getBaseUrl();
    }
}
