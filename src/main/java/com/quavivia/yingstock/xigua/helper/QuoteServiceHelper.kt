/*
 * Starts QuoteService only when it is not already running, and stops it unconditionally.
 */
package com.quavivia.yingstock.xigua.helper

import android.content.Context
import android.content.Intent
import com.alrevel.quote2.service.QuoteService
import com.libs.core.common.utils.ProcessUtils

object QuoteServiceHelper {

    /**
     * 启动服务
     */
    fun startQuoteService(context: Context) {
        try {
            // An Exception from the check or start is only printed, not passed on.
            if (!ProcessUtils.isServiceRunning(context, QuoteService::class.java.name)) {
                context.startService(Intent(context.applicationContext, QuoteService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭服务
     */
    fun stopQuoteService(context: Context) {
        context.stopService(Intent(context, QuoteService::class.java))
    }

}
