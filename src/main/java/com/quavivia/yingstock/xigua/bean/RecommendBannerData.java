/*
 * Holds one recommended banner: image, jump target, title, page type, mini program and chat ids, a
 * master id, an access flag and a nested extra object. The fields follow the sample keys above and
 * have only getters and setters; no field is checked or derived.
 */
package com.quavivia.yingstock.xigua.bean;

public class RecommendBannerData {


    /**
     * id : 310
     * img_url : http://image.example/banner/sample.png
     * jump_url : 11
     * webchat_img_url : null
     * title :
     * page_type : 1
     * mini_program_id : <MINI_PROGRAM_ID>
     * webchat_id : <WECHAT_ID>
     * master_id : 0
     * ent_access : 0
     * extra : {"goto_page":5,"master_id":23}
     */

    private int id;
    private String img_url;
    /**
     * A String even though the sample value is 11, so it keeps whatever text arrives and is never
     * parsed here.
     */
    private String jump_url;
    /**
     * Typed as Object, matching the null sample value, so a caller must check its runtime type
     * before treating it as anything more specific.
     */
    private Object webchat_img_url;
    private String title;
    /**
     * page_type and ent_access are plain ints with no values defined in this class, and an unset
     * field reads 0, the same as the sample's ent_access.
     */
    private int page_type;
    private String mini_program_id;
    private String webchat_id;
    /**
     * Separate from extra.master_id: the sample has 0 here and 23 inside extra, so the two can
     * differ and the caller decides which one to read.
     */
    private int master_id;
    private int ent_access;
    /**
     * Stays null until setExtra is called, so chained calls through getExtra need a null check.
     */
    private ExtraBean extra;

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

    public Object getWebchat_img_url() {
        return webchat_img_url;
    }

    public void setWebchat_img_url(Object webchat_img_url) {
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

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public String getWebchat_id() {
        return webchat_id;
    }

    public void setWebchat_id(String webchat_id) {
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

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Holds the values of the extra object from the sample; like its outer class, it is not
     * Serializable.
     */
    public static class ExtraBean {
        /**
         * goto_page : 5
         * master_id : 23
         */

        private int goto_page;
        private int master_id;

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public int getGoto_page() {
            return goto_page;
        }

        public void setGoto_page(int goto_page) {
            this.goto_page = goto_page;
        }
    }
}
