package com.baijiahulian.livecore.models.roomresponse;

/**
 * 房间信息
 */
public class RoomInfoSnapshot extends RoomInfoMessage {

}
