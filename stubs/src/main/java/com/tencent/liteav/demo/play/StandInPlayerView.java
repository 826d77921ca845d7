// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the play state the player views share; no stream is decoded here.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.play.contract.IPlayCallBack;

/**
 * Keeps the state the kit reports through getPlayState (1 playing, 2 paused, 4 ended, 0 before the
 * first play) and tells the play-status listener of each change on the main thread.
 */
abstract class StandInPlayerView extends FrameLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_PAUSE = 2;
    static final int STATE_END = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPlayCallBack playStatusCallBack;
    private SuperPlayerModel model;
    private int playState = STATE_IDLE;

    StandInPlayerView(Context context) {
        super(context);
    }

    StandInPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayStatusCallBack(IPlayCallBack callBack) {
        playStatusCallBack = callBack;
    }

    /** Starts the model's address; a model without one is not played. */
    public void playWithModel(SuperPlayerModel model) {
        if (model == null || model.url == null || model.url.trim().isEmpty()) {
            return;
        }
        this.model = model;
        change(STATE_PLAYING, IPlayCallBack.IPlayStatus.PLAYING);
        onPlayBegin();
    }

    public int getPlayState() {
        return playState;
    }

    public void onPause() {
        if (playState == STATE_PLAYING) {
            change(STATE_PAUSE, IPlayCallBack.IPlayStatus.PAUSE);
        }
    }

    public void onResume() {
        if (playState == STATE_PAUSE) {
            change(STATE_PLAYING, IPlayCallBack.IPlayStatus.PLAYING);
        }
    }

    /** Ends playback; the next play needs playWithModel again. */
    public void stopPlay() {
        if (playState == STATE_PLAYING || playState == STATE_PAUSE) {
            change(STATE_END, IPlayCallBack.IPlayStatus.END);
        }
        model = null;
    }

    public void release() {
        stopPlay();
    }

    public void resetPlayer() {
        stopPlay();
        playState = STATE_IDLE;
    }

    SuperPlayerModel getModel() {
        return model;
    }

    /** Called after playback starts, for a view's own callbacks. */
    void onPlayBegin() {
    }

    void report(final Runnable report) {
        handler.post(report);
    }

    private void change(int state, final IPlayCallBack.IPlayStatus status) {
        playState = state;
        final IPlayCallBack callBack = playStatusCallBack;
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onPlayStatus(status);
                }
            });
        }
    }
}
