// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the player view of the landscape play page.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerLandscapeView extends StandInPlayerView {

    private OnSuperPlayerViewCallback playerViewCallback;

    public SuperPlayerLandscapeView(Context context) {
        super(context);
    }

    public SuperPlayerLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onClickFloatCloseBtn();
    }
}
