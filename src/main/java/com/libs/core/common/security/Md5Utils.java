/*
 * Computes an MD5 digest and renders it as lowercase hex.
 */
package com.libs.core.common.security;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * 32 位小写十六进制
     */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. Masking with 0xf removes
                // sign extension, so byte -1 becomes "ff" and 10 becomes "0a".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // MD5 support is required on Java platforms, so the checked exception is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
