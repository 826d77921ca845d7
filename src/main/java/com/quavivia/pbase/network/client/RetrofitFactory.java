/*
 * Caches one Retrofit per base URL string. All of them share one lazily built OkHttpClient that
 * carries the header and token interceptors, and each uses Gson for conversion.
 */
package com.quavivia.pbase.network.client;

import com.libs.core.business.http.client.HeaderInterceptor;
import com.quavivia.pbase.network.TokenInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按服务地址缓存 Retrofit，共用一个带 token 拦截器的 OkHttpClient
 */
public class RetrofitFactory {

    private static final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    /**
     * Built once, on first use, inside getClient.
     */
    private static OkHttpClient client;

    /**
     * Synchronized, so concurrent first calls still build only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Timeouts are 20 seconds each. Interceptors run in the order added: headers first,
            // then the token.
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new TokenInterceptor())
                    .build();
        }
        return client;
    }

    public static Retrofit getRetrofit(String baseUrl) {
        // Keyed by the exact string, so a URL with and without a trailing slash gets separate
        // entries.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
