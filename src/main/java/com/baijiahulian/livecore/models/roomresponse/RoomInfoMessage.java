/*
 * Shared base that adds the user_id key and a getter for the message type field inherited from
 * BaseMessage.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.message.BaseMessage;
import com.google.gson.annotations.SerializedName;

/**
 * 房间服务器消息的基类：按 message_type 区分，多数带有关用户的 user_id
 */
public class RoomInfoMessage extends BaseMessage {
    @SerializedName("user_id")
    public String userId;

    public String getMessageType() {
        return messageType;
    }
}
