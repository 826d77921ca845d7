/*
 * Holds a video's detail: ids, title, intro, creation time, jump and source URLs, a video type,
 * comment and like counts, the liked state, subscribe status, orientation, the topic category and
 * a nested MasterBean with the master's id, title and image. Most fields are getter/setter pairs,
 * while comment_count only has a getter. master_id is a String but MasterBean.id is an int, so
 * comparing the two needs a conversion.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 视频详情
 */
public class VideoVerticalDetailData implements Serializable {

    private String id;
    private String master_id;
    private String title;
    private String intro;
    private String create_time;
    private String go_url;
    private String source_url;
    /**
     * A raw int code that defaults to 0 when never set.
     */
    private int videoType;
    private int comment_count;
    private int like_count;
    /**
     * Stored as an int, not a boolean. setLiked and setLike_count are separate, so toggling a like
     * has to update both.
     */
    private int liked;  //1 已点赞
    /**
     * A raw code; unlike MicroDetailData, this class has no helper that turns it into a boolean.
     */
    private int subscribe_status;
    /**
     * Defaults to false when it is never set.
     */
    private boolean landscape;
    /**
     * The same CategoryBean type as SpecialDetailData's sections, so one of those objects can be
     * stored here directly.
     */
    private SpecialDetailData.CategoryBean category;
    /**
     * Null unless setMaster has been called.
     */
    private MasterBean master;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public SpecialDetailData.CategoryBean getCategory() {
        return category;
    }

    public void setCategory(SpecialDetailData.CategoryBean category) {
        this.category = category;
    }

    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    public static class MasterBean implements Serializable {

        private int id;
        private String title;
        private String img_url;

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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
