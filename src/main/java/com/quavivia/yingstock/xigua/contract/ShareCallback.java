/*
 * Base share callback where implementers must supply onResult. Start and error are no-ops, and
 * cancel shows a short toast through the app-wide context.
 */
package com.quavivia.yingstock.xigua.contract;

import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 分享回调接口
 */
public abstract class ShareCallback  {

    public void onStart(SHARE_MEDIA media){
        //分享开始回调不使用
    }

    public abstract void onResult(SHARE_MEDIA media, Map<String, String> data);

    public void onError(SHARE_MEDIA media, java.lang.Throwable error){
        //分享失败回调不使用
    }

    public void onCancel(SHARE_MEDIA media){
        ToastUtils.getInstance().showToast(AppContext.getInstance().getContext(),"已取消");
    }

}
