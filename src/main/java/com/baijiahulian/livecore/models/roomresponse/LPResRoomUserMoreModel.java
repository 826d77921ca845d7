/*
 * One page of room users. has_more tells whether another page exists and defaults to false when
 * absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 更多房间用户
 */
public class LPResRoomUserMoreModel extends RoomInfoMessage {
    @SerializedName("user_list")
    public List<LPUserModel> userList;

    @SerializedName("has_more")
    public boolean hasMore;
}
