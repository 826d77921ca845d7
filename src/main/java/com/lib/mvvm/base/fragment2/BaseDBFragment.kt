/*
 * Inflates the fragment layout through DataBinding and makes the binding root the view that
 * BaseFragment wraps or returns. It also keeps its own view cache, which is dropped with the view.
 */
package com.lib.mvvm.base.fragment2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 描述:basefragment 将databinding集成到一起
 */
abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment() {

    lateinit var mBinding: DB

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mRootView = mBinding.root
    }

    /**
     * mBinding is only set once onCreateView has run, so the check avoids an exception when the
     * view was never created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::mBinding.isInitialized) mBinding.unbind()
        clearViewCache()
    }

    private val viewCache = HashMap<Int, View?>()
    override fun findCachedView(@IdRes id: Int): View? {
        // With no fragment view, the non-local return gives null and caches nothing.
        return viewCache.getOrPut(id) { (view ?: return null).findViewById<View>(id) }
    }
    override fun clearViewCache() {
        viewCache.clear()
    }
}
