/*
 * Callbacks LiveListAdapter invokes for taps on a live row's cover, reserve or playback views.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.NewLiveData;

public interface LiveActionListener {
    void onLiveClick(NewLiveData live);
    void onReserveClick(NewLiveData live, int position);
    void onPlaybackClick(NewLiveData live);
}
