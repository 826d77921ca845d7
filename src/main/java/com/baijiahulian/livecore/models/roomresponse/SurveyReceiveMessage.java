package com.baijiahulian.livecore.models.roomresponse;

/**
 * 收到的问卷
 */
public class SurveyReceiveMessage extends ReplayDataModel {

}
