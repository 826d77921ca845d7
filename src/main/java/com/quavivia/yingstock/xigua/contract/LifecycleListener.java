/*
 * Pair of start and stop lifecycle hooks, onStart2 and onStop2.
 */
package com.quavivia.yingstock.xigua.contract;

// 生命周期
public interface LifecycleListener {

    void onStart2();

    void onStop2();
}
