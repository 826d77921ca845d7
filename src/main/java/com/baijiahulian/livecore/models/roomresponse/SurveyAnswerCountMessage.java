package com.baijiahulian.livecore.models.roomresponse;

/**
 * 问卷答题人数
 */
public class SurveyAnswerCountMessage extends QuestionResultModel {

}
