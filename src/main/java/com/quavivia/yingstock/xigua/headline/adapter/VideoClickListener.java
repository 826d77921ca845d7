/*
 * Receives the video data of a tapped item as its only argument.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import com.quavivia.yingstock.xigua.bean.HVideoData;

/**
 * 视频点击回调
 * */

public interface VideoClickListener {
    void onVideoClick(HVideoData video);
}
