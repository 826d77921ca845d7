/*
 * Response envelope whose result is a list of 电台栏目 entries, each only an id and a title. With no
 * setters, the list arrives only through deserialization and may be null.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 电台栏目
 */
public class RadioTitle implements Serializable {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

}
