/*
 * An ImageSpan that centers its drawable vertically on the line's text and adds horizontal space
 * set by iconOffset. getSize widens the span by the whole offset in pixels, while draw shifts the
 * drawable right by half of it, so the extra space is split evenly on both sides.
 */
package com.quavivia.yingstock.xigua.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import com.quavivia.yingstock.AppApplication;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 在标题最开始添加文章stock角标
 */

public class StockIconSpan extends ImageSpan {

    /**
     * Given in pt units and converted to pixels through AutoSizeUtils. It stays 0 except when the
     * four-argument resource constructor is used.
     */
    private int iconOffset = 0;

    public StockIconSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public StockIconSpan(Context context, int resourceId, int align) {
        super(context, resourceId, align);
    }

    public StockIconSpan(Context context, int resourceId, int align, int iconOffset) {
        super(context, resourceId, align);
        this.iconOffset = iconOffset;
    }

    public StockIconSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public StockIconSpan(Context context, Bitmap b, int align) {
        super(context, b, align);
    }

    public StockIconSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public StockIconSpan(Context context, Uri uri, int align) {
        super(context, uri, align);
    }

    public StockIconSpan(Bitmap b) {
        super(b);
    }

    public StockIconSpan(Bitmap b, int align) {
        super(b, align);
    }

    public StockIconSpan(Drawable d) {
        super(d);
    }

    public StockIconSpan(Drawable d, int align) {
        super(d, align);
    }

    public StockIconSpan(Drawable d, String source) {
        super(d, source);
    }

    public StockIconSpan(Drawable d, String source, int align) {
        super(d, source, align);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 图标与文字垂直居中对齐
        int transY = ((y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2);
        // restore undoes the translation, so later spans draw at their own positions.
        canvas.save();
        canvas.translate(x + AutoSizeUtils.pt2px(AppApplication.getInstance(),iconOffset/2f), transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm)+AutoSizeUtils.pt2px(AppApplication.getInstance(), iconOffset);
    }
}
