/*
 * Room login result as an integer code, zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 房间登录结果
 */
public class LoginResponse extends RoomInfoMessage {
    @SerializedName("code")
    public int code;
}
