/*
 * Base Gson model for chat messages; message_type names the message kind.
 */
package com.baijiahulian.livecore.models.message;

import com.baijiahulian.livecore.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class BaseMessage extends BaseModel {
    @SerializedName("message_type")
    public String messageType;
}
