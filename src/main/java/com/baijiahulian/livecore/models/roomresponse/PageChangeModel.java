/*
 * Page change: a document id and a page number, which is zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 翻页
 */
public class PageChangeModel extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page")
    public int page;
}
