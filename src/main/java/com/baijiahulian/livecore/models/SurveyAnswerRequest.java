/*
 * Survey answer submission with survey_id and an answer list; QuestionAnswerModel extends it.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 问卷答案提交
 */
public class SurveyAnswerRequest {
    @SerializedName("survey_id")
    public String surveyId;

    @SerializedName("answers")
    public List<String> answers;
}
