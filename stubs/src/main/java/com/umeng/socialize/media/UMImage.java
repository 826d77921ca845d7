// Stand-in for the UMeng share SDK: an image to share, from an address or path, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String urlOrPath) {
        super(urlOrPath);
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return url != null ? "UMImage{" + url + "}" : bitmap != null ? "UMImage{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}" : "UMImage{res " + resId + "}";
    }
}
