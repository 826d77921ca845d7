/*
 * Finds the running Application by calling ActivityThread.currentApplication through reflection,
 * without needing a Context. From it, derives a debuggable flag and a name from
 * ProcessChecker.appNameProvider. Each value is computed once under a lock and then reused.
 */
package com.quavivia.pbase.app

import android.app.Application
import android.content.pm.ApplicationInfo
import com.quavivia.pbase.util.ProcessChecker
import kotlin.LazyThreadSafetyMode

object AppContextHolder {
    /**
     * The lazy delegates cache whatever comes back, null included, so a failed first lookup is
     * never retried.
     */
    private val applicationLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fetchApplication() }
    private val debuggableLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { checkDebuggable() }
    private val processNameLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fetchProcessName() }

    val application: Application? get() = applicationLazy
    val isDebuggable: Boolean get() = debuggableLazy
    val processName: String get() = processNameLazy

    private fun fetchApplication(): Application? {
        return try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val currentApplication = activityThreadClass.getMethod("currentApplication")
            // A null return fails this cast and is caught below, so it also ends in null.
            currentApplication.invoke(null) as Application
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun isApplicationNull(): Boolean {
        return application == null
    }

    private fun checkDebuggable(): Boolean {
        if (isApplicationNull()) return false
        return (application!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun fetchProcessName(): String {
        // With no application this is an empty string; otherwise it is whatever appNameProvider
        // returns, by default the app label.
        return if (application == null) "" else ProcessChecker.appNameProvider.invoke(application!!)
    }
}
