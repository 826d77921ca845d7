/*
 * Callback that fires once for each countdown tick.
 */
package com.quavivia.yingstock.business.chat.countdown;

public interface CountDownCallback {
    void onTick();
}
