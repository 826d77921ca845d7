/*
 * Creates Retrofit service proxies through the shared RetrofitManager, either for a given base
 * address or for the main API address with one extra interceptor.
 */
package com.libs.core.business.http.client;

import com.libs.core.business.http.UrlConfig;

import okhttp3.Interceptor;

/**
 * 创建 Retrofit 接口实例
 */
public class ApiFactory<T> {

    /**
     * 以 baseUrl 创建接口，所有接口共用 RetrofitManager 的 OkHttpClient
     */
    public <S> S create(Class<S> service, String baseUrl) {
        // A Retrofit is requested for baseUrl on each call. createApi makes the same call.
        return RetrofitManager.getInstance().createRetrofit(baseUrl).create(service);
    }

    public <S> S createApi(Class<S> service, String baseUrl) {
        return create(service, baseUrl);
    }

    /**
     * 以主业务地址创建接口，并在公共拦截器之后再加入 interceptor
     */
    public <S> S create(Class<S> service, Interceptor interceptor) {
        // Uses the main API address at call time, so an API base override set earlier applies
        // here.
        return RetrofitManager.getInstance().createRetrofit(UrlConfig.getBaseUrl(), interceptor).create(service);
    }
}
