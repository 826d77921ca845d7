/*
 * Reads a raw resource to its end and decodes it as UTF-8 text for shader source.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从 raw 资源读出着色器源码
 */
public class ShaderResources {

    public static String readShaderFromRawResource(Context context, int resourceId) {
        // try-with-resources closes the stream both on return and on failure.
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // An I/O error surfaces unchecked as IllegalStateException wrapping the cause, so
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
