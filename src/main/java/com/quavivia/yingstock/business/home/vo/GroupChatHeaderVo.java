/*
 * Plain holder for one header entry: image links, a jump target, a title, a page-type int and
 * several ids, plus an extra object whose type comes from HomePopVo. Each field has a getter and
 * setter with no checks, so unset strings stay null, ints stay 0 and extra stays null.
 */
package com.quavivia.yingstock.business.home.vo;

public class GroupChatHeaderVo {

    /**
     * jump_url : h5路径也有可能是直播间
     * title : 广告名称
     * mini_program_id : 小程序id
     * webchat_id : 微信小程序原始id
     * master_id : 直播间id
     */

    private int id;
    private String img_url;
    private String jump_url;
    /**
     * A second image link next to img_url; both are plain strings with no format check.
     */
    private String webchat_img_url;
    private String title;
    /**
     * Kept as a raw int; nothing here maps it to named cases, so callers compare the number
     * themselves.
     */
    private int page_type;
    private String mini_program_id;
    private String webchat_id;
    private int master_id;
    /**
     * Plain int with no range check; it reads as 0 if never set.
     */
    private int ent_access;
    /**
     * Shares HomePopVo's nested ExtraBean type, so changes to that class change the shape of this
     * one too.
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

    @Override
    public String toString() {
        // Lists every field; a null string prints as 'null' inside the quotes, and extra prints
        // through its own toString.
        return "GroupChatHeaderVo{" +
                "id=" + id +
                ", img_url='" + img_url + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", webchat_img_url='" + webchat_img_url + '\'' +
                ", title='" + title + '\'' +
                ", page_type=" + page_type +
                ", mini_program_id='" + mini_program_id + '\'' +
                ", webchat_id='" + webchat_id + '\'' +
                ", master_id=" + master_id +
                ", ent_access=" + ent_access +
                ", extra=" + extra +
                '}';
    }
}
