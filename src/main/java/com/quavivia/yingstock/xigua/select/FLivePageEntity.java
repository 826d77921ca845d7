/*
 * Serializable holder for a banner list and a live list, set and read as whole lists; either one
 * is null until set.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FLivePageEntity implements Serializable {
    private List<FBannerEntity> banner;
    private List<FLivingEntity> live;

    public List<FBannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<FBannerEntity> banner) {
        this.banner = banner;
    }

    public List<FLivingEntity> getLive() {
        return live;
    }

    public void setLive(List<FLivingEntity> live) {
        this.live = live;
    }
}
