/*
 * Defines two callbacks: a refresh request and delivery of loaded banner data.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import com.quavivia.yingstock.xigua.bean.RecommendBannerData;

public interface BannerActionListener {
    void onRefresh();

    void onBannerLoaded(RecommendBannerData data);
}
