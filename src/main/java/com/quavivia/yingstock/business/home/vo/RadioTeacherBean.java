/*
 * Response envelope with an int code, a message and one ResultBean holding the 电台老师's name, image,
 * licensed number and description. Unset fields keep Java defaults: 0 for code and null for the
 * rest.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 电台老师
 */
public class RadioTeacherBean implements Serializable {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Static nested class, so it can be built and serialized without a RadioTeacherBean around it.
     */
    public static class ResultBean implements Serializable {

        private String name;
        private String img_url;
        private String licensed_number;
        private String describe;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLicensed_number() {
            return licensed_number;
        }

        public String getDescribe() {
            return describe;
        }
    }

}
