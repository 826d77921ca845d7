/*
 * Gives a view-binding fragment a lazily found view model, scoped to the fragment or to the host
 * activity. It attaches the view model to the fragment lifecycle and maps its status changes to
 * the content, error, empty and timeout displays. onViewCreated runs listeners, initView and the
 * status observer, then initData3 and initData. A weak set of already-loaded view models keeps a
 * restored fragment with a retained instance from loading again.
 */
package com.lib.mvvm.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * 处理了自动订阅状态view展示状态改变对于base framgent
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : androidx.viewbinding.ViewBinding> : BaseVbFragment<VB>() {

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy {
        // Koin is checked first, so isShareViewModel is ignored when it returns true. Koin's
        // getViewModel gets VM from the runtime class's first supertype, which must name it
        // directly.
        if (isKoinViewModel()) {
            getViewModel(clazz = this::class.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>)
        } else {
            val type = javaClass.genericSuperclass
            val modelClass = (type as ParameterizedType).actualTypeArguments
            // The non-Koin path reads VM from the Java generic superclass. Sharing uses the
            // activity's store, so sibling fragments asking for the same class get one instance.
            if (isShareViewModel()) {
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
        lifecycle.addObserver(viewModel)
        initListeners()
        initView()
        // Observation starts after initView. Values outside the four listed statuses leave the
        // display unchanged.
        observeViewStatus()
        // Unless restored with a retained ViewModel: initData3 runs, then initData.
        val firstLoad = loadedViewModels.add(viewModel)
        // Fresh creation has null state and loads. A restore whose instance is already in the set
        // skips. A restore with a new instance loads.
        if (savedInstanceState == null || firstLoad) {
            initData3()

            initData()
        }
    }

    /**
     * 订阅viewmodel的视图状态并切换对应的显示
     */
    private fun observeViewStatus() {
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


    @MainThread
    abstract fun initView()

    @MainThread
    abstract fun initData3()

    open fun initListeners() {

    }


    /**
     * 是否通过Koin获取viewmodel的实例
     */
    open fun isKoinViewModel(): Boolean {
        return false;
    }

    /**
     * 是否是共享ActivityViewModel
     */
    open fun isShareViewModel(): Boolean {
        return false;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver in onViewCreated so each new view attaches the view model
        // once.
        lifecycle.removeObserver(viewModel)
    }

    private companion object {
        /**
         * This set is separate from the one in BaseVmFragment and is shared by every subclass of
         * this class.
         */
        private val loadedViewModels: MutableSet<BaseViewModel> =
            Collections.newSetFromMap(WeakHashMap<BaseViewModel, Boolean>())
    }
}
