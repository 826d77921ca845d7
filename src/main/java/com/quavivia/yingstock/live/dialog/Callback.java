/*
 * Declares a single no-argument callback that implementers run through call().
 */
package com.quavivia.yingstock.live.dialog;

public interface Callback {
    void call();
}
