/*
 * Splits masters into a recommend list and an other list of MasterInfo entries, which carry
 * identity, avatar, licence text and subscription data. MasterInfo derives a display string from
 * the count and a followed flag from the status.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;
import java.util.List;

public class MasterListBean implements Serializable {
    private List<MasterInfo> recommend;

    public List<MasterInfo> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<MasterInfo> recommend) {
        this.recommend = recommend;
    }

    public List<MasterInfo> getOther() {
        return other;
    }

    public void setOther(List<MasterInfo> other) {
        this.other = other;
    }

    /**
     * Declared after its accessors; like recommend, it stays null until it is set.
     */
    private List<MasterInfo> other;

    public static class MasterInfo implements Serializable {
        private String id;
        private String img_url;
        private String title;
        private String licensed_number;
        private int subscribe_status;
        /**
         * An int here, while MasterDetailIntroductionBean keeps the same kind of count as a long.
         */
        private int subscribe_count;

        /**
         * Unlike MasterDetailIntroductionBean.getSubCountWord, this never scales to 万 or 亿: 0 or
         * less gives an empty string, and 25000 gives "25000人已关注".
         */
        public String getAttentionCount() {
            return subscribe_count <= 0 ? "" : subscribe_count + "人已关注";
        }

        /**
         * Only status 1 means followed; any other value gives false.
         */
        public boolean isHasAttention() {
            return subscribe_status == 1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLicensed_number() {
            return licensed_number;
        }

        public void setLicensed_number(String licensed_number) {
            this.licensed_number = licensed_number;
        }

        public int getSubscribe_status() {
            return subscribe_status;
        }

        public void setSubscribe_status(int subscribe_status) {
            this.subscribe_status = subscribe_status;
        }

        public int getSubscribe_count() {
            return subscribe_count;
        }

        public void setSubscribe_count(int subscribe_count) {
            this.subscribe_count = subscribe_count;
        }
    }
}
