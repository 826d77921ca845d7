package com.quavivia.yingstock.xigua.contract;

/**
 * 排除连续点击的listener
 *
 */
public interface ClickListener {

    /**
     * 排除连续点击的操作
     */
    void onClick();
}
