/*
 * Holds one static slot for each host callback interface, written and read through plain static
 * setters and getters with no null check. A getter therefore returns null until its setter has
 * been called. init only sets up StockCodeTypeHelper's shared preferences with the given context
 * and registers none of the callbacks.
 */
package com.alrevel.quote2.bridge;

import android.content.Context;

import com.alrevel.quote2.helper.StockCodeTypeHelper;

/**
 * 行情依赖数据的接口和初始化
 */
public class QuoteBridge {

    /**
     * These static fields are shared across the process, and a later setter call replaces the
     * earlier callback.
     */
    private static OnGetAppInfo onGetAppInfo;

    private static OnGetAppResumeStatus onGetAppResumeStatus;

    private static OnGetIndexPermission onGetIndexPermission;

    private static OnSendClientInfo onSendClientInfo;

    public static void init(Context context) {
        StockCodeTypeHelper.getInstance().initSharePreferences(context);
    }

    public static OnSendClientInfo getOnSendClientInfo() {
        return onSendClientInfo;
    }

    public static void setOnSendClientInfo(OnSendClientInfo onSendClientInfo) {
        QuoteBridge.onSendClientInfo = onSendClientInfo;
    }

    public static OnGetIndexPermission getOnGetIndexPermission() {
        return onGetIndexPermission;
    }

    public static void setOnGetIndexPermission(OnGetIndexPermission onGetIndexPermission) {
        QuoteBridge.onGetIndexPermission = onGetIndexPermission;
    }

    public static OnGetAppResumeStatus getOnGetAppResumeStatus() {
        return onGetAppResumeStatus;
    }

    public static void setOnGetAppResumeStatus(OnGetAppResumeStatus onGetAppResumeStatus) {
        QuoteBridge.onGetAppResumeStatus = onGetAppResumeStatus;
    }

    public static OnGetAppInfo getOnGetAppInfo() {
        return onGetAppInfo;
    }

    public static void setOnGetAppInfo(OnGetAppInfo onGetAppInfo) {
        QuoteBridge.onGetAppInfo = onGetAppInfo;
    }
}
