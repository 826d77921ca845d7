package com.baijiahulian.livecore.models.roomresponse;

/**
 * 视频变化
 */
public class VideoChangeEvent extends RoomInfoMessage {

}
