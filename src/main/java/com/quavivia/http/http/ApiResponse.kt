/*
 * Wraps a fetch outcome as success, empty or error; of maps a null body to the empty case.
 */
package com.quavivia.http.http

/**
 * @Description    响应体
 */
sealed class ApiResponse<T>{

    companion object{

        fun <T> ofError(error:Throwable):ApiErrorResponse<T>{
            return ApiErrorResponse(error)
        }

        fun <T> of(body:T?):ApiResponse<T>{
            return body?.let {
                ApiSuccessResponse(body = it)
            }?: ApiEmptyResponse()
        }
    }
}
