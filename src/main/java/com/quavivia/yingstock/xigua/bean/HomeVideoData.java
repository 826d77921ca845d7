package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 视频频道
 */
public class HomeVideoData implements Serializable {

}
