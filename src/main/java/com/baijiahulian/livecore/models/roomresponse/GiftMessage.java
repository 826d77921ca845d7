/*
 * Gift message: an enum gift type with sender and receiver user models. Gson leaves type null when
 * the JSON value matches no enum constant.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 礼物
 */
public class GiftMessage extends RoomInfoMessage {
    @SerializedName("type")
    public LPConstants.LPGiftType type;

    @SerializedName("from")
    public LPUserModel from;

    @SerializedName("to")
    public LPUserModel to;
}
