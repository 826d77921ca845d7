/*
 * Login conflict message whose end_type field backs getConflictEndType directly. The interface
 * result is therefore null when the key is missing or names no enum constant.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.google.gson.annotations.SerializedName;

/**
 * 账号在其他设备登录
 */
public class LoginConflictMessage extends RoomInfoMessage implements ILoginConflictModel {
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;

    @Override
    public LPConstants.LPEndType getConflictEndType() {
        return endType;
    }
}
