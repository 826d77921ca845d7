package com.baijiahulian.livecore.wrapper.model;

/**
 * 一个用户的拉流线路：当前的 CDN 和 UDP 服务器序号
 */
public class LPSwitchModel {
    public int tcpIndex;
    public int udpIndex;
}
