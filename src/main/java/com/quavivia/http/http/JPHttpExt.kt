/*
 * Turns a caller-configured RequestBuilder into a LiveData of JPResultData that runs in the
 * receiver scope's coroutine context. Data from loadFromDb is forwarded first as cache-flagged
 * successes, and then loading is emitted. Next fetch runs, and its outcome is converted,
 * optionally saved and emitted. A final complete value carrying the converted result ends the
 * sequence.
 */
package com.quavivia.http.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline fun <reified ResponseType,reified ResultType> CoroutineScope.requestLiveData(crossinline dsl:RequestBuilder<ResponseType,ResultType>.() -> Unit):LiveData<JPResultData<ResultType>>{

    val jpRequestBuilder = RequestBuilder<ResponseType, ResultType>().apply(dsl)
    return liveData(coroutineContext){
        //缓存
        jpRequestBuilder.loadFromDb?.invoke()?.let {
            // The LiveData builder's emit removes sources added with emitSource, so database
            // values are forwarded only until loading is emitted.
            emitSource(Transformations.map<ResultType, JPResultData<ResultType>>(it) { r -> JPResultData.success(r, true) })
        }
        //开始请求
        emit(JPResultData.loading())
        // An exception from fetch becomes ApiErrorResponse; no fetch or a null body becomes
        // ApiEmptyResponse, which emits nothing here.
        val apiResponse:ApiResponse<ResponseType> = try{
            ApiResponse.of(jpRequestBuilder.fetch?.invoke())
        }catch (e:Throwable){
            ApiResponse.ofError(e)
        }
        // Stays null on empty and error outcomes, so complete then carries null.
        var result:ResultType? = null
        when(apiResponse){
            is ApiEmptyResponse->{

            }
            is ApiErrorResponse->{
                emit(JPResultData.error<ResultType>(apiResponse.throwable))
            }
            is ApiSuccessResponse ->{
                // A null converted result skips saving but is still emitted as success.
                result = jpRequestBuilder.processResponse?.invoke(apiResponse.body)
                result?.takeIf {
                    jpRequestBuilder.onSaveResult != null
                }?.let {
                    // The save runs on the IO dispatcher and suspends until done, so success is
                    // emitted only after the save returns.
                    withContext(Dispatchers.IO){
                        jpRequestBuilder.onSaveResult?.invoke(it)
                    }
                }
                emit(JPResultData.success(result))
            }
        }
        // Emitted on every outcome; the MediatorLiveData addSource extension uses it to detach
        // this source.
        emit(JPResultData.complete(result))
    }
}

//当网络请求的结果类型和数据库类型还有给到调用方转换的类型一致时使用
//当一个类型时，调用方无需处理
inline fun <reified ResultType> CoroutineScope.simpleRequestLiveData(crossinline dsl: RequestBuilder<ResultType, ResultType>.() -> Unit): LiveData<JPResultData<ResultType>>{
    // Same flow as requestLiveData, with one type for both the response and the result.
    val jpRequestBuilder = RequestBuilder<ResultType,ResultType>().apply(dsl)
    return liveData(coroutineContext){
        //缓存
        jpRequestBuilder.loadFromDb?.invoke()?.let {
            emitSource(Transformations.map<ResultType, JPResultData<ResultType>>(it) { r -> JPResultData.success(r, true) })
        }

        //开始请求
        emit(JPResultData.loading<ResultType>())
        val apiResponse = try {
            ApiResponse.of(jpRequestBuilder.fetch?.invoke())
        } catch (e: Throwable) {
            ApiResponse.ofError(e)
        }
        var result:ResultType? = null
        when(apiResponse){
            is ApiEmptyResponse ->{

            }
            is ApiErrorResponse ->{
                emit(JPResultData.error<ResultType>(apiResponse.throwable))
            }
            is ApiSuccessResponse->{
                //简单处理请求结果（无需转换）
                result = jpRequestBuilder.processResponse?.invoke(apiResponse.body)

                result?.takeIf {
                    jpRequestBuilder.onSaveResult != null
                }?.let {
                    //数据持久化不要阻塞主线程
                    withContext(Dispatchers.IO){
                        jpRequestBuilder.onSaveResult?.invoke(it)
                    }

                }
                emit(JPResultData.success(result))
            }
        }

        emit(JPResultData.complete(result))
    }
}
