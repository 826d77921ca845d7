/*
 * Gson model of a document entry. The fields are plain, so id reads 0, not -1, when the key is
 * absent.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 文档：上传结果或用户当前打开的文档，id 为 -1 表示没有
 */
public class DocResponse {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("source")
    public String source;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * Null when the url key is absent.
     */
    @SerializedName("url")
    public String url;
}
