/*
 * Replay data held as a raw JsonElement, so callers must check its shape before reading it.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.imodels.ReplayData;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 回放数据
 */
public class ReplayDataModel extends RoomInfoMessage implements ReplayData {
    @SerializedName("data")
    public JsonElement data;
}
