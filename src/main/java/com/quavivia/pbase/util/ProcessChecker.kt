/*
 * Gathers package facts and checks running processes through PackageManager and ActivityManager.
 * The four providers are replaceable function properties; AppContextHolder uses appNameProvider.
 * Each provider reads PackageInfo for the context's own package and, if anything throws, prints
 * the stack trace and returns an empty string or 0. The process checks scan runningAppProcesses
 * and return null or false when the context is null.
 */
package com.quavivia.pbase.util

import android.app.ActivityManager
import android.content.Context

object ProcessChecker {
    /**
     * Resolves the label resource ID from applicationInfo. If the label is a literal string rather
     * than a resource, labelRes is 0, getString throws, and the result is an empty string.
     */
    var appNameProvider: (Context) -> String = { context ->
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    var packageNameProvider: (Context) -> String = { context ->
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    var versionNameProvider: (Context) -> String = { context ->
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads the int versionCode field; any failure gives 0, which callers cannot tell apart from a
     * real code of 0.
     */
    var versionCodeProvider: (Context) -> Int = { context ->
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns the name listed for this process's pid, or null when no entry has that pid.
     */
    fun getCurrentProcessName(context: Context?): String? {
        if (context == null) return null
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName
            }
        }
        return null
    }

    /**
     * Both the pid and the name must match. For example, pid 1234 running as "com.x:push" in
     * package "com.x" gives false, because only the main process's name equals the package name.
     */
    fun isCurrentProcess(context: Context?, pid: Int): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (manager != null) {
            val processes = manager.runningAppProcesses
            if (processes != null && processes.size > 0) {
                for (process in processes) {
                    if (pid == process.pid && process.processName == context.packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The match is exact string equality, so "com.x" does not match a process named "com.x:push".
     */
    fun isProcessRunning(context: Context?, packageName: String): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (manager != null) {
            val processes = manager.runningAppProcesses
            if (processes != null && processes.size > 0) {
                for (process in processes) {
                    if (process.processName == packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
