/*
 * Mutable record with public fields and no logic. It groups one playing stream's id and URL, the
 * publishing user's network endpoint, counters, and the Rx Subscription tied to its subscribe
 * request.
 */
package com.baijiahulian.livecore.wrapper.model;

import com.baijiahulian.livecore.context.LPConstants;

import rx.Subscription;

/**
 * 正在播放的一路音视频流
 */
public class LPAVMediaModel {
    public int streamId;
    public LPConstants.LPMediaType mediaType;
    public String playUrl;
    public String userIpAddr;
    public int userPort;
    public LPConstants.LPLinkType userLinkType;
    public int userPublishIndex;
    public int videoOffset;
    public int streamBlockCount;
    public int streamSwitchCount;
    public Subscription subscriptionOfMediaSubscribe;
}
