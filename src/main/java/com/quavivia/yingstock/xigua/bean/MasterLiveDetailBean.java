/*
 * Describes a master's live session: title, description, image, share URL, source id, live type
 * and subscribe status, plus a nested master and a banner. The master uses its own small
 * MasterBean with a String id rather than MasterInfoBean. The banner pairs an image URL with the
 * extra data type from the home popup bean.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.HomePopVo;
import java.io.Serializable;

/**
 * 大咖直播详情
 */
public class MasterLiveDetailBean implements Serializable {

    private String title;
    private String describe;
    private String image;
    /**
     * share_url can be read but has no setter.
     */
    private String share_url;
    private String source_id;
    /**
     * An unset live_type is 0, which is neither of the two listed states.
     */
    private int live_type;  //2 直播中 3 回放
    private int subscribe_status;
    private MasterBean master;
    /**
     * Public and without accessors, unlike the other fields.
     */
    public Banner banner;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    /**
     * Minimal master info: a String id, a title and an image URL.
     */
    public static class MasterBean implements Serializable {

        private String id;
        private String title;
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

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
    }

    public static class Banner implements Serializable {

        private String img_url;
        /**
         * Reuses HomePopVo.ExtraBean, so changes to that type also change what a banner holds.
         */
        private HomePopVo.ExtraBean extra;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public HomePopVo.ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(HomePopVo.ExtraBean extra) {
            this.extra = extra;
        }
    }
}
