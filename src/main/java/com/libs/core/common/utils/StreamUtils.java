/*
 * Reads a whole stream into a UTF-8 string, and deletes a file by path.
 */
package com.libs.core.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流与文件
 */
public class StreamUtils {

    /**
     * 以 UTF-8 读完并关闭流
     */
    public static String readString(InputStream in) throws IOException {
        // Try-with-resources also closes the caller's stream, even when a read throws; the
        // 4096-byte buffer bounds each read, not the total size.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
