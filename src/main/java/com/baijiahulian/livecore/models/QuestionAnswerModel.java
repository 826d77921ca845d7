package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问答
 */
public class QuestionAnswerModel extends RoomInfoMessage {
    @SerializedName("question_id")
    public int questionId;
    @SerializedName("question_video_id")
    public String questionVideoId;
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("options")
    public List<String> options;
    @SerializedName("fixed_time")
    public int fixedTime;

    public QuestionAnswerModel(int questionId, String questionVideoId, String videoId, List<String> options, int fixedTime) {
        this.questionId = questionId;
        this.questionVideoId = questionVideoId;
        this.videoId = videoId;
        this.options = options;
        this.fixedTime = fixedTime;
    }
}
