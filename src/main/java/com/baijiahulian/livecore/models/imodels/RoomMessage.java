package com.baijiahulian.livecore.models.imodels;

/**
 * 房间公告
 */
public interface RoomMessage {
}
