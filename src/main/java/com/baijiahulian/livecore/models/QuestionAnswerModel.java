/*
 * Answer to a video question, sent through the survey answer request shape with extra video ids
 * and a fixed time.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问答：问卷答案提交（survey_answer_send），题号即问卷号，所选即答案
 */
public class QuestionAnswerModel extends SurveyAnswerRequest {
    @SerializedName("question_video_id")
    public String questionVideoId;
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("fixed_time")
    public int fixedTime;

    public QuestionAnswerModel(int questionId, String questionVideoId, String videoId, List<String> options, int fixedTime) {
        // The int id becomes the survey_id string, so 12 becomes "12".
        this.surveyId = String.valueOf(questionId);
        this.questionVideoId = questionVideoId;
        this.videoId = videoId;
        // The given list is stored by reference and not copied, so later changes to it show in the
        // request.
        this.answers = options;
        this.fixedTime = fixedTime;
    }
}
