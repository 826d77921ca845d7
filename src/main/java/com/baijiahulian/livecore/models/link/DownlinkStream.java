package com.baijiahulian.livecore.models.link;

/**
 * 下行流的描述（downlink_stream 对象）
 */
public class DownlinkStream {
}
