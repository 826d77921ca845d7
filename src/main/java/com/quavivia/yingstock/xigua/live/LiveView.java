package com.quavivia.yingstock.xigua.live;

/**
 * 直播列表界面标记接口
 */
public interface LiveView {
}
