// Stand-in for the Tencent LiteAV player SDK: checks the address and play type, keeps the play state and reports the start of play to the listener; no stream is decoded here.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps only a play flag and, after an accepted startPlay, posts a single PLAY_EVT_PLAY_BEGIN to
 * the listener on the main thread; unlike the SDK, nothing is fetched or decoded, so no other
 * event and no net status ever arrive.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** 0 when play starts, -1 for an empty address, -2 for one that doesn't fit the play type. */
    public int startPlay(String url, int playType) {
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        // A play type other than RTMP or FLV also gives -2 here, where the SDK gives -3.
        boolean fits = playType == PLAY_TYPE_LIVE_RTMP ? url.startsWith("rtmp://")
                : playType == PLAY_TYPE_LIVE_FLV && (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
        if (!fits) {
            return -2;
        }
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "play begin");
                    listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        if (clearLastFrame && playerView != null) {
            playerView.removeAllViews();
        }
        return 0;
    }
}
