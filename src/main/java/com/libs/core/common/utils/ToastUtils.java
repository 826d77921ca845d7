/*
 * Shows short toasts through one shared instance that keeps the last Toast, so messages replace
 * each other instead of queueing. Every show* method is an alias of show.
 */
package com.libs.core.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示。同一时间只显示一个，新的提示替换旧的。
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    private Toast toast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(Context context, String msg) {
        // With a null context or an empty message nothing happens, and the current toast stays on
        // screen.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding a closed activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(Context context, String msg) {
        show(context, msg);
    }

    public void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public void showTip(Context context, String msg) {
        show(context, msg);
    }

    public void showError(Context context, String msg) {
        show(context, msg);
    }

    public void showErrorToast(Context context, String msg) {
        show(context, msg);
    }

    public void showWarningToast(Context context, String msg) {
        show(context, msg);
    }
}
