/*
 * Carries a user model and a room count. getUser returns the user field to satisfy IUserInModel,
 * and count is zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.google.gson.annotations.SerializedName;

/**
 * 用户进入（user_in）：进入的用户和房间人数
 */
public class UserKickEvent extends RoomInfoMessage implements IUserInModel {
    @SerializedName("user")
    public LPUserModel user;

    @SerializedName("count")
    public int count;

    @Override
    public LPUserModel getUser() {
        return user;
    }
}
