package com.baijiahulian.livecore.models.roomresponse;

/**
 * 下课
 */
public class ClassEndMessage extends RoomInfoMessage {

}
