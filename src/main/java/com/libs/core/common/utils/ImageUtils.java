/*
 * Loads URLs into ImageViews through Glide and shrinks local photos. compress decodes with
 * power-of-two sampling, writes a JPEG at fixed quality into the image directory, and optionally
 * deletes the source. Failures come back as null so compress can fall back to the original path.
 */
package com.libs.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片加载、解码、压缩与保存
 */
public class ImageUtils {

    /**
     * 压缩图片的最长边
     */
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按最长边不超过 maxSize 采样解码，解码失败返回 null
     */
    public static Bitmap decodeSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. If the file
        // cannot be decoded, both are -1, the loop below never runs, and the second decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles until the longer side divided by it fits maxSize; e.g. 4000x3000
        // with maxSize 1280 tests 4000, 2000 and 1000, giving 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path) {
        return decodeSampledBitmap(path, MAX_SIZE);
    }

    /**
     * 以 JPEG 保存到应用的图片缓存目录，返回文件路径，失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(StorageUtils.getImageDir(context), System.currentTimeMillis() + ".jpg");
        // The stream is closed before returning. Any exception while opening or writing yields
        // null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 压缩 path 的图片，另存一个文件并返回其路径；deleteSource 为 true 时删除原图。
     * 压缩失败时返回原路径。
     */
    public static String compress(Context context, String path, boolean deleteSource) {
        // decodeBitmap returns null for an undecodable file, so saveBitmap returns null. The
        // original path then comes back untouched, and deleteSource is ignored.
        String saved = saveBitmap(context, decodeBitmap(path));
        if (saved == null) {
            return path;
        }
        if (deleteSource) {
            // The source is removed only after the compressed copy has been written.
            delete(path);
        }
        return saved;
    }

    /**
     * 相机拍的照片：压缩后另存，返回新路径
     */
    public static String handleCameraImage(Context context, String path, boolean deleteSource) {
        return compress(context, path, deleteSource);
    }

    public static boolean delete(String path) {
        // Returns false for null, a missing file, or one that File.delete cannot remove.
        return path != null && new File(path).delete();
    }
}
