/*
 * Carries the non-null body of a fetch that returned a value.
 */
package com.quavivia.http.http

data class ApiSuccessResponse<T>(val body:T):ApiResponse<T>()
