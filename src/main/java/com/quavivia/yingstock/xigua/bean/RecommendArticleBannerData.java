/*
 * Pairs article entries with banners for a recommendation view, storing the two lists as given; it
 * is not Serializable.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.BannerVo;

import java.util.List;

public class RecommendArticleBannerData {
    private List<HArticleData> hArticleDataList;
    private List<BannerVo.Banner> bannerList;

    /**
     * The accessor names keep the lower-case h that follows get and set, matching the field name
     * hArticleDataList.
     */
    public List<HArticleData> gethArticleDataList() {
        return hArticleDataList;
    }

    public void sethArticleDataList(List<HArticleData> hArticleDataList) {
        this.hArticleDataList = hArticleDataList;
    }

    public List<BannerVo.Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerVo.Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
