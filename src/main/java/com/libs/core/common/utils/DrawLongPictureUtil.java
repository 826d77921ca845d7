/*
 * Renders an Info's content and time into one padded white image of fixed dp width. The image is
 * saved as a PNG from a worker thread. Callers set a listener and data, then call generate.
 * onSuccess or onFail runs on that worker thread, so UI work must be posted back to the main
 * thread. The last successful bitmap is kept so recycle can free it.
 */
package com.libs.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把长文本画成一张长图（白底，正文在上，时间在下），在后台线程保存为 PNG，结果经监听回调
 */
public class DrawLongPictureUtil {

    /**
     * Both callbacks run on the background thread started by generate, not on the main thread.
     */
    public interface OnDrawListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFail();
    }

    private static final int WIDTH_DP = 360;
    private static final int PADDING_DP = 20;

    private final Context context;
    private OnDrawListener listener;
    private Info info;
    private Bitmap bitmap;

    public DrawLongPictureUtil(Context context) {
        // Keeps the application context, so the worker thread holds no Activity reference.
        this.context = context.getApplicationContext();
    }

    public void setListener(OnDrawListener listener) {
        this.listener = listener;
    }

    public void setData(Info info) {
        this.info = info;
    }

    public void generate() {
        // info is read once before the thread starts, so a later setData does not affect a
        // generation already running.
        final Info data = info;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap result = draw(data);
                    File file = new File(StorageUtils.getImageDir(context), "long_" + System.currentTimeMillis() + ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        result.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    // Kept for recycle, and set only after the PNG has been fully written and its
                    // stream closed.
                    bitmap = result;
                    if (listener != null) {
                        listener.onSuccess(file.getAbsolutePath(), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        }).start();
    }

    private Bitmap draw(Info data) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 this gives a width of 1080 px, padding of 60 px and a text width of 960 px.
        int width = (int) (WIDTH_DP * density);
        int padding = (int) (PADDING_DP * density);
        int textWidth = width - padding * 2;

        TextPaint contentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(Color.parseColor("#333333"));
        contentPaint.setTextSize(16 * density);
        TextPaint timePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        timePaint.setColor(Color.parseColor("#999999"));
        timePaint.setTextSize(12 * density);

        String content = data == null || data.getContent() == null ? "" : data.getContent();
        String time = data == null || data.getTime() == null ? "" : data.getTime();
        // Both layouts wrap at textWidth. The content uses a line spacing multiplier of 1.3, and
        // the time uses 1.0.
        StaticLayout contentLayout = new StaticLayout(content, contentPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0, false);
        StaticLayout timeLayout = new StaticLayout(time, timePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);

        // Height is top padding + content + gap + time + bottom padding; e.g. content 600 px and
        // time 48 px with padding 60 give 180 + 648 = 828 px.
        int height = padding * 3 + contentLayout.getHeight() + timeLayout.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Translations accumulate. The first moves the origin to (padding, padding), and the
        // second moves it down past the content and one gap, so the time starts at padding*2 plus
        // the content height.
        canvas.translate(padding, padding);
        contentLayout.draw(canvas);
        canvas.translate(0, contentLayout.getHeight() + padding);
        timeLayout.draw(canvas);
        return result;
    }

    /**
     * 释放生成的位图
     */
    public void recycle() {
        // Guarded so repeated calls are harmless. A bitmap handed to onSuccess must not be drawn
        // after this.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
