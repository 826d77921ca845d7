package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps command_type (from CommandMessage) and local_log. local_log is read as a RunningLog.
 */
public class LocalLogCommand extends CommandMessage {

    @SerializedName("local_log")
    public RunningLog localLog;

}
