/*
 * Inflates the layout through DataBindingUtil and uses the binding's root as the dialog's root
 * view, then unbinds the binding after the view is destroyed.
 */
package com.lib.mvvm.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<DB : ViewDataBinding> : BaseDialogFragment() {

    lateinit var mBinding: DB

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mRootView = mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips unbinding if inflation never ran.
        if (::mBinding.isInitialized)
            mBinding.unbind()
    }
}
