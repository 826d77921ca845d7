/*
 * Single callback signalling that an action has finished.
 */
package com.quavivia.yingstock.xigua.diagnose;

public interface ActionCallback {
    void onComplete();
}
