package com.baijiahulian.livecore.wrapper;

import android.view.View;

import com.baijiahulian.livecore.context.LPConstants;

import rx.Observable;

/**
 * 音视频播放：把用户的视频流放进指定的 View，并报告下行连接方式
 */
public interface IMediaWrapper {
    void subscribeVideoView(String userId, View view);

    Observable<LPConstants.LPLinkType> observeLinkType();
}
