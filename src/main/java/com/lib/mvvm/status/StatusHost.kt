/*
 * Every method has an empty default body, so an implementer overrides only the states it supports.
 */
package com.lib.mvvm.status

/**
 * 可在内容、错误、空数据、超时几种状态页之间切换的页面
 */
interface StatusHost {

    fun showContent() {}

    fun showSuccess() {}

    fun showError() {}

    fun showEmpty() {}

    fun showTimeout() {}

    /**
     * 切换状态页之前调用，重置上一次的状态
     */
    fun resetStatus() {}
}
