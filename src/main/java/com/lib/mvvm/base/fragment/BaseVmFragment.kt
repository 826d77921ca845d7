/*
 * Gives a fragment built on BaseDialogFragment a lazily found view model, attached to the fragment
 * lifecycle and watched for status changes that pick the content, error, empty or timeout display.
 * onViewCreated runs the setup hooks in a fixed order, then calls initData2 and initData. A weak
 * set shared across instances decides whether those data loads run again after a restore.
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
 * 带ViewModel,处理了自动订阅状态view展示状态改变对于base framgent
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseDialogFragment() {

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy {
        // True selects Koin's getViewModel with the VM class taken from the runtime class's first
        // supertype. False reads VM from the Java generic superclass and scopes it to this
        // fragment. Either way the subclass must name VM directly.
        if (isShareViewModel()) {
            getViewModel(clazz = this::class.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>)
        } else {
            val type = javaClass.genericSuperclass
            val modelClass = (type as ParameterizedType).actualTypeArguments
            ViewModelProvider(this)[modelClass[0] as Class<VM>]
        }
    }

    //懒加载property
    protected val viewModel: VM by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        initListeners()
        // Observation starts before initView; LiveData delivers only once the view lifecycle is
        // started, so views made in initView exist by then.
        observeViewStatus()
        initView()
        // Restored instances with a retained ViewModel skip both loads. Otherwise initData2 runs
        // before initData.
        val firstLoad = loadedViewModels.add(viewModel)
        if (savedInstanceState == null || firstLoad) {
            initData2()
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
                //显示timeout
                ViewStatusEnum.NETWORKERROR -> showTimeout()
                else -> {
                }
            }
        }
    }

    @MainThread
    abstract fun initView()

    @MainThread
    abstract fun initData2()

    open fun initListeners() {

    }

    /**
     * 是否通过Koin获取viewmodel的实例
     */
    open fun isShareViewModel(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver in onViewCreated so a recreated view attaches the view model
        // once more.
        lifecycle.removeObserver(viewModel)
    }

    private companion object {
        /**
         * Weak keys let cleared view models drop out once unreachable. add returns true only the
         * first time an instance is seen. For example, a rotation keeps the same instance, so with
         * saved state both loads are skipped. A restore that builds a new instance returns true
         * and loads. All subclasses of this class share this one set.
         */
        private val loadedViewModels: MutableSet<BaseViewModel> =
            Collections.newSetFromMap(WeakHashMap<BaseViewModel, Boolean>())
    }
}
