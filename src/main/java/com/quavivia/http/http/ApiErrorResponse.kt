package com.quavivia.http.http

/**
 * @Description   泛型T没有实际用途
 */
data class ApiErrorResponse<T>(val throwable: Throwable):ApiResponse<T>()
