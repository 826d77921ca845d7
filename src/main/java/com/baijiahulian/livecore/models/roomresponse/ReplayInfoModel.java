/*
 * Replay info kept as a raw JsonElement under the result key and left for callers to interpret.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.imodels.ReplayInfo;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 回放信息
 */
public class ReplayInfoModel extends RoomInfoMessage implements ReplayInfo {
    @SerializedName("result")
    public JsonElement result;
}
