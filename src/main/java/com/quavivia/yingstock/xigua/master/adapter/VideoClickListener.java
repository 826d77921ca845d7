/*
 * Callback VideoIntroAdapter fires with the VideosBean whose cover was tapped.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.VideoRadioData;

public interface VideoClickListener {
    void onItemClick(VideoRadioData.VideosBean video);
}
