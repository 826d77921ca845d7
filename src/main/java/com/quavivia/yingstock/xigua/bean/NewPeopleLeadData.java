/*
 * Carries newcomer-guide state: a DataBean with an id, and a list of ProgressBean steps, each with
 * a status code, a link and a remaining time. The outer fields start null until their setters are
 * called.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 新手引导
 */
public class NewPeopleLeadData implements Serializable {

    private DataBean data;
    private List<ProgressBean> progress;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    public static class DataBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ProgressBean implements Serializable {

        private int status;
        private String link;
        /**
         * Boxed Long with no setter, so it can be null, and auto-unboxing a null value throws
         * NullPointerException.
         */
        private Long remaining_time;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public Long getRemaining_time() {
            return remaining_time;
        }
    }
}
