/*
 * Lazily creates one shared instance, guarded by a class lock, that stores a status bar height in
 * pixels-agnostic int form; the height reads 0 until a caller sets it.
 */
package com.tencent.liteav.demo.play;

public class TxParamsProxy {
    private static TxParamsProxy mProxy;
    private int mStatusBarHeight;

    private TxParamsProxy() {
    }

    public static TxParamsProxy getInstance() {
        if (mProxy == null) {
            synchronized (TxParamsProxy.class) {
                if (mProxy == null) {
                    mProxy = new TxParamsProxy();
                }
            }
        }
        return mProxy;
    }

    public void setStatusBarHeight(int height) {
        this.mStatusBarHeight = height;
    }

    public int getStatusBarHeight() {
        return this.mStatusBarHeight;
    }
}
