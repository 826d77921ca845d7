/*
 * Provides a DialogFragment base that inflates a layout, sizes and places the dialog window, and
 * can wrap part of the layout in a LoadSir status layer. onCreateView calls inflateLayout, which
 * must set mRootView. When isLoadSirEnabled returns true, onCreateView then registers loadService
 * on view_content_loadsir. The StatusHost show methods reset status and switch loadService between
 * the loading, error, empty, timeout and content views. The lifecycle overrides wrap the framework
 * calls with tracing and analytics hooks.
 */
package com.lib.mvvm.base.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lib.mvvm.loadsir.EmptyCallback
import com.lib.mvvm.loadsir.ErrorCallback
import com.lib.mvvm.loadsir.LoadingCallback
import com.lib.mvvm.loadsir.TimeoutCallback
import com.libs.mvvm.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.lib.mvvm.status.StatusHost

abstract class BaseDialogFragment : DialogFragment() , StatusHost {

   /**
    * Stays null unless LoadSir is enabled and view_content_loadsir exists; while it is null, no
    * show method changes anything through it.
    */
   var loadService: LoadService<Any>? = null
   /**
    * Set by inflateLayout before onCreateView reads it; reading it any earlier throws.
    */
   lateinit var mRootView: View
   open var dialogRef: FragmentActivity? = null


    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.javaClass.name,"com.lib.mvvm.base.dialog.BaseDialog",container)
        inflateLayout(inflater, container)

        // requireActivity throws if the fragment is not attached to an activity.
        dialogRef = this.requireActivity()

        // The findViewById result is nullable, so a layout without view_content_loadsir just
        // leaves loadService null.
        if (isLoadSirEnabled().not()) {
        } else {
            (mRootView.findViewById<View>(R.id.view_content_loadsir))?.let(this::initLoadService)
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(this.javaClass.name,"com.lib.mvvm.base.dialog.BaseDialog")
        return mRootView
    }

    /**
     * Overrides must assign mRootView. attachToRoot is false because onCreateView returns the view
     * for the framework to attach.
     */
    open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
        mRootView = inflater.inflate(getLayoutId(), container, false)
    }


    abstract fun getLayoutId(): Int

    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    /**
     * Within this class it is called only from the LoadSir reload listener.
     */
    abstract fun initData()


    protected open fun isLoadSirEnabled() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.getName(), "com.lib.mvvm.base.dialog.BaseDialog")
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window settings
        // apply; with the defaults below, the window is centered, full width and as tall as its
        // content.
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = dialogGravity
            params.width = dialogWidth
            params.height = dialogHeight
            window.attributes = params
            // A transparent background leaves only the layout's own background visible.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        NBSFragmentSession.fragmentStartEnd(javaClass.getName(), "com.lib.mvvm.base.dialog.BaseDialog")
    }

    /**
     * Subclasses override these three to change placement and size, for example Gravity.BOTTOM
     * with a WRAP_CONTENT width.
     */
    protected open val dialogGravity: Int get() = Gravity.CENTER
    protected open val dialogWidth: Int get() = WindowManager.LayoutParams.MATCH_PARENT
    protected open val dialogHeight: Int get() = WindowManager.LayoutParams.WRAP_CONTENT


    /**
     * Does nothing while dialog is null.
     */
    fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean) {
        this.dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    private fun initLoadService(contentView: View) {
        // The lambda runs on a LoadSir reload: it switches to the loading view and calls initData
        // to fetch again.
        loadService = LoadSir.getDefault().register(contentView) {
            loadService?.showCallback(LoadingCallback::class.java)
            initData()
        }
    }

    // Currently shows nothing.
    fun showToast(toastMsg: String) {
    }

    /**
     * Each show method calls resetStatus before switching the LoadSir view.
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

    /**
     * Shows the same loading view that the reload listener uses.
     */
    fun showLoading() {
        resetStatus()
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun resetStatus() {
        super.resetStatus()
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name,isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.javaClass.name,"com.lib.mvvm.base.dialog.BaseDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this.javaClass.name,"com.lib.mvvm.base.dialog.BaseDialog")
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

}
