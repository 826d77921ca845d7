/*
 * New video width and height as integers, both zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 视频分辨率变化
 */
public class VideoResolutionChangeMessage extends RoomInfoMessage {
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;
}
