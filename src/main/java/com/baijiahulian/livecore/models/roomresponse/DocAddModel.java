/*
 * Added document: its id and full model, read from the doc_id and doc keys.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.DocModel;
import com.google.gson.annotations.SerializedName;

/**
 * 新增文档
 */
public class DocAddModel extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("doc")
    public DocModel doc;
}
