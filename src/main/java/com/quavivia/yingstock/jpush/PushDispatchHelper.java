/*
 * Static entry point for a pushed message string. It returns early when the app process is not
 * running, then branches on whether the app is in the foreground.
 */
package com.quavivia.yingstock.jpush;

import android.content.Context;

import com.quavivia.yingstock.live.AppStackManager;

/**
 * @Desc 推送分发帮助类
 */
public class PushDispatchHelper {

    public static void dispatchPushMessage(Context context, String message) {
        if (!AppStackManager.getInstance().isProcessRunning(context, context.getPackageName()))
            return;

        if (AppStackManager.getInstance().isForeground()) {


        } else {


        }
    }
}
