package com.quavivia.http.http

/**
 * @Description    请求状态
 */
enum class JPRequestStatus {
    START,//开始请求
    SUCCESS,//请求成功
    /**
     * Emitted last for every request, after SUCCESS, ERROR or an empty response.
     */
    COMPLETE,//请求完成
    ERROR//请求失败
}
