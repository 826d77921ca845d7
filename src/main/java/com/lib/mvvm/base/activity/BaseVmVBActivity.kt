/*
 * Adds a ViewModel to a ViewBinding activity, created on first use by Koin or by ViewModelProvider
 * from the subclass's first generic argument. onCreate registers it as a lifecycle observer, runs
 * initView, maps its viewStatus to the show screens, calls setupViews, and on a fresh start also
 * calls requestData and loadData; onDestroy removes the observer.
 */
package com.lib.mvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Activity基类 : 处理ViewBinding
 */
abstract class BaseVmVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VB>() {

    /**
     * Both branches read the first type argument of the direct superclass, so the concrete
     * activity must extend this class directly, with its ViewModel type listed first.
     */
    protected val viewModel: VM by lazy {
        if (usesKoin()) {
            // Koin方式
            val type = (javaClass.kotlin.supertypes[0]
                .arguments[0].type!!.classifier!! as KClass<VM>)
            getViewModel(clazz = type)
        } else {
            // 传统方式
            ViewModelProvider(this).get(
                ((javaClass.genericSuperclass as ParameterizedType)
                    .actualTypeArguments[0] as Class<VM>)
            )
        }
    }

    open fun usesKoin(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        initView()
        observeViewStatus()
        setupViews()
        // This runs on a fresh start and after process death. After a configuration change the
        // ViewModel survives and keeps its data, so loading is not repeated.
        if (lastNonConfigurationInstance == null) {
            requestData()
            loadData()
        }
    }

    private fun observeViewStatus() {
        // NETWORKERROR is shown with the timeout screen, and any other status leaves the screen
        // unchanged.
        viewModel.viewStatus.observe(this) { status ->
            when (status) {
                ViewStatusEnum.SUCCESS -> showSuccess()
                ViewStatusEnum.ERROR -> showError()
                ViewStatusEnum.EMPTY -> showEmpty()
                ViewStatusEnum.NETWORKERROR -> showTimeout()
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    abstract fun setupViews()

    private val viewCache = HashMap<Int, View?>()
    /**
     * A lookup that finds no view is stored as null, so getOrPut repeats it on the next call.
     */
    fun findCachedView(@IdRes id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) }
    }
    fun clearViewCache() {
        viewCache.clear()
    }

    open fun initView() {}

    abstract fun requestData()

}
