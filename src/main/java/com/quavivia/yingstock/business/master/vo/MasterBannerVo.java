/*
 * Holds one banner of the master page: the image and title shown on the carousel, plus id,
 * page_type, jump_url, webchat_id, webchat_img_url, mini_program_id and extra, which showBanners
 * copies into a PopBean when the banner is tapped.
 */
package com.quavivia.yingstock.business.master.vo;

import com.quavivia.yingstock.business.home.vo.HomePopVo;

public class MasterBannerVo {

    private int id;
    private String img_url;
    private String jump_url;
    private String title;
    private int page_type;
    private String webchat_id;
    private String webchat_img_url;
    private String mini_program_id;
    /**
     * Reuses HomePopVo.ExtraBean so showBanners can pass it unchanged into the PopBean it builds
     * on a tap.
     */
    private HomePopVo.ExtraBean extra;
    public  HomePopVo.ExtraBean getExtra() {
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

    /**
     * Together with getTitle this feeds the carousel pages; a null URL reaches Glide as a null
     * path and shows the fallback placeholder.
     */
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

    /**
     * showBanners sets this as the PopBean's image, not as the carousel image.
     */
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
}
