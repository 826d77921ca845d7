/*
 * Plain holder for one splash-screen entry: an id, a version, an image, a link target, several
 * ids, integer page and show types, a countdown length and an extra object typed as
 * HomePopVo.ExtraBean. Field and accessor names keep snake case. There is no logic, so values pass
 * through unchanged.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

public class SplashVo implements Serializable {

    private String id;
    /**
     * version is kept as text and is not parsed or compared here.
     */
    private String version;
    private String image;
    private String direct_url;
    /**
     * page_type, show_type and countdown_second are plain ints with no range check, and each reads
     * 0 until set.
     */
    private int page_type;
    private String webchat_id;
    private String mini_program_id;
    private int show_type;
    private int countdown_second;
    private String master_id;
    /**
     * Java serialization of a SplashVo also writes this object, so its type has to be Serializable
     * whenever the field is non-null, or writing throws NotSerializableException.
     */
    private HomePopVo.ExtraBean otherExtra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HomePopVo.ExtraBean getOtherExtra() {
        return otherExtra;
    }

    public void setOtherExtra(HomePopVo.ExtraBean otherExtra) {
        this.otherExtra = otherExtra;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getWebchat_id() {
        return webchat_id;
    }

    public void setWebchat_id(String webchat_id) {
        this.webchat_id = webchat_id;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getCountdown_second() {
        return countdown_second;
    }

    public void setCountdown_second(int countdown_second) {
        this.countdown_second = countdown_second;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }
}
