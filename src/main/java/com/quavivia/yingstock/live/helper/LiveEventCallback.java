/*
 * Abstract callback whose start and stop hooks default to doing nothing.
 */
package com.quavivia.yingstock.live.helper;

public abstract class LiveEventCallback {
    public void onStart(){}

    public void onStop(){}

}
