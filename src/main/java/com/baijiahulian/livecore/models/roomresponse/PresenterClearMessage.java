package com.baijiahulian.livecore.models.roomresponse;

/**
 * 清除主讲人
 */
public class PresenterClearMessage extends RoomInfoMessage {

}
