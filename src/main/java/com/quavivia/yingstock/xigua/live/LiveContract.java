/*
 * Declares the event ids that WatermelonLiveActivity.onEvent switches on, and the presenter calls
 * that screen makes: list loading, booking, and per-source detail loads split into member or guest
 * and live or replay variants.
 */
package com.quavivia.yingstock.xigua.live;

import com.quavivia.yingstock.live.LiveCallbacks;

/**
 * 直播间数据、接口定义
 */
public interface LiveContract extends LiveCallbacks {

    /**
     * The ids run consecutively from 10000; each LOADED/REFRESHED pair shares one case in the
     * activity, so both ids in a pair must carry the same args layout.
     */
    int EVENT_LIST_LOADED = 10000;          // 直播列表信息
    int EVENT_APPOINT_SUCCESS = 10001;      // 预约接口调取
    int EVENT_INFO_LOADED = 10002;          // 详细信息初始化
    int EVENT_LIVE_LOADED = 10003;          // 直播信息初始化(在线人数等)
    int EVENT_INFO_REFRESHED = 10004;          // 详细信息更新
    int EVENT_LIVE_REFRESHED = 10005;          // 直播信息更新(在线人数等)

    /**
     * setAppoint is called with 1 to book and 2 to cancel, and each source id is passed as a
     * String.
     */
    interface Presenter extends LiveMarker {

        /**
         *  加载列表信息
         */
        void loadLives();

        /**
         *  请求预约信息
         */
        void setAppoint(int isAppoint, int liveId);

        /**
         *  初始化用户信息接口：
         *  会员初始化用户信息
         */
        void loadLiveForMember(String sourceId);

        /**
         * 会员初始化直播信息
         */
        void loadReplayForMember(String sourceId);

        /**
         * 游客初始化信息
         */
        void loadLiveForGuest(String sourceId);

        /**
         * 游客初始化直播信息
         */
        void loadReplayForGuest(String sourceId);
    }

}
