package com.quavivia.http.pnetwork

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 * <p>
 *  类描述：，可以根据不同的 BaseUrl 创建不同的Retrofit 实例
 *  </p>
 * */
class RetrofitClient private constructor(var builder: Builder) {

    /**
     * 创建 service 方法
     * @param api
     */
    fun <T> createService(api: Class<T>): T = retrofit.create(api)

    // 使用懒加载保证 Retrofit初始化的时候线程安全
    val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { buildRetrofit() }

    // retrofit build
    private fun buildRetrofit(): Retrofit {
        // 配置 okHttpClient，未指定时创建默认的
        val build = builder.okHttpClient ?: OkHttpClient.Builder().let { okHttp ->
            if (okHttp is OkHttpClient.Builder) {
                // The default builder is passed through NBSOkHttp3Instrumentation.builderInit, and
                // its result becomes the client.
                return@let NBSOkHttp3Instrumentation.builderInit(okHttp)
            }
            okHttp.build()
        }

        // 配置 Retrofit
        return Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(build)
                .addConverterFactory(GsonConverterFactory.create()) // 网络数据解析 Gson 转换
                .build()
    }

    /**
     * 使用 Builder 进行构建retrofitClient,便于处理一些公共能力同时也可以指定baseUrl
     * @property baseUrl host
     * @property okHttpClient OkHttpClient
     */
    class Builder {
        /**
         * Required. RetrofitClient keeps this Builder itself, not a copy, and reads it only when
         * retrofit is first built. Changes made before that still apply; later ones are ignored.
         */
        var baseUrl: String? = null
        /**
         * Optional. When left null, each RetrofitClient creates its own client, so separate
         * instances do not share one.
         */
        var okHttpClient: OkHttpClient? = null

        /**
         * Returns the same Builder so calls can be chained.
         */
        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }
        fun okHttpClient(okHttpClient: OkHttpClient): Builder {
            this.okHttpClient = okHttpClient
            return this
        }

        /**
         * Create the RetrofitClient instances
         * @return RetrofitClient
         */
        fun build() = RetrofitClient(this)
    }
}
