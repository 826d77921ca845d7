/*
 * Width and height of a camera capture, built by the constructor or read from camera_info JSON.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 摄像头采集尺寸
 */
public class CameraInfo {
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /**
     * Stores both arguments as given, with no range check.
     */
    public CameraInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
