/*
 * Data-binding variant: the layout is inflated through DataBindingUtil into mBinding, and the
 * binding is released after the base teardown.
 */
package com.lib.mvvm.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 数据绑定的activity
 */
abstract class BaseDBActivity<DB : ViewDataBinding> : BaseActivity() {

    /**
     * The m binding.
     */
    lateinit var mBinding: DB

    override fun initLayout() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check guards against an activity destroyed before initLayout assigned the binding.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }
}
