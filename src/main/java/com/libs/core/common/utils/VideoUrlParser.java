/*
 * Collects a URL's query parameters into a map from name to decoded value.
 */
package com.libs.core.common.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频地址的参数，如 vid、token
 */
public class VideoUrlParser {

    public static Map<String, String> parse(String url) {
        Map<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter gives the first value, so a repeated name keeps only its first
            // occurrence.
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }
}
