/*
 * Builds request parameters. create returns a new mutable map that already holds version and
 * timestamp, and baseParams and getCommonParams return the same kind of map. The other two helpers
 * wrap text or an image file as multipart request bodies.
 */
package com.libs.core.business.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数
 */
public class HttpParams {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    /**
     * 新的参数表，已含公共参数：版本号 version 和秒级时间戳 timestamp
     */
    public static Map<String, String> create() {
        Map<String, String> params = new HashMap<>();
        params.put("version", HttpConfig.getInstance().getVersion());
        // Milliseconds are divided by 1000 with integer division, so 12345678 ms becomes "12345".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    public static Map<String, String> baseParams() {
        return create();
    }

    public static Map<String, String> getCommonParams() {
        return create();
    }

    /**
     * multipart 表单中的文字字段，null 作为空串
     */
    public static RequestBody encodeValue(String value) {
        // Sent as text/plain in UTF-8, so a null value goes out as an empty field rather than
        // failing.
        return RequestBody.create(TEXT, value == null ? "" : value);
    }

    /**
     * multipart 表单中的图片文件
     */
    public static RequestBody fileBody(String path) {
        // OkHttp reads the file only when it writes the body, so a missing path fails at send
        // time, not here.
        return RequestBody.create(IMAGE, new File(path));
    }
}
