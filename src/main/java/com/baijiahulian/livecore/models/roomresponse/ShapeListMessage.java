/*
 * All shapes on one document page, reusing RoomStateEvent.Shape for each entry's id and type.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 一页的形状
 */
public class ShapeListMessage extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page")
    public int page;

    @SerializedName("shapes")
    public List<RoomStateEvent.Shape> shapes;
}
