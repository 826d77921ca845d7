/*
 * Asks a logged-in user to confirm an unfollow before reporting it. A user who is not logged in is
 * sent to the login screen, and callback is not called. With needDialog false, callback fires at
 * once with true. With the dialog, only the confirm button reports, with false, while the cancel
 * button just records the click. data is handed back unchanged so the caller can tell which item
 * was acted on.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.UserManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 确认框Helper
 */
public class ConfirmDialogHelper {

    private static ConfirmDialogHelper instance;

    private ConfirmDialogHelper() {
    }

    /**
     * Lazy singleton; the repeated null check under the class lock stops a second instance being
     * built when two threads race past the first check.
     */
    public static ConfirmDialogHelper getInstance() {

        if (instance == null) {
            synchronized (ConfirmDialogHelper.class) {

                if (instance == null) {
                    instance = new ConfirmDialogHelper();
                }
            }
        }

        return instance;
    }


    /**
     * 显示确认取消订阅弹窗
     *
     * @param needDialog 是否显示弹窗
     * @param data       回传扩展值
     * @param callback   点击事件回调
     */
    public void showUnfollowDialog(Activity activity, boolean needDialog, int data, SubscribeCallback callback) {
        // Anonymous users go to login and the method ends without touching callback.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) activity);
        } else {
            if (needDialog) {
                CommonDialog2.Builder builder = new CommonDialog2.Builder(activity)
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setNegativeText("我在想想")
                        .setNegativeListener((View v) -> {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .setPositiveText("确定")
                        .setPositiveListener((View v) -> {
                            if (callback != null) {
                                callback.onSub(false, data);
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                builder.create().show();

            } else {
                // No-dialog path reports true, unlike the confirm button which reports false, so
                // callers can tell the two apart.
                if (callback != null) {
                    callback.onSub(true, data);
                }
            }
        }
    }


}
