/*
 * Launches coroutines that report caught exceptions to a callback and then run a finishing
 * callback on the main thread, with helpers to switch to the main or IO dispatcher.
 */
package com.lib.mvvm.ext

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.launchWithExceptionCatch(
    context: CoroutineContext = Dispatchers.Default,
    onError: ((Throwable) -> Unit)? = null,
    onFinnally: (() -> Unit)? = null,
    block:suspend CoroutineScope.()->Unit) {
    this.launch(
        context = context+CoroutineExceptionHandlerImpl()
    ) {
        try {
            block.invoke(this)
        }catch (e:Exception){
            // Cancellation returns at once, so neither onError nor onFinnally runs.
            if (e is CancellationException){
                return@launch
            }
            // onError runs on the launch context, which is Dispatchers.Default unless another is
            // given, so UI work there must switch to the main thread.
            onError?.invoke(e)
        }
        // onFinnally runs after success or after a handled exception.
        withContext(Dispatchers.Main){
            onFinnally?.invoke()
        }
    }
}

private class CoroutineExceptionHandlerImpl:CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are swallowed; handled ones are reported through onError.
    }
}

suspend inline fun <T> withMain(noinline block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main, block)
}

suspend inline fun <T> withIO(noinline block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.IO, block)
}
