/*
 * A data-bound FrameLayout base whose setup and teardown follow the lifecycle of the owner found
 * in its view tree, not its own attach and detach callbacks. After inflation it swaps its XML
 * children for the binding root. init() then looks up the lifecycle and ViewModel store owners and
 * registers both this view and the ViewModel as lifecycle observers. On ON_CREATE it wires the
 * binding, watches the ViewModel's status LiveData and runs the subclass hooks in a fixed order,
 * and ON_DESTROY undoes the registrations. init() must run after attachment and before mViewModel
 * is first read.
 */
package com.lib.mvvm.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.lib.mvvm.base.BaseApplication
import com.lib.mvvm.base.lifecycle.ViewLifecycleCallbacks
import com.lib.mvvm.base.viewmodel.BaseViewModel
import com.lib.mvvm.enums.ViewStatusEnum
import com.lib.mvvm.ext.showToast
import com.lib.mvvm.state.StateSwitcher
import com.lib.mvvm.widget.LoadDialog
import com.libs.mvvm.R
import com.support.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * LifecycleOwner需要继承接口，使用ViewTreeLifecycleOwner.get(view)获取LifecycleOwner对象
 */
abstract class BaseDBViewComponent<VM : BaseViewModel, VB : ViewDataBinding>
@JvmOverloads constructor(
    open var mContext: Context,
    attrs: AttributeSet? = null
) : FrameLayout(mContext, attrs), ViewLifecycleCallbacks, BaseViewComponent {

    /**
     * Assigned only in init(); reading it earlier throws because it is lateinit.
     */
    protected lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Also assigned in init(), and mViewModel's lazy block needs it.
     */
    private lateinit var viewModelStoreOwner: ViewModelStoreOwner
    lateinit var mBinding: VB

    private var mViewComponentCallback: ViewComponentCallBack? = null

    /**
     * ViewModel 的创建， class 支持两种方式
     */
    @Suppress("UNCHECKED_CAST")
    protected val mViewModel: VM by lazy {
        // Both branches take the first type argument of the direct superclass, so they work only
        // when a subclass extends this class directly with a concrete VM type.
        if (isDIViewModel()) {
            val vmClass: KClass<VM> =
                this::class.supertypes[0].arguments[0].type!!.classifier!! as KClass<VM>
            viewModelStoreOwner.getViewModel(
                qualifier = if (koinQualifier().isNotEmpty()) named(koinQualifier()) else null,
                clazz = vmClass
            )
        } else {
            val type =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
            // The ViewModel is scoped to the view-tree store owner, so components of the same VM
            // type under one owner get the same instance.
            ViewModelProvider(viewModelStoreOwner).get(type)
        }
    }

    /**
     * View管理UI
     */
    val viewPlaceholderUtil: StateSwitcher<Any> by lazy {
        // Built on first access; the first view comes from createBindView and the other is the
        // shared empty layout.
        StateSwitcher.builder()
            .setFirstView(createBindView())
            .setLayout(context, R.layout.layout_common_empty)
            .build()
    }

    /**
     * dialog加载状态
     */
    private lateinit var loadingDialog: LoadDialog

    /**
     * Subclasses override this to give StateSwitcher the view it shows as its first view.
     */
    open fun createBindView(): View? = null

    /**
     * Returning true switches mViewModel creation from ViewModelProvider to Koin.
     */
    open fun isDIViewModel(): Boolean = false

    open fun koinQualifier(): String = ""

    fun showBindView() {
        viewPlaceholderUtil.showFirstView()
    }

    fun hideBindView() {
        viewPlaceholderUtil.showSecondView()
    }


    /**
     * 初始化ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is inflated without attaching, then children inflated from XML are removed,
        // leaving the binding root as the only child.
        mBinding = DataBindingUtil.inflate<VB>(LayoutInflater.from(context), getLayoutId(), this, false)
        removeAllViews()
        addView(mBinding.root)
    }

    fun setViewComponentCallback(viewComponentCallback: ViewComponentCallBack) {
        this.mViewComponentCallback = viewComponentCallback
    }

    override fun init() {
        // The !! throws if no ancestor carries a lifecycle owner, as happens before the view is
        // attached.
        lifecycleOwner = ViewTreeLifecycleOwner.get(this)!!
        viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(this)!!
        // A lifecycle already past CREATED sends ON_CREATE to a new observer at once, so onCreate
        // may run inside this call.
        lifecycleOwner.lifecycle.addObserver(this)
        // This reads mViewModel, so the lazy ViewModel is created here using the store owner set
        // just above.
        lifecycleOwner.lifecycle.addObserver(mViewModel)
        LogUtils.log("viewInit>>>>>>>>>>")
    }

    @Deprecated("通过ViewTreeLifecycleOwner实现")
    val lifeOwner: LifecycleOwner?
        get() {
            // Covers a context that is the owner itself or wraps it one level deep; any other
            // context gives null.
            return when (mContext) {
                is LifecycleOwner -> {
                    mContext as LifecycleOwner
                }
                is ContextThemeWrapper -> {
                    (mContext as ContextThemeWrapper).baseContext as LifecycleOwner
                }
                else -> {
                    null
                }
            }
        }

    @Deprecated("通过ViewTreeViewModelOwner实现")
    val viewModelOwner: ViewModelStoreOwner?
        get() {
            // Same context lookup as lifeOwner, returning the store owner instead.
            return when (mContext) {
                is LifecycleOwner -> {
                    mContext as ViewModelStoreOwner
                }
                is ContextThemeWrapper -> {
                    (mContext as ContextThemeWrapper).baseContext as ViewModelStoreOwner
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Must return the same value at create and destroy so that registration and unregistration
     * stay paired.
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 说明：用lifecycle感知生命周期 lifecycleOwner的生命周期为唯一数据源
     */
    override fun onCreate(owner: LifecycleOwner) {
        LogUtils.log("onCreate>>>>>>>>>>")
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // Layout LiveData expressions then follow the host owner's lifecycle.
        mBinding.lifecycleOwner = lifecycleOwner
        // Hook order: views first, then observers, then data loading, so data requested in
        // initData reaches observers already set.
        initView()
        initViewModel()
        initStatusObserve()
        initObserve()
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // onDestroy can run without a binding if the component was never inflated, hence the
        // check.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
        }
        // Both observers are removed, so a later init() on the same owner starts clean.
        owner.lifecycle.removeObserver(this)
        lifecycleOwner.lifecycle.removeObserver(mViewModel)
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtils.log("onPause>>>>>>>>>>")
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtils.log("onResume>>>>>>>>>>")
    }

    /**
     * 布局 layoutId eg:R.layout.xxx
     */
    abstract fun getLayoutId(): Int
    /**
     * 初始化view eg.
     * binding.XX.setText(xx)
     * binding.XX.setOnClickListener{}
     * ...
     */
    open fun initView() {}

    private fun initViewModel() {}

    private fun initStatusObserve() {
        // Status changes are dropped while no callback is set.
        mViewModel.viewStatus.observe(lifecycleOwner, Observer<ViewStatusEnum> { status ->
            if (mViewComponentCallback != null) {
                mViewComponentCallback!!.onViewNetLoadCallback(status)
            }
        })
    }
    /**
     * 初始化ViewLiveData监听
     * override
     */
    open fun initObserve() {}

    /**
     * 初始化数据 eg.
     * mViewModel.getData()
     */
    open fun initData() {}

    /**
     * api 通用对话框
     */
    @Throws(Exception::class)
    fun showDialogLoading(loadingString: String = "") {
        // The dialog is created once and reused on later calls.
        if (!this::loadingDialog.isInitialized) {
            context?.let {
                loadingDialog = LoadDialog(it)
            }
        }
        loadingDialog.showLoading(loadingString)
    }

    /**
     * 隐藏对话框
     */
    fun hideLoading() {
        // Does nothing if showDialogLoading never created the dialog.
        if (this::loadingDialog.isInitialized) {
            loadingDialog.hideLoading()
        }
    }

    open fun showToast(toastMessage: String) {
        // The toast goes through the application instance, not this view's context.
        BaseApplication.instance.showToast(toastMessage)
    }
}
