/*
 * Broadcast options as two booleans plus the allowed numbers. Absent booleans read as false, and
 * an absent list reads as null.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 广播选项：是否缓存、是否发给所有人、允许的用户
 */
public class ClassOptions extends RoomInfoMessage {
    @SerializedName("cache")
    public boolean cache;

    @SerializedName("all")
    public boolean all;

    @SerializedName("allowed_numbers")
    public List<String> allowedNumbers;
}
