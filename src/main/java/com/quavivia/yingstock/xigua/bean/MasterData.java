/*
 * Bundles the lists shown on the 名师堂 page (recommended masters, banners, hot articles, radios and
 * videos), and each getter returns the same list reference that was set.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.RadioListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 名师堂
 */
public class MasterData implements Serializable {


    /**
     * None of the lists is created here, so any list that was never set is returned as null.
     */
    private List<CategoryVo> masters;//名师推荐
    private List<BannerVo.Banner> banners;//运营图
    private List<BannerVo.HotArticle> articles; //热门文章
    private List<RadioListBean> radios;//荐选电台
    private List<BannerVo.VideoBean> videos;//名师精品课

    public List<CategoryVo> getMasters() {
        return masters;
    }

    public void setMasters(List<CategoryVo> masters) {
        this.masters = masters;
    }

    public List<BannerVo.Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerVo.Banner> banners) {
        this.banners = banners;
    }

    public List<BannerVo.HotArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<BannerVo.HotArticle> articles) {
        this.articles = articles;
    }

    public List<RadioListBean> getRadios() {
        return radios;
    }

    public void setRadios(List<RadioListBean> radios) {
        this.radios = radios;
    }

    public List<BannerVo.VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<BannerVo.VideoBean> videos) {
        this.videos = videos;
    }
}
