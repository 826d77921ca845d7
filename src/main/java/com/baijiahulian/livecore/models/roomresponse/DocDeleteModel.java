/*
 * Deleted document, with the same doc_id and doc keys as the add message.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.DocModel;
import com.google.gson.annotations.SerializedName;

/**
 * 删除文档
 */
public class DocDeleteModel extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("doc")
    public DocModel doc;
}
