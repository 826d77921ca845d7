/*
 * Holds one lazily built OkHttpClient for the process and hands out Retrofit instances on top of
 * it, each with Gson conversion and RxJava2 call adaptation. The client has 20-second timeouts,
 * connection retry, redirect following and an interceptor chain that runs in the order added. That
 * order is a profiler in debug builds, common parameters, headers, token refresh, then any
 * interceptors registered in HttpConfig. setCredentials must run before the first getClient,
 * because the key and secret reach CommonParamInterceptor only when the client is built.
 */
package com.libs.core.business.http.client;

import com.libs.core.business.AppConfig;
import com.libs.core.business.http.HttpConfig;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * okhttp单例管理
 */
public class RetrofitManager {

    private static final String TAG = "a";
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile RetrofitManager instance = null;

    private OkHttpClient client;

    private static String appKey;
    private static String appSecret;

    private RetrofitManager() {
    }

    public static void setCredentials(String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new Retrofit object, but all of them share the one client.
     */
    public Retrofit createRetrofit(String url) {
        return createRetrofit(url, getClient());
    }

    /**
     * Same as createRetrofit(url), with one more interceptor after the shared client's own.
     */
    public Retrofit createRetrofit(String url, Interceptor interceptor) {
        // newBuilder shares the shared client's connection pool and dispatcher, and the added
        // interceptor runs after all of its interceptors. The shared client itself is left
        // unchanged.
        return createRetrofit(url, getClient().newBuilder().addInterceptor(interceptor).build());
    }

    private Retrofit createRetrofit(String url, OkHttpClient client) {
        // Retrofit requires the base URL to end in a slash and throws otherwise.
        return new Retrofit.Builder()
                .baseUrl(url)
                // 添加GsonConverterFactory转换器，需要添加'converter-gson
                .addConverterFactory(GsonConverterFactory.create())
                // 添加RxJava2CallAdapterFactory，需要添加'adapter-rxjava2'
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // 设置client
                .client(client)
                .build();
    }

    public OkHttpClient getClient() {
        // Built on first use and reused after that, so the settings and interceptors read in
        // buildClient are fixed from then on.
        if (client == null) {
            client = buildClient();
        }
        return client;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 仅在debug模式添加Profiling插件
        if (AppConfig.isDebug) {
            // Added first, so it sees each request before the common parameters and headers are
            // attached.
            builder.addInterceptor(new com.localebro.okhttpprofiler.OkHttpProfilerInterceptor());
        }

        OkHttpClient.Builder temp = builder
                // 连接失败时重试
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                // 添加公共参数 包括版本号、渠道、设备信息
                .addInterceptor(new CommonParamInterceptor("", appKey, appSecret))
                .addInterceptor(new HeaderInterceptor())
                // Token失效时重新获取Token
                .addInterceptor(new TokenInterceptor());
        // Interceptors registered through HttpConfig.addInterceptor come last.
        for (Interceptor interceptor : HttpConfig.getInstance().getInterceptors()) {
            // HttpConfig's list is read only here; interceptors registered after the client exists
            // never reach it.
            temp.addInterceptor(interceptor);
        }

        // temp is always a Builder, so the client is created through
        // NBSOkHttp3Instrumentation.builderInit.
        return temp instanceof OkHttpClient.Builder ? NBSOkHttp3Instrumentation.builderInit(temp) : temp.build();
    }

}
