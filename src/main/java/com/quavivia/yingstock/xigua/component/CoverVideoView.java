/*
 * Contract for a video cover view. Implementers report play taps and seek positions through
 * PlayControlListener. The caller pushes progress, buffer, maximum, play state, title, watch
 * count, duration, cover image and visibility back in.
 */
package com.quavivia.yingstock.xigua.component;

public interface CoverVideoView {

    interface PlayControlListener {
        void onPlayClick();
        void onSeek(int position);
    }

    void setOnPlayControllerCallBack(PlayControlListener listener);

    void setShowControllerView(boolean visible);

    void setCurrentProgress(int currentPosition);

    void setSecondProgress(int buffer);

    void setPlayStatus(boolean playing);

    void setMaxProgress(int max);

    void setVideoTitle(String videoTitle);

    void setWatchCountWord(String watchCountWord);

    void setVideoDurationWord(String videoDurationWord);

    void setEnableCoverView(boolean isEnable);

    void setCoverImageUrl(String url);


}
