/*
 * Runs the given request block in a coroutine of this lifecycle scope and reports the outcome. A
 * null response goes to onException, a code matching successCode delivers the result, any other
 * code goes to onError, a thrown exception goes to onException, and onComplete follows every path.
 */
package com.quavivia.http.pnetwork

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 *
 * <p>
 *  类描述：本类为网络请求一次转换 业务逻辑 (成功处理)
 *  </p>
 * <p>
 *      1、根据对应的泛型Service
 *      2、suspend 提供协程能力
 *      3、http 请求调用封装超级模板逻辑方便使用
 *  </p>
 * */
fun <D> LifecycleCoroutineScope.sendRequest(successCode: Int = 0, data: MutableLiveData<D>? = null, callback: RequestCallback<D>? = null, block: suspend () -> JPNResponse<D>?) {
    launch {
        try {
            callback?.onStart()
            val result = block()
            when (result) {
                null -> callback?.onException("请求错误!!!")
                else -> {
                    if (result.code == successCode) {
                        // When data is set, the result is only posted to it and onSuccess is not
                        // called.
                        if (data == null) callback?.onSuccess(result.result)
                        else data.value = result.result
                    } else {
                        callback?.onError(result.code, result.message)
                    }
                }
            }
        } catch (e: Exception) {
            callback?.onException(e.message)
        } finally {
            callback?.onComplete()
        }
    }
}
