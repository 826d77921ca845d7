/*
 * Identifies one shape to delete by document id, page number and shape id.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 删除形状
 */
public class ShapeDeleteMessage extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page")
    public int page;

    @SerializedName("shape_id")
    public String shapeId;
}
