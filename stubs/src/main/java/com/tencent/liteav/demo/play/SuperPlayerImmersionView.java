// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the full-bleed player view of the video detail page.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerImmersionView extends StandInPlayerView {

    private OnSuperPlayerViewCallback playerViewCallback;
    private long seekPosition;

    public SuperPlayerImmersionView(Context context) {
        super(context);
    }

    public SuperPlayerImmersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    /** Handles back while playing in full screen; this view has no full-screen mode of its own. */
    public boolean onPressBack() {
        return false;
    }

    /** Moves the play position, in seconds, and reports it with no known duration. */
    public void setSeekTo(int position) {
        seekPosition = Math.max(0, position);
        final OnSuperPlayerViewCallback callback = playerViewCallback;
        if (callback != null && getModel() != null) {
            report(new Runnable() {
                @Override
                public void run() {
                    callback.onSetPlayProgress(seekPosition, 0);
                }
            });
        }
    }

    @Override
    void onPlayBegin() {
        seekPosition = 0;
        final OnSuperPlayerViewCallback callback = playerViewCallback;
        if (callback != null) {
            report(new Runnable() {
                @Override
                public void run() {
                    callback.onStartPlay();
                }
            });
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onSetPlayProgress(long current, long duration);

        void onHidePlayIcon();

        void onShowPlayIcon();

        void onSingleClick();

        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onStartPlayWidthHeight(int width, int height);

        void onStartPlay();

        void onsetVideoISShowView(boolean show);
    }
}
