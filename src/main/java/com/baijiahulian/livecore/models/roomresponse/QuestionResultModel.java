/*
 * Result wraps data as a raw JsonElement, so any JSON shape parses and callers interpret it. An
 * absent result key leaves the field null.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.imodels.QuestionResult;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 问答结果
 */
public class QuestionResultModel extends RoomInfoMessage {
    @SerializedName("result")
    public Result result;

    /**
     * 结果内容，原样保留
     */
    public static class Result implements QuestionResult {
        @SerializedName("data")
        public JsonElement data;
    }
}
