/*
 * Room recording status as a single int, which reads 0 when the key is absent.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 房间录制状态
 */
public class RecordStatus {
    @SerializedName("status")
    public int status;
}
