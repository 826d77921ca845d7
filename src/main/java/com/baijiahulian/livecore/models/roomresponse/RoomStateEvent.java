/*
 * Message locating one shape on a document page: the shape's id and type strings plus doc_id and
 * page. Shape is also reused by the shape list message.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 画笔形状
 */
public class RoomStateEvent extends RoomInfoMessage {
    @SerializedName("shape")
    public Shape shape;

    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page")
    public int page;

    /**
     * 一个形状
     */
    public static class Shape {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
    }
}
