package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.BannerVo;
import java.io.Serializable;

/**
 * Serializable article entry with an id, title, source, creation time, image link, view count and
 * link, plus an optional banner. The field names use snake_case, and their getters and setters
 * copy those names.
 */
public class HArticleData implements Serializable {

    private int id;
    private String title;
    private String source;
    private String create_time;
    private String img_url;
    /**
     * As an int, the count defaults to 0 when no value is set and cannot exceed Integer.MAX_VALUE.
     */
    private int view_count;
    private String go_url;
    private BannerVo.Banner recommendBannerData;  //插在列表中的运营位, 本地填充

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    /**
     * No other member assigns this field, so it stays null until the setter is called or a
     * deserialized object already holds it.
     */
    public BannerVo.Banner getRecommendBannerData() {
        return recommendBannerData;
    }

    public void setRecommendBannerData(BannerVo.Banner recommendBannerData) {
        this.recommendBannerData = recommendBannerData;
    }
}
