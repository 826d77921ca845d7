/*
 * Document list message: the current document id and page number plus every document. The page
 * defaults to zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.DocModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 文档列表和当前页
 */
public class DocListModel extends RoomInfoMessage {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page")
    public int page;

    @SerializedName("docs")
    public List<DocModel> docs;
}
