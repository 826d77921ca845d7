/*
 * Carries a group of ids, int type codes, image urls, a button text and a direct url as plain
 * fields with getters and setters; no method derives or validates anything. Unlike the other value
 * classes here, it does not implement Serializable, so it cannot be passed where a Serializable is
 * required.
 */
package com.quavivia.yingstock.business.quote.vo;

public class LiangZiIndexVo {

        /**
         * The string fields start as null and are returned as stored, so callers must handle null
         * ids and urls.
         */
        private String webchat_id;
        private String ent_id;
        private String app_id;
        /**
         * pay_type, page_type and open_status are ints that default to 0 until set; no code here
         * gives those numbers a meaning.
         */
        private int pay_type;
        private int page_type;
        private String index_id;
        private String img_url;
        private String button_text;//按钮文字
        private String mini_program_id;//小程序id
        private int open_status;
        /**
         * direct_url and not_support_img_url are independent strings; nothing here chooses between
         * them or between img_url and not_support_img_url.
         */
        private String direct_url;
        private String not_support_img_url;


    public String getWebchat_id() {
        return webchat_id;
    }

    public void setWebchat_id(String webchat_id) {
        this.webchat_id = webchat_id;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getIndex_id() {
        return index_id;
    }

    public void setIndex_id(String index_id) {
        this.index_id = index_id;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }

    public String getNot_support_img_url() {
        return not_support_img_url;
    }

    public void setNot_support_img_url(String not_support_img_url) {
        this.not_support_img_url = not_support_img_url;
    }
}
