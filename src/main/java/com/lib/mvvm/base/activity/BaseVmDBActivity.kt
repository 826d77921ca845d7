/*
 * Combines data binding with a ViewModel: BaseDBActivity inflates mBinding, and the ViewModel is
 * created lazily from the first generic argument. onCreate then sets the binding's lifecycle
 * owner, adds the ViewModel as an observer, maps view status onto LoadSir layers, and runs
 * initView, initData and loadData.
 */
package com.lib.mvvm.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * 通过泛型自动创建ViewModel
 */
abstract class BaseVmDBActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseDBActivity<DB>() {

    /**
     * 判定是否需要创建KoinViewModel，默认反射创建
     */
    open fun isKoinViewModel(): Boolean = false
    // 自定义初始化
    open fun initData() {

    }
    /**
     * 懒加载创建ViewModel，由[isKoinViewModel]方法判定是否创建KoinViewModel
     */
    private val viewModelLazy: Lazy<VM> = lazy {
        // VM must be the first type argument of the direct superclass, so concrete screens extend
        // BaseVmDBActivity<VM, DB> directly.
        if (isKoinViewModel()) {
            getViewModel(
                clazz = javaClass.kotlin.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>
            )
        } else {
            val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
            // ViewModelProvider(this) returns the instance retained across configuration changes.
            ViewModelProvider(this).get(types[0] as Class<VM>)
        }
    }

    /**
     * ViewModel
     */
    protected val viewModel: VM by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 添加 ViewModel 生命周期管理
        lifecycle.addObserver(viewModel)
        // This must follow super.onCreate, because mBinding is assigned inside the base
        // initLayout. A lifecycle owner lets LiveData in binding expressions refresh while the
        // activity is active.
        bindBindingLifecycle()
        onPreInit()
        observeViewStatus()
        initView()
        // Skipped on configuration change, where the retained ViewModel still holds its data.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            initData()
            loadData()
        }
    }

    /**
     * 为DataBinding设置LifecycleOwner
     */
    private fun bindBindingLifecycle() {
        mBinding.setLifecycleOwner(this)
    }

    /**
     * 初始化之前调用
     */
    open fun onPreInit() {}

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 观察ViewModel状态，来自动管理loadSir
     */
    private fun observeViewStatus() {
        viewModel.viewStatusLiveData.observe(this, Observer { viewStatus ->
            viewStatus?.let {
                // Only the four listed statuses change the LoadSir layer. Null or other values are
                // ignored.
                when (it) {
                    ViewStatusEnum.SUCCESS -> {//数据加载成功状态
                        showContent()
                    }
                    ViewStatusEnum.ERROR -> {//错误状态
                        showError()
                    }
                    ViewStatusEnum.EMPTY -> {//数据为空状态
                        showEmpty()
                    }
                    ViewStatusEnum.NETWORKERROR -> {//网络错误状态
                        showTimeout()
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onDestroy() {
        // The ViewModel observer is removed after the base teardown has unbound mBinding.
        super.onDestroy()
        // 移除 ViewModel 的生命周期观察
        lifecycle.removeObserver(viewModel)
    }


}
