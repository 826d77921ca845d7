package com.baijiahulian.livecore.context;

/**
 * 直播（非回放）房间的运行环境
 */
public interface LiveRoomContext extends RoomContext {

    /**
     * @return 正在上课
     */
    boolean isLive();

    /**
     * 房间关闭后清掉上课状态和老师
     */
    void clearRoomState();
}
