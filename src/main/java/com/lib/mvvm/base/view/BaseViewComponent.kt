package com.lib.mvvm.base.view

/**
 * 页面中的组件：页面创建后由页面调用 init 完成初始化
 */
interface BaseViewComponent {
    fun init()
}
