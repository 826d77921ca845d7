package com.baijiahulian.livecore.models.roomresponse;

/**
 * 上课
 */
public class ClassStartMessage extends RoomInfoMessage {

}
