/*
 * Single-method listener that the live room calls with an LPError describing what failed.
 */
package com.baijiahulian.livecore.context;

/**
 * 直播间运行中出错的回调
 */
public interface OnLiveRoomListener {
    /**
     * Each call carries one LPError. What to do about it is left to the implementer.
     */
    void onError(LPError error);
}
