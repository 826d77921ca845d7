package com.baijiahulian.livecore.models.roomresponse;

/**
 * 媒体分辨率变化
 */
public class MediaResolutionEvent extends RoomInfoMessage {

}
