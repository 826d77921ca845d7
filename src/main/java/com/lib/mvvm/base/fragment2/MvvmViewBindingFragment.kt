/*
 * Combines reflective ViewBinding inflation from BaseViewBindingFragment with a lazily created
 * ViewModel. The ViewModel is fetched through ViewModelProvider or Koin and scoped to the activity
 * when isShareViewModel returns true, otherwise to the fragment. onViewCreated makes the ViewModel
 * observe the fragment lifecycle, calls initViews with the view, subscribes to status changes and
 * calls initListeners. It then calls initData only on a first load, as judged by the companion's
 * weak set of seen ViewModels; onDestroy removes the observer.
 */
package com.lib.mvvm.base.fragment2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

abstract class MvvmViewBindingFragment<VM : BaseViewModel, VB: ViewBinding> : BaseViewBindingFragment<VB>() {
    private val viewModelLazy by lazy {
        if (isKoinViewModel())
            getKoinViewModel()
        else
            getSimpleViewModel()
    }
    
    //是否共用同个ViewModel实体，是则用当前Activity作为ViewModelStoreOwner
    //否则用当前fragment作为ViewModelStoreOwner
    open fun isShareViewModel() = false
    
    //是否使用Koin注入的ViewModel
    open fun isKoinViewModel() = false
    
    //获取viewmodel的时候，可以强制转化
    protected val viewModel: VM  get() = viewModelLazy
    
    abstract fun initData()
    
    abstract fun initListeners()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel observes the fragment lifecycle rather than the view's, matching the
        // removal in onDestroy.
        lifecycle.addObserver(viewModel)
        initViews(view)
        observeViewStatus()//监听
        initListeners()//初始化listener
        // Skipped when restoring from saved state with a retained ViewModel, which keeps
        // loaded data.
        val firstLoad = loadedViewModels.add(viewModel)
        // Example: rotation keeps the ViewModel, which is already in the set, and passes non-null
        // state, so initData is skipped; a fresh fragment has null state and loads.
        if (savedInstanceState == null || firstLoad){
            initData()
        }
    }
    
    open fun initViews(view: View) {}
    
    /**
     * viewmodel状态改变的回调
     */
    @SuppressLint("RestrictedApi")
    private fun observeViewStatus() {
        // Tied to viewLifecycleOwner so the observer ends with the view it was added for; a null
        // status returns before the when.
        viewModel.getStatusLiveData().observe(viewLifecycleOwner, object : Observer<ViewStatusEnum?> {
            override fun onChanged(vse: ViewStatusEnum?) {
                when(vse ?: return){
                    ViewStatusEnum.SUCCESS-> {
                        showSuccess()
                    }
                    ViewStatusEnum.ERROR-> {
                        showError()
                    }
                    ViewStatusEnum.EMPTY -> {
                        showEmpty()
                    }
                    ViewStatusEnum.NETWORKERROR -> {
                        showTimeout()
                    }
                }
            }
        })
    }
    
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
    
    private fun getSimpleViewModel(): VM {
        val type: Type = javaClass.genericSuperclass
        // Both type lookups read the same superclass: for Foo : MvvmViewBindingFragment<FooVm,
        // FooBinding>, types[0] is FooVm here, while BaseViewBindingFragment picks types[1],
        // FooBinding, because there are two arguments.
        val types = (type as ParameterizedType).actualTypeArguments
        val pViewModel: VM
        pViewModel = if (isShareViewModel()) {
            ViewModelProvider(requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory).get(
                types[0] as Class<VM>
            )
        }else{
            ViewModelProvider(this).get(
                types[0] as Class<VM>
            )
        }
        return pViewModel
    }
    
    private fun getKoinViewModel(): VM {
        val fcls = this::class.supertypes[0].arguments[0].type!!.classifier as KClass<VM>
        return if (isShareViewModel())
            getSharedViewModel(clazz = fcls)
        else
            getViewModel(clazz = fcls)
    }

    private companion object {
        /**
         * Weak keys mean a ViewModel that nothing else references can be collected and drop out of
         * the set.
         */
        private val loadedViewModels: MutableSet<BaseViewModel> =
            Collections.newSetFromMap(WeakHashMap<BaseViewModel, Boolean>())
    }
}
