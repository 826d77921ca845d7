package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.SurfaceView;

import com.ixtavan.baijiashilian.liveplayer.render.LivePlayerVideoView;

// Stand-in for the live player's native video renderer view: no native renderer can be loaded here.
public class ViEAndroidSurfaceView extends SurfaceView {

    private LivePlayerVideoView.PositionListener renderListener;

    public ViEAndroidSurfaceView(Context context) {
        super(context);
    }

    /**
     * @return whether the native renderer can draw into this view; never here, so callers use a
     * plain SurfaceView
     */
    public static boolean isSupported(Context context) {
        return false;
    }

    public void setVideoViewRenderListener(LivePlayerVideoView.PositionListener listener) {
        this.renderListener = listener;
    }
}
