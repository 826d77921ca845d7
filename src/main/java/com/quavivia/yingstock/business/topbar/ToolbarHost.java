/*
 * Deprecated toolbar contract: set a title, register a no-argument callback, and set the status
 * bar for an activity.
 */
package com.quavivia.yingstock.business.topbar;

import android.app.Activity;

@Deprecated
public interface ToolbarHost {

    void setTitle(String title);

    void setOnCallBackListener(CallBackListener listener);

    void setStatusBar(Activity activity, boolean flag);

    // 回调接口
    interface CallBackListener {
        void onCallBack();
    }
}
