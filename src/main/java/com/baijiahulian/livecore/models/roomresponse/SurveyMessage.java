package com.baijiahulian.livecore.models.roomresponse;

/**
 * 问卷
 */
public class SurveyMessage extends RoomInfoMessage {

}
