/*
 * Describes a video playback component to its host: playback control (play, pause, release), state
 * queries, loading of cover and full data, a click-source tag, and one registered CallBack.
 * CallBack is an abstract class whose methods all have empty bodies, so a host overrides only the
 * events it needs. PageSourceEnum lists the page types the contract can be used on.
 */
package com.quavivia.yingstock.xigua.video;

import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;

public interface VideoDetailContract {

    enum PageSourceEnum {//页面类型
        TOPIC_DETAIL,//话题详情页
        MASTER_HOME_MICRO_VIEW,//大师主页微说
    }

    void play();

    void pause();

    boolean isPlaying();

    boolean isFullScreen();

    void release();

    /**
     * The enabled state is set here; CallBack.onEnableChanged is the matching notification.
     */
    void setEnableVideoView(boolean isEnable);

    void setData(VideoVerticalDetailData data);

    void setCoverData(VideoVerticalDetailData data);

    void setClickSrc(String clickSrc);//配置点击来源

    void setCallBack(CallBack callBack);

    /**
     * A class rather than an interface, so a listener has to extend it and cannot extend another
     * class as well. Every method has an empty default body.
     */
    abstract class CallBack {
        public void onDataReady(VideoVerticalDetailData data, boolean isPlaying) {
        }

        public void onCoverReady(VideoVerticalDetailData data, boolean isMasterFollow) {

        }

        public void onPlay() {
        }

        public void onPlayStatusChanged(IPlayCallBack.IPlayStatus playStatus) {
        }

        public void onPause() {
        }

        public void onRelease() {

        }

        public void onEnableChanged(boolean isEnable) {

        }

        public void onMessage(String json) {

        }

        public void onComplete() {
        }

        public void onControlsHidden(VideoVerticalDetailData data, boolean hidden) {
        }

        public void onFullScreenChanged(boolean fullScreen) {
        }

        public void onScreenOrientationChanged(VideoVerticalDetailData data, boolean isLandscape) {
        }

        public void onRequestStop() {
        }

        public void onRetry() {
        }
    }
}
