/*
 * Chooses the TextureView used for video. It returns a ViEAndroidTextureView only when requested
 * and ViEAndroidTextureView.isSupported accepts the context, otherwise a plain TextureView. The
 * one-argument overload never requests it.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.content.Context;
import android.view.TextureView;

import com.ixtavan.baijiashilian.liveplayer.ViEAndroidTextureView;

public class TextureViewFactory {
    public static TextureView createTextureView(Context context) {
        return createTextureView(context, false);
    }

    public static TextureView createTextureView(Context context, boolean useViEAndroidRender) {
        if (useViEAndroidRender && ViEAndroidTextureView.isSupported(context)) {
            return new ViEAndroidTextureView(context);
        } else {
            return new TextureView(context);
        }
    }
}
