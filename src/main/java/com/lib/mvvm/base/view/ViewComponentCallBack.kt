/*
 * One-method callback that hands a component its load outcome as a ViewStatusEnum.
 */
package com.lib.mvvm.base.view

import com.lib.mvvm.enums.ViewStatusEnum

/**
 * 组件 ViewModel 的加载状态回调
 */
interface ViewComponentCallBack {
    fun onViewNetLoadCallback(status: ViewStatusEnum)
}
