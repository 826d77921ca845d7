/*
 * Base Gson model for link commands; command_type names the command, and subclasses add its
 * payload field.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class CommandMessage extends BaseModel {
    @SerializedName("command_type")
    public String commandType;

}
