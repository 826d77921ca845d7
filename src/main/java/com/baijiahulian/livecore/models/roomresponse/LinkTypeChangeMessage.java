package com.baijiahulian.livecore.models.roomresponse;

/**
 * 连接方式变化通知
 */
public class LinkTypeChangeMessage extends LinkTypeChangeModel {
}
