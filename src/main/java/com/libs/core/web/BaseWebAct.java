/*
 * Base activity for web screens that checks, once the parent activity has been created, whether to
 * show a dialog asking about notifications. The dialog appears only when notifications are off and
 * ResourceUtils says the tip is still due. Its left button only closes it. Its right button also
 * tells ResourceUtils that the tip was confirmed.
 */
package com.libs.core.web;

import android.os.Bundle;

import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.BaseDialog;
import com.libs.core.common.dialog.NotificationDialog;
import com.libs.core.common.utils.ResourceUtils;

public abstract class BaseWebAct<P extends BasePresenter> extends BaseRxActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the dialog is built on an activity that has finished its
        // base setup.
        showNetworkDialog();
    }

    private void showNetworkDialog() {
        // Both conditions must hold: app notifications are disabled and ResourceUtils still wants
        // the tip shown.
        if (!ResourceUtils.isNotificationEnabled(mContext) && ResourceUtils.shouldShowNotificationTip()) {
            new NotificationDialog(this)
                    .setLeftListener("", new BaseDialog.ButtonListener<NotificationDialog>() {
                        @Override
                        public void onClick(NotificationDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setRightListener(0, new BaseDialog.ButtonListener<NotificationDialog>() {
                        @Override
                        public void onClick(NotificationDialog dialog) {
                            // Only this button records the confirmation. Closing through the left
                            // button leaves the tip subject to shouldShowNotificationTip next
                            // time.
                            ResourceUtils.onNotificationTipConfirmed();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
