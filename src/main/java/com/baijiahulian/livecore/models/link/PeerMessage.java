/*
 * Room message addressed from one party to another; data holds an arbitrary JSON payload.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PeerMessage extends RoomInfoMessage {

    @SerializedName("from")
    public String from;

    @SerializedName("to")
    public String to;

    /**
     * Kept as a raw JsonObject tree, so its structure is read later by whoever handles the
     * message.
     */
    @SerializedName("data")
    public JsonObject data;
}
