/*
 * Defines a view contract that takes a single tap listener callback.
 */
package com.quavivia.yingstock.xigua.component;

public interface CallbackView {

    interface TapListener {
        void onTap();
    }

    void setCallBack(TapListener listener);

}
