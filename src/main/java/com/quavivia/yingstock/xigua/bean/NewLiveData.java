/*
 * Describes one item in the live list: ids, type codes, master id, title, image, tips, source id,
 * the playing and history URLs, an online count, several flags and the host's MasterInfoBean.
 * isLiving derives the live state from live_type. normalItem tells a real live item from a
 * placeholder. It starts true, so an item stays a normal item unless setNormalItem(false) is
 * called on it.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 直播列表项
 */
public class NewLiveData implements Serializable {

    private int id;
    private int type;
    /**
     * Only 2 makes isLiving true; 3, the default 0 and any other value give false.
     */
    private int live_type;  //2 直播中 3 回放
    private int master_id;
    private String title;
    private String image;
    private String tips;
    private String source_id;
    /**
     * Both URLs are stored separately, and nothing in this class picks one of them according to
     * live_type.
     */
    private String playing_url;
    private String history_url;
    private int onlineNum;
    private boolean is_appoint;
    /**
     * bz and txLive have only getters and default to false.
     */
    private boolean bz;
    private boolean txLive;
    private boolean normalItem = true;  //列表里的普通直播项; 为 false 时是占位项
    /**
     * Null unless setMaster has been called, so read it with a null check.
     */
    private MasterInfoBean master;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getPlaying_url() {
        return playing_url;
    }

    public void setPlaying_url(String playing_url) {
        this.playing_url = playing_url;
    }

    public String getHistory_url() {
        return history_url;
    }

    public void setHistory_url(String history_url) {
        this.history_url = history_url;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public boolean isIs_appoint() {
        return is_appoint;
    }

    public void setIs_appoint(boolean is_appoint) {
        this.is_appoint = is_appoint;
    }

    public boolean isBz() {
        return bz;
    }

    public boolean isTxLive() {
        return txLive;
    }

    public MasterInfoBean getMaster() {
        return master;
    }

    public void setMaster(MasterInfoBean master) {
        this.master = master;
    }

    /**
     * For example, live_type 2 returns true and live_type 3 returns false.
     */
    public boolean isLiving() {
        return live_type == 2;
    }

    public boolean getNormalItem() {
        return normalItem;
    }

    public void setNormalItem(boolean normalItem) {
        this.normalItem = normalItem;
    }
}
