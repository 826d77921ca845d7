/*
 * Models one emission of a request's lifecycle: a status, optional data, a cache flag, an optional
 * error and a free tag. The factories fix data to null for loading and error, and only success can
 * set isCache.
 */
package com.quavivia.http.http

/**
 * @Description   处理请求帮助类
 */
data class JPResultData<out T>(
        val JPRequestStatus:JPRequestStatus,
        val data:T?,
        val isCache:Boolean = false,
        val error: Throwable? = null,
        val tag:Any? = null
) {

    companion object{
        fun<T> loading():JPResultData<T>{
            return JPResultData(JPRequestStatus = JPRequestStatus.START,data = null)
        }

        /**
         * fromCache defaults to false; the database path passes true.
         */
        fun<T> success(data:T?,fromCache:Boolean = false):JPResultData<T>{
            return JPResultData(JPRequestStatus = JPRequestStatus.SUCCESS,data = data,isCache = fromCache)
        }

        fun<T> complete(data:T?):JPResultData<T>{
            return JPResultData(JPRequestStatus = JPRequestStatus.COMPLETE,data = data)
        }

        fun<T> error(e: Throwable):JPResultData<T>{
            return JPResultData(JPRequestStatus = JPRequestStatus.ERROR,data = null,error = e)
        }
    }
}
