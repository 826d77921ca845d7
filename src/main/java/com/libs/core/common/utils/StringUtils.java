/*
 * Checks strings for blankness and digits only, and makes an MD5 hex digest for file names.
 */
package com.libs.core.common.utils;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串和 "null" 都算空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNumeric(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isDigit accepts any Unicode digit, while a sign or decimal point fails, so
            // "-1" and "1.5" are not numeric.
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串的 MD5（32 位小写十六进制），用作文件名
     */
    public static String hash(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest((s == null ? "" : s).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes each byte unsigned, so byte -1 prints as "ff"; 16 digest
                // bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(s == null ? 0 : s.hashCode());
        }
    }
}
