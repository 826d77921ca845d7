/*
 * Receives request events in order: onStart first, then one of onSuccess, onError or onException,
 * and onComplete last.
 */
package com.quavivia.http.pnetwork

/**
 * 网络请求回调，所有方法默认为空实现
 */
interface RequestCallback<D> {
    fun onStart() {}
    fun onSuccess(data: D?) {}
    fun onException(msg: String?) {}
    fun onError(code: Int, message: String) {}
    fun onComplete() {}
}
