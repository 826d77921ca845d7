/*
 * Serializable record of one live item with plain accessors and three derived checks. isLiving
 * tests type against 1 and isTxLive tests live_type against 2. getMasterId reads the nested master
 * id with an empty-string fallback.
 */
package com.quavivia.yingstock.xigua.select;

import android.text.TextUtils;

import java.io.Serializable;

public class FLivingEntity implements Serializable{
    private String id;
    private String title;
    private String image;
    /**1:正在直播*/
    private int type;
    /**
     * isTxLive recognizes only 2; any other value, the default 0 included, gives false.
     */
    private int live_type;
    private String tips;
    private int onLineCount;
    private String playing_url;
    private String history_url;
    private MasterInfo master;

    /**直播来源*/
    private String source_id;

    public boolean isTxLive(){
        return live_type == 2;
    }

    public boolean isLiving(){
        return type == 1;
    }

    /**
     * Returns an empty string, never null, when master is missing or its id is null or empty, so
     * callers can use the result directly without a null check.
     */
    public String getMasterId(){
        return (master != null && !TextUtils.isEmpty(master.getId())) ? master.getId() : "";
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getPlaying_url() {
        return playing_url;
    }

    public String getHistory_url() {
        return history_url;
    }

    public void setHistory_url(String history_url) {
        this.history_url = history_url;
    }

    public void setPlaying_url(String playing_url) {
        this.playing_url = playing_url;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public MasterInfo getMaster() {
        return master;
    }

    public void setMaster(MasterInfo master) {
        this.master = master;
    }


    /**
     * Carries only an id; the outer getMasterId reads it with null handling.
     */
    public static class MasterInfo implements Serializable{
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


}
