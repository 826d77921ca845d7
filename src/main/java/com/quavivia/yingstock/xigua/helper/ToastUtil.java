/*
 * Shows short or long toasts with the application context, so callers do not need an Activity.
 */
package com.quavivia.yingstock.xigua.helper;

import android.widget.Toast;

import com.quavivia.yingstock.AppApplication;

public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
