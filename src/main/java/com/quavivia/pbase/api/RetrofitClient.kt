/*
 * Builds Retrofit clients that share one OkHttp setup: 20-second connect, read and write timeouts,
 * redirects followed, retry on connection failure, and header and token interceptors. The
 * infocenter and base-info clients are each built once, on first use, and then reused.
 * createRetrofit builds a new client for any other base URL.
 */
package com.quavivia.pbase.api

import com.libs.core.business.http.client.HeaderInterceptor
import com.quavivia.http.pnetwork.RetrofitClient as PRetrofitClient
import com.quavivia.pbase.network.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitClient {
    /**
     * The base URL is read from ApiUrls only when this client is first used, so a later change to
     * the API base does not affect a client that is already built.
     */
    private val infocenterClient by lazy {
        buildClient(ApiUrls.getInfocenterUrl())
    }
    private val baseInfoClient by lazy {
        buildClient(ApiUrls.getBaseInfoUrl())
    }

    private fun buildClient(baseUrl: String): PRetrofitClient {
        return PRetrofitClient.Builder()
            .baseUrl(baseUrl)
            .okHttpClient(buildOkHttpClient())
            .build()
    }

    private fun buildOkHttpClient(): OkHttpClient {
        // Each client gets its own OkHttpClient. Application interceptors run in the order they
        // are added, so HeaderInterceptor sees each request before TokenInterceptor does.
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(TokenInterceptor())
            .build()
    }

    fun <T> createInfocenterService(service: Class<T>): T {
        return infocenterClient.createService(service)
    }

    fun <T> createBaseInfoService(service: Class<T>): T {
        return baseInfoClient.createService(service)
    }

    /**
     * Nothing is cached here, so each call builds a new client and a new OkHttpClient.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        val client = buildClient(baseUrl)
        return client.retrofit
    }
}
