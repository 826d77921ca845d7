/*
 * Signs a request's parameters with a secret and returns the MD5 hex from Md5Utils; the caller and
 * the server must build the same string.
 */
package com.libs.core.common.sign;

import android.text.TextUtils;

import com.libs.core.common.security.Md5Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按名字升序排列，去掉 sign 本身和值为空的参数，拼成 k1=v1&k2=v2，
 * 末尾加上 &key=签名密钥，取 MD5（32 位小写）
 */
public class SignUtils {

    public static String sign(String signKey, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // TreeMap sorts keys in natural String order, which is case-sensitive, so "B" sorts
            // before "a". A null key would throw here.
            for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
                Object value = entry.getValue();
                // Values are turned into text with String.valueOf, so numbers and booleans are
                // signed as their string form.
                if ("sign".equals(entry.getKey()) || value == null || TextUtils.isEmpty(String.valueOf(value))) {
                    continue;
                }
                sb.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        // Example: {b=2, a=1, sign=x} with key K signs "a=1&b=2&key=K". A null or empty map signs
        // just "key=K".
        sb.append("key=").append(signKey);
        return Md5Utils.md5(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
