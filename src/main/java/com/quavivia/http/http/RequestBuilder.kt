/*
 * Holds the optional callbacks that requestLiveData invokes: fetch, the converter, the database
 * loader and the save hook; each one left null is skipped.
 */
package com.quavivia.http.http

import androidx.lifecycle.LiveData

class RequestBuilder<ResponseType, ResultType>() {

    /**
     * 回调给调用方用于实现数据持久化，由调用方决定使用自己的缓存策略或是内存缓存
     */
    var onSaveResult:((ResultType)->Unit)? = null

    /**
     * 自定义执行请求方法
     */
    var fetch:(suspend () -> ResponseType)? = null

    /**
     * 从数据库加载数据方法
     */
    var loadFromDb:(() -> LiveData<ResultType>)? = null

    /**
     * 默认转换器，在外部可修改默认的转换器
     */
    var processResponse:((ResponseType) -> ResultType?)? = {
        it as? ResultType
    }
        /**
         * The setter is private, so the converter is replaced only through the processResponse
         * function.
         */
        private set

    //设置请求方法
    fun fetch(block: suspend () -> ResponseType){
        fetch = block
    }

    //替换默认转换器
    fun processResponse(block: (ResponseType) -> ResultType?){
        processResponse = block
    }

    /**
     * 默认空实现
     */
    companion object{
        fun<T> noop(){

        }
    }
}
