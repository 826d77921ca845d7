/*
 * Extension helpers that attach filtered click listeners to views and convert pt or dp values to
 * pixels through AutoSizeUtils, using the application from MvvmConfig.
 */
package com.quavivia.yingstock.common.utils

import android.view.View
import com.lib.mvvm.base.MvvmConfig
import me.jessyan.autosize.utils.AutoSizeUtils

fun View.setSingleClickListener(intervalMillis: Int = 1500, listener: (View) -> Unit) {
    // Forwards each onDebouncedClick to the caller's lambda, with the interval passed straight to
    // DebouncedClickListener.
    setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onDebouncedClick(v: View) {
            listener(v)
        }
    })
}

fun View.setMultiClickListener(intervalMillis: Int = 1500, listener: (View) -> Unit) {
    // Uses trailing mode, so the callback runs only when a second tap follows within 1000 ms of
    // the previous one. After that, intervalMillis only limits how soon a new first tap can arm it
    // again.
    this.setOnClickListener(ThrottleClickListener(intervalMillis, ThrottleClickListener.MODE_TRAILING, listener))
}

/**
 * 工具方法
 */
fun ptToPx(value: Float): Int {
    val app = MvvmConfig.getInstance().application
    return AutoSizeUtils.pt2px(app, value)
}

/**
 * Takes the application context from MvvmConfig, so it can be called without a view.
 */
fun dpToPx(value: Float): Int {
    val app = MvvmConfig.getInstance().application
    return AutoSizeUtils.dp2px(app, value)
}
