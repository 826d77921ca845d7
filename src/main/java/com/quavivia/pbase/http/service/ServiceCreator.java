/*
 * Builds Retrofit service proxies through RetrofitFactory's per-URL cache. create uses ApiConfig's
 * base URL, and createSecondary uses the infocenter URL.
 */
package com.quavivia.pbase.http.service;

import com.quavivia.pbase.api.ApiUrls;
import com.quavivia.pbase.network.ApiConfig;
import com.quavivia.pbase.network.client.RetrofitFactory;

/**
 * 创建行情数据接口
 */
public class ServiceCreator {

    public static <T> T create(Class<T> service) {
        return RetrofitFactory.getRetrofit(ApiConfig.instance.getBaseUrl()).create(service);
    }

    /**
     * 资讯系统（infocenter）的接口
     */
    public static <T> T createSecondary(Class<T> service) {
        String base = ApiUrls.INSTANCE.getInfocenterUrl();
        // Retrofit rejects a base URL without a trailing "/", so one is added. For example,
        // ".../api" becomes ".../api/".
        return RetrofitFactory.getRetrofit(base.endsWith("/") ? base : base + "/").create(service);
    }
}
