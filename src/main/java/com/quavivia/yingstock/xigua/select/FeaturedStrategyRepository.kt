/*
 * Fetches featured strategies, either the whole list or one strategy by id. Each call builds a
 * StockPickerApi client against the CMS base URL and runs the request on the IO scheduler. The
 * result is delivered on the main thread and handed to the caller's HttpCallback through
 * HttpCallbackObserver. AutoDispose ties each subscription to the given LifecycleOwner, so it is
 * disposed at ON_DESTROY and no callback fires after that.
 */
package com.quavivia.yingstock.xigua.select

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.libs.core.business.http.HttpCallback
import com.libs.core.business.http.HttpCallbackObserver
import com.libs.core.business.http.UrlConfig
import com.libs.core.business.http.client.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object FeaturedStrategyRepository {
    
    /**
     * 获取精选策略列表
     */
    fun fetchFeaturedStrategies(
        lifecycleOwner: LifecycleOwner,
        callBack: HttpCallback<List<FFeaturedStrategyBean>>
    ) {
        // Only exceptions thrown while building the client and subscribing are caught here, and
        // then the callback is never invoked. Errors emitted by the request stream go to
        // HttpCallbackObserver instead.
        try {
            val factory = ApiFactory<Any>()
            val httpConfig = factory.create(StockPickerApi::class.java, UrlConfig.getCmsBaseURL()) as StockPickerApi
            
            httpConfig.getStrategyItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(HttpCallbackObserver(callBack))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 获取策略详情
     */
    fun fetchStrategyDetail(
        strategyId: String,
        lifecycleOwner: LifecycleOwner,
        callBack: HttpCallback<FFeaturedStrategyBean>
    ) {
        // Uses the same pipeline as the list call; strategyId is passed to getStrategyDetail
        // unchanged and is not checked for empty.
        try {
            val factory = ApiFactory<Any>()
            val httpConfig = factory.create(StockPickerApi::class.java, UrlConfig.getCmsBaseURL()) as StockPickerApi
            
            httpConfig.getStrategyDetail(strategyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(HttpCallbackObserver(callBack))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
