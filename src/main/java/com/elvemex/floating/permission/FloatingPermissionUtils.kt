/*
 * Opens the system screen where the user can let this app draw over other apps; it does not check
 * whether the permission is already granted.
 */
package com.elvemex.floating.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限
 */
object FloatingPermissionUtils {

    /**
     * 打开本应用"显示在其他应用上层"的设置页（Android 6.0 起）
     */
    fun requestPermission(context: Context) {
        // Below API 23 nothing happens, because that settings action does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            // NEW_TASK lets a non-activity context, such as the Application, start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
