/*
 * Mutable record with no logic for one room's media servers. The CDN addresses sit in a TreeMap
 * keyed by Integer, so iterating them gives ascending key order; the downlink hosts keep list
 * order.
 */
package com.baijiahulian.livecore.wrapper.model;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.ServerInfoResponse;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 房间的媒体服务器：CDN 域名、下行服务器和上下行连接方式
 */
public class LPMediaServerInfoModel {
    public long roomId;
    public TreeMap<Integer, ServerInfoResponse.CdnAddress> cdnDomains;
    public ArrayList<HostInfo> downLinkServerList;
    public LPConstants.LPLinkType upLinkType;
    public LPConstants.LPLinkType downLinkType;
}
