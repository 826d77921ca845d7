/*
 * Callbacks a video page uses to report user actions on one VideoVerticalDetailData item.
 */
package com.quavivia.yingstock.xigua.video;

import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;

public interface VideoActionListener {

    void onSubscribe(VideoVerticalDetailData data);

    void onItemChanged(VideoVerticalDetailData data, int position);

    void onOpenDetail(VideoVerticalDetailData data, int position, boolean comment);

    /**
     * The adapter passes the liked state the user wants: 1 when the item is not yet liked,
     * otherwise 0.
     */
    void onLike(VideoVerticalDetailData data, int i);

    void onClose(VideoVerticalDetailData data,int position);

    void onShare(VideoVerticalDetailData data,int position);
}
