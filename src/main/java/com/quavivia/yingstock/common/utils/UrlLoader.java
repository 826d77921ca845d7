package com.quavivia.yingstock.common.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟 SDK 取设备的 OAID, 取到后回调
 */
public class UrlLoader implements IIdentifierListener {

    private final UrlCallback callback;

    public UrlLoader(UrlCallback callback) {
        this.callback = callback;
    }

    /**
     * Asks the SDK; the answer comes back through OnSupport, possibly on another thread.
     */
    public void load(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs only when the device supports the identifier and one was read.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (!isSupport || supplier == null || callback == null) {
            return;
        }
        callback.onUrl(supplier.getOAID());
    }

    public interface UrlCallback {
        void onUrl(String url);
    }
}
