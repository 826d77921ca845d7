package com.quavivia.http.http

//请求结果为EmptyData
class ApiEmptyResponse<T>(): ApiResponse<T>()
