/*
 * Gson model of a course document: ids, name, source and type, page info with size and URLs, and
 * an array of pages each with its own size and URL.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 文档
 */
public class DocModel {
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("file_id")
    public String fileId;

    @SerializedName("name")
    public String name;

    @SerializedName("source")
    public String source;

    @SerializedName("type")
    public String type;

    @SerializedName("page_info")
    public DocPageInfo pageInfo;

    /**
     * Null when pages is absent. Nothing in this class ties its length to pageInfo.totalPages.
     */
    @SerializedName("pages")
    public Page[] pages;

    /**
     * 文档的页面信息
     */
    public static class DocPageInfo {
        @SerializedName("is_multi_page")
        public boolean isMultiPage;
        @SerializedName("total_pages")
        public int totalPages;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        @SerializedName("url")
        public String url;
        /**
         * base_url and url are stored as separate strings, and nothing here joins them.
         */
        @SerializedName("base_url")
        public String baseUrl;
    }

    /**
     * 文档的一页
     */
    public static class Page {
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        /**
         * The JSON key url is stored under the Java name fileName.
         */
        @SerializedName("url")
        public String fileName;
    }
}
