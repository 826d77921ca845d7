package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.TextureView;

import com.ixtavan.baijiashilian.liveplayer.render.LivePlayerVideoView;

// Stand-in for the live player's native video renderer view: no native renderer can be loaded here.
public class ViEAndroidTextureView extends TextureView {

    private LivePlayerVideoView.PositionListener renderListener;

    public ViEAndroidTextureView(Context context) {
        super(context);
    }

    /**
     * @return whether the renderer can draw into this view; LivePlayer.playAV takes only this view
     * (or ViEAndroidSurfaceView) for a video, so the stand-in always can
     */
    public static boolean isSupported(Context context) {
        return true;
    }

    public void setVideoViewRenderListener(LivePlayerVideoView.PositionListener listener) {
        this.renderListener = listener;
    }
}
