/*
 * Gson-mapped statistics for one downlink stream, with each field bound to the snake_case JSON key
 * in its annotation. Keys missing from the JSON leave the numeric default of zero. Audio and video
 * each carry their own buffer length, byte rate and loss rate.
 */
package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

/**
 * 一路下行流的缓冲、码率和丢包
 */
public class StreamDetail extends DownlinkStream {
    @SerializedName("audio_codec")
    public int audioCodec;
    @SerializedName("audio_buffer_length")
    public double audioBufferLength;
    @SerializedName("audio_bytes_per_second")
    public int audioBytesPerSecond;
    @SerializedName("audio_loss_rate")
    public float audioLossRate;
    @SerializedName("video_buffer_length")
    public double videoBufferLength;
    @SerializedName("video_bytes_per_second")
    public int videoBytesPerSecond;
    @SerializedName("video_loss_rate")
    public float videoLossRate;
    @SerializedName("buffer_time_max")
    public double bufferTimeMax;
}
