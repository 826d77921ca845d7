package com.baijiahulian.livecore.models.roomresponse;

/**
 * 之前的问卷
 */
public class SurveyPrevMessage extends RoomInfoMessage {

}
