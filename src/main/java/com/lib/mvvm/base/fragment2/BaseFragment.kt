/*
 * Base fragment that inflates the layout, optionally wraps it in a LoadSir status layout, and maps
 * showSuccess, showError, showEmpty and showTimeout onto that layout. Lifecycle overrides register
 * and unregister EventBus, call lazyLoad once, and bracket each stage with tracing and analytics
 * calls. Helpers cover a loading dialog, ending refresh or load-more, click throttling and a view
 * cache that is cleared when the view is destroyed. inflateContentView must set mRootView before
 * onCreateView reads it.
 */
package com.lib.mvvm.base.fragment2

import com.lib.mvvm.status.StatusHost
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.lib.mvvm.widget.LoadDialog
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(), StatusHost {
    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    protected open fun usesEventBus(): Boolean = false

    abstract fun getLayoutId(): Int

    protected open fun usesLoadSir(): Boolean = false
    /**
     * Set from requireActivity() in onCreateView, so it is null before the first view is created.
     */
    private var hostActivity: FragmentActivity? = null
    private var topBar: QMUITopBar? = null
    /**
     * Accessing it before inflateContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mRootView: View
    /**
     * This is never reset when the view is destroyed, so a view rebuilt from the back stack does
     * not trigger lazyLoad again.
     */
    private var hasLoaded = false
    private lateinit var loadingDialog: LoadDialog
    /**
     * Starts at 0, so the first checkClickInterval call is always allowed.
     */
    private var lastClickTime: Long = 0
    /**
     * Stays null unless LoadSir is used and not suppressed, which makes every status method a
     * no-op.
     */
    private var loadService: LoadService<Any>? = null

    open fun isLazyLoadEnabled(): Boolean = false

    protected open fun isLoadSirSuppressed(): Boolean = false


    open fun setHostActivity(activity: FragmentActivity?) {
        this.hostActivity = activity
    }

    open fun getHostActivity(): FragmentActivity? {
        return this.hostActivity
    }

    open fun setTopBar(topBar: QMUITopBar?) {
        this.topBar = topBar
    }

    open fun getTopBar(): QMUITopBar? {
        return this.topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name);
        super.onCreate(savedInstanceState)
        // The first registration happens here; onViewCreated only registers again after
        // onDestroyView has unregistered.
        if (usesEventBus()) {
            EventBus.getDefault().register(this)
        }
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment", container);
        inflateContentView(inflater,container);
        setHostActivity(requireActivity())
        // With LoadSir, the returned view is the status layout that wraps mRootView, not mRootView
        // itself.
        val viewLayout = if (usesLoadSir() && !isLoadSirSuppressed()) {
            initLoadSir(mRootView)
            loadService?.loadLayout
        } else {
           mRootView
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment");
        return viewLayout
    }

    open fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?) {
        mRootView = inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun loadData()

    fun initChildComponents() {
        val root = mRootView
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child is BaseViewComponent) child.init()
            }
        }
    }

    open fun initLoadSir(it: View) {
        // The reload listener first switches to the loading screen and then calls loadData, so a
        // tap on the error or empty screen retries the load.
        loadService = LoadSir.getDefault().register(it,
            object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    loadData()
                }
            })

    }


    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment");
        super.onResume()
        if (!hasLoaded) {
            lazyLoad()
            hasLoaded = true
        }
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    open fun lazyLoad() {
        // 由子类重写实现懒加载逻辑
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check skips the first
        // view creation, which onCreate already covered.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)


    }

    open fun initViews() {
        // 子类可重写以初始化视图
    }
    override fun onDestroyView() {
        // Unregistering with the view means events are not delivered while the fragment sits on
        // the back stack without a view.
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        clearViewCache()
    }

    override fun showError() {
        // Each status method switches the LoadSir screen first and then calls resetStatus, which
        // subclasses can override.
        loadService?.showCallback(ErrorCallback::class.java)
        resetStatus()
    }

    override fun showSuccess() {
        loadService?.showSuccess()
        resetStatus()
    }

    override fun showEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
        resetStatus()
    }

    override fun showTimeout() {
        loadService?.showCallback(TimeoutCallback::class.java)
        resetStatus()
    }

    fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    fun showToast(toastMsg: String) {
        BaseApplication.instance.showToast(toastMsg)
    }

    fun showLoadingDialog(message: String = "") {
        // The dialog is created on first use; if the fragment has no context yet, none is created
        // and nothing is shown.
        if (!::loadingDialog.isInitialized) {
            context?.let { ctx ->
                loadingDialog = LoadDialog(ctx)
            }
        }
        if (::loadingDialog.isInitialized) loadingDialog.showLoading(message)
    }

    fun hideLoadingDialog() {
        // This does nothing if no dialog was ever created.
        if (::loadingDialog.isInitialized) loadingDialog.hideLoading()
    }

    fun finishRefreshOrLoad(refreshLayout: SmartRefreshLayout?) {
        refreshLayout?.let {
            // Only the running action is finished; in any other state both are finished.
            when (it.state) {
                RefreshState.Refreshing -> it.finishRefresh()
                RefreshState.Loading -> it.finishLoadMore()
                else -> {
                    it.finishRefresh()
                    it.finishLoadMore()
                }
            }
        }
    }

    /**
     * 检测点击间隔是否过快
     * @param showMessage 是否显示提示
     * @return true表示允许点击，false表示点击太频繁
     */
    protected open fun checkClickInterval(showMessage: Boolean): Boolean {
        val currentTime = System.currentTimeMillis()
        // A rejected click does not move lastClickTime. If the last accepted click was at 10000
        // ms, a click at 10800 is refused (800), and one at 11001 is allowed (1001 > 1000).
        return if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            true
        } else {
            if (showMessage) {
                showToast("点击太频繁，请稍后再试")
            }
            false
        }
    }

    override fun resetStatus() {
        // 默认不处理，子类可重写实现重置逻辑
    }

    /**
     * Views belong to the current fragment view, so onDestroyView clears the map before a new view
     * is created.
     */
    private val viewCache = HashMap<Int, View?>()
    open fun findCachedView(@IdRes id: Int): View? {
        // With no fragment view, the non-local return gives null and caches nothing.
        return viewCache.getOrPut(id) { (view ?: return null).findViewById<View>(id) }
    }
    open fun clearViewCache() {
        viewCache.clear()
    }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        // The pause call passes isVisible so the tracing session knows whether the fragment was on
        // screen.
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible());
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment");
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,"com.lib.mvvm.base.fragment.BaseFragment");
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name);
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
