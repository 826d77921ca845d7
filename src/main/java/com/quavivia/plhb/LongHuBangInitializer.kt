/*
 * Configures third-party UI libraries for the host app: AndroidAutoSize for pt-based screen
 * adaptation, SmartRefreshLayout for a default pull-to-refresh header and footer, and the HTTP log
 * level. The Application and the debug flag are read lazily from AppContextHolder on first access
 * and then cached. If the Application is null, screen and refresh setup are skipped, but the log
 * level is still set.
 */
package com.quavivia.plhb

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Process
import com.quavivia.http.log.HttpLogger
import com.quavivia.pbase.app.AppContextHolder
import com.quavivia.pbase.util.ProcessChecker
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 龙虎榜库的初始化器
 */
object LongHuBangInitializer {

    @JvmStatic
    fun init() {
        application?.let { app ->
            configureAutoSize(app)
            initRefreshLayout()
        }
        HttpLogger.setLevel(if (isDebug) 3 else 6)
    }

    private fun configureAutoSize(context: Context) {
        AutoSize.initCompatMultiProcess(context.applicationContext)
        val autoSizeConfig = AutoSizeConfig.getInstance()
            .setOnAdaptListener(ScreenAdaptListener())
            .setLog(isDebug)
            .setCustomFragment(true)
        // Only pt subunits are adapted and dp and sp are left unscaled, so only sizes given in pt
        // follow the adapted screen.
        autoSizeConfig.unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.PT)
    }

    private fun initRefreshLayout() {
        // The refresh creators are global static defaults and are installed only when
        // ProcessChecker.isCurrentProcess accepts the current pid; otherwise nothing is set.
        if (!ProcessChecker.isCurrentProcess(application, Process.myPid())) {
            return
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCreator())
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator())
    }

    /**
     * Read once on first use and then cached, so an Application that AppContextHolder receives
     * later is never seen, and a null first read stays null.
     */
    val application: Application? by lazy { AppContextHolder.application }


    /**
     * Cached the same way as application, so it also controls the AutoSize log flag and the HTTP
     * log level chosen in init.
     */
    val isDebug: Boolean by lazy { AppContextHolder.isDebuggable }

    private class ScreenAdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any, activity: Activity) {
            // In landscape the two values from ScreenUtils are swapped: for a reported [1080,
            // 2340], width becomes 2340 and height 1080; otherwise width is 1080 and height 2340.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setScreenWidth(ScreenUtils.getScreenSize(activity)[1])
                AutoSizeConfig.getInstance()
                    .setScreenHeight(ScreenUtils.getScreenSize(activity)[0])
            } else {
                AutoSizeConfig.getInstance()
                    .setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance()
                    .setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
            }
        }

        override fun onAdaptAfter(target: Any, activity: Activity) {}
    }

    private class HeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // The layout's primary colours are set before the classic header is created for it.
            layout.setPrimaryColorsId(
                R.color.jpl_color_edf0f7,
                R.color.jpl_color_aaaaa7
            )
            return ClassicsHeader(context)
        }
    }

    private class FooterCreator : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // Every default footer is a ClassicsFooter with its drawable size set to 20.
            return ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}
