/*
 * Holds the fixed values the live requests use: two service hosts, the channel type and the
 * signing key and secret. When UrlConfig.getApiBase() returns non-null, both hosts resolve to that
 * base instead.
 */
package com.quavivia.yingstock.live.config;

import com.libs.core.business.http.UrlConfig;

/**
 * 答题直播的服务地址和签名参数。设置了 UrlConfig 的替换地址时，两个服务地址都指向它。
 */
public class LiveConfig {

    /**
     * 答题流程接口：活动、提交答案、排行、钱包
     */
    private static final String PROCESS_HOST = "https://answer.stockapp.example/";
    /**
     * 复活卡、邀请码接口
     */
    private static final String RESURRECTION_HOST = "https://resurrect.stockapp.example/";
    /**
     * 答题频道类型
     */
    private static final String LIVE_TYPE = "3";
    private static final String APP_KEY = "YOUR_LIVE_APP_KEY";
    private static final String APP_SECRET = "YOUR_LIVE_APP_SECRET";

    /**
     * The base is read again on each call, so a change to it applies from the next request onward.
     */
    private static String host(String host) {
        String base = UrlConfig.getApiBase();
        return base != null ? base : host;
    }

    public static String getProcessHost() {
        return host(PROCESS_HOST);
    }

    public static String getResurrectionHost() {
        return host(RESURRECTION_HOST);
    }

    public static String getLiveType() {
        return LIVE_TYPE;
    }

    public static String getAppKey() {
        return APP_KEY;
    }

    public static String getAppSecret() {
        return APP_SECRET;
    }
}
