/*
 * Contract for remote playback, where audio or video for a String user id is subscribed into a
 * supplied View, optionally at a chosen definition. Subscribed video is later stopped, refreshed
 * or switched. Link type and stream events are published as Observables, and quality listeners are
 * added and removed alongside a single volume callback.
 */
package com.baijiahulian.livecore.wrapper;

import android.view.View;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.StreamEvent;
import com.baijiahulian.livecore.wrapper.callback.QualityListener;
import com.baijiahulian.livecore.wrapper.callback.VolumeListener;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * 音视频播放：把用户的视频流放进指定的 View，并报告下行连接方式
 */
public interface IMediaWrapper {

    void subscribeAudio(String userId);

    void subscribeVideoView(String userId, View view);

    void subscribeVideo(String userId, View view, LPConstants.VideoDefinition definition);

    void switchVideoDefinition(String userId, LPConstants.VideoDefinition vid);

    void stopVideo(String userId);

    LPConstants.LPLinkType getLinkType();

    boolean setLinkType(LPConstants.LPLinkType lpLinkType);

    /**
     * Takes a tag string and returns a boolean result.
     */
    boolean switchToTcp(String tag);

    Observable<LPConstants.LPLinkType> observeLinkType();

    int getDownLinkIndex();

    void setDownLinkIndex(int downLinkIndex);

    void updateCdnAddress(String cdnUrl, int clientPort);

    void addListener(QualityListener qualityListener);

    void removeListener(QualityListener qualityListener);

    boolean hasVideoView(String userId);

    void setMediaCallback(VolumeListener volumeListener);

    void refreshVideo(String userId);

    void enableAudio();

    void disableAudio();

    Observable<StreamEvent> observeStreamEvents();

    /**
     * Keyed by Integer, unlike the String user ids taken elsewhere. ConcurrentHashMap iteration
     * does not throw if the map changes meanwhile.
     */
    ConcurrentHashMap<Integer, LPAVMediaModel> getPlayingMedia();

    View getVideoView(String userId);

    /**
     * Also takes the user id as an int, together with a publish index.
     */
    String getStreamUrl(int uid, int publishIndex);
}
