/*
 * Filters rapid taps before passing them to a callback, in a leading or trailing mode fixed at
 * construction. Each tap compares the current wall-clock time with the last recorded tap time, and
 * a pending flag remembers that an earlier tap has armed the listener.
 */
package com.quavivia.yingstock.common.utils

import android.view.View
import java.util.Calendar

/**
 * 按模式过滤连续点击的点击监听
 */
class ThrottleClickListener(
    private val intervalMillis: Int = 2000,
    private val mode: Int = MODE_LEADING,
    private val listener: (View) -> Unit
) : View.OnClickListener {

    companion object {
        const val MODE_LEADING = 0  // 首次立即执行，之后的点击在 intervalMillis 内失效，emit 的是第一个数据
        const val MODE_TRAILING = 1 // 第一次不执行，1000 毫秒内再次点击才执行
    }

    private var lastClickTime: Long = 0
    private var pending = false

    override fun onClick(view: View) {
        val now = Calendar.getInstance().timeInMillis
        when {
            // With taps at t and t+600 ms, the second tap fires in trailing mode and disarms. A
            // second tap at t+1200 only moves the timestamp and stays armed, because the 1000 ms
            // check applies whatever intervalMillis is.
            pending && (mode == MODE_TRAILING || now - lastClickTime <= intervalMillis) -> {
                if (now - lastClickTime < 1000) {
                    if (mode == MODE_TRAILING) {
                        listener(view)
                    }
                    pending = false
                }
                lastClickTime = now
            }
            // Reached when not armed, or armed in leading mode and past intervalMillis. The tap is
            // recorded, leading mode fires here, and the listener is armed again.
            now - lastClickTime > intervalMillis -> {
                lastClickTime = now
                if (mode == MODE_LEADING) {
                    listener(view)
                }
                pending = true
            }
        }
    }
}
