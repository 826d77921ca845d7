/*
 * Gives a data-binding fragment a view model of the subclass's VM type, found lazily by reflection
 * either through Koin or through a ViewModelProvider, and scoped to the fragment or shared through
 * the host activity. onViewCreated attaches the view model to the fragment lifecycle, binds the
 * layout to the view lifecycle and runs the subclass setup hooks. It then routes the view model's
 * status changes to the show methods. onDestroyView detaches the view model, so each new view
 * attaches it again.
 */
package com.lib.mvvm.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseBindingFragment<DB>() {

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy {
        if (isKoinViewModel()) {
            if (isShareViewModel()) {
                getSharedViewModel(clazz = this::class.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>)
            } else {
                getViewModel(clazz = this::class.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>)
            }
        } else {
            val type = javaClass.genericSuperclass
            val modelClass = (type as ParameterizedType).actualTypeArguments
            if (isShareViewModel()) {
                // The activity's store hands the same instance to every fragment of that activity
                // that asks for this class.
                ViewModelProvider(
                    requireActivity().viewModelStore,
                    requireActivity().defaultViewModelProviderFactory
                )[modelClass[0] as Class<VM>]
            } else {
                ViewModelProvider(this)[modelClass[0] as Class<VM>]
            }
        }
    }

    //懒加载property
    protected val viewModel: VM by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment lifecycle, not the view lifecycle, is observed; onDestroyView removes it
        // again to keep this call paired with each new view.
        lifecycle.addObserver(viewModel)
        registerViewModelObserver()
        initListeners()
        initHook()
        initView()
        observeViewStatus()
        // Skipped when the fragment is rebuilt from saved state, such as after a configuration
        // change.
        if (savedInstanceState == null) {
            onFirstCreate()
        }
    }

    private fun registerViewModelObserver() {
        // Lets LiveData expressions in the layout update while the view is shown and stop with the
        // view rather than with the fragment.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * 订阅viewmodel的视图状态并切换对应的显示
     */
    @CallSuper
    open fun observeViewStatus() {
        // An override must call super, or status switching stops. Values other than the four
        // listed leave the display as it is.
        viewModel.getViewStatus().observe(viewLifecycleOwner) { mapper ->
            when (mapper) {
                //显示内容
                ViewStatusEnum.SUCCESS -> showContent()
                //显示错误
                ViewStatusEnum.ERROR -> showError()
                //显示空
                ViewStatusEnum.EMPTY -> showEmpty()
                //显示超时错误
                ViewStatusEnum.NETWORKERROR -> showTimeout()
                else -> {
                }
            }
        }
    }

    private fun initHook() {

    }

    @MainThread
    abstract fun initView()

    @MainThread
    open fun initListeners() {

    }

    /**
     * 是否通过Koin获取viewmodel的实例
     */
    open fun isKoinViewModel(): Boolean {
        // Returning true switches lookup to Koin, which then governs the instance's scope.
        return false;
    }

    /**
     * 是否是共享ActivityViewModel
     */
    open fun isShareViewModel(): Boolean {
        return false;
    }

    /**
     * 首次创建时执行的方法
     */
    open fun onFirstCreate() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
