/*
 * Callback reporting a toggle's new on or off state.
 */
package com.quavivia.yingstock.xigua.contract;

/**
 * 切换监听
 */
public interface ToggleListener {

    void onToggle(boolean isOn);
}
