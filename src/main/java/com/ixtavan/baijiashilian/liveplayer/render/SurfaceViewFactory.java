/*
 * Chooses the SurfaceView used for video. It returns a ViEAndroidSurfaceView only when the caller
 * asks for one and ViEAndroidSurfaceView.isSupported accepts the context, otherwise a plain
 * SurfaceView. The one-argument form always returns a plain SurfaceView.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.content.Context;
import android.view.SurfaceView;

import com.ixtavan.baijiashilian.liveplayer.ViEAndroidSurfaceView;

/**
 * SurfaceView工厂类
 * 通过工厂类创建ViEAndroid的SurfaceView
 */
public class SurfaceViewFactory {

    public static SurfaceView createSurfaceView(Context context) {
        return createSurfaceView(context, false);
    }
    public static SurfaceView createSurfaceView(Context context, boolean useViEAndroidRender) {
        if (useViEAndroidRender && ViEAndroidSurfaceView.isSupported(context)) {
            return new ViEAndroidSurfaceView(context);
        } else {
            return new SurfaceView(context);
        }
    }

}
