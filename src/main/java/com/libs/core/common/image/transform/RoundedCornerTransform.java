/*
 * Produces a Glide bitmap with rounded corners. The input is first center-cropped to the requested
 * size. It is then painted through a clamped BitmapShader as a rounded rectangle onto a pooled
 * ARGB_8888 bitmap, so the area cut away at each corner stays transparent. Corners switched off
 * with setCorners are painted back as square patches with the same shader. equals, hashCode and
 * updateDiskCacheKey are all built from radius and the four flags, so Glide's memory and disk
 * caches keep transforms with different settings apart.
 */
package com.libs.core.common.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再把四角切成半径 radius（像素）的圆角；setCorners 可只保留部分圆角
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key string, so keys from other transformations that share the same field
     * values come out different.
     */
    private static final String ID = "com.libs.core.common.image.transform.RoundedCornerTransform";

    /**
     * Radius in pixels, used for both the x and y radius of the corners and as the side length of
     * the square patches.
     */
    private final float radius;
    /**
     * All four corners start rounded; setCorners replaces all four flags at once.
     */
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundedCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Changing the flags changes hashCode and the disk cache key, so an instance already handed to
     * Glide should not be changed.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The width and height used below come from the cropped bitmap, so the shader bitmap and
        // the canvas are the same size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha is needed so that pixels outside the rounded shape stay transparent
        // instead of being filled.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Because the shader bitmap matches the canvas, every drawn shape samples the pixel at the
        // same position, and CLAMP never comes into play.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that stay square are painted over with plain rectangles.
        if (!topLeft) {
            // Fills the radius-by-radius square at the corner with the image's own pixels, which
            // covers the transparent cut-out left by the rounded rectangle.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            // Example: with radius 20 on a 200 by 100 bitmap, this square spans x 180 to 200 and y
            // 0 to 20.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornerTransform)) {
            return false;
        }
        RoundedCornerTransform other = (RoundedCornerTransform) o;
        // Radii are compared exactly as floats, so 12.0 and 12.0001 count as different transforms.
        return other.radius == radius && other.topLeft == topLeft && other.topRight == topRight
                && other.bottomLeft == bottomLeft && other.bottomRight == bottomRight;
    }

    @Override
    public int hashCode() {
        // Hashes the same string as the disk key; for example, radius 12 with only bottomLeft off
        // gives ID followed by "12.0truetruefalsetrue".
        return (ID + radius + topLeft + topRight + bottomLeft + bottomRight).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string is identical to the one hashCode uses, encoded as UTF-8, so memory and
        // disk caching agree on identity.
        messageDigest.update((ID + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(StandardCharsets.UTF_8));
    }
}
