package com.baijiahulian.livecore.models.roomresponse;

/**
 * 呼叫客服的回复
 */
public class CallServiceMessage extends RoomInfoMessage {

}
