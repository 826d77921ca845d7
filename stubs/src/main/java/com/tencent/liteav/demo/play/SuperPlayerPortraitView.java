// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the in-feed player view.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerPortraitView extends StandInPlayerView {

    /** 0 plays in the window; any other mode is full screen. */
    private int mode;
    private OnSuperPlayerViewCallback playerViewCallback;

    public SuperPlayerPortraitView(Context context) {
        super(context);
    }

    public SuperPlayerPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Back in full screen returns to the window and is consumed; in the window it is not. */
    public boolean onPressBack() {
        if (mode == 0) {
            return false;
        }
        mode = 0;
        if (playerViewCallback != null) {
            playerViewCallback.onStopFullScreenPlay();
        }
        return true;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onStartPlayWidthHeight(int orientation, int height);
    }
}
