package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

/**
 * 一路流的缓冲、码率和丢包
 */
public class StreamDetail {
    @SerializedName("audio_codec")
    public String audioCodec;
    @SerializedName("audio_buffer_length")
    public int audioBufferLength;
    @SerializedName("audio_bytes_per_second")
    public int audioBytesPerSecond;
    @SerializedName("audio_loss_rate")
    public float audioLossRate;
    @SerializedName("video_buffer_length")
    public int videoBufferLength;
    @SerializedName("video_bytes_per_second")
    public int videoBytesPerSecond;
    @SerializedName("video_loss_rate")
    public float videoLossRate;
    @SerializedName("buffer_time_max")
    public int bufferTimeMax;
}
