/*
 * Gson model of an answer-sheet event: the sender id, whether it is a true/false question, its
 * options and two countdown values.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 答题器
 */
public class AnswerInfo {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("is_judgement")
    public boolean isJudgement;

    @SerializedName("options")
    public List<AnswerOption> options;

    /**
     * Both countdown values are raw longs with no conversion here.
     */
    @SerializedName("count_down_time")
    public long countDownTime;

    @SerializedName("start_count_down_time")
    public long startCountDownTime;
}
