/*
 * Groups the home page content into separate lists for stock school, essence, video, article and
 * master entries. Each getter returns the stored list itself, or null if it was never set. Each
 * setter keeps the caller's list rather than a copy, so changes made on either side are shared.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if each list object and every element in it is
 * serializable too.
 */
public class HomeDataVo implements Serializable {

    /**
     * 炒股学校
     */
    private List<StockSchoolVo> stock_school;
    private List<EssenceVo> essence;
    private List<HomeVideo> video;
    private List<NewsVo> article;
    private List<MasterVo> master;

    public List<StockSchoolVo> getStock_school() {
        return stock_school;
    }

    public void setStock_school(List<StockSchoolVo> stock_school) {
        this.stock_school = stock_school;
    }

    public List<EssenceVo> getEssence() {
        return essence;
    }

    public void setEssence(List<EssenceVo> essence) {
        this.essence = essence;
    }

    public List<HomeVideo> getVideo() {
        return video;
    }

    public void setVideo(List<HomeVideo> video) {
        this.video = video;
    }

    public List<NewsVo> getArticle() {
        return article;
    }

    public void setArticle(List<NewsVo> article) {
        this.article = article;
    }

    public List<MasterVo> getMaster() {
        return master;
    }

    public void setMaster(List<MasterVo> master) {
        this.master = master;
    }
}
