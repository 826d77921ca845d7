/*
 * Renders the visible part of a WebView into a smaller RGB_565 bitmap, and turns a bitmap into
 * size-capped JPEG bytes through BitmapUtils.
 */
package com.libs.core.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * 网页截图
 */
public class ScreenshotUtils {

    /**
     * 截取 WebView 当前可见区域，按 scale 缩小（scale 大于 1 时变小）
     */
    public static Bitmap captureWebView(WebView webView, float scale) {
        // Dividing by scale shrinks the bitmap: a 1080x1920 view with scale 4 gives 270x480.
        // Math.max keeps each side at least 1, so createBitmap gets no zero size before layout.
        int width = Math.max(1, (int) (webView.getWidth() / scale));
        int height = Math.max(1, (int) (webView.getHeight() / scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The canvas is scaled by the same 1/scale to fit the full-size drawing. The scroll offset
        // is then moved to the origin, so the capture shows what is on screen rather than the top
        // of the page.
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-webView.getScrollX(), -webView.getScrollY());
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * 压缩成不超过 maxKb 的 JPEG 数据
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxKb) {
        return BitmapUtils.compressToBytes(bitmap, maxKb);
    }
}
