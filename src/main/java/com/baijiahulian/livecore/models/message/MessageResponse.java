/*
 * Chat response carrying a list of chat messages under message_list, plus a numeric code.
 */
package com.baijiahulian.livecore.models.message;

import com.baijiahulian.livecore.models.ChatMessageModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse extends BaseMessage {
    @SerializedName("message_list")
    public List<ChatMessageModel> messageList;
    @SerializedName("code")
    public int code;
}
