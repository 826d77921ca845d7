/*
 * Mutable record with no logic that pairs a media type and a session string with the Rx
 * Subscription of a pending subscribe.
 */
package com.baijiahulian.livecore.wrapper.model;

import com.baijiahulian.livecore.context.LPConstants;

import rx.Subscription;

/**
 * 等待订阅结果的一路流
 */
public class LPMediaSubscribeCacheModel {
    public LPConstants.LPMediaType type;
    public String session;
    public Subscription subscriptionOfMediaSubscribe;
}
