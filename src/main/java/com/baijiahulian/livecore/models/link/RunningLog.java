/*
 * Holds the Running_Log object as string pairs.
 */
package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public class RunningLog {
    @SerializedName("Running_Log")
    public TreeMap<String, String> runningLog;
}
