package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.HomePopVo;
import java.io.Serializable;

/**
 * Serializable ad entry with an id, title, description, image link, login-on-jump flag and extra
 * data, each with a plain getter and setter. No field is checked or converted on the way in or
 * out.
 */
public class AdBean implements Serializable {

    private int id;
    private String title;
    private String describe;
    private String img_url;
    private int jump_need_login;  //1 需要登录
    /**
     * Reuses the home popup's ExtraBean type, so any change to HomePopVo.ExtraBean also changes
     * what this bean carries and serializes.
     */
    private HomePopVo.ExtraBean extra;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getJump_need_login() {
        return jump_need_login;
    }

    public void setJump_need_login(int jump_need_login) {
        this.jump_need_login = jump_need_login;
    }

    public HomePopVo.ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(HomePopVo.ExtraBean extra) {
        this.extra = extra;
    }
}
