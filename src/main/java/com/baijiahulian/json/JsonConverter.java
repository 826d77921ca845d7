/*
 * Converts between JSON strings and objects of a requested class.
 */
package com.baijiahulian.json;

/**
 * JSON 与对象的互转，HTTP 客户端用它解析响应
 */
public interface JsonConverter {
    <T> T fromJson(Class<T> clazz, String jsonString);

    String toJson(Object src);
}
