/*
 * Shows an explanation of why one permission is requested, chosen by a type string passed through
 * start. initViewData reads that extra, sets the title and body for the six known
 * PermissionDescKeys values, and renders a privacy-policy link whose tap opens the shared web page
 * activity. The lifecycle overrides wrap the base class calls with tracing hooks.
 */
package com.quavivia.yingstock.business.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.quavivia.yingstock.webview.JSAppBridgeImpl
import com.lib.mvvm.util.StatusBarUtils
import com.libs.core.R
import com.libs.core.business.http.UrlConfig
import com.libs.core.common.base.BasePresenter
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.base.BaseView
import com.libs.core.web.WebActivity
import com.libs.core.web.WebVo
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import java.io.Serializable

/**
 * Package:     com.quavivia.yingstock.business.mine
 * ClassName:   PermissionDescActivity
 * Description: 权限使用说明页
 */
class PermissionDescActivity: BaseRxActivity<BasePresenter<BaseView>>() {

    companion object {

        /**
         * Stores the permission type under KEY_PERMISSION_DESC for initViewData to read. No
         * new-task flag is added, so callers are expected to pass an Activity context.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, PermissionDescActivity::class.java)
            intent.putExtra(PermissionDescKeys.KEY_PERMISSION_DESC, type)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int = com.quavivia.yingstock.R.layout.activity_permission_desc

    override fun initPresenter() {

    }

    override fun initViewData(savedInstanceState: Bundle?) {

        // The status bar placeholder, whose id comes from the library's R, is tinted white.
        val status = findViewById<View>(R.id.virtual_status_bar)
        StatusBarUtils.setStatusBarColor(this, status, com.quavivia.yingstock.R.color.white, 0)

        val permission = intent.getStringExtra(PermissionDescKeys.KEY_PERMISSION_DESC)


        // The title and back ids resolve through com.alrevel.share.R rather than the app's R.
        val titleTv = findViewById<TextView>(com.alrevel.share.R.id.title_tv)
        findViewById<View>(com.alrevel.share.R.id.back_tv).setOnClickListener { finish() }

        val tvAnswer = findViewById<TextView>(com.quavivia.yingstock.R.id.tv_answer)
        val tvYS = findViewById<TextView>(com.quavivia.yingstock.R.id.tv_ys)
        tvYS.setOnClickListener {
            val path = UrlConfig.getHDWebUrl("/xigua/xieyi/privacyStatement.html")
            openWebPage(path, "隐私政策")

        }
        // A missing extra skips the switch, and an unknown type falls into the empty else. Either
        // way, the title and body keep whatever the layout defines.
        permission?.run {

            when(this) {
                PermissionDescKeys.CAMERA -> {
                    titleTv.text = "相机权限使用说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“拍照”权限，是为了您可以拍摄照片或视频，快速上传上传照片等功能。"
                }
                PermissionDescKeys.STORAGE -> {
                    titleTv.text = "存储权限使用说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“存储”权限，是为了您可以选择图片上传、选择视频上传，以及保存图片到手机。"
                }
                PermissionDescKeys.READ_PHONE -> {
                    titleTv.text = "电话权限使用说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“电话”权限（包含您的通话状态、网络状态、设备信息）是为了保障实时行情、故障上报、意见反馈等功能征程运行。"
                }
                PermissionDescKeys.MICROPHONE -> {
                    titleTv.text = "麦克风权限使用说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“麦克风”权限，是为了您可以使用语音输入的功能。"
                }
                PermissionDescKeys.FLOATING -> {
                    titleTv.text = "悬浮窗权限使用说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“悬浮窗”的权限，是为了在播放音频、视频时给您提供更好的播放体验。"
                }
                PermissionDescKeys.INSTALLATION -> {
                    titleTv.text = "请求安装包权限说明"
                    tvAnswer.text = "西瓜智选股访问您手机的“请求安装包”的权限，是为了您可以下载更新软件版本，保证正常的使用。"
                }
                else -> { }
            }
        }
        // Span 5..16 colours characters 5 through 15, which are exactly the 《 and 》 brackets and
        // the policy name between them; the end bound is exclusive.
        val string = SpannableStringBuilder("您可以查看《西瓜智选股隐私政策》以获得更详细的隐私政策信息")
        string.setSpan(ForegroundColorSpan(Color.parseColor("#E03C34")), 5, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvYS.text = string
    }

    /**
     * Wraps the URL in a WebVo with a new JS bridge and passes it as a Serializable extra under
     * the key "web_vo".
     */
    private fun openWebPage(path: String, title: String) {
        val webVo = WebVo(path, JSAppBridgeImpl(), true)
        webVo.title = title
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("web_vo", webVo as Serializable)
        startActivity(intent)
    }


    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A per-id view cache that is created on first use. A null lookup result is retried on each
     * call.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<T>(id)
            viewCache?.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
    var traceUnit: NBSTraceUnit? = null;



    /**
     * Tracing starts before super.onCreate and the create-end marker follows it, so the base
     * class's setup falls inside the measured interval.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.getName());
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Records the key press with the class name before normal handling, whose result is returned
     * unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }



    /**
     * Each lifecycle hook marks begin before and end after the super call. Reordering them would
     * leave the base class's work outside the measured interval.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }





    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }



    /**
     * onStart and onStop also report the activity's started and stopped state to the application
     * state monitor; onStop has no end marker.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }



    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
