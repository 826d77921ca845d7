/*
 * Holds one video item's fields (title, intro, source URL, creation and duration strings, counts
 * and type codes) together with an ad id, an ad description and a nested AdvertisementBean. Every
 * accessor reads or writes its field directly with no conversion, so times and codes stay the
 * strings and ints that were stored. Accessor names keep the snake_case field names, for example
 * source_url with getSource_url.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.HomePopVo;

import java.io.Serializable;

public class VideoDetailCommentAd implements Serializable {

    private String id;
    private String title;
    private String intro;
    private String source_url;
    /**
     * img_url is typed Object, unlike the String img_url in AdvertisementBean, so it accepts any
     * value. A caller must check its runtime type before treating it as text.
     */
    private Object img_url;
    /**
     * create_time and video_time are kept as raw strings; this class does no date or duration
     * parsing.
     */
    private String create_time;
    private int category_id;
    private String video_time;
    /**
     * Int counters and type codes default to 0 when never set, so a stored 0 cannot be told apart
     * from a missing value.
     */
    private int view_count;
    private int playback;
    private int resource_type;
    private int source_type;
    /**
     * adv_id and adv_desc sit beside the nested advertisement object. Nothing here ties adv_id to
     * advertisement.id, so the two can differ.
     */
    private int adv_id;
    private String adv_desc;
    private int video_type;
    /**
     * advertisement stays null until setAdvertisement runs, so callers must check it before
     * reading any ad field.
     */
    private AdvertisementBean advertisement;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public Object getImg_url() {
        return img_url;
    }

    public void setImg_url(Object img_url) {
        this.img_url = img_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getPlayback() {
        return playback;
    }

    public void setPlayback(int playback) {
        this.playback = playback;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public int getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(int adv_id) {
        this.adv_id = adv_id;
    }

    public String getAdv_desc() {
        return adv_desc;
    }

    public void setAdv_desc(String adv_desc) {
        this.adv_desc = adv_desc;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * AdvertisementBean is a static nested class holding one ad's image URLs, jump URL, title,
     * page type, time strings and int codes. It also holds an extra block typed as
     * HomePopVo.ExtraBean, a nested type that belongs to HomePopVo.
     */
    public static class AdvertisementBean {

        private int id;
        private String img_url;
        private String jump_url;
        private String webchat_img_url;
        private String title;
        private int page_type;
        private String describe;
        /**
         * show_time and hidden_time are stored as given; this class neither parses nor compares
         * them.
         */
        private String show_time;
        private String hidden_time;
        private int ent_access;
        private int webchat_id;
        private int master_id;
        private String extend;
        /**
         * jump_need_login is an int code, not a boolean. It reads 0 when never set, and the
         * caller's test decides what other values mean.
         */
        private int jump_need_login;
        /**
         * extra stays null until setExtra runs. Its accessors come first even though the field is
         * declared last; that order has no effect on behavior.
         */
        private HomePopVo.ExtraBean extra;

        public HomePopVo.ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(HomePopVo.ExtraBean extra) {
            this.extra = extra;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getWebchat_img_url() {
            return webchat_img_url;
        }

        public void setWebchat_img_url(String webchat_img_url) {
            this.webchat_img_url = webchat_img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getWebchat_id() {
            return webchat_id;
        }

        public void setWebchat_id(int webchat_id) {
            this.webchat_id = webchat_id;
        }

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public int getEnt_access() {
            return ent_access;
        }

        public void setEnt_access(int ent_access) {
            this.ent_access = ent_access;
        }

        /**
         * extend is a free-form string passed through unchanged.
         */
        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public int getJump_need_login() {
            return jump_need_login;
        }

        public void setJump_need_login(int jump_need_login) {
            this.jump_need_login = jump_need_login;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public String getHidden_time() {
            return hidden_time;
        }

        public void setHidden_time(String hidden_time) {
            this.hidden_time = hidden_time;
        }

    }
}
