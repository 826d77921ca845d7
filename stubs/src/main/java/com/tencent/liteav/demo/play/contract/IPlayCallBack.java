// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the play-status listener of the player views.
package com.tencent.liteav.demo.play.contract;

public interface IPlayCallBack {

    enum IPlayStatus {
        PLAYING, PAUSE, END
    }

    void onPlayStatus(IPlayStatus status);
}
