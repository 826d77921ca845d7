/*
 * Answer submission: a type string and the chosen options, serialized by Gson under the type and
 * answers keys.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.AnswerOption;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 答题提交
 */
public class AnswerSubmitRequest extends RoomInfoMessage {
    @SerializedName("type")
    public String type;

    @SerializedName("answers")
    public List<AnswerOption> answers;
}
