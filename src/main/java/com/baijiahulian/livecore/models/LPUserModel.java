/*
 * Gson model of a room user, exposed through both IUserModel and IActiveUser. Identity rests on
 * userId: equals and hashCode use it, so sets and lists treat two objects with the same id as one
 * user. newLPUserModel turns any IUserModel into this concrete type. As an IActiveUser it returns
 * fixed media values and not values from JSON.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 房间用户：信令里的 user 对象
 */
public class LPUserModel implements IUserModel, IActiveUser {
    @SerializedName("id")
    public String userId;
    @SerializedName("number")
    public String number;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Gson maps type to an LPUserType constant, and an unknown value leaves it null.
     * ChatMessageModel.needsChatEnabled then treats that sender as an ordinary user.
     */
    @SerializedName("type")
    public LPConstants.LPUserType type;
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;
    @SerializedName("status")
    public LPConstants.LPUserState status;
    /**
     * Reads 0 when the group key is absent.
     */
    @SerializedName("group")
    public int group;
    @SerializedName("join_time")
    public Date joinTime;

    /**
     * 按 IUserModel 的字段新建一个 LPUserModel
     */
    public static LPUserModel newLPUserModel(IUserModel user) {
        // Only the seven IUserModel values are copied. status and joinTime stay null on the new
        // object.
        LPUserModel model = new LPUserModel();
        model.userId = user.getUserId();
        model.number = user.getNumber();
        model.name = user.getName();
        model.avatar = user.getAvatar();
        model.type = user.getType();
        model.endType = user.getEndType();
        model.group = user.getGroup();
        return model;
    }

    /**
     * 同一个 userId 即同一个用户：用户列表按它增删
     */
    @Override
    public boolean equals(Object o) {
        // Because instanceof is used, a subclass such as LPSignalUserLoginModel equals a plain
        // LPUserModel with the same id. Two distinct objects with null userId are never equal,
        // though both hash to 0.
        return this == o || (o instanceof LPUserModel && userId != null && userId.equals(((LPUserModel) o).userId));
    }

    @Override
    public int hashCode() {
        // Uses only userId, matching equals; a null id gives 0.
        return userId == null ? 0 : userId.hashCode();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public LPConstants.LPEndType getEndType() {
        return endType;
    }

    @Override
    public int getGroup() {
        return group;
    }

    /**
     * 申请发言的用户也在发言队列里：没有音视频
     */
    @Override
    public LPUserModel getUser() {
        // Returns this same object, so IActiveUser callers get the user itself.
        return this;
    }

    @Override
    public boolean isVideoOn() {
        // Always false, whatever the other fields hold.
        return false;
    }

    @Override
    public int getOriginalVideoWidth() {
        // Size is fixed at 0 by 0, unlike UserMediaEvent, which reads camera_info.
        return 0;
    }

    @Override
    public int getOriginalVideoHeight() {
        return 0;
    }
}
