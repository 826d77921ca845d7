package com.baijiahulian.livecore.models.roomresponse;

/**
 * 连接方式变化
 */
public class LinkTypeChangeModel extends LinkTypeConfig {
}
