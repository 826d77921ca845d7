package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 名师首页的视频直播
 */
public class VideoLiveBean implements Serializable {
}
