/*
 * Link command whose runtime_info payload is parsed as a RuntimeInfo.
 */
package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

public class RuntimeInfoCommand extends CommandMessage {
    @SerializedName("runtime_info")
    public RuntimeInfo runtimeInfo;
}
