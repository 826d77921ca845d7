/*
 * Presenter change carrying only a presenter id string.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 主讲人变化
 */
public class PresenterChangeMessage extends RoomInfoMessage {
    @SerializedName("presenter_id")
    public String presenterId;
}
