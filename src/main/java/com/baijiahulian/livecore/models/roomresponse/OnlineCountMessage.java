/*
 * Online count message with an integer count and an optional user, which getUser returns
 * unchanged.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 在线人数
 */
public class OnlineCountMessage extends RoomInfoMessage {
    @SerializedName("count")
    public int count;

    @SerializedName("user")
    public LPUserModel user;

    public LPUserModel getUser() {
        return user;
    }
}
