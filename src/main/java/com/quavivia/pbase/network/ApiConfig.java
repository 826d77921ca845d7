/*
 * Eager singleton whose getBaseUrl reads the quote service address from ApiUrls on each call.
 */
package com.quavivia.pbase.network;

import com.quavivia.pbase.api.ApiUrls;

/**
 * 行情数据接口的服务地址
 */
public class ApiConfig {

    public static final ApiConfig instance = new ApiConfig();

    public String getBaseUrl() {
        return ApiUrls.INSTANCE.getQasBaseUrl();
    }
}
