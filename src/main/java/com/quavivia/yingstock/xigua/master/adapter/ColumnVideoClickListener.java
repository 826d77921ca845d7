/*
 * Callback for a tapped column video, handed the video item and its list position.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;

public interface ColumnVideoClickListener {

    void onVideoClick(MasterColumnVideoBean.VideoBean item, int position);

}
