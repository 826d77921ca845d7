package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps command_type and local_log. local_log is read as a RunningLog.
 */
public class LocalLogCommand extends RoomInfoMessage {

    @SerializedName("command_type")
    public String commandType;

    @SerializedName("local_log")
    public RunningLog localLog;

}
