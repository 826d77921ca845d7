package com.quavivia.http.pnetwork

/**
 * 接口返回体：{"code":0,"message":"...","result":...}
 */
class JPNResponse<D>(val code: Int, val message: String, val result: D)
