package com.baijiahulian.livecore.models;

import com.google.gson.JsonElement;

/**
 * 房间 HTTP 接口的响应：code 为 0 表示成功，data 留作原始 JSON 由调用方再解析
 */
public class ApiResponse {
    public long code;
    public String message;
    public JsonElement data;
}
