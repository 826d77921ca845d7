package com.baijiahulian.livecore.models.roomresponse;

/**
 * 之前的问卷结果
 */
public class SurveyPrevResMessage extends ReplayInfoModel {

}
