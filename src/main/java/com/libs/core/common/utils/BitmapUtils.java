/*
 * Produces size-bounded JPEG data from bitmaps and renders laid-out views onto white bitmaps.
 * compressBitmap round-trips through compressToBytes and decodes the bytes back, so its result
 * carries JPEG loss.
 */
package com.libs.core.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * 位图生成与压缩
 */
public class BitmapUtils {

    /**
     * 按 JPEG 质量逐步压缩，直到不超过 maxKb（质量最低到 10）
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        byte[] bytes = compressToBytes(bitmap, maxKb);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Quality starts at 100 and drops by 10 while the output exceeds maxKb whole kilobytes,
     * stopping at 10 even if still too large. Integer division lets up to 1023 extra bytes pass,
     * e.g. 100*1024+1023 bytes meets maxKb 100.
     */
    static byte[] compressToBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            // Reset is needed, or the next compress would append to the previous attempt's bytes.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * 把已布局的 View 画成位图，白色底
     */
    public static Bitmap createViewBitmap(View view) {
        // Math.max(1, ...) keeps createBitmap from throwing on a zero-sized view that has not been
        // laid out; such a view yields a 1x1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return createViewBitmap(view);
    }
}
