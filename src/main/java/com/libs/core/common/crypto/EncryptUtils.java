/*
 * Returns data as single-line Base64; NO_WRAP adds no line breaks.
 */
package com.libs.core.common.crypto;

import android.util.Base64;

/**
 * 密码等敏感字段在传输前的编码
 */
public class EncryptUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
