/*
 * Base activity that prepares each screen in a fixed order inside onCreate: status bar, view-tree
 * owners, layout, optional EventBus registration, a LoadSir wrapper around the view with id
 * view_content_loadsir, then the afterCreate hook. Subclasses supply getLayoutId and loadData. The
 * StatusHost show methods swap LoadSir layers over that wrapped view, and its reload listener
 * shows the loading layer and then calls loadData again. It also keeps a loading dialog that is
 * built on first use, a helper that ends SmartRefreshLayout animations by state, and a one-second
 * click throttle.
 */
package com.lib.mvvm.base.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lib.mvvm.base.BaseApplication
import com.lib.mvvm.base.view.BaseViewComponent
import com.lib.mvvm.ext.showToast
import com.lib.mvvm.loadsir.EmptyCallback
import com.lib.mvvm.loadsir.ErrorCallback
import com.lib.mvvm.loadsir.LoadingCallback
import com.lib.mvvm.loadsir.TimeoutCallback
import com.lib.mvvm.status.StatusHost
import com.lib.mvvm.util.StatusBarUtils
import com.lib.mvvm.widget.LoadDialog
import com.libs.mvvm.R
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity(), StatusHost {
    /**
     * Stays null when the layout has no view_content_loadsir view, which turns every show method
     * into a no-op apart from resetStatus.
     */
    private var loadService: LoadService<Any>? = null
    /**
     * Built on the first showDialogLoading call and reused after that.
     */
    private lateinit var loadingDialog: LoadDialog
    private var topBar: QMUITopBar? = null
    /**
     * Set to this during onCreate, and used as the context for the loading dialog.
     */
    private var activity: Activity? = null
    
    // 防重复点击相关
    private var lastClickTime: Long = 0L

    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    open fun isSwipe(): Boolean {
        return true
    }

    protected open fun needEventBus(): Boolean {
        return false
    }

    open fun setTopBar(topBar: QMUITopBar?) {
        this.topBar = topBar
    }

    open fun getTopBar(): QMUITopBar? {
        return topBar
    }

    open fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    open fun getActivity(): Activity? {
        return activity
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Only inflation on the main thread converts the global density; view creation on any
        // other thread skips it.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            AutoSize.autoConvertDensityOfGlobal(this)
        }
        return super.onCreateView(name, context, attrs)
    }

    /**
     * onCreate 结束时调用
     */
    open fun afterCreate() {}

    /**
     * The order matters: initLoadSir searches the content that initLayout has just set, and
     * afterCreate runs last so subclasses see a fully wired screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is configured before super.onCreate, ahead of any view setup.
        StatusBarUtils.setStatusBar(this)
        super.onCreate(savedInstanceState)
        // 初始化 ViewTree Owners，支持自定义 View 获取 ViewTreeLifecycleOwner
        initViewTreeOwners()
        initLayout()
        if (needEventBus()) {
            EventBus.getDefault().register(this)
        }
        setActivity(this)
        initLoadSir()
        afterCreate()
    }

    /**
     * 设置布局
     */
    open fun initLayout() {
        setContentView(getLayoutId())
    }

    /**
     * 初始化 ViewTree Owners
     * 设置 LifecycleOwner、ViewModelStoreOwner、SavedStateRegistryOwner 到视图树，
     * 这样自定义 View 可以通过 ViewTreeLifecycleOwner 等方式获取
     */
    fun initViewTreeOwners() {
        // 设置 ViewTreeLifecycleOwner
        ViewTreeLifecycleOwner.set(window.decorView, this)
        // 设置 ViewTreeViewModelStoreOwner
        ViewTreeViewModelStoreOwner.set(window.decorView, this)
        // 设置 ViewTreeSavedStateRegistryOwner
        ViewTreeSavedStateRegistryOwner.set(window.decorView, this)
    }

    open fun setTopBarTitle(title: String?) {
        if (title != null) {
            getTopBar()?.let {
                it.setTitle(title)
            }
        }
    }

    /**
     * 初始化loadSir
     */
    private fun initLoadSir() {
        // A layout id of 0 or less skips LoadSir completely.
        if (getLayoutId() > 0) {
            // 获取实际的内容View
            val contentView = findViewById<View>(R.id.view_content_loadsir)
            if (contentView != null) {
                bindLoadSir(contentView)
            }
        }
    }

    /**
     * 绑定loadSir
     */
    private fun bindLoadSir(loadSirView: View) {
        // The listener reads loadService when it fires, after registration has assigned it, so
        // reload always swaps to the loading layer before asking the subclass for data.
        loadService = LoadSir.getDefault().register(loadSirView, object : Callback.OnReloadListener {
            override fun onReload(view: View) {
                loadService?.showCallback(LoadingCallback::class.java)
                loadData()
            }
        })
    }

    /**
     * 递归查找子视图中的 BaseViewComponent 并初始化
     */
    fun initViewComponent(it: View) {
        // Only ViewGroup children are visited. A BaseViewComponent gets init() and its own
        // children are not searched further, while plain leaf views are ignored.
        if (it is ViewGroup) {
            val count = it.childCount
            for (i in 0 until count) {
                val childView = it.getChildAt(i)
                if (childView is ViewGroup) {
                    if (childView is BaseViewComponent) {
                        // 调用组件的 init 方法
                        (childView as BaseViewComponent).init()
                    } else {
                        // 递归查找子视图
                        initViewComponent(childView)
                    }
                }
            }
        }
    }

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * Each show method calls resetStatus first and then replaces the LoadSir layer over the
     * wrapped view.
     */
    override fun showError() {
        resetStatus()
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showContent() {
        resetStatus()
        loadService?.showSuccess()
    }

    override fun showEmpty() {
        resetStatus()
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun showTimeout() {
        resetStatus()
        loadService?.showCallback(TimeoutCallback::class.java)
    }

    fun showLoading() {
        resetStatus()
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 使用 Application Context 显示 Toast
     */
    fun showToast(toastMsg: String) {
        BaseApplication.instance.showToast(toastMsg)
    }

    /**
     * 显示dialog
     *
     * @param message 提示信息
     */
    fun showDialogLoading(message: String = "") {
        // If getActivity() is null here, the dialog stays unbuilt.
        if (!this::loadingDialog.isInitialized) {
            getActivity()?.let { activity ->
                loadingDialog = LoadDialog(activity)
            }
        }
        loadingDialog.showLoading(message)
    }

    /**
     * 隐藏dialog
     */
    fun hideDialogLoading() {
        // Calling this before any dialog was shown does nothing.
        if (this::loadingDialog.isInitialized) {
            loadingDialog.hideLoading()
        }
    }


    override fun onDestroy() {
        // Unregistering depends on needEventBus returning the same value it returned in onCreate.
        if (needEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 重置状态
     */
    override fun resetStatus() {
        super.resetStatus()
    }

    /**
     * 根据当前状态结束刷新或加载
     */
    fun finishRefreshLoad(smartRefreshLayout: SmartRefreshLayout?) {
        if (smartRefreshLayout != null) {
            // Refreshing ends only the refresh and Loading ends only the load-more. Any other
            // state ends both, so neither animation is left running. A null layout does nothing.
            when (smartRefreshLayout.getState()) {
                RefreshState.Refreshing -> smartRefreshLayout.finishRefresh()
                RefreshState.Loading -> smartRefreshLayout.finishLoadMore()
                else -> {
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }
            }
        }

    }

    /**
     * 防重复点击检测
     * @param enable 点击太频繁时是否弹出提示
     * @return true表示可以执行点击，false表示点击太频繁
     */
    protected open fun checkClickInterval(enable: Boolean): Boolean {
        val currentTime = System.currentTimeMillis()
        // The window is strictly more than 1000 ms. With lastClickTime 5000, a click at 5800 (diff
        // 800) is rejected and leaves lastClickTime at 5000, and a click at 6001 (diff 1001) is
        // accepted. Only accepted clicks move the window forward.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            return true
        } else {
            if (enable) {
                showToast("点击太频繁，请稍后再试")
            }
            return false
        }
    }


}
