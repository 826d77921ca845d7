package com.baijiahulian.livecore.models;

/**
 * 信令消息的根类型：SignalingClient 把收到的消息解析成它的子类再交给注册的回调
 */
public class MessageModel {
}
